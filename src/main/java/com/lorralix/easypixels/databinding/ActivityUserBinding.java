/*
 * Gives typed access to the views of the activity_user layout. inflate creates the tree, and bind
 * resolves each required ID before building the instance. The head view is wrapped in a nested
 * ToolbarBinding, and the picture view is typed as a RoundedImageView from the makeramen library.
 * If any lookup returns null, bind stops at that ID and throws a NullPointerException whose
 * message holds its resource name. No field can be null once an instance exists.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorralix.easypixels.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView nicknameNext;

  @NonNull
  public final ImageView picNext;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlTimeZone;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final ImageView timezoneNext;

  /**
   * Its declared type is RoundedImageView, so the view under R.id.userPic must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final RoundedImageView userPic;

  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding head,
      @NonNull TextView nickname, @NonNull ImageView nicknameNext, @NonNull ImageView picNext,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlTimeZone, @NonNull TextView timezone,
      @NonNull ImageView timezoneNext, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.head = head;
    this.nickname = nickname;
    this.nicknameNext = nicknameNext;
    this.picNext = picNext;
    this.rlNickname = rlNickname;
    this.rlPic = rlPic;
    this.rlTimeZone = rlTimeZone;
    this.timezone = timezone;
    this.timezoneNext = timezoneNext;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it, so it is the caller's job to add the
    // root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // This path dereferences parent, so a call with attachToParent true and a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The toolbar's own views are resolved by ToolbarBinding.bind. A failure there surfaces from
      // this call before nickname is looked up.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameNext;
      ImageView nicknameNext = rootView.findViewById(id);
      if (nicknameNext == null) {
        break missingId;
      }

      id = R.id.picNext;
      ImageView picNext = rootView.findViewById(id);
      if (picNext == null) {
        break missingId;
      }

      id = R.id.rlNickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rlPic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rlTimeZone;
      RelativeLayout rlTimeZone = rootView.findViewById(id);
      if (rlTimeZone == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = rootView.findViewById(id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.timezoneNext;
      ImageView timezoneNext = rootView.findViewById(id);
      if (timezoneNext == null) {
        break missingId;
      }

      id = R.id.userPic;
      RoundedImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a ConstraintLayout, even
      // though all ten child lookups passed.
      return new ActivityUserBinding((ConstraintLayout) rootView, binding_head, nickname,
          nicknameNext, picNext, rlNickname, rlPic, rlTimeZone, timezone, timezoneNext, userPic);
    }
    // Converts the failed numeric ID into its package:type/entry resource name, so the error
    // identifies the view by the name used in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
