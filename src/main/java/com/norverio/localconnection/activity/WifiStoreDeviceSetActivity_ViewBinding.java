/*
 * Binds the fragment container FrameLayout of WifiStoreDeviceSetActivity to its fragmentBleSet
 * field and clears it on unbind. The one-argument constructor searches the activity window's decor
 * view. unbind nulls this object's target first, so a second call throws IllegalStateException.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreDeviceSetActivity_ViewBinding implements Unbinder {
    private WifiStoreDeviceSetActivity target;


    @UiThread
    public WifiStoreDeviceSetActivity_ViewBinding(WifiStoreDeviceSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiStoreDeviceSetActivity_ViewBinding(final WifiStoreDeviceSetActivity target, View source) {
        this.target = target;

        // This throws if the id is missing from the layout or the view is not a FrameLayout.
        target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiStoreDeviceSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragmentBleSet = null;

    }
}
