/*
 * Binds the activity_create_home layout: a ToolbarBinding made from the homeHead view, the
 * homeName EditText and the RecyclerView rcv. Both inflate overloads produce the view tree and
 * call bind. bind checks the three IDs in that order and throws NullPointerException naming the
 * first one absent. Otherwise it returns a binding whose root is the layout's ConstraintLayout.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityCreateHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ToolbarBinding created from the view with ID homeHead, not the View itself.
     */
    @NonNull
    public final ToolbarBinding homeHead;

    @NonNull
    public final EditText homeName;

    @NonNull
    public final RecyclerView rcv;

    private ActivityCreateHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding homeHead, @NonNull EditText homeName,
            @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.homeHead = homeHead;
        this.homeName = homeName;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens through addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.homeHead;
            View homeHead = rootView.findViewById(id);
            if (homeHead == null) {
                break missingId;
            }
            // Runs only after homeHead was found; the raw view is handed to ToolbarBinding.bind
            // and only its result is stored.
            ToolbarBinding binding_homeHead = ToolbarBinding.bind(homeHead);

            id = R.id.homeName;
            EditText homeName = rootView.findViewById(id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            // Needs the root view to be a ConstraintLayout; any other root type fails this cast
            // with ClassCastException.
            return new ActivityCreateHomeBinding((ConstraintLayout) rootView, binding_homeHead,
                    homeName, rcv);
        }
        // id still holds the ID of the lookup that returned null, e.g. rcv, so the message names
        // exactly that view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
