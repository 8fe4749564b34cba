/*
 * Binds the fragment_scan_device layout: a view under the ID head wrapped in ToolbarBinding, two
 * TextViews and a RecyclerView, all inside a ConstraintLayout root. inflate creates the tree and
 * defers to bind. bind resolves head, nextStep, rcv and scanCount in that order and throws a
 * NullPointerException naming the first ID it does not find. It builds the binding only when all
 * four resolve.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ToolbarBinding.bind from the view found under head, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView scanCount;

  private FragmentScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding head, @NonNull TextView nextStep, @NonNull RecyclerView rcv,
      @NonNull TextView scanCount) {
    this.rootView = rootView;
    this.head = head;
    this.nextStep = nextStep;
    this.rcv = rcv;
    this.scanCount = scanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs only after the null check and before the remaining lookups, so it always receives the
      // found head view, and id still holds R.id.head while it runs.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.nextStep;
      TextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scanCount;
      TextView scanCount = rootView.findViewById(id);
      if (scanCount == null) {
        break missingId;
      }

      // Reached only when all four IDs resolved; the root cast is the last step that can fail.
      return new FragmentScanDeviceBinding((ConstraintLayout) rootView, binding_head, nextStep, rcv,
          scanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
