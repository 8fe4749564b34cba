/*
 * Binds the fragment_me layout. inflate creates the view tree and passes its root to bind, which
 * finds eleven child views by ID and stores them, together with the root, in final fields. bind
 * stops at the first ID it cannot find and throws a NullPointerException carrying that resource
 * name, so an instance exists only when every view was found. Children are searched from the given
 * root, but the root itself must be a ConstraintLayout for the final cast to succeed.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorralix.easypixels.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID, separate from the private root even though both share a
   * type.
   */
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlHomeManage;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView userAccount;

  /**
   * Must be the imported RoundedImageView in the layout; a plain ImageView under this ID fails the
   * typed assignment in bind.
   */
  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userNickName;

  /**
   * Called only from bind once all eleven views are known to be non-null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clUser,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlHomeManage,
      @NonNull RelativeLayout rlTemperature, @NonNull TextView signOut,
      @NonNull TextView temperatureUnit, @NonNull TextView userAccount,
      @NonNull RoundedImageView userIcon, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.imageView = imageView;
    this.rlAbout = rlAbout;
    this.rlAccount = rlAccount;
    this.rlHomeManage = rlHomeManage;
    this.rlTemperature = rlTemperature;
    this.signOut = signOut;
    this.temperatureUnit = temperatureUnit;
    this.userAccount = userAccount;
    this.userIcon = userIcon;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // If, say, rlHomeManage is missing, the first four lookups succeed, the break leaves id at
    // R.id.rlHomeManage, and the remaining six views are never searched.
    missingId: {
      id = R.id.clUser;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlHomeManage;
      RelativeLayout rlHomeManage = rootView.findViewById(id);
      if (rlHomeManage == null) {
        break missingId;
      }

      id = R.id.rlTemperature;
      RelativeLayout rlTemperature = rootView.findViewById(id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.signOut;
      TextView signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      TextView temperatureUnit = rootView.findViewById(id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userIcon;
      RoundedImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentMeBinding((ConstraintLayout) rootView, clUser, imageView, rlAbout,
          rlAccount, rlHomeManage, rlTemperature, signOut, temperatureUnit, userAccount, userIcon,
          userNickName);
    }
    // Resolves the ID left over from the break into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
