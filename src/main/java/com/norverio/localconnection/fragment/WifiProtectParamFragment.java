/*
 * Shows, reads back and writes a device's protection parameters (nineteen numeric fields) over
 * Wi-Fi through the WifiDataController singleton. initView registers for EventBus and starts a
 * read request. Each reply comes back as a WifiNotifyDataEvent on the main thread, is stored in
 * the WifiGridBean singleton, and triggers the next request until the fields are filled. Saving
 * first checks every field and copies the inputs into the s2x fields. It then sends one write, and
 * each acknowledgement sends the next group until a restart prompt is shown. Fields turn red when
 * edited and return to the normal colour after a load or a completed save.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiGridBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment to call getLayoutId, initView and setListener, and supplies mContext,
 * showProgress and hideProgress.
 */
public class WifiProtectParamFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each row N has a container llN, a label tv2N, a divider viewN and an input et2N; the inputs
     * et21 to et219 map one to one onto s21 to s219.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.et_21)
    EditText et21;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.et_22)
    EditText et22;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_23)
    TextView tv23;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.et_23)
    EditText et23;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_24)
    TextView tv24;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.et_24)
    EditText et24;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_25)
    TextView tv25;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.et_25)
    EditText et25;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.tv_26)
    TextView tv26;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.et_26)
    EditText et26;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.tv_27)
    TextView tv27;
    @BindView(R.id.view_7)
    View view7;
    @BindView(R.id.et_27)
    EditText et27;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.tv_28)
    TextView tv28;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.et_28)
    EditText et28;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.tv_29)
    TextView tv29;
    @BindView(R.id.view_9)
    View view9;
    @BindView(R.id.et_29)
    EditText et29;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.tv_210)
    TextView tv210;
    @BindView(R.id.view_10)
    View view10;
    @BindView(R.id.et_210)
    EditText et210;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.tv_211)
    TextView tv211;
    @BindView(R.id.view_11)
    View view11;
    @BindView(R.id.et_211)
    EditText et211;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.tv_212)
    TextView tv212;
    /**
     * The S labels of rows 12 to 19 are passed to CommonUtils.is20Multiple together with that
     * row's value during dataCheck.
     */
    @BindView(R.id.tv_212S)
    TextView tv212S;
    @BindView(R.id.view_12)
    View view12;
    @BindView(R.id.et_212)
    EditText et212;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.tv_213)
    TextView tv213;
    @BindView(R.id.tv_213S)
    TextView tv213S;
    @BindView(R.id.view_13)
    View view13;
    @BindView(R.id.et_213)
    EditText et213;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.tv_214)
    TextView tv214;
    @BindView(R.id.tv_214S)
    TextView tv214S;
    @BindView(R.id.view_14)
    View view14;
    @BindView(R.id.et_214)
    EditText et214;
    @BindView(R.id.ll_15)
    LinearLayout ll15;
    @BindView(R.id.tv_215)
    TextView tv215;
    @BindView(R.id.tv_215S)
    TextView tv215S;
    @BindView(R.id.view_15)
    View view15;
    @BindView(R.id.et_215)
    EditText et215;
    @BindView(R.id.ll_16)
    LinearLayout ll16;
    @BindView(R.id.tv_216)
    TextView tv216;
    @BindView(R.id.tv_216S)
    TextView tv216S;
    @BindView(R.id.view_16)
    View view16;
    @BindView(R.id.et_216)
    EditText et216;
    @BindView(R.id.ll_17)
    LinearLayout ll17;
    @BindView(R.id.tv_217)
    TextView tv217;
    @BindView(R.id.tv_217S)
    TextView tv217S;
    @BindView(R.id.view_17)
    View view17;
    @BindView(R.id.et_217)
    EditText et217;
    @BindView(R.id.ll_18)
    LinearLayout ll18;
    @BindView(R.id.tv_218)
    TextView tv218;
    @BindView(R.id.tv_218S)
    TextView tv218S;
    @BindView(R.id.view_18)
    View view18;
    @BindView(R.id.et_218)
    EditText et218;
    @BindView(R.id.ll_19)
    LinearLayout ll19;
    @BindView(R.id.tv_219)
    TextView tv219;
    @BindView(R.id.tv_219S)
    TextView tv219S;
    @BindView(R.id.view_19)
    View view19;
    @BindView(R.id.et_219)
    EditText et219;


    /**
     * Trimmed copies of the inputs taken at the start of dataCheck. Every write step in
     * onWifiNotifyDataEvent encodes from these copies, not from the live EditTexts, so text edited
     * after pressing save only goes out on a later save.
     */
    private String s21, s22, s23, s24, s25, s26, s27, s28, s29, s210, s211, s212, s213, s214, s215, s216, s217, s218,
            s219;
    /**
     * Result of BleUtils.judgeDecieType set in initData. 1 and 2 choose the first field's label
     * and its range; any other value, including 0 when initData throws, skips the range check on
     * s21.
     */
    private int decieType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registration must come before readData, because the replies to its requests arrive only
        // as events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        tvTitle.setText(R.string.protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);

        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        // initData runs first so that decieType is set before the user can save; readData then
        // starts the read chain.
        initData();
        readData();
    }

    //隐藏控件
    private void setViewHide1(LinearLayout... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void setViewHide2(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void initData() {
        try {
            // Any exception during this lookup is caught, which leaves the label from the layout
            // and decieType at 0.
            decieType = BleUtils.judgeDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
            if (decieType == 1) {
                tv21.setText(R.string.single_phase_range_bus);
            } else if (decieType == 2) {
                tv21.setText(R.string.three_phase_range_bus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once; the progress shown by readData covers
                // the wait instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

        editColorListners();
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the host activity rather than only this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {

        saveChangeData();
    }

    /**
     * Gives every input the red-on-edit watcher, so a changed field stands out until the next load
     * or completed save resets its colour.
     */
    private void editColorListners() {
        setEditChangeData(et21, 2);
        setEditChangeData(et22, 2);
        setEditChangeData(et23, 2);
        setEditChangeData(et24, 2);
        setEditChangeData(et25, 2);
        setEditChangeData(et26, 2);
        setEditChangeData(et27, 2);
        setEditChangeData(et28, 2);
        setEditChangeData(et29, 2);
        setEditChangeData(et210, 2);
        setEditChangeData(et211, 2);
        setEditChangeData(et212, 2);
        setEditChangeData(et213, 2);
        setEditChangeData(et214, 2);
        setEditChangeData(et215, 2);
        setEditChangeData(et216, 2);
        setEditChangeData(et217, 2);
        setEditChangeData(et218, 2);
        setEditChangeData(et219, 2);
    }

    private void setEditChangeData(EditText view, int decimalPlaces) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when setData fills the fields from code, which is why setDataGray is
                // called right after each setData.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    //这部分保存参数的代码逻辑是先检查一下输入的内容是否在范围内，再依次发送，第一条指令发出后会收到回复，在方法体中拿到数据后再发送新的，这样的逻辑保证数据正常设置
    private void saveChangeData() {
        // When any field fails, nothing is sent and no progress is shown; dataCheck has already
        // shown the toast.
        if (!dataCheck()) return;


        // Only the first write goes out here. Its UDP_PROTECT_BUSVOLT reply makes
        // onWifiNotifyDataEvent send the next group, so each command waits for the previous one to
        // be acknowledged.
        showProgress();
//                以下代码需要保证指令逻辑的正确
        WifiDataController.getInstance().sendWifiInstructions("UDP_PROTECT_BUSVOLT", "0110100D000102", BleUtils.tenTo16Add0AddRatio(s21, 1));


    }

    /**
     * Copies all nineteen inputs first, then checks the ranges in row order and stops at the first
     * failure, showing a toast with that field's name. It then checks rows 12 to 19 for multiples
     * of 20. A blank or non-numeric field makes Double.parseDouble throw, which ends in the
     * generic input-error toast. Example: s22 = "25" is below 30, so the toast names
     * ios_restrictions and the method returns false.
     */
    private boolean dataCheck() {
        try {
            s21 = et21.getText().toString().trim();
            s22 = et22.getText().toString().trim();
            s23 = et23.getText().toString().trim();
            s24 = et24.getText().toString().trim();
            s25 = et25.getText().toString().trim();
            s26 = et26.getText().toString().trim();
            s27 = et27.getText().toString().trim();
            s28 = et28.getText().toString().trim();
            s29 = et29.getText().toString().trim();
            s210 = et210.getText().toString().trim();
            s211 = et211.getText().toString().trim();
            s212 = et212.getText().toString().trim();
            s213 = et213.getText().toString().trim();
            s214 = et214.getText().toString().trim();
            s215 = et215.getText().toString().trim();
            s216 = et216.getText().toString().trim();
            s217 = et217.getText().toString().trim();
            s218 = et218.getText().toString().trim();
            s219 = et219.getText().toString().trim();

            // Bounds depend on device type: 500 to 650 for type 1 and 900 to 1130 for type 2. For
            // example, 700 is rejected for both types.
            if (decieType == 1) {

                if (!(Double.parseDouble(s21) >= 500 && Double.parseDouble(s21) <= 650)) {
                    ToastUtils.showShort(getString(R.string.bus_overvoltage_protection) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s21) >= 900 && Double.parseDouble(s21) <= 1130)) {
                    ToastUtils.showShort(getString(R.string.bus_overvoltage_protection) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }

            // All bounds are inclusive, so 30 and 1000 both pass.
            if (!(Double.parseDouble(s22) >= 30 && Double.parseDouble(s22) <= 1000)) {
                ToastUtils.showShort(getString(R.string.ios_restrictions) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s23) >= 30 && Double.parseDouble(s23) <= 320)) {
                ToastUtils.showShort(getString(R.string.minutes_of_overpressure_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s24) >= 30 && Double.parseDouble(s24) <= 320)) {
                ToastUtils.showShort(getString(R.string.grid_overvoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s25) >= 30 && Double.parseDouble(s25) <= 320)) {
                ToastUtils.showShort(getString(R.string.grid_undervoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            // Rows 6, 7, 10 and 11 share the 45 to 65 range; rows 3 to 5, 8 and 9 share 30 to 320.
            if (!(Double.parseDouble(s26) >= 45 && Double.parseDouble(s26) <= 65)) {
                ToastUtils.showShort(getString(R.string.over_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s27) >= 45 && Double.parseDouble(s27) <= 65)) {
                ToastUtils.showShort(getString(R.string.under_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s28) >= 30 && Double.parseDouble(s28) <= 320)) {
                ToastUtils.showShort(getString(R.string.second_grid_overvoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s29) >= 30 && Double.parseDouble(s29) <= 320)) {
                ToastUtils.showShort(getString(R.string.second_grid_undervoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s210) >= 45 && Double.parseDouble(s210) <= 65)) {
                ToastUtils.showShort(getString(R.string.second_over_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s211) >= 45 && Double.parseDouble(s211) <= 65)) {
                ToastUtils.showShort(getString(R.string.second_under_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            // 1000 * 1000 is the int 1000000, widened to double for the comparison, so the time
            // rows 12 to 19 accept 20 to 1000000.
            if (!(Double.parseDouble(s212) >= 20 && Double.parseDouble(s212) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.time_of_overpressure) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s213) >= 20 && Double.parseDouble(s213) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.voltage_disconnect_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s214) >= 20 && Double.parseDouble(s214) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.second_order_overpressure_off_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s215) >= 20 && Double.parseDouble(s215) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.second_order_undervoltage_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s216) >= 20 && Double.parseDouble(s216) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.time_of_frequency_disconnection) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s217) >= 20 && Double.parseDouble(s217) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.time_to_disconnect) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s218) >= 20 && Double.parseDouble(s218) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.second_order_overfrequency_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s219) >= 20 && Double.parseDouble(s219) <= 1000 * 1000)) {
                ToastUtils.showShort(getString(R.string.second_order_underfrequency_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            // Reached only after every range check has passed; the first value that CommonUtils
            // rejects stops the check.
            if (!CommonUtils.is20Multiple(mContext, s212, tv212S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s213, tv213S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s214, tv214S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s215, tv215S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s216, tv216S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s217, tv217S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s218, tv218S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s219, tv219S)) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }
        return true;
    }


    /**
     * The progress stays up through the whole read chain and is hidden only in
     * onWifiNotifyDataEvent, on the last read, on a TIME_OUT event or on an exception.
     */
    private void readData() {
        showProgress();

        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");

    }

    /**
     * Resets every input to the normal text colour, marking the fields as matching what was last
     * loaded or written.
     */
    private void setDataGray() {

        reStartGray(et21, et22, et23, et24, et25, et26, et27, et28, et29, et210, et211,
                et212, et213, et214, et215, et216, et217, et218, et219);
    }

    private void reStartGray(EditText... views) {
        for (EditText view : views) {
            view.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * Routes replies by their data type string. Read chain: PARAM1, then PARAM2, then PVMODE for
     * some device types. Write chain: BUSVOLT, ISO, 10minToGridFreqLow, GridVoltHigh2To5,
     * GridVoltLowTripTimeTo5, then GridFreqHighTripTime2To5. Types not listed are ignored. Any
     * exception is logged and hides the progress, which stops the chain because no further command
     * is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {

                // The first part is stored before the second read is requested; setData runs only
                // once both parts are in the bean.
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");

            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {

                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());

                setData(WifiGridBean.getInstance());
                setDataGray();

                String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                // Two different helpers decide this step. If judgeDecieType gives 2 or
                // checkDecieType gives 3, the PV mode is read as a third step; otherwise the read
                // ends here.
                if (BleUtils.judgeDecieType(deviceType) == 2 || BleUtils.checkDecieType(deviceType) == 3) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }

            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {

                // After the PV mode is stored, the fields are filled again from the updated bean.
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());

                setData(WifiGridBean.getInstance());
                setDataGray();


            } else if (event.getDataType().equals("UDP_PROTECT_BUSVOLT")) {

                // Each acknowledgement sends the next write, built from the values captured when
                // save was pressed; s22 is encoded with a ratio argument of 0.
                WifiDataController.getInstance().sendWifiInstructions("UDP_PROTECT_ISO", "01101019000102", BleUtils.tenTo16Add0AddRatio(s22, 0));

            } else if (event.getDataType().equals("UDP_PROTECT_ISO")) {

                // Five values are joined into one payload: s23 to s25 use ratio 1 and s26 and s27
                // use ratio 2.
                WifiDataController.getInstance().sendWifiInstructions("UDP_write_10minToGridFreqLow", "0110102400050A",

                        BleUtils.tenTo16Add0AddRatio(s23, 1) + BleUtils.tenTo16Add0AddRatio(s24, 1) + BleUtils.tenTo16Add0AddRatio(s25, 1) + BleUtils.tenTo16Add0AddRatio(s26, 2) + BleUtils.tenTo16Add0AddRatio(s27, 2));

            } else if (event.getDataType().equals("UDP_write_10minToGridFreqLow")) {

                // The ratio of 20 used for s212 matches the multiple-of-20 check that dataCheck
                // applies to the time rows.
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltHigh2To5", "0110102900050A",

                        BleUtils.tenTo16Add0AddRatio(s28, 1) + BleUtils.tenTo16Add0AddRatio(s29, 1) + BleUtils.tenTo16Add0AddRatio(s210, 2) + BleUtils.tenTo16Add0AddRatio(s211, 2) + BleUtils.tenTo16Add0AddRatio(s212, 20));


            } else if (event.getDataType().equals("write_GridVoltHigh2To5")) {

                // Joins the five time values s213 to s217 into one payload, each with ratio 20.
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltLowTripTimeTo5", "0110102E00050A",

                        BleUtils.tenTo16Add0AddRatio(s213, 20) + BleUtils.tenTo16Add0AddRatio(s214, 20) + BleUtils.tenTo16Add0AddRatio(s215, 20) + BleUtils.tenTo16Add0AddRatio(s216, 20) + BleUtils.tenTo16Add0AddRatio(s217, 20));


            } else if (event.getDataType().equals("write_GridVoltLowTripTimeTo5")) {

                // Last write, carrying two time values; its acknowledgement closes the save.
                WifiDataController.getInstance().sendWifiInstructions("write_GridFreqHighTripTime2To5", "01101033000204",

                        BleUtils.tenTo16Add0AddRatio(s218, 20) + BleUtils.tenTo16Add0AddRatio(s219, 20));


            } else if (event.getDataType().equals("write_GridFreqHighTripTime2To5")) {
                // Only this final acknowledgement resets the colours and opens the completion
                // dialog; a timeout or error earlier in the chain leaves the edited fields red.
                hideProgress();
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * If checkDecieType gives 3, shows a countdown dialog that cannot be cancelled; for any other
     * device type it shows a restart prompt.
     */
    private void setComplete() {
        if (BleUtils.checkDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 3) {
            new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();

        } else {

            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.device_maintenance_restart)
                    .setMsg(R.string.inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The restart command goes out only when the user taps the positive
                            // button; the negative button just closes the dialog.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }


    }

    /**
     * The first eleven values come from the bean as they are, while the eight trip times go
     * through String.valueOf. Each setText fires the red-on-edit watcher, so callers reset the
     * colours afterwards.
     */
    private void setData(WifiGridBean grid) throws Exception {
        et21.setText(grid.getBusVoltHigh());
        et22.setText(grid.getISOLimit());
        et23.setText(grid.getGridVolt10mHigh());
        et24.setText(grid.getGridVoltHigh());
        et25.setText(grid.getGridVoltLow());
        et26.setText(grid.getGridFreqHigh());
        et27.setText(grid.getGridFreqLow());
        et28.setText(grid.getGridVoltHigh2());
        et29.setText(grid.getGridVoltLow2());
        et210.setText(grid.getGridFreqHigh2());
        et211.setText(grid.getGridFreqLow2());
        et212.setText(String.valueOf(grid.getGridVoltHighTripTime()));
        et213.setText(String.valueOf(grid.getGridVoltLowTripTime()));
        et214.setText(String.valueOf(grid.getGridVoltHighTripTime2()));
        et215.setText(String.valueOf(grid.getGridVoltLowTripTime2()));
        et216.setText(String.valueOf(grid.getGridFreqHighTripTime()));
        et217.setText(String.valueOf(grid.getGridFreqLowTripTime()));
        et218.setText(String.valueOf(grid.getGridFreqHighTripTime2()));
        et219.setText(String.valueOf(grid.getGridFreqLowTripTime2()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is gone, so replies still arriving do not reach
        // its views.
        EventBus.getDefault().unregister(this);
    }
}
