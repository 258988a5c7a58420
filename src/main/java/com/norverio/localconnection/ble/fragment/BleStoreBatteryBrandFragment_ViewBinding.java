/*
 * Attaches the battery brand fragment's eleven views from its layout. Clicks on the back icon, the
 * brand row and the action button are routed to onBind1Click, onBind2Click and onBind3Click
 * through DebouncingOnClickListener. Those three views are kept in fields so that unbind can
 * detach their listeners; the other eight are only assigned to the fragment. unbind clears all
 * eleven fields and the three listeners, and a second call throws IllegalStateException.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreBatteryBrandFragment_ViewBinding implements Unbinder {
  private BleStoreBatteryBrandFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the same view also goes into
   * target.ivAction1.
   */
  private View ivAction1View;

  private View rlBatteryBrandView;

  private View bntNextView;

  public BleStoreBatteryBrandFragment_ViewBinding(final BleStoreBatteryBrandFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type. The
    // message names both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is ignored.
        target.onBind1Click();
      }
    });
    // These views have no click handling and are only looked up and cast.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.tvBatteryBrand = Utils.findRequiredViewAsType(source, R.id.tv_battery_brand, "field 'tvBatteryBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_battery_brand, "field 'rlBatteryBrand' and method 'onBind2Click'");
    target.rlBatteryBrand = Utils.castView(view, R.id.rl_battery_brand, "field 'rlBatteryBrand'", RelativeLayout.class);
    rlBatteryBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_next, "field 'bntNext' and method 'onBind3Click'");
    target.bntNext = Utils.castView(view, R.id.bnt_next, "field 'bntNext'", Button.class);
    bntNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click();
      }
    });
  }

  @Override
  public void unbind() {
    BleStoreBatteryBrandFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.tvBatteryBrand = null;
    target.rlBatteryBrand = null;
    target.swipeRefreshLayout = null;
    target.bntNext = null;

    // Detaching the listeners drops the references they hold to the fragment, which they capture
    // through the final target parameter.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    rlBatteryBrandView.setOnClickListener(null);
    rlBatteryBrandView = null;
    bntNextView.setOnClickListener(null);
    bntNextView = null;
  }
}
