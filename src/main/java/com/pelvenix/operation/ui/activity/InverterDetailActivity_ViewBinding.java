/*
 * Fills InverterDetailActivity's fields with the inverter detail screen's views. These are a
 * TabLayout and ViewPager, a refresh layout, the title bar, the device name and status, and the
 * address row with its map image. No click handlers are wired here, so there is no listener to
 * remove and unbind only nulls the ten fields. Every lookup is required and type-checked, so a
 * missing id or a view of another class fails during construction.
 */
package com.pelvenix.operation.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class InverterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check in unbind relies on that.
   */
  private InverterDetailActivity target;

  @UiThread
  public InverterDetailActivity_ViewBinding(InverterDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InverterDetailActivity_ViewBinding(InverterDetailActivity target, View source) {
    this.target = target;

    target.invertDetailTbNavigation = Utils.findRequiredViewAsType(source, R.id.invert_detail_tb_navigation, "field 'invertDetailTbNavigation'", TabLayout.class);
    target.invertDetailVp = Utils.findRequiredViewAsType(source, R.id.invert_detail_vp, "field 'invertDetailVp'", ViewPager.class);
    target.invertDetailRefresh = Utils.findRequiredViewAsType(source, R.id.invert_detail_refresh, "field 'invertDetailRefresh'", SwipeRefreshLayout.class);
    // ivAction1 is bound here without any click listener.
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvInverterAddr = Utils.findRequiredViewAsType(source, R.id.tv_inverter_addr, "field 'tvInverterAddr'", TextView.class);
    target.invertDetailLlAddr = Utils.findRequiredViewAsType(source, R.id.invert_detail_ll_addr, "field 'invertDetailLlAddr'", LinearLayout.class);
    target.ivInverterNavMap = Utils.findRequiredViewAsType(source, R.id.iv_inverter_nav_map, "field 'ivInverterNavMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InverterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.invertDetailTbNavigation = null;
    target.invertDetailVp = null;
    target.invertDetailRefresh = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvDeviceName = null;
    target.ivStatus = null;
    target.tvInverterAddr = null;
    target.invertDetailLlAddr = null;
    target.ivInverterNavMap = null;
  }
}
