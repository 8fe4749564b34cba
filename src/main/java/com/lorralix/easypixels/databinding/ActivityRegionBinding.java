/*
 * Binds the activity_region layout: a LinearLayout llsearch, a SearchView, a RecyclerView, a title
 * TextView and a Toolbar, all held as final fields next to the ConstraintLayout root. inflate
 * creates the layout and passes the root to bind. bind resolves each ID in turn and throws a
 * NullPointerException naming the first view it cannot find. Unlike most bindings in this package,
 * the toolbar here is a plain androidx Toolbar view, not a nested binding.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityRegionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llsearch;

    @NonNull
    public final RecyclerView rcv;

    /**
     * search is the androidx.appcompat SearchView, not the framework one, so the layout must use
     * that class at this ID for the assignment in bind to succeed.
     */
    @NonNull
    public final SearchView search;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolBar;

    private ActivityRegionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llsearch, @NonNull RecyclerView rcv, @NonNull SearchView search,
            @NonNull TextView title, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.llsearch = llsearch;
        this.rcv = rcv;
        this.search = search;
        this.title = title;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment, when asked for, happens through addView, so bind
        // always sees the bare inflated root.
        View root = inflater.inflate(R.layout.activity_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegionBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup, control breaks out of this block with id still holding the failing
        // ID, so the exception message can name it.
        missingId: {
            id = R.id.llsearch;
            LinearLayout llsearch = rootView.findViewById(id);
            if (llsearch == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.search;
            SearchView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new ActivityRegionBinding((ConstraintLayout) rootView, llsearch, rcv, search,
                    title, toolBar);
        }
        // Example: "Missing required view with ID: com.lorralix.easypixels:id/search".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
