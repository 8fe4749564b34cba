/*
 * Holds typed references to the ten required views of the fragment_timer layout and its
 * ConstraintLayout root. The inflate overloads create the tree from R.layout.fragment_timer and
 * delegate to bind. bind finds each ID in a fixed order and constructs the binding only if all are
 * present; otherwise it throws naming the first missing ID. Several IDs are also used in
 * FragmentSwitchBinding, but here they are found under the fragment_timer root, so they refer to
 * different view objects.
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

public final class FragmentTimerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null once bind returns, since a missing view aborts before
   * construction.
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
  public final TextView lengthSettings;

  @NonNull
  public final LinearLayout lltimer;

  @NonNull
  public final RelativeLayout rlLength;

  @NonNull
  public final TextView scheduleLabel;

  @NonNull
  public final ImageView scheduleNext;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clCountdown, @NonNull RelativeLayout clSchedule,
      @NonNull TextView countdownLabel, @NonNull ImageView countdownNext,
      @NonNull TextView countdownSet, @NonNull TextView lengthSettings,
      @NonNull LinearLayout lltimer, @NonNull RelativeLayout rlLength,
      @NonNull TextView scheduleLabel, @NonNull ImageView scheduleNext) {
    this.rootView = rootView;
    this.clCountdown = clCountdown;
    this.clSchedule = clSchedule;
    this.countdownLabel = countdownLabel;
    this.countdownNext = countdownNext;
    this.countdownSet = countdownSet;
    this.lengthSettings = lengthSettings;
    this.lltimer = lltimer;
    this.rlLength = rlLength;
    this.scheduleLabel = scheduleLabel;
    this.scheduleNext = scheduleNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_* attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView rather than by inflate; a true attachToParent with a null
    // parent calls addView on null.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failing one is known after the block.
    int id;
    // A break on any failed lookup falls through to the throw; completing all ten reaches the
    // return.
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

      // The ID is length_settings while the field is lengthSettings; both must be kept in step.
      id = R.id.length_settings;
      TextView lengthSettings = rootView.findViewById(id);
      if (lengthSettings == null) {
        break missingId;
      }

      id = R.id.lltimer;
      LinearLayout lltimer = rootView.findViewById(id);
      if (lltimer == null) {
        break missingId;
      }

      id = R.id.rlLength;
      RelativeLayout rlLength = rootView.findViewById(id);
      if (rlLength == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast happens only after every view was found, so a wrong root type
      // fails with ClassCastException.
      return new FragmentTimerBinding((ConstraintLayout) rootView, clCountdown, clSchedule,
          countdownLabel, countdownNext, countdownSet, lengthSettings, lltimer, rlLength,
          scheduleLabel, scheduleNext);
    }
    // Example: if rlLength is absent, the seven earlier lookups pass, id holds R.id.rlLength, and
    // the message ends with a name such as com.lorralix.easypixels:id/rlLength.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
