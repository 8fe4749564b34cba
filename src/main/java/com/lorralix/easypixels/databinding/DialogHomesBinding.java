/*
 * Binds the dialog_homes layout, whose root is a LinearLayout, to two typed fields: a text view
 * and a RecyclerView. inflate builds the tree and calls bind. bind looks up both IDs and throws a
 * NullPointerException with the resource name of the first one missing, so a returned instance
 * always has both views.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class DialogHomesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeManage;

  @NonNull
  public final RecyclerView rcv;

  private DialogHomesBinding(@NonNull LinearLayout rootView, @NonNull TextView homeManage,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.homeManage = homeManage;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root. Attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_homes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.homeManage;
      TextView homeManage = rootView.findViewById(id);
      if (homeManage == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // If the bound root is not a LinearLayout, the cast throws ClassCastException.
      return new DialogHomesBinding((LinearLayout) rootView, homeManage, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
