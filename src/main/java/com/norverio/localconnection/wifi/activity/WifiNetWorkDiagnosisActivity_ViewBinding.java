/*
 * Binds the diagnosis screen's view fields to views found under a root view and routes three of
 * them to the screen's click methods; unbind later reverses all of it. The single-argument
 * constructor uses the window's decor view as the root, so it must run after the screen's layout
 * is set. Each required lookup throws if the id is missing from the layout, and the message names
 * the field.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * @ClassName WifiNetWorkDiagnosisActivity_ViewBinding
 */
public class WifiNetWorkDiagnosisActivity_ViewBinding implements Unbinder{
  /**
   * unbind sets this to null, so a second unbind call throws instead of running twice.
   */
  private WifiNetWorkDiagnosisActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these three views.
   */
  private View ivAction1View;
  private View etOutTimeView;
  private View diagnosisStartView;

  public WifiNetWorkDiagnosisActivity_ViewBinding(WifiNetWorkDiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiNetWorkDiagnosisActivity_ViewBinding(final WifiNetWorkDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once, cast into the screen's field, and given a debouncing
    // listener that forwards to the matching onBind method, so rapid repeat taps are dropped.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
    target.tv_wide_ip = Utils.findRequiredViewAsType(source, R.id.tv_wide_ip, "field 'tv_wide_ip'", TextView.class);
    target.tv_subnet_mask = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask, "field 'tv_subnet_mask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_out_time, "field 'et_out_time' and method 'onBind3Click'");
    target.et_out_time = Utils.castView(view, R.id.et_out_time, "field 'et_out_time'", EditText.class);
    etOutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tv_gateway_ip = Utils.findRequiredViewAsType(source, R.id.tv_gateway_ip, "field 'tv_gateway_ip'", TextView.class);
    target.tv_server_ip = Utils.findRequiredViewAsType(source, R.id.tv_server_ip, "field 'tv_server_ip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diagnosis_start, "field 'tv_diagnosis_start' and method 'onBind2Click'");
    target.tv_diagnosis_start = Utils.castView(view, R.id.tv_diagnosis_start, "field 'tv_diagnosis_start'", TextView.class);
    diagnosisStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tv_wifi_ip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tv_wifi_ip'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiNetWorkDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvAction2 = null;
    target.tv_wifi_name = null;
    target.tv_wide_ip = null;
    target.tv_subnet_mask = null;
    target.et_out_time = null;
    target.tv_gateway_ip = null;
    target.tv_server_ip = null;
    target.tv_diagnosis_start = null;
    target.tv_wifi_ip = null;

    // Each listener's anonymous class holds the target, so clearing the listeners drops the views'
    // references to the screen.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    etOutTimeView.setOnClickListener(null);
    etOutTimeView = null;
    diagnosisStartView.setOnClickListener(null);
    diagnosisStartView = null;
  }
}
