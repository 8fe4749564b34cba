/*
 * Collects the views of the activity_home layout into final typed fields, with the included
 * toolbar held as a nested ToolbarBinding. inflate creates the tree and hands the root to bind.
 * bind resolves ids in declaration order and turns the head view into its ToolbarBinding before
 * continuing. It builds an instance only when every lookup succeeds, and otherwise throws for the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, and bind casts to ConstraintLayout when storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final TextView deleteHome;

  /**
   * A nested binding over the view with id head, created by ToolbarBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ImageView nameNext;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlHomeName;

  @NonNull
  public final RelativeLayout rlRoomManage;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final ImageView roomCountNext;

  /**
   * Reached only from bind, so each argument is non-null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addMember,
      @NonNull TextView deleteHome, @NonNull ToolbarBinding head, @NonNull TextView homeName,
      @NonNull ImageView nameNext, @NonNull RecyclerView rcv, @NonNull RelativeLayout rlHomeName,
      @NonNull RelativeLayout rlRoomManage, @NonNull TextView roomCount,
      @NonNull ImageView roomCountNext) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.deleteHome = deleteHome;
    this.head = head;
    this.homeName = homeName;
    this.nameNext = nameNext;
    this.rcv = rcv;
    this.rlHomeName = rlHomeName;
    this.rlRoomManage = rlRoomManage;
    this.roomCount = roomCount;
    this.roomCountNext = roomCountNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned view contains every view referenced by the other fields.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; passing false keeps the return value the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Missing views are reported one at a time in this order; removing homeName and rcv from the
    // layout yields an error for homeName only.
    missingId: {
      id = R.id.addMember;
      TextView addMember = rootView.findViewById(id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.deleteHome;
      TextView deleteHome = rootView.findViewById(id);
      if (deleteHome == null) {
        break missingId;
      }

      id = R.id.head;
      // Found as a plain View because its typed children are resolved by ToolbarBinding.bind, not
      // here.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs before homeName is checked, so a failure inside it is raised before any later missing
      // view is reported.
      ToolbarBinding headBinding = ToolbarBinding.bind(head);

      id = R.id.homeName;
      TextView homeName = rootView.findViewById(id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.nameNext;
      ImageView nameNext = rootView.findViewById(id);
      if (nameNext == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rlHomeName;
      RelativeLayout rlHomeName = rootView.findViewById(id);
      if (rlHomeName == null) {
        break missingId;
      }

      id = R.id.rlRoomManage;
      RelativeLayout rlRoomManage = rootView.findViewById(id);
      if (rlRoomManage == null) {
        break missingId;
      }

      id = R.id.roomCount;
      TextView roomCount = rootView.findViewById(id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.roomCountNext;
      ImageView roomCountNext = rootView.findViewById(id);
      if (roomCountNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all lookups
      // passed.
      return new ActivityHomeBinding((ConstraintLayout) rootView, addMember, deleteHome, headBinding,
          homeName, nameNext, rcv, rlHomeName, rlRoomManage, roomCount, roomCountNext);
    }
    // id still names the resource whose lookup returned null, because it is set before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
