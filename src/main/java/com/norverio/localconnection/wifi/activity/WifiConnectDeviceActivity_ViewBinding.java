/*
 * Wires the views of WifiConnectDeviceActivity through ButterKnife. The constructor looks up each
 * required view under a root view, casts it into the matching activity field and, for five of
 * them, attaches a debouncing click listener that forwards to one of the activity's onBindNClick
 * handlers. The mapping is not in numeric order: ivAction1 calls onBind5Click, bntGotoWlan
 * onBind1Click, bntNext onBind2Click, tvClickMe onBind3Click and ivAction2 onBind4Click. The
 * activity's layout must be in place before construction. unbind must be called once, after which
 * the activity's view fields are null and the listeners are detached.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiConnectDeviceActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind nulls it and uses that null as its "already cleared" marker.
     */
    private WifiConnectDeviceActivity target;
    /**
     * The clickable views are also kept here, so unbind can detach their listeners after the
     * activity's fields have already been nulled.
     */
    private View ivAction1View;
    private View bntGotoWlanView;
    private View bntNextView;
    private View tvClickMeView;
    private View ivAction2View;

    /**
     * Searches the whole window from its decor view, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public WifiConnectDeviceActivity_ViewBinding(WifiConnectDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiConnectDeviceActivity_ViewBinding(final WifiConnectDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the hierarchy, and the description
        // string goes into that error message; castView then throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind5Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBind5Click(clicked);
            }
        });
        // Display-only views get no listener, so they are fetched and cast in one step and are not
        // kept in a field here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvConnectWifi = Utils.findRequiredViewAsType(source, R.id.tv_connect_wifi, "field 'tvConnectWifi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_goto_wlan, "field 'bntGotoWlan' and method 'onBind1Click'");
        target.bntGotoWlan = Utils.castView(view, R.id.bnt_goto_wlan, "field 'bntGotoWlan'", Button.class);
        bntGotoWlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBind1Click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_next, "field 'bntNext' and method 'onBind2Click'");
        target.bntNext = Utils.castView(view, R.id.bnt_next, "field 'bntNext'", Button.class);
        bntNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBind2Click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_me, "field 'tvClickMe' and method 'onBind3Click'");
        target.tvClickMe = Utils.castView(view, R.id.tv_click_me, "field 'tvClickMe'", TextView.class);
        tvClickMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBind3Click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind4Click'");
        target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        ivAction2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBind4Click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WifiConnectDeviceActivity target = this.target;
        // A second unbind fails fast here rather than nulling fields on an activity that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.tvConnectWifi = null;
        target.bntGotoWlan = null;
        target.bntNext = null;
        target.tvClickMe = null;
        target.ivAction2 = null;

        // Clearing each listener drops the anonymous listener's reference to the activity, so a
        // view that outlives this binding does not keep the activity reachable.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        bntGotoWlanView.setOnClickListener(null);
        bntGotoWlanView = null;
        bntNextView.setOnClickListener(null);
        bntNextView = null;
        tvClickMeView.setOnClickListener(null);
        tvClickMeView = null;
        ivAction2View.setOnClickListener(null);
        ivAction2View = null;
    }
}
