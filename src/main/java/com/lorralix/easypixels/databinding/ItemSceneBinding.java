/*
 * Binds the item_scene layout, exposing a rounded background image, an icon, a name label and a
 * selection image as final fields set once by the private constructor. Either inflate method
 * creates the tree and hands it to bind, and bind resolves the four children under the given root
 * in a fixed order. If any child is absent, no binding is created and a NullPointerException names
 * the missing id.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorralix.easypixels.R;

public final class ItemSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView sceneBg;

  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final ImageView sceneSelect;

  private ItemSceneBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView sceneBg,
      @NonNull ImageView sceneIcon, @NonNull TextView sceneName, @NonNull ImageView sceneSelect) {
    this.rootView = rootView;
    this.sceneBg = sceneBg;
    this.sceneIcon = sceneIcon;
    this.sceneName = sceneName;
    this.sceneSelect = sceneSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that parent only supplies layout params; addView runs only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the failing view. If sceneBg and
    // sceneIcon exist but sceneName does not, the message names sceneName and sceneSelect is never
    // searched.
    missingId: {
      id = R.id.sceneBg;
      RoundedImageView sceneBg = rootView.findViewById(id);
      if (sceneBg == null) {
        break missingId;
      }

      id = R.id.sceneIcon;
      ImageView sceneIcon = rootView.findViewById(id);
      if (sceneIcon == null) {
        break missingId;
      }

      id = R.id.sceneName;
      TextView sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.sceneSelect;
      ImageView sceneSelect = rootView.findViewById(id);
      if (sceneSelect == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-id message.
      return new ItemSceneBinding((ConstraintLayout) rootView, sceneBg, sceneIcon, sceneName,
          sceneSelect);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
