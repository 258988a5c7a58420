/*
 * Binds the fragment's views and tap handlers. The constructor looks up each view by id in source
 * and stores it in the fragment's field. For tappable views it installs a
 * DebouncingOnClickListener that forwards to the matching onBind method, and it keeps its own
 * reference to each such view. unbind reverses this, clearing the fragment fields and the
 * listeners, and works only once.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcConParamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WifiAcConParamFragment target;

  /**
   * Views with listeners are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View ivAction1ClickView;

  private View tvAction2ClickView;

  private View tvCountryClickView;

  private View ivDownIconClickView;

  private View tvStandardCodeClickView;

  private View ivDownIcon2ClickView;

  private View bntAutoTimeClickView;

  private View tvBatteryTypeClickView;

  private View tvBatteryCapacityClickView;

  private View bntCompleteClickView;

  /**
   * Marked for the UI thread. A missing id makes findRequiredView throw, with the quoted field and
   * method names in its message.
   */
  @UiThread
  public WifiAcConParamFragment_ViewBinding(WifiAcConParamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks the found view against the given class and names the field in its error on a
    // mismatch.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // tv_action_2 reaches saveData through onBind2Click, as bnt_complete does through
    // onBind7Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Views without handlers use findRequiredViewAsType, which finds and casts in one call and
    // keeps no extra reference.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_country goes to onBind4Click and iv_down_icon to onBind3Click, so handler numbers do not
    // follow the order of the views.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
    target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
    ivDownIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Both standard-code views go to handlers that check the country text before opening the
    // picker.
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    tvStandardCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind9Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
    target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
    ivDownIcon2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind10Click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The auto-time button fills tvTime through onBind8Click.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
    target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
    bntAutoTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind8Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'tvBatteryType' and method 'onBind5Click'");
    target.tvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    tvBatteryTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity' and method 'onBind6Click'");
    target.tvBatteryCapacity = Utils.castView(view, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    tvBatteryCapacityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // Bound for field access only, with no handler, like tvTime, swipeRefreshLayout and
    // layoutParent.
    target.llBatterySet = Utils.findRequiredViewAsType(source, R.id.ll_battery_set, "field 'llBatterySet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    bntCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiAcConParamFragment target = this.target;
    // A second call finds target already null and throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every fragment reference into the old view tree.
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

    // Each listener is removed before its reference is dropped, so those views no longer call back
    // into the fragment.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    tvAction2ClickView.setOnClickListener(null);
    tvAction2ClickView = null;
    tvCountryClickView.setOnClickListener(null);
    tvCountryClickView = null;
    ivDownIconClickView.setOnClickListener(null);
    ivDownIconClickView = null;
    tvStandardCodeClickView.setOnClickListener(null);
    tvStandardCodeClickView = null;
    ivDownIcon2ClickView.setOnClickListener(null);
    ivDownIcon2ClickView = null;
    bntAutoTimeClickView.setOnClickListener(null);
    bntAutoTimeClickView = null;
    tvBatteryTypeClickView.setOnClickListener(null);
    tvBatteryTypeClickView = null;
    tvBatteryCapacityClickView.setOnClickListener(null);
    tvBatteryCapacityClickView = null;
    bntCompleteClickView.setOnClickListener(null);
    bntCompleteClickView = null;
  }
}
