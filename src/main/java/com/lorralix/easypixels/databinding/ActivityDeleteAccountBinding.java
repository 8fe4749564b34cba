/*
 * Binds the activity_delete_account layout to eleven typed fields: two nested ConstraintLayouts,
 * eight TextViews and a ToolbarBinding built from the head view. Inflation goes through the
 * inflate overloads, which pass the new tree to bind. bind looks up every required ID in a fixed
 * order and returns a binding only when all are present. On the first missing view it throws
 * NullPointerException with that view's resource name, so later IDs are not checked in that call.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clDelete and clTip are nested ConstraintLayouts inside the tree, separate from the private
     * rootView, which is the layout's own root.
     */
    @NonNull
    public final ConstraintLayout clDelete;

    @NonNull
    public final ConstraintLayout clTip;

    @NonNull
    public final TextView confirmDelete;

    @NonNull
    public final TextView confirmDeleteAccountMessage;

    @NonNull
    public final TextView continueDelete;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView deleteAccount;

    @NonNull
    public final TextView deleteTime;

    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private ActivityDeleteAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDelete,
            @NonNull ConstraintLayout clTip,
            @NonNull TextView confirmDelete,
            @NonNull TextView confirmDeleteAccountMessage,
            @NonNull TextView continueDelete,
            @NonNull TextView delete,
            @NonNull TextView deleteAccount,
            @NonNull TextView deleteTime,
            @NonNull ToolbarBinding head,
            @NonNull TextView textView,
            @NonNull TextView textView2
    ) {
        this.rootView = rootView;
        this.clDelete = clDelete;
        this.clTip = clTip;
        this.confirmDelete = confirmDelete;
        this.confirmDeleteAccountMessage = confirmDeleteAccountMessage;
        this.continueDelete = continueDelete;
        this.delete = delete;
        this.deleteAccount = deleteAccount;
        this.deleteTime = deleteTime;
        this.head = head;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and the root is added separately when attachToParent is true.
        // parent must then be non-null because addView is called on it.
        final @NonNull View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the one view that was not
        // found.
        int id;
        missingId: {
            id = R.id.clDelete;
            ConstraintLayout clDelete = rootView.findViewById(id);
            if (clDelete == null) {
                break missingId;
            }

            id = R.id.clTip;
            ConstraintLayout clTip = rootView.findViewById(id);
            if (clTip == null) {
                break missingId;
            }

            // Lookups use the R.id names as written, so confirm_delete and
            // confirm_delete_account_message back the fields confirmDelete and
            // confirmDeleteAccountMessage.
            id = R.id.confirm_delete;
            TextView confirmDelete = rootView.findViewById(id);
            if (confirmDelete == null) {
                break missingId;
            }

            id = R.id.confirm_delete_account_message;
            TextView confirmDeleteAccountMessage = rootView.findViewById(id);
            if (confirmDeleteAccountMessage == null) {
                break missingId;
            }

            id = R.id.continueDelete;
            TextView continueDelete = rootView.findViewById(id);
            if (continueDelete == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.deleteAccount;
            TextView deleteAccount = rootView.findViewById(id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.deleteTime;
            TextView deleteTime = rootView.findViewById(id);
            if (deleteTime == null) {
                break missingId;
            }

            // head is looked up ninth. If both clDelete and head were missing, only clDelete would
            // be reported, since it is checked first and the failure breaks out at once.
            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // The raw head view is passed to ToolbarBinding.bind, and only the returned binding is
            // kept.
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. Eight of the arguments are
            // TextViews, so swapping two of them would still compile but bind the wrong views.
            return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, clDelete, clTip,
                    confirmDelete, confirmDeleteAccountMessage, continueDelete, delete,
                    deleteAccount, deleteTime, binding_head, textView, textView2);
        }
        // Reached only through a break. The numeric id is turned into its full resource name, e.g.
        // one ending in id/textView2 when that is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
