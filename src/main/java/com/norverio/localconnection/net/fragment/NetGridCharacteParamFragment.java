/*
 * Shows and edits a device's grid characteristic parameters. A presenter reads them, and the view
 * callbacks fill the edit fields, range labels, function-word selection and PV input mode; Save
 * validates the values and writes them back. initView seeds the function-word map and triggers the
 * first read, and pull-to-refresh reads again. The read result is kept in featureParam, which
 * saveData needs for its min and max limits, so nothing is saved before a successful read. The
 * function-word selection travels as funMask, a string of '0' and '1' characters lined up by
 * position with the funMaskArray resource, while device type "1" and phase "1" narrow which
 * sections are editable, validated and sent.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.PVInputModeBean;
import com.norverio.localconnection.common.presenter.view.NetGridCharacteParamView;
import com.norverio.localconnection.net.presenter.NetGridCharacteParamPresenter;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view contract the presenter calls back: the read task and the save task each
 * report Start, Success or Failed, and Start shows progress which the other two hide.
 */
public class NetGridCharacteParamFragment extends BaseFragment implements NetGridCharacteParamView {


    @BindView(R2.id.exportRefresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;


    @BindView(R2.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;

    @BindView(R2.id.ll_function_key)
    LinearLayout llFunctionKey;
    @BindView(R2.id.tv_function_key)
    TextView tvFunctionKey;


    @BindView(R2.id.view_characteristic_parameters)
    ParentLinearLayout viewCharacteristicParameters;

    @BindView(R2.id.ll_mppt_max)
    LinearLayout llMpptMax;
    @BindView(R2.id.ll_mppt_min)
    LinearLayout llMpptMin;


    @BindView(R2.id.tv_mppt_maximum_voltage)
    TextView tvMpptMaximumVoltage;
    @BindView(R2.id.et_mppt_max)
    MyLimitEditText etMpptMax;
    @BindView(R2.id.tv_mppt_max_range)
    TextView tvMpptMaxRange;


    @BindView(R2.id.tv_mppt_minimum_voltage)
    TextView tvMpptMinimumVoltage;
    @BindView(R2.id.et_mppt_min)
    MyLimitEditText etMpptMin;
    @BindView(R2.id.tv_mppt_min_range)
    TextView tvMpptMinRange;


    @BindView(R2.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R2.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R2.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R2.id.tv_dc_component_range)
    TextView tvDcComponentRange;

    @BindView(R2.id.ll_leakage_max_curr)
    LinearLayout llLeakageMaxCurr;
    @BindView(R2.id.tv_maximum_leakage_current)
    TextView tvMaximumLeakageCurrent;
    @BindView(R2.id.et_leakage_max_curr)
    MyLimitEditText etLeakageMaxCurr;
    @BindView(R2.id.tv_leakage_max_curr_range)
    TextView tvLeakageMaxCurrRange;


    @BindView(R2.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R2.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R2.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R2.id.tv_reconnect_range)
    TextView tvReconnectRange;


    @BindView(R2.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R2.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R2.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R2.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;


    @BindView(R2.id.ll_start_volt)
    LinearLayout llStartVolt;
    @BindView(R2.id.tv_start_the_voltage)
    TextView tvStartTheVoltage;
    @BindView(R2.id.et_start_volt)
    MyLimitEditText etStartVolt;
    @BindView(R2.id.tv_start_volt_range)
    TextView tvStartVoltRange;


    @BindView(R2.id.ll_close_volt)
    LinearLayout llCloseVolt;
    @BindView(R2.id.tv_shut_off_the_voltage)
    TextView tvShutOffTheVoltage;
    @BindView(R2.id.et_close_volt)
    MyLimitEditText etCloseVolt;
    @BindView(R2.id.tv_close_volt_range)
    TextView tvCloseVoltRange;


    @BindView(R2.id.pll_calibration_coefficient)
    ParentLinearLayout pllCalibrationCoefficient;
    @BindView(R2.id.ll_power_calibration)
    LinearLayout llPowerCalibration;
    @BindView(R2.id.tv_calibration_coefficient)
    TextView tvCalibrationCoefficient;
    @BindView(R2.id.et_power_calibration)
    MyLimitEditText etPowerCalibration;
    @BindView(R2.id.tv_power_calibration)
    TextView tvPowerCalibration;


    @BindView(R2.id.pll_pv_input_mode)
    ParentLinearLayout pllPvInputMode;
    @BindView(R2.id.ll_pv_mode)
    LinearLayout llPvMode;
    @BindView(R2.id.tv_pv_input_mode)
    TextView tvPvInputMode;
    @BindView(R2.id.tv_pv_mode)
    TextView tvPvMode;

    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so once initView has put every funStr
     * word, entry order matches funStr and the i-th entry pairs with the i-th mask character;
     * later puts of existing keys keep their position.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Null until the first successful read; saveData refuses to save while it is null, and it
     * supplies the min and max each field is checked against.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;
    private String[] funStr;
    /**
     * Holds one '0' or '1' per function word; it is set from the read result, rebuilt by the
     * checkbox dialog and sent as funMask on save.
     */
    private String funMask;
    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();
    /**
     * Starts empty and is set from the read result or the picker; this code, not the label text,
     * is what gets sent as PVInputMode.
     */
    private String pvInputModeCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_characte_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_characteristic_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Seeding every word as false fixes the map's iteration order to the array order and lets
        // the dialog list all words even before data arrives; duplicate words in the array would
        // collapse into one entry.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for(String str : funStr){
            funMaskMap.put(str,false);
        }

        etMpptMax.setPointNum(mContext, 1);
        etMpptMin.setPointNum(mContext, 1);
        etDcComponent.setPointNum(mContext, 2);
        etLeakageMaxCurr.setPointNum(mContext, 2);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        etStartVolt.setPointNum(mContext, 1);
        etCloseVolt.setPointNum(mContext, 1);
        etPowerCalibration.setPointNum(mContext, 2);

        // The first read runs as soon as the view is set up, and its result arrives through
        // findCharacterTaskSuccess or findCharacterTaskFailed.
        readData();
    }

    /**
     * Creates the presenter on first use so that reads and saves share one instance bound to this
     * view.
     */
    private void readData() {
        if(netGridCharacteParamPresenter == null){
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * This is the step that actually sends. It is reached only from the confirmation dialog's
     * positive button, while saveData validates the fields and builds the map.
     */
    private void savaData(Map<String, String> params) {
        if(netGridCharacteParamPresenter == null){
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.saveCharacter(params);
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once because findCharacterTaskStart shows its own
        // progress indicator.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveData();
    }


    @OnClick(R2.id.tv_function_key)
    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }
    @OnClick(R2.id.ll_function_key)
    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }

    @OnClick(R2.id.tv_pv_mode)
    public void onBind5Click(View view) {
        // The list is emptied before it is handed to BleUtils.getPVInputMode, so each opening of
        // the picker starts from an empty list.
        pvInputModeList.clear();
        List<PVInputModeBean> pvInputModes = BleUtils.getPVInputMode(mContext,pvInputModeList);
        // Preselects the entry whose code equals pvInputModeCode. With no match, such as the empty
        // initial code, the picker opens at position 0, and if codes repeat the last match wins.
        int pvInputPosition = 0;
        for (int i = 0; i < pvInputModes.size(); i++) {
            if(pvInputModeCode.equals(pvInputModes.get(i).getCode())) {
                pvInputPosition = i;
            }
        }
        // Choosing an entry updates both the label and pvInputModeCode; nothing is sent until
        // Save.
        ViewUtils.showPvInputModePicker(mContext, pvInputModes, pvInputPosition, (position, bean) -> {
            tvPvMode.setText(bean.toString());
            pvInputModeCode = bean.getCode();
        }).show();
    }

    /**
     * Copies the map into parallel arrays in iteration order, so dialog row i is function word i.
     * The arrays have 16 slots, and with fewer words the trailing slots stay null and false.
     */
    private void showCheckBoxListDialog() {
        // selectList1 is emptied here, not in the callback. It is refilled only when a non-empty
        // answer comes back, so an empty answer sets funMask to "0" and leaves the label as it
        // was.
        selectList1.clear();
        String[] itemsData = new String[16];
        boolean[] itemsCheck = new boolean[16];
        int index = 0;
        for(Map.Entry<String, Boolean> map : funMaskMap.entrySet()) {
            itemsData[index] = map.getKey();
            itemsCheck[index] = map.getValue();
            index++;
        }

        CheckboxListDialog dialog = new CheckboxListDialog(mContext);
        dialog.show();
        dialog.setCancelShow(true);
        dialog.setNeedSelectAll(false);
        dialog.setTitle(R.string.local_inverter_function_word);
        dialog.setData(itemsData, itemsCheck);
        dialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        dialog.setOnCheckedChangedListener(booleans -> {
            dialog.dismiss();
            // An empty array means nothing came back checked, and funMask becomes the single
            // character "0" rather than one '0' per word.
            if (booleans != null && booleans.length == 0) {
                //所有的都没选中
                funMask = "0";
            } else {
                //有选中的
                for(int i = 0 ; i < booleans.length ; i++){
                    // Writes each answer back under the word shown in that row, which leaves the
                    // map's order unchanged.
                    funMaskMap.put(dialog.getData()[i],booleans[i]);
                }

                List<String> mpptSameStationList = new ArrayList<>();
                // Rebuilds the mask in map order. With words A, B, C and answers true, false,
                // true, the mask is "101" and the label reads "A, C".
                String data = "";
                for(Map.Entry<String, Boolean> map : funMaskMap.entrySet()) {
                    if(map.getValue()){
                        data += "1";
                        selectList1.add(map.getKey());
                    }else{
                        data += "0";
                    }
                    mpptSameStationList.add(map.getValue() + "");
                }
                funMask = data;

                AppLog.d("弹框选择后, funMask=" + funMask);

                // The list's toString gives "[A, C]"; stripping the brackets leaves "A, C".
                tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });

    }

    /**
     * Validates every field against the limits from the last read and stops at the first one
     * CommonUtils rejects. It then builds the parameter map and asks for confirmation before
     * anything is sent.
     */
    private void saveData() {
        // Without a completed read there are no limits to check against, so the user only gets an
        // error toast.
        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        // Values are read as the raw field text and later sent unchanged as strings, and the
        // matching label text goes into each range check along with the value.
        String mpptMax = etMpptMax.getText().toString();
        String mpptVoltLow = etMpptMin.getText().toString();
        String dcComponent = etDcComponent.getText().toString();
        String leakageMaxCurr = etLeakageMaxCurr.getText().toString();
        String reconnect = etReconnect.getText().toString();
        String clearWrong = etClearWrong.getText().toString();
        String startVolt = etStartVolt.getText().toString();
        String closeVolt = etCloseVolt.getText().toString();
        String powerCalibration = etPowerCalibration.getText().toString();
        String pvMode = tvPvMode.getText().toString();

        //最大功率跟踪电压
        if(CommonUtils.isIllegalParamWithRange(mContext,mpptMax,
                tvMpptMaximumVoltage.getText().toString(),
                featureParam.getMpptVoltHighMin(),
                featureParam.getMpptVoltHighMax())){
            // Each check returns on its own, so later fields are not checked once an earlier one
            // fails. The order is MPPT high, MPPT low, DC component, leakage, reconnect time,
            // error-clear time, start voltage, then shutdown voltage.
            return;
        }

        //mppt电压下限
        if(CommonUtils.isIllegalParamWithRange(mContext,mpptVoltLow,
                tvMpptMinimumVoltage.getText().toString(),
                featureParam.getMpptVoltLowMin(),
                featureParam.getMpptVoltLowMax())){
            return;
        }

        //最大直流分量
        if(CommonUtils.isIllegalParamWithRange(mContext,dcComponent,
                tvMaximumDcComponent.getText().toString(),
                featureParam.getDCIMaxMin(),
                featureParam.getDCIMaxMax())){
            return;
        }

        //漏电流
        if(CommonUtils.isIllegalParamWithRange(mContext,leakageMaxCurr,
                tvMaximumLeakageCurrent.getText().toString(),
                featureParam.getGFCIMaxMin(),
                featureParam.getGFCIMaxMax())){
            return;
        }

        //重连时间
        if(CommonUtils.isIllegalParamWithRange(mContext,reconnect,
                tvReconnectionTime.getText().toString(),
                featureParam.getReConnTimeMin(),
                featureParam.getReConnTimeMax())){
            return;
        }

        //清除故障时间
        if(CommonUtils.isIllegalParamWithRange(mContext,clearWrong,
                tvClearTheWrongTime.getText().toString(),
                featureParam.getErrClrTimeMin(),
                featureParam.getErrClrTimeMax())){
            return;
        }

        //启动电压
        if(CommonUtils.isIllegalParamWithRange(mContext,startVolt,
                tvStartTheVoltage.getText().toString(),
                featureParam.getStartVoltMin(),
                featureParam.getStartVoltMax())){
            return;
        }

        //关机电压
        if(CommonUtils.isIllegalParamWithRange(mContext,closeVolt,
                tvShutOffTheVoltage.getText().toString(),
                featureParam.getShutDownVoltMin(),
                featureParam.getShutDownVoltMax())){
            return;
        }

        //功率校准
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            // For device type "1" the calibration section is made non-clickable on read, and here
            // its value is neither checked nor, further down, sent.
            if(CommonUtils.isIllegalParamWithRange(mContext,powerCalibration,
                    tvCalibrationCoefficient.getText().toString(),
                    featureParam.getPowerAdjCoff4Min(),
                    featureParam.getPowerAdjCoff4Max())){
                return;
            }
        }

        //光伏输入模式
        if (pllPvInputMode.getVisibility() == View.VISIBLE) {
            // This check runs only while the PV input mode section is visible, so it is skipped
            // once a phase "1" read has hidden it. What is checked is the label text, while
            // pvInputModeCode is what gets sent.
            if(CommonUtils.isIllegalParam(mContext, pvMode, tvPvInputMode)){
                return;
            }
        }

        // funMask here is whatever the read or the dialog left. After a read it is never empty,
        // because getFunMask falls back to all ones.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("funMask", funMask);
        paramMap.put("mpptVoltHigh", mpptMax);
        paramMap.put("mpptVoltLow", mpptVoltLow);
        paramMap.put("DCIMax", dcComponent);
        paramMap.put("GFCIMax", leakageMaxCurr);
        paramMap.put("reConnTime", reconnect);
        paramMap.put("errClrTime", clearWrong);
        paramMap.put("startVolt", startVolt);
        paramMap.put("shutDownVolt", closeVolt);
        // Calibration and PV input mode are sent only when the device type is not "1", matching
        // the validation above; PVInputMode carries pvInputModeCode, which may still be empty.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            paramMap.put("powerAdjCoff4", powerCalibration);
            paramMap.put("PVInputMode", pvInputModeCode);
        }
        paramMap.put("isWifiOrBluetooth", "N");
        showAskDialog(paramMap);
    }

    /**
     * Only the confirm button calls savaData with this map; cancel sends nothing, and touches
     * outside the dialog do not close it.
     */
    private void showAskDialog(Map<String, String> map) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {})
                .setPositiveButton(R.string.local_confirm, v -> savaData(map))
                .show();
    }
    @Override
    public void findCharacterTaskStart() {
        // Paired with hideProgress in both findCharacterTaskSuccess and findCharacterTaskFailed.
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam bean) {
        // Stored before anything else so that saveData has its limits even when a later branch
        // here returns early.
        featureParam = bean;
        hideProgress();
        // When both MPPT values come back empty, a data-initializing notice is shown, but the
        // fields are still filled with whatever came back.
        if (bean.getMpptVoltHighActuralvalue().isEmpty() && bean.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // The raw mask from the result is expanded into the map, the selection list and the
        // function-word label.
        funMask = bean.getFunMaskActuralvalue();
        getFunMask(tvFunctionKey);
        String mpptMaxValue = bean.getMpptVoltHighActuralvalue();
        String mpptMinValue = bean.getMpptVoltLowActuralvalue();
        String dcComponentValue = bean.getDCIMaxActuralvalue();
        String leakageMaxValue = bean.getGFCIMaxActuralvalue();
        String reconnectValue = bean.getReConnTimeActuralvalue();
        String clearWrongValue = bean.getErrClrTimeActuralvalue();
        String startVoltValue = bean.getStartVoltActuralvalue();
        String closeVoltValue = bean.getShutDownVoltActuralvalue();
        String powerCalibrationValue = bean.getPowerAdjCoff4Acturalvalue();
        String pvInputModeValue = bean.getPVInputModeActuralvalue();
        // A null mode becomes empty so that pvInputModeCode is never null for the picker's equals
        // or for BleUtils.matchPVInputMode.
        if (pvInputModeValue == null) {
            pvInputModeValue = "";
        }
        CommonUtils.getValue(etMpptMax, mpptMaxValue);
        CommonUtils.getValue(etMpptMin, mpptMinValue);
        CommonUtils.getValue(etDcComponent, dcComponentValue);
        CommonUtils.getValue(etLeakageMaxCurr, leakageMaxValue);
        CommonUtils.getValue(etReconnect, reconnectValue);
        CommonUtils.getValue(etClearWrong, clearWrongValue);
        CommonUtils.getValue(etStartVolt, startVoltValue);
        CommonUtils.getValue(etCloseVolt, closeVoltValue);
        CommonUtils.getValue(etPowerCalibration, powerCalibrationValue);

        // This is the only visibility change to the PV input mode section in this class, so once
        // hidden it stays hidden for later reads.
        if (bean.getPhase().equals("1")) {
            //单相没有该菜单
            pllPvInputMode.setVisibility(View.GONE);
        }

        pvInputModeCode = pvInputModeValue;
        tvPvMode.setText(BleUtils.matchPVInputMode(mContext, pvInputModeValue));

        // Each range label shows the min and max that saveData later enforces for the same field.
        CommonUtils.getValueRange(tvMpptMaxRange,bean.getMpptVoltHighMin(),bean.getMpptVoltHighMax());
        CommonUtils.getValueRange(tvMpptMinRange,bean.getMpptVoltLowMin(),bean.getMpptVoltLowMax());
        CommonUtils.getValueRange(tvDcComponentRange,bean.getDCIMaxMin(),bean.getDCIMaxMax());
        CommonUtils.getValueRange(tvLeakageMaxCurrRange,bean.getGFCIMaxMin(),bean.getGFCIMaxMax());
        CommonUtils.getValueRange(tvReconnectRange,bean.getReConnTimeMin(),bean.getReConnTimeMax());
        CommonUtils.getValueRange(tvClearWrongRange,bean.getErrClrTimeMin(),bean.getErrClrTimeMax());
        CommonUtils.getValueRange(tvStartVoltRange,bean.getStartVoltMin(),bean.getStartVoltMax());
        CommonUtils.getValueRange(tvCloseVoltRange,bean.getShutDownVoltMin(),bean.getShutDownVoltMax());
        CommonUtils.getValueRange(tvPowerCalibration, bean.getPowerAdjCoff4Min(), bean.getPowerAdjCoff4Max());


        // Device type "1" locks calibration and PV input mode, and any other type unlocks them, so
        // every read resets both sections.
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(pllPvInputMode, true);
        }


        // The interval runs from the result's creation time to now. When its first or second
        // element is positive or its third is at least 10, the parameters become editable and each
        // row is compared with its task value; for example {0, 0, 12} enables editing, while {0,
        // 0, 5} disables it and shows a toast.
        long interval[] = CommonUtils.getDistanceTime(bean.getCreateTime(),CommonUtils.getCurrentTime());
        if (interval != null) {
            if (interval[0] > 0 || interval[1] > 0 || interval[2] >= 10) {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
                ViewUtils.getValuewithCompare(mContext, mpptMaxValue, llMpptMax, bean.getMpptVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, mpptMinValue, llMpptMin, bean.getMpptVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, dcComponentValue, llDcComponent, bean.getDCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, leakageMaxValue, llLeakageMaxCurr, bean.getGFCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, reconnectValue, llReconnect, bean.getReConnTimeTask());
                ViewUtils.getValuewithCompare(mContext, clearWrongValue, llClearWrong, bean.getErrClrTimeTask());
                ViewUtils.getValuewithCompare(mContext, startVoltValue, llStartVolt, bean.getStartVoltTask());
                ViewUtils.getValuewithCompare(mContext, closeVoltValue, llCloseVolt, bean.getShutDownVoltTask());
                // These two rows are compared only for device type "0", which is narrower than the
                // "not 1" rule used for validation and sending.
                if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                    ViewUtils.getValuewithCompare(mContext, powerCalibrationValue, llPowerCalibration, bean.getPowerAdjCoff4Task());
                    ViewUtils.getValuewithCompare(mContext, pvInputModeValue, llPvMode, bean.getPVInputModeTask());
                }
                return;
            } else {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            }
        } else {
            // A null interval enables editing without running any of the row comparisons.
            ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
            return;
        }

    }
    /**
     * Shared by getFunMask and the checkbox dialog; it holds the selected words in funStr order
     * for the label.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Expands funMask character by character: index i controls word funStr[i], where '1' checks it
     * and anything else unchecks it. For example, "1010" selects words 0 and 2 and writes those
     * two words, comma-separated, to the given label.
     */
    private void getFunMask(TextView valueTextView) {
        // An empty mask from the device falls back to sixteen '1' characters, so every position is
        // treated as selected.
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask = "1111111111111111";
        }
        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
        selectList1.clear();
        // 将字符串转换为字符数组
        char[] charArray = funMask.toCharArray();
        AppLog.d(Arrays.toString(charArray));
        // 遍历字符数组，为1的位对应的功能字为选中
        for (int i = 0; i < charArray.length; i++) {
            if("1".equals(String.valueOf(charArray[i]))) {
                funMaskMap.put(funStr[i],true);
                selectList1.add(funStr[i]);
            } else {
                funMaskMap.put(funStr[i],false);
            }
        }
        valueTextView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }
    @Override
    public void findCharacterTaskFailed(String msg) {
        hideProgress();
        // The presenter's message is shown when present; otherwise a generic data-error string is
        // shown.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveCharacterStart() {
        showProgress();
    }

    @Override
    public void saveCharacterSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        // A successful save disables the parameter layout. A refresh re-reads and re-runs the
        // interval check that decides whether the layout is enabled again.
        ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
    }

    @Override
    public void saveCharacterFailed(String msg) {
        hideProgress();
        // Falls back to a generic failure string when the presenter gives no message.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
