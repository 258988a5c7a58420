/*
 * Binds WifiListActivity's views through ButterKnife. The constructor finds and casts each
 * required view into the activity's fields and forwards debounced clicks on the back icon to
 * onBind5Click. unbind nulls the fields, removes that listener and throws if called a second time.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WifiListActivity_ViewBinding implements Unbinder {

    private WifiListActivity target;
    /**
     * The only view with a listener, kept so unbind can detach it.
     */
    private View ivAction1View;

    /**
     * The decor view is the search root, so the activity's content must already be set when this
     * runs.
     */
    public WifiListActivity_ViewBinding(WifiListActivity wifiListActivity) {
        this(wifiListActivity, wifiListActivity.getWindow().getDecorView());
    }

    public WifiListActivity_ViewBinding(final WifiListActivity wifiListActivity, View source) {
        this.target = wifiListActivity;

        View view;
        // Throws if iv_action_1 is missing, and castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind5Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // Rapid repeat taps are debounced, so onBind5Click, and with it finish(), runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                wifiListActivity.onBind5Click(clicked);
            }
        });
        // These views need no handlers and are bound by id and type in one step; a missing id or a
        // wrong type throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgWifiSacn = Utils.findRequiredViewAsType(source, R.id.img_wifi_sacn, "field 'imgWifiSacn'", ImageView.class);
        target.sfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sf_refreshLayout, "field 'sfRefreshLayout'", SmartRefreshLayout.class);
        target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'tvWifiStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiListActivity target = this.target;
        // A second call fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.imgWifiSacn = null;
        target.sfRefreshLayout = null;
        target.tvWifiStatus = null;

        // Removing the listener drops its reference to the activity.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
    }
}
