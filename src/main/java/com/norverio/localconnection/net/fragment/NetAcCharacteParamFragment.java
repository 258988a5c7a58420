/*
 * Android fragment that reads a device's characteristic parameters through
 * NetGridCharacteParamPresenter, shows their current values, allowed ranges and pending-task
 * state, and sends edited values back. initView sets up the title bar, the per-field decimal
 * settings, the function-word map and the PV mode popup, then calls readData. The presenter
 * reports back through the findCharacterTask* callbacks, and success stores featureParam and fills
 * every field. The save button checks each field against featureParam's min and max, builds a
 * string map, asks for confirmation and then calls savaData, whose outcome arrives through the
 * saveCharacter* callbacks. funMask and funMaskMap share state: character i of funMask is the
 * checked flag for the i-th label of funStr.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the presenter's view callbacks; the presenter is created lazily by whichever of
 * readData or savaData runs first, and then reused.
 */
public class NetAcCharacteParamFragment extends BaseFragment  implements NetGridCharacteParamView {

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

    /**
     * These labels are bound by numeric ids. In saveData their text is passed along with each
     * value to CommonUtils.isIllegalParamWithRange.
     */
    @BindView(3224)
    TextView tvMpptMaximumVoltage;
    @BindView(3226)
    TextView tvMpptMinimumVoltage;
    @BindView(3210)
    TextView tvMaximumDcComponent;
    @BindView(3212)
    TextView tvMaximumLeakageCurrent;
    @BindView(3298)
    TextView tvReconnectionTime;
    @BindView(3087)
    TextView tvClearTheWrongTime;
    @BindView(3322)
    TextView tvStartTheVoltage;
    @BindView(3316)
    TextView tvShutOffTheVoltage;
    @BindView(3200)
    TextView tvInverterFunctionWord;
    @BindView(3256)
    TextView tvPowerCalibration;
    @BindView(3283)
    TextView tvPvMode;
    /**
     * Both rows become clickable or not depending on device type after each read. pllPvInputMode
     * is hidden when the phase is "1", and its visibility decides whether the PV mode is validated
     * on save.
     */
    @BindView(2751)
    ParentLinearLayout pllCalibrationCoefficient;
    @BindView(2752)
    ParentLinearLayout pllPvInputMode;

    /**
     * Pull-to-refresh on this layout triggers a new read.
     */
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout exportRefresh;
    /**
     * Container whose enabled state is switched with ViewUtils.setLayoutAble after reads and after
     * a successful save.
     */
    @BindView(R2.id.view_characteristic_parameters)
    ParentLinearLayout viewCharacteristicParameters;
    @BindView(R2.id.tv_calibration_coefficient)
    TextView tvCalibrationCoefficient;
    @BindView(R2.id.et_power_calibration)
    MyLimitEditText etPowerCalibration;
    @BindView(R2.id.ll_power_calibration)
    LinearLayout llPowerCalibration;
    @BindView(R2.id.tv_pv_input_mode)
    TextView tvPvInputMode;
    @BindView(R2.id.ll_pv_mode)
    LinearLayout llPvMode;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.ll_function_key) //功能字词
    LinearLayout llFunctionKey;
    @BindView(R2.id.tv_function_key)
    TextView tvFunctionKey;
    /**
     * Null until the first successful read. saveData refuses to save without it, because every min
     * and max used for validation comes from it.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;

    /**
     * Gson's LinkedTreeMap iterates in insertion order. Entries are therefore ordered as in
     * funStr, which keeps dialog indexes and funMask character positions aligned.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    private ListReasonPopupWindow poupListReason;
    /**
     * Code and name pairs built from two parallel string arrays. A position chosen in the popup
     * indexes this list.
     */
    private List<OrderCancelReason> pvmodeList = new ArrayList<>();
    /**
     * Code sent as PVInputMode. It is set from the read value and replaced when an item is picked
     * in the popup.
     */
    private String pvInputModeCode = "";
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;
    /**
     * String of '0' and '1' characters, one for each funStr label, sent as funMask.
     */
    private String funMask;
    private String[] funStr;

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

        // Every label is seeded as unchecked here, so the map's order is fixed before any read
        // fills in flags.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for (String s : funStr) {
            funMaskMap.put(s, false);
        }

        // The second argument differs per field: 1 for the MPPT and start/close voltages, 2 for DC
        // component, leakage current and power calibration, and 0 for the reconnect and
        // clear-wrong times.
        etMpptMax.setPointNum(mContext, 1);
        etMpptMin.setPointNum(mContext, 1);
        etDcComponent.setPointNum(mContext, 2);
        etLeakageMaxCurr.setPointNum(mContext, 2);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        etStartVolt.setPointNum(mContext, 1);
        etCloseVolt.setPointNum(mContext, 1);
        etPowerCalibration.setPointNum(mContext, 2);

        // The two arrays are parallel. The loop runs over itemPvMode's length, so the code array
        // must be at least that long.
        String[] itemPvMode = mContext.getResources().getStringArray(R.array.item_pv_mode);
        String[] itemPvModeCode = mContext.getResources().getStringArray(R.array.item_pv_mode_code);

        for (int i = 0; i < itemPvMode.length; i++) {
            pvmodeList.add(new OrderCancelReason(itemPvModeCode[i], itemPvMode[i]));
        }
        poupListReason = new ListReasonPopupWindow(mContext);
        // Picking a position updates both the shown name and pvInputModeCode from the same list
        // entry.
        poupListReason.setPtionSelectCallback((pos) -> {
            tvPvInputMode.setText(pvmodeList.get(pos).getName());
            pvInputModeCode = pvmodeList.get(pos).getId();
        });

        // The read is started last, so every view and map used by the callbacks is already set up.
        readData();
    }

    /**
     * Results of findCharacterTask come back through findCharacterTaskStart,
     * findCharacterTaskSuccess or findCharacterTaskFailed.
     */
    private void readData() {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * The request map is built by saveData and confirmed in showAskDialog. The outcome comes back
     * through the saveCharacter* callbacks.
     */
    private void savaData(Map<String, String> map) {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.saveCharacter(map);
    }

    @Override
    public void setListener() {
        //下拉刷新
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once. The read then shows its own progress through
            // findCharacterTaskStart.
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Back closes the host activity.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    /**
     * The label and its row both open the same function-word dialog.
     */
    @OnClick(R2.id.tv_function_key)
    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    @OnClick(R2.id.ll_function_key)
    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }

    /**
     * Labels currently checked, used to build the text shown in tvFunctionKey. It is cleared
     * before each rebuild.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * 功能字词
     */
    private void showCheckBoxListDialog() {
        // data and defaultSelect are filled in funMaskMap's iteration order, so index i in the
        // dialog refers to the i-th label.
        selectList1.clear();
        String[] data = new String[16];
        boolean[] defaultSelect = new boolean[16];

        int index = 0;
        Set<Map.Entry<String, Boolean>> set = funMaskMap.entrySet();
        for (Map.Entry<String, Boolean> entry : set) {
            data[index] = entry.getKey();
            defaultSelect[index] = entry.getValue();
            index++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(data, defaultSelect);
        // Integer.MAX_VALUE as the limit leaves the number of checked items effectively unbounded.
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checked) {
                listDialog.dismiss();
                // When an empty array comes back, funMask becomes "0" and returns early. The map
                // and the shown text are left unchanged.
                if (checked != null && checked.length == 0) {
                    funMask = "0";
                    return;
                }
                // Checked flags are written back by the dialog's own data order, which matches the
                // map's order.
                for (int i = 0; i < checked.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checked[i]);
                }
                List<Boolean> list = new ArrayList<>();
                String funmask = "";
                // funMask is rebuilt from the map in order. For example, labels A, B, C with only
                // B checked give "010", and selectList1 holds B.
                for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                    if (entry.getValue()) {
                        selectList1.add(entry.getKey());
                        funmask += "1";
                    } else {
                        funmask += "0";
                    }
                    list.add(entry.getValue());
                }
                funMask = funmask;
                // The list's toString gives "[A, B]". Stripping the brackets shows "A, B".
                tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    /**
     * Runs the checks in a fixed order. The first one for which isIllegalParamWithRange returns
     * true ends the save, so later fields are not checked and nothing is sent.
     */
    private void saveData() {
        // No successful read yet, so there are no ranges to check against.
        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String mppt_max_volt = etMpptMax.getText().toString();
        String mppt_min_volt = etMpptMin.getText().toString();
        String dc_component = etDcComponent.getText().toString();
        String leakage_max_curr = etLeakageMaxCurr.getText().toString();
        String reconnect = etReconnect.getText().toString();
        String clear_wrong = etClearWrong.getText().toString();
        String start_volt = etStartVolt.getText().toString();
        String close_volt = etCloseVolt.getText().toString();

        String power_calibration = etPowerCalibration.getText().toString();
        String pv_mode = tvPvMode.getText().toString();

        if (CommonUtils.isIllegalParamWithRange(mContext, mppt_max_volt, tvMpptMaximumVoltage.getText().toString(), featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, mppt_min_volt, tvMpptMinimumVoltage.getText().toString(), featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, dc_component, tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, leakage_max_curr, tvMaximumLeakageCurrent.getText().toString(), featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, reconnect, tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, clear_wrong, tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, start_volt, tvStartTheVoltage.getText().toString(), featureParam.getStartVoltMin(), featureParam.getStartVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, close_volt, tvShutOffTheVoltage.getText().toString(), featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())) {
            return;
        }
        // Power calibration is validated only when the device type is not "1", the same condition
        // under which it is added to the map below.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            if (CommonUtils.isIllegalParamWithRange(mContext, power_calibration, tvCalibrationCoefficient.getText().toString(), featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max())) {
                return;
            }
        }
        // PV mode is checked only while its row is visible; the row is hidden for phase "1".
        if (pllPvInputMode.getVisibility() == View.VISIBLE) {
            if(CommonUtils.isIllegalParam(mContext, pv_mode, tvPvInputMode)){
                return;
            }
        }

        // The keys are what the presenter receives. isWifiOrBluetooth is always "N" here.
        Map<String, String> map = new HashMap<>();
        map.put("funMask", funMask);
        map.put("mpptVoltHigh", mppt_max_volt);
        map.put("mpptVoltLow", mppt_min_volt);
        map.put("DCIMax",dc_component);
        map.put("GFCIMax",leakage_max_curr);
        map.put("reConnTime", reconnect);
        map.put("errClrTime",clear_wrong);
        map.put("startVolt",start_volt);
        map.put("shutDownVolt",close_volt);
        map.put("isWifiOrBluetooth","N");
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            map.put("powerAdjCoff4", power_calibration);
            // pvInputModeCode holds the value from the last read until an item is picked in the
            // popup. The text shown in tvPvMode is not sent.
            map.put("PVInputMode", pvInputModeCode);
        }
        // Nothing is sent until the user confirms.
        showAskDialog(map);
    }

    /**
     * Only the confirm button calls savaData. Cancelling leaves the edited values on screen
     * unsent.
     */
    private void showAskDialog(final Map<String, String> requestMap) {
        String content = mContext.getResources().getString(R.string.local_commit_sure);
        String btnConfirm = mContext.getResources().getString(R.string.local_confirm);
        String btnCancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, content, btnConfirm, btnCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savaData(requestMap);
            }
        }).show();
    }

    /**
     * Progress stays up until the success or failed callback hides it.
     */
    @Override
    public void findCharacterTaskStart() {
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam featureParam) {
        // Stored first, so saveData can validate against these ranges even if a later step returns
        // early.
        this.featureParam = featureParam;
        hideProgress();
        // When both MPPT actual values are empty, an initializing dialog is shown, but the fields
        // are still filled below.
        if (featureParam.getMpptVoltHighActuralvalue().isEmpty() && featureParam.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // The read mask replaces any local edit. getFunMask then rebuilds the checked flags and
        // the shown text from it.
        funMask=featureParam.getFunMaskActuralvalue();
        getFunMask(tvFunctionKey);
        String mppt_max_volt = featureParam.getMpptVoltHighActuralvalue();
        String mppt_min_volt = featureParam.getMpptVoltLowActuralvalue();
        String dc_component = featureParam.getDCIMaxActuralvalue();
        String leakage_max_curr = featureParam.getGFCIMaxActuralvalue();
        String reconnect = featureParam.getReConnTimeActuralvalue();
        String clear_wrong = featureParam.getErrClrTimeActuralvalue();
        String start_volt = featureParam.getStartVoltActuralvalue();
        String close_volt = featureParam.getShutDownVoltActuralvalue();

        String power_calibration = featureParam.getPowerAdjCoff4Acturalvalue();
        String pvInputModeActuralvalue = featureParam.getPVInputModeActuralvalue();
        // A null PV mode becomes "", so pvInputModeCode and the comparison below never get null.
        pvInputModeActuralvalue = pvInputModeActuralvalue == null ? "" : pvInputModeActuralvalue;
        pvInputModeCode = pvInputModeActuralvalue;

        CommonUtils.getValue(etMpptMax, mppt_max_volt);
        CommonUtils.getValue(etMpptMin, mppt_min_volt);
        CommonUtils.getValue(etDcComponent, dc_component);
        CommonUtils.getValue(etLeakageMaxCurr, leakage_max_curr);
        CommonUtils.getValue(etReconnect, reconnect);
        CommonUtils.getValue(etClearWrong, clear_wrong);
        CommonUtils.getValue(etStartVolt, start_volt);
        CommonUtils.getValue(etCloseVolt, close_volt);
        CommonUtils.getValue(etPowerCalibration, power_calibration);

        if (featureParam.getPhase().equals("1")) {
            pllPvInputMode.setVisibility(View.GONE);
        }
        // Fills tvPvMode from the read value through CommonUtils.getValue.
        tvPvMode.setText(CommonUtils.getValue(pvInputModeActuralvalue));

        // Each range label shows the min and max that saveData later checks against.
        CommonUtils.getValueRange(tvMpptMaxRange, featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax());
        CommonUtils.getValueRange(tvMpptMinRange, featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax());
        CommonUtils.getValueRange(tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        CommonUtils.getValueRange(tvLeakageMaxCurrRange, featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax());
        CommonUtils.getValueRange(tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        CommonUtils.getValueRange(tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
        CommonUtils.getValueRange(tvStartVoltRange, featureParam.getStartVoltMin(), featureParam.getStartVoltMax());
        CommonUtils.getValueRange(tvCloseVoltRange, featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax());
        CommonUtils.getValueRange(tvPowerCalibration, featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max());

        // Device type "1" makes the calibration and PV input rows unclickable; any other type
        // makes them clickable.
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(pllPvInputMode, true);
        }

        // Compares the parameters' creation time with the current time.
        long[] distanceTime = CommonUtils.getDistanceTime(featureParam.getCreateTime(), CommonUtils.getCurrentTime());//参数生成时间
        if (distanceTime != null) {
            // If the first two elements are not positive and the third is below 10, the whole
            // layout is disabled, a toast is shown and the task comparisons below are skipped.
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            } else {
                ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
            }
            //与获取的参数做对比--结果保护
            ViewUtils.getValuewithCompare(mContext, mppt_max_volt, llMpptMax, featureParam.getMpptVoltHighTask());
            ViewUtils.getValuewithCompare(mContext, mppt_min_volt, llMpptMin, featureParam.getMpptVoltLowTask());
            ViewUtils.getValuewithCompare(mContext, dc_component, llDcComponent, featureParam.getDCIMaxTask());
            ViewUtils.getValuewithCompare(mContext, leakage_max_curr, llLeakageMaxCurr, featureParam.getGFCIMaxTask());
            ViewUtils.getValuewithCompare(mContext, reconnect, llReconnect, featureParam.getReConnTimeTask());
            ViewUtils.getValuewithCompare(mContext, clear_wrong, llClearWrong, featureParam.getErrClrTimeTask());
            ViewUtils.getValuewithCompare(mContext, start_volt, llStartVolt, featureParam.getStartVoltTask());
            ViewUtils.getValuewithCompare(mContext, close_volt, llCloseVolt, featureParam.getShutDownVoltTask());

            // Only device type "0" compares calibration and PV mode; other types skip both rows.
            if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                ViewUtils.getValuewithCompare(mContext, power_calibration, llPowerCalibration, featureParam.getPowerAdjCoff4Task());
                ViewUtils.getValuewithCompare(mContext, pvInputModeActuralvalue, llPvMode, featureParam.getPVInputModeTask());
            }

        } else {
            // With no time difference available, the layout is enabled and no task comparison is
            // made.
            ViewUtils.setLayoutAble(viewCharacteristicParameters, true);
        }
    }

    /**
     * An empty funMask, or a missing funStr, is replaced by sixteen '1' characters, so every label
     * is checked. Otherwise character i sets funStr[i]. For example, "0110" with labels a, b, c, d
     * checks b and c and shows "b, c".
     */
    private void getFunMask(TextView textView1) {
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask = "1111111111111111";
        }
        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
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
        textView1.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }


    @Override
    public void findCharacterTaskFailed(String error) {
        hideProgress();
        if (error == null || error.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(error);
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
    public void saveCharacterFailed(String error) {
        hideProgress();
        if (error == null || error.isEmpty()) {
            ToastUtils.showShort(R.string.local_failed);
        } else {
            ToastUtils.showShort(error);
        }
    }
}
