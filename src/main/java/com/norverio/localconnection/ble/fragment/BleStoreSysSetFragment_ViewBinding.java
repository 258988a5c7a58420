/*
 * Binds the fragment's views and click handlers from an inflated layout and releases them again.
 * The constructor looks up each required view by id, stores it in the fragment's fields and wires
 * the back and save views to onBind1Click and onBind2Click. unbind nulls those fields and
 * listeners, and it may run only once per instance.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreSysSetFragment_ViewBinding implements Unbinder {
  private BleStoreSysSetFragment target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View ivAction1ClickView;

  private View tvAction2ClickView;

  public BleStoreSysSetFragment_ViewBinding(final BleStoreSysSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps on back or
    // save do not repeat the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etIpAdress = Utils.findRequiredViewAsType(source, R.id.et_ip_adress, "field 'etIpAdress'", EditText.class);
    target.etIpPort = Utils.findRequiredViewAsType(source, R.id.et_ip_port, "field 'etIpPort'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleStoreSysSetFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.etIpAdress = null;
    target.etIpPort = null;
    target.llIpSet = null;
    target.tvAction2 = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    tvAction2ClickView.setOnClickListener(null);
    tvAction2ClickView = null;
  }
}
