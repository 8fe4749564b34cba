/*
 * Holds typed references to the views of the activity_device layout, so callers reach them as
 * fields instead of looking each one up. Both inflate overloads build the layout and pass its root
 * to bind. bind finds each required child by id, wraps the head view in a ToolbarBinding, and
 * hands everything to the private constructor. An instance exists only when every lookup
 * succeeded, so all public fields are non-null. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomNavView;

    @NonNull
    public final ImageView devSwitch;

    @NonNull
    public final ImageView dynamic;

    @NonNull
    public final FrameLayout fragment;

    /**
     * This is a nested binding for the included toolbar rather than a View, so the toolbar's own
     * children are reached as fields of head.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final LinearLayout llOfflineView;

    @NonNull
    public final ImageView scene;

    @NonNull
    public final ImageView timer;

    private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomNavView, @NonNull ImageView devSwitch,
            @NonNull ImageView dynamic, @NonNull FrameLayout fragment,
            @NonNull ToolbarBinding head, @NonNull LinearLayout llOfflineView,
            @NonNull ImageView scene, @NonNull ImageView timer) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.devSwitch = devSwitch;
        this.dynamic = dynamic;
        this.fragment = fragment;
        this.head = head;
        this.llOfflineView = llOfflineView;
        this.scene = scene;
        this.timer = timer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes do not become layout params until a
        // container adds the view, as setContentView does.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand, so this returns the layout
        // root rather than the parent. Passing parent still lets the inflater build matching
        // layout params. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.bottom_nav_view;
            // id is assigned before every lookup, so after a break it still holds the id that
            // failed.
            LinearLayout bottomNavView = rootView.findViewById(id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.devSwitch;
            ImageView devSwitch = rootView.findViewById(id);
            if (devSwitch == null) {
                break missingId;
            }

            id = R.id.dynamic;
            ImageView dynamic = rootView.findViewById(id);
            if (dynamic == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.head;
            // head is fetched as a plain View and bound only after its null check, so
            // ToolbarBinding.bind never receives null.
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.llOfflineView;
            LinearLayout llOfflineView = rootView.findViewById(id);
            if (llOfflineView == null) {
                break missingId;
            }

            id = R.id.scene;
            ImageView scene = rootView.findViewById(id);
            if (scene == null) {
                break missingId;
            }

            id = R.id.timer;
            ImageView timer = rootView.findViewById(id);
            if (timer == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityDeviceBinding((ConstraintLayout) rootView, bottomNavView, devSwitch,
                    dynamic, fragment, binding_head, llOfflineView, scene, timer);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
