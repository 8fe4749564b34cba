/*
 * Gives typed, final access to the thirteen id-bound views of the activity_forget layout, plus its
 * root. inflate builds the tree and delegates to bind. bind looks each id up in turn and calls the
 * private constructor only when all thirteen were found; otherwise it throws an exception naming
 * the first id it could not find. toolBar is a plain Toolbar widget found by id, so no nested
 * binding is involved.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityForgetBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final TextView title;

  /**
   * An androidx Toolbar found directly by its id, unlike screens that wrap a toolbar view in a
   * ToolbarBinding.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final EditText username;

  /**
   * Called only from bind, once every one of the thirteen lookups has returned a view.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull TextView getCode, @NonNull EditText password, @NonNull TextView region,
      @NonNull TextView reset, @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlRegion, @NonNull RelativeLayout rlUsername,
      @NonNull ImageView showPwd, @NonNull TextView title, @NonNull Toolbar toolBar,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.code = code;
    this.getCode = getCode;
    this.password = password;
    this.region = region;
    this.reset = reset;
    this.rlCode = rlCode;
    this.rlPassword = rlPassword;
    this.rlRegion = rlRegion;
    this.rlUsername = rlUsername;
    this.showPwd = showPwd;
    this.title = title;
    this.toolBar = toolBar;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, whose subtree holds all the other fields' views.
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, code first and username last; a screen missing both password and
    // title reports only password.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rlPassword;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rlRegion;
      RelativeLayout rlRegion = rootView.findViewById(id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.rlUsername;
      RelativeLayout rlUsername = rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.showPwd;
      ImageView showPwd = rootView.findViewById(id);
      if (showPwd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The assignment expects androidx.appcompat.widget.Toolbar, so a view with this id of
      // another Toolbar class throws ClassCastException here.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ActivityForgetBinding((ConstraintLayout) rootView, code, getCode, password,
          region, reset, rlCode, rlPassword, rlRegion, rlUsername, showPwd, title, toolBar,
          username);
    }
    // id holds the failed lookup's resource at this point, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
