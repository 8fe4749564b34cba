/*
 * Binds the activity_schedule layout to an addTimer TextView, a nested ToolbarBinding for head, an
 * llEmpty LinearLayout and the rcv RecyclerView, under a ConstraintLayout root. inflate builds the
 * layout and hands it to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first that is absent, so no instance is created with missing
 * views.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addTimer;

    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rcv;

    /**
     * Stores the views exactly as bind resolved them; the constructor itself performs no checks.
     */
    private ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addTimer, @NonNull ToolbarBinding head,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.addTimer = addTimer;
        this.head = head;
        this.llEmpty = llEmpty;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachment, if requested, is done by addView afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor call and leaves id set to the failing
        // lookup.
        missingId: {
            id = R.id.addTimer;
            TextView addTimer = rootView.findViewById(id);
            if (addTimer == null) {
                break missingId;
            }

            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // ToolbarBinding.bind is called on head before llEmpty and rcv are checked, so it runs
            // even when a later lookup fails.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.llEmpty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException.
            return new ActivityScheduleBinding((ConstraintLayout) rootView, addTimer, binding_head,
                    llEmpty, rcv);
        }
        // Example: "Missing required view with ID: com.lorralix.easypixels:id/llEmpty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
