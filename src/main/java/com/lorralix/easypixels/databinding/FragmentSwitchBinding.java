/*
 * Holds typed references to the twelve required views of the fragment_switch layout and its
 * ConstraintLayout root. The inflate overloads create the tree from R.layout.fragment_switch and
 * hand it to bind. bind checks each ID in declaration order and only then calls the private
 * constructor. If any view is missing, bind throws NullPointerException naming that ID instead of
 * returning a partly filled binding.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentSwitchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires the passed view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are never null on a constructed instance, because bind rejects the root
   * before construction if any is missing.
   */
  @NonNull
  public final RelativeLayout clCountdown;

  @NonNull
  public final RelativeLayout clSchedule;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final ImageView countdownNext;

  @NonNull
  public final TextView countdownSet;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView deviceOnOff;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final LinearLayout lltimer;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView scheduleLabel;

  @NonNull
  public final ImageView scheduleNext;

  /**
   * Private, so only bind can build an instance, after every view has been found.
   */
  private FragmentSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clCountdown, @NonNull RelativeLayout clSchedule,
      @NonNull TextView countdownLabel, @NonNull ImageView countdownNext,
      @NonNull TextView countdownSet, @NonNull ImageView deviceIcon, @NonNull ImageView deviceOnOff,
      @NonNull TextView deviceStatus, @NonNull LinearLayout lltimer,
      @NonNull RelativeLayout rlSwitch, @NonNull TextView scheduleLabel,
      @NonNull ImageView scheduleNext) {
    this.rootView = rootView;
    this.clCountdown = clCountdown;
    this.clSchedule = clSchedule;
    this.countdownLabel = countdownLabel;
    this.countdownNext = countdownNext;
    this.countdownSet = countdownSet;
    this.deviceIcon = deviceIcon;
    this.deviceOnOff = deviceOnOff;
    this.deviceStatus = deviceStatus;
    this.lltimer = lltimer;
    this.rlSwitch = rlSwitch;
    this.scheduleLabel = scheduleLabel;
    this.scheduleNext = scheduleNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a copy or a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the root's layout_* attributes then have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added afterwards with addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block knows which ID failed.
    int id;
    // Any break leaves this block and reaches the throw; only a run with all twelve lookups
    // succeeding returns.
    missingId: {
      id = R.id.clCountdown;
      RelativeLayout clCountdown = rootView.findViewById(id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      RelativeLayout clSchedule = rootView.findViewById(id);
      if (clSchedule == null) {
        break missingId;
      }

      // The resource ID is spelled countdown_label while the field is countdownLabel; renaming
      // either side means changing this lookup to match.
      id = R.id.countdown_label;
      TextView countdownLabel = rootView.findViewById(id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdownNext;
      ImageView countdownNext = rootView.findViewById(id);
      if (countdownNext == null) {
        break missingId;
      }

      id = R.id.countdownSet;
      TextView countdownSet = rootView.findViewById(id);
      if (countdownSet == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceOnOff;
      ImageView deviceOnOff = rootView.findViewById(id);
      if (deviceOnOff == null) {
        break missingId;
      }

      id = R.id.deviceStatus;
      TextView deviceStatus = rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.lltimer;
      LinearLayout lltimer = rootView.findViewById(id);
      if (lltimer == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      // As with countdown_label, the ID is schedule_label but the field is scheduleLabel.
      id = R.id.schedule_label;
      TextView scheduleLabel = rootView.findViewById(id);
      if (scheduleLabel == null) {
        break missingId;
      }

      id = R.id.scheduleNext;
      ImageView scheduleNext = rootView.findViewById(id);
      if (scheduleNext == null) {
        break missingId;
      }

      // The cast is the last check; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentSwitchBinding((ConstraintLayout) rootView, clCountdown, clSchedule,
          countdownLabel, countdownNext, countdownSet, deviceIcon, deviceOnOff, deviceStatus,
          lltimer, rlSwitch, scheduleLabel, scheduleNext);
    }
    // Example: if deviceIcon is missing, the five earlier lookups pass, id stays at
    // R.id.deviceIcon, and getResourceName turns it into a name such as
    // com.lorralix.easypixels:id/deviceIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
