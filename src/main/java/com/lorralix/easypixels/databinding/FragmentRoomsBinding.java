/*
 * Binds the fragment_rooms layout, whose root is a SwipeRefreshLayout. bind finds deviceRcv and
 * the emptyView child by ID, wraps emptyView with EmptyBinding.bind, and reuses the root itself as
 * srf instead of searching for it. A missing child makes bind throw a NullPointerException naming
 * its ID, and a root that is not a SwipeRefreshLayout fails at the cast.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentRoomsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView deviceRcv;

  @NonNull
  public final EmptyBinding emptyView;

  /**
   * Refers to the same object as the root, so changes made through srf or through getRoot() affect
   * one view.
   */
  @NonNull
  public final SwipeRefreshLayout srf;

  private FragmentRoomsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView deviceRcv, @NonNull EmptyBinding emptyView,
      @NonNull SwipeRefreshLayout srf) {
    this.rootView = rootView;
    this.deviceRcv = deviceRcv;
    this.emptyView = emptyView;
    this.srf = srf;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.deviceRcv;
      RecyclerView deviceRcv = rootView.findViewById(id);
      if (deviceRcv == null) {
        break missingId;
      }

      // Checked after deviceRcv, so when both are absent the error names deviceRcv.
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyBinding binding_emptyView = EmptyBinding.bind(emptyView);

      // srf is taken from the root rather than searched for, so id is not updated and this step
      // cannot reach the missing-ID throw. A root of the wrong type throws ClassCastException
      // here.
      SwipeRefreshLayout srf = (SwipeRefreshLayout) rootView;

      return new FragmentRoomsBinding((SwipeRefreshLayout) rootView, deviceRcv, binding_emptyView,
          srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
