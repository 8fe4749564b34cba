/*
 * Binds the item_done_device layout. inflate builds the tree and hands its root to bind, which
 * looks up two ImageViews and two TextViews by id and stores them with the root in a holder whose
 * fields are final. Each lookup must succeed before the constructor runs, so a returned instance
 * never holds a null view.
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

public final class ItemDoneDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceEdit;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView devicePosition;

  private ItemDoneDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceEdit,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName,
      @NonNull TextView devicePosition) {
    this.rootView = rootView;
    this.deviceEdit = deviceEdit;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.devicePosition = devicePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach. The addView below does that only when
    // asked, and it dereferences parent only in that case.
    View root = inflater.inflate(R.layout.item_done_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoneDeviceBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The checks run in field order, so if
      // both deviceEdit and deviceName are missing, the exception names deviceEdit.
      ImageView deviceEdit = rootView.findViewById(R.id.deviceEdit);
      if (deviceEdit == null) {
        id = R.id.deviceEdit;
        break missingId;
      }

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

      TextView devicePosition = rootView.findViewById(R.id.devicePosition);
      if (devicePosition == null) {
        id = R.id.devicePosition;
        break missingId;
      }

      return new ItemDoneDeviceBinding((ConstraintLayout) rootView, deviceEdit, deviceIcon,
          deviceName, devicePosition);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
