/*
 * Creates the view tree of one layout, or wraps a tree that already exists, and keeps its
 * title-bar include and its RecyclerView in final fields. Both inflate overloads end in bind. bind
 * finds each required child by id in a fixed order and passes them to the private constructor. The
 * first child not found stops the lookup with a NullPointerException that names its id.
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
 * Binding for local_fragment_emanager_device_list: the title bar over the eManager's devices by kind.
 */
public final class LocalFragmentEmanagerDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Own binding for the included title bar, made from the view found under layout_title.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvDevice;

    private LocalFragmentEmanagerDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvDevice) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvDevice = rvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the call returns the layout's own root, which bind
        // casts. parent only lends layout params. When attachToParent is true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.local_fragment_emanager_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found,
        // and the lines after the block name it.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // A view missing inside the title bar throws from this nested bind before rv_device is
            // looked up.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            return new LocalFragmentEmanagerDeviceListBinding((LinearLayout) rootView, layoutTitle, rvDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
