/*
 * Connects the fragment's fields to the views in its inflated layout, then disconnects them. The
 * constructor takes the fragment and the root view that holds the layout. It looks up each field's
 * view by resource id under that root, checks the view's type, and assigns it straight into the
 * fragment's field. unbind() undoes this by setting every one of those fields to null and dropping
 * the fragment reference. The intended order is one constructor call after the layout exists, then
 * at most one unbind(), because a second call throws.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

/**
 * Implements Unbinder, so the owner can hold this object and release every view field through
 * unbind() alone, without knowing which fields exist.
 */
public class BleStoreRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get written. A non-null value means the bindings are live, and
   * unbind() uses null to detect that they were already cleared.
   */
  private BleStoreRealTimeFragment target;

  /**
   * Runs every lookup eagerly inside this constructor, so a layout missing any id fails here
   * rather than on first use. The source must be the view tree containing all the ids below.
   * Otherwise ButterKnife's Utils throws an IllegalStateException whose message carries the quoted
   * field text, such as "field 'ivHouse'", and no later lookups run. The fields written before
   * that point stay assigned on the fragment.
   */
  public BleStoreRealTimeFragment_ViewBinding(BleStoreRealTimeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source, then casts it to the
    // given class. The quoted string is used only to build the error message when the id is absent
    // or the view is of another type.
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
    target.rlHouse = Utils.findRequiredViewAsType(source, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    target.ivBat = Utils.findRequiredViewAsType(source, R.id.iv_bat, "field 'ivBat'", ImageView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.rlBat = Utils.findRequiredViewAsType(source, R.id.rl_bat, "field 'rlBat'", RelativeLayout.class);
    target.llLoadParam = Utils.findRequiredViewAsType(source, R.id.ll_load_param, "field 'llLoadParam'", LinearLayout.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    target.ivElect = Utils.findRequiredViewAsType(source, R.id.iv_elect, "field 'ivElect'", ImageView.class);
    target.rlElect = Utils.findRequiredViewAsType(source, R.id.rl_elect, "field 'rlElect'", RelativeLayout.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    // DashView is a widget from this app's own widget package. Like the Android widgets, it is
    // checked and cast here, so the layout element for dash1 must be that class or a subclass.
    target.dash1 = Utils.findRequiredViewAsType(source, R.id.dash1, "field 'dash1'", DashView.class);
    target.dash2 = Utils.findRequiredViewAsType(source, R.id.dash2, "field 'dash2'", DashView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.dash3 = Utils.findRequiredViewAsType(source, R.id.dash3, "field 'dash3'", DashView.class);
    target.dash4 = Utils.findRequiredViewAsType(source, R.id.dash4, "field 'dash4'", DashView.class);
    target.dash5 = Utils.findRequiredViewAsType(source, R.id.dash5, "field 'dash5'", DashView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    // The text views from here to tvBatteryW are bound only. Nothing in this class writes their
    // content, so text and visibility remain the fragment's job after construction.
    target.tvPvKwp = Utils.findRequiredViewAsType(source, R.id.tv_pv_kwp, "field 'tvPvKwp'", TextView.class);
    target.tvPvW = Utils.findRequiredViewAsType(source, R.id.tv_pv_w, "field 'tvPvW'", TextView.class);
    target.llPv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'llPv'", LinearLayout.class);
    target.tvBatKwh = Utils.findRequiredViewAsType(source, R.id.tv_bat_kwh, "field 'tvBatKwh'", TextView.class);
    target.tvBatSoc = Utils.findRequiredViewAsType(source, R.id.tv_bat_soc, "field 'tvBatSoc'", TextView.class);
    target.tvBatAh = Utils.findRequiredViewAsType(source, R.id.tv_bat_ah, "field 'tvBatAh'", TextView.class);
    target.tvBatteryW = Utils.findRequiredViewAsType(source, R.id.tv_battery_w, "field 'tvBatteryW'", TextView.class);
    target.llBatParam = Utils.findRequiredViewAsType(source, R.id.ll_bat_param, "field 'llBatParam'", LinearLayout.class);
    target.tvLoadW = Utils.findRequiredViewAsType(source, R.id.tv_load_w, "field 'tvLoadW'", TextView.class);
    target.tvPowerInputW = Utils.findRequiredViewAsType(source, R.id.tv_power_input_w, "field 'tvPowerInputW'", TextView.class);
    target.ivBatCharge = Utils.findRequiredViewAsType(source, R.id.iv_bat_charge, "field 'ivBatCharge'", ImageView.class);
    target.ivCharging = Utils.findRequiredViewAsType(source, R.id.iv_charging, "field 'ivCharging'", ImageView.class);
    target.tvBatStatus = Utils.findRequiredViewAsType(source, R.id.tv_bat_status, "field 'tvBatStatus'", TextView.class);
    target.llBatteryStatus = Utils.findRequiredViewAsType(source, R.id.ll_battery_status, "field 'llBatteryStatus'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The SwipeRefreshLayout is bound like any other view. No refresh listener is attached here,
    // so wiring it must happen after this constructor returns.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llBatInfo = Utils.findRequiredViewAsType(source, R.id.ll_bat_info, "field 'llBatInfo'", LinearLayout.class);
    target.llLoadInfo = Utils.findRequiredViewAsType(source, R.id.ll_load_info, "field 'llLoadInfo'", LinearLayout.class);
    target.llPowerInfo = Utils.findRequiredViewAsType(source, R.id.ll_power_info, "field 'llPowerInfo'", LinearLayout.class);
    target.tvElect = Utils.findRequiredViewAsType(source, R.id.tv_elect, "field 'tvElect'", TextView.class);
    // RecyclerView fields such as rvPv get only the view reference. No adapter or layout manager
    // is set here, so those must be supplied before the lists can show anything.
    target.rvPv = Utils.findRequiredViewAsType(source, R.id.rv_pv, "field 'rvPv'", RecyclerView.class);
    target.rvBatteryInfo = Utils.findRequiredViewAsType(source, R.id.rv_battery_info, "field 'rvBatteryInfo'", RecyclerView.class);
    target.rvGridInfo = Utils.findRequiredViewAsType(source, R.id.rv_grid_info, "field 'rvGridInfo'", RecyclerView.class);
    // Typing these lookups as ViewGroup only requires the element to be some container. The layout
    // may therefore use a LinearLayout, ConstraintLayout or any other ViewGroup for layoutPvInfo
    // without changing this line.
    target.layoutPvInfo = Utils.findRequiredViewAsType(source, R.id.layout_pv_info, "field 'layoutPvInfo'", ViewGroup.class);
    target.layoutRunImage = Utils.findRequiredViewAsType(source, R.id.layout_run_image, "field 'layoutRunImage'", ViewGroup.class);
    // Unlike its neighbours, this uses findRequiredView with no class argument, so only the
    // presence of R.id.iv_battery_go is checked. Any View type is accepted and no cast is done.
    target.ivBatteryGo = Utils.findRequiredView(source, R.id.iv_battery_go, "field 'ivBatteryGo'");
    target.layoutBatTitle = Utils.findRequiredViewAsType(source, R.id.layout_bat_title, "field 'layoutBatTitle'", ViewGroup.class);
    target.rvChargePile = Utils.findRequiredViewAsType(source, R.id.rv_charge_pile, "field 'rvChargePile'", RecyclerView.class);
    target.rvParallelInfo = Utils.findRequiredViewAsType(source, R.id.rv_parallel_info, "field 'rvParallelInfo'", RecyclerView.class);
    target.layoutParallelInfo = Utils.findRequiredViewAsType(source, R.id.layout_parallel_info, "field 'layoutParallelInfo'", ViewGroup.class);
    target.rvLoadInfo = Utils.findRequiredViewAsType(source, R.id.rv_load_info, "field 'rvLoadInfo'", RecyclerView.class);
    target.layoutRunInfo = Utils.findRequiredViewAsType(source, R.id.layout_run_info, "field 'layoutRunInfo'", ViewGroup.class);
    target.layoutShowType = Utils.findRequiredViewAsType(source, R.id.layout_show_type, "field 'layoutShowType'", ViewGroup.class);
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
    // llDieselInfo is looked up as a ViewGroup, not a LinearLayout, so the type check is looser
    // than its prefix suggests. Any container element with this id passes.
    target.llDieselInfo = Utils.findRequiredViewAsType(source, R.id.ll_diesel_info, "field 'llDieselInfo'", ViewGroup.class);
    target.rvDieselInfo = Utils.findRequiredViewAsType(source, R.id.rv_diesel_info, "field 'rvDieselInfo'", RecyclerView.class);
    target.tvGenRunStatus = Utils.findRequiredViewAsType(source, R.id.tv_gen_run_status, "field 'tvGenRunStatus'", TextView.class);
    target.tvGenPower = Utils.findRequiredViewAsType(source, R.id.tv_gen_power, "field 'tvGenPower'", TextView.class);
    target.ivGen = Utils.findRequiredViewAsType(source, R.id.iv_gen, "field 'ivGen'", ImageView.class);
    target.dashGen1 = Utils.findRequiredViewAsType(source, R.id.dash_gen_1, "field 'dashGen1'", DashView.class);
    target.dashGen2 = Utils.findRequiredViewAsType(source, R.id.dash_gen_2, "field 'dashGen2'", DashView.class);
    // A ConstraintLayout Group holds no children of its own. It references sibling ids in the same
    // ConstraintLayout, so changing its visibility shows or hides all of them together.
    target.groupGen = Utils.findRequiredViewAsType(source, R.id.group_gen, "field 'groupGen'", Group.class);
    target.layoutMeterBInfo = Utils.findRequiredViewAsType(source, R.id.layout_meter_b_info, "field 'layoutMeterBInfo'", ViewGroup.class);
    target.rvMeterB = Utils.findRequiredViewAsType(source, R.id.rv_meter_b, "field 'rvMeterB'", RecyclerView.class);
    target.tvYaFeiLaElect = Utils.findRequiredViewAsType(source, R.id.tv_ya_fei_la_elect, "field 'tvYaFeiLaElect'", TextView.class);
    target.ivYaFeiLaElect = Utils.findRequiredViewAsType(source, R.id.iv_ya_fei_la_elect, "field 'ivYaFeiLaElect'", ImageView.class);
    target.dashYaFeiLaGrid = Utils.findRequiredViewAsType(source, R.id.dash_ya_fei_la_grid, "field 'dashYaFeiLaGrid'", DashView.class);
    // The views bound from tvYaFeiLaElect through groupYaFeiLaParallelGrid follow the same lookup
    // rules. Their ids must exist in the layout even if the fragment keeps them hidden.
    target.groupYaFeiLaParallelGrid = Utils.findRequiredViewAsType(source, R.id.group_ya_fei_la_parallel_grid, "field 'groupYaFeiLaParallelGrid'", Group.class);
    target.groupGridInfo = Utils.findRequiredViewAsType(source, R.id.group_grid_info, "field 'groupGridInfo'", Group.class);
    target.tvLoadWTip = Utils.findRequiredViewAsType(source, R.id.tv_load_w_tip, "field 'tvLoadWTip'", TextView.class);
    target.layoutSmartLoad = Utils.findRequiredViewAsType(source, R.id.layout_smart_load, "field 'layoutSmartLoad'", ViewGroup.class);
    // This is the last lookup. Any field added to the fragment needs a matching line here and a
    // matching null assignment in unbind(), or it stays unset or is never released.
    target.tvSmartLoadW = Utils.findRequiredViewAsType(source, R.id.tv_smart_load_w, "field 'tvSmartLoadW'", TextView.class);
  }

  /**
   * Releases the fragment's references to its views so the view tree can be freed while the
   * fragment object lives on. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, so the null check and the clearing below both work on the
    // same reference after this.target is reset.
    BleStoreRealTimeFragment target = this.target;
    // A second call finds target already null and fails fast with IllegalStateException, instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before the per-field nulling. From this point the binding object
    // no longer reaches the fragment, even if it is kept.
    this.target = null;

    // Nulls each field that the constructor assigned, in the same order. After this, any access by
    // the fragment to one of these views raises a NullPointerException instead of touching a stale
    // view.
    target.ivHouse = null;
    target.rlHouse = null;
    target.ivBat = null;
    target.ivCharge = null;
    target.rlBat = null;
    target.llLoadParam = null;
    target.ivLoad = null;
    target.rlLoad = null;
    target.ivElect = null;
    target.rlElect = null;
    target.ivCenter = null;
    target.dash1 = null;
    target.dash2 = null;
    target.ivRight = null;
    target.dash3 = null;
    target.dash4 = null;
    target.dash5 = null;
    target.ivLeft = null;
    target.ivBottom = null;
    target.tvPvKwp = null;
    target.tvPvW = null;
    target.llPv = null;
    target.tvBatKwh = null;
    target.tvBatSoc = null;
    target.tvBatAh = null;
    target.tvBatteryW = null;
    target.llBatParam = null;
    target.tvLoadW = null;
    target.tvPowerInputW = null;
    target.ivBatCharge = null;
    target.ivCharging = null;
    target.tvBatStatus = null;
    target.llBatteryStatus = null;
    target.tvUpdateTime = null;
    target.swipeRefreshLayout = null;
    target.llBatInfo = null;
    target.llLoadInfo = null;
    target.llPowerInfo = null;
    target.tvElect = null;
    target.rvPv = null;
    target.rvBatteryInfo = null;
    target.rvGridInfo = null;
    target.layoutPvInfo = null;
    target.layoutRunImage = null;
    target.ivBatteryGo = null;
    target.layoutBatTitle = null;
    target.rvChargePile = null;
    target.rvParallelInfo = null;
    target.layoutParallelInfo = null;
    target.rvLoadInfo = null;
    target.layoutRunInfo = null;
    target.layoutShowType = null;
    target.tvShowType = null;
    target.llDieselInfo = null;
    target.rvDieselInfo = null;
    target.tvGenRunStatus = null;
    target.tvGenPower = null;
    target.ivGen = null;
    target.dashGen1 = null;
    target.dashGen2 = null;
    target.groupGen = null;
    target.layoutMeterBInfo = null;
    target.rvMeterB = null;
    target.tvYaFeiLaElect = null;
    target.ivYaFeiLaElect = null;
    target.dashYaFeiLaGrid = null;
    target.groupYaFeiLaParallelGrid = null;
    target.groupGridInfo = null;
    target.tvLoadWTip = null;
    target.layoutSmartLoad = null;
    // The final field cleared matches the final lookup in the constructor. Both lists must stay in
    // sync for the release to be complete.
    target.tvSmartLoadW = null;
  }
}
