/*
 * Binds one layout's views to fields of a PlantDetailStoreFragment and releases them again. The
 * constructor looks up each view by its resource id in the given source view and writes it into a
 * field of the fragment. It attaches a debounced click listener to three of those views that
 * forwards to the fragment's onClick. unbind reverses both steps: it clears every field, then
 * detaches the three listeners, and it may run only once per binding. A typical order is to
 * construct the binding when the fragment's view exists, read or update the fields while it lives,
 * and call unbind before the view is discarded.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Holds the fragment for as long as the binding is active; the fragment reaches its views only
 * through the fields this class fills in.
 */
public class PlantDetailStoreFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind uses a null value here to
     * detect a second call and throws instead of clearing anything twice.
     */
    private PlantDetailStoreFragment target;

    /**
     * Keeps the three views that received click listeners, so that unbind can remove those
     * listeners; the fragment fields alone would not do, since unbind nulls them first.
     */
    private View view2131231378;
    private View view2131231724;
    private View view2131231734;

    /**
     * Must run on the UI thread with a source view whose hierarchy contains every id below; the
     * first missing id or wrong view type throws an IllegalStateException, and the fragment is
     * then left with only the fields assigned before that point.
     */
    @UiThread
    public PlantDetailStoreFragment_ViewBinding(final PlantDetailStoreFragment target, View source) {
        this.target = target;

        // Reused for each of the three clickable views: it holds the raw View so the same object
        // can be cast into a typed field, remembered for unbind, and given a listener.
        View view;
        // Each findRequiredViewAsType call fails with the quoted description in its message when
        // the id is absent or the view is not of the requested class. For example, a layout
        // without R.id.tv_date makes the error name field 'tvDate'.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Found untyped first because the view serves two purposes; the description names both the
        // field and the onClick method, so a missing id reports both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_plant_picture, "field 'iv_plant_picture' and method 'onClick'");
        target.iv_plant_picture = Utils.castView(view, R.id.iv_plant_picture, "field 'iv_plant_picture'", ImageView.class);
        // Saved before the listener is set, so unbind can detach exactly this instance later.
        view2131231378 = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a fast double tap calls onClick only once. The anonymous class captures the final
        // target parameter, so the fragment stays reachable from this view until unbind removes
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners call the same onClick method, so the fragment must tell them
                // apart by clickedView, for example by its id.
                target.onClick(clickedView);
            }
        });
        // The plain fields from here on get no listener and are only assigned, so unbind needs to
        // null them but has nothing else to detach.
        target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.ll_choice_inverter = Utils.findRequiredViewAsType(source, R.id.ll_choice_inverter, "field 'll_choice_inverter'", LinearLayout.class);
        target.ll_pv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'll_pv'", LinearLayout.class);
        target.fl_battery = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'fl_battery'", FrameLayout.class);
        target.ll_pv_gif = Utils.findRequiredViewAsType(source, R.id.ll_pv_gif, "field 'll_pv_gif'", LinearLayout.class);
        target.rl_battery = Utils.findRequiredViewAsType(source, R.id.rl_battery, "field 'rl_battery'", RelativeLayout.class);
        target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
        target.tl_grid_generation = Utils.findRequiredViewAsType(source, R.id.tl_grid_generation, "field 'tl_grid_generation'", TableLayout.class);
        target.tl_pv_generation = Utils.findRequiredViewAsType(source, R.id.tl_pv_generation, "field 'tl_pv_generation'", TableLayout.class);
        target.tl_grid_income = Utils.findRequiredViewAsType(source, R.id.tl_grid_income, "field 'tl_grid_income'", TableLayout.class);
        target.tl_pv_income = Utils.findRequiredViewAsType(source, R.id.tl_pv_income, "field 'tl_pv_income'", TableLayout.class);
        target.img_arrow_pv_start = Utils.findRequiredViewAsType(source, R.id.img_arrow_pv_start, "field 'img_arrow_pv_start'", ImageView.class);
        target.img_arrow_pv_end = Utils.findRequiredViewAsType(source, R.id.img_arrow_pv_end, "field 'img_arrow_pv_end'", ImageView.class);
        target.img_arrow_grid_start = Utils.findRequiredViewAsType(source, R.id.img_arrow_grid_start, "field 'img_arrow_grid_start'", ImageView.class);
        target.img_arrow_grid_end = Utils.findRequiredViewAsType(source, R.id.img_arrow_grid_end, "field 'img_arrow_grid_end'", ImageView.class);
        target.img_arrow_battery_start = Utils.findRequiredViewAsType(source, R.id.img_arrow_battery_start, "field 'img_arrow_battery_start'", ImageView.class);
        target.img_arrow_battery_end = Utils.findRequiredViewAsType(source, R.id.img_arrow_battery_end, "field 'img_arrow_battery_end'", ImageView.class);
        target.img_arrow_load_start = Utils.findRequiredViewAsType(source, R.id.img_arrow_load_start, "field 'img_arrow_load_start'", ImageView.class);
        target.img_arrow_load_end = Utils.findRequiredViewAsType(source, R.id.img_arrow_load_end, "field 'img_arrow_load_end'", ImageView.class);
        target.tv_generation = Utils.findRequiredViewAsType(source, R.id.tv_generation, "field 'tv_generation'", TextView.class);
        target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
        target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
        target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
        // Second clickable view; it follows the same find, cast, remember, listen sequence as the
        // picture view above.
        view = Utils.findRequiredView(source, R.id.tv_power_generation, "field 'tv_power_generation' and method 'onClick'");
        target.tv_power_generation = Utils.castView(view, R.id.tv_power_generation, "field 'tv_power_generation'", TextView.class);
        view2131231724 = view;
        // Forwards to the same onClick as the other two listeners; only the clickedView argument
        // differs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Third and last clickable view; unbind relies on view2131231734 being set here, because
        // it calls setOnClickListener on that field without a null check.
        view = Utils.findRequiredView(source, R.id.tv_pv_income, "field 'tv_pv_income' and method 'onClick'");
        target.tv_pv_income = Utils.castView(view, R.id.tv_pv_income, "field 'tv_pv_income'", TextView.class);
        view2131231734 = view;
        // Same debounced forwarding as the two listeners above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Period figures (day, month, year, total), first combined and then split by the kinds
        // named in the ids; each is a separate required view, so the layout must contain all of
        // them.
        target.tv_day_power = Utils.findRequiredViewAsType(source, R.id.tv_day_power, "field 'tv_day_power'", TextView.class);
        target.tv_month_power = Utils.findRequiredViewAsType(source, R.id.tv_month_power, "field 'tv_month_power'", TextView.class);
        target.tv_year_power = Utils.findRequiredViewAsType(source, R.id.tv_year_power, "field 'tv_year_power'", TextView.class);
        target.tv_total_power = Utils.findRequiredViewAsType(source, R.id.tv_total_power, "field 'tv_total_power'", TextView.class);
        target.tv_pv_day_power = Utils.findRequiredViewAsType(source, R.id.tv_pv_day_power, "field 'tv_pv_day_power'", TextView.class);
        target.tv_load_day_power = Utils.findRequiredViewAsType(source, R.id.tv_load_day_power, "field 'tv_load_day_power'", TextView.class);
        target.tv_sell_day_power = Utils.findRequiredViewAsType(source, R.id.tv_sell_day_power, "field 'tv_sell_day_power'", TextView.class);
        target.tv_buy_day_power = Utils.findRequiredViewAsType(source, R.id.tv_buy_day_power, "field 'tv_buy_day_power'", TextView.class);
        target.tv_pv_month_power = Utils.findRequiredViewAsType(source, R.id.tv_pv_month_power, "field 'tv_pv_month_power'", TextView.class);
        target.tv_load_month_power = Utils.findRequiredViewAsType(source, R.id.tv_load_month_power, "field 'tv_load_month_power'", TextView.class);
        target.tv_sell_month_power = Utils.findRequiredViewAsType(source, R.id.tv_sell_month_power, "field 'tv_sell_month_power'", TextView.class);
        target.tv_buy_month_power = Utils.findRequiredViewAsType(source, R.id.tv_buy_month_power, "field 'tv_buy_month_power'", TextView.class);
        target.tv_pv_year_power = Utils.findRequiredViewAsType(source, R.id.tv_pv_year_power, "field 'tv_pv_year_power'", TextView.class);
        target.tv_load_year_power = Utils.findRequiredViewAsType(source, R.id.tv_load_year_power, "field 'tv_load_year_power'", TextView.class);
        target.tv_sell_year_power = Utils.findRequiredViewAsType(source, R.id.tv_sell_year_power, "field 'tv_sell_year_power'", TextView.class);
        target.tv_buy_year_power = Utils.findRequiredViewAsType(source, R.id.tv_buy_year_power, "field 'tv_buy_year_power'", TextView.class);
        target.tv_pv_total_power = Utils.findRequiredViewAsType(source, R.id.tv_pv_total_power, "field 'tv_pv_total_power'", TextView.class);
        target.tv_load_total_power = Utils.findRequiredViewAsType(source, R.id.tv_load_total_power, "field 'tv_load_total_power'", TextView.class);
        target.tv_sell_total_power = Utils.findRequiredViewAsType(source, R.id.tv_sell_total_power, "field 'tv_sell_total_power'", TextView.class);
        target.tv_buy_total_power = Utils.findRequiredViewAsType(source, R.id.tv_buy_total_power, "field 'tv_buy_total_power'", TextView.class);
        // Income and environmental figures for the grid and PV groups; their ids mirror the table
        // layouts bound earlier in this constructor.
        target.tv_grid_day_income = Utils.findRequiredViewAsType(source, R.id.tv_grid_day_income, "field 'tv_grid_day_income'", TextView.class);
        target.tv_grid_total_income = Utils.findRequiredViewAsType(source, R.id.tv_grid_total_income, "field 'tv_grid_total_income'", TextView.class);
        target.tv_grid_total_trees = Utils.findRequiredViewAsType(source, R.id.tv_grid_total_trees, "field 'tv_grid_total_trees'", TextView.class);
        target.tv_grid_total_carbon = Utils.findRequiredViewAsType(source, R.id.tv_grid_total_carbon, "field 'tv_grid_total_carbon'", TextView.class);
        target.tv_pv_sell_income = Utils.findRequiredViewAsType(source, R.id.tv_pv_sell_income, "field 'tv_pv_sell_income'", TextView.class);
        target.tv_pv_peak_income = Utils.findRequiredViewAsType(source, R.id.tv_pv_peak_income, "field 'tv_pv_peak_income'", TextView.class);
        target.tv_pv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_pv_total_income, "field 'tv_pv_total_income'", TextView.class);
        target.tv_pv_total_trees = Utils.findRequiredViewAsType(source, R.id.tv_pv_total_trees, "field 'tv_pv_total_trees'", TextView.class);
        target.tv_pv_total_carbon = Utils.findRequiredViewAsType(source, R.id.tv_pv_total_carbon, "field 'tv_pv_total_carbon'", TextView.class);
        target.tv_sn_code = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tv_sn_code'", TextView.class);
        target.img_sheet_left = Utils.findRequiredViewAsType(source, R.id.img_sheet_left, "field 'img_sheet_left'", ImageView.class);
        target.tv_sheet_left = Utils.findRequiredViewAsType(source, R.id.tv_sheet_left, "field 'tv_sheet_left'", TextView.class);
        target.tv_inverter = Utils.findRequiredViewAsType(source, R.id.tv_inverter, "field 'tv_inverter'", TextView.class);
        // The AC group uses camelCase field names unlike most fields above; each description
        // string quotes the field name, not the id, so errors name tvAcGainIncome rather than
        // tv_ac_gain_income.
        target.tvAcGainIncome = Utils.findRequiredViewAsType(source, R.id.tv_ac_gain_income, "field 'tvAcGainIncome'", TextView.class);
        target.tvAcSysIncome = Utils.findRequiredViewAsType(source, R.id.tv_ac_sys_income, "field 'tvAcSysIncome'", TextView.class);
        target.tvAcOwnRate = Utils.findRequiredViewAsType(source, R.id.tv_ac_own_rate, "field 'tvAcOwnRate'", TextView.class);
        target.tvAcTotalGainIncome = Utils.findRequiredViewAsType(source, R.id.tv_ac_total_gain_income, "field 'tvAcTotalGainIncome'", TextView.class);
        target.tvAcTotalSysIncome = Utils.findRequiredViewAsType(source, R.id.tv_ac_total_sys_income, "field 'tvAcTotalSysIncome'", TextView.class);
        target.tvAcTotalOwnRate = Utils.findRequiredViewAsType(source, R.id.tv_ac_total_own_rate, "field 'tvAcTotalOwnRate'", TextView.class);
        target.tvAcTotalTrees = Utils.findRequiredViewAsType(source, R.id.tv_ac_total_trees, "field 'tvAcTotalTrees'", TextView.class);
        target.tvAcTotalEmissionsReduction = Utils.findRequiredViewAsType(source, R.id.tv_ac_total_emissions_reduction, "field 'tvAcTotalEmissionsReduction'", TextView.class);
        // Last lookup; if it succeeds, every field named in unbind has been assigned a non-null
        // view.
        target.tlAcIncome = Utils.findRequiredViewAsType(source, R.id.tl_ac_income, "field 'tlAcIncome'", TableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields are
        // still reachable through this local.
        PlantDetailStoreFragment target = this.target;
        // A second unbind call finds this.target already null and throws here, before touching any
        // field or listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are nulled, so an exception thrown later in this method
        // still leaves the binding marked as cleared.
        this.target = null;

        // Nulling each field drops the fragment's references to the old view hierarchy; code in
        // the fragment that reads one of these fields after unbind gets null and must check for
        // it.
        target.swipeRefreshLayout = null;
        target.iv_plant_picture = null;
        target.tvCapacity = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.ivStatus = null;
        target.ll_choice_inverter = null;
        target.ll_pv = null;
        target.fl_battery = null;
        target.ll_pv_gif = null;
        target.rl_battery = null;
        target.rl_load = null;
        target.tl_grid_generation = null;
        target.tl_pv_generation = null;
        target.tl_grid_income = null;
        target.tl_pv_income = null;
        target.img_arrow_pv_start = null;
        target.img_arrow_pv_end = null;
        target.img_arrow_grid_start = null;
        target.img_arrow_grid_end = null;
        target.img_arrow_battery_start = null;
        target.img_arrow_battery_end = null;
        target.img_arrow_load_start = null;
        target.img_arrow_load_end = null;
        target.tv_generation = null;
        target.tv_grid = null;
        target.tv_battery = null;
        target.tv_load = null;
        target.tv_power_generation = null;
        target.tv_pv_income = null;
        target.tv_day_power = null;
        target.tv_month_power = null;
        target.tv_year_power = null;
        target.tv_total_power = null;
        target.tv_pv_day_power = null;
        target.tv_load_day_power = null;
        target.tv_sell_day_power = null;
        target.tv_buy_day_power = null;
        target.tv_pv_month_power = null;
        target.tv_load_month_power = null;
        target.tv_sell_month_power = null;
        target.tv_buy_month_power = null;
        target.tv_pv_year_power = null;
        target.tv_load_year_power = null;
        target.tv_sell_year_power = null;
        target.tv_buy_year_power = null;
        target.tv_pv_total_power = null;
        target.tv_load_total_power = null;
        target.tv_sell_total_power = null;
        target.tv_buy_total_power = null;
        target.tv_grid_day_income = null;
        target.tv_grid_total_income = null;
        target.tv_grid_total_trees = null;
        target.tv_grid_total_carbon = null;
        target.tv_pv_sell_income = null;
        target.tv_pv_peak_income = null;
        target.tv_pv_total_income = null;
        target.tv_pv_total_trees = null;
        target.tv_pv_total_carbon = null;
        target.tv_sn_code = null;
        target.img_sheet_left = null;
        target.tv_sheet_left = null;
        target.tv_inverter = null;
        target.tvAcGainIncome = null;
        target.tvAcSysIncome = null;
        target.tvAcOwnRate = null;
        target.tvAcTotalGainIncome = null;
        target.tvAcTotalSysIncome = null;
        target.tvAcTotalOwnRate = null;
        target.tvAcTotalTrees = null;
        target.tvAcTotalEmissionsReduction = null;
        target.tlAcIncome = null;

        // Listeners are removed after the fields are cleared because these three views are still
        // held in this class's own fields; removing the listener breaks the link from the view
        // back to the captured fragment.
        view2131231378.setOnClickListener(null);
        // Nulled so this binding no longer keeps the view reachable once it has been detached.
        view2131231378 = null;
        // Same detach-then-forget step for the second clickable view.
        view2131231724.setOnClickListener(null);
        view2131231724 = null;
        // Same step for the third view; after this line the binding holds no references to views
        // or to the fragment.
        view2131231734.setOnClickListener(null);
        view2131231734 = null;
    }
}
