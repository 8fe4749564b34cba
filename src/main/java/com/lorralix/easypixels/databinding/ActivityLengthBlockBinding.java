/*
 * Maps the activity_length_block layout onto final typed fields: a name label, a delete text, two
 * EditText index inputs, an inner ConstraintLayout and a nested ToolbarBinding. inflate builds the
 * tree and delegates to bind. bind resolves each id in order and converts the head view with
 * ToolbarBinding.bind. It calls the private constructor only when every lookup returned a view,
 * and otherwise throws an exception naming the first missing id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityLengthBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockName;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView deleteBlock;

  @NonNull
  public final EditText endIndex;

  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final EditText startIndex;

  /**
   * Only bind calls this, with views it has already found.
   */
  private ActivityLengthBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockName, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView deleteBlock, @NonNull EditText endIndex, @NonNull ToolbarBinding head,
      @NonNull EditText startIndex) {
    this.rootView = rootView;
    this.blockName = blockName;
    this.constraintLayout2 = constraintLayout2;
    this.deleteBlock = deleteBlock;
    this.endIndex = endIndex;
    this.head = head;
    this.startIndex = startIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which contains constraintLayout2 and the other views.
    return rootView;
  }

  @NonNull
  public static ActivityLengthBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLengthBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; false keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.activity_length_block, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLengthBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reports only the first gap in this order: a layout lacking both deleteBlock and startIndex
    // fails on deleteBlock.
    missingId: {
      id = R.id.blockName;
      TextView blockName = rootView.findViewById(id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // A view with this id that is not a ConstraintLayout fails this assignment with
      // ClassCastException rather than being reported as missing.
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.deleteBlock;
      TextView deleteBlock = rootView.findViewById(id);
      if (deleteBlock == null) {
        break missingId;
      }

      id = R.id.endIndex;
      EditText endIndex = rootView.findViewById(id);
      if (endIndex == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs before startIndex is checked, so an exception from ToolbarBinding.bind surfaces
      // first.
      ToolbarBinding headBinding = ToolbarBinding.bind(head);

      id = R.id.startIndex;
      EditText startIndex = rootView.findViewById(id);
      if (startIndex == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityLengthBlockBinding((ConstraintLayout) rootView, blockName,
          constraintLayout2, deleteBlock, endIndex, headBinding, startIndex);
    }
    // id holds whichever lookup broke out of the block, and getResourceName renders it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
