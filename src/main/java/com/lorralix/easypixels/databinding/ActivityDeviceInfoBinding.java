/*
 * Wraps the activity_device_info layout in an object whose fields point at its toolbar binding,
 * five text views and four RelativeLayout containers. inflate creates the view tree and bind fills
 * the fields by searching the tree once per id. Construction goes only through bind, which either
 * finds all ten views or throws a NullPointerException naming the first missing id. Because of
 * that, a returned binding never holds a null field. The root view is cast to ConstraintLayout, so
 * the layout must use that type at its top level.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The included toolbar comes first in bind's lookup order. A missing or broken toolbar is
     * therefore reported before any of the text fields are checked.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final TextView ip;

    @NonNull
    public final TextView mac;

    /**
     * These containers are bound and stored like the other views. bind requires all four to exist
     * even though nothing in this class reads them.
     */
    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final TextView signal;

    @NonNull
    public final TextView timezone;

    @NonNull
    public final TextView virtualId;

    private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding head, @NonNull TextView ip, @NonNull TextView mac,
            @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
            @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
            @NonNull TextView signal, @NonNull TextView timezone, @NonNull TextView virtualId) {
        this.rootView = rootView;
        this.head = head;
        this.ip = ip;
        this.mac = mac;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.signal = signal;
        this.timezone = timezone;
        this.virtualId = virtualId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the view unattached and without a parent. The caller decides where
        // it goes, typically through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root, which bind
        // needs. When a parent is given, its layout params are still applied. Adding to parent
        // afterwards requires that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // id always holds the id of the lookup in progress, so the code after the block can
            // name exactly which view was absent.
            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // ToolbarBinding.bind is given the include's root view and resolves the toolbar's own
            // children from it.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.ip;
            TextView ip = rootView.findViewById(id);
            if (ip == null) {
                break missingId;
            }

            id = R.id.mac;
            TextView mac = rootView.findViewById(id);
            if (mac == null) {
                break missingId;
            }

            // The four container lookups run in numeric name order. A layout lacking both
            // relativeLayout3 and relativeLayout5 is reported as missing relativeLayout3.
            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = rootView.findViewById(id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = rootView.findViewById(id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = rootView.findViewById(id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.relativeLayout5;
            RelativeLayout relativeLayout5 = rootView.findViewById(id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = R.id.signal;
            TextView signal = rootView.findViewById(id);
            if (signal == null) {
                break missingId;
            }

            id = R.id.timezone;
            TextView timezone = rootView.findViewById(id);
            if (timezone == null) {
                break missingId;
            }

            id = R.id.virtualId;
            TextView virtualId = rootView.findViewById(id);
            if (virtualId == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, binding_head, ip, mac,
                    relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, signal,
                    timezone, virtualId);
        }
        // This runs only after a break. getResourceName converts the stored int into a readable
        // package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
