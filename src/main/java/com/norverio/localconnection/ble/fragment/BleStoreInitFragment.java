/*
 * Reads and edits a device's grid safety setting (a country code plus a standard code) and its
 * clock over Bluetooth, either as one page of a setup flow or as a standalone settings screen.
 * Each request is written through BleManager, and its reply arrives later in onNotifyDataEvent on
 * the main thread. The nowMode string records which reply is expected, which chains the steps.
 * Reading fetches the time and then the safety type; saving writes the safety value, then the
 * time, and setSuccess then either advances the setup activity or returns to the main screen.
 * showData must run before initView for the setup-mode buttons to appear.
 */
package com.norverio.localconnection.ble.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.activity.BleMainActivity;
import com.norverio.localconnection.ble.activity.BleStoreInitActivity;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreInitFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R2.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.layout_parent)
    LinearLayout layoutParent;


    /**
     * Emptied and refilled by BleUtils.getSingleSafeTypeList on each picker or label lookup, and
     * passed to the picker as its rows.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Decimal code strings, taken from the device reply or the picker; they stay null until one of
     * those sets them, and saveData refuses to send while either is null.
     */
    private String saftyCode, country_Code;
    private String safetyType;
    private String safetyParam;
    private String timeParam;
    /**
     * Names the reply currently awaited; when it is empty no switch case matches, so incoming
     * notifications are ignored.
     */
    private String nowMode = "";
    /**
     * Set only by showData; it selects setup-flow behaviour for the buttons, the back action and
     * what follows a successful save.
     */
    private boolean isInitParam;
    private BleStoreInitActivity bleStoreInitActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_store_init_parameters_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        // In setup mode the bottom button saves and moves on; otherwise saving is done from the
        // title-bar action.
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
     * Starts the read chain; the mode is set before the write so that the reply is parsed as
     * device time.
     */
    public void readData() {
        showProgress();
        nowMode = "UPD_STORE_DEVICETIME";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010340000004"));
    }

    @Override
    public void setListener() {
        // The refresh spinner is cleared after 500 ms whether or not a reply has come; the
        // progress shown by readData stays until the reply is handled.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 500);
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // In setup mode going back ends the session: the activity closes, device data is logged
        // out, characteristic callbacks are cleared and every device is disconnected.
        if (isInitParam) {
            mContext.finish();
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            gotoBleMain();
        }
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind3Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.tv_country)
    public void onBind4Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.bnt_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind8Click(View view) {
        // Fills the time from the phone clock; saveData needs this text to hold a date and time
        // separated by one space, with two dashes in the date and a colon in the time.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind9Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind10Click(View view) {
        showPicker();
    }

    /**
     * The highlighted row is the last one whose safe code and country code both match the current
     * values, or row 0 if none match. A choice only updates the labels and codes; nothing is sent
     * until save.
     */
    public void showPicker() {
        safeTypeData.clear();
        List<SafeTypeBean> safeTypeList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (safeTypeList != null && !safeTypeList.isEmpty()) {
            int selected = 0;
            for (int i = 0; i < safeTypeList.size(); i++) {
                // String.valueOf turns a null code into "null", so unset codes match no row and
                // the selection stays 0.
                if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())
                        && String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                    selected = i;
                }
            }
            ViewUtils.showSafeTypePicker(mContext, safeTypeData, selected, (position, safeTypeBean) -> {
                tvCountry.setText(safeTypeBean.getCountry());
                tvStandardCode.setText(safeTypeBean.getSafeTypeName());
                saftyCode = safeTypeBean.getSafeCode();
                country_Code = safeTypeBean.getCountryCode();
            }).show();
        } else {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
        }
    }

    /**
     * Updates only the two labels, from the codes read off the device; if no row matches, the
     * labels keep their previous text.
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypeList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (safeTypeList != null && !safeTypeList.isEmpty()) {
            for (int i = 0; i < safeTypeList.size(); i++) {
                if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())
                        && String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                    tvCountry.setText(safeTypeList.get(i).getCountry());
                    tvStandardCode.setText(safeTypeList.get(i).getSafeTypeName());
                }
            }
        }
    }

    /**
     * Checks the three inputs, converts them with BleUtils, then sends only the safety write; the
     * time bytes are kept in timeParam and sent once the device answers.
     */
    private void saveData() {
        String setCountry = tvCountry.getText().toString();
        String setSafetyCode = tvStandardCode.getText().toString();
        String setTime = tvTime.getText().toString() + ":00";
        if (TextUtils.isEmpty(setCountry) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(setSafetyCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        // This check comes before any parsing, so an empty time never reaches the split calls
        // below.
        if (TextUtils.isEmpty(tvTime.getText())) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }

        String country = BleUtils.tenTo16Two(country_Code);
        String standard = BleUtils.tenTo16Two(saftyCode);

        // The text is split on the space into date and time, then on "-" and ":"; a value without
        // that shape throws an index error here, outside any catch. The year goes through a
        // four-character conversion and each other field through a two-character one, and "0000"
        // is appended after the minute.
        String year = BleUtils.tenTo16AddFourSize(setTime.split(" ")[0].split("-")[0]);
        String month = BleUtils.tenTo16Two(setTime.split(" ")[0].split("-")[1]);
        String day = BleUtils.tenTo16Two(setTime.split(" ")[0].split("-")[2]);
        String hour = BleUtils.tenTo16Two(setTime.split(" ")[1].split(":")[0]);
        String minute = BleUtils.tenTo16Two(setTime.split(" ")[1].split(":")[1]);
        // Kept so that setSuccess can store the same value in the device info once the time write
        // is confirmed.
        safetyParam = country + standard;
        timeParam = year + month + day + hour + minute + "0000";
        showProgress();
        nowMode = "STORE_STORE_SEND_SAFETY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103208000102" + safetyParam));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent eventData) {
        try {
            if (BleUtils.isErrorCode(eventData.getData())) {
                hideProgress();
                return;
            }
            if (eventData.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            switch (nowMode) {
                case "UPD_STORE_DEVICETIME":
                    // Reply characters 6 to 9 hold the year, and each following pair holds month,
                    // day, hour and minute; each is converted to decimal text and joined as "Y-M-D
                    // h:m".
                    String timeYear = eventData.getData().substring(6, 10);
                    String timeMonth = eventData.getData().substring(10, 12);
                    String timeDay = eventData.getData().substring(12, 14);
                    String timeHour = eventData.getData().substring(14, 16);
                    String timeMin = eventData.getData().substring(16, 18);
                    String year = BleUtils.unit16TO10Add0(timeYear);
                    String month = BleUtils.unit16TO10Add0(timeMonth);
                    String day = BleUtils.unit16TO10Add0(timeDay);
                    String hour = BleUtils.unit16TO10Add0(timeHour);
                    String minute = BleUtils.unit16TO10Add0(timeMin);
                    String currentTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                    tvTime.setText(currentTime);
                    // The second read of the chain; nowMode is moved on before the write so that
                    // its reply lands in the next case.
                    nowMode = "STORE_STORE_SAFETY_TYPE";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332080001"));
                    break;
                case "STORE_STORE_SAFETY_TYPE":
                    // Four characters: the first two give the country code and the last two the
                    // standard code, so "0A03" splits into "0A" and "03".
                    safetyType = eventData.getData().substring(6, 10);
                    BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyType);
                    if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {
                        country_Code = BleUtils.unit16TO10_int(safetyType.substring(0, 2));
                        AppLog.d("country_Code:" + country_Code);
                        saftyCode = BleUtils.unit16TO10_int(safetyType.substring(2));
                        AppLog.d("saftyCode:" + saftyCode);
                        // For safety types that WifiUtils.hasSafeType reports, a notice is shown
                        // and the labels are left unchanged.
                        if (WifiUtils.hasSafeType(safetyType)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                        }
                    }
                    // The only place in the read chain where progress is hidden.
                    hideProgress();
                    break;
                case "STORE_STORE_SEND_SAFETY":
                    // Any non-error reply to the safety write moves on to the time write.
                    nowMode = "STORE_STORE_SET_DEVICETIME";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01108020000408" + timeParam));
                    break;
                case "STORE_STORE_SET_DEVICETIME":
                    AppLog.d("设置安规完成：" + eventData.getData());
                    nowMode = "";
                    setSuccess(eventData.getData());
                    break;
            }

        } catch (Exception e) {
            nowMode = "";
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * A reply starting with "0110" counts as confirmation. In setup mode the progress stays
     * visible until gotoBleInit's delay ends; otherwise a countdown dialog that cannot be
     * dismissed leads back to the main screen when it finishes.
     */
    private void setSuccess(String data) {
        if ("0110".equals(data.substring(0, 4))) {
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam + ",nowMode:" + nowMode);
            if (isInitParam) {
                gotoBleInit();
            } else {
                hideProgress();
                CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                countdownAlertDialog.setFinishedConfirmListener(BleStoreInitFragment.this::gotoBleMain);
                countdownAlertDialog.show();
            }
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    /**
     * Waits ten seconds before switching the host activity to page 1; the callback is posted on
     * the shared SDK handler and still runs if the view has been destroyed by then.
     */
    private void gotoBleInit() {
        AppLog.d("安规设置完成，等待...");
        ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLog.d("进入配置下一页...");
                hideProgress();
                if (bleStoreInitActivity != null) {
                    bleStoreInitActivity.changePage(1);
                }
            }
        }, 10 * 1000);
    }

    private void gotoBleMain() {
        mContext.startActivity(new Intent(mContext, BleMainActivity.class));
        mContext.finish();
    }

    /**
     * Called by the setup activity; it keeps that activity so gotoBleInit can change its page.
     */
    public void showData(BleStoreInitActivity bleStoreInitActivity) {
        this.bleStoreInitActivity = bleStoreInitActivity;
        isInitParam = true;
    }

    /**
     * Matches the registration in initView so that no events reach a fragment whose views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
