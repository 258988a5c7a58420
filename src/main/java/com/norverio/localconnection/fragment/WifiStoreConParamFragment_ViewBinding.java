/*
 * Connects WifiStoreConParamFragment to its inflated layout in Butter Knife style. The constructor
 * looks up each view by id in the source view and stores it in the fragment's field. For clickable
 * views it also attaches a debouncing listener that forwards to the matching onBind…Click method.
 * unbind undoes all of this, clearing every field and listener, and can only be called once.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Keeps the fragment and each clickable view so that unbind can later detach the listeners set
 * here; each view reference is the same object assigned to the matching fragment field.
 */
public class WifiStoreConParamFragment_ViewBinding implements Unbinder {
    private WifiStoreConParamFragment target;

    private View ivActionClick;

    private View tvActionClick;

    private View tvCountryClick;

    private View ivDownClick;

    private View tvStandardClick;

    private View ivDown2Click;

    private View autoTimeClick;

    private View batteryTypeClick;

    private View batteryCapacityClick;

    private View completeClick;

    @UiThread
    public WifiStoreConParamFragment_ViewBinding(WifiStoreConParamFragment target, View source) {
        // Stored before any lookup, so the listeners can reach the fragment.
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id, so a
        // renamed id fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivActionClick = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession across the
        // bound views, so a fast double tap on save starts one write chain instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvActionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step and are kept only on the
        // fragment.
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The country label and the first arrow icon go to different methods, onBind4Click and
        // onBind3Click, and both open the picker without a country check.
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        tvCountryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
        target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
        ivDownClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        // The standard label and the second arrow icon go to onBind9Click and onBind10Click, which
        // both require a country first.
        view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
        target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
        tvStandardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind9Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
        target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
        ivDown2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind10Click(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
        target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
        autoTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind8Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'tvBatteryType' and method 'onBind5Click'");
        target.tvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
        batteryTypeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind5Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity' and method 'onBind6Click'");
        target.tvBatteryCapacity = Utils.castView(view, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
        batteryCapacityClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind6Click(p0);
            }
        });
        target.llBatterySet = Utils.findRequiredViewAsType(source, R.id.ll_battery_set, "field 'llBatterySet'", LinearLayout.class);
        // Both the save text in the title bar and this complete button end up in saveData.
        view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
        target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
        completeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind7Click(p0);
            }
        });
        // onBind5Click anchors the battery popup by finding the layout_parent id through the
        // activity, not through the layoutParent field bound here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    }

    /**
     * Clears the target first, so a second call throws IllegalStateException. It then nulls every
     * fragment field bound above and removes each listener, so neither the fragment nor this
     * binding keeps the views reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        WifiStoreConParamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvCountry = null;
        target.ivDownIcon = null;
        target.tvStandardCode = null;
        target.ivDownIcon2 = null;
        target.tvTime = null;
        target.bntAutoTime = null;
        target.tvBatteryType = null;
        target.tvBatteryCapacity = null;
        target.llBatterySet = null;
        target.bntComplete = null;
        target.swipeRefreshLayout = null;
        target.layoutParent = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        ivActionClick.setOnClickListener(null);
        ivActionClick = null;
        tvActionClick.setOnClickListener(null);
        tvActionClick = null;
        tvCountryClick.setOnClickListener(null);
        tvCountryClick = null;
        ivDownClick.setOnClickListener(null);
        ivDownClick = null;
        tvStandardClick.setOnClickListener(null);
        tvStandardClick = null;
        ivDown2Click.setOnClickListener(null);
        ivDown2Click = null;
        autoTimeClick.setOnClickListener(null);
        autoTimeClick = null;
        batteryTypeClick.setOnClickListener(null);
        batteryTypeClick = null;
        batteryCapacityClick.setOnClickListener(null);
        batteryCapacityClick = null;
        completeClick.setOnClickListener(null);
        completeClick = null;
    }
}
