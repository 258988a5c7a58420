/*
 * Reads the device's grid settings over the Wi-Fi link, shows the power limit and power factor,
 * and writes edited values back. Reading is a chain of requests: readData sends the first query,
 * and onWifiNotifyDataEvent stores each reply in the shared WifiGridBean singleton and sends the
 * next query. The chain ends with a function mask reply that decides whether the power limit field
 * may be edited. Saving validates the inputs in dataCheck, encodes them through
 * BleUtils.getPowerRegulation and sends one write, whose reply leads to setComplete's restart
 * dialog. Edited text turns red, and values just read or written are reset to gray.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridPowerControlFragment extends BaseFragment {


    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_4_1)
    EditText powerLimitEdit;
    @BindView(R2.id.tv_4_1)
    TextView powerLimitLabel;
    @BindView(R2.id.et_4_2)
    TextView powerFactorView;
    @BindView(R2.id.tv_4_2)
    TextView powerFactorLabel;
    @BindView(R2.id.view_power_control)
    LinearLayout viewPowerControl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Trimmed power limit text captured by dataCheck. saveChangeData encodes it only after it has
     * passed the 0 to 110 range check.
     */
    private String powerLimitValue;

    /**
     * Trimmed power factor text captured by dataCheck. It is taken as shown, because the picker
     * already enforced the allowed range before writing it into the view.
     */
    private String powerFactorValue;
    /**
     * Whether the power limit field is unlocked; onBind4Click shows the notice only when this is
     * false. The function mask reply sets it together with a call to canEdit() or notEdit().
     */
    private boolean canEdit = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText(R.string.local_power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Starts locked. Types not in 2-device-1 mode are unlocked just below, and the rest stay
        // locked until the function mask reply arrives.
        notEdit();

        // Registered before readData so the replies to the query chain are delivered here.
        EventBus.getDefault().register(this);

        String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
        if (!WifiUtils.is2Device1Mode(deviceType)) {
            canEdit = true;
            canEdit();
        }


        readData();

    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        saveChangeData();
    }

    @OnClick(R2.id.et_4_2)
    public void onBind3Click(View v) {
        showPfDataPicker();
    }

    @OnClick(R2.id.et_4_1)
    public void onBind4Click(View v) {
        // A locked EditText is not focusable but still receives clicks, so the tap is used to
        // explain why it cannot be edited.
        if (!canEdit) {
            showNoticeView();
        }
    }

    /**
     * Makes the limit field focusable and gives it focus. It shares its name with the flag, which
     * callers set separately.
     */
    private void canEdit() {
        powerLimitEdit.setFocusable(true);
        powerLimitEdit.setCursorVisible(true);
        powerLimitEdit.setFocusableInTouchMode(true);
        powerLimitEdit.requestFocus();

    }

    private void notEdit() {
        powerLimitEdit.setCursorVisible(false);
        powerLimitEdit.setFocusable(false);
        powerLimitEdit.setFocusableInTouchMode(false);
    }

    private void showNoticeView() {

        new GoodAlertDialog(mContext).builder().setMsg(R.string.local_please_turn_off_the_pdc_before_operation).setAutoDissmiss(true)
                .setPositiveButton(R.string.local_confirm, v -> {

                }).show();
    }


    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; readData's own progress indicator covers the
            // reload instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        editColorListners();
    }


    /**
     * 设置输入框的值变动监听,颜色变动
     */
    private void editColorListners() {
        setEditChangeData(powerLimitEdit, 4);

    }

    /**
     * Turns the field's text red after any change, including programmatic setText calls from
     * setData, which is why setDataGray must run after setData.
     */
    private void setEditChangeData(EditText v, int i) {
        v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                v.setTextColor(getResources().getColor(R.color.color_red));

            }
        });
    }


    /**
     * @Description: 展示pf dialog
     */
    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(getActivity(), BleUtils.pFData, new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                // An empty entry is rejected with a toast before parsing.
                if (item.isEmpty()) {
                    ToastUtils.showShort(R.string.local_power_factor_be_empty);
                    return;
                }
                Double aDouble = Double.parseDouble(item);
                // Accepts -0.99 to -0.8 or 0.8 to 1.0, bounds inclusive. For example, 0.95 and
                // -0.85 are shown in red as pending changes, while 0.7 or -1.0 only raise the
                // range toast and leave the view unchanged.
                if ((-0.99 <= aDouble && aDouble <= -0.8) || (0.8 <= aDouble && aDouble <= 1.0)) {
                    powerFactorView.setText(item);
                    powerFactorView.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    ToastUtils.showShort(R.string.local_power_factor_value_exceeds_range);
                }
            }
        }).show();
    }


    private void readData() {
        showProgress();
        // Starts the read chain; the remaining queries are sent from onWifiNotifyDataEvent as each
        // reply arrives.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    /**
     * @Description: 确定和保存修改的数据
     */
    private void saveChangeData() {
        if (!dataCheck()) {
            return;
        }

        showProgress();
        // An empty result from getPowerRegulation is treated as an error: progress is closed and a
        // toast is shown instead of a write. Otherwise the encoding is computed again and sent,
        // and its reply arrives as UDP_POWER_FACTORY_PARAM.
        if (!BleUtils.getPowerRegulation(powerLimitValue, powerFactorValue).isEmpty()) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_POWER_FACTORY_PARAM", "0110101C000306", BleUtils.getPowerRegulation(powerLimitValue, powerFactorValue));
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }

    }

    /**
     * @Description: 数据合法性检测
     */
    private boolean dataCheck() {
        try {
            powerLimitValue = powerLimitEdit.getText().toString().trim();

            // Both bounds are inclusive, so 0 and 110 pass and 110.5 fails. An empty or
            // non-numeric entry makes parseDouble throw, which the catch turns into the
            // input-error toast and a false result.
            if (!(Double.parseDouble(powerLimitValue) >= 0 && Double.parseDouble(powerLimitValue) <= 110)) {
                ToastUtils.showShort(getString(R.string.local_power_limit) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Read only after the limit passes, so on rejection powerFactorValue keeps whatever
            // the last successful check stored.
            powerFactorValue = powerFactorView.getText().toString().trim();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
        }
        return false;
    }

    private void setData(WifiGridBean wifiGridBean) throws Exception {
        powerLimitEdit.setText(wifiGridBean.getPowerLimited());
        // Reactive mode "2" is shown as a negative factor, so mode "2" with value "0.9" displays
        // "-0.9". Any other mode shows the value unsigned.
        if ("2".equals(wifiGridBean.getReactiveMode()))
            powerFactorView.setText("-" + wifiGridBean.getReactiveValue());
        else
            powerFactorView.setText(wifiGridBean.getReactiveValue());

    }


    /**
     * @Description: 控件置灰
     */
    private void setDataGray() {
        // Gray marks values matching what was last read or written; the watcher and the picker
        // switch them to red when changed.
        powerLimitEdit.setTextColor(getResources().getColor(R.color.color_share_text));
        powerFactorView.setTextColor(getResources().getColor(R.color.color_share_text));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent e) {
        try {
            // Part 1 is stored, and then part 2 is requested.
            if (e.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                WifiGridBean.getInstance().setWifiGridParam_Part1(e.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (e.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                // Part 2 completes the bean, so the views are filled and grayed before the
                // function mask is requested. Progress stays open until that reply.
                WifiGridBean.getInstance().setWifiGridParam_Part2(e.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");
            } else if (e.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(e.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (e.getDataType().equals("UDP_POWER_FACTORY_PARAM")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                setDataGray();
                setComplete();
            } else if (e.getDataType().equals("UDP_GET_FunMaskB")) {
                hideProgress();
                String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                if (WifiUtils.is2Device1Mode(deviceType)) {
                    // In 2-device-1 mode, characters 6 to 9 of the reply go through
                    // BleUtils.toBinary16String. The character at index 15 of the result is the
                    // lock bit: "1" locks the power limit field, and anything else unlocks it.
                    String substring = e.getData().substring(6, 10);
                    String valueOf = String.valueOf(BleUtils.toBinary16String(substring).toCharArray()[15]);
                    if ("1".equals(valueOf)) {
                        canEdit = false;
                        notEdit();
                    } else {
                        canEdit = true;
                        canEdit();
                    }
                } else {
                    // Device types not in 2-device-1 mode are always editable.
                    canEdit = true;
                    canEdit();
                }
            } else if (e.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only closes the progress indicator; no data changes.
                hideProgress();
            }
        } catch (Exception ex) {
            // Any failure while handling a reply, such as a data string too short for substring,
            // is logged and the event is dropped.
            AppLog.d(ex.toString());
        }
    }

    private void setComplete() {
        int deviceType = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        // When BleUtils.getDeviceType returns 3, a countdown dialog is shown that cannot be
        // cancelled. Otherwise the user can send the restart command now or choose later, which
        // does nothing.
        if (deviceType == 3) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restart command is sent without waiting for a reply, and the
                            // toast appears immediately.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so no further replies reach the destroyed views.
        EventBus.getDefault().unregister(this);

    }
}
