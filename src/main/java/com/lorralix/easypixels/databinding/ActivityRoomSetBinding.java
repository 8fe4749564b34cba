/*
 * Binds the activity_room_set layout to eight child references under a ConstraintLayout root: text
 * and image views, two RecyclerViews, a RelativeLayout and a nested ToolbarBinding for homeHead.
 * Callers obtain it through inflate, which builds the layout, optionally attaches it and calls
 * bind, or through bind on a root already in place. bind resolves every child before constructing
 * the object, so an instance never exists with a field missing. The first absent ID stops the
 * process with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

/**
 * Fields are public and final and set once in the private constructor, so an instance always
 * points at the views it was bound with; new instances come only from bind.
 */
public final class ActivityRoomSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deleteRoom;

    /**
     * homeHead is a ToolbarBinding rather than a View; ToolbarBinding.bind is applied to the
     * homeHead view when this binding is created.
     */
    @NonNull
    public final ToolbarBinding homeHead;

    @NonNull
    public final RecyclerView inRcv;

    @NonNull
    public final ImageView nameNext;

    @NonNull
    public final TextView outDevice;

    @NonNull
    public final RecyclerView outRcv;

    @NonNull
    public final RelativeLayout rlRoomName;

    @NonNull
    public final TextView roomName;

    private ActivityRoomSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deleteRoom, @NonNull ToolbarBinding homeHead,
            @NonNull RecyclerView inRcv, @NonNull ImageView nameNext, @NonNull TextView outDevice,
            @NonNull RecyclerView outRcv, @NonNull RelativeLayout rlRoomName,
            @NonNull TextView roomName) {
        this.rootView = rootView;
        this.deleteRoom = deleteRoom;
        this.homeHead = homeHead;
        this.inRcv = inRcv;
        this.nameNext = nameNext;
        this.outDevice = outDevice;
        this.outRcv = outRcv;
        this.rlRoomName = rlRoomName;
        this.roomName = roomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; attachToParent is honoured by the addView call
        // below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_room_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomSetBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up; lookups go in alphabetical order, deleteRoom first and
        // roomName last, so with several views absent only the earliest in that order is reported.
        int id;
        missingId: {
            id = R.id.deleteRoom;
            TextView deleteRoom = rootView.findViewById(id);
            if (deleteRoom == null) {
                break missingId;
            }

            id = R.id.homeHead;
            View homeHead = rootView.findViewById(id);
            if (homeHead == null) {
                break missingId;
            }
            ToolbarBinding binding_homeHead = ToolbarBinding.bind(homeHead);

            id = R.id.inRcv;
            RecyclerView inRcv = rootView.findViewById(id);
            if (inRcv == null) {
                break missingId;
            }

            id = R.id.nameNext;
            ImageView nameNext = rootView.findViewById(id);
            if (nameNext == null) {
                break missingId;
            }

            id = R.id.outDevice;
            TextView outDevice = rootView.findViewById(id);
            if (outDevice == null) {
                break missingId;
            }

            id = R.id.outRcv;
            RecyclerView outRcv = rootView.findViewById(id);
            if (outRcv == null) {
                break missingId;
            }

            id = R.id.rlRoomName;
            RelativeLayout rlRoomName = rootView.findViewById(id);
            if (rlRoomName == null) {
                break missingId;
            }

            id = R.id.roomName;
            TextView roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            return new ActivityRoomSetBinding((ConstraintLayout) rootView, deleteRoom,
                    binding_homeHead, inRcv, nameNext, outDevice, outRcv, rlRoomName, roomName);
        }
        // Only reached through a break; for example, a missing outRcv gives Missing required view
        // with ID: com.lorralix.easypixels:id/outRcv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
