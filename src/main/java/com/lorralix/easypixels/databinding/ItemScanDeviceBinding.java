/*
 * Wraps the item_scan_device layout so callers get its ConstraintLayout root and four child views
 * as typed fields instead of repeated lookups. Either inflate method builds the view tree and
 * passes it to bind, which finds each child by id once and fails at once if one is absent. bind
 * can also be called on a tree that was inflated elsewhere. Every field is final and set only in
 * the private constructor, so a binding never changes after it is made.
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
import com.lorralix.easypixels.views.CircleView;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView deviceAdd;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  private ItemScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView circleView, @NonNull ImageView deviceAdd, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.deviceAdd = deviceAdd;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params, and
    // attaching is done on the next lines, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id holds the first id not found. For
    // example, if circleView and deviceAdd resolve but deviceIcon does not, the exception names
    // deviceIcon and deviceName is never searched.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.deviceAdd;
      ImageView deviceAdd = rootView.findViewById(id);
      if (deviceAdd == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ItemScanDeviceBinding((ConstraintLayout) rootView, circleView, deviceAdd,
          deviceIcon, deviceName);
    }
    // Turns the numeric id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
