/*
 * Wraps the dialog_choose layout in typed fields for its two text choices, a title, two plain
 * views and a LinearLayout. inflate creates the view tree, and bind checks the six IDs in a fixed
 * order. bind throws a NullPointerException with the resource name of the first ID it cannot find,
 * so an instance never holds a null field.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * Declared as plain View, so bind accepts any widget class under R.id.deliver. line below is
   * typed the same way.
   */
  @NonNull
  public final View deliver;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final View line;

  /**
   * Looked up by R.id.ll_ok; the field name and the resource ID are spelled differently, so
   * searching for one will not find the other.
   */
  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView tipTitle;

  private DialogChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull View deliver, @NonNull TextView disagree, @NonNull View line,
      @NonNull LinearLayout llOk, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.deliver = deliver;
    this.disagree = disagree;
    this.line = line;
    this.llOk = llOk;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout_ attributes are not applied, and the caller
    // must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // afterwards, so bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.deliver;
      View deliver = rootView.findViewById(id);
      if (deliver == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it is reached only after all
      // six lookups passed.
      return new DialogChooseBinding((ConstraintLayout) rootView, agree, deliver, disagree, line,
          llOk, tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
