/*
 * Binds the item_home_member layout. inflate produces the tree, and bind resolves a
 * RoundedImageView and two TextViews by id, in that order, before wrapping them with the
 * ConstraintLayout root. Any failed lookup aborts with a NullPointerException naming the first
 * missing id, so an instance is only ever created with every view present.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorralix.easypixels.R;

public final class ItemHomeMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout's view with this id must be that class or a subclass.
   * Otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView memberIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPower;

  private ItemHomeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView memberIcon, @NonNull TextView memberName,
      @NonNull TextView memberPower) {
    this.rootView = rootView;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.memberPower = memberPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, is used only to produce layout params at this step; attachment is
    // decided just below.
    View root = inflater.inflate(R.layout.item_home_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMemberBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      RoundedImageView memberIcon = rootView.findViewById(R.id.memberIcon);
      if (memberIcon == null) {
        id = R.id.memberIcon;
        break missingId;
      }

      TextView memberName = rootView.findViewById(R.id.memberName);
      if (memberName == null) {
        id = R.id.memberName;
        break missingId;
      }

      TextView memberPower = rootView.findViewById(R.id.memberPower);
      if (memberPower == null) {
        id = R.id.memberPower;
        break missingId;
      }

      return new ItemHomeMemberBinding((ConstraintLayout) rootView, memberIcon, memberName,
          memberPower);
    }
    // Runs only when a break left the block, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
