/*
 * ButterKnife binding that connects the fragment's annotated fields and click handlers to views in
 * the inflated layout. The constructor looks up each view by id in source, stores it in the
 * fragment's field, and on the three clickable views installs debounced listeners that call
 * onBind1Click, onBind2Click and onBind3Click. Those three views are also kept here so unbind can
 * detach their listeners after nulling every field, and target doubles as the flag that bindings
 * are live.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;

public class BleAcPowerControlFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BleAcPowerControlFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so their listeners can still be
   * removed in unbind.
   */
  private View ivAction1Click;

  private View tvAction2Click;

  private View tvFactorClick;

  /**
   * Each lookup throws, with a message built from the given description, if the id is absent or
   * the view has the wrong type, so the layout must contain every bound view.
   */
  @UiThread
  public BleAcPowerControlFragment_ViewBinding(final BleAcPowerControlFragment target,
      View source) {
    this.target = target;

    View view;
    // Views that also take a click listener are found as plain Views first and cast separately, so
    // the same reference both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1Click = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Views without handlers are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_power_limit, "field 'tvPowerLimit'", TextView.class);
    target.etPowerLimit = Utils.findRequiredViewAsType(source, R.id.et_power_limit, "field 'etPowerLimit'", MyLimitEditText.class);
    target.tvPowerLimitRange = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_range, "field 'tvPowerLimitRange'", TextView.class);
    target.llPowerLimit = Utils.findRequiredViewAsType(source, R.id.ll_power_limit, "field 'llPowerLimit'", LinearLayout.class);
    target.tvPowerFactorPf = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_pf, "field 'tvPowerFactorPf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_factor, "field 'tvFactor' and method 'onBind3Click'");
    target.tvFactor = Utils.castView(view, R.id.tv_factor, "field 'tvFactor'", TextView.class);
    tvFactorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvFactorRange = Utils.findRequiredViewAsType(source, R.id.tv_factor_range, "field 'tvFactorRange'", TextView.class);
    target.llFactor = Utils.findRequiredViewAsType(source, R.id.ll_factor, "field 'llFactor'", LinearLayout.class);
    target.llPowerParam2 = Utils.findRequiredViewAsType(source, R.id.ll_power_param2, "field 'llPowerParam2'", LinearLayout.class);
    target.viewPowerControl = Utils.findRequiredViewAsType(source, R.id.view_power_control, "field 'viewPowerControl'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleAcPowerControlFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbinding.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvPowerLimit = null;
    target.etPowerLimit = null;
    target.tvPowerLimitRange = null;
    target.llPowerLimit = null;
    target.tvPowerFactorPf = null;
    target.tvFactor = null;
    target.tvFactorRange = null;
    target.llFactor = null;
    target.llPowerParam2 = null;
    target.viewPowerControl = null;
    target.swipeRefreshLayout = null;

    // Listeners are detached so the views no longer call into the released target.
    ivAction1Click.setOnClickListener(null);
    ivAction1Click = null;
    tvAction2Click.setOnClickListener(null);
    tvAction2Click = null;
    tvFactorClick.setOnClickListener(null);
    tvFactorClick = null;
  }
}
