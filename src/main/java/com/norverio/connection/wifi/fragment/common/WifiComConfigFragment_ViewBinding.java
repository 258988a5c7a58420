/*
 * Binds WifiComConfigFragment's fields to the views of its layout and wires its click handlers, as
 * a ButterKnife Unbinder. The constructor finds each id in the source view, casts it where a field
 * receives it, and attaches a debouncing listener that forwards to the fragment's handler. Every
 * clickable view is also kept in a private field, so that unbind can detach its listener after
 * nulling the fragment's fields. The first unbind clears everything, and a second call throws
 * IllegalStateException.
 */
package com.norverio.connection.wifi.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class WifiComConfigFragment_ViewBinding implements Unbinder {
  private WifiComConfigFragment target;

  private View ivBackView;

  private View llNetworkDingosisView;

  private View layoutSysConfigView;

  /**
   * layout_wifi_param and layout_rs485_set have no field in the fragment, so these two references
   * are the only way unbind can reach them.
   */
  private View layoutWifiParamView;

  private View layoutRs485SetView;

  public WifiComConfigFragment_ViewBinding(final WifiComConfigFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind0Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind0Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_network_dingosis, "field 'llNetworkDingosis' and method 'onBind4Click'");
    target.llNetworkDingosis = Utils.castView(view, R.id.ll_network_dingosis, "field 'llNetworkDingosis'", LinearLayout.class);
    llNetworkDingosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // ll_config_set gets a field but no listener, so it needs no private reference.
    target.llConfigSet = Utils.findRequiredViewAsType(source, R.id.ll_config_set, "field 'llConfigSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind3Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    layoutSysConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // The description names only the method, because this view is bound just for its click and is
    // never cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_wifi_param, "method 'onBind1Click'");
    layoutWifiParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "method 'onBind2Click'");
    layoutRs485SetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiComConfigFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.llNetworkDingosis = null;
    target.llConfigSet = null;
    target.layoutSysConfig = null;

    // The listeners are detached after the fields are nulled, because each listener captures the
    // fragment; a view left with one would keep the fragment reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNetworkDingosisView.setOnClickListener(null);
    llNetworkDingosisView = null;
    layoutSysConfigView.setOnClickListener(null);
    layoutSysConfigView = null;
    layoutWifiParamView.setOnClickListener(null);
    layoutWifiParamView = null;
    layoutRs485SetView.setOnClickListener(null);
    layoutRs485SetView = null;
  }
}
