/*
 * Binds the item_room_device layout. inflate builds the tree and delegates to bind, which looks up
 * deviceIcon, deviceName, deviceState and deviceSwitch by id in that order and stores them with
 * the ConstraintLayout root. A missing view stops the lookups and raises a NullPointerException
 * with that id's resource name, so no instance exists with a null field.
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

public final class ItemRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final ImageView deviceSwitch;

  private ItemRoomDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull TextView deviceState,
      @NonNull ImageView deviceSwitch) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceState = deviceState;
    this.deviceSwitch = deviceSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without adding
    // the view. The addView call below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      ImageView deviceIcon = rootView.findViewById(R.id.deviceIcon);
      if (deviceIcon == null) {
        id = R.id.deviceIcon;
        break missingId;
      }

      TextView deviceName = rootView.findViewById(R.id.deviceName);
      if (deviceName == null) {
        id = R.id.deviceName;
        break missingId;
      }

      // If deviceIcon and deviceName exist but deviceState does not, the exception names
      // deviceState and deviceSwitch is never searched.
      TextView deviceState = rootView.findViewById(R.id.deviceState);
      if (deviceState == null) {
        id = R.id.deviceState;
        break missingId;
      }

      ImageView deviceSwitch = rootView.findViewById(R.id.deviceSwitch);
      if (deviceSwitch == null) {
        id = R.id.deviceSwitch;
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemRoomDeviceBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
          deviceState, deviceSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
