/*
 * Connects WifiAcRealTimeFragment's annotated view fields to the views of an inflated layout and
 * later disconnects them. The constructor looks up each view in source by its R.id and assigns it
 * straight into the fragment's package-visible field; unbind sets the same fields back to null.
 * The constructor must run before the fragment touches any of its views, and unbind can succeed
 * only once per binding.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Implements Unbinder so the owner can release every view through one unbind call without knowing
 * the fields.
 */
public class WifiAcRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is kept only so unbind can reach them, and it is set to
   * null there to mark the binding as cleared.
   */
  private WifiAcRealTimeFragment target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if source has no view with that
   * id or the view is not the expected type, and the quoted field description goes into that error
   * message. So each id listed here must exist in the inflated layout.
   */
  public WifiAcRealTimeFragment_ViewBinding(WifiAcRealTimeFragment target, View source) {
    this.target = target;

    // Run-time lookups use the R.id counterparts of the R2.id names in the fragment's BindView
    // annotations.
    target.ivInverterAcSystemImg = Utils.findRequiredViewAsType(source, R.id.iv_inverter_ac_system_img, "field 'ivInverterAcSystemImg'", ImageView.class);
    target.tvStoreAc1V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_v, "field 'tvStoreAc1V'", TextView.class);
    target.tvStoreAc1A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_a, "field 'tvStoreAc1A'", TextView.class);
    target.tvStoreAc1W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_w, "field 'tvStoreAc1W'", TextView.class);
    target.tvStoreAc1Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_hz, "field 'tvStoreAc1Hz'", TextView.class);
    target.tvStoreAc2V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_v, "field 'tvStoreAc2V'", TextView.class);
    target.tvStoreAc2A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_a, "field 'tvStoreAc2A'", TextView.class);
    target.tvStoreAc2W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_w, "field 'tvStoreAc2W'", TextView.class);
    target.tvStoreAc2Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_hz, "field 'tvStoreAc2Hz'", TextView.class);
    // The second and third AC row containers are cast to LinearLayout, so their layout tags must
    // stay LinearLayout or the lookup fails.
    target.llStoreAcInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_store_ac_info2, "field 'llStoreAcInfo2'", LinearLayout.class);
    target.tvStoreAc3V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_v, "field 'tvStoreAc3V'", TextView.class);
    target.tvStoreAc3A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_a, "field 'tvStoreAc3A'", TextView.class);
    target.tvStoreAc3W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_w, "field 'tvStoreAc3W'", TextView.class);
    target.tvStoreAc3Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_hz, "field 'tvStoreAc3Hz'", TextView.class);
    target.llStoreAcInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_store_ac_info3, "field 'llStoreAcInfo3'", LinearLayout.class);
    // Load rows follow: the load number label, then voltage, current, apparent power, active power
    // and frequency for three rows, with containers for rows two and three.
    target.tvLoadNum1 = Utils.findRequiredViewAsType(source, R.id.tv_load_num1, "field 'tvLoadNum1'", TextView.class);
    target.tvStoreLoadV1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v1, "field 'tvStoreLoadV1'", TextView.class);
    target.tvStoreLoadAc1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac1, "field 'tvStoreLoadAc1'", TextView.class);
    target.tvStoreLoadApw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw1, "field 'tvStoreLoadApw1'", TextView.class);
    target.tvStoreLoadCurw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw1, "field 'tvStoreLoadCurw1'", TextView.class);
    target.tvStoreLoadHz1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz1, "field 'tvStoreLoadHz1'", TextView.class);
    target.tvStoreLoadV2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v2, "field 'tvStoreLoadV2'", TextView.class);
    target.tvStoreLoadAc2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac2, "field 'tvStoreLoadAc2'", TextView.class);
    target.tvStoreLoadApw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw2, "field 'tvStoreLoadApw2'", TextView.class);
    target.tvStoreLoadCurw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw2, "field 'tvStoreLoadCurw2'", TextView.class);
    target.tvStoreLoadHz2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz2, "field 'tvStoreLoadHz2'", TextView.class);
    target.llStoreLoadInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_store_load_info2, "field 'llStoreLoadInfo2'", LinearLayout.class);
    target.tvStoreLoadV3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v3, "field 'tvStoreLoadV3'", TextView.class);
    target.tvStoreLoadAc3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac3, "field 'tvStoreLoadAc3'", TextView.class);
    target.tvStoreLoadApw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw3, "field 'tvStoreLoadApw3'", TextView.class);
    target.tvStoreLoadCurw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curw3, "field 'tvStoreLoadCurw3'", TextView.class);
    target.tvStoreLoadHz3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz3, "field 'tvStoreLoadHz3'", TextView.class);
    target.llStoreLoadInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_store_load_info3, "field 'llStoreLoadInfo3'", LinearLayout.class);
    // Battery type, capacity, voltage, current and power labels, plus the run-info container,
    // which the fragment fills from the battery replies.
    target.tvStoreBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_type, "field 'tvStoreBatteryType'", TextView.class);
    target.tvStoreBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_capacity, "field 'tvStoreBatteryCapacity'", TextView.class);
    target.tvStoreBatteryV = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_v, "field 'tvStoreBatteryV'", TextView.class);
    target.tvStoreBatteryAc = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_ac, "field 'tvStoreBatteryAc'", TextView.class);
    target.tvStoreBatteryPow = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_pow, "field 'tvStoreBatteryPow'", TextView.class);
    target.llStoreRuninfo = Utils.findRequiredViewAsType(source, R.id.ll_store_runinfo, "field 'llStoreRuninfo'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The refresh layout must be bound before the fragment's setListener attaches its refresh
    // listener to it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiAcRealTimeFragment target = this.target;
    // Target is read into a local before the field is cleared, so a second unbind finds null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the views can be collected while the fragment
    // object lives on. After this, any fragment code that touches these fields sees null.
    target.ivInverterAcSystemImg = null;
    target.tvStoreAc1V = null;
    target.tvStoreAc1A = null;
    target.tvStoreAc1W = null;
    target.tvStoreAc1Hz = null;
    target.tvStoreAc2V = null;
    target.tvStoreAc2A = null;
    target.tvStoreAc2W = null;
    target.tvStoreAc2Hz = null;
    target.llStoreAcInfo2 = null;
    target.tvStoreAc3V = null;
    target.tvStoreAc3A = null;
    target.tvStoreAc3W = null;
    target.tvStoreAc3Hz = null;
    target.llStoreAcInfo3 = null;
    target.tvLoadNum1 = null;
    target.tvStoreLoadV1 = null;
    target.tvStoreLoadAc1 = null;
    target.tvStoreLoadApw1 = null;
    target.tvStoreLoadCurw1 = null;
    target.tvStoreLoadHz1 = null;
    target.tvStoreLoadV2 = null;
    target.tvStoreLoadAc2 = null;
    target.tvStoreLoadApw2 = null;
    target.tvStoreLoadCurw2 = null;
    target.tvStoreLoadHz2 = null;
    target.llStoreLoadInfo2 = null;
    target.tvStoreLoadV3 = null;
    target.tvStoreLoadAc3 = null;
    target.tvStoreLoadApw3 = null;
    target.tvStoreLoadCurw3 = null;
    target.tvStoreLoadHz3 = null;
    target.llStoreLoadInfo3 = null;
    target.tvStoreBatteryType = null;
    target.tvStoreBatteryCapacity = null;
    target.tvStoreBatteryV = null;
    target.tvStoreBatteryAc = null;
    target.tvStoreBatteryPow = null;
    target.llStoreRuninfo = null;
    target.tvUpdateTime = null;
    target.swipeRefreshLayout = null;
  }
}
