/*
 * Connects NetGridErrDataFragment to its layout by finding the list, the refresh layout and the
 * empty view by id and storing them in the fragment's fields; a missing id throws before the
 * fragment can use them. No click handlers are bound, so unbind only clears the fields and the
 * target, and a second unbind throws.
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

public class NetGridErrDataFragment_ViewBinding implements Unbinder {
    private NetGridErrDataFragment target;

    @UiThread
    public NetGridErrDataFragment_ViewBinding(NetGridErrDataFragment target, View source) {
        this.target = target;

        target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetGridErrDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventRecyclerview = null;
        target.swipeRefreshLayout = null;
        target.ll_no_data = null;
    }
}
