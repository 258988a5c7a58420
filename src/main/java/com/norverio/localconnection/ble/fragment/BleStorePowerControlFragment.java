/*
 * Reads and writes a reactive power compensation mode and value over BLE, and shows them in an
 * editable form. readData and setData each write a command through BleManager and set nowMode to
 * tag which request is pending. Replies arrive as NotifyDataEvent on the main thread, and
 * onNotifyDataEvent uses nowMode to either parse them and call refreshData, or show a success or
 * failure toast. The selected mode's list index, kept in position, decides which value row
 * setDataAndValue shows, and saveData also sends it as the mode code. EventBus registration in
 * initView must happen before the first read and is undone in onDestroy.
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
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcReactivePowerCompensationModeBean;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStorePowerControlBean;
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

public class BleStorePowerControlFragment extends BaseFragment {
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;//save
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R2.id.tv_reactive_power_compensation_mode)
    TextView tvReactivePowerCompensationMode;
    @BindView(R2.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R2.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R2.id.tv_reactive_power_compensation_value)
    TextView tvReactivePowerCompensationValue;
    @BindView(R2.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R2.id.ll_mode1_value)
    LinearLayout llMode1Value;
    @BindView(R2.id.et_mode2_value)
    EditText etMode2Value;
    @BindView(R2.id.tv_mode2_range)
    TextView tvMode2Range;
    @BindView(R2.id.ll_mode2_value)
    LinearLayout llMode2Value;
    @BindView(R2.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_value_unit)
    TextView tvValueUnit;
    @BindView(R2.id.rl_reactive_power_compensation_mode)
    RelativeLayout rlReactivePowerCompensationMode;
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;

    /**
     * Holds the last parsed read reply; it is null until the first read answer, and until then
     * setDataAndValue falls back to the defaults "1" and "1000".
     */
    private BleStorePowerControlBean bleAcPowerControlBean;
    /**
     * Built lazily by addModeList; each entry's list index equals its value string, which is what
     * lets position double as the mode code.
     */
    private List<BleAcReactivePowerCompensationModeBean> modeBeanList;
    /**
     * Index of the selected mode in modeBeanList, set by refreshData or the picker; saveData sends
     * it as the mode code, so it is expected to stay within 0..6.
     */
    private int position;
    /**
     * Tags the request waiting for a reply; it is empty at first, so events that arrive before any
     * request get only the timeout handling.
     */
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_power_regulation);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        llPowerParam2.setVisibility(View.GONE);
        // Registered before readData so that its reply can reach onNotifyDataEvent.
        EventBus.getDefault().register(this);
        readData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once, because readData shows its own progress indicator
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        showProgress();
        // Set before writing so that the reply, whenever it arrives, goes to the parsing branch
        // rather than the save branch.
        nowMode = "STORE_STORE_ReactiveMode_ReactiveValue";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103321D0002"));
    }

    private void setData(String value1, String value2) {
        showProgress();
        nowMode = "STORE_STORE_SET_ReactiveMode_ReactiveValue";
        // value1 is the mode code and value2 the encoded value, appended in that order after the
        // fixed prefix; saveData passes them in the same order.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110321D000204" + value1 + value2));
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Finishes the host activity, not only this fragment.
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
     * AC无功补偿模式
     */
    private void showCompensationModePicker() {
        addModeList();
        // The callback's position shadows the field, so it is copied into the field; saveData then
        // sends the newly picked mode, and the rows are redrawn.
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, position, (position, bean) -> {
            this.position = position;
            this.setDataAndValue(position, bean);
        }).show();
    }

    private void addModeList() {
        // Filled only once and reused afterwards, so the order of entries here must keep matching
        // their value strings.
        if (modeBeanList == null || modeBeanList.isEmpty()) {
            modeBeanList = new ArrayList<>();
            //0:capacitive reactive power；1：inductive reactive power；2：capacitive power factor；3：inductive power factor；4：curve 1 mode；5：curve 2 mode；6：off
            //盒子的模式,0:容性无功；1：感性无功，2：容性功率因数，3：感性功率因数；4：曲线模式 1；5 ：曲线模式 2；6：关闭
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("0", getString(R.string.local_capacitive_reactive_power)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("1", getString(R.string.local_inductive_reactive_power)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("2", getString(R.string.local_capacitive_power_factor)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("3", getString(R.string.local_inductive_power_factor)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("4", getString(R.string.local_curve_1_mode)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("5", getString(R.string.local_curve_2_mode)));
            modeBeanList.add(new BleAcReactivePowerCompensationModeBean("6", getString(R.string.local_off)));
        }
    }

    /**
     * STORE功率因数
     */
    private void showPfDataPicker() {
        // Only updates the text; saveData later reads that text back as value1 for modes 2 and 3.
        ViewUtils.showOptionPicker(mContext, BleUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvReactivePowerCompensationValue.setText(item);
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            //数据监听反馈
            if (nowMode.equals("STORE_STORE_ReactiveMode_ReactiveValue")) {
                hideProgress();
                if (bleAcPowerControlBean == null) {
                    bleAcPowerControlBean = new BleStorePowerControlBean();
                }
                // Each new reply overwrites the fields of the same bean, which setDataAndValue
                // also reads.
                bleAcPowerControlBean.parseData(event.getData());
                refreshData(bleAcPowerControlBean);
            } else if (nowMode.equals("STORE_STORE_SET_ReactiveMode_ReactiveValue")) {
                hideProgress();
                // Success is judged only by whether the reply starts with "0110", the same leading
                // characters as the write command built in setData.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // Checked after the branches above, so a timed-out event is also passed to them first;
            // either way the progress indicator ends up hidden.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(BleStorePowerControlBean bleAcPowerControlBean) {
        addModeList();
        // Compares the parsed mode string with each entry's value; for example, "3" selects index
        // 3. If nothing matches, position and the form stay unchanged.
        for (int i = 0; i < modeBeanList.size(); i++) {
            if (modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())) {
                position = i;
                setDataAndValue(i, modeBeanList.get(i));
            }
        }
    }

    private void setDataAndValue(int position, BleAcReactivePowerCompensationModeBean bean) {
        tvReactivePowerCompensationMode.setText(bean.getName());
        // Modes 2 and 3 show the picker row with a percent unit, modes 0 and 1 show the editable
        // field in VA, and modes 4 to 6 hide the value section; these groups match the cases in
        // saveData.
        switch (position) {
            case 2:
            case 3:
                llPowerParam2.setVisibility(View.VISIBLE);
                llMode1Value.setVisibility(View.VISIBLE);
                llMode2Value.setVisibility(View.GONE);
                // Shows the last read value whenever one exists, even right after the user picks a
                // different mode in the picker.
                if (bleAcPowerControlBean != null) {
                    tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
                } else {
                    tvReactivePowerCompensationValue.setText("1");
                }
                tvValueUnit.setText("%");
                tvFactorRange.setText("[0.8~1]");
                break;
            case 0:
            case 1:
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
                break;
            default:
                llPowerParam2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks the form for the current position, encodes the value, and sends the mode and value
     * through setData. Any exception, such as parseDouble throwing on non-numeric text, ends in an
     * input-error toast and nothing is sent.
     */
    private void saveData() {
        try {
            String mode = tvReactivePowerCompensationMode.getText().toString().trim();
            String value1 = tvReactivePowerCompensationValue.getText().toString().trim();
            String value2 = etMode2Value.getText().toString().trim();
            // The literal "M/A" is rejected in the same way as empty text.
            if (TextUtils.isEmpty(mode) || mode.equals("M/A")) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            AppLog.d("mode,position:" + position);
            AppLog.d("mode,value1:" + value1);
            AppLog.d("mode,value2:" + value2);
            String mValue = "", value2_16 = "";
            switch (position) {
                case 0:
                case 1:
                    if (TextUtils.isEmpty(value2) || value2.equals("M/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    // Both bounds are inclusive: "3000" passes, while "3000.5" or "-1" is
                    // rejected.
                    if (Double.parseDouble(value2) > 3000.0 || Double.parseDouble(value2) < 0.0) {
                        ToastUtils.showShort(R.string.local_out_of_range);
                        return;
                    }
                    mValue = BleUtils.tenTo16(value2);
                    break;
                case 2:
                case 3:
                    if (TextUtils.isEmpty(value1) || value1.equals("M/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    // The sign is dropped before encoding. For example, "-0.9" becomes a
                    // BigDecimal of 0.9, and its string "0.9" is passed to tenTo16Add0AddRatio
                    // together with 3.
                    mValue = BleUtils.tenTo16Add0AddRatio(String.valueOf(BigDecimal.valueOf(Double.parseDouble(value1)).abs()), 3);
                    break;
                default:
                    // Modes 4 to 6 have no value input, so a fixed "1000" is encoded to fill the
                    // value slot.
                    mValue = BleUtils.tenTo16("1000");
                    break;
            }
            // The mode code is the list index itself, which relies on addModeList keeping each
            // index equal to its value.
            value2_16 = BleUtils.tenTo16(String.valueOf(position));
            setData(value2_16, mValue);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so a destroyed fragment no longer
        // receives replies.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
