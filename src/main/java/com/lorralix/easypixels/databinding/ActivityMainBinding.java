/*
 * Binds R.layout.activity_main to typed fields for an ImageView, a BottomNavigationView, a
 * TextView, a FrameLayout and a plain View. inflate loads the layout and passes its root to bind.
 * bind finds each view by id in turn and builds the binding through the private constructor, or
 * throws naming the first missing id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorralix.easypixels.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * This field is looked up under R.id.bottom_nav_view, and myNavHostFragment under
   * R.id.my_nav_host_fragment, so renaming either id in the layout changes the constant used in
   * bind.
   */
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final TextView currentHome;

  @NonNull
  public final FrameLayout myNavHostFragment;

  @NonNull
  public final View view;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull BottomNavigationView bottomNavView, @NonNull TextView currentHome,
      @NonNull FrameLayout myNavHostFragment, @NonNull View view) {
    this.rootView = rootView;
    this.add = add;
    this.bottomNavView = bottomNavView;
    this.currentHome = currentHome;
    this.myNavHostFragment = myNavHostFragment;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.currentHome;
      TextView currentHome = rootView.findViewById(id);
      if (currentHome == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FrameLayout myNavHostFragment = rootView.findViewById(id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, add, bottomNavView, currentHome,
          myNavHostFragment, view);
    }
    // Turns the int id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
