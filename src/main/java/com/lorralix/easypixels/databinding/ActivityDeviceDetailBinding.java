/*
 * Gives typed access to the ten required views of the activity_device_detail layout: text and
 * image views, three RelativeLayout rows and an included toolbar. inflate creates the layout from
 * R.layout.activity_device_detail and delegates to bind. bind looks up every child in a fixed
 * order inside a labeled block and stops at the first null. It then reports that id through a
 * NullPointerException, so a half-filled binding is never returned. The toolbar is exposed as its
 * own ToolbarBinding, whose children come from that class rather than from this one.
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

import com.lorralix.easypixels.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
    /**
     * The root is stored as a ConstraintLayout because bind casts the given view to that type.
     * getRoot hands it back without the caller needing a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final ImageView deviceIconNext;

    @NonNull
    public final TextView deviceLocation;

    @NonNull
    public final ImageView deviceLocationNext;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView deviceNameNext;

    /**
     * The included toolbar is held as a binding, not a view, so code reaches its inner views
     * through head.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final RelativeLayout rlDeviceIcon;

    @NonNull
    public final RelativeLayout rlDeviceLocation;

    @NonNull
    public final RelativeLayout rlDeviceName;

    private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deviceIcon, @NonNull ImageView deviceIconNext,
            @NonNull TextView deviceLocation, @NonNull ImageView deviceLocationNext,
            @NonNull TextView deviceName, @NonNull ImageView deviceNameNext,
            @NonNull ToolbarBinding head, @NonNull RelativeLayout rlDeviceIcon,
            @NonNull RelativeLayout rlDeviceLocation, @NonNull RelativeLayout rlDeviceName) {
        this.rootView = rootView;
        this.deviceIcon = deviceIcon;
        this.deviceIconNext = deviceIconNext;
        this.deviceLocation = deviceLocation;
        this.deviceLocationNext = deviceLocationNext;
        this.deviceName = deviceName;
        this.deviceNameNext = deviceNameNext;
        this.head = head;
        this.rlDeviceIcon = rlDeviceIcon;
        this.rlDeviceLocation = rlDeviceLocation;
        this.rlDeviceName = rlDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the form used when the layout becomes an activity's whole content view and no
        // parent is known yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is always the layout's own
        // root. Attaching is done separately through addView only when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // The lookups run in a fixed sequence, and id is updated first each time. If
            // deviceIcon and deviceName were both absent, the thrown message would name
            // deviceIcon, the earlier one.
            id = R.id.deviceIcon;
            ImageView deviceIcon = rootView.findViewById(id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = R.id.deviceIconNext;
            ImageView deviceIconNext = rootView.findViewById(id);
            if (deviceIconNext == null) {
                break missingId;
            }

            id = R.id.deviceLocation;
            TextView deviceLocation = rootView.findViewById(id);
            if (deviceLocation == null) {
                break missingId;
            }

            id = R.id.deviceLocationNext;
            ImageView deviceLocationNext = rootView.findViewById(id);
            if (deviceLocationNext == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.deviceNameNext;
            ImageView deviceNameNext = rootView.findViewById(id);
            if (deviceNameNext == null) {
                break missingId;
            }

            id = R.id.head;
            // The include is found as a generic View, because only its root is needed to build the
            // nested binding.
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // The toolbar is bound before the three RelativeLayout lookups. Anything
            // ToolbarBinding.bind throws therefore surfaces ahead of a missing row view.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.rlDeviceIcon;
            RelativeLayout rlDeviceIcon = rootView.findViewById(id);
            if (rlDeviceIcon == null) {
                break missingId;
            }

            id = R.id.rlDeviceLocation;
            RelativeLayout rlDeviceLocation = rootView.findViewById(id);
            if (rlDeviceLocation == null) {
                break missingId;
            }

            id = R.id.rlDeviceName;
            RelativeLayout rlDeviceName = rootView.findViewById(id);
            if (rlDeviceName == null) {
                break missingId;
            }

            // All ten children were found at this point. The cast requires the layout root to be a
            // ConstraintLayout and throws ClassCastException if it is not.
            return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, deviceIcon,
                    deviceIconNext, deviceLocation, deviceLocationNext, deviceName, deviceNameNext,
                    binding_head, rlDeviceIcon, rlDeviceLocation, rlDeviceName);
        }
        // Only a break reaches this line. The integer id is converted to its resource name so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
