/*
 * Gives typed access to the empty layout: a button-like text view, an image and a text view inside
 * a ConstraintLayout that is also exposed as clEmpty. Other bindings in this package call
 * EmptyBinding.bind on a nested view, so the same three-child check also applies when this layout
 * is included elsewhere.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final TextView emptyAddBtn;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  private EmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmpty,
      @NonNull TextView emptyAddBtn, @NonNull ImageView emptyImg, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.emptyAddBtn = emptyAddBtn;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    ConstraintLayout clEmpty = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Children are searched under the given root only, so when this layout is nested, the IDs
      // must exist inside that nested view.
      id = R.id.emptyAddBtn;
      TextView emptyAddBtn = rootView.findViewById(id);
      if (emptyAddBtn == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clEmpty, making getRoot and clEmpty
      // the same ConstraintLayout.
      return new EmptyBinding((ConstraintLayout) rootView, clEmpty, emptyAddBtn, emptyImg,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
