/*
 * Gives typed access to the fragment_done layout: a RecyclerView plus two nested layouts, each
 * exposed as its own binding, under a ConstraintLayout root. bind resolves each outer view by ID
 * in order. It hands the nested views to EmptyBinding.bind and ToolbarBinding.bind and returns a
 * binding holding the results, or throws naming the first outer ID that was not found.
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

public final class FragmentDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyBinding emptyView;

  /**
   * The result of ToolbarBinding.bind on the view with ID head, not the raw view.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final RecyclerView rcv;

  private FragmentDoneBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyBinding emptyView,
      @NonNull ToolbarBinding head, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.head = head;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order matters for failures. The nested empty layout is checked and bound first, so a
      // missing child inside it throws from EmptyBinding.bind before head or rcv are looked up.
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyBinding bindingEmptyView = EmptyBinding.bind(emptyView);

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // head is bound only after its outer view is found; any exception from ToolbarBinding.bind
      // passes straight out of this method.
      ToolbarBinding bindingHead = ToolbarBinding.bind(head);

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new FragmentDoneBinding((ConstraintLayout) rootView, bindingEmptyView, bindingHead,
          rcv);
    }
    // Reached only when one of the three outer lookups returned null, with id holding that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
