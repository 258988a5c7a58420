/*
 * Wraps an already inflated view_ble_device_basic_info_lib tree in a ViewBinding that exposes its
 * root LinearLayout, an ImageView and two TextViews. bind is the only factory, so callers inflate
 * the tree elsewhere and pass its root in. bind looks up the three children in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Typed access to the views of view_ble_device_basic_info_lib: the device's connection type and SN
 * with its status icon.
 */
public final class ViewBleDeviceBasicInfoLibBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPowerStatus;

    @NonNull
    public final TextView tvConnectType;

    @NonNull
    public final TextView tvSnCode;

    private ViewBleDeviceBasicInfoLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPowerStatus,
            @NonNull TextView tvConnectType, @NonNull TextView tvSnCode) {
        this.rootView = rootView;
        this.ivPowerStatus = ivPowerStatus;
        this.tvConnectType = tvConnectType;
        this.tvSnCode = tvSnCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBleDeviceBasicInfoLibBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so when several views are absent the message names iv_power_status.
            id = R.id.iv_power_status;
            ImageView ivPowerStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerStatus == null) {
                break missingId;
            }
            id = R.id.tv_connect_type;
            TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectType == null) {
                break missingId;
            }
            id = R.id.tv_sn_code;
            TextView tvSnCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSnCode == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound view is not a LinearLayout. Passing
            // an outer LinearLayout that contains this layout would pass the lookups, but getRoot
            // would then return that outer view.
            return new ViewBleDeviceBasicInfoLibBinding((LinearLayout) rootView, ivPowerStatus, tvConnectType, tvSnCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
