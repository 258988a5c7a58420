/*
 * Connects a WifiParamSetActivity to the views of its window: each required view id is looked up,
 * cast and stored in a field of the activity, and clicks on iv_action_1, tv_action_2 and
 * tv_encryption_method are routed to onBind1Click, onBind2Click and onBind3Click. Each clickable
 * view is also kept here so that unbind can detach its listener. unbind clears every field and
 * listener, and it may run only once per instance.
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

public class WifiParamSetActivity_ViewBinding implements Unbinder {
  private WifiParamSetActivity target;

  /**
   * Holds the iv_action_1 view so unbind can remove its click listener after the activity's own
   * field has been set to null.
   */
  private View view7f0b00dc;

  private View view7f0b0884;

  private View view7f0b0282;

  /**
   * Searches from the window's decor view, so the ids can sit anywhere in the activity's content;
   * the layout must already be set, or the required lookups fail.
   */
  public WifiParamSetActivity_ViewBinding(WifiParamSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiParamSetActivity_ViewBinding(final WifiParamSetActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f0b00dc = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onBind1Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view7f0b0884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tv_ssid_head = Utils.findRequiredViewAsType(source, R.id.tv_ssid_head, "field 'tv_ssid_head'", TextView.class);
    target.et_wifi_ssid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'et_wifi_ssid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_encryption_method, "field 'tv_encryption_method' and method 'onBind3Click'");
    target.tv_encryption_method = Utils.castView(view, R.id.tv_encryption_method, "field 'tv_encryption_method'", TextView.class);
    view7f0b0282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
    target.tv_wifi_gateway = Utils.findRequiredViewAsType(source, R.id.tv_wifi_gateway, "field 'tv_wifi_gateway'", TextView.class);
    target.tv_subnet_mask = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask, "field 'tv_subnet_mask'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiParamSetActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvAction2 = null;
    target.tv_ssid_head = null;
    target.et_wifi_ssid = null;
    target.tv_encryption_method = null;
    target.et_wifi_pwd = null;
    target.tv_wifi_gateway = null;
    target.tv_subnet_mask = null;

    // Removing the listeners stops these views from keeping references back into the released
    // activity.
    view7f0b00dc.setOnClickListener(null);
    view7f0b00dc = null;
    view7f0b0884.setOnClickListener(null);
    view7f0b0884 = null;
    view7f0b0282.setOnClickListener(null);
    view7f0b0282 = null;
  }
}
