package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norverio.connection.widget.DashView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the fragment's views by id. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class NetStoreRealTimeFragment_ViewBinding implements Unbinder {
  private NetStoreRealTimeFragment target;

  public NetStoreRealTimeFragment_ViewBinding(NetStoreRealTimeFragment target, View source) {
    this.target = target;

    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.brv5 = Utils.findRequiredViewAsType(source, R.id.brv5, "field 'brv5'", ImageView.class);
    target.brv = Utils.findRequiredViewAsType(source, R.id.brv, "field 'brv'", ImageView.class);
    target.brv3 = Utils.findRequiredViewAsType(source, R.id.brv3, "field 'brv3'", ImageView.class);
    target.brv4 = Utils.findRequiredViewAsType(source, R.id.brv4, "field 'brv4'", ImageView.class);
    target.brv2 = Utils.findRequiredViewAsType(source, R.id.brv2, "field 'brv2'", ImageView.class);
    target.brv6 = Utils.findRequiredViewAsType(source, R.id.brv6, "field 'brv6'", ImageView.class);
    target.acToLeftIv = Utils.findRequiredViewAsType(source, R.id.acToLeftIv, "field 'acToLeftIv'", ImageView.class);
    target.acBrvRightIv = Utils.findRequiredViewAsType(source, R.id.ac_brv_right_iv, "field 'acBrvRightIv'", ImageView.class);
    target.dash4 = Utils.findRequiredViewAsType(source, R.id.dash_4, "field 'dash4'", DashView.class);
    target.dash6 = Utils.findRequiredViewAsType(source, R.id.dash_6, "field 'dash6'", DashView.class);
    target.dash5 = Utils.findRequiredViewAsType(source, R.id.dash_5, "field 'dash5'", DashView.class);
    target.dash3 = Utils.findRequiredViewAsType(source, R.id.dash_3, "field 'dash3'", DashView.class);
    target.dash1 = Utils.findRequiredViewAsType(source, R.id.dash_1, "field 'dash1'", DashView.class);
    target.dash2 = Utils.findRequiredViewAsType(source, R.id.dash_2, "field 'dash2'", DashView.class);
    target.ivTo1 = Utils.findRequiredViewAsType(source, R.id.iv_to_1, "field 'ivTo1'", ImageView.class);
    target.ivTo5 = Utils.findRequiredViewAsType(source, R.id.iv_to_5, "field 'ivTo5'", ImageView.class);
    target.ivTo2 = Utils.findRequiredViewAsType(source, R.id.iv_to_2, "field 'ivTo2'", ImageView.class);
    target.ivTo3 = Utils.findRequiredViewAsType(source, R.id.iv_to_3, "field 'ivTo3'", ImageView.class);
    target.ivTo4 = Utils.findRequiredViewAsType(source, R.id.iv_to_4, "field 'ivTo4'", ImageView.class);
    target.rllDeviceRunning = Utils.findRequiredViewAsType(source, R.id.rll_device_running, "field 'rllDeviceRunning'", RelativeLayout.class);
    target.rlBatteryIcon = Utils.findRequiredViewAsType(source, R.id.rl_battery_icon, "field 'rlBatteryIcon'", RelativeLayout.class);
    target.rlHomeIcon = Utils.findRequiredViewAsType(source, R.id.rl_home_icon, "field 'rlHomeIcon'", RelativeLayout.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.llStoreRuninfo = Utils.findRequiredViewAsType(source, R.id.ll_store_runinfo, "field 'llStoreRuninfo'", LinearLayout.class);
    target.llStoreAcInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_store_ac_info2, "field 'llStoreAcInfo2'", LinearLayout.class);
    target.llStoreAcInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_store_ac_info3, "field 'llStoreAcInfo3'", LinearLayout.class);
    target.llStorePvInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_store_pv_info2, "field 'llStorePvInfo2'", LinearLayout.class);
    target.llStorePvInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_store_pv_info3, "field 'llStorePvInfo3'", LinearLayout.class);
    target.llStoreLoadInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_store_load_info2, "field 'llStoreLoadInfo2'", LinearLayout.class);
    target.llStoreLoadInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_store_load_info3, "field 'llStoreLoadInfo3'", LinearLayout.class);
    target.tvStoreAc1A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_a, "field 'tvStoreAc1A'", TextView.class);
    target.tvStoreAc1Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_hz, "field 'tvStoreAc1Hz'", TextView.class);
    target.tvStoreAc1V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_v, "field 'tvStoreAc1V'", TextView.class);
    target.tvStoreAc1W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac1_w, "field 'tvStoreAc1W'", TextView.class);
    target.tvStoreAc2A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_a, "field 'tvStoreAc2A'", TextView.class);
    target.tvStoreAc2Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_hz, "field 'tvStoreAc2Hz'", TextView.class);
    target.tvStoreAc2V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_v, "field 'tvStoreAc2V'", TextView.class);
    target.tvStoreAc2W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac2_w, "field 'tvStoreAc2W'", TextView.class);
    target.tvStoreAc3A = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_a, "field 'tvStoreAc3A'", TextView.class);
    target.tvStoreAc3Hz = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_hz, "field 'tvStoreAc3Hz'", TextView.class);
    target.tvStoreAc3V = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_v, "field 'tvStoreAc3V'", TextView.class);
    target.tvStoreAc3W = Utils.findRequiredViewAsType(source, R.id.tv_store_ac3_w, "field 'tvStoreAc3W'", TextView.class);
    target.tvStoreBatteryPow = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_pow, "field 'tvStoreBatteryPow'", TextView.class);
    target.tvStoreBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_type, "field 'tvStoreBatteryType'", TextView.class);
    target.tvStoreBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_capacity, "field 'tvStoreBatteryCapacity'", TextView.class);
    target.tvStoreBatteryV = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_v, "field 'tvStoreBatteryV'", TextView.class);
    target.tvStoreBatteryAc = Utils.findRequiredViewAsType(source, R.id.tv_store_battery_ac, "field 'tvStoreBatteryAc'", TextView.class);
    target.tvStoreLoadAc2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac_2, "field 'tvStoreLoadAc2'", TextView.class);
    target.tvStoreLoadApw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw_3, "field 'tvStoreLoadApw3'", TextView.class);
    target.tvStoreLoadAc1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac_1, "field 'tvStoreLoadAc1'", TextView.class);
    target.tvStoreLoadApw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw_1, "field 'tvStoreLoadApw1'", TextView.class);
    target.tvStoreLoadCurw3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curW_3, "field 'tvStoreLoadCurw3'", TextView.class);
    target.tvStoreLoadAc3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_ac_3, "field 'tvStoreLoadAc3'", TextView.class);
    target.tvStoreLoadApw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_apw_2, "field 'tvStoreLoadApw2'", TextView.class);
    target.tvStoreLoadCurw1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curW_1, "field 'tvStoreLoadCurw1'", TextView.class);
    target.tvStoreLoadCurw2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_curW_2, "field 'tvStoreLoadCurw2'", TextView.class);
    target.tvStoreLoadV3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v_3, "field 'tvStoreLoadV3'", TextView.class);
    target.tvStoreLoadHz3 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz_3, "field 'tvStoreLoadHz3'", TextView.class);
    target.tvStoreLoadV2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v_2, "field 'tvStoreLoadV2'", TextView.class);
    target.tvStoreLoadHz2 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz_2, "field 'tvStoreLoadHz2'", TextView.class);
    target.tvStoreLoadV1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_v_1, "field 'tvStoreLoadV1'", TextView.class);
    target.tvStoreLoadHz1 = Utils.findRequiredViewAsType(source, R.id.tv_store_load_hz_1, "field 'tvStoreLoadHz1'", TextView.class);
    target.tvStorePv2A = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_a, "field 'tvStorePv2A'", TextView.class);
    target.tvStorePv1As1 = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_As1, "field 'tvStorePv1As1'", TextView.class);
    target.tvStorePv3As3 = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_As3, "field 'tvStorePv3As3'", TextView.class);
    target.tvStorePv1A = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_a, "field 'tvStorePv1A'", TextView.class);
    target.tvStorePv3A = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_a, "field 'tvStorePv3A'", TextView.class);
    target.tvStorePv2As2 = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_As2, "field 'tvStorePv2As2'", TextView.class);
    target.tvStorePv1V = Utils.findRequiredViewAsType(source, R.id.tv_store_pv1_v, "field 'tvStorePv1V'", TextView.class);
    target.tvStorePv3V = Utils.findRequiredViewAsType(source, R.id.tv_store_pv3_v, "field 'tvStorePv3V'", TextView.class);
    target.tvStorePv2V = Utils.findRequiredViewAsType(source, R.id.tv_store_pv2_v, "field 'tvStorePv2V'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvLoadNum1 = Utils.findRequiredViewAsType(source, R.id.tv_load_num1, "field 'tvLoadNum1'", TextView.class);
  }

  @Override
  public void unbind() {
    NetStoreRealTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv5 = null;
    target.iv6 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.brv5 = null;
    target.brv = null;
    target.brv3 = null;
    target.brv4 = null;
    target.brv2 = null;
    target.brv6 = null;
    target.acToLeftIv = null;
    target.acBrvRightIv = null;
    target.dash4 = null;
    target.dash6 = null;
    target.dash5 = null;
    target.dash3 = null;
    target.dash1 = null;
    target.dash2 = null;
    target.ivTo1 = null;
    target.ivTo5 = null;
    target.ivTo2 = null;
    target.ivTo3 = null;
    target.ivTo4 = null;
    target.rllDeviceRunning = null;
    target.rlBatteryIcon = null;
    target.rlHomeIcon = null;
    target.llMiddle = null;
    target.tvUpdateTime = null;
    target.llStoreRuninfo = null;
    target.llStoreAcInfo2 = null;
    target.llStoreAcInfo3 = null;
    target.llStorePvInfo2 = null;
    target.llStorePvInfo3 = null;
    target.llStoreLoadInfo2 = null;
    target.llStoreLoadInfo3 = null;
    target.tvStoreAc1A = null;
    target.tvStoreAc1Hz = null;
    target.tvStoreAc1V = null;
    target.tvStoreAc1W = null;
    target.tvStoreAc2A = null;
    target.tvStoreAc2Hz = null;
    target.tvStoreAc2V = null;
    target.tvStoreAc2W = null;
    target.tvStoreAc3A = null;
    target.tvStoreAc3Hz = null;
    target.tvStoreAc3V = null;
    target.tvStoreAc3W = null;
    target.tvStoreBatteryPow = null;
    target.tvStoreBatteryType = null;
    target.tvStoreBatteryCapacity = null;
    target.tvStoreBatteryV = null;
    target.tvStoreBatteryAc = null;
    target.tvStoreLoadAc2 = null;
    target.tvStoreLoadApw3 = null;
    target.tvStoreLoadAc1 = null;
    target.tvStoreLoadApw1 = null;
    target.tvStoreLoadCurw3 = null;
    target.tvStoreLoadAc3 = null;
    target.tvStoreLoadApw2 = null;
    target.tvStoreLoadCurw1 = null;
    target.tvStoreLoadCurw2 = null;
    target.tvStoreLoadV3 = null;
    target.tvStoreLoadHz3 = null;
    target.tvStoreLoadV2 = null;
    target.tvStoreLoadHz2 = null;
    target.tvStoreLoadV1 = null;
    target.tvStoreLoadHz1 = null;
    target.tvStorePv2A = null;
    target.tvStorePv1As1 = null;
    target.tvStorePv3As3 = null;
    target.tvStorePv1A = null;
    target.tvStorePv3A = null;
    target.tvStorePv2As2 = null;
    target.tvStorePv1V = null;
    target.tvStorePv3V = null;
    target.tvStorePv2V = null;
    target.swipeRefreshLayout = null;
    target.tvOut = null;
    target.tvIn = null;
    target.tvLoadNum1 = null;
  }
}
