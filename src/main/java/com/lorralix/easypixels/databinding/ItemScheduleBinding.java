/*
 * Binds the item_schedule layout, giving typed access to its action, repeat and time text views
 * and an enable image, all held in final fields. inflate builds the tree, and bind looks up each
 * child by id below the root. Binding either returns a complete object or throws, so a caller
 * never holds a binding with a null field.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView enable;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView time;

  private ItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView enable, @NonNull TextView repeat, @NonNull TextView time) {
    this.rootView = rootView;
    this.action = action;
    this.enable = enable;
    this.repeat = repeat;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only for layout params and attaching by hand means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order action, enable, repeat, time, and each one sets id first. If
    // the first three resolve and time is missing, id is R.id.time when the block breaks, so the
    // message names time.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.enable;
      ImageView enable = rootView.findViewById(id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemScheduleBinding((ConstraintLayout) rootView, action, enable, repeat, time);
    }
    // Resolves the failed int id to its name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
