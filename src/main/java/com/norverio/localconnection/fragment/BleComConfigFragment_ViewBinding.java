/*
 * Connects the views of an inflated layout to the fields of a BleComConfigFragment and sends
 * clicks on six of them to its handlers. These are the back icon, the title-bar action, the two
 * menu entries, and the baud and address fields. The constructor finds each view by id, checks its
 * type and keeps every clickable view in a private field. unbind may run only once; it nulls the
 * fragment's view fields and detaches those listeners.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleComConfigFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the bindings as cleared.
   */
  private BleComConfigFragment target;

  /**
   * The six View fields hold the clickable views only so that unbind can remove their listeners.
   * Nothing else reads them.
   */
  private View view7f090155;

  private View view7f090171;

  private View view7f0901be;

  private View view7f090107;

  private View view7f090136;

  private View view7f0901c4;

  @UiThread
  public BleComConfigFragment_ViewBinding(final BleComConfigFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws here with this description. The layout
    // must therefore contain every id bound below.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A tap on the RS485 entry reaches onBind3Click, which opens that panel and sends the read
    // request.
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "field 'layoutRs485Set' and method 'onBind3Click'");
    target.layoutRs485Set = Utils.castView(view, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.llConfigSet = Utils.findRequiredViewAsType(source, R.id.ll_config_set, "field 'llConfigSet'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The baud and address fields are bound as TextView, and their taps open pickers through
    // onBind5Click and onBind6Click.
    view = Utils.findRequiredView(source, R.id.et_baud, "field 'etBaud' and method 'onBind5Click'");
    target.etBaud = Utils.castView(view, R.id.et_baud, "field 'etBaud'", TextView.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_postal_address, "field 'etPostalAddress' and method 'onBind6Click'");
    target.etPostalAddress = Utils.castView(view, R.id.et_postal_address, "field 'etPostalAddress'", TextView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    target.llRS485 = Utils.findRequiredViewAsType(source, R.id.ll_RS485, "field 'llRS485'", LinearLayout.class);
    target.etIpAdress = Utils.findRequiredViewAsType(source, R.id.et_ip_adress, "field 'etIpAdress'", EditText.class);
    target.etIpPort = Utils.findRequiredViewAsType(source, R.id.et_ip_port, "field 'etIpPort'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    // tvAction2 is the save action, and its listener calls onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // These three layouts are bound only so that the fragment can hide them in initView.
    target.ll_network_dingosis = Utils.findRequiredViewAsType(source, R.id.ll_network_dingosis, "field 'll_network_dingosis'", LinearLayout.class);
    target.layoutWifiParam = Utils.findRequiredViewAsType(source, R.id.layout_wifi_param, "field 'layoutWifiParam'", LinearLayout.class);
    target.layoutWifiConnect = Utils.findRequiredViewAsType(source, R.id.layout_wifi_connect, "field 'layoutWifiConnect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleComConfigFragment target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views even while the fragment object still
    // exists.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.layoutRs485Set = null;
    target.layoutSysConfig = null;
    target.llConfigSet = null;
    target.tvType = null;
    target.etBaud = null;
    target.etPostalAddress = null;
    target.llRS485 = null;
    target.etIpAdress = null;
    target.etIpPort = null;
    target.llIpSet = null;
    target.tvAction2 = null;
    target.ll_network_dingosis = null;
    target.layoutWifiParam = null;
    target.layoutWifiConnect = null;

    // Each anonymous listener captures the fragment, so removing it breaks that reference. The
    // saved view is then dropped as well.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
