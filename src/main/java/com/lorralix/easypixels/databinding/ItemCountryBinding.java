/*
 * Holds typed references to the two required TextViews of the item_country layout under a
 * ConstraintLayout root. The inflate overloads build the tree from R.layout.item_country and call
 * bind, which finds both views and constructs the holder, or throws naming the first missing ID.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView country;

  /**
   * The field is named id, the same as the int local in bind; the two are unrelated.
   */
  @NonNull
  public final TextView id;

  /**
   * Private, so only bind creates instances after both lookups succeed.
   */
  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
      @NonNull TextView id) {
    this.rootView = rootView;
    this.country = country;
    this.id = id;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.id;
      // The view goes in id_ because the name id is already taken by the int holding the current
      // resource ID.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      // The cast runs last; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemCountryBinding((ConstraintLayout) rootView, country, id_);
    }
    // Example: if the country view exists but id does not, id holds R.id.id and the message ends
    // with a name such as com.lorralix.easypixels:id/id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
