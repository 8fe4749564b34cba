/*
 * Binds the item_rooms layout to a holder with the roomIcon ImageView and the roomName TextView.
 * inflate creates the tree and hands it to bind, which finds both children by id, icon first. bind
 * returns a new instance or throws a NullPointerException naming the first missing id.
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

public final class ItemRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomName;

  private ItemRoomsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roomIcon,
      @NonNull TextView roomName) {
    this.rootView = rootView;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; the optional attach below is the only place that dereferences parent.
    View root = inflater.inflate(R.layout.item_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      ImageView roomIcon = rootView.findViewById(R.id.roomIcon);
      if (roomIcon == null) {
        id = R.id.roomIcon;
        break missingId;
      }

      // Reached only when roomIcon exists, so a layout missing both reports roomIcon.
      TextView roomName = rootView.findViewById(R.id.roomName);
      if (roomName == null) {
        id = R.id.roomName;
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type.
      return new ItemRoomsBinding((ConstraintLayout) rootView, roomIcon, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
