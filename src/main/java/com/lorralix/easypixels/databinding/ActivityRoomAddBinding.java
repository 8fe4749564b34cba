/*
 * Binds the activity_room_add layout to a nested toolbar binding, homeHead, and the roomName
 * EditText, under a ConstraintLayout root. inflate creates the view tree and forwards the root to
 * bind, which finds both children and throws a NullPointerException naming the first missing ID.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityRoomAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding homeHead;

    @NonNull
    public final EditText roomName;

    private ActivityRoomAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding homeHead, @NonNull EditText roomName) {
        this.rootView = rootView;
        this.homeHead = homeHead;
        this.roomName = roomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView after inflation, never by the inflater, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_room_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here id is set only on the failing path for homeHead, while the roomName lookup sets
            // it beforehand; either way id names the missing view when the block is left.
            View homeHead = rootView.findViewById(R.id.homeHead);
            if (homeHead == null) {
                id = R.id.homeHead;
                break missingId;
            }
            ToolbarBinding binding_homeHead = ToolbarBinding.bind(homeHead);
            id = R.id.roomName;
            EditText roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            return new ActivityRoomAddBinding((ConstraintLayout) rootView, binding_homeHead,
                    roomName);
        }
        // Example: if roomName is absent, the message ends with the resource name of
        // R.id.roomName, such as com.lorralix.easypixels:id/roomName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
