/*
 * Binds the system-settings fragment's views by id and attaches debounced click handlers to the
 * back and save views; unbind reverses this. Each lookup throws with the quoted field description
 * if the view is missing or has the wrong type.
 */
package com.norverio.connection.ble.fragment.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleStoreSysSetFragment_ViewBinding implements Unbinder {
  private BleStoreSysSetFragment target;

  /**
   * These are kept separately because unbind nulls the fragment's fields before it detaches the
   * listeners.
   */
  private View ivBackView;
  private View tvEndView;

  public BleStoreSysSetFragment_ViewBinding(final BleStoreSysSetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a rapid repeat click, so one tap on back or save triggers a single handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_end, "field 'tvAction2'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // The title, the two edit fields, the container and the refresh layout get no handler and are
    // only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etIpAdress = Utils.findRequiredViewAsType(source, R.id.et_ip_adress, "field 'etIpAdress'", EditText.class);
    target.etIpPort = Utils.findRequiredViewAsType(source, R.id.et_ip_port, "field 'etIpPort'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleStoreSysSetFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.etIpAdress = null;
    target.etIpPort = null;
    target.llIpSet = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners also drops their captured reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
