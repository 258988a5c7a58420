/*
 * Creates or wraps one layout and keeps nine views in final fields: the root, the title-bar
 * include, two LinearLayouts, four TextViews and the bottom-button include. bind looks up the
 * eight ids in the order of the fields and wraps both includes in their own bindings. It returns a
 * new instance only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first id not found. The inflate overloads only make the tree and pass it to bind.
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

/**
 * Binding for local_fragment_ems_init_set_lib: the standard page: country and standard rows, the module's clock with its sync button, and the bottom save button.
 */
public final class LocalFragmentEmsInitSetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout layoutCountry;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final LinearLayout layoutStandardCode;

    @NonNull
    public final TextView tvStandardCode;

    @NonNull
    public final TextView tvTime;

    /**
     * Bound as a TextView, not a Button; a view of an unrelated type under bnt_auto_time would
     * fail the cast in bind.
     */
    @NonNull
    public final TextView bntAutoTime;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalFragmentEmsInitSetLibBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout layoutCountry, @NonNull TextView tvCountry, @NonNull LinearLayout layoutStandardCode, @NonNull TextView tvStandardCode, @NonNull TextView tvTime, @NonNull TextView bntAutoTime, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.layoutCountry = layoutCountry;
        this.tvCountry = tvCountry;
        this.layoutStandardCode = layoutStandardCode;
        this.tvStandardCode = tvStandardCode;
        this.tvTime = tvTime;
        this.bntAutoTime = bntAutoTime;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsInitSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsInitSetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root, which bind casts to
        // LinearLayout; attaching, if asked, happens afterwards by hand.
        View root = inflater.inflate(R.layout.local_fragment_ems_init_set_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmsInitSetLibBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if tv_time is absent, the first five lookups pass, id is set to
        // R.id.tv_time, the check breaks, and the message names tv_time. Later ids are never
        // looked up.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.layout_country;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view of another type under that id throws ClassCastException here
            // rather than reaching the constructor.
            LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.layout_standard_code;
            LinearLayout layoutStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandardCode == null) {
                break missingId;
            }

            id = R.id.tv_standard_code;
            TextView tvStandardCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardCode == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.bnt_auto_time;
            TextView bntAutoTime = ViewBindings.findChildViewById(rootView, id);
            if (bntAutoTime == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt == null) {
                break missingId;
            }
            // Bound only after the seven lookups before it have passed, so a view missing inside
            // the bottom-button include surfaces last.
            LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

            return new LocalFragmentEmsInitSetLibBinding((LinearLayout) rootView, binding_layoutTitle, layoutCountry, tvCountry, layoutStandardCode, tvStandardCode, tvTime, bntAutoTime, binding_layoutBottomBnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
