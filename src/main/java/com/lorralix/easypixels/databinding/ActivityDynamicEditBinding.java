/*
 * Gives typed, final references to the views of the activity_dynamic_edit layout, so callers read
 * fields instead of looking views up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds every required view, turns the view with id head into a nested
 * ToolbarBinding, and only then calls the private constructor. It can also be called directly on a
 * root that is already inflated. Construction either fills every field or throws, so code holding
 * an instance needs no null checks on these fields.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorralix.easypixels.R;
import com.lorralix.easypixels.views.ColorPickerView;

/**
 * Every field is final and set once by the constructor, and only bind calls the constructor, so an
 * instance never changes after it is built.
 */
public final class ActivityDynamicEditBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so the layout's
   * top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allBlock;

  @NonNull
  public final ImageView anticlockwise;

  @NonNull
  public final TextView block;

  @NonNull
  public final ImageView clockwise;

  @NonNull
  public final ColorPickerView colorPick;

  @NonNull
  public final RecyclerView colorRcv;

  /**
   * Holds the nested binding built from the view with id head, not a view itself; the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding head;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final RecyclerView modeRcv;

  @NonNull
  public final TextView preview;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView saveScene;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final EditText sceneName;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that instances come only from bind, after each argument has been found in the tree.
   */
  private ActivityDynamicEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allBlock,
      @NonNull ImageView anticlockwise, @NonNull TextView block, @NonNull ImageView clockwise,
      @NonNull ColorPickerView colorPick, @NonNull RecyclerView colorRcv,
      @NonNull ToolbarBinding head, @NonNull RoundedImageView icon,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llSpeed, @NonNull RecyclerView modeRcv, @NonNull TextView preview,
      @NonNull RelativeLayout rlDirection, @NonNull RelativeLayout rlName,
      @NonNull TextView saveScene, @NonNull SeekBar sbSpeed, @NonNull EditText sceneName,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allBlock = allBlock;
    this.anticlockwise = anticlockwise;
    this.block = block;
    this.clockwise = clockwise;
    this.colorPick = colorPick;
    this.colorRcv = colorRcv;
    this.head = head;
    this.icon = icon;
    this.linearLayout3 = linearLayout3;
    this.llMode = llMode;
    this.llSpeed = llSpeed;
    this.modeRcv = modeRcv;
    this.preview = preview;
    this.rlDirection = rlDirection;
    this.rlName = rlName;
    this.saveScene = saveScene;
    this.sbSpeed = sbSpeed;
    this.sceneName = sceneName;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received; every other view field was found by searching this
    // view's subtree.
    return rootView;
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root, while the return value stays the inflated root rather than the parent; that lets bind
    // below receive the root.
    View root = inflater.inflate(R.layout.activity_dynamic_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in a fixed order, so only the first missing one is reported: with allBlock
    // present and anticlockwise absent, the message names anticlockwise even if later views are
    // also absent.
    missingId: {
      id = R.id.allBlock;
      // findViewById is generic, so a view with the right id but a different class fails on this
      // assignment with ClassCastException instead of being reported as missing.
      TextView allBlock = rootView.findViewById(id);
      if (allBlock == null) {
        break missingId;
      }

      id = R.id.anticlockwise;
      ImageView anticlockwise = rootView.findViewById(id);
      if (anticlockwise == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.clockwise;
      ImageView clockwise = rootView.findViewById(id);
      if (clockwise == null) {
        break missingId;
      }

      id = R.id.colorPick;
      ColorPickerView colorPick = rootView.findViewById(id);
      if (colorPick == null) {
        break missingId;
      }

      id = R.id.colorRcv;
      RecyclerView colorRcv = rootView.findViewById(id);
      if (colorRcv == null) {
        break missingId;
      }

      id = R.id.head;
      // Looked up as a plain View because only its subtree matters here; ToolbarBinding.bind does
      // the typed lookups inside it.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws leaves this method at once, before icon and the later
      // views are checked.
      ToolbarBinding headBinding = ToolbarBinding.bind(head);

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llMode;
      LinearLayout llMode = rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.modeRcv;
      RecyclerView modeRcv = rootView.findViewById(id);
      if (modeRcv == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rlDirection;
      RelativeLayout rlDirection = rootView.findViewById(id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.saveScene;
      TextView saveScene = rootView.findViewById(id);
      if (saveScene == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      SeekBar sbSpeed = rootView.findViewById(id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sceneName;
      EditText sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // id was found.
      return new ActivityDynamicEditBinding((ConstraintLayout) rootView, allBlock, anticlockwise,
          block, clockwise, colorPick, colorRcv, headBinding, icon, linearLayout3, llMode, llSpeed,
          modeRcv, preview, rlDirection, rlName, saveScene, sbSpeed, sceneName, scrollView);
    }
    // Reached only through a break, with id still holding the resource that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
