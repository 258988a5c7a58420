/*
 * Binds the fragment's layout views to its fields and routes five clickable views to its
 * onBind1Click through onBind5Click handlers. The constructor looks up each required view by id
 * under the source view, casts it to the field's declared type and stores it on the target. For
 * the five clickable views it also keeps its own reference and attaches a debounced listener that
 * forwards the click to the target. unbind reverses all of this: it nulls every target field, then
 * detaches and drops the five listeners. It must run once, after construction, and a second call
 * throws.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

/**
 * Implementing Unbinder lets the owner release every binding with one unbind call, and holding
 * target lets unbind reach the fragment's fields without being passed the fragment again.
 */
public class NetGridCharacteParamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; finding it null is how unbind detects a repeat
   * call.
   */
  private NetGridCharacteParamFragment target;

  /**
   * The five ...ClickedView fields keep the views that received listeners, because unbind nulls
   * the target's own fields first and could not use them afterwards to detach the listeners.
   */
  private View ivAction1ClickedView;

  private View tvAction2ClickedView;

  private View tvFunctionKeyClickedView;

  private View llFunctionKeyClickedView;

  private View tvPvModeClickedView;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id below. A
   * missing id or a view of the wrong type makes the ButterKnife lookup throw an
   * IllegalStateException whose message includes the given description, so a broken layout fails
   * at bind time instead of later through a null field.
   */
  @UiThread
  public NetGridCharacteParamFragment_ViewBinding(NetGridCharacteParamFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener: castView yields
    // the typed view for the field, while the listener is set on the plain View.
    View view;
    // The description names both the field and the handler, so the error message points at both
    // uses of iv_action_1.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickedView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the constructor's target parameter, not the field, so it
        // keeps calling this fragment after this.target is nulled until unbind also removes the
        // listener.
        target.onBind1Click(clicked);
      }
    });
    // tv_action_2 follows the same pattern, storing the typed field and forwarding debounced
    // clicks to onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind2Click(clicked);
      }
    });
    // Views that have no handler are looked up and cast in one call.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvInverterFunctionWord = Utils.findRequiredViewAsType(source, R.id.tv_inverter_function_word, "field 'tvInverterFunctionWord'", TextView.class);
    // Same pattern again: the field is set, and debounced clicks go to onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_function_key, "field 'tvFunctionKey' and method 'onBind3Click'");
    target.tvFunctionKey = Utils.castView(view, R.id.tv_function_key, "field 'tvFunctionKey'", TextView.class);
    tvFunctionKeyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind3Click(clicked);
      }
    });
    // The row layout is clickable as well, with clicks going to its own handler, onBind4Click.
    view = Utils.findRequiredView(source, R.id.ll_function_key, "field 'llFunctionKey' and method 'onBind4Click'");
    target.llFunctionKey = Utils.castView(view, R.id.ll_function_key, "field 'llFunctionKey'", LinearLayout.class);
    llFunctionKeyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind4Click(clicked);
      }
    });
    // Each setting row binds four views in the same order: a label TextView, a MyLimitEditText
    // input, a second TextView, and the enclosing LinearLayout. The nine rows that follow this
    // pattern are MPPT max, MPPT min, DC component, leakage current, reconnection, clear-wrong,
    // start voltage, close voltage and power calibration.
    target.tvMpptMaximumVoltage = Utils.findRequiredViewAsType(source, R.id.tv_mppt_maximum_voltage, "field 'tvMpptMaximumVoltage'", TextView.class);
    target.etMpptMax = Utils.findRequiredViewAsType(source, R.id.et_mppt_max, "field 'etMpptMax'", MyLimitEditText.class);
    target.tvMpptMaxRange = Utils.findRequiredViewAsType(source, R.id.tv_mppt_max_range, "field 'tvMpptMaxRange'", TextView.class);
    target.llMpptMax = Utils.findRequiredViewAsType(source, R.id.ll_mppt_max, "field 'llMpptMax'", LinearLayout.class);
    target.tvMpptMinimumVoltage = Utils.findRequiredViewAsType(source, R.id.tv_mppt_minimum_voltage, "field 'tvMpptMinimumVoltage'", TextView.class);
    target.etMpptMin = Utils.findRequiredViewAsType(source, R.id.et_mppt_min, "field 'etMpptMin'", MyLimitEditText.class);
    target.tvMpptMinRange = Utils.findRequiredViewAsType(source, R.id.tv_mppt_min_range, "field 'tvMpptMinRange'", TextView.class);
    target.llMpptMin = Utils.findRequiredViewAsType(source, R.id.ll_mppt_min, "field 'llMpptMin'", LinearLayout.class);
    target.tvMaximumDcComponent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_dc_component, "field 'tvMaximumDcComponent'", TextView.class);
    target.etDcComponent = Utils.findRequiredViewAsType(source, R.id.et_dc_component, "field 'etDcComponent'", MyLimitEditText.class);
    target.tvDcComponentRange = Utils.findRequiredViewAsType(source, R.id.tv_dc_component_range, "field 'tvDcComponentRange'", TextView.class);
    target.llDcComponent = Utils.findRequiredViewAsType(source, R.id.ll_dc_component, "field 'llDcComponent'", LinearLayout.class);
    target.tvMaximumLeakageCurrent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_leakage_current, "field 'tvMaximumLeakageCurrent'", TextView.class);
    target.etLeakageMaxCurr = Utils.findRequiredViewAsType(source, R.id.et_leakage_max_curr, "field 'etLeakageMaxCurr'", MyLimitEditText.class);
    target.tvLeakageMaxCurrRange = Utils.findRequiredViewAsType(source, R.id.tv_leakage_max_curr_range, "field 'tvLeakageMaxCurrRange'", TextView.class);
    target.llLeakageMaxCurr = Utils.findRequiredViewAsType(source, R.id.ll_leakage_max_curr, "field 'llLeakageMaxCurr'", LinearLayout.class);
    target.tvReconnectionTime = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_time, "field 'tvReconnectionTime'", TextView.class);
    target.etReconnect = Utils.findRequiredViewAsType(source, R.id.et_reconnect, "field 'etReconnect'", MyLimitEditText.class);
    target.tvReconnectRange = Utils.findRequiredViewAsType(source, R.id.tv_reconnect_range, "field 'tvReconnectRange'", TextView.class);
    target.llReconnect = Utils.findRequiredViewAsType(source, R.id.ll_reconnect, "field 'llReconnect'", LinearLayout.class);
    target.tvClearTheWrongTime = Utils.findRequiredViewAsType(source, R.id.tv_clear_the_wrong_time, "field 'tvClearTheWrongTime'", TextView.class);
    target.etClearWrong = Utils.findRequiredViewAsType(source, R.id.et_clear_wrong, "field 'etClearWrong'", MyLimitEditText.class);
    target.tvClearWrongRange = Utils.findRequiredViewAsType(source, R.id.tv_clear_wrong_range, "field 'tvClearWrongRange'", TextView.class);
    target.llClearWrong = Utils.findRequiredViewAsType(source, R.id.ll_clear_wrong, "field 'llClearWrong'", LinearLayout.class);
    target.tvStartTheVoltage = Utils.findRequiredViewAsType(source, R.id.tv_start_the_voltage, "field 'tvStartTheVoltage'", TextView.class);
    target.etStartVolt = Utils.findRequiredViewAsType(source, R.id.et_start_volt, "field 'etStartVolt'", MyLimitEditText.class);
    target.tvStartVoltRange = Utils.findRequiredViewAsType(source, R.id.tv_start_volt_range, "field 'tvStartVoltRange'", TextView.class);
    target.llStartVolt = Utils.findRequiredViewAsType(source, R.id.ll_start_volt, "field 'llStartVolt'", LinearLayout.class);
    target.tvShutOffTheVoltage = Utils.findRequiredViewAsType(source, R.id.tv_shut_off_the_voltage, "field 'tvShutOffTheVoltage'", TextView.class);
    target.etCloseVolt = Utils.findRequiredViewAsType(source, R.id.et_close_volt, "field 'etCloseVolt'", MyLimitEditText.class);
    target.tvCloseVoltRange = Utils.findRequiredViewAsType(source, R.id.tv_close_volt_range, "field 'tvCloseVoltRange'", TextView.class);
    target.llCloseVolt = Utils.findRequiredViewAsType(source, R.id.ll_close_volt, "field 'llCloseVolt'", LinearLayout.class);
    target.tvCalibrationCoefficient = Utils.findRequiredViewAsType(source, R.id.tv_calibration_coefficient, "field 'tvCalibrationCoefficient'", TextView.class);
    target.etPowerCalibration = Utils.findRequiredViewAsType(source, R.id.et_power_calibration, "field 'etPowerCalibration'", MyLimitEditText.class);
    target.tvPowerCalibration = Utils.findRequiredViewAsType(source, R.id.tv_power_calibration, "field 'tvPowerCalibration'", TextView.class);
    target.llPowerCalibration = Utils.findRequiredViewAsType(source, R.id.ll_power_calibration, "field 'llPowerCalibration'", LinearLayout.class);
    // The view is cast to ParentLinearLayout, so the layout must use that class or a subclass at
    // this id; a plain LinearLayout would make the cast throw.
    target.pllCalibrationCoefficient = Utils.findRequiredViewAsType(source, R.id.pll_calibration_coefficient, "field 'pllCalibrationCoefficient'", ParentLinearLayout.class);
    target.tvPvInputMode = Utils.findRequiredViewAsType(source, R.id.tv_pv_input_mode, "field 'tvPvInputMode'", TextView.class);
    // The PV mode view is the fifth and last clickable view, and it forwards to onBind5Click.
    view = Utils.findRequiredView(source, R.id.tv_pv_mode, "field 'tvPvMode' and method 'onBind5Click'");
    target.tvPvMode = Utils.castView(view, R.id.tv_pv_mode, "field 'tvPvMode'", TextView.class);
    tvPvModeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind5Click(clicked);
      }
    });
    target.llPvMode = Utils.findRequiredViewAsType(source, R.id.ll_pv_mode, "field 'llPvMode'", LinearLayout.class);
    target.pllPvInputMode = Utils.findRequiredViewAsType(source, R.id.pll_pv_input_mode, "field 'pllPvInputMode'", ParentLinearLayout.class);
    target.viewCharacteristicParameters = Utils.findRequiredViewAsType(source, R.id.view_characteristic_parameters, "field 'viewCharacteristicParameters'", ParentLinearLayout.class);
    // The cast is to the support-library SwipeRefreshLayout, so the view at this id in the layout
    // must be that class or a subclass of it.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of the method can still
    // reach the fragment while a repeat call sees null and throws.
    NetGridCharacteParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no references into the old view
    // tree.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvInverterFunctionWord = null;
    target.tvFunctionKey = null;
    target.llFunctionKey = null;
    target.tvMpptMaximumVoltage = null;
    target.etMpptMax = null;
    target.tvMpptMaxRange = null;
    target.llMpptMax = null;
    target.tvMpptMinimumVoltage = null;
    target.etMpptMin = null;
    target.tvMpptMinRange = null;
    target.llMpptMin = null;
    target.tvMaximumDcComponent = null;
    target.etDcComponent = null;
    target.tvDcComponentRange = null;
    target.llDcComponent = null;
    target.tvMaximumLeakageCurrent = null;
    target.etLeakageMaxCurr = null;
    target.tvLeakageMaxCurrRange = null;
    target.llLeakageMaxCurr = null;
    target.tvReconnectionTime = null;
    target.etReconnect = null;
    target.tvReconnectRange = null;
    target.llReconnect = null;
    target.tvClearTheWrongTime = null;
    target.etClearWrong = null;
    target.tvClearWrongRange = null;
    target.llClearWrong = null;
    target.tvStartTheVoltage = null;
    target.etStartVolt = null;
    target.tvStartVoltRange = null;
    target.llStartVolt = null;
    target.tvShutOffTheVoltage = null;
    target.etCloseVolt = null;
    target.tvCloseVoltRange = null;
    target.llCloseVolt = null;
    target.tvCalibrationCoefficient = null;
    target.etPowerCalibration = null;
    target.tvPowerCalibration = null;
    target.llPowerCalibration = null;
    target.pllCalibrationCoefficient = null;
    target.tvPvInputMode = null;
    target.tvPvMode = null;
    target.llPvMode = null;
    target.pllPvInputMode = null;
    target.viewCharacteristicParameters = null;
    target.exportRefresh = null;

    // Listeners are removed through the saved views because the target's fields were just nulled.
    // This also stops clicks on views that outlive the binding from reaching the captured target.
    ivAction1ClickedView.setOnClickListener(null);
    ivAction1ClickedView = null;
    tvAction2ClickedView.setOnClickListener(null);
    tvAction2ClickedView = null;
    tvFunctionKeyClickedView.setOnClickListener(null);
    tvFunctionKeyClickedView = null;
    llFunctionKeyClickedView.setOnClickListener(null);
    llFunctionKeyClickedView = null;
    tvPvModeClickedView.setOnClickListener(null);
    tvPvModeClickedView = null;
  }
}
