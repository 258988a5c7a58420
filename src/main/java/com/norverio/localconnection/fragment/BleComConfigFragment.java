/*
 * Drives a BLE screen that reads and changes a device's communication settings, switching one
 * layout between a main menu, an RS485 panel and an IP/port panel. Tapping a menu entry shows its
 * panel and a progress indicator, records the expected reply in nowMode and writes a fixed request
 * through BleManager. Replies arrive as NotifyDataEvent on the main thread, and notifyDataEvent
 * uses nowMode to decide how to parse each one before resetting it to 0. The is485 and isIPPort
 * flags record which panel is open and decide what the back button, the save button and a
 * ComfigEvent do. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ComfigIPPortBean;
import com.norverio.localconnection.utils.ble.R5DataBean.ComfigRS485Bean;
import com.norverio.localconnection.utils.ble.event.ComfigEvent;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleComConfigFragment extends BaseFragment {

  @BindView(R.id.iv_action_1) ImageView ivAction1;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.layout_rs485_set) LinearLayout layoutRs485Set;
  @BindView(R.id.layout_sys_config) LinearLayout layoutSysConfig;
  @BindView(R.id.ll_config_set) LinearLayout llConfigSet;
  @BindView(R.id.tv_type) TextView tvType;
  @BindView(R.id.et_baud) TextView etBaud;
  @BindView(R.id.et_postal_address) TextView etPostalAddress;
  @BindView(R.id.ll_RS485) LinearLayout llRS485;
  @BindView(R.id.et_ip_adress) EditText etIpAdress;
  @BindView(R.id.et_ip_port) EditText etIpPort;
  @BindView(R.id.ll_ip_set) LinearLayout llIpSet;
  @BindView(R.id.tv_action_2) TextView tvAction2;
  @BindView(R.id.ll_network_dingosis) LinearLayout ll_network_dingosis;
  @BindView(R.id.layout_wifi_param) LinearLayout layoutWifiParam;
  @BindView(R.id.layout_wifi_connect) LinearLayout layoutWifiConnect;
  /**
   * At most one of these flags is true. Both false means the main menu is showing.
   */
  private boolean is485;
  private boolean isIPPort;
  /**
   * Holds the picked or read slave address text, which performAction2 sends.
   */
  private String slaveNumber;
  /**
   * Holds an index into BleUtils.RS485_DATA_ATE as a decimal string, not the rate label itself.
   * This holds both when the value is picked and when it is read back.
   */
  private String baudRate;

  @Override
  public int getLayoutId() {
    return R.layout.activity_communication_config_lib;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Registration happens before any request can be sent, so replies to the first tap are
    // delivered. It must be matched by the unregister in onDestroy.
    EventBus.getDefault().register(this);
    tvTitle.setText(R.string.remote_control_communication_config);
    ivAction1.setImageResource(R.drawable.ic_back);
    ll_network_dingosis.setVisibility(View.GONE);
    layoutWifiConnect.setVisibility(View.GONE);
    layoutWifiParam.setVisibility(View.GONE);
    llRS485.setVisibility(View.GONE);
    llIpSet.setVisibility(View.GONE);
    // The IP address and port are shown read-only, in line with performAction2, which refuses to
    // save in IP/port mode.
    etIpAdress.setEnabled(false);
    etIpPort.setEnabled(false);
  }

  @OnClick({R.id.iv_action_1}) public void onBind1Click(View v) {
    // From an open panel, back returns to the main menu instead of closing the screen. Only from
    // the menu does it finish the activity.
    if (is485 || isIPPort) {
      isIPPort = false;
      is485 = false;
      setShowOrHint1();
      return;
    }
    mContext.finish();
  }

  @OnClick(R.id.tv_action_2) public void onBind2Click(View v) {
    performAction2();
  }

  @OnClick({R.id.layout_rs485_set}) public void onBind3Click(View v) {
    is485 = true;
    isIPPort = false;
    tvAction2.setText(R.string.register_btn_save);
    setShowOrHint2();
    showProgress();
    // nowMode is set before the request is written so that notifyDataEvent parses the reply as
    // RS485 settings.
    nowMode = 9;
    BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01038F1D00013ED8"));
  }

  @OnClick({R.id.layout_sys_config}) public void onBind4Click(View v) {
    isIPPort = true;
    is485 = false;
    tvAction2.setText(R.string.register_btn_save);
    setShowOrHint3();
    showProgress();
    nowMode = 11;
    BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01038F3E0011CEDE"));
  }

  @OnClick(R.id.et_baud) public void onBind5Click(View v) {
    showBaudPiker();
  }

  @OnClick(R.id.et_postal_address) public void onBind6Click(View v) {
    showSlavePiker();
  }

  public void setShowOrHint1() {
    tvTitle.setText(R.string.remote_control_communication_config);
    tvAction2.setVisibility(View.INVISIBLE);
    llConfigSet.setVisibility(View.VISIBLE);
    llRS485.setVisibility(View.GONE);
    llIpSet.setVisibility(View.GONE);
    is485 = false;
    isIPPort = false;
  }

  public void setShowOrHint2() {
    tvTitle.setText(R.string.rs485_set);
    tvAction2.setVisibility(View.VISIBLE);
    llConfigSet.setVisibility(View.GONE);
    llRS485.setVisibility(View.VISIBLE);
    llIpSet.setVisibility(View.GONE);
  }

  public void setShowOrHint3() {
    tvTitle.setText(R.string.Communication_system_config);
    tvAction2.setVisibility(View.VISIBLE);
    llConfigSet.setVisibility(View.GONE);
    llRS485.setVisibility(View.GONE);
    llIpSet.setVisibility(View.VISIBLE);
  }

  private void performAction2() {
    if (is485) {
      try {
        showProgress();
        nowMode = 13;
        // The frame is fixed text followed by the two converted values. slaveNumber and baudRate
        // come from the pickers or from the last RS485 read.
        String data485 = "011080" + "14" + "0001" + "02" + BleUtils.tenTo16change2(slaveNumber) + BleUtils.tenTo16change2(baudRate);
        BleManager.getInstance().writeBleData(BleUtils.sendData(data485));
      } catch (Exception e) {
        e.printStackTrace();
        hideProgress();
        ToastUtils.showShort(R.string.data_error);
      }
    } else {
      // With neither panel open, nothing is sent.
      if (isIPPort) {
        ToastUtils.showShort(R.string.ble_mode_can_not_be_modify);
      }
    }
  }

  private void showSlavePiker() {
    ViewUtils.showOptionPicker(getActivity(), BleUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
      @Override public void onOptionPicked(int index, String item) {
        etPostalAddress.setText(BleUtils.slaveNum[index]);
        // The picked item text itself is kept as the slave number.
        slaveNumber = BleUtils.slaveNum[index];
      }
    }).show();
  }

  private void showBaudPiker() {
    ViewUtils.showOptionPicker(getActivity(), BleUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
      @Override public void onOptionPicked(int index, String item) {
        etBaud.setText(BleUtils.RS485_DATA_ATE[index]);
        // Stores the position, not the label: picking the third entry stores "2", which set485
        // later maps back through the same array.
        baudRate = String.valueOf(index);
      }
    }).show();
  }

  private int nowMode = 0;// 0 idle, 9 read RS485, 11 read IP/port, 13 write RS485

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notifyDataEvent(NotifyDataEvent notifyDataEvent) {
    // Exceptional events that are not timeouts match neither branch, leaving nowMode and the
    // progress indicator unchanged.
    if (notifyDataEvent != null && notifyDataEvent.getData() != null && !notifyDataEvent.isException()) {
      AppLog.d("notifyComConfigDataEvent=" + notifyDataEvent.getData());
      // An error reply ends the pending mode with an error toast.
      if (BleUtils.isErrorCode(notifyDataEvent.getData())) {
        hideProgress();
        ToastUtils.showShort(R.string.data_error);
        nowMode = 0;
        return;
      }
      // Modes 9 and 11 parse the reply as read data. Modes 13 and 17 only confirm a write, by
      // showing a countdown dialog that cannot be dismissed.
      if (nowMode == 11) {
        hideProgress();
        ComfigIPPortBean Bean = new ComfigIPPortBean(notifyDataEvent.getData());
        etIpAdress.setText(Bean.getIp().trim());
        etIpPort.setText(Bean.getPort());
        // Moves the cursor to the end of the trimmed address text.
        etIpAdress.setSelection(etIpAdress.getText().toString().trim().length());
      } else if (nowMode == 9) {
        hideProgress();
        ComfigRS485Bean Bean = new ComfigRS485Bean(notifyDataEvent.getData());
        set485(Bean);
      } else if (nowMode == 13 || nowMode == 17) {
        hideProgress();
        new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
      }
      // Resetting to 0 means a later unsolicited notification matches no mode branch and changes
      // nothing on screen.
      nowMode = 0;
    } else if (notifyDataEvent != null && notifyDataEvent.isTimeout()) {
      ToastUtils.showShort(R.string.data_error);
      hideProgress();
      nowMode = 0;
    }
  }

  private void set485(ComfigRS485Bean data) {
    // The raw values are stored before display so that a following save sends what was read.
    baudRate = data.getBrund();
    slaveNumber = data.getAdress();
    try {
      // A value of "N/A" is shown as is. Any other value is used as an index, so "3" shows
      // RS485_DATA_ATE[3]; a non-number, or an index outside the array, is caught and shown as
      // "N/A".
      if ("N/A".equals(data.getBrund())) {
        etBaud.setText("N/A");
      } else {
        etBaud.setText(BleUtils.RS485_DATA_ATE[Integer.parseInt(data.getBrund())]);
      }
    } catch (Exception e) {
      etBaud.setText("N/A");
    }
    try {
      etPostalAddress.setText(data.getAdress());
    } catch (Exception e) {
      etPostalAddress.setText("N/A");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onComfigEvent(ComfigEvent event) {
    // Same back behaviour as onBind1Click: close an open panel, or finish the activity from the
    // menu.
    if (isIPPort || is485) {
      setShowOrHint1();
    } else {
      mContext.finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
