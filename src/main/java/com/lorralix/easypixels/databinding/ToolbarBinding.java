/*
 * Binds the toolbar layout. It exposes the ConstraintLayout root both through getRoot() and as the
 * public field cl, along with a done label, a right-hand image, a title and an appcompat Toolbar.
 * inflate creates the tree, and bind casts the root, then resolves the four children in order. Any
 * missing child raises a NullPointerException naming its id, and no binding is returned.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView done, @NonNull ImageView rightIv, @NonNull TextView title,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.cl = cl;
    this.done = done;
    this.rightIv = rightIv;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and receives the root only when
   * attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is bound as "cl".
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // The cast to cl runs before any lookup, so a root of the wrong type throws
      // ClassCastException before any id is checked. After that, id follows each lookup. If done
      // and rightIv resolve but title does not, the message names title.
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView and cl are the same object, so getRoot() and cl always return one view.
      return new ToolbarBinding((ConstraintLayout) rootView, cl, done, rightIv, title, toolBar);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
