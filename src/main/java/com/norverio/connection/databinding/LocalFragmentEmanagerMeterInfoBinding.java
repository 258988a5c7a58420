/*
 * Creates or wraps one layout and keeps its title-bar include and the RecyclerView rv_info in
 * final fields. inflate hands the new root to bind, which finds layout_title and then rv_info,
 * wraps the title bar in its own binding and builds the instance. If either id is absent, it
 * throws a NullPointerException with that id's resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_emanager_meter_info: the title bar over the meter's header, totals and phase readings.
 */
public final class LocalFragmentEmanagerMeterInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * RecyclerView found under rv_info; this class does not set its adapter.
     */
    @NonNull
    public final RecyclerView rvInfo;

    private LocalFragmentEmanagerMeterInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvInfo) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvInfo = rvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerMeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case, so a null parent is fine unless attachToParent
        // is true, when addView is called on it.
        View root = inflater.inflate(R.layout.local_fragment_emanager_meter_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerMeterInfoBinding bind(@NonNull View rootView) {
        int id;
        // Example: with layout_title present and rv_info absent, id is R.id.rv_info at the break,
        // and the message ends with the resource name of rv_info.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.rv_info;
            RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvInfo == null) {
                break missingId;
            }

            return new LocalFragmentEmanagerMeterInfoBinding((LinearLayout) rootView, layoutTitle, rvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
