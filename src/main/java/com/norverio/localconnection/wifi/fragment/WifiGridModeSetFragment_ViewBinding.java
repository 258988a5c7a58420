/*
 * Binds WifiGridModeSetFragment's title bar and switch views from the given root and wires the
 * back icon's clicks to onBind1Click. unbind undoes both, and only once. Only iv_action_1 gets a
 * listener here; the three switches are bound as plain fields and get their click listener from
 * the fragment's setListener.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null there means the bindings were already released.
   */
  private WifiGridModeSetFragment target;

  private View viewIvAction1;

  public WifiGridModeSetFragment_ViewBinding(final WifiGridModeSetFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws if its id is absent, so all nine ids must exist in the fragment's
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swithDemoCheck = Utils.findRequiredViewAsType(source, R.id.swith_drmo_check, "field 'swithDemoCheck'", Switch.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.swithVoltWatt = Utils.findRequiredViewAsType(source, R.id.swith_volt_watt, "field 'swithVoltWatt'", Switch.class);
    target.swithVoltVar = Utils.findRequiredViewAsType(source, R.id.swith_volt_var, "field 'swithVoltVar'", Switch.class);
  }

  @Override
  public void unbind() {
    WifiGridModeSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields but leaves the switch listeners, which the fragment set itself.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.swithDemoCheck = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.swithVoltWatt = null;
    target.swithVoltVar = null;

    // Only the back icon's listener was set by this class, so it is the only one removed.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
  }
}
