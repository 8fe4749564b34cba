/*
 * Binds the item_home layout to a holder that exposes the homeName TextView and the homeSelect
 * ImageView. inflate creates the view tree, and bind finds both children by id and returns a new
 * instance, or throws when either is absent. Each call builds a fresh binding, so nothing is
 * shared between instances.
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

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ImageView homeSelect;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeName,
      @NonNull ImageView homeSelect) {
    this.rootView = rootView;
    this.homeName = homeName;
    this.homeSelect = homeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly. It also keeps the returned root as the inflated view rather than parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      TextView homeName = rootView.findViewById(R.id.homeName);
      if (homeName == null) {
        id = R.id.homeName;
        break missingId;
      }

      // Only reached when homeName was found, so a layout missing both views reports homeName.
      ImageView homeSelect = rootView.findViewById(R.id.homeSelect);
      if (homeSelect == null) {
        id = R.id.homeSelect;
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemHomeBinding((ConstraintLayout) rootView, homeName, homeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
