/*
 * Binds the item_scene_custom layout, which holds the same background, icon, name and selection
 * views as the plain scene item plus an edit image. inflate creates the tree and passes it to
 * bind. bind resolves all five children once, in a fixed order, and returns a binding whose final
 * fields never change. The first child that cannot be found stops binding and produces a
 * NullPointerException carrying that child's resource name.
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

public final class ItemSceneCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editScene;

  @NonNull
  public final RoundedImageView sceneBg;

  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final ImageView sceneSelect;

  private ItemSceneCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editScene, @NonNull RoundedImageView sceneBg,
      @NonNull ImageView sceneIcon, @NonNull TextView sceneName, @NonNull ImageView sceneSelect) {
    this.rootView = rootView;
    this.editScene = editScene;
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
  public static ItemSceneCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView gives the root parent-derived layout
   * params while leaving attachment under the caller's control. A null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static ItemSceneCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editScene first, then sceneBg, sceneIcon, sceneName and sceneSelect, and id
    // tracks the one being tried. If editScene is absent, the exception names it even when later
    // views are also missing, because the search stops at the first gap.
    missingId: {
      id = R.id.editScene;
      ImageView editScene = rootView.findViewById(id);
      if (editScene == null) {
        break missingId;
      }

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

      // All five children were found at this point. The cast to ConstraintLayout is the last
      // check, and it throws ClassCastException for any other root type.
      return new ItemSceneCustomBinding((ConstraintLayout) rootView, editScene, sceneBg, sceneIcon,
          sceneName, sceneSelect);
    }
    // The failing id from the labeled block is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
