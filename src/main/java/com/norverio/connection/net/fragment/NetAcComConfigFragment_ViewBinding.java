/*
 * Connects NetAcComConfigFragment to its inflated layout. The constructor looks up four views by
 * id and writes them into the fragment's fields. It also installs click listeners on the back icon
 * and the system configuration row that forward to onBind1Click and onBind4Click. unbind reverses
 * both steps and works once per binding.
 */
package com.norverio.connection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class NetAcComConfigFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private NetAcComConfigFragment target;

    /**
     * Kept only so unbind can remove the listener from the same view it was set on, after the
     * fragment's own fields are nulled.
     */
    private View ivBackView;
    private View layoutSysConfigView;

    public NetAcComConfigFragment_ViewBinding(final NetAcComConfigFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException carrying this description if source has no view with this
        // id, so a layout without the back icon fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap does not
        // reach onBind1Click twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound but given no listener, so taps on this row reach no handler in the fragment.
        target.layoutRs485Set = Utils.findRequiredViewAsType(source, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
        target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
        layoutSysConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NetAcComConfigFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind call hits the null check
        // above and throws.
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.layoutRs485Set = null;
        target.layoutSysConfig = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so the
        // views no longer keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutSysConfigView.setOnClickListener(null);
        layoutSysConfigView = null;
    }
}
