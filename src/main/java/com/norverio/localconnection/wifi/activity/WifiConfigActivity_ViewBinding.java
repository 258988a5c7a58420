/*
 * Connects WifiConfigActivity's annotated view fields and click handlers to the inflated layout,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. Each lookup is required: a missing view or wrong type fails at bind time, and the
 * description string names the field or method in that error. Clicks pass through
 * DebouncingOnClickListener to onBind1Click through onBind4Click. The four clicked views are kept
 * so unbind can detach their listeners, and unbind works only once.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  private WifiConfigActivity target;

  /**
   * These hold the views that got click listeners, so unbind can remove them without looking them
   * up again.
   */
  private View view2403;
  private View view812;
  private View view2893;
  private View view2142;

  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks that the found view matches the field's declared type before assigning it.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pll_route_param = Utils.findRequiredViewAsType(source, R.id.pll_route_param, "field 'pll_route_param'", LinearLayout.class);
    target.pll_route_dhcp = Utils.findRequiredViewAsType(source, R.id.pll_route_dhcp, "field 'pll_route_dhcp'", ParentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_route_name, "field 'tv_route_name' and method 'onBind4Click'");
    target.tv_route_name = Utils.castView(view, R.id.tv_route_name, "field 'tv_route_name'", TextView.class);
    view812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_set_dhcp, "field 'sw_set_dhcp' and method 'onBind3Click'");
    target.sw_set_dhcp = Utils.castView(view, R.id.sw_set_dhcp, "field 'sw_set_dhcp'", ToggleButton.class);
    view2893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.et_route_ip = Utils.findRequiredViewAsType(source, R.id.et_route_ip, "field 'et_route_ip'", EditText.class);
    target.et_subnet_mask = Utils.findRequiredViewAsType(source, R.id.et_subnet_mask, "field 'et_subnet_mask'", EditText.class);
    target.et_gateway_ip = Utils.findRequiredViewAsType(source, R.id.et_gateway_ip, "field 'et_gateway_ip'", EditText.class);
    target.et_dns_first = Utils.findRequiredViewAsType(source, R.id.et_dns_first, "field 'et_dns_first'", EditText.class);
    target.et_dns_other = Utils.findRequiredViewAsType(source, R.id.et_dns_other, "field 'et_dns_other'", EditText.class);
    // The save button is bound only for its click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.bnt_save, "method 'onBind2Click'");
    view2142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiConfigActivity target = this.target;
    // A second unbind throws because the target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.pll_route_param = null;
    target.pll_route_dhcp = null;
    target.tv_route_name = null;
    target.et_wifi_pwd = null;
    target.sw_set_dhcp = null;
    target.et_route_ip = null;
    target.et_subnet_mask = null;
    target.et_gateway_ip = null;
    target.et_dns_first = null;
    target.et_dns_other = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2403.setOnClickListener(null);
    view2403 = null;
    view812.setOnClickListener(null);
    view812 = null;
    view2893.setOnClickListener(null);
    view2893 = null;
    view2142.setOnClickListener(null);
    view2142 = null;
  }
}
