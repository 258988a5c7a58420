/*
 * Looks up the error-data fragment's list, refresh layout and empty-state view by id and stores
 * them in its fields. unbind nulls them again. No click listeners are set, so unbind only clears
 * those fields and throws if it is called a second time.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcDeviceErrDataFragment_ViewBinding implements Unbinder {
    private BleAcDeviceErrDataFragment target;

    @UiThread
    public BleAcDeviceErrDataFragment_ViewBinding(BleAcDeviceErrDataFragment target, View source) {
        this.target = target;

        target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated unbind fails at the check.
        BleAcDeviceErrDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.eventRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.ll_no_data = null;
    }
}
