/*
 * Binds R.layout.activity_name_edit, which needs only a toolbar under R.id.head and an EditText
 * under R.id.newName. inflate loads the layout and passes its root to bind. bind wraps head in a
 * ToolbarBinding, finds newName, and returns the binding or throws naming the first missing id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final EditText newName;

  private ActivityNameEditBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding head,
      @NonNull EditText newName) {
    this.rootView = rootView;
    this.head = head;
    this.newName = newName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameEditBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The toolbar is bound before newName is looked up, so a missing head is reported even if
      // newName is also missing.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.newName;
      EditText newName = rootView.findViewById(id);
      if (newName == null) {
        break missingId;
      }

      // A complete layout whose root is not a ConstraintLayout fails on this cast with
      // ClassCastException.
      return new ActivityNameEditBinding((ConstraintLayout) rootView, binding_head, newName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
