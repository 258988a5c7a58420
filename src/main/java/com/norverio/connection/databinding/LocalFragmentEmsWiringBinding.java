/*
 * Creates or wraps one layout and keeps the title-bar include, two RecyclerViews, a TextView and
 * the bottom-button include in final fields. bind checks layout_title, rv_type, tv_tip, rv_pic and
 * layout_bottom_bnt in that order and binds the two includes as nested bindings. It either calls
 * the private constructor or throws a NullPointerException naming the first id it could not find.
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
 * Binding for local_fragment_ems_wiring: the title bar, the meter points to choose, the tip and the schematic of the wiring chosen, the bottom buttons.
 */
public final class LocalFragmentEmsWiringBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * RecyclerView found under rv_type; rvPic below is a separate list found under rv_pic.
     */
    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalFragmentEmsWiringBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvType, @NonNull TextView tvTip, @NonNull RecyclerView rvPic, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvType = rvType;
        this.tvTip = tvTip;
        this.rvPic = rvPic;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsWiringBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsWiringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, so the value returned is the layout root that bind
        // casts. parent may be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.local_fragment_ems_wiring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmsWiringBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the throw with id still set to the view that was missing, for
        // example R.id.rv_pic when only that one is absent.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // Bound as soon as it is found, so a missing view inside the title bar is reported
            // before rv_type is checked.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.rv_type;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);

            // Every lookup has passed by here; the cast fails if the root is not a LinearLayout.
            return new LocalFragmentEmsWiringBinding((LinearLayout) rootView, layoutTitle, rvType, tvTip, rvPic, layoutBottomBnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
