/*
 * Shows and edits an inverter's characteristic parameters over BLE. Data is read with one fixed
 * frame, and the reply arrives as a NotifyDataEvent that fills the inputs. Saving sends the
 * function mask and then five parameter frames, one after another. nowMode is the shared state
 * that tells notifyDataEvent which request a reply answers and what to send next. The trimmed
 * inputs are copied into the s33..s311 fields during validation, and later steps of the save chain
 * read them from there.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.PVInputModeBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ExpertModeInfoBean;
import com.norverio.localconnection.utils.ble.event.ChooseModuleEvent;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 特性参数
 */

public class BleCharacteParamFragment extends BaseFragment {

    /**
     * Shows the enabled function-mask labels as a list string; tapping it opens the multi-select
     * dialog that rebuilds funMask.
     */
    @BindView(R.id.tv_32)
    TextView tv32;
    @BindView(R.id.tv_33)
    TextView tv33;
    @BindView(R.id.et_33)
    EditText et33;
    @BindView(R.id.tv_34)
    TextView tv34;
    @BindView(R.id.et_34)
    EditText et34;
    @BindView(R.id.tv_35)
    TextView tv35;
    @BindView(R.id.et_35)
    EditText et35;
    @BindView(R.id.tv_36)
    TextView tv36;
    @BindView(R.id.et_36)
    EditText et36;
    @BindView(R.id.tv_37)
    TextView tv37;
    @BindView(R.id.et_37)
    EditText et37;
    @BindView(R.id.tv_38)
    TextView tv38;
    @BindView(R.id.et_38)
    EditText et38;
    @BindView(R.id.tv_39)
    TextView tv39;
    @BindView(R.id.et_39)
    EditText et39;
    @BindView(R.id.tv_310)
    TextView tv310;
    @BindView(R.id.et_310)
    EditText et310;
    @BindView(R.id.tv_311)
    TextView tv311;
    @BindView(R.id.et_311)
    EditText et311;
    @BindView(R.id.tv_312)
    TextView tv312;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_funmask)
    ImageView ivFunmask;

    //0是空闲, 23是读取数据, 19是设置PV输入模式, 31~36是分步保存数据
    private int nowMode;

    /**
     * Holds the device mask reversed, one '0' or '1' character per flag, so that index i lines up
     * with BleUtils.funMask_zh[i] or funMask_en[i].
     */
    private String funMask;    //按位运算的字段

    /**
     * Built from the raw reply bytes of the read request and handed to setData; nothing else here
     * reads it afterwards.
     */
    private ExpertModeInfoBean expertModeInfoBean;  //专家模式的所有信息Bean

    /**
     * Maps each flag label to its checked state. LinkedTreeMap iterates in insertion order, so
     * rebuilding funMask from this map keeps the bit order that getFunMask put in.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();

    /**
     * Labels of the currently checked flags, shown in tv32 through their toString form.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * Holds 1 or 2 for the two device families, which choose the labels and the input ranges; any
     * other value leaves the layout's default labels and skips the type-dependent range checks.
     */
    private int decieType;      //当前逆变器类型

    /**
     * Last PV input mode code read from the device; showPVMode uses it to preselect the picker
     * row.
     */
    private String pvInputModeCode;

    /**
     * Snapshot of the trimmed inputs taken by dataCheck, so edits made while a save is running do
     * not change the later frames of the chain.
     */
    private String s33;
    private String s34;
    private String s35;
    private String s36;
    private String s37;
    private String s38;
    private String s39;
    private String s310;
    private String s311;

    /**
     * Scratch list that is cleared and handed to BleUtils.getPVInputMode each time the picker
     * opens.
     */
    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Must be paired with the unregister in onDestroy, or the bus keeps delivering replies to
        // a dead fragment.
        EventBus.getDefault().register(this);

        tvTitle.setText(R.string.characteristic_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        initData();

        // The labels are set before the read, so the type-specific captions are in place when the
        // reply fills the inputs.
        readData();
    }

    private void initData() {
        try {
            // Any failure here, such as a missing device bean, is only printed, and decieType
            // keeps its previous value, which is 0 on first use.
            decieType = BleUtils.judgeDecieType(BleDataManager.getInstance().getR5DeviceBean().getDeviceType());
            if (decieType == 1) {
                tv33.setText(R.string.single_phase_range_mppt);
                tv34.setText(R.string.single_phase_range_mppt);
                tv39.setText(R.string.single_phase_range_start_v);
                tv310.setText(R.string.single_phase_range_shutdown_v);
            } else if (decieType == 2) {
                tv33.setText(R.string.three_phase_range_mppt);
                tv34.setText(R.string.three_phase_range_mppt);
                tv39.setText(R.string.three_phase_range_start_v);
                tv310.setText(R.string.three_phase_range_shutdown_v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows progress and sends the fixed read frame; nowMode 23 makes notifyDataEvent parse the
     * reply as an ExpertModeInfoBean.
     */
    private void readData() {
        showProgress();
        nowMode = 23;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100000470138"));
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the hosting activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R.id.tv_32)
    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    @OnClick(R.id.tv_312)
    public void onBind4Click(View view) {
        showPVMode();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because readData shows its own progress
            // indicator.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        editColorListners();
    }

    /**
     * Uses the same watcher for all nine inputs; the type argument is passed along but the watcher
     * does not read it.
     */
    private void editColorListners() {
        setEditChangeData(et33, 3);
        setEditChangeData(et34, 3);
        setEditChangeData(et35, 3);
        setEditChangeData(et36, 3);
        setEditChangeData(et37, 3);
        setEditChangeData(et38, 3);
        setEditChangeData(et39, 3);
        setEditChangeData(et310, 3);
        setEditChangeData(et311, 3);
    }

    private void setEditChangeData(final EditText view, final int type) {

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change turns the text red to mark it unsaved, including programmatic setText
                // calls, which is why setDataGray runs after the fields are filled.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        };
        view.addTextChangedListener(watcher);
    }

    //选择PV输入模式
    private void showPVMode() {
        // The list is cleared first so repeated openings don't pile up entries if getPVInputMode
        // appends to it.
        pvInputModeList.clear();
        List<PVInputModeBean> list = BleUtils.getPVInputMode(pvInputModeList);
        int pvInputModePosition = 0;
        for (int i = 0; i < list.size(); i++) {
            // When several rows share the code, the last one wins; with no match or no code read
            // yet, row 0 is preselected.
            if (pvInputModeCode != null && pvInputModeCode.equals(list.get(i).getCode())) {
                pvInputModePosition = i;
            }
        }
        ViewUtils.showSinglePicker1(mContext, list, pvInputModePosition,
                (pos, obj) -> showNoticeDialog(obj)).show();
    }

    //提示保存PV输入模式
    private void showNoticeDialog(PVInputModeBean bean) {
        // The dialog cannot be dismissed by back press; only Continue sends the new mode, and
        // Cancel does nothing.
        new GoodAlertDialog(mContext).builder()
                .setCancelable(false)
                .setTitle(R.string.set_pv_mode_notice)
                .setPositiveButton(R.string.continues, v -> {
                    // The label is updated before the device answers, so it shows the chosen mode
                    // even if the write fails.
                    tv312.setText(bean.toString());

                    showProgress();
                    // Mode 19 makes the next reply close the progress indicator and show the
                    // countdown dialog instead of entering the save chain.
                    nowMode = 19;
                    byte[] data = BleUtils.sendData("01101046000102" + BleUtils.tenTo16Add0AddRatio(bean.getCode(), 0));
                    BleManager.getInstance().writeBleData(data);
                })
                .setNegativeButton(R.string.cancel, v -> {
                })
                .show();
    }

    //多选框
    private void showCheckBoxListDialog() {
        // Both collections are reset, and nothing is shown when no mask has been read yet, for
        // example before the first reply or after a failed read.
        selectList1.clear();
        funMaskMap.clear();
        if (null == funMask || funMask.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        // Rebuilds funMaskMap from the current funMask so the dialog starts from the last saved or
        // selected state.
        getFunMask();

        // Room for 16 bits.
        String[] array = new String[16];
        boolean[] boolArray = new boolean[16];
        int i = 0;
        // Copies the entries in insertion order; unused slots stay null and false.
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            array[i] = entry.getKey();
            boolArray[i] = entry.getValue();
            i++;
        }

        CheckboxListDialog dialog = new CheckboxListDialog(mContext);
        dialog.show();
        dialog.setCancelShow(true);
        dialog.setNeedSelectAll(false);
        dialog.setTitle(R.string.inverter_function_word);
        dialog.setData(array, boolArray);
        dialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        // The callback gets one boolean per row; if CommonUtils rejects it, a toast is shown and
        // the dialog stays open.
        dialog.setOnCheckedChangedListener((indexes) -> {
            if (!CommonUtils.isArraysContainsItem(indexes)) {
                ToastUtils.showShort(R.string.inverter_function_word_one_less);
                return;
            }

            dialog.dismiss();

            if (null != indexes && indexes.length == 0) {
                return;
            }
            //替换map中选中的数据
            for (int i1 = 0; i1 < indexes.length; i1++) {
                // Row i1 keeps its label, so put only replaces the value and the insertion order,
                // and with it the bit order, does not change.
                funMaskMap.put(dialog.getData()[i1], indexes[i1]);
            }

            selectList1.clear();
            // The mask string is rebuilt one character per entry; for example checked states
            // true,false,true give "101".
            String str = "";
            List<Boolean> selectList = new ArrayList<>();

            for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                if (entry.getValue()) {
                    selectList1.add(entry.getKey());
                    str += "1";
                } else {
                    str += "0";
                }
                selectList.add(entry.getValue());
            }

            // The new mask is kept only in memory; it reaches the device only when Save is
            // pressed.
            funMask = str;

            tv32.setText(selectList1.toString());

            AppLog.d("弹框选择后, funMask=" + funMask);
        });
    }

    /**
     * Validates first and then starts the save chain; only the mask frame is sent here, and each
     * later frame is sent from notifyDataEvent when the previous reply arrives.
     */
    private void saveChangeData() {
        if (!dataCheck()) {
            return;
        }
        showProgress();
        // Mode 31 makes the mask reply trigger the first parameter frame, step 32.
        nowMode = 31;
        try {
            //读取时反转过, 提交前再反转回来
            StringBuilder builder = new StringBuilder(funMask);
            // Reversing undoes the reversal in setData; for example a held "1100" is sent as
            // "0011", which twoToTen reads as 3.
            String funMask1 = builder.reverse().toString();
            AppLog.d("提交的保存funMask=" + funMask1);

            // The reversed string is read as binary by twoToTen and then formatted by tenTo16 into
            // the payload. Any exception here is printed and the save is abandoned.
            byte[] data = BleUtils.sendData("01101009000102" + BleUtils.tenTo16(BleUtils.twoToTen(funMask1)));

            BleManager.getInstance().writeBleData(data);

        } catch (Exception e) {
            e.printStackTrace();
            // The mode is reset so that a stray reply cannot advance a chain that never started.
            nowMode = 0;
            hideProgress();
        }
    }

    //数据错误检测
    private boolean dataCheck() {
        // Reads and trims every input, then checks each field in a fixed order and returns false
        // at the first value out of its inclusive range, showing that field's name.
        try {
            s33 = et33.getText().toString().trim();
            s34 = et34.getText().toString().trim();
            s35 = et35.getText().toString().trim();
            s36 = et36.getText().toString().trim();
            s37 = et37.getText().toString().trim();
            s38 = et38.getText().toString().trim();
            s39 = et39.getText().toString().trim();
            s310 = et310.getText().toString().trim();
            s311 = et311.getText().toString().trim();

            if (decieType == 1) {
                // The negated form also rejects NaN, because every comparison with NaN is false;
                // for a type 1 device, 49.9 fails and 550 passes.
                if (!(Double.parseDouble(s33) >= 50.0) || !(Double.parseDouble(s33) <= 550.0)) {
                    ToastUtils.showShort(getString(R.string.mppt_maximum_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s33) >= 160.0) || !(Double.parseDouble(s33) <= 950.0)) {
                    ToastUtils.showShort(getString(R.string.mppt_maximum_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }

            if (decieType == 1) {
                if (!(Double.parseDouble(s34) >= 50.0) || !(Double.parseDouble(s34) <= 550.0)) {
                    ToastUtils.showShort(getString(R.string.mppt_minimum_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s34) >= 160.0) || !(Double.parseDouble(s34) <= 950.0)) {
                    ToastUtils.showShort(getString(R.string.mppt_minimum_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }

            // Fields 35 to 38 and 311 have one range for both device types.
            if (!(Double.parseDouble(s35) >= 100.0) || !(Double.parseDouble(s35) <= 3000.0)) {
                ToastUtils.showShort(getString(R.string.maximum_dc_component) + " " + getString(R.string.out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s36) >= 50.0) || !(Double.parseDouble(s36) <= 1000.0)) {
                ToastUtils.showShort(getString(R.string.maximum_leakage_current) + " " + getString(R.string.out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s37) >= 30.0) || !(Double.parseDouble(s37) <= 600.0)) {
                ToastUtils.showShort(getString(R.string.reconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s38) >= 5.0) || !(Double.parseDouble(s38) <= 100.0)) {
                ToastUtils.showShort(getString(R.string.clear_the_wrong_time) + " " + getString(R.string.out_of_range));
                return false;
            }

            if (decieType == 1) {
                if (!(Double.parseDouble(s39) >= 70.0) || !(Double.parseDouble(s39) <= 550.0)) {
                    ToastUtils.showShort(getString(R.string.start_the_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s39) >= 160.0) || !(Double.parseDouble(s39) <= 900.0)) {
                    ToastUtils.showShort(getString(R.string.start_the_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }

            if (decieType == 1) {
                if (!(Double.parseDouble(s310) >= 40.0) || !(Double.parseDouble(s310) <= 550.0)) {
                    ToastUtils.showShort(getString(R.string.shut_off_the_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s310) >= 100.0) || !(Double.parseDouble(s310) <= 500.0)) {
                    ToastUtils.showShort(getString(R.string.shut_off_the_voltage) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }

            // The calibration coefficient must lie in [0.9, 1.1], so 1.05 passes and 1.2 is
            // rejected.
            if ((!(Double.parseDouble(s311) >= 0.9)) || (!(Double.parseDouble(s311) <= 1.1))) {
                ToastUtils.showShort(getString(R.string.inverter_power_calibration_coefficient) + " " + getString(R.string.out_of_range));
                return false;
            }

        } catch (Exception e) {
            // An empty or non-numeric input makes parseDouble throw, and that ends up here with a
            // generic input error.
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }
        return true;
    }

    /**
     * Fills all inputs from a parsed read reply; this throws if the bean has no mask, and the
     * caller treats that as a data error.
     */
    private void setData(ExpertModeInfoBean bean) throws Exception {
        StringBuilder builder = new StringBuilder(bean.getFunMask());
        AppLog.d("反转前的funMask=" + builder);

        // Stored reversed so that character index i maps to flag label i; saveChangeData reverses
        // it again before sending.
        funMask = builder.reverse().toString();

        AppLog.d("反转后的funMask=" + funMask);

        et33.setText(bean.getMpptVoltHigh());
        et34.setText(bean.getMpptVoltLow());
        et35.setText(bean.getDCIMax());
        et36.setText(bean.getGFCIMax());
        et37.setText(bean.getReConnTime());
        et38.setText(bean.getErrClrTime());
        et39.setText(bean.getStartVolt());
        et310.setText(bean.getShutDownVolt());
        et311.setText(bean.getPowerAdjCoff4());

        // The code is kept so the picker can preselect it; the label shown comes from
        // BleUtils.matchPVInputMode.
        pvInputModeCode = bean.getPVInputMode();
        tv312.setText(BleUtils.matchPVInputMode(bean.getPVInputMode()));

        getFunMask();
    }

    /**
     * Turns funMask into label/state pairs by character position, using the Chinese or English
     * label table by locale, and refreshes tv32 with the checked labels.
     */
    private void getFunMask() {
        funMaskMap.clear();
        selectList1.clear();

        char[] charArray = funMask.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            // Any character other than '1' counts as unchecked.
            if ("1".equals(String.valueOf(charArray[i]))) {
                if (CommonUtils.isChineseEnv()) {
                    funMaskMap.put(BleUtils.funMask_zh[i], true);
                    selectList1.add(BleUtils.funMask_zh[i]);
                } else {
                    funMaskMap.put(BleUtils.funMask_en[i], true);
                    selectList1.add(BleUtils.funMask_en[i]);
                }
            } else {
                if (CommonUtils.isChineseEnv()) {
                    funMaskMap.put(BleUtils.funMask_zh[i], false);
                } else {
                    funMaskMap.put(BleUtils.funMask_en[i], false);
                }
            }
        }

        tv32.setText(selectList1.toString());
    }

    /**
     * Resets the inputs and the two picker labels to the normal colour, marking the values as
     * matching the device.
     */
    private void setDataGray() {
        reStartGray(et33, et34, et35, et36, et37, et38, et39, et310, et311);
        reStartTextGray(tv32, tv312);
    }

    private void reStartTextGray(TextView... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void reStartGray(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * Runs on the main thread, so views and dialogs can be touched here; the reply is routed by
     * nowMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (null != event && null != event.getData() && !event.isException()) {
            // A device error reply only hides progress and returns without advancing the step
            // chain.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            // After a successful parse nowMode becomes 0, so the mode 19 branch and the switch
            // below do nothing for this reply.
            if (nowMode == 23) {
                try {
                    hideProgress();
                    expertModeInfoBean = new ExpertModeInfoBean(event.getData());
                    setData(expertModeInfoBean);

                    nowMode = 0;

                    // Must follow setData, because the setText calls there fire the watchers and
                    // turn every field red.
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.data_error);
                    // A reply that cannot be parsed posts ChooseModuleEvent(1) so that other
                    // subscribers can react.
                    EventBus.getDefault().post(new ChooseModuleEvent(1));
                }
            }

            // Reply to the PV input mode write; the countdown dialog is shown on the current
            // activity, not through this fragment's context.
            if (nowMode == 19) {
                nowMode = 0;
                hideProgress();

                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();

                return;
            }

            // Save chain: each reply sends the next frame and advances the mode, 31 to 36; the 33
            // step sends s39/s310 before s37/s38.
            switch (nowMode) {
                // Sends both MPPT voltages in one frame, each formatted by tenTo16Add0AddRatio
                // with argument 1.
                case 31:
                    nowMode = 32;
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110100E000204"
                            + BleUtils.tenTo16Add0AddRatio(s33, 1) + BleUtils.tenTo16Add0AddRatio(s34, 1)));

                    break;
                case 32:
                    nowMode = 33;
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01101011000204"
                            + BleUtils.tenTo16Add0AddRatio(s35, 0) + BleUtils.tenTo16Add0AddRatio(s36, 0)));

                    break;
                // The start and shutdown voltages use argument 1, like the MPPT voltages, while
                // the DC component and leakage frame before uses 0.
                case 33:
                    nowMode = 34;
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01101017000204"
                            + BleUtils.tenTo16Add0AddRatio(s39, 1) + BleUtils.tenTo16Add0AddRatio(s310, 1)));

                    break;
                case 34:
                    nowMode = 35;
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110101A000204"
                            + BleUtils.tenTo16Add0AddRatio(s37, 0) + BleUtils.tenTo16Add0AddRatio(s38, 0)));

                    break;
                // The last parameter frame carries only the calibration coefficient, formatted
                // with argument 3.
                case 35:
                    nowMode = 36;
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01101038000102"
                            + BleUtils.tenTo16Add0AddRatio(s311, 3)));

                    break;
                // The final reply ends the chain, marks the fields as saved and shows the
                // countdown dialog.
                case 36:
                    nowMode = 0;
                    hideProgress();
                    setDataGray();

                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();

                    break;
            }
        } else if (null != event && event.isTimeout()) {
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
