/*
 * Holds typed references to the required views of the fragment_wifi layout, including a nested
 * ToolbarBinding for the included head view, under a ConstraintLayout root. The inflate overloads
 * create the tree from R.layout.fragment_wifi and call bind. bind finds each ID in order, binds
 * the head subtree through ToolbarBinding.bind, and constructs the holder only when every lookup
 * succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the head's own child views are reached through
   * this field.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ImageView pwdImg;

  @NonNull
  public final RelativeLayout rlssid;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final EditText ssid;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView wifiImg;

  /**
   * Private; only bind creates instances, after all views and the nested binding exist.
   */
  private FragmentWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding head,
      @NonNull TextView nextStep, @NonNull EditText pwd, @NonNull ImageView pwdImg,
      @NonNull RelativeLayout rlssid, @NonNull ImageView showImg, @NonNull EditText ssid,
      @NonNull TextView text, @NonNull ImageView wifiImg) {
    this.rootView = rootView;
    this.head = head;
    this.nextStep = nextStep;
    this.pwd = pwd;
    this.pwdImg = pwdImg;
    this.rlssid = rlssid;
    this.showImg = showImg;
    this.ssid = ssid;
    this.text = text;
    this.wifiImg = wifiImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    int id;
    // A break on any missing view falls to the throw below; only a complete pass returns.
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The found head view is handed to ToolbarBinding.bind; an exception from that call is not
      // caught here, so it leaves bind directly.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.nextStep;
      TextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdImg;
      ImageView pwdImg = rootView.findViewById(id);
      if (pwdImg == null) {
        break missingId;
      }

      id = R.id.rlssid;
      RelativeLayout rlssid = rootView.findViewById(id);
      if (rlssid == null) {
        break missingId;
      }

      id = R.id.showImg;
      ImageView showImg = rootView.findViewById(id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.ssid;
      EditText ssid = rootView.findViewById(id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wifiImg;
      ImageView wifiImg = rootView.findViewById(id);
      if (wifiImg == null) {
        break missingId;
      }

      // The cast runs last; a root that is not a ConstraintLayout fails with ClassCastException
      // after all lookups passed.
      return new FragmentWifiBinding((ConstraintLayout) rootView, binding_head, nextStep, pwd,
          pwdImg, rlssid, showImg, ssid, text, wifiImg);
    }
    // Example: if pwdImg is missing, id holds R.id.pwdImg and the message ends with a name such as
    // com.lorralix.easypixels:id/pwdImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
