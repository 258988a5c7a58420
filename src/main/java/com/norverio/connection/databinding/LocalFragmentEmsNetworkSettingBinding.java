/*
 * Creates or wraps one layout's views and keeps the title-bar include, the RecyclerView rv_content
 * and the Button bnt_next in final fields. Both inflate overloads end in bind, which checks
 * layout_title, rv_content and bnt_next in turn. It either builds the instance through the private
 * constructor or throws a NullPointerException carrying the resource name of the first id it could
 * not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_ems_network_setting: a title bar over a list of setting rows and the save button.
 */
public final class LocalFragmentEmsNetworkSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * Found under rv_content; this class only holds it.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final Button bntNext;

    private LocalFragmentEmsNetworkSettingBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent, @NonNull Button bntNext) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.bntNext = bntNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmsNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmsNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root; this inflate call never
        // adds the root to it.
        View root = inflater.inflate(R.layout.local_fragment_ems_network_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmsNetworkSettingBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout lacking bnt_next passes the first two checks and breaks with id equal
        // to R.id.bnt_next. The message then reads the prefix followed by that id's resource name.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Nested title-bar binding; its own missing views throw from this call.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LocalFragmentEmsNetworkSettingBinding((LinearLayout) rootView, binding_layoutTitle, rvContent, bntNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
