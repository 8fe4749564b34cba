/*
 * Holds typed references to the views of the fragment_dynamic layout, so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a view that is already inflated. bind
 * looks up fifteen child views by ID and throws, naming the first one that is absent. Otherwise it
 * passes all of them, with the root, to the private constructor. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.lorralix.easypixels.R;
import com.lorralix.easypixels.views.ColorPickerView;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to ConstraintLayout, so a root of any other type fails with ClassCastException.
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

  /**
   * Typed as the app's own ColorPickerView, so the element under this ID must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPick;

  @NonNull
  public final RecyclerView colorRcv;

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
  public final TextView saveScene;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allBlock,
      @NonNull ImageView anticlockwise, @NonNull TextView block, @NonNull ImageView clockwise,
      @NonNull ColorPickerView colorPick, @NonNull RecyclerView colorRcv,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llSpeed, @NonNull RecyclerView modeRcv, @NonNull TextView preview,
      @NonNull RelativeLayout rlDirection, @NonNull TextView saveScene, @NonNull SeekBar sbSpeed,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allBlock = allBlock;
    this.anticlockwise = anticlockwise;
    this.block = block;
    this.clockwise = clockwise;
    this.colorPick = colorPick;
    this.colorRcv = colorRcv;
    this.linearLayout3 = linearLayout3;
    this.llMode = llMode;
    this.llSpeed = llSpeed;
    this.modeRcv = modeRcv;
    this.preview = preview;
    this.rlDirection = rlDirection;
    this.saveScene = saveScene;
    this.sbSpeed = sbSpeed;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters declared on the root
   * element are not resolved against any container.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to, so parent only
    // supplies layout parameters and the single addView below does the attaching. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the missing ID. For example, if sbSpeed is absent, the thirteen earlier lookups
    // succeed, id is R.id.sbSpeed at the break, and scrollView is never searched.
    missingId: {
      id = R.id.allBlock;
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, allBlock, anticlockwise, block,
          clockwise, colorPick, colorRcv, linearLayout3, llMode, llSpeed, modeRcv, preview,
          rlDirection, saveScene, sbSpeed, scrollView);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
