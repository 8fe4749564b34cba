/*
 * Binds the fragment_scene layout, exposing three TextViews, four LinearLayouts and a FrameLayout
 * under a ConstraintLayout root. inflate inflates the layout without letting the inflater attach
 * it, adds the root to parent only on request, and hands it to bind. bind finds the eight views in
 * field order and throws a NullPointerException naming the first absent ID. Every field is final
 * and is set once, by the private constructor.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView customize;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llQuiet;

  @NonNull
  public final TextView quiet;

  /**
   * A FrameLayout held like any other view; bind checks only that it exists, not what it contains.
   */
  @NonNull
  public final FrameLayout sceneFragment;

  /**
   * A LinearLayout rather than a toolbar widget, so the typed lookup in bind expects a
   * LinearLayout under this ID.
   */
  @NonNull
  public final LinearLayout toolBar;

  /**
   * Called only from bind, once all eight views have passed their null checks.
   */
  private FragmentSceneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView active,
      @NonNull TextView customize, @NonNull LinearLayout llActive, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llQuiet, @NonNull TextView quiet, @NonNull FrameLayout sceneFragment,
      @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.active = active;
    this.customize = customize;
    this.llActive = llActive;
    this.llCustom = llCustom;
    this.llQuiet = llQuiet;
    this.quiet = quiet;
    this.sceneFragment = sceneFragment;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the addView below does that instead,
    // so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // For example, if llQuiet is missing, active, customize, llActive and llCustom are found, the
    // break leaves id at R.id.llQuiet, and quiet, sceneFragment and toolBar are never searched.
    missingId: {
      id = R.id.active;
      TextView active = rootView.findViewById(id);
      if (active == null) {
        break missingId;
      }

      id = R.id.customize;
      TextView customize = rootView.findViewById(id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llCustom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.llQuiet;
      LinearLayout llQuiet = rootView.findViewById(id);
      if (llQuiet == null) {
        break missingId;
      }

      id = R.id.quiet;
      TextView quiet = rootView.findViewById(id);
      if (quiet == null) {
        break missingId;
      }

      id = R.id.sceneFragment;
      FrameLayout sceneFragment = rootView.findViewById(id);
      if (sceneFragment == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new FragmentSceneBinding((ConstraintLayout) rootView, active, customize, llActive,
          llCustom, llQuiet, quiet, sceneFragment, toolBar);
    }
    // Turns the leftover int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
