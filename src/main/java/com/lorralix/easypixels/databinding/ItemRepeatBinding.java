/*
 * Binds the item_repeat layout to a holder with the day TextView and the dayBg ImageView. inflate
 * builds the tree and hands the root to bind, which resolves day first and dayBg second. bind
 * returns a new instance only when both are present.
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

public final class ItemRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView dayBg;

  private ItemRepeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull ImageView dayBg) {
    this.rootView = rootView;
    this.day = day;
    this.dayBg = dayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attaching is requested, it is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      TextView day = rootView.findViewById(R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }

      // Only searched after day was found, so a layout lacking both reports day.
      ImageView dayBg = rootView.findViewById(R.id.dayBg);
      if (dayBg == null) {
        id = R.id.dayBg;
        break missingId;
      }

      // Each call builds a new holder. The cast root must be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ItemRepeatBinding((ConstraintLayout) rootView, day, dayBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
