/*
 * Wraps an inflated local_layout_policy_edit tree in a ViewBinding that holds its root
 * LinearLayout, three TextViews and one MyLimitEditText. Both inflate methods end in bind, which
 * looks up the four child views one by one. It builds the binding only when all four are found;
 * otherwise it throws, naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * Binding for local_layout_policy_edit: a value of a policy template: its name, the field, the unit and the range.
 */
public final class LocalLayoutPolicyEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final MyLimitEditText etContent;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvRange;

    private LocalLayoutPolicyEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull MyLimitEditText etContent, @NonNull TextView tvUnit, @NonNull TextView tvRange) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.etContent = etContent;
        this.tvUnit = tvUnit;
        this.tvRange = tvRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutPolicyEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root's layout_* attributes
        // yield no LayoutParams until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutPolicyEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so it gets LayoutParams for that
        // parent's type and addView attaches it exactly once. A true flag with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.local_layout_policy_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutPolicyEditBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.et_content;
            // findChildViewById casts its result to the declared type. A view under this id that
            // is not a MyLimitEditText therefore throws ClassCastException here, rather than being
            // reported as a missing id.
            MyLimitEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            return new LocalLayoutPolicyEditBinding((LinearLayout) rootView, tvTip, etContent, tvUnit, tvRange);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_unit yields a
        // message ending in id/tv_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
