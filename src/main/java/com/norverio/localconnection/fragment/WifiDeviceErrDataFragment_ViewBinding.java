/*
 * Binds the error-list fragment's recycler view, swipe layout and empty placeholder into its
 * fields, and clears them on unbind. None of these views gets a click listener, so teardown only
 * needs to null the fields.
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

public class WifiDeviceErrDataFragment_ViewBinding implements Unbinder {
    private WifiDeviceErrDataFragment target;

    @UiThread
    public WifiDeviceErrDataFragment_ViewBinding(WifiDeviceErrDataFragment target, View source) {
        this.target = target;

        target.eventRecyclerview = Utils.findRequiredViewAsType( source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType( source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType( source,R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        WifiDeviceErrDataFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be torn down
        // exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.ll_no_data = null;

    }
}
