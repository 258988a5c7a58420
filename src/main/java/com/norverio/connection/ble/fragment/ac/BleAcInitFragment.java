/*
 * Shows and edits a connected device's grid parameters over BLE: device time, serial number,
 * certified version, and the country plus safety code pair. readData queues read commands through
 * SendHelper, and every reply comes back to receive, which routes it by function key to fill the
 * views. saveData and the auto-time button queue writes, and their acknowledgements also land in
 * receive. The isInitParam flag, set by showData, picks one of two modes. Setup mode has a
 * next-step button that moves the host activity to its next page; edit mode saves and returns to
 * MenuMainActivity. country_Code, saftyCode, deviceSn and certifiedVersion are inherited from
 * BaseSafetyFragment and shared with it.
 */
package com.norverio.connection.ble.fragment.ac;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

// 初始参数设置页面：显示逆变器序列号、设备时间、国家及安规码选项；
// 设置成功后初始化流程进入下一页，否则返回主界面
@ReceiveBinding
public class BleAcInitFragment extends BaseSafetyFragment implements IReceiveCallback {

    @BindView(R.id.iv_back)
    ImageView ivAction1;
    @BindView(R.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R.id.tv_end)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.tv_inverter_sn)
    TextView tvInverterSn;
    @BindView(R.id.tv_inverter_sn_tip)
    TextView tvInverterSnTip;
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R.id.tv_certified_version)
    TextView tvCertifiedVersion;
    @BindView(R.id.tv_certified_version_tip)
    TextView tvCertifiedVersionTip;

    /**
     * Phone time string captured when the auto-time write is sent, shown in tvTime once that write
     * is acknowledged.
     */
    private String time;
    /**
     * The four characters read for AC_SAFETY_TYPE; the first two hold the country part and the
     * last two the safety code part.
     */
    private String safetyTypeAC;
    /**
     * Country and safety code parts joined by saveData; setSuccess reuses it to store and upload
     * the value only after the write succeeds.
     */
    private String safetyParam;
    private BleAcInitActivity bleAcInitActivity;
    /**
     * Created in initView, so readData and the click handlers depend on initView having run.
     */
    private SendHelper sendHelper;
    /**
     * Set only by showData; decides the toolbar layout, what back does and where a successful save
     * goes.
     */
    private boolean isInitParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_init_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        // In setup mode the bottom button drives the flow and the toolbar save text is hidden but
        // keeps its space; in edit mode the toolbar text saves and the bottom button takes no
        // space.
        if (isInitParam) {
            bntComplete.setText(R.string.local_next_step);
            tvAction2.setVisibility(View.INVISIBLE);
            bntComplete.setVisibility(View.VISIBLE);
        } else {
            tvAction2.setText(R.string.local_save);
            tvAction2.setVisibility(View.VISIBLE);
            bntComplete.setVisibility(View.GONE);
        }
        readData();
    }

    /**
     * Builds one read batch for SendHelper; replies arrive one by one in receive, keyed by the
     * first argument of each SendDataBean.
     */
    public void readData() {
        showProgress();
        List<SendDataBean> tempList = new ArrayList<>();
        tempList.add(new SendDataBean("AC_DEVICETIME", "010340000004"));
        tempList.add(new SendDataBean("AC_SAFETY_TYPE", "010333080001"));
        // In multi-control mode the serial number and certified version are not read, so their
        // rows keep their default visibility.
        if (!BlufiConstants.isMultiControl()) {
            tempList.add(new SendDataBean("readBasic_device", "01038F00001D"));
            // The certified version command is queued only when the device info reports
            // isCommVerOver3000.
            if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
                tempList.add(new SendDataBean("readCertifiedVersion", BleGridParam.GET_CERTIFIED_VERSION));
            }
        }
        // Server and port reads from the base class go last; their replies are consumed by
        // parseServerCmd.
        tempList.addAll(getReadServerPortCmdList());
        sendHelper.readData(tempList);
    }

    @Override
    public void setListener() {
        // The pull spinner is hidden after a fixed 500 ms whether or not the reads are done; the
        // progress dialog from readData tracks the real end.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            HandlerUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 500);
        });
    }

    @OnClick(R.id.iv_back)
    public void onBind1Click(View v) {
        // In setup mode back leaves the BLE session: the activity closes, the session is logged
        // out, the device's characteristic callbacks are cleared and then every device is
        // disconnected.
        if (isInitParam) {
            mContext.finish();
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(
                    BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            gotoBleMain();
        }
    }

    @OnClick(R.id.tv_end)
    public void onBind2Click(View v) {
        saveData();
    }

    @OnClick(R.id.iv_down_icon)
    public void onBind3Click(View v) {
        showCountryDialog();
    }

    @OnClick(R.id.tv_country)
    public void onBind4Click(View v) {
        showCountryDialog();
    }

    /**
     * Setup mode saves through this bottom button, edit mode through the toolbar text; both run
     * saveData.
     */
    @OnClick(R.id.bnt_complete)
    public void onBind7Click(View v) {
        saveData();
    }

    @OnClick(R.id.bnt_auto_time)
    public void onBind8Click(View v) {
        // The splits below read indices 0 to 2 of a date joined by "-" and a time joined by ":",
        // separated by a space, so getCurrentTime must return that layout.
        time = Utils.getCurrentTime();
        // The year goes through tenTo16AddFourSize and each other part through tenTo16Two; the
        // pieces are joined from year to second with "00" appended.
        String yearStr = LocalUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        String monthStr = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        String dayStr = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        String hourStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        String minuteStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);
        String secondStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[2]);
        String cmdParam = yearStr + monthStr + dayStr + hourStr + minuteStr + secondStr + "00";
        showProgress(R.string.local_is_setting);
        List<SendDataBean> tempList = new ArrayList<>();
        tempList.add(new SendDataBean("AC_SET_DEVICETIME", "01108020000408" + cmdParam));
        sendHelper.writeData(tempList);
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind9Click(View view) {
        // A safety code can only be picked after a country, checked both as text and as
        // country_Code.
        if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showSafetyCodeDialog();
    }

    @OnClick(R.id.iv_down_icon2)
    public void onBind10Click(View view) {
        if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showSafetyCodeDialog();
    }

    @Override
    protected void setSafetyView(SafeTypeBean bean) {
        // After the base class stores the selection, the two text views and the certified version
        // row follow it.
        super.setSafetyView(bean);
        tvCountry.setText(bean.getCountry());
        tvStandardCode.setText(bean.getSafeTypeName());
        showCertifiedVersionView();
    }

    private void saveData() {
        String country = tvCountry.getText().toString();
        String standard_code = tvStandardCode.getText().toString();
        // Both the visible text and the stored code are checked, so text without a selected code
        // is still rejected.
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standard_code) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        // Each code goes through tenTo16Two and the results are joined country first, the same
        // order receive uses to split a read value.
        safetyParam = LocalUtils.tenTo16Two(country_Code) + LocalUtils.tenTo16Two(saftyCode);
        showProgress(R.string.local_is_setting);
        // updateServerAndPort supplies its server and port writes; the safety write is appended
        // after them so all go out in one writeData batch.
        updateServerAndPort(tempList -> {
            List<SendDataBean> newList = new ArrayList<>(tempList);
            newList.add(new SendDataBean("AC_SEND_SAFETY", "01103308000102" + safetyParam));
            sendHelper.writeData(newList);
        });
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        // Any exception while handling a reply, such as data shorter than a substring bound, is
        // caught below, which closes the progress and logs it.
        try {
            // Error-code replies only close the progress, with no message.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.isRead()) {
                // receiveRead calls back per reply; a null beanLast closes the progress without
                // parsing, and the switch below reads bean.
                sendHelper.receiveRead(bean, beanLast -> {
                    if (beanLast == null) {
                        hideProgress();
                        return;
                    }
                    if (parseServerCmd(bean)){
                        return;
                    }
                    switch (bean.getFunKey()) {
                        case "readCertifiedVersion":
                            setCertifiedVersion(bean.getData().substring(6, 10));
                            showCertifiedVersionView();
                            break;
                        case "readBasic_device":
                            // Characters 18 to 57, forty in all, are converted to text and every
                            // whitespace character is removed; the result is also kept in the
                            // inherited deviceSn.
                            deviceSn = LocalUtils.convertHexToString(bean.getData().substring(18, 58))
                                    .replaceAll("\\s*", "").trim();
                            tvInverterSn.setText(deviceSn);
                            tvInverterSnTip.setVisibility(View.VISIBLE);
                            tvInverterSn.setVisibility(View.VISIBLE);
                            break;
                        case "AC_DEVICETIME":
                            // The year is four characters from index 6, then month, day, hour,
                            // minute and second take two each up to index 20; each goes through
                            // unit16TO10Add0 and is formatted as "Y-M-D h:m:s".
                            String yearCmd = bean.getData().substring(6, 10);
                            String monthCmd = bean.getData().substring(10, 12);
                            String dayCmd = bean.getData().substring(12, 14);
                            String hourCmd = bean.getData().substring(14, 16);
                            String minuteCmd = bean.getData().substring(16, 18);
                            String secondCmd = bean.getData().substring(18, 20);
                            String timeCmd = LocalUtils.unit16TO10Add0(yearCmd) + "-" + LocalUtils.unit16TO10Add0(monthCmd) + "-"
                                    + LocalUtils.unit16TO10Add0(dayCmd) + " " + LocalUtils.unit16TO10Add0(hourCmd) + ":"
                                    + LocalUtils.unit16TO10Add0(minuteCmd) + ":" + LocalUtils.unit16TO10Add0(secondCmd);
                            tvTime.setText(timeCmd);
                            break;
                        case "AC_SAFETY_TYPE":
                            safetyTypeAC = bean.getData().substring(6, 10);
                            // The raw value is stored on the device info before the length check,
                            // so even a rejected value is kept there.
                            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyTypeAC);
                            if (TextUtils.isEmpty(safetyTypeAC) || safetyTypeAC.length() != 4) {
                                hideProgress();
                                break;
                            }

                            // Example: a value "ABCD" gives "AB" as the country part and "CD" as
                            // the safety code part, each converted by unit16TO10_int.
                            String countrys = LocalUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                            String safeCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(2));
                            // When SafeTypeUtil.hasSafeType matches the value, only a toast is
                            // shown and no selection is filled; otherwise setSafety preselects the
                            // pair.
                            if (SafeTypeUtil.hasSafeType(safetyTypeAC)) {
                                ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                            } else {
                                setSafety(countrys, safeCode);
                            }

                            // Among the read cases only this one and the null case close the
                            // progress, so readData's progress stays up until the safety type
                            // reply is handled.
                            hideProgress();
                            break;
                        default:
                            break;
                    }
                });
            } else {
                // Acknowledgements for server and port writes reach this callback but match
                // neither branch.
                sendHelper.receiveWrite(bean, () -> {
                    if (bean.getFunKey().equals("AC_SEND_SAFETY")) {
                        AppLog.d("设置安规完成：" + bean.getData());
                        hideProgress();
                        setSuccess(bean.getData());
                    } else if (bean.getFunKey().equals("AC_SET_DEVICETIME")) {
                        hideProgress();
                        // Shows the phone time that was sent, not a value read back from the
                        // device.
                        tvTime.setText(time);
                        ToastUtils.show(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void showCertifiedVersionView() {
        // When hidden, the row and its label take no space.
        if (isShowCertifiedVersion()) {
            tvCertifiedVersion.setVisibility(View.VISIBLE);
            tvCertifiedVersionTip.setVisibility(View.VISIBLE);
            tvCertifiedVersion.setText(certifiedVersion);
        } else {
            tvCertifiedVersion.setVisibility(View.GONE);
            tvCertifiedVersionTip.setVisibility(View.GONE);
        }
    }

    private void setSuccess(String safeSs) {
        // Success when characters 2 and 3 of the reply are "10", e.g. "0110…" passes; anything
        // else only shows a failure toast and stays on the page.
        if ("10".equals(safeSs.substring(2, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
            // The new value is stored locally and sent through RemoteUtils only after the check
            // above, together with an operate time entry tagged 3.
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam);
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn()
                    , 3);
            RemoteUtils.updateSafety(
                    BleDataManager.getInstance().getBleDeviceInfo().getSn(),
                    safetyParam);
            if (isInitParam) {
                gotoBleInit();
            } else {
                gotoBleMain();
            }
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void gotoBleInit() {
        // bleAcInitActivity is set only by showData, the same call that turns on setup mode, which
        // is the only path here.
        bleAcInitActivity.changePage(1);
    }

    private void gotoBleMain() {
        // The current activity finishes after starting the main menu, so back does not return to
        // it.
        mContext.startActivity(new Intent(mContext, MenuMainActivity.class));
        mContext.finish();
    }

    /**
     * Must run before initView, which reads isInitParam to lay out the buttons and starts readData
     * right away.
     */
    public void showData(BleAcInitActivity bleAcInitActivity) {
        this.bleAcInitActivity = bleAcInitActivity;
        isInitParam = true;
    }
}
