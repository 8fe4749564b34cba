/*
 * Binds the activity_quiet_edit layout to nineteen typed view references plus its ConstraintLayout
 * root, so callers reach views such as the two RecyclerViews, the ColorPickerView and the
 * sceneName EditText without repeated lookups. inflate builds the layout and hands the root to
 * bind, and bind can also be called directly on an existing root. bind checks the children one by
 * one in a fixed order. On the first absent ID it stops and throws a NullPointerException carrying
 * that ID's resource name, so a partly bound object is never returned.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instances are only created by bind, as the constructor is private; every public field is final
 * and set once, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityQuietEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * head is not a View but a nested ToolbarBinding built from the view with ID head, so the
     * toolbar is reached through that nested binding rather than as a plain view.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout llBlocks;

    @NonNull
    public final TextView preview;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlNoBlock;

    @NonNull
    public final TextView saveScene;

    @NonNull
    public final EditText sceneName;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView white;

    /**
     * Takes the already-resolved views in bind's lookup order; none is checked here, so the
     * non-null guarantee comes entirely from bind.
     */
    private ActivityQuietEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView allBlock, @NonNull TextView block, @NonNull RecyclerView blockRcv,
            @NonNull TextView color, @NonNull ColorPickerView colorPick,
            @NonNull RecyclerView colorRcv, @NonNull TextView copyBlock, @NonNull TextView goSet,
            @NonNull ToolbarBinding head, @NonNull RoundedImageView icon,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llBlocks,
            @NonNull TextView preview, @NonNull RelativeLayout rlName,
            @NonNull RelativeLayout rlNoBlock, @NonNull TextView saveScene,
            @NonNull EditText sceneName, @NonNull NestedScrollView scrollView,
            @NonNull TextView white) {
        this.rootView = rootView;
        this.allBlock = allBlock;
        this.block = block;
        this.blockRcv = blockRcv;
        this.color = color;
        this.colorPick = colorPick;
        this.colorRcv = colorRcv;
        this.copyBlock = copyBlock;
        this.goSet = goSet;
        this.head = head;
        this.icon = icon;
        this.linearLayout3 = linearLayout3;
        this.llBlocks = llBlocks;
        this.preview = preview;
        this.rlName = rlName;
        this.rlNoBlock = rlNoBlock;
        this.saveScene = saveScene;
        this.sceneName = sceneName;
        this.scrollView = scrollView;
        this.white = white;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuietEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached layout: with a null parent and false, the root gets no layout params
        // from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuietEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; when it is true the root is added with
        // addView afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_quiet_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuietEditBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress; the labelled block is left early with
        // break on the first null, so the code after it knows exactly which view was missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of their IDs, so if several views are absent, for
            // example allBlock and white, only the first in this order is named in the exception.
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
            // colorPick is assigned to the app's ColorPickerView type, so the layout must declare
            // that view class at this ID or the assignment fails with ClassCastException.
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

            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs as soon as head is found, so it is called even if a later
            // lookup such as icon then fails and the method throws.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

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

            id = R.id.rlName;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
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

            id = R.id.white;
            TextView white = rootView.findViewById(id);
            if (white == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check; a root of another type throws
            // ClassCastException here, after all nineteen lookups have passed.
            return new ActivityQuietEditBinding((ConstraintLayout) rootView, allBlock, block,
                    blockRcv, color, colorPick, colorRcv, copyBlock, goSet, binding_head, icon,
                    linearLayout3, llBlocks, preview, rlName, rlNoBlock, saveScene, sceneName,
                    scrollView, white);
        }
        // Reached only through a break, so id names the lookup that returned null, for example
        // "com.lorralix.easypixels:id/head".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
