/*
 * Wraps the activity_hello layout in an object holding its root and three TextViews. inflate
 * creates the views and passes the root to bind, which checks the three ids in order and either
 * builds the instance or throws an exception naming the first absent id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityHelloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediumBoldTextView;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView start;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityHelloBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mediumBoldTextView, @NonNull TextView signOut, @NonNull TextView start) {
    this.rootView = rootView;
    this.mediumBoldTextView = mediumBoldTextView;
    this.signOut = signOut;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which contains the three text views.
    return rootView;
  }

  @NonNull
  public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind gets the new root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks stop at the first null; if signOut and start are both absent, only signOut is
    // named.
    missingId: {
      id = R.id.mediumBoldTextView;
      TextView mediumBoldTextView = rootView.findViewById(id);
      if (mediumBoldTextView == null) {
        break missingId;
      }

      id = R.id.signOut;
      TextView signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityHelloBinding((ConstraintLayout) rootView, mediumBoldTextView, signOut,
          start);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
