/*
 * Holds typed references to the views of the activity_privacy layout: a nested toolbar binding for
 * headView and a WebView, under a ConstraintLayout root. Callers use inflate to build the layout,
 * or bind when a root view already exists, and both paths end in bind. bind looks up each required
 * child by ID and, on the first one absent, throws a NullPointerException naming it, so an
 * instance is only built once every view is found. The root must be a ConstraintLayout, since bind
 * casts it without a check.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding headView;

    @NonNull
    public final WebView webView;

    private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding headView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.headView = headView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater itself never attaches the
        // view; the explicit addView below does that, and parent must be non-null when
        // attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View headView;
            // id is reassigned before every lookup, so on a break it still holds the ID of the
            // view that was missing.
            id = R.id.headView;
            headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            ToolbarBinding binding_headView = ToolbarBinding.bind(headView);

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityPrivacyBinding((ConstraintLayout) rootView, binding_headView,
                    webView);
        }
        // Example: "Missing required view with ID: com.lorralix.easypixels:id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
