/*
 * Binds the views of the activity_about layout to typed fields, so callers don't have to look each
 * one up. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind finds each of the six
 * required children by ID and wraps the head view in a ToolbarBinding. It builds the object only
 * when every lookup succeeds, and otherwise throws an exception naming the first missing ID. All
 * fields are final, so one binding always refers to the same view tree.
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
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ToolbarBinding built from the view with ID head, not the raw View.
     */
    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final RelativeLayout rlUserAgree;

    @NonNull
    public final RelativeLayout rlUserPrivacy;

    @NonNull
    public final TextView version;

    private ActivityAboutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding head,
            @NonNull ImageView imageView2,
            @NonNull RelativeLayout relativeLayout6,
            @NonNull RelativeLayout rlUserAgree,
            @NonNull RelativeLayout rlUserPrivacy,
            @NonNull TextView version
    ) {
        this.rootView = rootView;
        this.head = head;
        this.imageView2 = imageView2;
        this.relativeLayout6 = relativeLayout6;
        this.rlUserAgree = rlUserAgree;
        this.rlUserPrivacy = rlUserPrivacy;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters and attaching is
        // done separately below. Passing attachToParent as true needs a non-null parent, because
        // addView is then called on it.
        final @NonNull View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block into the error path below; the only
        // normal exit is the return at the end of the block.
        missingId: {
            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout6;
            RelativeLayout relativeLayout6 = rootView.findViewById(id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = R.id.rlUserAgree;
            RelativeLayout rlUserAgree = rootView.findViewById(id);
            if (rlUserAgree == null) {
                break missingId;
            }

            id = R.id.rlUserPrivacy;
            RelativeLayout rlUserPrivacy = rootView.findViewById(id);
            if (rlUserPrivacy == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            // The cast needs the root of the bound tree to be a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, binding_head, imageView2,
                    relativeLayout6, rlUserAgree, rlUserPrivacy, version);
        }
        // Reached only after a break. It turns the failing numeric ID into its full resource name
        // for the message, so a missing rlUserAgree is reported by a name ending in
        // id/rlUserAgree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
