/*
 * Binds a LinearLayout row holding a title text, a device RecyclerView and a refresh text,
 * checking each by id before the binding exists. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. Once built, the binding exposes the three children as public final fields and the root
 * through getRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_add_device_item_lan: the devices on the eManager's LAN port, with a
 * button that adds the ones it found.
 */
public final class LocalLayoutAddDeviceItemLanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tvRefresh;

    private LocalLayoutAddDeviceItemLanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvDevice, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvDevice = rvDevice;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutAddDeviceItemLanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutAddDeviceItemLanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the next step so that root
        // is the inflated layout itself rather than the parent.
        View root = inflater.inflate(R.layout.local_layout_add_device_item_lan, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutAddDeviceItemLanBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run title, list, refresh. The first one that returns null jumps past the
        // constructor call, leaving id set to that view's id; a missing tv_refresh yields id
        // R.id.tv_refresh.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }
            // Only reached when none of the three lookups came back null. The root must be a
            // LinearLayout or the cast fails.
            return new LocalLayoutAddDeviceItemLanBinding((LinearLayout) rootView, tvTitle, rvDevice, tvRefresh);
        }
        // The numeric id is resolved to its resource name so the thrown message reads like
        // package:id/tv_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
