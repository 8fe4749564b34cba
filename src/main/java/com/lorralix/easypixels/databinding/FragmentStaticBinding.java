/*
 * Holds typed references to the fifteen required views of the fragment_static layout plus its
 * ConstraintLayout root, so callers read fields instead of searching the tree. Both inflate
 * overloads build the view tree from R.layout.fragment_static and end in bind. bind looks up every
 * required ID in a fixed order and only then calls the private constructor, so a returned instance
 * has every field set. All fields are final and assigned once.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;
import com.lorralix.easypixels.views.ColorPickerView;

public final class FragmentStaticBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the ID of the same name in bind, and none is null
   * once construction succeeds.
   */
  @NonNull
  public final TextView allBlock;

  @NonNull
  public final TextView block;

  @NonNull
  public final RecyclerView blockRcv;

  @NonNull
  public final TextView color;

  @NonNull
  public final ColorPickerView colorPick;

  @NonNull
  public final RecyclerView colorRcv;

  @NonNull
  public final TextView copyBlock;

  @NonNull
  public final TextView goSet;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llBlocks;

  @NonNull
  public final TextView preview;

  @NonNull
  public final RelativeLayout rlNoBlock;

  @NonNull
  public final TextView saveScene;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView white;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentStaticBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allBlock,
      @NonNull TextView block, @NonNull RecyclerView blockRcv, @NonNull TextView color,
      @NonNull ColorPickerView colorPick, @NonNull RecyclerView colorRcv,
      @NonNull TextView copyBlock, @NonNull TextView goSet, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llBlocks, @NonNull TextView preview,
      @NonNull RelativeLayout rlNoBlock, @NonNull TextView saveScene,
      @NonNull NestedScrollView scrollView, @NonNull TextView white) {
    this.rootView = rootView;
    this.allBlock = allBlock;
    this.block = block;
    this.blockRcv = blockRcv;
    this.color = color;
    this.colorPick = colorPick;
    this.colorRcv = colorRcv;
    this.copyBlock = copyBlock;
    this.goSet = goSet;
    this.linearLayout3 = linearLayout3;
    this.llBlocks = llBlocks;
    this.preview = preview;
    this.rlNoBlock = rlNoBlock;
    this.saveScene = saveScene;
    this.scrollView = scrollView;
    this.white = white;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are generated for it; attaching is forced off here
    // and done by the explicit addView. When attachToParent is true, parent must be non-null or
    // addView is called on null.
    View root = inflater.inflate(R.layout.fragment_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up at each step, so after a failed lookup it still names the
    // failing view for the message below.
    int id;
    // Labelled block: any break skips the return and falls through to the throw. Reaching the
    // return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.allBlock;
      TextView allBlock = rootView.findViewById(id);
      if (allBlock == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockRcv;
      RecyclerView blockRcv = rootView.findViewById(id);
      if (blockRcv == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = rootView.findViewById(id);
      if (color == null) {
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

      id = R.id.copyBlock;
      TextView copyBlock = rootView.findViewById(id);
      if (copyBlock == null) {
        break missingId;
      }

      id = R.id.goSet;
      TextView goSet = rootView.findViewById(id);
      if (goSet == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llBlocks;
      LinearLayout llBlocks = rootView.findViewById(id);
      if (llBlocks == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rlNoBlock;
      RelativeLayout rlNoBlock = rootView.findViewById(id);
      if (rlNoBlock == null) {
        break missingId;
      }

      id = R.id.saveScene;
      TextView saveScene = rootView.findViewById(id);
      if (saveScene == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.white;
      TextView white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentStaticBinding((ConstraintLayout) rootView, allBlock, block, blockRcv,
          color, colorPick, colorRcv, copyBlock, goSet, linearLayout3, llBlocks, preview, rlNoBlock,
          saveScene, scrollView, white);
    }
    // Example: if blockRcv is absent, the allBlock and block lookups pass, id stays at
    // R.id.blockRcv, and the message ends with its full name such as
    // com.lorralix.easypixels:id/blockRcv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
