/*
 * Finds the three views of the event list fragment by id, assigns them to its fields, and clears
 * those fields again in unbind. None of these views has a click binding. Because unbind nulls
 * target on its first call, a second call throws IllegalStateException.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreDeviceErrDataFragment_ViewBinding implements Unbinder {
    private BleStoreDeviceErrDataFragment target;

    public BleStoreDeviceErrDataFragment_ViewBinding(BleStoreDeviceErrDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has a different type.
        target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BleStoreDeviceErrDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind fails at the check above.
        this.target = null;

        target.eventRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.ll_no_data = null;
    }
}
