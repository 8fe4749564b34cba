/*
 * Binds the item_home_room layout to a holder with the deviceCount and roomName TextViews and the
 * roomNext ImageView. inflate builds the tree and delegates to bind, which looks up each child by
 * id in declaration order. bind either returns a complete holder or throws on the first absent
 * child.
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

public final class ItemHomeRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomNext;

  private ItemHomeRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceCount,
      @NonNull TextView roomName, @NonNull ImageView roomNext) {
    this.rootView = rootView;
    this.deviceCount = deviceCount;
    this.roomName = roomName;
    this.roomNext = roomNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays unattached. With true, addView is called on parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoomBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: if deviceCount is absent, roomName and roomNext are never
      // searched.
      TextView deviceCount = rootView.findViewById(R.id.deviceCount);
      if (deviceCount == null) {
        id = R.id.deviceCount;
        break missingId;
      }

      TextView roomName = rootView.findViewById(R.id.roomName);
      if (roomName == null) {
        id = R.id.roomName;
        break missingId;
      }

      ImageView roomNext = rootView.findViewById(R.id.roomNext);
      if (roomNext == null) {
        id = R.id.roomNext;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemHomeRoomBinding((ConstraintLayout) rootView, deviceCount, roomName, roomNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
