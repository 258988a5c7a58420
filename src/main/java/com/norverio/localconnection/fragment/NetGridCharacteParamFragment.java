/*
 * Shows and edits one set of grid characteristic parameters, with reads and writes going through
 * NetGridCharacteParamPresenter, which answers via the find/save start, success and failure
 * callbacks. initView prepares the function-word labels and starts a read. A successful read
 * stores the returned FeatureParam, puts each actual value into its editor and each min/max into
 * its range label, and uses the record's creation time to decide whether the form is editable. The
 * function word exists both as a string of '0'/'1' characters in funMask and as a label-to-checked
 * map, and getFunMask and the checkbox dialog convert between the two. Saving checks each field
 * against the last read's ranges, builds a key/value map, asks for confirmation and only then
 * hands the map to the presenter.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertFeatureResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.PVInputModeBean;
import com.norverio.localconnection.presenter.NetGridCharacteParamPresenter;
import com.norverio.localconnection.presenter.view.NetGridCharacteParamView;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 特性电网参数
 */
public class NetGridCharacteParamFragment extends BaseFragment implements NetGridCharacteParamView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.et_mppt_max)
    MyLimitEditText etMpptMax;
    @BindView(R.id.tv_mppt_maximum_voltage)
    TextView tvMpptMaximumVoltage;
    @BindView(R.id.tv_mppt_max_range)
    TextView tvMpptMaxRange;
    @BindView(R.id.ll_mppt_max)
    LinearLayout llMpptMax;
    @BindView(R.id.et_mppt_min)
    MyLimitEditText etMpptMin;
    @BindView(R.id.tv_mppt_minimum_voltage)
    TextView tvMpptMinimumVoltage;
    @BindView(R.id.tv_mppt_min_range)
    TextView tvMpptMinRange;
    @BindView(R.id.ll_mppt_min)
    LinearLayout llMpptMin;
    @BindView(R.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R.id.tv_dc_component_range)
    TextView tvDcComponentRange;
    @BindView(R.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R.id.et_leakage_max_curr)
    MyLimitEditText etLeakageMaxCurr;
    @BindView(R.id.tv_maximum_leakage_current)
    TextView tvMaximumLeakageCurrent;
    @BindView(R.id.tv_leakage_max_curr_range)
    TextView tvLeakageMaxCurrRange;
    @BindView(R.id.ll_leakage_max_curr)
    LinearLayout llLeakageMaxCurr;
    @BindView(R.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R.id.tv_reconnect_range)
    TextView tvReconnectRange;
    @BindView(R.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;
    @BindView(R.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R.id.et_start_volt)
    MyLimitEditText etStartVolt;
    @BindView(R.id.tv_start_the_voltage)
    TextView tvStartTheVoltage;
    @BindView(R.id.tv_start_volt_range)
    TextView tvStartVoltRange;
    @BindView(R.id.ll_start_volt)
    LinearLayout llStartVolt;
    @BindView(R.id.et_close_volt)
    MyLimitEditText etCloseVolt;
    @BindView(R.id.tv_shut_off_the_voltage)
    TextView tvShutOffTheVoltage;
    @BindView(R.id.tv_close_volt_range)
    TextView tvCloseVoltRange;
    @BindView(R.id.ll_close_volt)
    LinearLayout llCloseVolt;
    @BindView(R.id.et_power_calibration)
    MyLimitEditText etPowerCalibration;
    @BindView(R.id.tv_power_calibration)
    TextView tvPowerCalibration;
    @BindView(R.id.tv_calibration_coefficient)
    TextView tvCalibrationCoefficient;
    @BindView(R.id.ll_power_calibration)
    LinearLayout llPowerCalibration;
    @BindView(R.id.ll_pv_mode)
    LinearLayout llPvMode;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;
    @BindView(R.id.tv_function_key)
    TextView tvFunctionKey;
    @BindView(R.id.ll_function_key)
    LinearLayout llFunctionKey;
    @BindView(R.id.tv_pv_mode)
    TextView tvPvMode;
    @BindView(R.id.tv_pv_input_mode)
    TextView tvPvInputMode;
    /**
     * Made clickable or not by device type in findCharacterTaskSuccess, together with
     * pllPvInputMode.
     */
    @BindView(R.id.pll_calibration_coefficient)
    ParentLinearLayout pllCalibrationCoefficient;
    /**
     * Hidden when the read reports phase "1"; saveData checks the PV mode field only while this
     * row is visible.
     */
    @BindView(R.id.pll_pv_input_mode)
    ParentLinearLayout pllPvInputMode;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    /**
     * Container enabled or disabled as a whole: disabled after a successful save or when the last
     * setting is too recent.
     */
    @BindView(R.id.view_characteristic_parameters)
    ParentLinearLayout viewCharacteristicParameters;
    /**
     * Function-word labels from R.array.funMaskArray; label i matches character i of funMask.
     */
    private String[] funStr;
    /**
     * Function word as '0'/'1' characters in funStr order; null until a read or a dialog choice
     * sets it, and sent as-is under the "funMask" key.
     */
    private String funMask;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so entries come back in funStr order and
     * the bit string built from this map stays aligned with funStr.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Created lazily by whichever of readData or savaData runs first.
     */
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;
    /**
     * Ranges and values from the last successful read; saveData shows an error toast and stops
     * while this is null.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;
    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();
    /**
     * Code of the chosen PV input mode; it is sent as "PVInputMode" and used to preselect the
     * picker row.
     */
    private String pvInputModeCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_characte_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.characteristic_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Every label starts unchecked so the dialog has rows before any read finishes.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }

        // setPointNum gets 1 for the MPPT and start/shut-off voltages, 2 for the DC component,
        // leakage current and power calibration, and 0 for the two time fields.
        etMpptMax.setPointNum(mContext, 1);
        etMpptMin.setPointNum(mContext, 1);
        etDcComponent.setPointNum(mContext, 2);
        etLeakageMaxCurr.setPointNum(mContext, 2);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        etStartVolt.setPointNum(mContext, 1);
        etCloseVolt.setPointNum(mContext, 1);
        etPowerCalibration.setPointNum(mContext, 2);

        readData();
    }

    /**
     * Starts a read; results arrive through findCharacterTaskStart and then
     * findCharacterTaskSuccess or findCharacterTaskFailed.
     */
    private void readData() {
        if (netGridCharacteParamPresenter == null)
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * Sends an already validated and confirmed map; saveData does the checks and showAskDialog
     * calls this only on confirm.
     */
    private void savaData(Map<String, String> map) {
        if (netGridCharacteParamPresenter == null)
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        netGridCharacteParamPresenter.saveCharacter(map);
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, because the read shows its own progress through
        // findCharacterTaskStart.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        saveData();
    }

    /**
     * This handler and the ll_function_key one open the same dialog, so both the text and its row
     * react to a tap.
     */
    @OnClick(R.id.tv_function_key)
    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    @OnClick(R.id.ll_function_key)
    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }

    /**
     * Opens the PV input mode picker on the row that matches pvInputModeCode; if no code matches
     * (for example the empty initial code), row 0 is used.
     */
    @OnClick(R.id.tv_pv_mode)
    public void onBind5Click(View view) {
        pvInputModeList.clear();
        // The cleared member list is handed to BleUtils, and the list it returns is what the
        // picker shows.
        List<PVInputModeBean> allPvMode = BleUtils.getPVInputMode(pvInputModeList);
        int currentPos = 0;
        // Every row is checked and the loop does not break, so with duplicate codes the last match
        // is selected.
        for (int i = 0; i < allPvMode.size(); i++) {
            if (pvInputModeCode.equals(allPvMode.get(i).getCode()))
                currentPos = i;
        }
        ViewUtils.showSinglePicker1(mContext, allPvMode, currentPos,
                (index, pvInputModeBean) -> {
                    tvPvMode.setText(pvInputModeBean.toString());
                    pvInputModeCode = pvInputModeBean.getCode();
                }).show();
    }

    /**
     * Labels currently checked; rebuilt by getFunMask and by the dialog callback, and shown with
     * its brackets removed as the function-key text.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * Shows every funMaskMap entry as a checkbox row; on confirm it writes the new states back
     * into the map and rebuilds funMask and the displayed text from it.
     */
    private void showCheckBoxListDialog() {
        selectList1.clear();
        String[] data = new String[16];
        boolean[] checkedData = new boolean[16];
        int i = 0;
        // Filled in map order, so dialog row j is funStr label j and carries its current checked
        // state.
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            data[i] = entry.getKey();
            checkedData[i] = entry.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.inverter_function_word);
        listDialog.setData(data, checkedData);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(newCheckedData -> {
            listDialog.dismiss();
            // An empty result sets funMask to "0" and leaves both the map and the displayed text
            // as they were.
            if (newCheckedData != null && newCheckedData.length == 0) {
                //没有勾选
                funMask = "0";
            } else {
                //有勾选
                for (int j = 0; j < newCheckedData.length; j++) {
                    // Dialog row j is written back under the label shown on that row.
                    funMaskMap.put(listDialog.getData()[j], newCheckedData[j]);
                }
                List<Boolean> mapValueList = new ArrayList<>();
                StringBuilder funMaskSb = new StringBuilder();
                // Example: labels A, B, C with states false, true, true give funMask "011" and the
                // text "B, C".
                for (Map.Entry<String, Boolean> entry1 : funMaskMap.entrySet()) {
                    if (entry1.getValue()) {
                        //勾选了
                        selectList1.add(entry1.getKey());
                        funMaskSb.append(1);
                    }else {
                        //未勾选
                        funMaskSb.append(0);
                    }
                    mapValueList.add(entry1.getValue());
                }

                funMask = funMaskSb.toString();

                AppLog.d("弹框选择后, funMask=" + funMask);
                tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    /**
     * Runs when Save is tapped: checks the fields in a fixed order against the ranges from the
     * last read, and on the first rejected value it returns without saving.
     */
    private void saveData() {
        if (featureParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String mppt_max_step_result = etMpptMax.getText().toString();
        String mppt_min_step_result = etMpptMin.getText().toString();
        String dc_component_step_result = etDcComponent.getText().toString();
        String leakage_max_curr_step_result = etLeakageMaxCurr.getText().toString();
        String reconnect_step_result = etReconnect.getText().toString();
        String clear_wrong_step_result = etClearWrong.getText().toString();
        String start_volt_step_result = etStartVolt.getText().toString();
        String close_volt_step_result = etCloseVolt.getText().toString();
        String power_calibration_step_result = etPowerCalibration.getText().toString();
        String pv_mode_step_result = tvPvMode.getText().toString();
        // Each check returns true when the entry is rejected; the label text is passed along with
        // the value and the range.
        if (CommonUtils.isIllegalParamWithRange(mContext, mppt_max_step_result, tvMpptMaximumVoltage.getText().toString(),
                featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, mppt_min_step_result, tvMpptMinimumVoltage.getText().toString(),
                featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, dc_component_step_result, tvMaximumDcComponent.getText().toString(),
                featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, leakage_max_curr_step_result, tvMaximumLeakageCurrent.getText().toString(),
                featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, reconnect_step_result, tvReconnectionTime.getText().toString(),
                featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, clear_wrong_step_result, tvClearTheWrongTime.getText().toString(),
                featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, start_volt_step_result, tvStartTheVoltage.getText().toString(),
                featureParam.getStartVoltMin(), featureParam.getStartVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, close_volt_step_result, tvShutOffTheVoltage.getText().toString(),
                featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())) {
            return;
        }
        // Power calibration is checked only when the user's device type is not "1".
        if(!AuthManager.getInstance().getUser().getDeviceType().equals("1")) {
            if (CommonUtils.isIllegalParamWithRange(mContext, power_calibration_step_result, tvCalibrationCoefficient.getText().toString(),
                    featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max())) {
                return;
            }
        }
        // The PV mode text is checked only while its row is visible, which it stops being after a
        // read that reports phase "1".
        if (pllPvInputMode.getVisibility() == View.VISIBLE &&(CommonUtils.isIllegalParam(mContext, pv_mode_step_result, tvPvInputMode))) {
            return;
        }

        // Keys are the names the presenter receives; funMask is sent as last set by a read or the
        // dialog.
        Map<String, String> map = new HashMap<>();
        map.put("funMask", funMask);
        map.put("mpptVoltHigh", mppt_max_step_result);
        map.put("mpptVoltLow", mppt_min_step_result);
        map.put("DCIMax", dc_component_step_result);
        map.put("GFCIMax", leakage_max_curr_step_result);
        map.put("reConnTime", reconnect_step_result);
        map.put("errClrTime", clear_wrong_step_result);
        map.put("startVolt", start_volt_step_result);
        map.put("shutDownVolt", close_volt_step_result);
        // Power calibration and PV input mode are added only for device types other than "1",
        // matching the checks above.
        if(!AuthManager.getInstance().getUser().getDeviceType().equals("1")) {
            map.put("powerAdjCoff4", power_calibration_step_result);
            map.put("PVInputMode", pvInputModeCode);
        }
        map.put("isWifiOrBluetooth", "N");

        showAskDialog(map);
    }

    /**
     * Sends only after a confirmation: touching outside does not close the dialog, Cancel does
     * nothing, and Confirm calls savaData with the prepared map.
     */
    private void showAskDialog(Map<String, String> map) {
        //弹框提示后再保存
        GoodAlertDialog dialog = new GoodAlertDialog(mContext);
        dialog.builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> savaData(map))
                .show();
    }

    @Override
    public void findCharacterTaskStart() {
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam response) {
        // Stored first so saveData can validate against these ranges even if a later step here
        // fails.
        featureParam = response;
        hideProgress();

        // Only a dialog is shown when both MPPT actual values are empty; the rest of the form is
        // still filled.
        if (response.getMpptVoltHighActuralvalue().isEmpty() && response.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // getFunMask falls back to all labels checked when this value is empty.
        funMask = response.getFunMaskActuralvalue();
        getFunMask(tvFunctionKey);

        String mppt_max_actual_value = response.getMpptVoltHighActuralvalue();
        String mppt_min_actual_value = response.getMpptVoltLowActuralvalue();
        String dc_component_actual_value = response.getDCIMaxActuralvalue();
        String leakage_max_curr_actual_value = response.getGFCIMaxActuralvalue();
        String reconnect_actual_value = response.getReConnTimeActuralvalue();
        String clear_wrong_actual_value = response.getErrClrTimeActuralvalue();
        String start_volt_actual_value = response.getStartVoltActuralvalue();
        String close_volt_actual_value = response.getShutDownVoltActuralvalue();
        String power_calibration_actual_value = response.getPowerAdjCoff4Acturalvalue();
        String pv_mode_actual_value = response.getPVInputModeActuralvalue();
        // Made non-null so pvInputModeCode stays usable with equals in the picker and
        // matchPVInputMode gets a string.
        if(pv_mode_actual_value == null) {
            pv_mode_actual_value = "";
        }

        CommonUtils.getValue(etMpptMax, mppt_max_actual_value);
        CommonUtils.getValue(etMpptMin, mppt_min_actual_value);
        CommonUtils.getValue(etDcComponent, dc_component_actual_value);
        CommonUtils.getValue(etLeakageMaxCurr, leakage_max_curr_actual_value);
        CommonUtils.getValue(etReconnect, reconnect_actual_value);
        CommonUtils.getValue(etClearWrong, clear_wrong_actual_value);
        CommonUtils.getValue(etStartVolt, start_volt_actual_value);
        CommonUtils.getValue(etCloseVolt, close_volt_actual_value);
        CommonUtils.getValue(etPowerCalibration, power_calibration_actual_value);
        // Phase "1" hides the PV input row, which also drops the PV mode check in saveData; no
        // branch here shows the row again.
        if(response.getPhase().equals("1")) {
            pllPvInputMode.setVisibility(View.GONE);
        }
        // Keeping the raw code means an unchanged PV mode is sent back as read.
        pvInputModeCode = pv_mode_actual_value;
        tvPvMode.setText(BleUtils.matchPVInputMode(pv_mode_actual_value));

        CommonUtils.getValueRange(tvMpptMaxRange,response.getMpptVoltHighMin(),response.getMpptVoltHighMax());
        CommonUtils.getValueRange(tvMpptMinRange,response.getMpptVoltLowMin(),response.getMpptVoltLowMax());
        CommonUtils.getValueRange(tvDcComponentRange,response.getDCIMaxMin(),response.getDCIMaxMax());
        CommonUtils.getValueRange(tvLeakageMaxCurrRange,response.getGFCIMaxMin(),response.getGFCIMaxMax());
        CommonUtils.getValueRange(tvReconnectRange,response.getReConnTimeMin(),response.getReConnTimeMax());
        CommonUtils.getValueRange(tvClearWrongRange,response.getErrClrTimeMin(),response.getErrClrTimeMax());
        CommonUtils.getValueRange(tvStartVoltRange,response.getStartVoltMin(),response.getStartVoltMax());
        CommonUtils.getValueRange(tvCloseVoltRange,response.getShutDownVoltMin(),response.getShutDownVoltMax());
        CommonUtils.getValueRange(tvPowerCalibration,response.getPowerAdjCoff4Min(),response.getPowerAdjCoff4Max());

        // Device type "1" locks the calibration and PV mode rows, matching saveData, which neither
        // checks nor sends them for that type.
        if(AuthManager.getInstance().getUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(pllPvInputMode, false);
        }else {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(pllPvInputMode, true);
        }
        /*判断创建时间，刚设置过的参数暂不允许修改*/
        long[] distanceTime = CommonUtils.getDistanceTime(response.getCreateTime(), CommonUtils.getCurrentTime());
        // A null time difference leaves the form enabled without the per-row comparisons.
        if (distanceTime != null) {
            // The form is editable when element 0 or 1 is positive or element 2 is at least 10:
            // {0,0,9} disables it and shows a toast, while {0,0,10} enables it.
            if (distanceTime[0] > 0 || distanceTime[1] > 0 || distanceTime[2] >= 10) {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, true);

                // Each row compares its actual value with its task value, and this happens only in
                // the editable case.
                ViewUtils.getValuewithCompare(mContext, mppt_max_actual_value, llMpptMax, response.getMpptVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, mppt_min_actual_value, llMpptMin, response.getMpptVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, dc_component_actual_value, llDcComponent, response.getDCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, leakage_max_curr_actual_value, llLeakageMaxCurr, response.getGFCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, reconnect_actual_value, llReconnect, response.getReConnTimeTask());
                ViewUtils.getValuewithCompare(mContext, clear_wrong_actual_value, llClearWrong, response.getErrClrTimeTask());
                ViewUtils.getValuewithCompare(mContext, start_volt_actual_value, llStartVolt, response.getStartVoltTask());
                ViewUtils.getValuewithCompare(mContext, close_volt_actual_value, llCloseVolt, response.getShutDownVoltTask());
                // These two comparisons run only for device type "0", so a device type other than
                // "0" or "1" gets neither.
                if(AuthManager.getInstance().getUser().getDeviceType().equals("0")) {
                    ViewUtils.getValuewithCompare(mContext, power_calibration_actual_value, llPowerCalibration, response.getPowerAdjCoff4Task());
                    ViewUtils.getValuewithCompare(mContext, pv_mode_actual_value, llPvMode, response.getPVInputModeTask());
                }
            } else {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            }
        }else {
            ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
        }
    }

    /**
     * Turns funMask into checked states: character i set to '1' checks funStr[i] and any other
     * character unchecks it; for example "1010" checks labels 0 and 2 and shows "label0, label2".
     */
    private void getFunMask(TextView tvFunctionKey) {
        // An empty mask, or labels not yet loaded, becomes sixteen '1' characters, so every option
        // shows as checked.
        if(TextUtils.isEmpty(funMask)||funStr==null){
            funMask = "1111111111111111";
        }
        AppLog.d("获取数据（含特殊处理）funMask="+ funMask);
        // Cleared so the displayed text lists only the labels set by this mask.
        selectList1.clear();

        char[] funMaskArray = funMask.toCharArray();
        AppLog.d(Arrays.toString(funMaskArray));
        for (int i = 0; i < funMaskArray.length; i++) {
            if ("1".equals(String.valueOf(funMaskArray[i]))) {
                //已勾选
                funMaskMap.put(funStr[i], true);
                selectList1.add(funStr[i]);
            }else {
                //未勾选
                funMaskMap.put(funStr[i], false);
            }
        }
        tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }

    /**
     * Hides progress and shows the presenter's message, or the generic data-error text when the
     * message is null or empty.
     */
    @Override
    public void findCharacterTaskFailed(String message) {
        hideProgress();
        if(message == null || message.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        }else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void saveCharacterStart() {
        showProgress();
    }

    /**
     * After a successful save the whole form is disabled until a later read enables it.
     */
    @Override
    public void saveCharacterSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
        ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
    }

    /**
     * Same message fallback as a failed read, with the generic failure text.
     */
    @Override
    public void saveCharacterFailed(String message) {
        hideProgress();
        if(message == null || message.isEmpty()) {
            ToastUtils.showShort(R.string.failed);
        }else {
            ToastUtils.showShort(message);
        }
    }
}
