/*
 * Maps the activity_add_member layout onto eleven typed fields: two EditText inputs, two
 * TextViews, two ImageViews, four RelativeLayouts, and a ToolbarBinding built from the head view.
 * The inflate overloads create the view tree and delegate to bind. bind checks each required ID in
 * a fixed order and returns a binding only when none is missing. The first absent view stops
 * binding and is reported by resource name in a NullPointerException, so later IDs are not checked
 * in that call.
 */
package com.lorralix.easypixels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorralix.easypixels.R;

public final class ActivityAddMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding head;

    @NonNull
    public final TextView homeRole;

    @NonNull
    public final ImageView homeRoleNext;

    /**
     * Typed as RelativeLayout. The generic findViewById result is cast on assignment in bind, so a
     * view of another class under this ID fails with ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public final RelativeLayout linearLayout;

    @NonNull
    public final EditText memberAccount;

    @NonNull
    public final EditText memberName;

    @NonNull
    public final ImageView nameNext;

    @NonNull
    public final TextView region;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout rlHomeRole;

    @NonNull
    public final RelativeLayout rlRegion;

    private ActivityAddMemberBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding head,
            @NonNull TextView homeRole,
            @NonNull ImageView homeRoleNext,
            @NonNull RelativeLayout linearLayout,
            @NonNull EditText memberAccount,
            @NonNull EditText memberName,
            @NonNull ImageView nameNext,
            @NonNull TextView region,
            @NonNull RelativeLayout relativeLayout,
            @NonNull RelativeLayout rlHomeRole,
            @NonNull RelativeLayout rlRegion
    ) {
        this.rootView = rootView;
        this.head = head;
        this.homeRole = homeRole;
        this.homeRoleNext = homeRoleNext;
        this.linearLayout = linearLayout;
        this.memberAccount = memberAccount;
        this.memberName = memberName;
        this.nameNext = nameNext;
        this.region = region;
        this.relativeLayout = relativeLayout;
        this.rlHomeRole = rlHomeRole;
        this.rlRegion = rlRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by inflate itself. With attachToParent true the root is
        // added by addView, which needs a non-null parent.
        final @NonNull View root = inflater.inflate(R.layout.activity_add_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddMemberBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the error path can name it after a break.
        int id;
        missingId: {
            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            ToolbarBinding binding_head = ToolbarBinding.bind(head);

            id = R.id.homeRole;
            TextView homeRole = rootView.findViewById(id);
            if (homeRole == null) {
                break missingId;
            }

            // The ID home_role_next backs the field homeRoleNext; each lookup uses the R.id name
            // exactly as written.
            id = R.id.home_role_next;
            ImageView homeRoleNext = rootView.findViewById(id);
            if (homeRoleNext == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RelativeLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.memberAccount;
            // The assignment casts the found view to EditText. A view of another class with this
            // ID throws ClassCastException instead of breaking to the error path.
            EditText memberAccount = rootView.findViewById(id);
            if (memberAccount == null) {
                break missingId;
            }

            id = R.id.memberName;
            EditText memberName = rootView.findViewById(id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.nameNext;
            ImageView nameNext = rootView.findViewById(id);
            if (nameNext == null) {
                break missingId;
            }

            id = R.id.region;
            TextView region = rootView.findViewById(id);
            if (region == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rlHomeRole;
            RelativeLayout rlHomeRole = rootView.findViewById(id);
            if (rlHomeRole == null) {
                break missingId;
            }

            id = R.id.rlRegion;
            RelativeLayout rlRegion = rootView.findViewById(id);
            if (rlRegion == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type (four
            // RelativeLayouts, two EditTexts), so a swapped pair would still compile and bind the
            // wrong views.
            return new ActivityAddMemberBinding((ConstraintLayout) rootView, binding_head, homeRole,
                    homeRoleNext, linearLayout, memberAccount, memberName, nameNext, region,
                    relativeLayout, rlHomeRole, rlRegion);
        }
        // With id at the failed lookup, e.g. rlRegion missing after the ten earlier views were
        // found, the message carries the full resource name ending in id/rlRegion.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
