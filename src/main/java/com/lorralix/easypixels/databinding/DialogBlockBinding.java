/*
 * Gives typed access to the four required views of the dialog_block layout and to its
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up the four IDs
 * in order and throws a NullPointerException naming the first one that cannot be found.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout block;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View view;

  private DialogBlockBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout block,
      @NonNull TextView cancel, @NonNull ListView listView, @NonNull View view) {
    this.rootView = rootView;
    this.block = block;
    this.cancel = cancel;
    this.listView = listView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the flag below decides attachment, so the root
    // handed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.block;
      RelativeLayout block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.listView;
      // Assigning to a ListView local casts the found view. Another widget class under
      // R.id.listView throws ClassCastException, not the missing-view exception.
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogBlockBinding((ConstraintLayout) rootView, block, cancel, listView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
