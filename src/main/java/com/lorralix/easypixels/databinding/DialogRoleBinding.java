/*
 * Gives typed access to the dialog_role layout: two RelativeLayouts, two ImageViews, two text
 * views and two plain views under a ConstraintLayout root. inflate builds the tree and delegates
 * to bind. bind resolves each child by ID and returns a binding whose public fields stay fixed for
 * its lifetime, or throws if any child is absent.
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

public final class DialogRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * rlAdmin and rlMember are typed as RelativeLayout, and selectAdmin and selectMember as
   * ImageView. bind assigns the result of findViewById straight to these types, so a view of a
   * different class under the same ID throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAdmin;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final ImageView selectAdmin;

  @NonNull
  public final ImageView selectMember;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogRoleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RelativeLayout rlAdmin, @NonNull RelativeLayout rlMember,
      @NonNull ImageView selectAdmin, @NonNull ImageView selectMember, @NonNull TextView title,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rlAdmin = rlAdmin;
    this.rlMember = rlMember;
    this.selectAdmin = selectAdmin;
    this.selectMember = selectMember;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root, which bind requires. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID first, then looks it up, then breaks on null. This leaves id
      // pointing at the failing view; if title is absent, the loop has already passed cancel
      // through selectMember and stops at R.id.title.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rlAdmin;
      RelativeLayout rlAdmin = rootView.findViewById(id);
      if (rlAdmin == null) {
        break missingId;
      }

      id = R.id.rlMember;
      RelativeLayout rlMember = rootView.findViewById(id);
      if (rlMember == null) {
        break missingId;
      }

      id = R.id.selectAdmin;
      ImageView selectAdmin = rootView.findViewById(id);
      if (selectAdmin == null) {
        break missingId;
      }

      id = R.id.selectMember;
      ImageView selectMember = rootView.findViewById(id);
      if (selectMember == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast here is what rejects a root
      // that is not a ConstraintLayout.
      return new DialogRoleBinding((ConstraintLayout) rootView, cancel, rlAdmin, rlMember,
          selectAdmin, selectMember, title, view, view2);
    }
    // The numeric ID is turned into its resource name so the message identifies the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
