/*
 * Inflates or wraps one layout and keeps eight views in final fields: the root, the title-bar
 * include, two LinearLayouts and two TextViews, a RecyclerView and the bottom-button include. bind
 * checks the seven ids in field order and wraps the two includes in their own bindings. It builds
 * the instance only when all are found; the first absent id ends the lookup with a
 * NullPointerException naming it. The inflate overloads just create the tree and pass its root on.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_ems_policy_setting: the title bar, the current policy row, the repeat row and its rows of templates, the bottom buttons.
 */
public final class LocalFragmentEmsPolicySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout layoutCurPolicy;

    @NonNull
    public final TextView tvCurPolicy;

    @NonNull
    public final LinearLayout layoutTimePolicy;

    @NonNull
    public final TextView tvTimePolicy;

    /**
     * RecyclerView under rv_time_policy; no adapter is set by this class.
     */
    @NonNull
    public final RecyclerView rvTimePolicy;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalFragmentEmsPolicySettingBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout layoutCurPolicy, @NonNull TextView tvCurPolicy, @NonNull LinearLayout layoutTimePolicy, @NonNull TextView tvTimePolicy, @NonNull RecyclerView rvTimePolicy, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.layoutCurPolicy = layoutCurPolicy;
        this.tvCurPolicy = tvCurPolicy;
        this.layoutTimePolicy = layoutTimePolicy;
        this.tvTimePolicy = tvTimePolicy;
        this.rvTimePolicy = rvTimePolicy;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsPolicySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach: the root comes back on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsPolicySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root. When attachToParent is true, the
        // root is added to parent below, so parent must not be null.
        View root = inflater.inflate(R.layout.local_fragment_ems_policy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmsPolicySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed check: each break skips the
        // return and lands on the throw below.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.layout_cur_policy;
            // Typed as LinearLayout, so a view of another type under layout_cur_policy fails the
            // cast on this assignment.
            LinearLayout layoutCurPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurPolicy == null) {
                break missingId;
            }

            id = R.id.tv_cur_policy;
            TextView tvCurPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPolicy == null) {
                break missingId;
            }

            id = R.id.layout_time_policy;
            LinearLayout layoutTimePolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimePolicy == null) {
                break missingId;
            }

            // Example: with tv_time_policy absent, four lookups pass, id becomes
            // R.id.tv_time_policy and the check breaks. rv_time_policy and layout_bottom_bnt are
            // never looked up.
            id = R.id.tv_time_policy;
            TextView tvTimePolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePolicy == null) {
                break missingId;
            }

            id = R.id.rv_time_policy;
            RecyclerView rvTimePolicy = ViewBindings.findChildViewById(rootView, id);
            if (rvTimePolicy == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);

            return new LocalFragmentEmsPolicySettingBinding((LinearLayout) rootView, layoutTitle, layoutCurPolicy, tvCurPolicy, layoutTimePolicy, tvTimePolicy, rvTimePolicy, layoutBottomBnt);
        }
        // The id is turned into its resource name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
