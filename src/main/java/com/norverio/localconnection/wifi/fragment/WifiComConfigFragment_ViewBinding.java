/*
 * Attaches a WifiComConfigFragment to its inflated layout. The constructor looks up each required
 * view by id, stores the typed ones in the fragment's fields, and attaches click handlers that
 * forward to the fragment's onBindNClick methods. Each clickable view is also kept in a field here
 * so that unbind can detach its listener later. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiComConfigFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private WifiComConfigFragment target;

  private View view7f0900ac;

  private View view7f090408;

  private View view7f090480;

  private View view7f0904b6;

  /**
   * ButterKnife's Utils lookups throw if source lacks a required id or the view has the wrong
   * type, so the layout must contain every id used below.
   */
  public WifiComConfigFragment_ViewBinding(final WifiComConfigFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f0900ac = view;
    // The debouncing listener drops clicks that arrive before the previous debounced click has
    // been handled, so a quick double tap calls onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_network_dingosis, "field 'llNetworkDingosis' and method 'onBind3Click'");
    target.llNetworkDingosis = Utils.castView(view, R.id.ll_network_dingosis, "field 'llNetworkDingosis'", LinearLayout.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.llConfigSet = Utils.findRequiredViewAsType(source, R.id.ll_config_set, "field 'llConfigSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // This row is bound only for its click and has no fragment field, so only its listener
    // reference needs clearing in unbind.
    view = Utils.findRequiredView(source, R.id.layout_wifi_param, "method 'onBind2Click'");
    view7f0904b6 = view;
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
    // A second unbind call fails loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.llNetworkDingosis = null;
    target.llConfigSet = null;
    target.layoutSysConfig = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
  }
}
