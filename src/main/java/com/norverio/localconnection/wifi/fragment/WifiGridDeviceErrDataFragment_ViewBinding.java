/*
 * Binds the three views of WifiGridDeviceErrDataFragment's layout (the event list, the
 * swipe-refresh container and the no-data placeholder) to its fields. Binding throws an exception
 * naming the field if an id is missing or the view has the wrong type, and unbind clears the
 * fields again.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridDeviceErrDataFragment_ViewBinding implements Unbinder {
    private WifiGridDeviceErrDataFragment target;

    public WifiGridDeviceErrDataFragment_ViewBinding(WifiGridDeviceErrDataFragment target, View source) {
        this.target = target;

        target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind can run only once: the nulled target makes a second call throw, and clearing the
        // three fields drops the fragment's references to its views.
        WifiGridDeviceErrDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.ll_no_data = null;
    }
}
