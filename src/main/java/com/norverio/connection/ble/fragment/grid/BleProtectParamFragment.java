/*
 * Shows the device's grid protection parameters in eighteen edit fields, loads them from the
 * device when the screen opens and on pull-to-refresh, and writes them back on save. A read reply
 * arrives in receive(), which builds a BleGridExpertModeInfoBean from it and fills the fields
 * through setData. Saving first runs dataCheck, which copies every field into the s22…s219 strings
 * and range-checks them, then sends the first write. Each later write is sent from receive() when
 * the previous one is acknowledged, so those strings are shared state for the whole five-step
 * chain. Field text turns red on any change and returns to gray after a load or a completed save.
 */
package com.norverio.connection.ble.fragment.grid;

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

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Replies to the read and to every write come back through receive(), the IReceiveCallback method
 * this class implements. The key passed to SendManager with each request is what receive()
 * switches on.
 */
@ReceiveBinding
public class BleProtectParamFragment extends BaseFragment implements IReceiveCallback {
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.et_22)
    EditText et22;
    @BindView(R.id.et_23)
    EditText et23;
    @BindView(R.id.et_24)
    EditText et24;
    @BindView(R.id.et_25)
    EditText et25;
    @BindView(R.id.et_26)
    EditText et26;
    @BindView(R.id.et_27)
    EditText et27;
    @BindView(R.id.et_28)
    EditText et28;
    @BindView(R.id.et_29)
    EditText et29;
    @BindView(R.id.et_210)
    EditText et210;
    @BindView(R.id.et_211)
    EditText et211;
    @BindView(R.id.et_212)
    EditText et212;
    @BindView(R.id.et_213)
    EditText et213;
    @BindView(R.id.et_214)
    EditText et214;
    @BindView(R.id.et_215)
    EditText et215;
    @BindView(R.id.et_216)
    EditText et216;
    @BindView(R.id.et_217)
    EditText et217;
    @BindView(R.id.et_218)
    EditText et218;
    @BindView(R.id.et_219)
    EditText et219;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.tv_23)
    TextView tv23;
    @BindView(R.id.tv_24)
    TextView tv24;
    @BindView(R.id.tv_25)
    TextView tv25;
    @BindView(R.id.tv_26)
    TextView tv26;
    @BindView(R.id.tv_27)
    TextView tv27;
    @BindView(R.id.tv_28)
    TextView tv28;
    @BindView(R.id.tv_29)
    TextView tv29;
    @BindView(R.id.tv_210)
    TextView tv210;
    @BindView(R.id.tv_211)
    TextView tv211;
    @BindView(R.id.tv_212)
    TextView tv212;
    @BindView(R.id.tv_212_s)
    TextView tv212S;
    @BindView(R.id.tv_213)
    TextView tv213;
    @BindView(R.id.tv_213_s)
    TextView tv213S;
    @BindView(R.id.tv_214)
    TextView tv214;
    @BindView(R.id.tv_214_s)
    TextView tv214S;
    @BindView(R.id.tv_215)
    TextView tv215;
    @BindView(R.id.tv_215_s)
    TextView tv215S;
    @BindView(R.id.tv_216)
    TextView tv216;
    @BindView(R.id.tv_216_s)
    TextView tv216S;
    @BindView(R.id.tv_217)
    TextView tv217;
    @BindView(R.id.tv_217_s)
    TextView tv217S;
    @BindView(R.id.tv_218)
    TextView tv218;
    @BindView(R.id.tv_218_s)
    TextView tv218S;
    @BindView(R.id.tv_219)
    TextView tv219;
    @BindView(R.id.tv_219_s)
    TextView tv219S;
    @BindView(R.id.ll_19)
    LinearLayout ll19;
    @BindView(R.id.ll_18)
    LinearLayout ll18;
    @BindView(R.id.ll_17)
    LinearLayout ll17;
    @BindView(R.id.ll_16)
    LinearLayout ll16;
    @BindView(R.id.ll_15)
    LinearLayout ll15;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_7)
    View view7;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.view_9)
    View view9;
    @BindView(R.id.view_10)
    View view10;
    @BindView(R.id.view_11)
    View view11;
    @BindView(R.id.view_12)
    View view12;
    @BindView(R.id.view_13)
    View view13;
    @BindView(R.id.view_14)
    View view14;
    @BindView(R.id.view_15)
    View view15;
    @BindView(R.id.view_16)
    View view16;
    @BindView(R.id.view_17)
    View view17;
    @BindView(R.id.view_18)
    View view18;
    @BindView(R.id.view_19)
    View view19;

    /**
     * Trimmed field values captured by dataCheck just before a save. The write chain in receive()
     * encodes from these strings, not from the EditTexts, so edits made while a save is in flight
     * are not sent until the next save.
     */
    private String s22, s23, s24, s25, s26, s27, s28, s29, s210, s211, s212, s213, s214, s215, s216, s217, s218, s219;

    /**
     * Last parsed read reply; it is replaced on every readExpertMode response that parses.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;
    private int decieType;
    /**
     * Bounds for fields 24, 25 and 29, used both for the hint labels and in dataCheck. initData
     * overwrites these defaults; they keep their 30–320 values only if initData throws before it
     * reaches the assignments.
     */
    private int voltMin24 = 30;
    private int voltMax24 = 320;
    private int voltMin25 = 30;
    private int voltMax25 = 320;
    private int voltMin29 = 30;
    private int voltMax29 = 320;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_protect_parameters); //保护参数
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // initData sets the range labels and the bounds that dataCheck later relies on; readData
        // then starts the asynchronous load whose reply fills the fields.
        initData();
        readData();
    }

    private void initData() {
        try {
            // If the grid device bean or the type lookup throws here, the catch below skips every
            // label and bound that follows, and the field defaults stay in place.
            decieType = DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
            // Device types 6 and 7 get the narrower 30~300 label for field 23. dataCheck repeats
            // the same test, so the label and the check agree.
            if (DeviceTypeUtil.getDeviceType() != 6 && DeviceTypeUtil.getDeviceType() != 7) {
                tv23.setText("[30~320]");
            } else {
                tv23.setText("[30~300]");
            }

            // Type 7: fields 24, 25 and 29 all allow 30–300. Every other type: field 24 allows
            // 30–300, while fields 25 and 29 allow 0–300.
            if (DeviceTypeUtil.getDeviceType() == 7) {
                //全部30~300
                voltMin24 = 30;
                voltMax24 = 300;
                voltMin25 = 30;
                voltMax25 = 300;
                voltMin29 = 30;
                voltMax29 = 300;
            } else {
                voltMin24 = 30;
                voltMax24 = 300;
                voltMin25 = 0;
                voltMax25 = 300;
                voltMin29 = 0;
                voltMax29 = 300;
            }


            // Labels are built from the bounds just set; for example, a device that is not type 7
            // shows [30-300], [0-300] and [0-300].
            tv24.setText(String.format("[%s-%s]", voltMin24, voltMax24));
            tv25.setText(String.format("[%s-%s]", voltMin25, voltMax25));
            tv29.setText(String.format("[%s-%s]", voltMin29, voltMax29));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops at once, because readData shows its own progress
                // indicator for the load.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        editColorListners();
    }

    @OnClick({R.id.iv_action1})
    public void onBind1Click(View view) {
        // The back icon closes the hosting screen through mContext without saving.
        mContext.finish();
    }

    @OnClick({R.id.tv_action2})
    public void onBind2Click(View view) {
        // Save button; nothing is sent unless dataCheck passes.
        saveChangeData();
    }

    private void editColorListners() {
        // Attaches the same red-on-edit watcher to all eighteen fields.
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

    private void setEditChangeData(final EditText view, int length) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change turns the text red, including setText calls from setData. Code that
                // loads values must reset the color afterwards, which is why setDataGray follows
                // setData.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * Starts the five-step write chain. Only the first frame, field 22 with ratio argument 0, is
     * sent here. receive() sends the rest as each acknowledgment arrives and hides the progress
     * indicator only at the end of the chain or on an error or timeout.
     */
    private void saveChangeData() {
        if (!dataCheck())
            return;
        showProgress();
        // The frame is a fixed hex prefix followed by the encoded value of s22; its acknowledgment
        // comes back in receive() under the key writeISO.
        SendManager.getInstance().write(this, "writeISO", "011010190001" + "02" + LocalUtils.tenTo16Add0AddRatio(s22, 0));
    }

    //保存数据前的异常输入检查
    private boolean dataCheck() {
        // Reads every field into s22…s219 first, then checks the values in field order. It stops
        // at the first failure and shows that field's name followed by the out-of-range text.
        try {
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
            // Empty or non-numeric text makes parseDouble throw. The catch at the end turns that
            // into the generic input-data-error toast instead of a field-specific one.
            if (Double.parseDouble(s22) < 30 || Double.parseDouble(s22) > 1000) {
                ToastUtils.showShort(getString(R.string.local_ios_restrictions) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Uses the same type 6/7 test as the label in initData. For example, 310 fails on type
            // 6, where the limit is 300, but passes on any other type, where the limit is 320.
            if (Double.parseDouble(s23) < 30 || Double.parseDouble(s23) > (DeviceTypeUtil.getDeviceType() != 6 && DeviceTypeUtil.getDeviceType() != 7 ? 320 : 300)) {
                ToastUtils.showShort(getString(R.string.local_minutes_of_overpressure_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Uses the bounds set in initData. For example, on a device that is not type 7, a 0 is
            // rejected for field 24 (minimum 30) but accepted for fields 25 and 29 (minimum 0).
            if (Double.parseDouble(s24) < voltMin24 || Double.parseDouble(s24) > voltMax24) {
                ToastUtils.showShort(getString(R.string.local_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s25) < voltMin25 || Double.parseDouble(s25) > voltMax25) {
                ToastUtils.showShort(getString(R.string.local_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Frequency fields 26, 27, 210 and 211 share the 45–65 window; for example, 44.9 and
            // 65.1 both fail.
            if (Double.parseDouble(s26) < 45 || Double.parseDouble(s26) > 65) {
                ToastUtils.showShort(getString(R.string.local_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s27) < 45 || Double.parseDouble(s27) > 65) {
                ToastUtils.showShort(getString(R.string.local_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Field 28 keeps a fixed 30–320 range whatever the device type.
            if (Double.parseDouble(s28) < 30 || Double.parseDouble(s28) > 320) {
                ToastUtils.showShort(getString(R.string.local_second_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s29) < voltMin29 || Double.parseDouble(s29) > voltMax29) {
                ToastUtils.showShort(getString(R.string.local_second_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s210) < 45 || Double.parseDouble(s210) > 65) {
                ToastUtils.showShort(getString(R.string.local_second_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s211) < 45 || Double.parseDouble(s211) > 65) {
                ToastUtils.showShort(getString(R.string.local_second_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Trip-time fields 212–219 must lie in 20–1000000. The checks are inclusive, so 20 and
            // 1000000 both pass.
            if (Double.parseDouble(s212) < 20 || Double.parseDouble(s212) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_time_of_overpressure) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s213) < 20 || Double.parseDouble(s213) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_voltage_disconnect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s214) < 20 || Double.parseDouble(s214) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_second_order_overpressure_off_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s215) < 20 || Double.parseDouble(s215) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_second_order_undervoltage_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s216) < 20 || Double.parseDouble(s216) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_time_of_frequency_disconnection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s217) < 20 || Double.parseDouble(s217) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_time_to_disconnect) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s218) < 20 || Double.parseDouble(s218) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_second_order_overfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (Double.parseDouble(s219) < 20 || Double.parseDouble(s219) > 1000000) {
                ToastUtils.showShort(getString(R.string.local_second_order_underfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            //判断是不是 20的倍数
            if (!Utils.is20Multiple(mContext, s212, tv212S)) {
                // A field can pass its range check and still be rejected here. Utils.is20Multiple
                // receives the matching *_S label, and because the checks run in order, only the
                // first failing field is reported.
                return false;
            }
            if (!Utils.is20Multiple(mContext, s213, tv213S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s214, tv214S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s215, tv215S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s216, tv216S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s217, tv217S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s218, tv218S)) {
                return false;
            }
            if (!Utils.is20Multiple(mContext, s219, tv219S)) {
                return false;
            }
            // Reached only when every range and multiple check passes; s22…s219 now hold the
            // values the write chain will encode.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure inside the block lands here, so one bad field blocks the whole
            // save.
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void readData() {
        // Progress stays up until receive() handles the reply, an error code or a timeout.
        showProgress();
        // The reply comes back under the key readExpertMode.
        SendManager.getInstance().read(this, "readExpertMode", "01031000004" + "6"); //读取专家模式
    }

    private void setDataGray() {
        // Called after a load or a finished save, when the fields match the device and should show
        // the neutral color.
        reStartGray(et22, et23, et24, et25, et26, et27, et28, et29, et210, et211, et212, et213, et214, et215, et216, et217, et218, et219);
    }

    private void reStartGray(EditText... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only hides the progress indicator, with no toast; a timeout also
            // shows a timeout toast. Either way the write chain stops, because the next frame is
            // sent only from the switch below.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.getFunKey().equals("readExpertMode")) {
                try {
                    // Progress is hidden before parsing, so a bad reply still clears it. If
                    // parsing fails in the bean or in setData, the data-error toast appears and
                    // the fields are left partly filled and red, because setDataGray is never
                    // reached.
                    hideProgress();
                    expertModeInfoBean = new BleGridExpertModeInfoBean(DeviceTypeUtil.getDeviceType(), bean.getData());
                    setData(expertModeInfoBean);
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                }
            }
            // Write chain: each acknowledged key sends the next frame, in the order writeISO,
            // write10minToGridFreqLow, writeGridVoltHigh2To5, writeGridVoltLowTripTimeTo5,
            // writeGridFreqHighTripTime2To5. The readExpertMode key matches no case, so the switch
            // does nothing for reads.
            switch (bean.getFunKey()) {
                case "whitePvMode":
                    // Hides progress and shows the same countdown dialog as the end of the write
                    // chain, but does not turn the fields gray again.
                    hideProgress();
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                    break;
                case "writeISO":
                    // Voltage fields 23–25 use ratio argument 1, and frequency fields 26–27 use
                    // ratio argument 2.
                    SendManager.getInstance().write(this, "write10minToGridFreqLow", "0110102400" + "05" + "0A"
                            + LocalUtils.tenTo16Add0AddRatio(s23, 1)
                            + LocalUtils.tenTo16Add0AddRatio(s24, 1)
                            + LocalUtils.tenTo16Add0AddRatio(s25, 1)
                            + LocalUtils.tenTo16Add0AddRatio(s26, 2)
                            + LocalUtils.tenTo16Add0AddRatio(s27, 2)
                    );
                    break;
                case "write10minToGridFreqLow":
                    // Field 212 is the first trip time sent. Its ratio argument of 20 pairs with
                    // the ×20 that setData applies to trip times when they are read.
                    SendManager.getInstance().write(this, "writeGridVoltHigh2To5", "0110102900" + "05" + "0A"
                            + LocalUtils.tenTo16Add0AddRatio(s28, 1)
                            + LocalUtils.tenTo16Add0AddRatio(s29, 1)
                            + LocalUtils.tenTo16Add0AddRatio(s210, 2)
                            + LocalUtils.tenTo16Add0AddRatio(s211, 2)
                            + LocalUtils.tenTo16Add0AddRatio(s212, 20)
                    );
                    break;
                case "writeGridVoltHigh2To5":
                    // Sends trip times 213–217, all with ratio argument 20.
                    SendManager.getInstance().write(this, "writeGridVoltLowTripTimeTo5", "0110102E00" + "05" + "0A"
                            + LocalUtils.tenTo16Add0AddRatio(s213, 20)
                            + LocalUtils.tenTo16Add0AddRatio(s214, 20)
                            + LocalUtils.tenTo16Add0AddRatio(s215, 20)
                            + LocalUtils.tenTo16Add0AddRatio(s216, 20)
                            + LocalUtils.tenTo16Add0AddRatio(s217, 20)
                    );
                    break;
                case "writeGridVoltLowTripTimeTo5":
                    // The last frame carries only fields 218 and 219, and its prefix pieces differ
                    // from those of the five-value frames above.
                    SendManager.getInstance().write(this, "writeGridFreqHighTripTime2To5", "0110103300" + "02" + "04"
                            + LocalUtils.tenTo16Add0AddRatio(s218, 20)
                            + LocalUtils.tenTo16Add0AddRatio(s219, 20)
                    );
                    break;
                case "writeGridFreqHighTripTime2To5":
                    // End of the chain: the fields turn gray again because they now hold what was
                    // written, then a non-cancelable countdown dialog is shown on the current
                    // activity.
                    hideProgress();
                    setDataGray();
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                    break;
            }
        } catch (Exception e) {
            // Any other exception, such as a failure while encoding a value, hides progress and is
            // only logged, so the chain stops with no toast.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Fills the fields in order from the bean. Voltage and frequency getters are shown as
     * returned, while the eight trip times are parsed as integers and multiplied by 20; for
     * example, a stored 5 shows as 100. A non-integer trip time throws back to receive() and
     * leaves the earlier fields already set.
     */
    private void setData(BleGridExpertModeInfoBean expertModeInfoBean) throws Exception {
        //22
        et22.setText(expertModeInfoBean.getISOLimit());
        //23
        et23.setText(expertModeInfoBean.getGridVolt10mHigh());
        //24
        et24.setText(expertModeInfoBean.getGridVoltHigh());
        //25
        et25.setText(expertModeInfoBean.getGridVoltLow());
        //26
        et26.setText(expertModeInfoBean.getGridFreqHigh());
        //27
        et27.setText(expertModeInfoBean.getGridFreqLow());
        //28
        et28.setText(expertModeInfoBean.getGridVoltHigh2());
        //29
        et29.setText(expertModeInfoBean.getGridVoltLow2());
        //210
        et210.setText(expertModeInfoBean.getGridFreqHigh2());
        //211
        et211.setText(expertModeInfoBean.getGridFreqLow2());
        //212
        et212.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltHighTripTime()) * 20));
        //213
        et213.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltLowTripTime()) * 20));
        //214
        et214.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltHighTripTime2()) * 20));
        //215
        et215.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltLowTripTime2()) * 20));
        //216
        et216.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqHighTripTime()) * 20));
        //217
        et217.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqLowTripTime()) * 20));
        //218
        et218.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqHighTripTime2()) * 20));
        //219
        et219.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqLowTripTime2()) * 20));

    }
}
