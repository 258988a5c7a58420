/*
 * Finds the diagnosis screen's views by id within a root view and stores them in the activity's
 * fields. Clicks on the back icon, the timeout field and the start button are routed to
 * onBind1Click, onBind3Click and onBind2Click. unbind() reverses this by nulling the fields and
 * removing the three listeners, and it may run only once.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiNetWorkDiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private WifiNetWorkDiagnosisActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvAction1;
  private View viewEtOutTime;
  private View viewTvDiagnosisStart;

  @UiThread
  public WifiNetWorkDiagnosisActivity_ViewBinding(WifiNetWorkDiagnosisActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiNetWorkDiagnosisActivity_ViewBinding(final WifiNetWorkDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // a layout without these views cannot bind.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
    target.tv_wide_ip = Utils.findRequiredViewAsType(source, R.id.tv_wide_ip, "field 'tv_wide_ip'", TextView.class);
    target.tv_subnet_mask = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask, "field 'tv_subnet_mask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_out_time, "field 'et_out_time' and method 'onBind3Click'");
    target.et_out_time = Utils.castView(view, R.id.et_out_time, "field 'et_out_time'", EditText.class);
    viewEtOutTime = view;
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
    viewTvDiagnosisStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tv_wifi_ip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tv_wifi_ip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiNetWorkDiagnosisActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
    viewEtOutTime.setOnClickListener(null);
    viewEtOutTime = null;
    viewTvDiagnosisStart.setOnClickListener(null);
    viewTvDiagnosisStart = null;
  }
}
