/*
 * Binds the activity_add_device layout, whose only required child is the FragmentContainerView
 * with ID nav_host. Both inflate overloads end in bind. bind returns a binding when that view is
 * found and otherwise throws NullPointerException carrying the resource name of nav_host.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHost;

    private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. When attachToParent is true the root is added with addView,
        // so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is named navHost but the lookup uses the layout ID nav_host as written in
            // R.id.
            id = R.id.nav_host;
            FragmentContainerView navHost = rootView.findViewById(id);
            if (navHost == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; only a found nav_host
            // reaches this line.
            return new ActivityAddDeviceBinding((ConstraintLayout) rootView, navHost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
