/*
 * Connects the views of a NetStoreCharacteParamFragment screen to that fragment's fields and click
 * methods, and later undoes every link. The constructor looks up each required id under source,
 * checks its widget type and assigns it to the matching fragment field. For four clickable views
 * it also attaches a debounced listener that forwards to onBind1Click through onBind4Click, and
 * keeps those views in the view... fields. unbind may be called only once after construction: it
 * nulls all fragment fields and removes the four listeners.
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
 * Implements ButterKnife's Unbinder, so the holder of this object releases all bindings through a
 * single unbind call.
 */
public class NetStoreCharacteParamFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NetStoreCharacteParamFragment target;

  /**
   * Holds the iv_action_1 view only so unbind can remove its click listener, since unbind nulls
   * the fragment's own field first.
   */
  private View view2131427577;

  /**
   * Kept for the same reason, for the tv_action_2 view wired to onBind2Click.
   */
  private View view2131427988;

  /**
   * Kept for tv_function_key, wired to onBind3Click.
   */
  private View view2131428085;

  /**
   * Kept for ll_function_key, wired to onBind4Click.
   */
  private View view2131427709;

  /**
   * Annotated for the UI thread, where Android views must be touched. Every lookup is required: a
   * missing id or a view of another class makes ButterKnife's Utils throw IllegalStateException
   * whose message includes the description string, such as field 'ivAction1' and method
   * 'onBind1Click'. Fields assigned before a failing lookup stay set.
   */
  @UiThread
  public NetStoreCharacteParamFragment_ViewBinding(final NetStoreCharacteParamFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused by the four lookups whose raw View is both stored as a field and
    // given a listener.
    View view;
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the untyped
    // view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView throws IllegalStateException if the view at iv_action_1 is not an ImageView.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131427577 = view;
    // The anonymous listener captures the final target, so this view keeps the fragment reachable
    // until unbind clears the listener. DebouncingOnClickListener drops clicks that arrive before
    // its posted re-enable runs on the main thread, so a fast double tap calls onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Same find, cast, keep and listen sequence for tv_action_2, which must be a TextView and
    // forwards clicks to onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view2131427988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Views with no click handler need no kept reference, so findRequiredViewAsType finds and
    // casts in one step.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvInverterFunctionWord = Utils.findRequiredViewAsType(source, R.id.tv_inverter_function_word, "field 'tvInverterFunctionWord'", TextView.class);
    // tv_function_key and ll_function_key each get their own listener and handler, onBind3Click
    // and onBind4Click respectively.
    view = Utils.findRequiredView(source, R.id.tv_function_key, "field 'tvFunctionKey' and method 'onBind3Click'");
    target.tvFunctionKey = Utils.castView(view, R.id.tv_function_key, "field 'tvFunctionKey'", TextView.class);
    view2131428085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_key, "field 'llFunctionKey' and method 'onBind4Click'");
    target.llFunctionKey = Utils.castView(view, R.id.ll_function_key, "field 'llFunctionKey'", LinearLayout.class);
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // From here the parameter rows are bound in groups of four ids: a TextView, a MyLimitEditText,
    // a second TextView and a LinearLayout. The groups follow the ids for MPPT maximum and minimum
    // voltage, DC component, leakage current, reconnection, clear wrong time, start and shut off
    // voltage, and power calibration.
    target.tvMpptMaximumVoltage = Utils.findRequiredViewAsType(source, R.id.tv_mppt_maximum_voltage, "field 'tvMpptMaximumVoltage'", TextView.class);
    // The type check fails with IllegalStateException if the view at et_mppt_max is not a
    // MyLimitEditText, for example a plain EditText.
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
    // pll_calibration_coefficient must be a ParentLinearLayout; it is bound separately from the
    // LinearLayout ll_power_calibration above.
    target.pllCalibrationCoefficient = Utils.findRequiredViewAsType(source, R.id.pll_calibration_coefficient, "field 'pllCalibrationCoefficient'", ParentLinearLayout.class);
    // The PV input mode group has no MyLimitEditText: two TextViews, a LinearLayout and then a
    // ParentLinearLayout.
    target.tvPvInputMode = Utils.findRequiredViewAsType(source, R.id.tv_pv_input_mode, "field 'tvPvInputMode'", TextView.class);
    target.tvPvMode = Utils.findRequiredViewAsType(source, R.id.tv_pv_mode, "field 'tvPvMode'", TextView.class);
    target.llPvMode = Utils.findRequiredViewAsType(source, R.id.ll_pv_mode, "field 'llPvMode'", LinearLayout.class);
    target.pllPvInputMode = Utils.findRequiredViewAsType(source, R.id.pll_pv_input_mode, "field 'pllPvInputMode'", ParentLinearLayout.class);
    // view_characteristic_parameters is also required to be a ParentLinearLayout.
    target.viewCharacteristicParameters = Utils.findRequiredViewAsType(source, R.id.view_characteristic_parameters, "field 'viewCharacteristicParameters'", ParentLinearLayout.class);
    // SwipeRefreshLayout comes from the support library, like the android.support annotations used
    // here.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetStoreCharacteParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field the constructor assigned, in the same order, so the fragment no
    // longer holds these views.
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

    // Removing each kept view's listener drops the anonymous listener and with it the captured
    // fragment; the view field is then nulled so this binding holds no view either.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427988.setOnClickListener(null);
    view2131427988 = null;
    view2131428085.setOnClickListener(null);
    view2131428085 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
  }
}
