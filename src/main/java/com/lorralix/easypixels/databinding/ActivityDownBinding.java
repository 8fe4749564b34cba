/*
 * Exposes the activity_down layout's cancel and tip text views, a LinearLayout, two WheelView
 * pickers from the com.contrarywind library and an included toolbar as typed fields. inflate
 * builds the layout and passes its root to bind, the only path to the private constructor. bind
 * requires all six children and throws a NullPointerException naming the first missing id, so
 * every field is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorralix.easypixels.R;

public final class ActivityDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ToolbarBinding head;

    /**
     * This WheelView is found like any other view. Any setup of its items or listeners is left to
     * the code that uses this binding.
     */
    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final LinearLayout lltime;

    @NonNull
    public final WheelView minWheel;

    @NonNull
    public final TextView tip;

    private ActivityDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull ToolbarBinding head, @NonNull WheelView hourWheel,
            @NonNull LinearLayout lltime, @NonNull WheelView minWheel, @NonNull TextView tip) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.head = head;
        this.hourWheel = hourWheel;
        this.lltime = lltime;
        this.minWheel = minWheel;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root. Attaching, when requested,
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // id is refreshed before each of the six lookups, which lets the code after the block
            // report the exact view that failed.
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // The toolbar is bound as soon as its include is found, before the wheel and tip views
            // are checked.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.hourWheel;
            WheelView hourWheel = rootView.findViewById(id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.lltime;
            LinearLayout lltime = rootView.findViewById(id);
            if (lltime == null) {
                break missingId;
            }

            id = R.id.minWheel;
            WheelView minWheel = rootView.findViewById(id);
            if (minWheel == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            // Reached only once all six views were found. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new ActivityDownBinding((ConstraintLayout) rootView, cancel, binding_head,
                    hourWheel, lltime, minWheel, tip);
        }
        // getResourceName turns the failing int id into its package:id/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
