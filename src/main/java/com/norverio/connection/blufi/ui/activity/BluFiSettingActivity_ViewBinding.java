/*
 * Binds the four views of BluFiSettingActivity to its fields by id, throwing if a required view is
 * missing, and routes back-button clicks through a debounced listener to onBind1Click. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.norverio.connection.blufi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BluFiSettingActivity_ViewBinding implements Unbinder {
    private BluFiSettingActivity target;

    private View ivBackView;

    /**
     * Uses the activity's decor view as the root for the view lookups.
     */
    public BluFiSettingActivity_ViewBinding(BluFiSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BluFiSettingActivity_ViewBinding(final BluFiSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
        ivBackView = view;
        // The debounced listener drops rapid repeat taps, so finish is not called several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BluFiSettingActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.recyclerViewList = null;
        target.swipeRefreshLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
