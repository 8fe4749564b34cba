/*
 * Binds the activity_device_set layout: a nested ConstraintLayout, text and image views, an info
 * row and an included toolbar. Callers get them as non-null fields. inflate builds the tree from
 * R.layout.activity_device_set and passes the root to bind. bind resolves nine required children
 * in sequence and exits the labeled block at the first one it cannot find. It then throws a
 * NullPointerException that carries that view's resource name. Only a fully resolved set of views
 * reaches the private constructor.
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

public final class ActivityDeviceSetBinding implements ViewBinding {
    /**
     * This is the layout's outer root, returned by getRoot. clDetail is a separate
     * ConstraintLayout nested somewhere inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final TextView deleteDevice;

    @NonNull
    public final ImageView deviceEdit;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView deviceNameNext;

    @NonNull
    public final TextView devicePosition;

    /**
     * The toolbar include is exposed as a ToolbarBinding, so its child views are reached through
     * head rather than through this class.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final RelativeLayout rlDeviceInfo;

    private ActivityDeviceSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetail, @NonNull TextView deleteDevice,
            @NonNull ImageView deviceEdit, @NonNull ImageView deviceIcon,
            @NonNull TextView deviceName, @NonNull ImageView deviceNameNext,
            @NonNull TextView devicePosition, @NonNull ToolbarBinding head,
            @NonNull RelativeLayout rlDeviceInfo) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.deleteDevice = deleteDevice;
        this.deviceEdit = deviceEdit;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.deviceNameNext = deviceNameNext;
        this.devicePosition = devicePosition;
        this.head = head;
        this.rlDeviceInfo = rlDeviceInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout params unresolved until a container
        // such as the activity window adopts the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never handed to the inflater. That way the returned View is the
        // inflated root and can be passed straight to bind, and parent only supplies layout
        // params. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_device_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSetBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id pointing at the view that was
            // not found.
            id = R.id.clDetail;
            ConstraintLayout clDetail = rootView.findViewById(id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.deleteDevice;
            TextView deleteDevice = rootView.findViewById(id);
            if (deleteDevice == null) {
                break missingId;
            }

            id = R.id.deviceEdit;
            ImageView deviceEdit = rootView.findViewById(id);
            if (deviceEdit == null) {
                break missingId;
            }

            id = R.id.deviceIcon;
            ImageView deviceIcon = rootView.findViewById(id);
            if (deviceIcon == null) {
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

            id = R.id.devicePosition;
            TextView devicePosition = rootView.findViewById(id);
            if (devicePosition == null) {
                break missingId;
            }

            id = R.id.head;
            // Only the include's root is located here. ToolbarBinding.bind then takes care of the
            // toolbar's inner views.
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.rlDeviceInfo;
            RelativeLayout rlDeviceInfo = rootView.findViewById(id);
            if (rlDeviceInfo == null) {
                break missingId;
            }

            // All nine lookups succeeded at this point. The root itself must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityDeviceSetBinding((ConstraintLayout) rootView, clDetail, deleteDevice,
                    deviceEdit, deviceIcon, deviceName, deviceNameNext, devicePosition,
                    binding_head, rlDeviceInfo);
        }
        // This is reached solely by breaking out of the block. The numeric id is mapped back to
        // its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
