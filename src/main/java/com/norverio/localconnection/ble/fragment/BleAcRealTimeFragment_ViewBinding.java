/*
 * Connects BleAcRealTimeFragment to its inflated layout. Each id is found in the source view,
 * checked against the declared widget type and stored in the matching fragment field. Only fields
 * are bound and no listeners are attached, so the binding keeps no views of its own. The fragment
 * may use these fields only between construction and unbind, which clears every one of them.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.localconnection.R;

/**
 * Binds the views and clicks of BleAcRealTimeFragment to its layout; every id must be present or construction throws.
 */
public class BleAcRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Unbind nulls it, and a null here is how a repeated unbind is detected.
   */
  private BleAcRealTimeFragment target;

  /**
   * Binds in the order written. If the layout lacks an id or holds a different widget type under
   * it, construction throws at that lookup and every later field stays unset.
   */
  public BleAcRealTimeFragment_ViewBinding(final BleAcRealTimeFragment target, View source) {
    this.target = target;

    // The first ten fields are ImageViews. The description string passed with each lookup is used
    // only in the exception message when that lookup fails.
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
    target.ivBat = Utils.findRequiredViewAsType(source, R.id.iv_bat, "field 'ivBat'", ImageView.class);
    target.ivElect = Utils.findRequiredViewAsType(source, R.id.iv_elect, "field 'ivElect'", ImageView.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    // The cast accepts the declared class or any subclass, so a subclass of TextView under this id
    // in the layout still binds.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvBatSoc = Utils.findRequiredViewAsType(source, R.id.tv_bat_soc, "field 'tvBatSoc'", TextView.class);
    target.tvBatAh = Utils.findRequiredViewAsType(source, R.id.tv_bat_ah, "field 'tvBatAh'", TextView.class);
    target.tvBatKwh = Utils.findRequiredViewAsType(source, R.id.tv_bat_kwh, "field 'tvBatKwh'", TextView.class);
    target.tvBatteryW = Utils.findRequiredViewAsType(source, R.id.tv_battery_w, "field 'tvBatteryW'", TextView.class);
    target.tvBatStatus = Utils.findRequiredViewAsType(source, R.id.tv_bat_status, "field 'tvBatStatus'", TextView.class);
    target.ivCharging = Utils.findRequiredViewAsType(source, R.id.iv_charging, "field 'ivCharging'", ImageView.class);
    target.llBatteryStatus = Utils.findRequiredViewAsType(source, R.id.ll_battery_status, "field 'llBatteryStatus'", LinearLayout.class);
    // The refresh container sits among the other views in this order but gets no listener here;
    // refresh behaviour is left to the fragment.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvPowerInputW = Utils.findRequiredViewAsType(source, R.id.tv_power_input_w, "field 'tvPowerInputW'", TextView.class);
    target.rlBat = Utils.findRequiredViewAsType(source, R.id.rl_bat, "field 'rlBat'", RelativeLayout.class);
    target.rlElect = Utils.findRequiredViewAsType(source, R.id.rl_elect, "field 'rlElect'", RelativeLayout.class);
    target.tvPvW = Utils.findRequiredViewAsType(source, R.id.tv_pv_w, "field 'tvPvW'", TextView.class);
    target.llPv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'llPv'", LinearLayout.class);
    target.tvLoadW = Utils.findRequiredViewAsType(source, R.id.tv_load_w, "field 'tvLoadW'", TextView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    target.tvPvKwp = Utils.findRequiredViewAsType(source, R.id.tv_pv_kwp, "field 'tvPvKwp'", TextView.class);
    target.ivBatCharge = Utils.findRequiredViewAsType(source, R.id.iv_bat_charge, "field 'ivBatCharge'", ImageView.class);
    target.llBatParam = Utils.findRequiredViewAsType(source, R.id.ll_bat_param, "field 'llBatParam'", LinearLayout.class);
    target.rlHouse = Utils.findRequiredViewAsType(source, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    // Numbered containers: three inverter, nine battery, one load and three grid power layouts.
    // Each is bound by its own id rather than as a list, so adding a tenth battery needs a new
    // field, a lookup here and a null-out in unbind.
    target.llInverter1 = Utils.findRequiredViewAsType(source, R.id.ll_inverter1, "field 'llInverter1'", LinearLayout.class);
    target.llInverter2 = Utils.findRequiredViewAsType(source, R.id.ll_inverter2, "field 'llInverter2'", LinearLayout.class);
    target.llInverter3 = Utils.findRequiredViewAsType(source, R.id.ll_inverter3, "field 'llInverter3'", LinearLayout.class);
    target.llBattery1 = Utils.findRequiredViewAsType(source, R.id.ll_battery1, "field 'llBattery1'", LinearLayout.class);
    target.llBattery2 = Utils.findRequiredViewAsType(source, R.id.ll_battery2, "field 'llBattery2'", LinearLayout.class);
    target.llBattery3 = Utils.findRequiredViewAsType(source, R.id.ll_battery3, "field 'llBattery3'", LinearLayout.class);
    target.llBattery4 = Utils.findRequiredViewAsType(source, R.id.ll_battery4, "field 'llBattery4'", LinearLayout.class);
    target.llBattery5 = Utils.findRequiredViewAsType(source, R.id.ll_battery5, "field 'llBattery5'", LinearLayout.class);
    target.llBattery6 = Utils.findRequiredViewAsType(source, R.id.ll_battery6, "field 'llBattery6'", LinearLayout.class);
    target.llBattery7 = Utils.findRequiredViewAsType(source, R.id.ll_battery7, "field 'llBattery7'", LinearLayout.class);
    target.llBattery8 = Utils.findRequiredViewAsType(source, R.id.ll_battery8, "field 'llBattery8'", LinearLayout.class);
    target.llBattery9 = Utils.findRequiredViewAsType(source, R.id.ll_battery9, "field 'llBattery9'", LinearLayout.class);
    target.llLoad1 = Utils.findRequiredViewAsType(source, R.id.ll_load1, "field 'llLoad1'", LinearLayout.class);
    target.llGridPower1 = Utils.findRequiredViewAsType(source, R.id.ll_grid_power1, "field 'llGridPower1'", LinearLayout.class);
    target.llGridPower2 = Utils.findRequiredViewAsType(source, R.id.ll_grid_power2, "field 'llGridPower2'", LinearLayout.class);
    target.llGridPower3 = Utils.findRequiredViewAsType(source, R.id.ll_grid_power3, "field 'llGridPower3'", LinearLayout.class);
    // Five DashView instances from the project's widget package, bound like any other view with a
    // type check against DashView.
    target.dash1 = Utils.findRequiredViewAsType(source, R.id.dash1, "field 'dash1'", DashView.class);
    target.dash2 = Utils.findRequiredViewAsType(source, R.id.dash2, "field 'dash2'", DashView.class);
    target.dash3 = Utils.findRequiredViewAsType(source, R.id.dash3, "field 'dash3'", DashView.class);
    target.dash4 = Utils.findRequiredViewAsType(source, R.id.dash4, "field 'dash4'", DashView.class);
    target.dash5 = Utils.findRequiredViewAsType(source, R.id.dash5, "field 'dash5'", DashView.class);
  }

  /**
   * Clears every fragment field the constructor set. Because no listeners were attached, there is
   * nothing else to release.
   */
  @Override
  public void unbind() {
    BleAcRealTimeFragment target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order mirrors the constructor line for line, which makes it easy to confirm that each
    // binding added there has its matching null-out here.
    target.ivHouse = null;
    target.ivBat = null;
    target.ivElect = null;
    target.ivLoad = null;
    target.ivTop = null;
    target.ivBottom = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.ivCenter = null;
    target.ivCharge = null;
    target.tvUpdateTime = null;
    target.tvBatSoc = null;
    target.tvBatAh = null;
    target.tvBatKwh = null;
    target.tvBatteryW = null;
    target.tvBatStatus = null;
    target.ivCharging = null;
    target.llBatteryStatus = null;
    target.swipeRefreshLayout = null;
    target.tvPowerInputW = null;
    target.rlBat = null;
    target.rlElect = null;
    target.tvPvW = null;
    target.llPv = null;
    target.tvLoadW = null;
    target.rlLoad = null;
    target.tvPvKwp = null;
    target.ivBatCharge = null;
    target.llBatParam = null;
    target.rlHouse = null;
    target.llInverter1 = null;
    target.llInverter2 = null;
    target.llInverter3 = null;
    target.llBattery1 = null;
    target.llBattery2 = null;
    target.llBattery3 = null;
    target.llBattery4 = null;
    target.llBattery5 = null;
    target.llBattery6 = null;
    target.llBattery7 = null;
    target.llBattery8 = null;
    target.llBattery9 = null;
    target.llLoad1 = null;
    target.llGridPower1 = null;
    target.llGridPower2 = null;
    target.llGridPower3 = null;
    target.dash1 = null;
    target.dash2 = null;
    target.dash3 = null;
    target.dash4 = null;
    target.dash5 = null;
  }
}
