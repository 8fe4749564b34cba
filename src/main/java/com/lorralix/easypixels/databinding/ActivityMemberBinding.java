/*
 * Binds R.layout.activity_member to typed fields for its TextViews, ImageViews, RelativeLayouts
 * and a nested toolbar. inflate loads the layout and passes the root to bind. bind checks each id
 * in order, wraps the view under R.id.head in a ToolbarBinding, and returns the binding or throws
 * naming the first missing id. The private constructor only stores what bind found.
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

import com.lorralix.easypixels.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteMember;

  /**
   * Holds a ToolbarBinding rather than the raw head view, so the toolbar's children are reached
   * through head's own fields.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final TextView homeRole;

  @NonNull
  public final ImageView homeRoleNext;

  @NonNull
  public final TextView memberAccount;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView nameNext;

  @NonNull
  public final RelativeLayout rlHomeRole;

  @NonNull
  public final RelativeLayout rlMemberAccount;

  @NonNull
  public final RelativeLayout rlMemberName;

  /**
   * Private, so only bind creates instances, and only once every required view has been found; the
   * two ImageViews and the three RelativeLayouts sit next to each other, so the argument order
   * matters.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteMember, @NonNull ToolbarBinding head, @NonNull TextView homeRole,
      @NonNull ImageView homeRoleNext, @NonNull TextView memberAccount,
      @NonNull TextView memberName, @NonNull ImageView nameNext, @NonNull RelativeLayout rlHomeRole,
      @NonNull RelativeLayout rlMemberAccount, @NonNull RelativeLayout rlMemberName) {
    this.rootView = rootView;
    this.deleteMember = deleteMember;
    this.head = head;
    this.homeRole = homeRole;
    this.homeRoleNext = homeRoleNext;
    this.memberAccount = memberAccount;
    this.memberName = memberName;
    this.nameNext = nameNext;
    this.rlHomeRole = rlHomeRole;
    this.rlMemberAccount = rlMemberAccount;
    this.rlMemberName = rlMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when attachToParent is true;
    // that case needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so a layout missing both deleteMember and head reports
   * deleteMember, the first one checked.
   */
  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.deleteMember;
      TextView deleteMember = rootView.findViewById(id);
      if (deleteMember == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs right after head is found and before homeRole is looked up, so
      // any failure it raises surfaces before the later ids are checked.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.homeRole;
      TextView homeRole = rootView.findViewById(id);
      if (homeRole == null) {
        break missingId;
      }

      // Field homeRoleNext is found under R.id.home_role_next, so this constant, not the field
      // name, must match the layout's id.
      id = R.id.home_role_next;
      ImageView homeRoleNext = rootView.findViewById(id);
      if (homeRoleNext == null) {
        break missingId;
      }

      id = R.id.memberAccount;
      TextView memberAccount = rootView.findViewById(id);
      if (memberAccount == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.nameNext;
      ImageView nameNext = rootView.findViewById(id);
      if (nameNext == null) {
        break missingId;
      }

      id = R.id.rlHomeRole;
      RelativeLayout rlHomeRole = rootView.findViewById(id);
      if (rlHomeRole == null) {
        break missingId;
      }

      id = R.id.rlMemberAccount;
      RelativeLayout rlMemberAccount = rootView.findViewById(id);
      if (rlMemberAccount == null) {
        break missingId;
      }

      id = R.id.rlMemberName;
      RelativeLayout rlMemberName = rootView.findViewById(id);
      if (rlMemberName == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a complete layout with a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      return new ActivityMemberBinding((ConstraintLayout) rootView, deleteMember, binding_head,
          homeRole, homeRoleNext, memberAccount, memberName, nameNext, rlHomeRole, rlMemberAccount,
          rlMemberName);
    }
    // The first id that failed is turned into its resource name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
