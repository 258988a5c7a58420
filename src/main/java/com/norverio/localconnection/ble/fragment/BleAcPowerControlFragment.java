/*
 * Reads and writes an inverter's reactive power compensation mode and value over Bluetooth LE, and
 * shows them in a form. A read request goes out on start and on pull-to-refresh, and Save checks
 * the form and then sends a write request; both go through BleManager as hex frames built by
 * BleUtils. Replies come back as EventBus NotifyDataEvent posts, and nowMode records which request
 * is pending so the handler knows whether to parse the reply as data or check it as a write
 * answer. The field position ties together the mode picker, the input block that is shown and the
 * mode code written to the device.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcPowerControlBean;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcReactivePowerCompensationModeBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcPowerControlFragment extends BaseFragment {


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
    @BindView(R2.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R2.id.tv_reactive_power_compensation_mode)
    TextView tvReactivePowerCompensationMode;
    @BindView(R2.id.rl_reactive_power_compensation_mode)
    RelativeLayout rlReactivePowerCompensationMode;
    @BindView(R2.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R2.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R2.id.tv_reactive_power_compensation_value)
    TextView tvReactivePowerCompensationValue;
    @BindView(R2.id.ll_mode1_value)
    LinearLayout llMode1Value;
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;
    @BindView(R2.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.et_mode2_value)
    EditText etMode2Value;
    @BindView(R2.id.tv_value_unit)
    TextView tvValueUnit;
    @BindView(R2.id.tv_mode2_range)
    TextView tvMode2Range;
    @BindView(R2.id.ll_mode2_value)
    LinearLayout llMode2Value;
    @BindView(R2.id.tv_factor_range)
    TextView tvFactorRange;

    /**
     * Tag of the request awaiting a reply. onNotifyDataEvent reads it and resets it to empty, so
     * an event that arrives with no pending request only has its timeout flag checked.
     */
    private String nowMode = "";
    /**
     * Index of the selected mode in modeBeanList. Because entry values run "0" to "6" in list
     * order, it is also the mode code that saveData writes. It stays 0 until a read reply or the
     * picker sets it.
     */
    private int position;
    private List<BleAcReactivePowerCompensationModeBean> modeBeanList;
    /**
     * Last parsed read reply, created on the first reply and reused after that. While it is null,
     * setDataAndValue falls back to fixed defaults.
     */
    private BleAcPowerControlBean bleAcPowerControlBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_ac_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_power_regulation);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        llPowerParam2.setVisibility(View.GONE);

        // Registration must come before readData so the reply to the first read is delivered.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        readData();
    }

    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the read's own showProgress and hideProgress
            // pair covers the wait.
            swipeRefreshLayout.setRefreshing(false);
            //下拉刷新数据
            readData();
        });
    }


    /**
     * Sets the pending tag before writing, so onNotifyDataEvent parses the reply that follows as
     * read data.
     */
    private void readData() {
        showProgress();
        nowMode = "UDP_AC_ReactiveMode_ReactiveValue";
        //0103 33 1D 0002
        String data = "0103331D0002";
        BleManager.getInstance().writeBleData(BleUtils.sendData(data));
    }


    /**
     * p1 is the mode code and p2 the value, both as hex text from saveData. They are joined after
     * the fixed prefix and the "04" field with no length check.
     */
    private void setData(String p1, String p2) {
        showProgress();
        nowMode = "UDP_AC_SET_ReactiveMode_ReactiveValue";
        //0110 33 1D 00 02 04 p1p1 p2p2
        String data = "0110331D0002" + "04" + p1 + p2;
        BleManager.getInstance().writeBleData(BleUtils.sendData(data));

    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R2.id.rl_reactive_power_compensation_mode)
    public void onBind3Click(View view) {
        showCompensationModePicker();
    }


    @OnClick(R2.id.tv_reactive_power_compensation_value)
    public void onBind4Click(View view) {
        showPfDataPicker();
    }

    /**
     * The lambda's position parameter shadows the field, hence this.position. Picking an entry
     * updates the field first, so a later Save writes that mode.
     */
    private void showCompensationModePicker() {
        addModeList();
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, position, (position, bean) -> {
            this.position = position;
            setDataAndValue(position, bean);
        }).show();

    }

    /**
     * Builds the seven mode entries once and keeps them for later calls. List order must match the
     * values "0" to "6", because refreshData and saveData treat the list index as the mode code.
     */
    private void addModeList() {
        if (modeBeanList == null || modeBeanList.isEmpty()) {
            modeBeanList = new ArrayList<>();
            BleAcReactivePowerCompensationModeBean bean0 = new BleAcReactivePowerCompensationModeBean("0", getString(R.string.local_capacitive_reactive_power));
            modeBeanList.add(bean0);

            BleAcReactivePowerCompensationModeBean bean1 = new BleAcReactivePowerCompensationModeBean("1", getString(R.string.local_inductive_reactive_power));
            modeBeanList.add(bean1);

            BleAcReactivePowerCompensationModeBean bean2 = new BleAcReactivePowerCompensationModeBean("2", getString(R.string.local_capacitive_power_factor));
            modeBeanList.add(bean2);

            BleAcReactivePowerCompensationModeBean bean3 = new BleAcReactivePowerCompensationModeBean("3", getString(R.string.local_inductive_power_factor));
            modeBeanList.add(bean3);

            BleAcReactivePowerCompensationModeBean bean4 = new BleAcReactivePowerCompensationModeBean("4", getString(R.string.local_curve_1_mode));
            modeBeanList.add(bean4);

            BleAcReactivePowerCompensationModeBean bean5 = new BleAcReactivePowerCompensationModeBean("5", getString(R.string.local_curve_2_mode));
            modeBeanList.add(bean5);

            BleAcReactivePowerCompensationModeBean bean6 = new BleAcReactivePowerCompensationModeBean("6", getString(R.string.local_off));
            modeBeanList.add(bean6);
        }
    }


    /**
     * Only sets the shown text. saveData reads the chosen power factor back from that view for
     * modes 2 and 3.
     */
    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(mContext, BleUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvReactivePowerCompensationValue.setText(item);
            }
        }).show();
    }

    /**
     * Runs on the main thread for every notification, so the pending tag decides what the event
     * means. A read reply is parsed into the reused bean and shown. A write reply counts as
     * success only if it starts with "0110", the same first four characters as the write frame.
     * Any exception, such as a parse failure, is logged and the progress indicator is hidden so
     * the screen does not stay blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            if (nowMode.equals("UDP_AC_ReactiveMode_ReactiveValue")) {
                nowMode = "";
                hideProgress();
                if (bleAcPowerControlBean == null) {
                    bleAcPowerControlBean = new BleAcPowerControlBean();
                }
                bleAcPowerControlBean.parseData(event.getData());
                refreshData(bleAcPowerControlBean);
            } else if (nowMode.equals("UDP_AC_SET_ReactiveMode_ReactiveValue")) {
                nowMode = "";
                hideProgress();
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // Runs whatever the tag was, so a timed-out request still clears the progress
            // indicator.
            if (event.isTimeout()) {
                hideProgress();
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Scans every entry for the one whose value equals the reported mode and applies it. For
     * example, a reported mode "2" sets position 2 and shows the power factor row. If no entry
     * matches, position and the form keep their previous state.
     */
    private void refreshData(BleAcPowerControlBean bleAcPowerControlBean) {
        addModeList();
        for (int i = 0; i < modeBeanList.size(); i++) {
            if (modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())) {
                position = i;
                setDataAndValue(i, modeBeanList.get(i));
            }
        }

    }

    /**
     * Indices 0 and 1 take a free value in VA from 0 to 3000. Indices 2 and 3 take a power factor
     * from the picker, with range 0.8 to 1. Any other index hides the parameter block. Values from
     * the last read are shown when there are any, otherwise 1000 or 1.
     */
    private void setDataAndValue(int position, BleAcReactivePowerCompensationModeBean bean) {
        tvReactivePowerCompensationMode.setText(bean.getName());

        if (position == 0 || position == 1) { //正常输入值
            llPowerParam2.setVisibility(View.VISIBLE);
            llMode1Value.setVisibility(View.GONE);
            llMode2Value.setVisibility(View.VISIBLE);
            if (bleAcPowerControlBean != null) {
                etMode2Value.setText(bleAcPowerControlBean.getReactiveValueNormal());
            } else {
                etMode2Value.setText("1000");
            }
            tvValueUnit.setText("VA");
            tvMode2Range.setText("[0~3000]");

        } else if (position == 2 || position == 3) { //百分比输入值
            llPowerParam2.setVisibility(View.VISIBLE);
            llMode1Value.setVisibility(View.VISIBLE);
            llMode2Value.setVisibility(View.GONE);
            if (bleAcPowerControlBean != null) {
                tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
            } else {
                tvReactivePowerCompensationValue.setText("1");
            }
            tvValueUnit.setText("%");
            tvFactorRange.setText("[0.8~1]");
        } else { //其他模式
            llPowerParam2.setVisibility(View.GONE);
        }


    }


    /**
     * Checks the form for the current position, then sends the mode code and value. Example:
     * position 0 with 1500 passes the 0 to 3000 check and is written through tenTo16. Position 3
     * with 0.9 is made non-negative and passed to tenTo16Add0AddRatio with 3. An empty mode or
     * value, or "M/A", stops with a toast.
     */
    private void saveData() {
        try {
            String modeName = tvReactivePowerCompensationMode.getText().toString().trim();
            String value1 = tvReactivePowerCompensationValue.getText().toString().trim();
            String value2 = etMode2Value.getText().toString().trim();
            if (TextUtils.isEmpty(modeName) || modeName.equals("M/A")) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }

            AppLog.d("mode,position:" + position);
            AppLog.d("mode,value1:" + value1);
            AppLog.d("mode,value2:" + value2);
            String bcd2;
            if (position == 0 || position == 1) { //正常输入值
                if (TextUtils.isEmpty(value2) || value2.equals("M/A")) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // Non-numeric text makes parseDouble throw, and the catch below reports that as an
                // input error rather than as out of range.
                if (Double.parseDouble(value2) > 3000 || Double.parseDouble(value2) < 0) {
                    ToastUtils.showShort(R.string.local_out_of_range);
                    return;
                }
                bcd2 = BleUtils.tenTo16(value2);

            } else if (position == 2 || position == 3) { //百分比输入值
                if (TextUtils.isEmpty(value1) || value1.equals("M/A")) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                bcd2 = BleUtils.tenTo16Add0AddRatio(String.valueOf(BigDecimal.valueOf(Double.parseDouble(value1)).abs()), 3);

            } else { //其他模式
                // Modes 4 to 6 have no input field, so a fixed value of 1000 is written with the
                // mode code.
                bcd2 = BleUtils.tenTo16("1000");
            }
            // The list index is sent as the mode code, which relies on the order addModeList
            // builds.
            String bcd1 = BleUtils.tenTo16(String.valueOf(position));
            setData(bcd1, bcd2);

        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed fragment no longer receives
        // notification events.
        EventBus.getDefault().unregister(this);
    }
}
