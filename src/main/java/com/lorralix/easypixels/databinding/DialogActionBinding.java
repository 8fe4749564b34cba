/*
 * Binds the views of the dialog_action layout into final, typed fields. The two inflate overloads
 * build the tree, and bind then looks up each ID in turn, stopping at the first null result and
 * throwing a NullPointerException naming that ID. Only when all ten lookups succeed does bind pass
 * the views, together with the root cast to ConstraintLayout, to the private constructor.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionOff;

  @NonNull
  public final ImageView actionOn;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView onText;

  @NonNull
  public final RelativeLayout rlActionOff;

  @NonNull
  public final RelativeLayout rlActionOn;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget class carrying R.id.view satisfies bind. The same holds for
   * view2 below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Reached only from bind, which guarantees each argument is non-null.
   */
  private DialogActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionOff,
      @NonNull ImageView actionOn, @NonNull TextView cancel, @NonNull TextView offText,
      @NonNull TextView onText, @NonNull RelativeLayout rlActionOff,
      @NonNull RelativeLayout rlActionOn, @NonNull TextView title, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.actionOff = actionOff;
    this.actionOn = actionOn;
    this.cancel = cancel;
    this.offText = offText;
    this.onText = onText;
    this.rlActionOff = rlActionOff;
    this.rlActionOn = rlActionOn;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the result is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root even when the
    // caller asks for attachment, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.actionOff;
      ImageView actionOff = rootView.findViewById(id);
      if (actionOff == null) {
        break missingId;
      }

      id = R.id.actionOn;
      ImageView actionOn = rootView.findViewById(id);
      if (actionOn == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.offText;
      TextView offText = rootView.findViewById(id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.onText;
      TextView onText = rootView.findViewById(id);
      if (onText == null) {
        break missingId;
      }

      id = R.id.rlActionOff;
      RelativeLayout rlActionOff = rootView.findViewById(id);
      if (rlActionOff == null) {
        break missingId;
      }

      id = R.id.rlActionOn;
      RelativeLayout rlActionOn = rootView.findViewById(id);
      if (rlActionOn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast happens only after all child views are found, so a root of another type
      // throws ClassCastException here.
      return new DialogActionBinding((ConstraintLayout) rootView, actionOff, actionOn, cancel,
          offText, onText, rlActionOff, rlActionOn, title, view, view2);
    }
    // The resource name is looked up only on failure, so successful binds never pay for that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
