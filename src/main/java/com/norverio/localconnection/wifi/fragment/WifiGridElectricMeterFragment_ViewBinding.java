/*
 * Connects the electric-meter fragment to its inflated layout. The constructor looks up each view
 * by resource id, casts it to the field's type and stores it on the fragment. For seven of those
 * views it also installs a click listener that forwards to a numbered onBindNClick method on the
 * fragment. Those seven views are kept here as well, so that unbind can detach their listeners.
 * The constructor needs a layout that contains every id. unbind may run once; it nulls each view
 * field the constructor set and cuts the link from the clickable views back to the fragment.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when the fragment's views
 * go away.
 */
public class WifiGridElectricMeterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and nulled by unbind, so a null value marks the
     * bindings as already cleared.
     */
    private WifiGridElectricMeterFragment target;

    /**
     * The clickable views are numbered after the click method they forward to, not after their
     * order in the layout: view3 is the scan icon and view2 is the bind button. They are kept only
     * so that unbind can remove their listeners.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    public WifiGridElectricMeterFragment_ViewBinding(WifiGridElectricMeterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from the layout, and
        // the description string appears only in that error message. castView then checks that the
        // view has the field's declared type.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        view1 = view;
        // Butter Knife's debouncing listener drops further clicks until its reset has been posted
        // to the main thread, so a fast double tap calls onBind1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that only need a field and no listener.
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);

        target.etDeviceSnNumber = Utils.findRequiredViewAsType(source, R.id.et_device_sn_number, "field 'etDeviceSnNumber'", EditText.class);

        // The scan icon is the second clickable view found, but it goes into view3 because it
        // forwards to onBind3Click.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onBind3Click'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });

        // The bind button goes into view2, matching onBind2Click.
        view = Utils.findRequiredView(source, R.id.bnt_bind, "field 'bntBind' and method 'onBind2Click'");
        target.bntBind = Utils.castView(view, R.id.bnt_bind, "field 'bntBind'", Button.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        target.llScanSn = Utils.findRequiredViewAsType(source, R.id.ll_scan_sn, "field 'llScanSn'", LinearLayout.class);
        target.tvSnName = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tvSnName'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onBind4Click'");
        target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });

        target.rlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'rlSn'", RelativeLayout.class);
        target.llMeterContent = Utils.findRequiredViewAsType(source, R.id.ll_meter_content, "field 'llMeterContent'", LinearLayout.class);
        // No listener is attached to this Switch here, so reacting to its changes is left to the
        // fragment itself.
        target.swithBackflowPrevention = Utils.findRequiredViewAsType(source, R.id.swith_backflow_prevention, "field 'swithBackflowPrevention'", Switch.class);

        view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onBind6Click'");
        target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind6Click(v);
            }
        });

        target.etExportLimitationNumber = Utils.findRequiredViewAsType(source, R.id.et_export_limitation_number, "field 'etExportLimitationNumber'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation' and method 'onBind5Click'");
        target.tvSaveExportLimitation = Utils.castView(view, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind5Click(v);
            }
        });

        target.tvDataOverage = Utils.findRequiredViewAsType(source, R.id.tv_data_overage, "field 'tvDataOverage'", TextView.class);
        target.llExportLimitationContent = Utils.findRequiredViewAsType(source, R.id.ll_export_limitation_content, "field 'llExportLimitationContent'", LinearLayout.class);
        // The view at this id must be a MyLimitEditText or a subclass of it, or castView throws
        // when binding.
        target.etPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_power_number, "field 'etPowerNumber'", MyLimitEditText.class);

        view = Utils.findRequiredView(source, R.id.tv_save_power, "field 'tvSavePower' and method 'onBind7Click'");
        target.tvSavePower = Utils.castView(view, R.id.tv_save_power, "field 'tvSavePower'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind7Click(v);
            }
        });

        target.llPowerContent = Utils.findRequiredViewAsType(source, R.id.ll_power_content, "field 'llPowerContent'", LinearLayout.class);
        target.llExpot = Utils.findRequiredViewAsType(source, R.id.ll_expot, "field 'llExpot'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llReverseContent = Utils.findRequiredViewAsType(source, R.id.ll_reverse_content, "field 'llReverseContent'", LinearLayout.class);
        target.tvPowerOverage = Utils.findRequiredViewAsType(source, R.id.tv_power_overage, "field 'tvPowerOverage'", TextView.class);
    }

    /**
     * Clears each binding made in the constructor.
     */
    @Override
    public void unbind() {
        WifiGridElectricMeterFragment target = this.target;
        // A second call finds target already null and throws, so a double unbind shows up as an
        // error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes the state read as cleared even while the fields
        // below are still being reset.
        this.target = null;

        target.ivAction1 = null;
        target.ivAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivAction3 = null;
        target.rightMenu = null;
        target.viewTitleBar = null;
        target.tvConnectStatus = null;
        target.etDeviceSnNumber = null;
        target.ivScan = null;
        target.bntBind = null;
        target.llScanSn = null;
        target.tvSnName = null;
        target.tvSn = null;
        target.tvUnbind = null;
        target.rlSn = null;
        target.llMeterContent = null;
        target.swithBackflowPrevention = null;
        target.tvMode = null;
        target.etExportLimitationNumber = null;
        target.tvSaveExportLimitation = null;
        target.tvDataOverage = null;
        target.llExportLimitationContent = null;
        target.etPowerNumber = null;
        target.tvSavePower = null;
        target.llPowerContent = null;
        target.llExpot = null;
        target.swipeRefreshLayout = null;
        target.llReverseContent = null;
        target.tvPowerOverage = null;

        // Each anonymous listener captures the fragment through the constructor's target
        // parameter. Clearing the listener removes that reference from the view, and nulling the
        // field drops the view from this object.
        view1.setOnClickListener(null);
        view1 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
