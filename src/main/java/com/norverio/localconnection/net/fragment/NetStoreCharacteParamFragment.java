/*
 * Shows and edits a set of device parameters that NetGridCharacteParamPresenter reads and saves,
 * with results coming back through the NetGridCharacteParamView callbacks in this class. initView
 * builds the static lists and starts a read. findCharacterTaskSuccess then stores the response in
 * featureParam, fills the edit fields, range labels and function-key text, and decides whether the
 * parameter block is enabled. The function key is held twice: as funMaskMap (label to checked
 * flag, in funStr order) and as the bit string funMask, where character i belongs to funStr[i].
 * Saving checks each field against the ranges in featureParam, builds a key/value map and asks for
 * confirmation before it calls the presenter, so nothing can be saved before one read has
 * succeeded.
 */
package com.norverio.localconnection.net.fragment;

import android.content.DialogInterface;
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
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.pelvenix.operation.model.OrderCancelReason;
import com.norverio.localconnection.common.presenter.view.NetGridCharacteParamView;
import com.norverio.localconnection.net.presenter.NetGridCharacteParamPresenter;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.ListReasonPopupWindow;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetStoreCharacteParamFragment extends BaseFragment implements NetGridCharacteParamView {
    @BindView(R2.id.et_mppt_max)
    MyLimitEditText etMpptMax;
    @BindView(R2.id.et_mppt_min)
    MyLimitEditText etMpptMin;
    @BindView(R2.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R2.id.et_leakage_max_curr)
    MyLimitEditText etLeakageMaxCurr;
    @BindView(R2.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R2.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R2.id.et_start_volt)
    MyLimitEditText etStartVolt;
    @BindView(R2.id.et_close_volt)
    MyLimitEditText etCloseVolt;
    @BindView(R2.id.et_power_calibration)
    MyLimitEditText etPowerCalibration;
    @BindView(R2.id.tv_function_key)
    TextView tvFunctionKey;
    @BindView(R2.id.tv_mppt_maximum_voltage)
    TextView tvMpptMaximumVoltage;
    @BindView(R2.id.tv_mppt_minimum_voltage)
    TextView tvMpptMinimumVoltage;
    @BindView(R2.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R2.id.tv_maximum_leakage_current)
    TextView tvMaximumLeakageCurrent;
    @BindView(R2.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R2.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R2.id.tv_start_the_voltage)
    TextView tvStartTheVoltage;
    @BindView(R2.id.tv_shut_off_the_voltage)
    TextView tvShutOffTheVoltage;
    @BindView(R2.id.tv_power_calibration)
    TextView tvPowerCalibration;
    @BindView(R2.id.tv_mppt_max_range)
    TextView tvMpptMaxRange;
    @BindView(R2.id.tv_mppt_min_range)
    TextView tvMpptMinRange;
    @BindView(R2.id.tv_dc_component_range)
    TextView tvDcComponentRange;
    @BindView(R2.id.tv_leakage_max_curr_range)
    TextView tvLeakageMaxCurrRange;
    @BindView(R2.id.tv_reconnect_range)
    TextView tvReconnectRange;
    @BindView(R2.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;
    @BindView(R2.id.tv_start_volt_range)
    TextView tvStartVoltRange;
    @BindView(R2.id.tv_close_volt_range)
    TextView tvCloseVoltRange;
    @BindView(R2.id.tv_calibration_coefficient)
    TextView tvCalibrationCoefficient;

    @BindView(R2.id.view_characteristic_parameters)
    ParentLinearLayout viewCharacteristicParameters;

    @BindView(R2.id.ll_mppt_max)
    LinearLayout llMpptMax;
    @BindView(R2.id.ll_mppt_min)
    LinearLayout llMpptMin;
    @BindView(R2.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R2.id.ll_leakage_max_curr)
    LinearLayout llLeakageMaxCurr;
    @BindView(R2.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R2.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R2.id.ll_start_volt)
    LinearLayout llStartVolt;
    @BindView(R2.id.ll_close_volt)
    LinearLayout llCloseVolt;
    @BindView(R2.id.ll_power_calibration)
    LinearLayout llPowerCalibration;
    @BindView(R2.id.ll_pv_mode)
    LinearLayout llPvMode;
    @BindView(R2.id.tv_pv_mode)
    TextView tvPvMode;
    @BindView(R2.id.tv_pv_input_mode)
    TextView tvPvInputMode;
    @BindView(R2.id.pll_pv_input_mode)
    ParentLinearLayout pllPvInputMode;
    @BindView(R2.id.pll_calibration_coefficient)
    ParentLinearLayout pllCalibrationCoefficient;
    @BindView(R2.id.ll_function_key)
    LinearLayout llFunctionKey;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;
    /**
     * Holds one '0' or '1' per function-key label, in funStr order, for example "101" for three
     * labels with the middle one off; it is sent as-is under the key "funMask".
     */
    private String funMask;//功能字取值转二进制字符串
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so after initView it walks the labels in
     * funStr order, which keeps the bit positions of funMask matched to their labels in both the
     * dialog and getFunMask.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Labels from the resource array; index i names the meaning of character i of funMask.
     */
    private String[] funStr;

    private ListReasonPopupWindow poupListReason;
    /**
     * Each entry pairs a code (the id) with its display name; the popup reports a position, and
     * that position indexes this list.
     */
    private List<OrderCancelReason> pvmodeList = new ArrayList<>();
    /**
     * Value sent as "PVInputMode": empty at first, replaced by the read value in
     * findCharacterTaskSuccess, then by any popup choice.
     */
    private String pvInputModeCode = "";
    /**
     * Last read response, null until findCharacterTaskSuccess runs; saveData refuses to save while
     * it is null because every range check reads its min and max from it.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;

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
        // Every label starts unchecked here; getFunMask overwrites each flag from the read value
        // later, but the order fixed by these puts stays the iteration order.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for (String s : funStr) {
            funMaskMap.put(s, false);
        }

        // Each field gets its own setPointNum argument: 1 for the MPPT, start and shut-off
        // voltages, 2 for DC component, leakage current and power calibration, 0 for reconnect and
        // clear-wrong time.
        etMpptMax.setPointNum(mContext, 1);
        etMpptMin.setPointNum(mContext, 1);
        etDcComponent.setPointNum(mContext, 2);
        etLeakageMaxCurr.setPointNum(mContext, 2);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        etStartVolt.setPointNum(mContext, 1);
        etCloseVolt.setPointNum(mContext, 1);
        etPowerCalibration.setPointNum(mContext, 2);
        String[] PVMode = mContext.getResources().getStringArray(R.array.item_pv_mode);
        String[] PVModeCode = mContext.getResources().getStringArray(R.array.item_pv_mode_code);

        // PVModeCode must have at least as many entries as PVMode, because the loop runs over
        // PVMode's length and reads both arrays at the same index.
        for (int i = 0; i < PVMode.length; i++) {
            pvmodeList.add(new OrderCancelReason(PVModeCode[i], PVMode[i]));
        }
        poupListReason = new ListReasonPopupWindow(mContext);
        // A popup choice sets pvInputModeCode. Until one is made, the code from the last read is
        // what gets saved.
        poupListReason.setPtionSelectCallback(position -> {
            tvPvInputMode.setText(pvmodeList.get(position).getName());
            pvInputModeCode = pvmodeList.get(position).getId();
        });

        // The read starts only after the map and lists exist, because the success callback writes
        // into funMaskMap, selectList1 and pvInputModeCode.
        readData();

    }

    /**
     * Creates the presenter on first use and asks it to read; the outcome arrives through
     * findCharacterTaskStart, findCharacterTaskSuccess or findCharacterTaskFailed.
     */
    private void readData() {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * Same lazy creation as readData; it is only reached from the confirm button in showAskDialog,
     * so the map has already passed validation. The outcome arrives through the saveCharacter
     * callbacks.
     */
    private void savaData(Map<String, String> map) {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.saveCharacter(map);
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; progress during the new read is shown by
        // findCharacterTaskStart instead.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });


    }

    @OnClick({R2.id.iv_action1})
    public void onBind1Click(View view){
        mContext.finish();
    }

    /**
     * Tapping save only starts validation; nothing is sent until the confirm dialog is accepted.
     */
    @OnClick({R2.id.tv_action2})
    public void onBind2Click(View view){
        saveData();
    }

    /**
     * The function-key text and its row both open the same dialog.
     */
    @OnClick({R2.id.tv_function_key})
    public void onBind3Click(View view){
        showCheckBoxListDialog();
    }
    @OnClick({R2.id.ll_function_key})
    public void onBind4Click(View view){
        showCheckBoxListDialog();
    }


    /**
     * Labels currently checked, in funStr order; getFunMask and the dialog callback add to it, and
     * it is joined into the text of tvFunctionKey.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * Copies funMaskMap into parallel label and flag arrays in map order, so row j of the dialog
     * is the j-th label of funStr with its current flag.
     */
    private void showCheckBoxListDialog() {
        selectList1.clear();
        String[] datas = new String[16];
        boolean[] dataChecked = new boolean[16];
        int j = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            datas[j] = entry.getKey();
            dataChecked[j] = entry.getValue();
            j++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(datas, dataChecked);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checked) {
                listDialog.dismiss();
                // An empty result sets funMask to "0" and returns without changing funMaskMap or
                // the label text, so the dialog reopens with the old checks while "0" is what a
                // save would send.
                if (checked != null && checked.length == 0) {
                    funMask = "0";
                    return;
                }
                // Writes each returned flag back by label, using the dialog's own data array so
                // index i matches the row that was shown.
                for (int i = 0; i < checked.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checked[i]);
                }

                // Rebuilds funMask by walking the map in insertion order: labels A, B, C checked
                // true, false, true give "101" and add A and C to selectList1.
                List<Boolean> sval = new ArrayList<>();
                String binary = "";
                Iterator iterator = funMaskMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if ((Boolean) entry.getValue()) {
                        selectList1.add((String) entry.getKey());
                        binary += "1";
                    } else {
                        binary += "0";
                    }
                    sval.add((Boolean) entry.getValue());
                }

                funMask = binary;
                // The list's toString gives "[A, C]"; removing the brackets leaves "A, C" for
                // display.
                tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));

            }
        });
    }


    /**
     * Checks run in a fixed order and the first one that fails ends the save; each range check
     * gets the field text, the field's label text and the min/max from featureParam, and a true
     * result means the value is rejected.
     */
    private void saveData() {
        if (featureParam==null){
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String mpptMax = etMpptMax.getText().toString();
        String mpptMin = etMpptMin.getText().toString();
        String dcComponent = etDcComponent.getText().toString();
        String leakageMax = etLeakageMaxCurr.getText().toString();
        String reconnect = etReconnect.getText().toString();
        String clearWrong = etClearWrong.getText().toString();
        String startVolt = etStartVolt.getText().toString();
        String closeVolt = etCloseVolt.getText().toString();
        String PowerCalibration = etPowerCalibration.getText().toString();
        String PvMode = tvPvMode.getText().toString();


        if (CommonUtils.isIllegalParamWithRange(mContext, mpptMax, tvMpptMaximumVoltage.getText().toString(), featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, mpptMin, tvMpptMinimumVoltage.getText().toString(), featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, dcComponent, tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, leakageMax, tvMaximumLeakageCurrent.getText().toString(), featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, reconnect, tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, clearWrong, tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, startVolt, tvStartTheVoltage.getText().toString(), featureParam.getStartVoltMin(), featureParam.getStartVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, closeVolt, tvShutOffTheVoltage.getText().toString(), featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())) {
            return;
        }
        // For device type "1" the power-calibration value is not checked, and below neither it nor
        // PVInputMode is put in the map.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            if (CommonUtils.isIllegalParamWithRange(mContext, PowerCalibration, tvCalibrationCoefficient.getText().toString(), featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max())) {
                return;
            }
        }
        // The PV mode is required only while its row is visible; findCharacterTaskSuccess hides
        // the row when the phase is "1", which also turns this check off.
        if (pllPvInputMode.getVisibility() == View.VISIBLE) {
            if (CommonUtils.isIllegalParam(mContext, PvMode, tvPvInputMode)) {
                return;
            }
        }


        // Keys are the parameter names handed to the presenter. funMask is the bit string from the
        // last read or dialog choice, and isWifiOrBluetooth is always "N" from this screen.
        Map<String, String> map = new HashMap<>();
        map.put("funMask", funMask);
        map.put("mpptVoltHigh", mpptMax);
        map.put("mpptVoltLow", mpptMin);
        map.put("DCIMax", dcComponent);
        map.put("GFCIMax", leakageMax);
        map.put("reConnTime", reconnect);
        map.put("errClrTime", clearWrong);
        map.put("startVolt", startVolt);
        map.put("shutDownVolt", closeVolt);
        map.put("isWifiOrBluetooth", "N");

        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            map.put("powerAdjCoff4", PowerCalibration);
            //单相机没有PV模式输入模式
            map.put("PVInputMode", pvInputModeCode);
        }

        showAskDialog(map);
    }

    /**
     * Cancel does nothing; only the confirm button passes the map to savaData, so dismissing the
     * dialog leaves the form and funMask untouched.
     */
    private void showAskDialog(Map<String, String> map) {
        String commitSure = mContext.getResources().getString(R.string.local_commit_sure);
        String confirm = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, commitSure, confirm, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savaData(map);
            }
        }).show();

    }

    @Override
    public void findCharacterTaskStart() {
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam characte) {
        // The response is stored first so that saveData can check ranges even if the user edits
        // before the rest of this method's effects are visible.
        featureParam = characte;
        hideProgress();
        //若果第一次进来，数据还未初始化
        if (characte.getMpptVoltHighActuralvalue().isEmpty() && characte.getMpptVoltLowActuralvalue().isEmpty()) {
            // This only shows an alert; the method goes on and fills the fields with whatever
            // values came back.
            ViewUtils.alertDataInitializingDialog(mContext);
        }


        // The read bit string is taken before getFunMask, which may replace an empty value and
        // then rebuilds funMaskMap, selectList1 and the label text from it.
        funMask = characte.getFunMaskActuralvalue();
        getFunMask(tvFunctionKey);

        String mpptMax = characte.getMpptVoltHighActuralvalue();
        String mpptMin = characte.getMpptVoltLowActuralvalue();
        String dcComponent = characte.getDCIMaxActuralvalue();
        String leakageMax = characte.getGFCIMaxActuralvalue();
        String reconnect = characte.getReConnTimeActuralvalue();
        String clearWrong = characte.getErrClrTimeActuralvalue();
        String startVolt = characte.getStartVoltActuralvalue();
        String closeVolt = characte.getShutDownVoltActuralvalue();
        String PowerCalibration = characte.getPowerAdjCoff4Acturalvalue();
        String PvMode = characte.getPVInputModeActuralvalue();
        // A null PV mode becomes empty, so the display, the saved code and the comparison below
        // all get a string.
        if (PvMode == null) {
            PvMode = "";
        }


        CommonUtils.getValue(etMpptMax, mpptMax);
        CommonUtils.getValue(etMpptMin, mpptMin);
        CommonUtils.getValue(etDcComponent, dcComponent);
        CommonUtils.getValue(etLeakageMaxCurr, leakageMax);
        CommonUtils.getValue(etReconnect, reconnect);
        CommonUtils.getValue(etClearWrong, clearWrong);
        CommonUtils.getValue(etStartVolt, startVolt);
        CommonUtils.getValue(etCloseVolt, closeVolt);
        CommonUtils.getValue(etPowerCalibration, PowerCalibration);

        // Only phase "1" changes the row's visibility here.
        if (characte.getPhase().equals("1")) {
            pllPvInputMode.setVisibility(View.GONE);
        }
        // This displays the stored value. pvInputModeCode is filled from it, so it keeps the stored
        // mode until the user picks a mode.
        tvPvMode.setText(CommonUtils.getValue(PvMode));
        pvInputModeCode = PvMode;

        // Each range label shows the min and max that saveData later checks against for the same
        // field.
        CommonUtils.getValueRange(tvMpptMaxRange, characte.getMpptVoltHighMin(), characte.getMpptVoltHighMax());
        CommonUtils.getValueRange(tvMpptMinRange, characte.getMpptVoltLowMin(), characte.getMpptVoltLowMax());
        CommonUtils.getValueRange(tvDcComponentRange, characte.getDCIMaxMin(), characte.getDCIMaxMax());
        CommonUtils.getValueRange(tvLeakageMaxCurrRange, characte.getGFCIMaxMin(), characte.getGFCIMaxMax());
        CommonUtils.getValueRange(tvReconnectRange, characte.getReConnTimeMin(), characte.getReConnTimeMax());
        CommonUtils.getValueRange(tvClearWrongRange, characte.getErrClrTimeMin(), characte.getErrClrTimeMax());
        CommonUtils.getValueRange(tvStartVoltRange, characte.getStartVoltMin(), characte.getStartVoltMax());
        CommonUtils.getValueRange(tvCloseVoltRange, characte.getShutDownVoltMin(), characte.getShutDownVoltMax());
        CommonUtils.getValueRange(tvPowerCalibration, characte.getPowerAdjCoff4Min(), characte.getPowerAdjCoff4Max());


        //单相机屏蔽不必要的参数（功率调节系数，电网输入模式）
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(pllPvInputMode, true);
        }

        // The span is computed from the response's create time to now; when no span comes back,
        // the parameter block is simply left enabled.
        long[] dateTime = CommonUtils.getDistanceTime(characte.getCreateTime(), CommonUtils.getCurrentTime());
        if (dateTime != null) {
            // The block is enabled when the first or second element of the span is positive or the
            // third is at least 10: {0, 0, 12} enables it and runs the comparisons, while {0, 0,
            // 3} locks it and shows a toast.
            if (dateTime[0] > 0 || dateTime[1] > 0 || dateTime[2] >= 10) {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
                //获取实际值与设定值不一致的参数（高亮显示）
                ViewUtils.getValuewithCompare(mContext, mpptMax, llMpptMax, characte.getMpptVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, mpptMin, llMpptMin, characte.getMpptVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, dcComponent, llDcComponent, characte.getDCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, leakageMax, llLeakageMaxCurr, characte.getGFCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, reconnect, llReconnect, characte.getReConnTimeTask());
                ViewUtils.getValuewithCompare(mContext, clearWrong, llClearWrong, characte.getErrClrTimeTask());
                ViewUtils.getValuewithCompare(mContext, startVolt, llStartVolt, characte.getStartVoltTask());
                ViewUtils.getValuewithCompare(mContext, closeVolt, llCloseVolt, characte.getShutDownVoltTask());

                // Only device type "0" compares the last two rows; any other type skips them.
                if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                    ViewUtils.getValuewithCompare(mContext, PowerCalibration, llPowerCalibration, characte.getPowerAdjCoff4Task());
                    ViewUtils.getValuewithCompare(mContext, PvMode, llPvMode, characte.getPVInputModeTask());
                }
            } else {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            }
        } else {
            ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
        }

    }

    /**
     * Decodes funMask into flags: character i sets the flag of funStr[i], so "101" with labels A,
     * B, C checks A and C and shows "A, C". The sixteen-1 default replaces funMask itself, so it
     * is also what a later save sends unless the dialog changes it.
     */
    private void getFunMask(TextView textView) {
        if (TextUtils.isEmpty(funMask)||funStr==null) {
            //如果功能字异常，默认值给个16个1
            funMask = "1111111111111111";
        }
        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
        // Cleared first so repeated reads do not pile up labels from earlier values.
        selectList1.clear();
        char[] chars = funMask.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                funMaskMap.put(funStr[i], true);
                selectList1.add(funStr[i]);
            } else {
                funMaskMap.put(funStr[i], false);
            }
        }
        textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }

    @Override
    public void findCharacterTaskFailed(String msg) {
        hideProgress();
        // A server message is preferred; the generic string is only used when none is given.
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
        ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
    }

    @Override
    public void saveCharacterFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
