/*
 * Gives typed access to the fragment_device layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and a nested empty layout. bind resolves the RecyclerView, binds the nested part
 * through EmptyBinding.bind, and exposes the root twice: as getRoot and as srf.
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

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView deviceRcv;

  @NonNull
  public final EmptyBinding emptyView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final SwipeRefreshLayout srf;

  private FragmentDeviceBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.deviceRcv;
      RecyclerView deviceRcv = rootView.findViewById(id);
      if (deviceRcv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The nested view must exist and be a ConstraintLayout with the empty layout's three
      // children, or EmptyBinding.bind throws before this binding is built.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyBinding bindingEmptyView = EmptyBinding.bind(emptyView);

      // The root itself is the SwipeRefreshLayout, so no lookup is made for srf. A root of another
      // type fails here with ClassCastException.
      SwipeRefreshLayout srf = (SwipeRefreshLayout) rootView;

      return new FragmentDeviceBinding((SwipeRefreshLayout) rootView, deviceRcv, bindingEmptyView,
          srf);
    }
    // Only the two lookups above can lead here; srf cannot be missing because it is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
