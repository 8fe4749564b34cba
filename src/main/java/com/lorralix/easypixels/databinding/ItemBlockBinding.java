/*
 * Holds typed references to the two required views of the item_block layout under a RelativeLayout
 * root. The inflate overloads build the tree from R.layout.item_block and call bind, which finds
 * both IDs and throws naming the first missing one instead of returning.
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
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ItemBlockBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final ImageView blockSelect;

  /**
   * Private, so only bind can create instances, after both views were found.
   */
  private ItemBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView blockName,
      @NonNull ImageView blockSelect) {
    this.rootView = rootView;
    this.blockName = blockName;
    this.blockSelect = blockSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than inflate; a true attachToParent with a null parent
    // calls addView on null.
    View root = inflater.inflate(R.layout.item_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockBinding bind(@NonNull View rootView) {
    int id;
    // Either failed lookup breaks to the throw with id left at that view's ID.
    missingId: {
      id = R.id.blockName;
      TextView blockName = rootView.findViewById(id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.blockSelect;
      ImageView blockSelect = rootView.findViewById(id);
      if (blockSelect == null) {
        break missingId;
      }

      // Reached only when both views exist; a root of another type fails the cast with
      // ClassCastException.
      return new ItemBlockBinding((RelativeLayout) rootView, blockName, blockSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
