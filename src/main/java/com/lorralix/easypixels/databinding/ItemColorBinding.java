/*
 * Holds typed references to the three required ImageViews of the item_color layout under a
 * RelativeLayout root. The inflate overloads build the tree from R.layout.item_color and call
 * bind. bind checks color, colorBg and colorSelect in that order and constructs the holder only
 * when all exist, otherwise throwing with the first missing ID.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ItemColorBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires the passed view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView colorBg;

  @NonNull
  public final ImageView colorSelect;

  /**
   * Private; instances come only from bind once all three views are found.
   */
  private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView color,
      @NonNull ImageView colorBg, @NonNull ImageView colorSelect) {
    this.rootView = rootView;
    this.color = color;
    this.colorBg = colorBg;
    this.colorSelect = colorSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added with addView instead of by inflate, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so that the failing one is still known after a break.
    int id;
    // Any break skips the return and reaches the throw below.
    missingId: {
      id = R.id.color;
      ImageView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorBg;
      ImageView colorBg = rootView.findViewById(id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.colorSelect;
      ImageView colorSelect = rootView.findViewById(id);
      if (colorSelect == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookups, so a wrong root type throws
      // ClassCastException here.
      return new ItemColorBinding((RelativeLayout) rootView, color, colorBg, colorSelect);
    }
    // Example: if colorBg is missing, color passes, id stays at R.id.colorBg, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
