/*
 * Holds typed references to the views of the activity_schedule_set layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind, which looks up each required ID in a fixed order. An instance is built only
 * when every lookup succeeds. The first lookup that returns null ends the search, and bind throws
 * a NullPointerException naming that resource, so removing or renaming one of these IDs in the
 * layout fails at bind time instead of at first use. All fields are final and set once by the
 * private constructor, so bind is the only way to get an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorralix.easypixels.R;

public final class ActivityScheduleSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionNext;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final TextView deleteTimer;

  /**
   * Not a plain view: bind wraps the view found under R.id.head in a nested ToolbarBinding, so the
   * included layout's own views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final WheelView minWheel;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final TextView scheduleAction;

  /**
   * Private so that every instance comes through bind, which has already checked each argument
   * against null.
   */
  private ActivityScheduleSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionNext, @NonNull TextView countdownLabel,
      @NonNull TextView deleteTimer, @NonNull ToolbarBinding head,
      @NonNull WheelView hourWheel, @NonNull LinearLayout linearLayout2,
      @NonNull WheelView minWheel, @NonNull RecyclerView rcv, @NonNull RelativeLayout rlAction,
      @NonNull TextView scheduleAction) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.countdownLabel = countdownLabel;
    this.deleteTimer = deleteTimer;
    this.head = head;
    this.hourWheel = hourWheel;
    this.linearLayout2 = linearLayout2;
    this.minWheel = minWheel;
    this.rcv = rcv;
    this.rlAction = rlAction;
    this.scheduleAction = scheduleAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent still supplies layout params,
    // but attaching is done by addView below, so bind always gets the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_schedule_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleSetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.actionNext;
      ImageView actionNext = rootView.findViewById(id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.countdown_label;
      TextView countdownLabel = rootView.findViewById(id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.deleteTimer;
      TextView deleteTimer = rootView.findViewById(id);
      if (deleteTimer == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates out of this method before the
      // remaining IDs are checked.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.hourWheel;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.minWheel;
      WheelView minWheel = rootView.findViewById(id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = rootView.findViewById(id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.scheduleAction;
      TextView scheduleAction = rootView.findViewById(id);
      if (scheduleAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityScheduleSetBinding((ConstraintLayout) rootView, actionNext, countdownLabel,
          deleteTimer, binding_head, hourWheel, linearLayout2, minWheel, rcv, rlAction,
          scheduleAction);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. An ID
    // absent from the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
