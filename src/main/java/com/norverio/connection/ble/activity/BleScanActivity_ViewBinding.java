/*
 * Binds BleScanActivity's view fields to views found by id in its layout. It also wires the back
 * icon to onBind1Click through a debouncing click listener. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind() reverses the binding and may run only once.
 */
package com.norverio.connection.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BleScanActivity_ViewBinding implements Unbinder {
  private BleScanActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View backView;

  public BleScanActivity_ViewBinding(BleScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleScanActivity_ViewBinding(final BleScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeviceNotice = Utils.findRequiredViewAsType(source, R.id.tv_device_notice, "field 'tvDeviceNotice'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rv_scan_list = Utils.findRequiredViewAsType(source, R.id.rv_scan_list, "field 'rv_scan_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tvNoDevice'", TextView.class);
    // The right_menu field is bound to the view with id tv_end.
    target.right_menu = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'right_menu'", TextView.class);
  }

  @Override
  public void unbind() {
    BleScanActivity target = this.target;
    // Clearing target first makes any second call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvDeviceNotice = null;
    target.ivSearch = null;
    target.rv_scan_list = null;
    target.refreshLayout = null;
    target.tvNoDevice = null;
    target.right_menu = null;

    // Removing the listener drops the view's reference to the target's click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
