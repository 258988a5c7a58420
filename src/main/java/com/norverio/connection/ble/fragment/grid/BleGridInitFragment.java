/*
 * Shows and sets an inverter's grid safety standard and clock over a command link. On start it
 * queues reads of time, safety type, and, if not in multi-control mode, the serial number and
 * possibly the certified version, followed by server/port reads; replies return through receive
 * and are sent by function key to the matching views. The user picks a country and standard
 * through dialogs in the base class, and saving writes the combined code together with server/port
 * commands. A write reply then updates device info and the server, and either advances the wizard
 * host given through showData or shows a countdown dialog that opens the main menu.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleGridInitFragment extends BaseSafetyFragment implements IReceiveCallback, IBaseInitFragment {

  @BindView(R.id.bnt_complete)
  Button bntComplete;
  @BindView(R.id.iv_action_1)
  ImageView ivAction1;
  @BindView(R.id.tv_action_2)
  TextView tvAction2;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_country)
  TextView tvCountry;
  @BindView(R.id.tv_standard_code)
  TextView tvStandardCode;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tv_certified_version)
  TextView tvCertifiedVersion;
  @BindView(R.id.tv_certified_version_tip)
  TextView tvCertifiedVersionTip;
  @BindView(R.id.tv_inverter_sn)
  TextView tvInverterSn;
  @BindView(R.id.tv_inverter_sn_tip)
  TextView tvInverterSnTip;

  /**
   * Created in initView before the first readData; its read and write replies come back to this
   * fragment's receive.
   */
  private SendHelper sendHelper;
  /**
   * The time string last sent by setTime, kept so the write reply can show exactly the value that
   * was sent.
   */
  private String time;
  /**
   * The hex code sent by writeData, kept so the write reply can store the same value in device
   * info and send it to the server.
   */
  private String safetyParam;
  /**
   * Set only through showData; when null, the fragment works outside a wizard, so back finishes
   * the activity and a save ends with the countdown dialog.
   */
  private IBaseInitActivity iBaseInitActivity;
  /**
   * Made lazily by the first time reply and updated on later ones.
   */
  private BleGridDataBean gridDataBean;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_ble_init_set_lib;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    sendHelper = new SendHelper(this);
    ivAction1.setImageResource(R.drawable.ic_back);
    tvAction2.setVisibility(View.VISIBLE);
    tvAction2.setText(R.string.local_save);
    tvTitle.setText(R.string.local_remote_control_grid_parameters);
    // The complete button stays hidden; saving goes through tv_action_2, which calls the same
    // setSafeTypeData.
    bntComplete.setVisibility(View.GONE);
    readData();
  }

  private void readData() {
    showProgress();
    List<SendDataBean> commandList = new ArrayList<>();
    // Device types 6 and 7 read the time with their own command; the safety-type read is the same
    // in both branches.
    if (DeviceTypeUtil.getDeviceType() == 6 || DeviceTypeUtil.getDeviceType() == 7) {
      commandList.add(
          new SendDataBean("readInverterTime", "010360000004"));
      commandList.add(
          new SendDataBean("readSafetyType", "010310080001"));
    } else {
      commandList.add(
          new SendDataBean("readInverterTime", "010301370004"));
      commandList.add(
          new SendDataBean("readSafetyType", "010310080001"));
    }
    // In multi-control mode the serial-number read and the certified-version read are both
    // skipped, so those views keep their last state.
    if (!BlufiConstants.isMultiControl()) {
      commandList.add(
          new SendDataBean("readBasic_device", "01038F00001D"));
      // The certified version is only requested when the device info's isCommVerOver3000 returns
      // true.
      if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
        commandList.add(
            new SendDataBean("readCertifiedVersion",
                BleGridParam.GET_CERTIFIED_VERSION));
      }
    }
    // Server/port read commands go last; their replies are taken by parseServerCmd in receive.
    commandList.addAll(getReadServerPortCmdList());
    sendHelper.readData(commandList);
  }

  @Override
  public void setListener() {
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // The swipe spinner is stopped at once because readData shows its own progress indicator.
      swipeRefreshLayout.setRefreshing(false);
      readData();
    });
  }

  @OnClick(R.id.iv_action_1)
  public void onBind1Click(View view) {
    if (iBaseInitActivity != null) {
      iBaseInitActivity.last();
    } else {
      mContext.finish();
    }
  }

  @OnClick(R.id.tv_action_2)
  public void onBind2Click(View view) {
    setSafeTypeData();
  }

  @OnClick(3389)
  public void onBind3Click(View view) {
    setTime();
  }

  @OnClick(R.id.bnt_complete)
  public void onBind4Click(View view) {
    setSafeTypeData();
  }

  @OnClick(R.id.img_country)
  public void onBind5Click(View view) {
    showCountryDialog();
  }

  @OnClick(R.id.tv_country)
  public void onBind6Click(View view) {
    showCountryDialog();
  }

  @OnClick(R.id.tv_standard_code)
  public void onBind7Click(View view) {
    // A standard can only be chosen after a country: both the country text and country_Code must
    // be set.
    if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
      ToastUtils.showShort(R.string.local_grid_param_tips);
      return;
    }
    showSafetyCodeDialog();
  }

  @OnClick(R.id.img_standard_code)
  public void onBind8Click(View view) {
    if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
      ToastUtils.showShort(R.string.local_grid_param_tips);
      return;
    }
    showSafetyCodeDialog();
  }

  private void setSafeTypeData() {
    // The toast appears only when both codes are empty; otherwise it goes on to writeData.
    if (TextUtils.isEmpty(country_Code) && TextUtils.isEmpty(saftyCode)) {
      ToastUtils.showShort(R.string.local_my_home_total_power_error);
      return;
    }
    writeData();
  }

  private void writeData() {
    showProgress(R.string.local_is_setting);
    String country_hex = LocalUtils.tenTo16Two(String.valueOf(country_Code));
    String standard_hex = LocalUtils.tenTo16Two(String.valueOf(saftyCode));
    // The payload is the country hex followed by the standard hex, appended to the fixed write
    // header.
    safetyParam = country_hex + standard_hex;
    String cmdHead = "01101008000102";
    String cmd = cmdHead + safetyParam;
    showProgress(R.string.local_is_setting);
    // updateServerAndPort delivers the server/port commands, and the safe-type write is added
    // after them so it is sent last.
    updateServerAndPort(dataBeans -> {
      List<SendDataBean> sendDataBeans = new ArrayList<>(dataBeans);
      sendDataBeans.add(new SendDataBean("whiteSafeType", cmd));
      sendHelper.writeData(sendDataBeans);
    });
  }

  private void setTime() {
    time = Utils.getCurrentTime();
    // The time string must hold a date and a time split by a space, with hyphens in the date and
    // colons in the time; any other form throws an index error here.
    String[] times = time.split(" ");
    String[] dates = times[0].split("\\-");
    String[] strTimes = times[1].split(":");
    String year_hex = LocalUtils.tenTo16Add0AddRatio(dates[0], 0);
    String month_hex = LocalUtils.tenTo16Two(dates[1]);
    String day_hex = LocalUtils.tenTo16Two(dates[2]);
    String hour_hex = LocalUtils.tenTo16Two(strTimes[0]);
    String minutes_hex = LocalUtils.tenTo16Two(strTimes[1]);
    String seconds_hex = LocalUtils.tenTo16Two(strTimes[2]);
    // The weekday field is always sent as "00".
    String weeks_hex = "00";
    String time_hex = year_hex + month_hex + day_hex + hour_hex + minutes_hex + seconds_hex + weeks_hex;
    String cmd = "01108020000408" + time_hex;
    showProgress(R.string.local_is_setting);
    List<SendDataBean> commandList = new ArrayList<>();
    commandList.add(new SendDataBean("whiteTime", cmd));
    sendHelper.writeData(commandList);
  }

  @Override
  protected void setSafetyView(SafeTypeBean safeTypeBean) {
    super.setSafetyView(safeTypeBean);
    // Fills the country and standard names, then re-checks whether the certified version should be
    // shown, since that may depend on the new selection.
    tvCountry.setText(safeTypeBean.getCountry());
    tvStandardCode.setText(safeTypeBean.getSafeTypeName());
    showCertifiedVersionView();
  }

  @Override
  public void receive(ReceiveDataBean receiveDataBean) {
    try {
      // Error and timeout replies both end the progress indicator; only a timeout also shows a
      // toast.
      if (receiveDataBean.isErrorCode()) {
        hideProgress();
        return;
      }
      if (receiveDataBean.isTimeOut()) {
        ToastUtils.showShort(R.string.local_timeout);
        hideProgress();
        return;
      }
      if (receiveDataBean.isRead()) {
        sendHelper.receiveRead(receiveDataBean, readBean -> {
          if (readBean == null) {
            hideProgress();
            return;
          }
          // Replies to server/port reads are handled by parseServerCmd and stop here.
          if (parseServerCmd(receiveDataBean)) {
            return;
          }
          switch (readBean.getFunKey()) {
            case "readSafetyType":
              swipeRefreshLayout.setRefreshing(false);
              // Takes four hex characters after the first six; for "0A03" the country part is "0A"
              // and the standard part is "03".
              String sefetyCodeStr = receiveDataBean.getData().substring(6, 10);
              BleDataManager.getInstance().getBleDeviceInfo().setSafeType(sefetyCodeStr);
              // If the time reply has already been parsed, it is shown again here along with the
              // safety type.
              if (gridDataBean != null) {
                tvTime.setText(gridDataBean.getTime());
              }
              String countryCode = LocalUtils.unit16TO10_int(sefetyCodeStr.substring(0, 2));
              AppLog.d("country_Code:" + countryCode);
              String safetyCode = LocalUtils.unit16TO10_int(sefetyCodeStr.substring(2));
              AppLog.d("saftyCode:" + safetyCode);
              setSafety(countryCode, safetyCode);
              break;
            case "readInverterTime":
              if (gridDataBean == null) {
                gridDataBean = new BleGridDataBean(receiveDataBean.getData());
              } else {
                gridDataBean.setTime(receiveDataBean.getData());
              }
              tvTime.setText(gridDataBean.getTime());
              break;
            case "readBasic_device":
              // Forty hex characters after the first eighteen are converted to text, and the regex
              // removes all whitespace inside the serial.
              deviceSn = LocalUtils.convertHexToString(receiveDataBean.getData().substring(18, 58)).replaceAll("\\s*",
                  "").trim();
              tvInverterSn.setText(deviceSn);
              tvInverterSnTip.setVisibility(View.VISIBLE);
              tvInverterSn.setVisibility(View.VISIBLE);
              break;
            case "readCertifiedVersion":
              String version = receiveDataBean.getData().substring(6, 10);
              setCertifiedVersion(version);
              showCertifiedVersionView();
              break;
            default:
              break;
          }
        });
      } else {
        sendHelper.receiveWrite(receiveDataBean, () -> {
          String funkey = receiveDataBean.getFunKey();
          if (funkey.equals("whiteSafeType")) {
            // The stored safe type is the same hex payload that was written, the same form that
            // readSafetyType stores.
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            // 上传操作记录
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
            // 更新 服务端安规
            RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);
            if (iBaseInitActivity != null) {
              // In the wizard, the progress stays up for 10000 ms before next() is called.
              int delayTime = 10 * 1000;
              HandlerUtil.getHandler().postDelayed(() -> {
                hideProgress();
                iBaseInitActivity.next();
              }, delayTime);
            } else {
              hideProgress();
              // The dialog cannot be cancelled, so leaving happens only through its confirm
              // listener, which opens the main menu and finishes this activity.
              CountdownAlertDialog alertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                  .setCancelable(false)
                  .setCanceledOnTouchOutside(false);
              alertDialog.setFinishedConfirmListener(() -> {
                MenuMainActivity.launch(mContext);
                mContext.finish();
              });
              alertDialog.show();
            }
          } else if (receiveDataBean.getFunKey().equals("whiteTime")) {
            hideProgress();
            tvTime.setText(time);
            ToastUtils.show(R.string.local_set_success);
          }
        });
      }
    } catch (Exception e) {
      // Any exception, such as a substring index error on a short reply, ends the progress
      // indicator and is only logged.
      hideProgress();
      AppLog.d(e.toString());
    }
  }

  private void showCertifiedVersionView() {
    // isShowCertifiedVersion and certifiedVersion come from the base class; when it returns false,
    // both the value and its label are hidden.
    if (isShowCertifiedVersion()) {
      tvCertifiedVersion.setVisibility(View.VISIBLE);
      tvCertifiedVersionTip.setVisibility(View.VISIBLE);
      tvCertifiedVersion.setText(certifiedVersion);
    } else {
      tvCertifiedVersion.setVisibility(View.GONE);
      tvCertifiedVersionTip.setVisibility(View.GONE);
    }
  }

  @Override
  public void showData(IBaseInitActivity iBaseInitActivity) {
    // Called by a wizard host to attach itself, which changes how back and save completion behave.
    this.iBaseInitActivity = iBaseInitActivity;
  }
}
