/*
 * Gives typed access to the views of the dialog_content_choose layout: a title and a content text,
 * two choice texts, a LinearLayout and two plain views, under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind checks seven IDs in order and throws a
 * NullPointerException naming the first one not found. All fields are final and non-null once
 * construction completes.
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

public final class DialogContentChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final View deliver;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private, so instances come only from bind, which has checked all seven views against null
   * first.
   */
  private DialogContentChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull View deliver, @NonNull TextView disagree, @NonNull View line,
      @NonNull LinearLayout llOk, @NonNull TextView tipContent, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.deliver = deliver;
    this.disagree = disagree;
    this.line = line;
    this.llOk = llOk;
    this.tipContent = tipContent;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root. addView below
    // performs any attachment.
    View root = inflater.inflate(R.layout.dialog_content_choose, parent, false);
    // With this flag true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChooseBinding bind(@NonNull View rootView) {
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

      // The ID is spelled ll_ok while the field is llOk; a search for one name will not find the
      // other.
      id = R.id.ll_ok;
      LinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      // tipContent is checked before tipTitle, so when both are missing, the exception names
      // tipContent.
      id = R.id.tipContent;
      TextView tipContent = rootView.findViewById(id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after every child lookup
      // has succeeded.
      return new DialogContentChooseBinding((ConstraintLayout) rootView, agree, deliver, disagree,
          line, llOk, tipContent, tipTitle);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
