/*
 * Wires NetComConfigActivity's fields to its layout views. Clicks on the back icon go to
 * onBind1Click and clicks on the save text go to onBind2Click, each through a debouncing listener.
 * Each required view is looked up by id and cast to its field type, failing with an exception
 * naming the field if the view is absent or mismatched. unbind clears the fields and detaches both
 * listeners, and may run only once.
 */
package com.norverio.localconnection.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetComConfigActivity_ViewBinding implements Unbinder {
  private NetComConfigActivity target;

  /**
   * Both clickable views are held so unbind can detach their listeners from the same instances.
   */
  private View ivAction1View;

  private View tvAction2View;

  @UiThread
  public NetComConfigActivity_ViewBinding(NetComConfigActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetComConfigActivity_ViewBinding(final NetComConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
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
    tvAction2View = view;
    // Debouncing means a quick double tap on save opens the confirmation dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetComConfigActivity target = this.target;
    // A repeated unbind throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.etIpAdress = null;
    target.etIpPort = null;
    target.llIpSet = null;
    target.tvAction2 = null;
    target.swipeRefreshLayout = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
