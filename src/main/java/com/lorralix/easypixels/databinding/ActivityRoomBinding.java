/*
 * Binds the activity_room layout to two nested bindings, an EmptyBinding for emptyView and a
 * ToolbarBinding for head, plus the rcv RecyclerView, all under a ConstraintLayout root. Callers
 * get an instance from inflate, which builds and optionally attaches the layout before calling
 * bind, or from bind on an existing root. bind resolves emptyView, head and rcv in that order and
 * throws a NullPointerException naming the first absent ID.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * emptyView is held as a nested EmptyBinding, so its contents are reached through that binding
     * rather than as one View.
     */
    @NonNull
    public final EmptyBinding emptyView;

    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final RecyclerView rcv;

    private ActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyBinding emptyView,
            @NonNull ToolbarBinding head, @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.head = head;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; when attachToParent is true, addView attaches it, which
        // fails on a null parent.
        View root = inflater.inflate(R.layout.activity_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View emptyView = rootView.findViewById(R.id.emptyView);
            if (emptyView == null) {
                id = R.id.emptyView;
                break missingId;
            }
            // Each nested binding is created as soon as its view is found, so EmptyBinding.bind
            // runs even if head or rcv turns out to be missing and bind then throws.
            EmptyBinding binding_emptyView = EmptyBinding.bind(emptyView);
            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            return new ActivityRoomBinding((ConstraintLayout) rootView, binding_emptyView,
                    binding_head, rcv);
        }
        // Reached only through a break, so id is the lookup that came back null, for example
        // "com.lorralix.easypixels:id/rcv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
