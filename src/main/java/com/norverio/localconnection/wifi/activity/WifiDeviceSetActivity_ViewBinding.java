/*
 * Binds the container FrameLayout of WifiDeviceSetActivity through ButterKnife on construction and
 * nulls it again on unbind; a second unbind throws.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiDeviceSetActivity_ViewBinding implements Unbinder {

    private WifiDeviceSetActivity target;

    public WifiDeviceSetActivity_ViewBinding(WifiDeviceSetActivity target) {
        // The decor view is the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WifiDeviceSetActivity_ViewBinding(WifiDeviceSetActivity target, View source) {
        this.target = target;

        // Throws if fragment_ble_set is missing or is not a FrameLayout.
        target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WifiDeviceSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentBleSet = null;
    }
}
