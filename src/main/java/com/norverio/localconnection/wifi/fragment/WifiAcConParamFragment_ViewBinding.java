/*
 * Connects WifiAcConParamFragment's annotated fields to the views of its inflated layout and
 * routes each clickable view to its onBindNClick handler. The constructor does every lookup at
 * once and keeps each clickable view so that unbind can remove its listener. unbind reverses this
 * by clearing the fragment's view fields and the stored listeners, and it may run only once per
 * binding.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcConParamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WifiAcConParamFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners. Views with no handler are
   * not stored.
   */
  private View ivAction1View;
  private View tvAction2View;
  private View tvCountryView;
  private View ivDownIconView;
  private View tvStandardCodeView;
  private View ivDownIcon2View;
  private View bntAutoTimeView;
  private View tvBatteryTypeView;
  private View tvBatteryCapacityView;
  private View bntCompleteView;

  public WifiAcConParamFragment_ViewBinding(final WifiAcConParamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent. A layout missing
    // any of these views therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // processed, so a double tap does not run the handler twice.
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
    // Views with no click handler are looked up and cast in one call.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Ids map to handlers out of numeric order: tv_country goes to onBind4Click, iv_down_icon to
    // onBind3Click, tv_standard_code to onBind9Click and iv_down_icon2 to onBind10Click. Renaming
    // a handler means changing it here.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
    target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
    ivDownIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    tvStandardCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind9Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
    target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
    ivDownIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind10Click(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
    target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
    bntAutoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
    // The battery type and capacity labels open the type popup and the capacity wheel in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'tvBatteryType' and method 'onBind5Click'");
    target.tvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    tvBatteryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity' and method 'onBind6Click'");
    target.tvBatteryCapacity = Utils.castView(view, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    tvBatteryCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind6Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    bntCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind7Click(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local, checks it, then nulls the field, so a second call throws
    // IllegalStateException.
    WifiAcConParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references so it holds no views from the destroyed layout.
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
    target.bntComplete = null;
    target.swipeRefreshLayout = null;
    target.layoutParent = null;

    // Each listener is removed before its stored view is dropped, so those views no longer call
    // into the fragment.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    ivDownIconView.setOnClickListener(null);
    ivDownIconView = null;
    tvStandardCodeView.setOnClickListener(null);
    tvStandardCodeView = null;
    ivDownIcon2View.setOnClickListener(null);
    ivDownIcon2View = null;
    bntAutoTimeView.setOnClickListener(null);
    bntAutoTimeView = null;
    tvBatteryTypeView.setOnClickListener(null);
    tvBatteryTypeView = null;
    tvBatteryCapacityView.setOnClickListener(null);
    tvBatteryCapacityView = null;
    bntCompleteView.setOnClickListener(null);
    bntCompleteView = null;
  }
}
