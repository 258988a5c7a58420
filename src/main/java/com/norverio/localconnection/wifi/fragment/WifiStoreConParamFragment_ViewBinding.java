/*
 * Connects the fragment's fields and click handlers to the views of the inflated layout, and
 * undoes that wiring. The constructor looks up each required view by id and stores it in the
 * matching field of the target. For views with a handler, it also keeps the view and sets a
 * listener that calls the fragment's method. unbind nulls those fields, removes the listeners and
 * forgets the target, and it may run only once per binding.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreConParamFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving views and clicks; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private WifiStoreConParamFragment target;

    /**
     * Views that carry a click listener, kept so unbind can remove each listener; views without a
     * handler need no field here.
     */
    private View ivAction1Click;
    private View tvAction2Click;
    private View tvCountryClick;
    private View ivDownIconClick;
    private View tvStandardCodeClick;
    private View ivDownIcon2Click;
    private View bntAutoTimeClick;
    private View tvBatteryTypeClick;
    private View tvBatteryCapacityClick;
    private View bntCompleteClick;

    /**
     * Looks up every view in source; a missing id makes Utils.findRequiredView throw, with the
     * quoted field and method names in its message. Views with a handler are found, cast to the
     * field type, stored, then given a DebouncingOnClickListener, which drops a click that follows
     * another too quickly before calling the fragment.
     */
    public WifiStoreConParamFragment_ViewBinding(final WifiStoreConParamFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The country label calls onBind4Click and the first arrow icon calls onBind3Click; both
        // open the safety picker without further checks.
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        tvCountryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
        target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
        ivDownIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        // The standard label and second arrow call onBind9Click and onBind10Click, which require a
        // country before opening the picker.
        view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
        target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
        tvStandardCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind9Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
        target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
        ivDownIcon2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind10Click(v);
            }
        });
        // Views with no click handler are found and cast in one call and stored only in the
        // fragment.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
        target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
        bntAutoTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind8Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'tvBatteryType' and method 'onBind5Click'");
        target.tvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
        tvBatteryTypeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind5Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity' and method 'onBind6Click'");
        target.tvBatteryCapacity = Utils.castView(view, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
        tvBatteryCapacityClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind6Click(v);
            }
        });
        target.llBatterySet = Utils.findRequiredViewAsType(source, R.id.ll_battery_set, "field 'llBatterySet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
        target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
        bntCompleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind7Click(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    }

    /**
     * Releases the fragment's view references and removes the listeners, which hold a reference
     * back to the fragment.
     */
    @Override
    public void unbind() {
        WifiStoreConParamFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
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

        // Each listener is removed before the stored view is dropped, so a later click on a view
        // that is still alive reaches no handler.
        ivAction1Click.setOnClickListener(null);
        ivAction1Click = null;
        tvAction2Click.setOnClickListener(null);
        tvAction2Click = null;
        tvCountryClick.setOnClickListener(null);
        tvCountryClick = null;
        ivDownIconClick.setOnClickListener(null);
        ivDownIconClick = null;
        tvStandardCodeClick.setOnClickListener(null);
        tvStandardCodeClick = null;
        ivDownIcon2Click.setOnClickListener(null);
        ivDownIcon2Click = null;
        bntAutoTimeClick.setOnClickListener(null);
        bntAutoTimeClick = null;
        tvBatteryTypeClick.setOnClickListener(null);
        tvBatteryTypeClick = null;
        tvBatteryCapacityClick.setOnClickListener(null);
        tvBatteryCapacityClick = null;
        bntCompleteClick.setOnClickListener(null);
        bntCompleteClick = null;
    }
}
