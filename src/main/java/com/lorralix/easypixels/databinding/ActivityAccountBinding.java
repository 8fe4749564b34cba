/*
 * Gives typed access to the five required children of the activity_account layout, with the head
 * view wrapped in a ToolbarBinding. inflate creates the tree and hands it to bind. bind looks up
 * each ID in turn and stops at the first one that is absent, throwing with that ID's resource
 * name. The private constructor runs only when all five views are found.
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

public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView email;

    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final RelativeLayout rlChangePwd;

    @NonNull
    public final RelativeLayout rlDeleteAccount;

    private ActivityAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView email,
            @NonNull ToolbarBinding head,
            @NonNull RelativeLayout relativeLayout6,
            @NonNull RelativeLayout rlChangePwd,
            @NonNull RelativeLayout rlDeleteAccount
    ) {
        this.rootView = rootView;
        this.email = email;
        this.head = head;
        this.relativeLayout6 = relativeLayout6;
        this.rlChangePwd = rlChangePwd;
        this.rlDeleteAccount = rlDeleteAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is passed only for layout parameters and attachToRoot stays false. If attaching
        // is asked for, it happens through addView, which needs parent to be non-null.
        final @NonNull View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order. If both email and head were absent, only email
            // would be reported, because the first failure breaks out at once.
            id = R.id.email;
            TextView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // Once the null check passes, the raw head view goes to ToolbarBinding.bind and only
            // its result is kept in the binding.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.relativeLayout6;
            RelativeLayout relativeLayout6 = rootView.findViewById(id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = R.id.rlChangePwd;
            RelativeLayout rlChangePwd = rootView.findViewById(id);
            if (rlChangePwd == null) {
                break missingId;
            }

            id = R.id.rlDeleteAccount;
            RelativeLayout rlDeleteAccount = rootView.findViewById(id);
            if (rlDeleteAccount == null) {
                break missingId;
            }

            // Binding succeeds only if the root is a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ActivityAccountBinding((ConstraintLayout) rootView, email, binding_head,
                    relativeLayout6, rlChangePwd, rlDeleteAccount);
        }
        // id still holds the last ID assigned before the break, so the message names exactly the
        // view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
