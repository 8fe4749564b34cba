/*
 * Binds the length-setting screen's layout to typed view references, so callers use fields instead
 * of repeated lookups. Either inflate overload loads R.layout.activity_length_set and passes the
 * root to bind. bind looks up each required view by id in a fixed order, then either builds the
 * object or throws on the first view it cannot find. The constructor is private, so every instance
 * comes through bind, and every field is final and set once. The view under R.id.head is wrapped
 * in its own ToolbarBinding rather than kept as a raw view.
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

/**
 * Implements ViewBinding, whose one method is getRoot; each public view field is non-null for any
 * instance, because bind throws rather than construct with a missing view.
 */
public final class ActivityLengthSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBlock;

  @NonNull
  public final TextView block1;

  @NonNull
  public final TextView block2;

  @NonNull
  public final TextView block3;

  @NonNull
  public final TextView block4;

  @NonNull
  public final View blockDeliver1;

  @NonNull
  public final View blockDeliver2;

  @NonNull
  public final View blockDeliver3;

  @NonNull
  public final TextView blockLabel;

  @NonNull
  public final TextView blockLabel1;

  @NonNull
  public final TextView blockLabel2;

  @NonNull
  public final TextView blockLabel4;

  @NonNull
  public final ImageView blockNext1;

  @NonNull
  public final ImageView blockNext2;

  @NonNull
  public final ImageView blockNext3;

  @NonNull
  public final ImageView blockNext4;

  @NonNull
  public final TextView clear;

  /**
   * Holds the nested toolbar binding built by ToolbarBinding.bind from the view found under
   * R.id.head, so that view's children are reached through this object and not through a raw View.
   */
  @NonNull
  public final ToolbarBinding head;

  /**
   * bind requires this EditText, so a layout without R.id.length fails with the missing-view
   * exception instead of leaving the field null.
   */
  @NonNull
  public final EditText length;

  @NonNull
  public final View lengthTop;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final RelativeLayout rlBlock1;

  @NonNull
  public final RelativeLayout rlBlock2;

  @NonNull
  public final RelativeLayout rlBlock3;

  @NonNull
  public final RelativeLayout rlBlock4;

  @NonNull
  public final RelativeLayout rlLength;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them and relies on bind never passing null.
   */
  private ActivityLengthSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addBlock,
      @NonNull TextView block1, @NonNull TextView block2, @NonNull TextView block3,
      @NonNull TextView block4, @NonNull View blockDeliver1, @NonNull View blockDeliver2,
      @NonNull View blockDeliver3, @NonNull TextView blockLabel, @NonNull TextView blockLabel1,
      @NonNull TextView blockLabel2, @NonNull TextView blockLabel4, @NonNull ImageView blockNext1,
      @NonNull ImageView blockNext2, @NonNull ImageView blockNext3, @NonNull ImageView blockNext4,
      @NonNull TextView clear, @NonNull ToolbarBinding head, @NonNull EditText length,
      @NonNull View lengthTop, @NonNull LinearLayout llBlock, @NonNull RelativeLayout rlBlock1,
      @NonNull RelativeLayout rlBlock2, @NonNull RelativeLayout rlBlock3,
      @NonNull RelativeLayout rlBlock4, @NonNull RelativeLayout rlLength) {
    this.rootView = rootView;
    this.addBlock = addBlock;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.blockDeliver1 = blockDeliver1;
    this.blockDeliver2 = blockDeliver2;
    this.blockDeliver3 = blockDeliver3;
    this.blockLabel = blockLabel;
    this.blockLabel1 = blockLabel1;
    this.blockLabel2 = blockLabel2;
    this.blockLabel4 = blockLabel4;
    this.blockNext1 = blockNext1;
    this.blockNext2 = blockNext2;
    this.blockNext3 = blockNext3;
    this.blockNext4 = blockNext4;
    this.clear = clear;
    this.head = head;
    this.length = length;
    this.lengthTop = lengthTop;
    this.llBlock = llBlock;
    this.rlBlock1 = rlBlock1;
    this.rlBlock2 = rlBlock2;
    this.rlBlock3 = rlBlock3;
    this.rlBlock4 = rlBlock4;
    this.rlLength = rlLength;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout; the field views all live
   * inside this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout parameters from a parent and
   * the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityLengthSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLengthSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; a non-null parent still supplies layout
    // parameters for the root, and the value returned is the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_length_set, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; a null parent with true throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. findViewById searches rootView and its
   * descendants, and the first absent id in the order below decides the exception; for example, a
   * layout lacking both block2 and clear reports block2, which is checked first.
   */
  @NonNull
  public static ActivityLengthSetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addBlock;
      TextView addBlock = rootView.findViewById(id);
      if (addBlock == null) {
        break missingId;
      }

      id = R.id.block1;
      TextView block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      TextView block2 = rootView.findViewById(id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block3;
      TextView block3 = rootView.findViewById(id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block4;
      TextView block4 = rootView.findViewById(id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.blockDeliver1;
      View blockDeliver1 = rootView.findViewById(id);
      if (blockDeliver1 == null) {
        break missingId;
      }

      id = R.id.blockDeliver2;
      View blockDeliver2 = rootView.findViewById(id);
      if (blockDeliver2 == null) {
        break missingId;
      }

      id = R.id.blockDeliver3;
      View blockDeliver3 = rootView.findViewById(id);
      if (blockDeliver3 == null) {
        break missingId;
      }

      id = R.id.blockLabel;
      TextView blockLabel = rootView.findViewById(id);
      if (blockLabel == null) {
        break missingId;
      }

      id = R.id.blockLabel1;
      TextView blockLabel1 = rootView.findViewById(id);
      if (blockLabel1 == null) {
        break missingId;
      }

      id = R.id.blockLabel2;
      TextView blockLabel2 = rootView.findViewById(id);
      if (blockLabel2 == null) {
        break missingId;
      }

      id = R.id.blockLabel4;
      TextView blockLabel4 = rootView.findViewById(id);
      if (blockLabel4 == null) {
        break missingId;
      }

      id = R.id.blockNext1;
      ImageView blockNext1 = rootView.findViewById(id);
      if (blockNext1 == null) {
        break missingId;
      }

      id = R.id.blockNext2;
      ImageView blockNext2 = rootView.findViewById(id);
      if (blockNext2 == null) {
        break missingId;
      }

      id = R.id.blockNext3;
      ImageView blockNext3 = rootView.findViewById(id);
      if (blockNext3 == null) {
        break missingId;
      }

      id = R.id.blockNext4;
      ImageView blockNext4 = rootView.findViewById(id);
      if (blockNext4 == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Passes the toolbar's own lookups to ToolbarBinding.bind right after head is found; any
      // exception from that call leaves this method before the later ids are checked.
      ToolbarBinding binding_head = ToolbarBinding.bind(head);

      id = R.id.length;
      EditText length = rootView.findViewById(id);
      if (length == null) {
        break missingId;
      }

      id = R.id.lengthTop;
      View lengthTop = rootView.findViewById(id);
      if (lengthTop == null) {
        break missingId;
      }

      id = R.id.llBlock;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.rlBlock1;
      RelativeLayout rlBlock1 = rootView.findViewById(id);
      if (rlBlock1 == null) {
        break missingId;
      }

      id = R.id.rlBlock2;
      RelativeLayout rlBlock2 = rootView.findViewById(id);
      if (rlBlock2 == null) {
        break missingId;
      }

      id = R.id.rlBlock3;
      RelativeLayout rlBlock3 = rootView.findViewById(id);
      if (rlBlock3 == null) {
        break missingId;
      }

      id = R.id.rlBlock4;
      RelativeLayout rlBlock4 = rootView.findViewById(id);
      if (rlBlock4 == null) {
        break missingId;
      }

      id = R.id.rlLength;
      RelativeLayout rlLength = rootView.findViewById(id);
      if (rlLength == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a complete layout whose root is not
      // a ConstraintLayout fails here with ClassCastException rather than the missing-view
      // message. The arguments must follow the constructor's parameter order exactly, because many
      // of them share a type, such as the TextViews and RelativeLayouts, and a swap would still
      // compile.
      return new ActivityLengthSetBinding((ConstraintLayout) rootView, addBlock, block1, block2,
          block3, block4, blockDeliver1, blockDeliver2, blockDeliver3, blockLabel, blockLabel1,
          blockLabel2, blockLabel4, blockNext1, blockNext2, blockNext3, blockNext4, clear,
          binding_head, length, lengthTop, llBlock, rlBlock1, rlBlock2, rlBlock3, rlBlock4,
          rlLength);
    }
    // id still holds the view that was not found. Its resource name, such as
    // com.lorralix.easypixels:id/length, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null: a layout that lacks a required view fails
    // at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
