/*
 * Binds the fragment_segment layout: a ConstraintLayout holding a FrameLayout and a Material
 * TabLayout. inflate inflates the layout and hands the root to bind. bind finds segmentFragment
 * and then tabLayout, and throws a NullPointerException naming whichever is missing first.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorralix.easypixels.R;

public final class FragmentSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout segmentFragment;

  /**
   * Typed as the Material components TabLayout, so the layout must declare that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final TabLayout tabLayout;

  private FragmentSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout segmentFragment, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.segmentFragment = segmentFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // With only two lookups, the ID in any error is R.id.segmentFragment when that view is
    // missing, otherwise R.id.tabLayout.
    missingId: {
      id = R.id.segmentFragment;
      FrameLayout segmentFragment = rootView.findViewById(id);
      if (segmentFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentSegmentBinding((ConstraintLayout) rootView, segmentFragment, tabLayout);
    }
    // Resolves id, still set from the failed lookup, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
