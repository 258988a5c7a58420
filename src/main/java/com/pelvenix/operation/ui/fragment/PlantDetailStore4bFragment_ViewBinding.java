/*
 * Wires a PlantDetailStore4bFragment to the views of its inflated layout and later releases them
 * again. The constructor looks up every required view under the given root and stores it in the
 * matching fragment field. It also attaches a debounced click listener to five of those views, and
 * each listener forwards the click to the fragment's single onClick method. Those five views are
 * also kept in this object's own fields so that unbind can detach their listeners. One binding
 * serves one inflated layout: create it after inflation and call unbind once when the views go
 * away, because a second unbind throws.
 */
package com.pelvenix.operation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Holds the fragment reference and the clickable views between binding and unbinding; a null
 * target marks the binding as already released.
 */
public class PlantDetailStore4bFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which nulls it and then uses that null
   * as its guard against a repeated call.
   */
  private PlantDetailStore4bFragment target;

  /**
   * This and the next four fields each keep one view that received a click listener, so unbind can
   * reach the same view and set its listener back to null without looking it up again.
   */
  private View view2131296931;

  private View view2131298451;

  private View view2131298433;

  private View view2131298445;

  private View view2131298456;

  /**
   * Must run on the main thread, as it reads and modifies views. Each lookup throws an
   * IllegalStateException naming the field in the quoted description if the id is absent under
   * source or the view has an unexpected type. A layout that lacks any listed id therefore fails
   * here, and the fields assigned before the failing one stay set on the target.
   */
  @UiThread
  public PlantDetailStore4bFragment_ViewBinding(final PlantDetailStore4bFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because the raw View is needed both for the
    // typed fragment field and for attaching and remembering the listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and onClick because this view is required for the field
    // and for the click binding alike. Splitting the lookup into findRequiredView and castView
    // keeps the uncast view available for the listener and the remembered field below.
    view = Utils.findRequiredView(source, R.id.iv_plant_picture, "field 'iv_plant_picture' and method 'onClick'");
    target.iv_plant_picture = Utils.castView(view, R.id.iv_plant_picture, "field 'iv_plant_picture'", ImageView.class);
    view2131296931 = view;
    // The debouncing listener calls doClick only while clicks are enabled. After one click it
    // blocks further debounced clicks until a reset posted to the main thread runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views land in this same onClick, so any per-view behaviour must come
        // from inspecting the passed view.
        target.onClick(p0);
      }
    });
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ll_pv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'll_pv'", LinearLayout.class);
    target.fl_battery = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'fl_battery'", FrameLayout.class);
    target.ll_pv_flow_chart = Utils.findRequiredViewAsType(source, R.id.ll_pv_flow_chart, "field 'll_pv_flow_chart'", LinearLayout.class);
    target.ll_pv_gif = Utils.findRequiredViewAsType(source, R.id.ll_pv_gif, "field 'll_pv_gif'", LinearLayout.class);
    target.rl_battery = Utils.findRequiredViewAsType(source, R.id.rl_battery, "field 'rl_battery'", RelativeLayout.class);
    target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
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
    target.img_sheet_left = Utils.findRequiredViewAsType(source, R.id.img_sheet_left, "field 'img_sheet_left'", ImageView.class);
    target.tv_sheet_left = Utils.findRequiredViewAsType(source, R.id.tv_sheet_left, "field 'tv_sheet_left'", TextView.class);
    target.tv_inverter = Utils.findRequiredViewAsType(source, R.id.tv_inverter, "field 'tv_inverter'", TextView.class);
    target.rl_store = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rl_store'", RelativeLayout.class);
    target.ll_grid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'll_grid'", LinearLayout.class);
    // The day, month, year and total tabs follow the same pattern as the picture: one remembered
    // view and one forwarding listener each. The line views bound after each tab carry no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pv_day, "field 'tv_pv_day' and method 'onClick'");
    target.tv_pv_day = Utils.castView(view, R.id.tv_pv_day, "field 'tv_pv_day'", TextView.class);
    view2131298433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    view = Utils.findRequiredView(source, R.id.tv_pv_month, "field 'tv_pv_month' and method 'onClick'");
    target.tv_pv_month = Utils.castView(view, R.id.tv_pv_month, "field 'tv_pv_month'", TextView.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    view = Utils.findRequiredView(source, R.id.tv_pv_year, "field 'tv_pv_year' and method 'onClick'");
    target.tv_pv_year = Utils.castView(view, R.id.tv_pv_year, "field 'tv_pv_year'", TextView.class);
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    view = Utils.findRequiredView(source, R.id.tv_pv_total, "field 'tv_pv_total' and method 'onClick'");
    target.tv_pv_total = Utils.castView(view, R.id.tv_pv_total, "field 'tv_pv_total'", TextView.class);
    // The total tab is stored in the field declared second, so declaration order does not match
    // binding order; unbind clears the five fields by name, not by position.
    view2131298451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_total = Utils.findRequiredView(source, R.id.line_total, "field 'line_total'");
    target.tv_pv_generation = Utils.findRequiredViewAsType(source, R.id.tv_pv_generation, "field 'tv_pv_generation'", TextView.class);
    target.tv_load_power = Utils.findRequiredViewAsType(source, R.id.tv_load_power, "field 'tv_load_power'", TextView.class);
    target.tv_buy_electricity = Utils.findRequiredViewAsType(source, R.id.tv_buy_electricity, "field 'tv_buy_electricity'", TextView.class);
    target.tv_sell_electricity = Utils.findRequiredViewAsType(source, R.id.tv_sell_electricity, "field 'tv_sell_electricity'", TextView.class);
    target.tv_pv_generation_day = Utils.findRequiredViewAsType(source, R.id.tv_pv_generation_day, "field 'tv_pv_generation_day'", TextView.class);
    target.tv_pv_generation_month = Utils.findRequiredViewAsType(source, R.id.tv_pv_generation_month, "field 'tv_pv_generation_month'", TextView.class);
    target.tv_pv_generation_year = Utils.findRequiredViewAsType(source, R.id.tv_pv_generation_year, "field 'tv_pv_generation_year'", TextView.class);
    target.tv_pv_generation_total = Utils.findRequiredViewAsType(source, R.id.tv_pv_generation_total, "field 'tv_pv_generation_total'", TextView.class);
    target.ll_grid_income = Utils.findRequiredViewAsType(source, R.id.ll_grid_income, "field 'll_grid_income'", LinearLayout.class);
    target.ll_store_income = Utils.findRequiredViewAsType(source, R.id.ll_store_income, "field 'll_store_income'", LinearLayout.class);
    target.ll_ac_coupling_income = Utils.findRequiredViewAsType(source, R.id.ll_ac_coupling_income, "field 'll_ac_coupling_income'", LinearLayout.class);
    target.tv_pv_income_day = Utils.findRequiredViewAsType(source, R.id.tv_pv_income_day, "field 'tv_pv_income_day'", TextView.class);
    target.tv_pv_income_month = Utils.findRequiredViewAsType(source, R.id.tv_pv_income_month, "field 'tv_pv_income_month'", TextView.class);
    target.tv_store_income_total = Utils.findRequiredViewAsType(source, R.id.tv_store_income_total, "field 'tv_store_income_total'", TextView.class);
    target.tv_store_income = Utils.findRequiredViewAsType(source, R.id.tv_store_income, "field 'tv_store_income'", TextView.class);
    target.tv_peakvalley_income = Utils.findRequiredViewAsType(source, R.id.tv_peakvalley_income, "field 'tv_peakvalley_income'", TextView.class);
    target.tv_system_income = Utils.findRequiredViewAsType(source, R.id.tv_system_income, "field 'tv_system_income'", TextView.class);
    target.tv_system_income_total = Utils.findRequiredViewAsType(source, R.id.tv_system_income_total, "field 'tv_system_income_total'", TextView.class);
    target.tv_ac_income = Utils.findRequiredViewAsType(source, R.id.tv_ac_income, "field 'tv_ac_income'", TextView.class);
    target.tv_ac_income_total = Utils.findRequiredViewAsType(source, R.id.tv_ac_income_total, "field 'tv_ac_income_total'", TextView.class);
    target.tv_self_generation = Utils.findRequiredViewAsType(source, R.id.tv_self_generation, "field 'tv_self_generation'", TextView.class);
    target.tv_self_generation_total = Utils.findRequiredViewAsType(source, R.id.tv_self_generation_total, "field 'tv_self_generation_total'", TextView.class);
    target.tv_tree_total = Utils.findRequiredViewAsType(source, R.id.tv_tree_total, "field 'tv_tree_total'", TextView.class);
    target.tv_reduction_carbon = Utils.findRequiredViewAsType(source, R.id.tv_reduction_carbon, "field 'tv_reduction_carbon'", TextView.class);
    target.tv_grid_income_day = Utils.findRequiredViewAsType(source, R.id.tv_grid_income_day, "field 'tv_grid_income_day'", TextView.class);
    target.tv_grid_income_total = Utils.findRequiredViewAsType(source, R.id.tv_grid_income_total, "field 'tv_grid_income_total'", TextView.class);
    target.tv_store_income_total_title = Utils.findRequiredViewAsType(source, R.id.tv_store_income_total_title, "field 'tv_store_income_total_title'", TextView.class);
    target.tv_store_income_title = Utils.findRequiredViewAsType(source, R.id.tv_store_income_title, "field 'tv_store_income_title'", TextView.class);
    target.tv_peakvalley_income_title = Utils.findRequiredViewAsType(source, R.id.tv_peakvalley_income_title, "field 'tv_peakvalley_income_title'", TextView.class);
    target.tv_system_income_title = Utils.findRequiredViewAsType(source, R.id.tv_system_income_title, "field 'tv_system_income_title'", TextView.class);
    target.tv_system_income_total_title = Utils.findRequiredViewAsType(source, R.id.tv_system_income_total_title, "field 'tv_system_income_total_title'", TextView.class);
    target.tv_ac_income_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_income_title, "field 'tv_ac_income_title'", TextView.class);
    target.tv_ac_income_total_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_income_total_title, "field 'tv_ac_income_total_title'", TextView.class);
    // The last lookup. Reaching the end of the constructor means every field and all five
    // remembered views are non-null, which unbind relies on when it calls setOnClickListener
    // without null checks.
    target.tv_plant_owner = Utils.findRequiredViewAsType(source, R.id.tv_plant_owner, "field 'tv_plant_owner'", TextView.class);
  }

  /**
   * Releases the views so the fragment no longer holds a layout that has been torn down.
   * Subclasses that override it must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the guard and the field clearing below work on one
    // value while the instance field is nulled straight away.
    PlantDetailStore4bFragment target = this.target;
    // A second call finds target already null and fails here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the field clearing means the guard is armed even if a later step throws.
    this.target = null;

    // Every view field assigned in the constructor is set back to null in turn, so views of a
    // destroyed layout are not kept reachable through the fragment. A field added to the
    // constructor needs a matching line here.
    target.swipeRefreshLayout = null;
    target.iv_plant_picture = null;
    target.tvCapacity = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivStatus = null;
    target.ll_pv = null;
    target.fl_battery = null;
    target.ll_pv_flow_chart = null;
    target.ll_pv_gif = null;
    target.rl_battery = null;
    target.rl_load = null;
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
    target.img_sheet_left = null;
    target.tv_sheet_left = null;
    target.tv_inverter = null;
    target.rl_store = null;
    target.ll_grid = null;
    target.tv_pv_day = null;
    target.line_day = null;
    target.tv_pv_month = null;
    target.line_month = null;
    target.tv_pv_year = null;
    target.line_year = null;
    target.tv_pv_total = null;
    target.line_total = null;
    target.tv_pv_generation = null;
    target.tv_load_power = null;
    target.tv_buy_electricity = null;
    target.tv_sell_electricity = null;
    target.tv_pv_generation_day = null;
    target.tv_pv_generation_month = null;
    target.tv_pv_generation_year = null;
    target.tv_pv_generation_total = null;
    target.ll_grid_income = null;
    target.ll_store_income = null;
    target.ll_ac_coupling_income = null;
    target.tv_pv_income_day = null;
    target.tv_pv_income_month = null;
    target.tv_store_income_total = null;
    target.tv_store_income = null;
    target.tv_peakvalley_income = null;
    target.tv_system_income = null;
    target.tv_system_income_total = null;
    target.tv_ac_income = null;
    target.tv_ac_income_total = null;
    target.tv_self_generation = null;
    target.tv_self_generation_total = null;
    target.tv_tree_total = null;
    target.tv_reduction_carbon = null;
    target.tv_grid_income_day = null;
    target.tv_grid_income_total = null;
    target.tv_store_income_total_title = null;
    target.tv_store_income_title = null;
    target.tv_peakvalley_income_title = null;
    target.tv_system_income_title = null;
    target.tv_system_income_total_title = null;
    target.tv_ac_income_title = null;
    target.tv_ac_income_total_title = null;
    target.tv_plant_owner = null;

    // Each anonymous listener captured the fragment, so removing it from the view also drops that
    // reference. The view fields are then nulled so this object holds no views after unbind.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
  }
}
