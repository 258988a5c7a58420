/*
 * Inflates or wraps one layout and keeps three required children in final fields: the title-bar
 * include, a RecyclerView and the bottom-button include. The inflate overloads delegate to bind,
 * which checks layout_title, rv_device and layout_bottom_bnt in that order. It wraps each include
 * in its own binding as soon as it is found, and calls the private constructor only when all three
 * exist.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_emanager_edit_device: the eManager's RS485 devices, each opened to
 * edit, and a bottom bar that adds one.
 */
public final class LocalFragmentEmanagerEditDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    @NonNull
    public final RecyclerView rvDevice;
    /**
     * Binding of the bottom-button include, made from the view found under layout_bottom_bnt.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalFragmentEmanagerEditDeviceBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvDevice, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvDevice = rvDevice;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_fragment_emanager_edit_device, parent, false);
        if (attachToParent) {
            // The root is added by hand after inflation so that the inflater's return value is
            // always the layout root, never the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerEditDeviceBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id naming the missing view; only a
        // complete set of views reaches the return.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);
            // The root is cast to LinearLayout, so a root of another type fails here with
            // ClassCastException.
            return new LocalFragmentEmanagerEditDeviceBinding((LinearLayout) rootView, layoutTitle, rvDevice, layoutBottomBnt);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
