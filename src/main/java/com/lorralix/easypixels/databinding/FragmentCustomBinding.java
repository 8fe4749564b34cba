/*
 * Gives typed access to the fragment_custom layout: two headers, two RecyclerViews, a
 * NestedScrollView and a nested empty layout exposed as its own EmptyBinding. inflate builds the
 * tree and passes the root to bind. bind resolves the children in order and delegates the nested
 * part to EmptyBinding.bind, so missing views in either layer raise an exception naming the ID.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeHead;

  @NonNull
  public final RecyclerView activeRcv;

  /**
   * A binding rather than a view: its children are reached through emptyView's own fields, and its
   * root through emptyView.getRoot().
   */
  @NonNull
  public final EmptyBinding emptyView;

  @NonNull
  public final TextView quietHead;

  @NonNull
  public final RecyclerView quietRcv;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCustomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeHead,
      @NonNull RecyclerView activeRcv, @NonNull EmptyBinding emptyView,
      @NonNull TextView quietHead, @NonNull RecyclerView quietRcv,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.activeHead = activeHead;
    this.activeRcv = activeRcv;
    this.emptyView = emptyView;
    this.quietHead = quietHead;
    this.quietRcv = quietRcv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root; it is attached to parent only below, when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.activeHead;
      TextView activeHead = rootView.findViewById(id);
      if (activeHead == null) {
        break missingId;
      }

      id = R.id.activeRcv;
      RecyclerView activeRcv = rootView.findViewById(id);
      if (activeRcv == null) {
        break missingId;
      }

      // Only the outer view with this ID is checked here. Its three inner children are checked by
      // EmptyBinding.bind on the next step.
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // If a child inside the nested view is missing, EmptyBinding.bind throws naming that inner
      // ID, and the lookups for quietHead, quietRcv and scrollView never run. The nested view must
      // also be a ConstraintLayout, because EmptyBinding.bind casts it.
      EmptyBinding bindingEmptyView = EmptyBinding.bind(emptyView);

      id = R.id.quietHead;
      TextView quietHead = rootView.findViewById(id);
      if (quietHead == null) {
        break missingId;
      }

      id = R.id.quietRcv;
      RecyclerView quietRcv = rootView.findViewById(id);
      if (quietRcv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentCustomBinding((ConstraintLayout) rootView, activeHead, activeRcv,
          bindingEmptyView, quietHead, quietRcv, scrollView);
    }
    // Reached only by a break in this method; failures inside the nested bind leave through
    // EmptyBinding.bind's own throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
