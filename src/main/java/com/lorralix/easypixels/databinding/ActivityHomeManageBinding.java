/*
 * Binds the activity_home_manage layout's root, a text view, a list and the nested toolbar binding
 * into one object. inflate creates the views and calls bind. bind checks createHome, head and rcv
 * in that order, wraps head with ToolbarBinding.bind, and throws naming the first absent id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityHomeManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createHome;

  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Private, so only bind creates instances, after all three lookups have succeeded.
   */
  private ActivityHomeManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createHome, @NonNull ToolbarBinding head, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.createHome = createHome;
    this.head = head;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; attaching, if asked, happens
    // next.
    View root = inflater.inflate(R.layout.activity_home_manage, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.createHome;
      TextView createHome = rootView.findViewById(id);
      if (createHome == null) {
        break missingId;
      }

      id = R.id.head;
      // Only needs to exist as some View; ToolbarBinding.bind resolves the toolbar's children.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      ToolbarBinding headBinding = ToolbarBinding.bind(head);

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHomeManageBinding((ConstraintLayout) rootView, createHome, headBinding,
          rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
