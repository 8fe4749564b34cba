/*
 * Gives typed access to the dialog_icon layout: four text views and four plain views under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID and either returns an immutable binding holding all of them or throws.
 * getRoot returns the exact view that bind was given.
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

import com.lorralix.easypixels.R;

public final class DialogIconBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is any other type fails with
   * ClassCastException instead of reaching the ID checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView phonePic;

  @NonNull
  public final TextView resetPic;

  @NonNull
  public final TextView takePic;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private DialogIconBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView phonePic, @NonNull TextView resetPic, @NonNull TextView takePic,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.phonePic = phonePic;
    this.resetPic = resetPic;
    this.takePic = takePic;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. The parent still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      // For example, if phonePic is absent, id equals R.id.phonePic when control reaches the
      // throw. findViewById searches the root and all of its descendants.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.phonePic;
      TextView phonePic = rootView.findViewById(id);
      if (phonePic == null) {
        break missingId;
      }

      id = R.id.resetPic;
      TextView resetPic = rootView.findViewById(id);
      if (resetPic == null) {
        break missingId;
      }

      id = R.id.takePic;
      TextView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new DialogIconBinding((ConstraintLayout) rootView, cancel, phonePic, resetPic, takePic,
          view, view1, view2, view3);
    }
    // This line runs only after a break, since the success path returns inside the block.
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
