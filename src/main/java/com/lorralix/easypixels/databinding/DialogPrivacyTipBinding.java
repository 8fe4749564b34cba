/*
 * Gives typed access to the dialog_privacy_tip layout: four text views, one plain view and a
 * LinearLayout under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves every child by ID in a fixed order and builds an immutable binding, or
 * throws naming the first ID it could not resolve.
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

public final class DialogPrivacyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final View line;

  /**
   * Unlike the other children, this one must be a LinearLayout. If the view with this ID is
   * another type, the typed lookup in bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tipPrivacy;

  @NonNull
  public final TextView tipTitle;

  private DialogPrivacyTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull TextView disagree, @NonNull View line, @NonNull LinearLayout llOk,
      @NonNull TextView tipContent, @NonNull TextView tipPrivacy, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.agree = agree;
    this.disagree = disagree;
    this.line = line;
    this.llOk = llOk;
    this.tipContent = tipContent;
    this.tipPrivacy = tipPrivacy;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned instead of the parent because attach is false here; it is added
    // to the parent only below, when requested.
    View root = inflater.inflate(R.layout.dialog_privacy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this sequence is named. For example, with both tipContent and tipTitle absent, the message
      // reports tipContent.
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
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

      id = R.id.tipContent;
      TextView tipContent = rootView.findViewById(id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tipPrivacy;
      TextView tipPrivacy = rootView.findViewById(id);
      if (tipPrivacy == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      return new DialogPrivacyTipBinding((ConstraintLayout) rootView, agree, disagree, line, llOk,
          tipContent, tipPrivacy, tipTitle);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
