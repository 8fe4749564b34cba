/*
 * Binds the item_head layout, whose root must be a ConstraintLayout holding a TextView with id
 * headText. inflate creates the tree and delegates to bind, which checks the lookup and builds the
 * holder.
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

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headText;

  private ItemHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headText) {
    this.rootView = rootView;
    this.headText = headText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created detached and, with no
    // parent, gets no layout params generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      TextView headText = rootView.findViewById(R.id.headText);
      if (headText == null) {
        id = R.id.headText;
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException rather than
      // with the NullPointerException below.
      return new ItemHeadBinding((ConstraintLayout) rootView, headText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup. The message names the missing id, so a mismatch between
    // layout and holder is easy to spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
