/*
 * Binds the fragment_quiet layout, made of a RecyclerView and a view under the ID emptyView that
 * is wrapped in its own EmptyBinding. inflate hands the inflated root to bind. bind resolves
 * emptyView and then rcv, throws naming the first ID it does not find, and builds the binding
 * around a ConstraintLayout root.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentQuietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the child as a plain View and stores what
   * EmptyBinding.bind returns for it.
   */
  @NonNull
  public final EmptyBinding emptyView;

  @NonNull
  public final RecyclerView rcv;

  private FragmentQuietBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyBinding emptyView,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuietBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Looked up as a plain View and passed to EmptyBinding.bind only after the null check, so
      // that call never receives null.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyBinding binding_emptyView = EmptyBinding.bind(emptyView);

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The binding is created only after both lookups succeed; a root of another type fails at
      // the cast.
      return new FragmentQuietBinding((ConstraintLayout) rootView, binding_emptyView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
