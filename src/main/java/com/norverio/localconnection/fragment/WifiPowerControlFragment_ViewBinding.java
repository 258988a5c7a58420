/*
 * Connects a WifiPowerControlFragment to its inflated layout. The constructor looks up each
 * required view under the given root, casts it into the matching fragment field, and gives four of
 * those views debounced click listeners that forward to the fragment's handler methods; unbind
 * undoes all of it. The four clickable views are also held in this object, so their listeners can
 * still be detached after the fragment's fields are nulled. Construction is meant for the UI
 * thread, and unbind succeeds only once per instance.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiPowerControlFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private WifiPowerControlFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View ivAction1View;
    private View tvAction2View;
    private View et41View;
    private View et42View;

    @UiThread
    public WifiPowerControlFragment_ViewBinding(final WifiPowerControlFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the handler, so the exception raised when the
        // id is missing from source says which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a fast double tap reaches onBind1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The handler numbers do not follow the id numbers: et_4_1 forwards to onBind4Click, while
        // et_4_2 below forwards to onBind3Click.
        view = Utils.findRequiredView(source, R.id.et_4_1, "field 'et41' and method 'onBind4Click'");
        target.et41 = Utils.castView(view, R.id.et_4_1, "field 'et41'", EditText.class);
        et41View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });
        target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv41'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_4_2, "field 'et42' and method 'onBind3Click'");
        target.et42 = Utils.castView(view, R.id.et_4_2, "field 'et42'", TextView.class);
        et42View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        target.tv42 = Utils.findRequiredViewAsType(source, R.id.tv_4_2, "field 'tv42'", TextView.class);
        target.viewPowerControl = Utils.findRequiredViewAsType(source, R.id.view_power_control, "field 'viewPowerControl'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiPowerControlFragment target = this.target;
        // A second call throws instead of passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.et41 = null;
        target.tv41 = null;
        target.et42 = null;
        target.tv42 = null;
        target.viewPowerControl = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners releases the anonymous listeners, which hold the fragment through
        // the captured target.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvAction2View.setOnClickListener(null);
        tvAction2View = null;
        et41View.setOnClickListener(null);
        et41View = null;
        et42View.setOnClickListener(null);
        et42View = null;
    }
}
