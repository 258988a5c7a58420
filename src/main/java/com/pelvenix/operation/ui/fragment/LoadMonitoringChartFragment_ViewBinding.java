/*
 * Connects LoadMonitoringChartFragment's view fields to views found under a root source view, and
 * routes clicks on four of them to the fragment's single onViewClicked handler. The constructor
 * resolves every required id, casts each view to its field's declared type and stores it in the
 * fragment; a missing id or mismatched type throws with the quoted field description. The four
 * clickable views are also kept in this object's own fields, because unbind nulls the fragment's
 * fields before it removes the listeners. unbind clears all 36 fragment fields, then the four
 * listeners, and may be called only once per binding.
 */
package com.pelvenix.operation.ui.fragment;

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

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ChartBatteryBar;
import com.google.android.material.tabs.TabLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class LoadMonitoringChartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding is already
   * released.
   */
  private LoadMonitoringChartFragment target;

  /**
   * This and the next three fields hold the four clickable views as plain Views, so unbind can
   * still reach them after nulling the fragment's typed fields.
   */
  private View leftNextIvView;

  private View rightNewxtIvView;

  private View tvSnView;

  private View moreCodeIvView;

  /**
   * target is final so the anonymous click handlers can capture it; source is the root view that
   * every id is searched under.
   */
  public LoadMonitoringChartFragment_ViewBinding(final LoadMonitoringChartFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'chooseTabLayout' if the id is absent or the view is not
    // a TabLayout, so layout and field types must stay in step.
    target.chooseTabLayout = Utils.findRequiredViewAsType(source, R.id.choose_tab_layout, "field 'chooseTabLayout'", TabLayout.class);
    View view;
    // Looked up untyped first because this view is both a field and a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.left_next_iv, "field 'leftNextIv' and method 'onViewClicked'");
    // Cast after the lookup; the field is typed ImageView while the listener is set on the same
    // object through the local view.
    target.leftNextIv = Utils.castView(view, R.id.left_next_iv, "field 'leftNextIv'", ImageView.class);
    leftNextIvView = view;
    // Repeated taps before the debouncer re-enables are dropped, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The captured parameter is used rather than this.target, so the handler keeps working
        // without reading the field that unbind clears; unbind removes the listener instead.
        target.onViewClicked(clicked);
      }
    });
    target.bntDate = Utils.findRequiredViewAsType(source, R.id.bnt_date, "field 'bntDate'", Button.class);
    // The field name rightNewxtIv and id right_newxt_iv are used as they stand; renaming either
    // requires changing both here and in the description.
    view = Utils.findRequiredView(source, R.id.right_newxt_iv, "field 'rightNewxtIv' and method 'onViewClicked'");
    target.rightNewxtIv = Utils.castView(view, R.id.right_newxt_iv, "field 'rightNewxtIv'", ImageView.class);
    rightNewxtIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound as fields only, with no click handling.
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.productionTv = Utils.findRequiredViewAsType(source, R.id.production_tv, "field 'productionTv'", TextView.class);
    target.productionBar = Utils.findRequiredViewAsType(source, R.id.production_bar, "field 'productionBar'", ChartBatteryBar.class);
    target.productionUserTv = Utils.findRequiredViewAsType(source, R.id.production_user_tv, "field 'productionUserTv'", TextView.class);
    target.feedidTv = Utils.findRequiredViewAsType(source, R.id.feedid_tv, "field 'feedidTv'", TextView.class);
    target.consumptionTotalTv = Utils.findRequiredViewAsType(source, R.id.consumption_total_tv, "field 'consumptionTotalTv'", TextView.class);
    target.consumptionBar = Utils.findRequiredViewAsType(source, R.id.consumption_bar, "field 'consumptionBar'", ChartBatteryBar.class);
    target.consumptionUserTv = Utils.findRequiredViewAsType(source, R.id.consumption_user_tv, "field 'consumptionUserTv'", TextView.class);
    target.importInTv = Utils.findRequiredViewAsType(source, R.id.import_in_tv, "field 'importInTv'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // Example: if the layout lacks tv_sn, the lookup throws and the message includes "field 'tvSn'
    // and method 'onViewClicked'", naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_sn, "field 'tvSn' and method 'onViewClicked'");
    target.tvSn = Utils.castView(view, R.id.tv_sn, "field 'tvSn'", TextView.class);
    tvSnView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the sources apart
    // by the clicked view's id: left_next_iv, right_newxt_iv, tv_sn or more_code_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_code_iv, "field 'moreCodeIv' and method 'onViewClicked'");
    target.moreCodeIv = Utils.castView(view, R.id.more_code_iv, "field 'moreCodeIv'", ImageView.class);
    moreCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views, the line and column charts, their no-data labels, result texts and
    // float panels, are all plain typed fields with no handlers.
    target.chart1Line = Utils.findRequiredViewAsType(source, R.id.chart1_line, "field 'chart1Line'", LineChartView.class);
    target.solarResult = Utils.findRequiredViewAsType(source, R.id.solar_result, "field 'solarResult'", TextView.class);
    target.consumptionResult = Utils.findRequiredViewAsType(source, R.id.consumption_result, "field 'consumptionResult'", TextView.class);
    // Capitalised field names are used exactly as the fragment declares them and must match the
    // quoted descriptions.
    target.SelfConsumptionResult = Utils.findRequiredViewAsType(source, R.id.Self_consumption_result, "field 'SelfConsumptionResult'", TextView.class);
    target.ExportResult = Utils.findRequiredViewAsType(source, R.id.Export_result, "field 'ExportResult'", TextView.class);
    target.importResult = Utils.findRequiredViewAsType(source, R.id.import_result, "field 'importResult'", TextView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    target.tvChart1NoData = Utils.findRequiredViewAsType(source, R.id.tv_chart1_no_data, "field 'tvChart1NoData'", TextView.class);
    target.viewModuleChartLine = Utils.findRequiredViewAsType(source, R.id.view_module_chart_line, "field 'viewModuleChartLine'", RelativeLayout.class);
    target.chart1Bar = Utils.findRequiredViewAsType(source, R.id.chart1_bar, "field 'chart1Bar'", ColumnChartView.class);
    target.tvChart2NoData = Utils.findRequiredViewAsType(source, R.id.tv_chart2_no_data, "field 'tvChart2NoData'", TextView.class);
    target.viewModuleChartBar = Utils.findRequiredViewAsType(source, R.id.view_module_chart_bar, "field 'viewModuleChartBar'", RelativeLayout.class);
    // Bound like the others here; any refresh listener is the fragment's own to set.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutChartDefaultTagLine = Utils.findRequiredViewAsType(source, R.id.layout_chart_default_tag_line, "field 'layoutChartDefaultTagLine'", LinearLayout.class);
    target.layoutChartDefaultTagBar = Utils.findRequiredViewAsType(source, R.id.layout_chart_default_tag_bar, "field 'layoutChartDefaultTagBar'", LinearLayout.class);
    target.llFloatChartSolarProduction = Utils.findRequiredViewAsType(source, R.id.ll_float_chart_solar_production, "field 'llFloatChartSolarProduction'", LinearLayout.class);
    target.llFloatChartConsumption = Utils.findRequiredViewAsType(source, R.id.ll_float_chart_consumption, "field 'llFloatChartConsumption'", LinearLayout.class);
    target.llFloatChartSelfConsumption = Utils.findRequiredViewAsType(source, R.id.ll_float_chart_self_consumption, "field 'llFloatChartSelfConsumption'", LinearLayout.class);
    target.llFloatChartExportPower = Utils.findRequiredViewAsType(source, R.id.ll_float_chart_Export_power, "field 'llFloatChartExportPower'", LinearLayout.class);
    target.llFloatChartImportPower = Utils.findRequiredViewAsType(source, R.id.ll_float_chart_Import_power, "field 'llFloatChartImportPower'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field cleared before anything else, so a second call sees null and
    // throws.
    LoadMonitoringChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding the destroyed view tree after
    // unbind.
    target.chooseTabLayout = null;
    target.leftNextIv = null;
    target.bntDate = null;
    target.rightNewxtIv = null;
    target.dateLayout = null;
    target.productionTv = null;
    target.productionBar = null;
    target.productionUserTv = null;
    target.feedidTv = null;
    target.consumptionTotalTv = null;
    target.consumptionBar = null;
    target.consumptionUserTv = null;
    target.importInTv = null;
    target.tvUnit = null;
    target.tvSn = null;
    target.moreCodeIv = null;
    target.chart1Line = null;
    target.solarResult = null;
    target.consumptionResult = null;
    target.SelfConsumptionResult = null;
    target.ExportResult = null;
    target.importResult = null;
    target.resultLayout = null;
    target.tvChart1NoData = null;
    target.viewModuleChartLine = null;
    target.chart1Bar = null;
    target.tvChart2NoData = null;
    target.viewModuleChartBar = null;
    target.swipeRefreshLayout = null;
    target.layoutChartDefaultTagLine = null;
    target.layoutChartDefaultTagBar = null;
    target.llFloatChartSolarProduction = null;
    target.llFloatChartConsumption = null;
    target.llFloatChartSelfConsumption = null;
    target.llFloatChartExportPower = null;
    target.llFloatChartImportPower = null;

    // Listeners are cleared through the saved views, because the fragment's matching fields were
    // nulled above; afterwards taps no longer reach onViewClicked.
    leftNextIvView.setOnClickListener(null);
    leftNextIvView = null;
    rightNewxtIvView.setOnClickListener(null);
    rightNewxtIvView = null;
    tvSnView.setOnClickListener(null);
    tvSnView = null;
    moreCodeIvView.setOnClickListener(null);
    moreCodeIvView = null;
  }
}
