/*
 * Binds the views of a power-control screen layout to fields of BleStorePowerControlFragment and
 * routes taps on four of them to its onBind1Click to onBind4Click handlers. The constructor looks
 * up each id in the source view, checks its type and stores it on the target. It also keeps its
 * own references to the four clickable views so their listeners can be removed later. unbind must
 * run at most once after construction: it clears each field it assigned on the target, detaches
 * the listeners, and throws on a second call.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public class BleStorePowerControlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private BleStorePowerControlFragment target;

  /**
   * Held only so unbind can detach the click listener, because the fragment's own field for this
   * view (ivAction1) is nulled first.
   */
  private View ivBackView;

  /**
   * Same role as ivBackView, for the view bound to tvAction2.
   */
  private View tvEndView;

  /**
   * Same role as ivBackView, for the row bound to rlReactivePowerCompensationMode.
   */
  private View rlReactivePowerCompensationModeView;

  /**
   * Same role as ivBackView, for the view bound to tvReactivePowerCompensationValue.
   */
  private View tvReactivePowerCompensationValueView;

  public BleStorePowerControlFragment_ViewBinding(final BleStorePowerControlFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // expected field and handler, so the failure message says what was missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks that the found view really is an ImageView and reports the same field name
    // if it is not.
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    // The view is kept in this binding rather than read back from the target, so unbind can still
    // reach it after the target's field has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on a later main-thread
    // pass, so a quick double tap calls onBind1Click once. Its guard is shared by all such
    // listeners, so quick taps on two of these views also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // The same find, cast, store and listen sequence as above, here for a TextView that forwards
    // to onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_end, "field 'tvAction2'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // step. No local reference is kept for them, since unbind has no listener to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_power_limit, "field 'tvPowerLimit'", TextView.class);
    target.tvReactivePowerCompensationMode = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_compensation_mode, "field 'tvReactivePowerCompensationMode'", TextView.class);
    // This RelativeLayout is both stored on the target and made clickable; its listener forwards
    // to onBind3Click.
    view = Utils.findRequiredView(source, R.id.rl_reactive_power_compensation_mode, "field 'rlReactivePowerCompensationMode' and method 'onBind3Click'");
    target.rlReactivePowerCompensationMode = Utils.castView(view, R.id.rl_reactive_power_compensation_mode, "field 'rlReactivePowerCompensationMode'", RelativeLayout.class);
    rlReactivePowerCompensationModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvPowerLimitRange = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_range, "field 'tvPowerLimitRange'", TextView.class);
    target.llPowerLimit = Utils.findRequiredViewAsType(source, R.id.ll_power_limit, "field 'llPowerLimit'", LinearLayout.class);
    target.tvPowerFactorPf = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_pf, "field 'tvPowerFactorPf'", TextView.class);
    // A TextView that is both displayed and clickable; taps forward to onBind4Click.
    view = Utils.findRequiredView(source, R.id.tv_reactive_power_compensation_value, "field 'tvReactivePowerCompensationValue' and method 'onBind4Click'");
    target.tvReactivePowerCompensationValue = Utils.castView(view, R.id.tv_reactive_power_compensation_value, "field 'tvReactivePowerCompensationValue'", TextView.class);
    tvReactivePowerCompensationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.tvFactorRange = Utils.findRequiredViewAsType(source, R.id.tv_factor_range, "field 'tvFactorRange'", TextView.class);
    target.llMode1Value = Utils.findRequiredViewAsType(source, R.id.ll_mode1_value, "field 'llMode1Value'", LinearLayout.class);
    target.etMode2Value = Utils.findRequiredViewAsType(source, R.id.et_mode2_value, "field 'etMode2Value'", EditText.class);
    target.tvMode2Range = Utils.findRequiredViewAsType(source, R.id.tv_mode2_range, "field 'tvMode2Range'", TextView.class);
    target.llMode2Value = Utils.findRequiredViewAsType(source, R.id.ll_mode2_value, "field 'llMode2Value'", LinearLayout.class);
    target.tvValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_value_unit, "field 'tvValueUnit'", TextView.class);
    target.llPowerParam2 = Utils.findRequiredViewAsType(source, R.id.ll_power_param2, "field 'llPowerParam2'", LinearLayout.class);
    target.llPowerMode = Utils.findRequiredViewAsType(source, R.id.ll_power_mode, "field 'llPowerMode'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The type check here fails unless the view at this id is a MyLimitEditText; the same holds
    // for the other two MyLimitEditText fields below.
    target.etGridMaxBuyPower = Utils.findRequiredViewAsType(source, R.id.et_grid_max_buy_power, "field 'etGridMaxBuyPower'", MyLimitEditText.class);
    target.tvUnitGridMaxBuyPower = Utils.findRequiredViewAsType(source, R.id.tv_unit_grid_max_buy_power, "field 'tvUnitGridMaxBuyPower'", TextView.class);
    target.tvRangeGridMaxBuyPower = Utils.findRequiredViewAsType(source, R.id.tv_range_grid_max_buy_power, "field 'tvRangeGridMaxBuyPower'", TextView.class);
    target.tvGridBuyMaxPowerTip = Utils.findRequiredViewAsType(source, R.id.tv_grid_buy_max_power_tip, "field 'tvGridBuyMaxPowerTip'", TextView.class);
    target.etGridMaxSellPower = Utils.findRequiredViewAsType(source, R.id.et_grid_max_sell_power, "field 'etGridMaxSellPower'", MyLimitEditText.class);
    target.tvUnitGridMaxSellPower = Utils.findRequiredViewAsType(source, R.id.tv_unit_grid_max_sell_power, "field 'tvUnitGridMaxSellPower'", TextView.class);
    target.tvRangeGridMaxSellPower = Utils.findRequiredViewAsType(source, R.id.tv_range_grid_max_sell_power, "field 'tvRangeGridMaxSellPower'", TextView.class);
    target.tvGridSellMaxPowerTip = Utils.findRequiredViewAsType(source, R.id.tv_grid_sell_max_power_tip, "field 'tvGridSellMaxPowerTip'", TextView.class);
    // These containers are declared only as ViewGroup, so any layout container type at these ids
    // passes the check.
    target.layoutMaxPurchasePower = Utils.findRequiredViewAsType(source, R.id.layout_max_purchase_power, "field 'layoutMaxPurchasePower'", ViewGroup.class);
    target.layoutMaxSellPower = Utils.findRequiredViewAsType(source, R.id.layout_max_sell_power, "field 'layoutMaxSellPower'", ViewGroup.class);
    target.layoutPowerLimit = Utils.findRequiredViewAsType(source, R.id.layout_power_limit, "field 'layoutPowerLimit'", ViewGroup.class);
    target.tvPowerLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_tip, "field 'tvPowerLimitTip'", TextView.class);
    target.etPowerLimit = Utils.findRequiredViewAsType(source, R.id.et_power_limit, "field 'etPowerLimit'", MyLimitEditText.class);
    target.tvRangPowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_range_power_limit, "field 'tvRangPowerLimit'", TextView.class);
    target.layoutPowerLimitGh = Utils.findRequiredViewAsType(source, R.id.layout_power_limit_gh, "field 'layoutPowerLimitGh'", ViewGroup.class);
    target.tvPowerLimitTipGh = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_tip_gh, "field 'tvPowerLimitTipGh'", TextView.class);
    target.etPowerLimitGh = Utils.findRequiredViewAsType(source, R.id.et_power_limit_gh, "field 'etPowerLimitGh'", MyLimitEditText.class);
    target.tvRangPowerLimitGh = Utils.findRequiredViewAsType(source, R.id.tv_range_power_limit_gh, "field 'tvRangPowerLimitGh'", TextView.class);
  }

  /**
   * Undoes the setup in three steps: it first marks this binding as cleared, then nulls the
   * target's fields, and last removes the four listeners.
   */
  @Override
  public void unbind() {
    BleStorePowerControlFragment target = this.target;
    // A second call fails here with a clear message instead of a later NullPointerException on an
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared; the local copy keeps the
    // fragment reachable for the rest of the method.
    this.target = null;

    // Nulling these references lets the view tree be released while the fragment object itself can
    // live on.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvPowerLimit = null;
    target.tvReactivePowerCompensationMode = null;
    target.rlReactivePowerCompensationMode = null;
    target.tvPowerLimitRange = null;
    target.llPowerLimit = null;
    target.tvPowerFactorPf = null;
    target.tvReactivePowerCompensationValue = null;
    target.tvFactorRange = null;
    target.llMode1Value = null;
    target.etMode2Value = null;
    target.tvMode2Range = null;
    target.llMode2Value = null;
    target.tvValueUnit = null;
    target.llPowerParam2 = null;
    target.llPowerMode = null;
    target.swipeRefreshLayout = null;
    target.etGridMaxBuyPower = null;
    target.tvUnitGridMaxBuyPower = null;
    target.tvRangeGridMaxBuyPower = null;
    target.tvGridBuyMaxPowerTip = null;
    target.etGridMaxSellPower = null;
    target.tvUnitGridMaxSellPower = null;
    target.tvRangeGridMaxSellPower = null;
    target.tvGridSellMaxPowerTip = null;
    target.layoutMaxPurchasePower = null;
    target.layoutMaxSellPower = null;
    target.layoutPowerLimit = null;
    target.tvPowerLimitTip = null;
    target.etPowerLimit = null;
    target.tvRangPowerLimit = null;
    target.layoutPowerLimitGh = null;
    target.tvPowerLimitTipGh = null;
    target.etPowerLimitGh = null;
    target.tvRangPowerLimitGh = null;

    // Each anonymous listener captures target, so clearing it removes the path from these views
    // back to the fragment's click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    rlReactivePowerCompensationModeView.setOnClickListener(null);
    rlReactivePowerCompensationModeView = null;
    tvReactivePowerCompensationValueView.setOnClickListener(null);
    tvReactivePowerCompensationValueView = null;
  }
}
