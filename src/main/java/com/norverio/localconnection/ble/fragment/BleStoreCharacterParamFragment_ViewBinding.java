/*
 * Connects the characteristic-parameter fragment's layout to that fragment: it looks up each view
 * id in the inflated root, casts it to the expected widget type and stores it in the fragment's
 * field. It also attaches debounced click listeners to eight views, which between them call four
 * handler methods, onBind1Click to onBind4Click. This class keeps its own reference to every
 * clickable view so that unbind can detach the listeners later. unbind undoes the binding and may
 * run only once per instance.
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

public class BleStoreCharacterParamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BleStoreCharacterParamFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's fields, so unbind can remove its
   * listener. This also covers views for which the fragment has no field.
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
   * source must be the inflated root that holds every id below. ButterKnife's findRequiredView
   * throws IllegalStateException, naming the quoted field or method, when an id is absent.
   * castView throws when a widget's class differs from the expected one.
   */
  public BleStoreCharacterParamFragment_ViewBinding(BleStoreCharacterParamFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click is
    // released, so a fast double tap reaches onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInverterFunctionWord = Utils.findRequiredViewAsType(source, R.id.tv_inverter_function_word, "field 'tvInverterFunctionWord'", TextView.class);
    // tvFunctionKey, llFunctionKey and ivFunmask all route to onBind3Click, so a tap on the text,
    // its row or the icon gives the same result. The handler receives the view that was tapped.
    view = Utils.findRequiredView(source, R.id.tv_function_key, "field 'tvFunctionKey' and method 'onBind3Click'");
    target.tvFunctionKey = Utils.castView(view, R.id.tv_function_key, "field 'tvFunctionKey'", TextView.class);
    tvFunctionKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_key, "field 'llFunctionKey' and method 'onBind3Click'");
    target.llFunctionKey = Utils.castView(view, R.id.ll_function_key, "field 'llFunctionKey'", LinearLayout.class);
    llFunctionKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    target.tvMaximumDcComponent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_dc_component, "field 'tvMaximumDcComponent'", TextView.class);
    target.etDcComponent = Utils.findRequiredViewAsType(source, R.id.et_dc_component, "field 'etDcComponent'", MyLimitEditText.class);
    target.tvLocalMaximumLeakageCurrent = Utils.findRequiredViewAsType(source, R.id.tv_local_maximum_leakage_current, "field 'tvLocalMaximumLeakageCurrent'", TextView.class);
    target.etLocalMaximumLeakageCurrent = Utils.findRequiredViewAsType(source, R.id.et_local_maximum_leakage_current, "field 'etLocalMaximumLeakageCurrent'", MyLimitEditText.class);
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
    // tvSafetyCurveOfInverterValue, llSafetyCurveOfInverter and ivSafetyCurveOfInverter all share
    // onBind4Click in the same way.
    view = Utils.findRequiredView(source, R.id.tv_safety_curve_of_inverter_value, "field 'tvSafetyCurveOfInverterValue' and method 'onBind4Click'");
    target.tvSafetyCurveOfInverterValue = Utils.castView(view, R.id.tv_safety_curve_of_inverter_value, "field 'tvSafetyCurveOfInverterValue'", TextView.class);
    tvSafetyCurveOfInverterValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    // Bound only for its click: the fragment has no field for this view, so ivFunmaskView holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_funmask, "method 'onBind3Click'");
    ivFunmaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safety_curve_of_inverter, "method 'onBind4Click'");
    llSafetyCurveOfInverterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_safety_curve_of_inverter, "method 'onBind4Click'");
    ivSafetyCurveOfInverterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleStoreCharacterParamFragment target = this.target;
    // target also serves as the bound flag: a second call finds null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvInverterFunctionWord = null;
    target.tvFunctionKey = null;
    target.llFunctionKey = null;
    target.tvMaximumDcComponent = null;
    target.etDcComponent = null;
    target.tvLocalMaximumLeakageCurrent = null;
    target.etLocalMaximumLeakageCurrent = null;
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

    // Listener removal uses this class's own view references, because the fragment fields were
    // nulled above and three of these views never had a fragment field.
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
