/*
 * Gives the login screen typed access to the views of R.layout.activity_login: its EditTexts,
 * TextViews, ImageViews and layouts. inflate loads the layout and hands the root to bind. bind
 * finds each view by id in a fixed order and returns a filled binding, or throws naming the first
 * id it could not find. No nested binding is involved, so every field is a view found directly
 * under the root, and instances are built only by bind through the private constructor.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three EditText fields in this binding, along with password and username; the other
   * fields are TextViews, ImageViews and layouts.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView currentStatusText;

  @NonNull
  public final TextView forgotPwd;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView nextStatusText;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privacyTip;

  @NonNull
  public final TextView region;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this private constructor, after confirming every view exists. The argument
   * order must match the parameter list, where many neighbours share the TextView or
   * RelativeLayout type, so a swap would compile and bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull TextView currentStatusText, @NonNull TextView forgotPwd, @NonNull TextView getCode,
      @NonNull LinearLayout llPrivacy, @NonNull TextView nextStatusText, @NonNull EditText password,
      @NonNull TextView privacyTip, @NonNull TextView region, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlRegion,
      @NonNull RelativeLayout rlUsername, @NonNull ImageView select, @NonNull ImageView showPwd,
      @NonNull TextView signIn, @NonNull TextView signUp, @NonNull EditText username) {
    this.rootView = rootView;
    this.code = code;
    this.currentStatusText = currentStatusText;
    this.forgotPwd = forgotPwd;
    this.getCode = getCode;
    this.llPrivacy = llPrivacy;
    this.nextStatusText = nextStatusText;
    this.password = password;
    this.privacyTip = privacyTip;
    this.region = region;
    this.rlCode = rlCode;
    this.rlPassword = rlPassword;
    this.rlRegion = rlRegion;
    this.rlUsername = rlUsername;
    this.select = select;
    this.showPwd = showPwd;
    this.signIn = signIn;
    this.signUp = signUp;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching, so attachment
    // happens only in the branch below, and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before any lookup
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. The lookup order decides which id is
   * reported when several are missing: a layout lacking both code and username reports code,
   * because it is checked first.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.currentStatusText;
      TextView currentStatusText = rootView.findViewById(id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.forgotPwd;
      TextView forgotPwd = rootView.findViewById(id);
      if (forgotPwd == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.nextStatusText;
      TextView nextStatusText = rootView.findViewById(id);
      if (nextStatusText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacyTip;
      TextView privacyTip = rootView.findViewById(id);
      if (privacyTip == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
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

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.showPwd;
      ImageView showPwd = rootView.findViewById(id);
      if (showPwd == null) {
        break missingId;
      }

      id = R.id.signIn;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signUp;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root of the wrong type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, code, currentStatusText,
          forgotPwd, getCode, llPrivacy, nextStatusText, password, privacyTip, region, rlCode,
          rlPassword, rlRegion, rlUsername, select, showPwd, signIn, signUp, username);
    }
    // id names the first view that was not found. For example, a missing password field reports
    // com.lorralix.easypixels:id/password.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so every public field is non-null on
    // any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
