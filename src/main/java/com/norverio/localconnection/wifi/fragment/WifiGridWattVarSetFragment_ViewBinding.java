/*
 * Binds the views and click handlers of WifiGridWattVarSetFragment from an inflated layout and
 * undoes it later. The constructor looks up every required view by id, casts it to its field type,
 * and for the four clickable views stores the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind clears the fragment's view fields and those listeners, and may
 * be called only once.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridWattVarSetFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private WifiGridWattVarSetFragment target;

    /**
     * Kept so unbind can detach the listener after the fragment's own field has been nulled.
     */
    private View ivAction1View;
    private View tvVoltWattView;
    private View tvVoltWarView;
    private View bntSaveView;

    /**
     * source must already contain every listed id; findRequiredView throws when one is missing,
     * naming the field in the message.
     */
    public WifiGridWattVarSetFragment_ViewBinding(final WifiGridWattVarSetFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // Taps pass through DebouncingOnClickListener before reaching onViewClicked, so a quick
        // repeat tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step and are not kept here.
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_volt_watt, "field 'tvVoltWatt' and method 'onViewClicked'");
        target.tvVoltWatt = Utils.castView(view, R.id.tv_volt_watt, "field 'tvVoltWatt'", TextView.class);
        tvVoltWattView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volt_war, "field 'tvVoltWar' and method 'onViewClicked'");
        target.tvVoltWar = Utils.castView(view, R.id.tv_volt_war, "field 'tvVoltWar'", TextView.class);
        tvVoltWarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onViewClicked'");
        target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
        bntSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDrmRoot = Utils.findRequiredViewAsType(source, R.id.ll_drm_root, "field 'llDrmRoot'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        WifiGridWattVarSetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.ivAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivAction3 = null;
        target.rightMenu = null;
        target.viewTitleBar = null;
        target.tvVoltWatt = null;
        target.tvVoltWar = null;
        target.bntSave = null;
        target.llDrmRoot = null;
        target.swipeRefreshLayout = null;

        // Removing each listener drops the anonymous class's reference to the fragment, which
        // outlives the binding otherwise.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;

        tvVoltWattView.setOnClickListener(null);
        tvVoltWattView = null;

        tvVoltWarView.setOnClickListener(null);
        tvVoltWarView = null;

        bntSaveView.setOnClickListener(null);
        bntSaveView = null;
    }
}
