/*
 * Links BleAcCharacterParamFragment's view fields to the views in its inflated layout and sends
 * clicks to its handlers, passing the clicked view to each one. Eight views get a
 * DebouncingOnClickListener. Three of them lead to onBind3Click (tv_function_key, ll_function_key,
 * iv_funmask), three to onBind4Click (tv_safety_curve_of_inverter_value,
 * ll_safety_curve_of_inverter, iv_safety_curve_of_inverter), and one each to onBind1Click and
 * onBind2Click. The remaining views, including three MyLimitEditText fields, are only found and
 * assigned. unbind clears every field and listener exactly once; a second call throws.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.MyLimitEditText;

public class BleAcCharacterParamFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private BleAcCharacterParamFragment target;

  /**
   * Each of these eight clickable views is kept only so unbind can remove its listener; the last
   * two have no matching field on the target.
   */
  private View ivAction1View;

  private View tvAction2View;

  private View tvFunctionKeyView;

  private View llFunctionKeyView;

  private View tvSafetyCurveOfInverterValueView;

  private View ivFunmaskView;

  private View llSafetyCurveOfInverterView;

  private View ivSafetyCurveOfInverterView;

  /**
   * Utils.findRequiredView throws if an id is absent from source, so every id listed here must
   * exist in the layout.
   */
  public BleAcCharacterParamFragment_ViewBinding(final BleAcCharacterParamFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the handlers in BleAcCheckDeviceFragment, these receive the clicked view, so one
        // handler can tell apart the several views that share it.
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInverterFunctionWord = Utils.findRequiredViewAsType(source, R.id.tv_inverter_function_word, "field 'tvInverterFunctionWord'", TextView.class);
    // The label and its surrounding row both call onBind3Click, as iv_funmask does further down,
    // so any of the three opens the same action.
    view = Utils.findRequiredView(source, R.id.tv_function_key, "field 'tvFunctionKey' and method 'onBind3Click'");
    target.tvFunctionKey = Utils.castView(view, R.id.tv_function_key, "field 'tvFunctionKey'", TextView.class);
    tvFunctionKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_key, "field 'llFunctionKey' and method 'onBind3Click'");
    target.llFunctionKey = Utils.castView(view, R.id.ll_function_key, "field 'llFunctionKey'", LinearLayout.class);
    llFunctionKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvMaximumDcComponent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_dc_component, "field 'tvMaximumDcComponent'", TextView.class);
    // The three edit fields are cast to MyLimitEditText, so the layout must declare them with that
    // class or castView fails.
    target.etDcComponent = Utils.findRequiredViewAsType(source, R.id.et_dc_component, "field 'etDcComponent'", MyLimitEditText.class);
    target.tvDcComponentRange = Utils.findRequiredViewAsType(source, R.id.tv_dc_component_range, "field 'tvDcComponentRange'", TextView.class);
    target.llDcComponent = Utils.findRequiredViewAsType(source, R.id.ll_dc_component, "field 'llDcComponent'", LinearLayout.class);
    target.tvReconnectionTime = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_time, "field 'tvReconnectionTime'", TextView.class);
    target.etReconnect = Utils.findRequiredViewAsType(source, R.id.et_reconnect, "field 'etReconnect'", MyLimitEditText.class);
    target.tvReconnectRange = Utils.findRequiredViewAsType(source, R.id.tv_reconnect_range, "field 'tvReconnectRange'", TextView.class);
    target.llReconnect = Utils.findRequiredViewAsType(source, R.id.ll_reconnect, "field 'llReconnect'", LinearLayout.class);
    target.tvClearTheWrongTime = Utils.findRequiredViewAsType(source, R.id.tv_clear_the_wrong_time, "field 'tvClearTheWrongTime'", TextView.class);
    target.etClearWrong = Utils.findRequiredViewAsType(source, R.id.et_clear_wrong, "field 'etClearWrong'", MyLimitEditText.class);
    target.tvClearWrongRange = Utils.findRequiredViewAsType(source, R.id.tv_clear_wrong_range, "field 'tvClearWrongRange'", TextView.class);
    target.llClearWrong = Utils.findRequiredViewAsType(source, R.id.ll_clear_wrong, "field 'llClearWrong'", LinearLayout.class);
    target.viewCharacteristicParameters = Utils.findRequiredViewAsType(source, R.id.view_characteristic_parameters, "field 'viewCharacteristicParameters'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The value text is both a field and a trigger for onBind4Click, alongside the row and icon
    // bound below.
    view = Utils.findRequiredView(source, R.id.tv_safety_curve_of_inverter_value, "field 'tvSafetyCurveOfInverterValue' and method 'onBind4Click'");
    target.tvSafetyCurveOfInverterValue = Utils.castView(view, R.id.tv_safety_curve_of_inverter_value, "field 'tvSafetyCurveOfInverterValue'", TextView.class);
    tvSafetyCurveOfInverterValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // Found only to attach a handler; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.iv_funmask, "method 'onBind3Click'");
    ivFunmaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Like iv_safety_curve_of_inverter below, this gets a listener but no field, so the target can
    // refer to it only through the view passed to onBind4Click.
    view = Utils.findRequiredView(source, R.id.ll_safety_curve_of_inverter, "method 'onBind4Click'");
    llSafetyCurveOfInverterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_safety_curve_of_inverter, "method 'onBind4Click'");
    ivSafetyCurveOfInverterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleAcCharacterParamFragment target = this.target;
    // Guards against a second unbind, after which target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor; the views bound only for clicks have no
    // field and are handled below.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvInverterFunctionWord = null;
    target.tvFunctionKey = null;
    target.llFunctionKey = null;
    target.tvMaximumDcComponent = null;
    target.etDcComponent = null;
    target.tvDcComponentRange = null;
    target.llDcComponent = null;
    target.tvReconnectionTime = null;
    target.etReconnect = null;
    target.tvReconnectRange = null;
    target.llReconnect = null;
    target.tvClearTheWrongTime = null;
    target.etClearWrong = null;
    target.tvClearWrongRange = null;
    target.llClearWrong = null;
    target.viewCharacteristicParameters = null;
    target.swipeRefreshLayout = null;
    target.tvSafetyCurveOfInverterValue = null;

    // Each listener is removed before its view reference is dropped, so none of the views keep a
    // listener that points back at the target.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvFunctionKeyView.setOnClickListener(null);
    tvFunctionKeyView = null;
    llFunctionKeyView.setOnClickListener(null);
    llFunctionKeyView = null;
    tvSafetyCurveOfInverterValueView.setOnClickListener(null);
    tvSafetyCurveOfInverterValueView = null;
    ivFunmaskView.setOnClickListener(null);
    ivFunmaskView = null;
    llSafetyCurveOfInverterView.setOnClickListener(null);
    llSafetyCurveOfInverterView = null;
    ivSafetyCurveOfInverterView.setOnClickListener(null);
    ivSafetyCurveOfInverterView = null;
  }
}
