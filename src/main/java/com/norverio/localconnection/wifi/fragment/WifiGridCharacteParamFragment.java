/*
 * Reads a device's grid characteristic parameters over the Wi‑Fi link, shows them in editable
 * fields, checks edits against ranges and writes them back as a chain of instructions. Reading
 * starts in readData and continues in onWifiNotifyDataEvent: each reply, matched by its data type
 * string, is stored in the shared WifiGridBean instance and triggers the next request, and the
 * last reply fills the views through setData. Saving works the same way: saveChangeData sends the
 * function mask, and each acknowledged write sends the next group of values from the strings
 * captured by dataCheck, ending in a restart prompt. The function mask is held as a string of
 * '0'/'1' characters in funMask and mirrored into funMaskMap and selectList1 by getFunMask. The
 * fragment registers on EventBus in initView and unregisters in onDestroy.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.localconnection.common.bean.PVInputModeBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电网特性参数设置
 *
 */
public class WifiGridCharacteParamFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.tv_3_2)
    TextView tv32;
    @BindView(R2.id.et_3_3)
    EditText et33;
    @BindView(R2.id.tv_3_3)
    TextView tv33;
    @BindView(R2.id.et_3_4)
    EditText et34;
    @BindView(R2.id.tv_3_4)
    TextView tv34;
    @BindView(R2.id.et_3_5)
    EditText et35;
    @BindView(R2.id.tv_3_5)
    TextView tv35;
    @BindView(R2.id.et_3_6)
    EditText et36;
    @BindView(R2.id.tv_3_6)
    TextView tv36;
    @BindView(R2.id.et_3_7)
    EditText et37;
    @BindView(R2.id.tv_3_7)
    TextView tv37;
    @BindView(R2.id.et_3_8)
    EditText et38;
    @BindView(R2.id.tv_3_8)
    TextView tv38;
    @BindView(R2.id.et_3_9)
    EditText et39;
    @BindView(R2.id.tv_3_9)
    TextView tv39;
    @BindView(R2.id.et_3_10)
    EditText et310;
    @BindView(R2.id.tv_3_10)
    TextView tv310;
    @BindView(R2.id.et_3_11)
    EditText et311;
    @BindView(R2.id.tv_3_11)
    TextView tv311;

    @BindView(R2.id.tv_3_12)
    TextView tv312;
    @BindView(R2.id.ll_pv_mode)
    LinearLayout ll_pv_mode;

    @BindView(R2.id.iv_funmask)
    ImageView ivFunmask;

    /**
     * Mask bits as '0'/'1' characters, in the reversed order built by setData, so character i
     * belongs to funMaskArray[i]; null until the first read completes, and showCheckBoxListDialog
     * refuses to open while it is null or empty.
     */
    private String funMask;
    /**
     * Label to checked state; LinkedTreeMap keeps insertion order, so iterating it walks the
     * labels in funMask character order, which the dialog and the rebuild of funMask both rely on.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Labels of the set bits, shown joined in tv32; rebuilt together with funMaskMap.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * Trimmed field texts captured by dataCheck; the write chain in onWifiNotifyDataEvent reads
     * them later, so they hold the values from the latest passed check, not the live field
     * contents.
     */
    private String s33, s34, s35, s36, s37, s38, s39, s310, s311;
    /**
     * PV input mode code read from the device or picked by the user; showPVMode uses it to
     * preselect the picker row.
     */
    private String pvInputModeCode;
    /**
     * Phase from checkDevicePhase; any value other than 1 or 2 leaves the phase-specific labels
     * unchanged and skips the phase-specific range checks in dataCheck.
     */
    private int decieType;//1单相，2三相

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_characteristic_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        initData();
        readData();
    }

    private void initData() {
        try {
            // Range hints are chosen by phase; any exception here is only printed, so the labels
            // keep their layout defaults.
            decieType = BleUtils.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
            if (decieType == 1) {
                tv33.setText(R.string.local_single_phase_range_mppt);
                tv34.setText(R.string.local_single_phase_range_mppt);
                tv35.setText(R.string.local_single_phase_range_max_dc);
                tv39.setText(R.string.local_single_phase_range_start_v);
                tv310.setText(R.string.local_single_phase_range_shutdown_v);
            } else if (decieType == 2) {
                tv33.setText(R.string.local_three_phase_range_mppt);
                tv34.setText(R.string.local_three_phase_range_mppt);
                tv35.setText(R.string.local_three_phase_range_max_dc);
                tv39.setText(R.string.local_three_phase_range_start_v);
                tv310.setText(R.string.local_three_phase_range_shutdown_v);
            }

            // The same condition in dataCheck selects the 0–300 leakage range, so the hint and the
            // check stay in step.
            if (WifiDataController.getInstance().getDeviceType() == 2
                    && decieType == 1) {
                tv36.setText(R.string.local_single_phase_range_maximum_leakage_current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readData() {
        showProgress();
        // First of up to three reads; the reply arrives in onWifiNotifyDataEvent under this data
        // type, and the progress indicator stays up until the last read or a TIME_OUT event.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the hosting activity rather than popping the fragment.
        mContext.finish();
    }

    //提交保存按钮
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    //功能字选择
    @OnClick(R2.id.tv_3_2)
    public void onBind3Click(View view) {
        try {
            // Opens the same dialog as the mask icon; errors are logged only.
            showCheckBoxListDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    //PV模式
    @OnClick(R2.id.tv_3_12)
    public void onBind4Click(View view) {
        try {
            showPVMode();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
            // Also shown when pvInputModeCode is still unset, because the comparison in showPVMode
            // then throws.
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @OnClick(R2.id.iv_funmask)
    public void onBind5Click(View view) {
        try {
            showCheckBoxListDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is cleared at once; readData shows its own progress indicator
                // for the reload.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        editColorListners();
    }

    /**
     * Every editable field gets the same watcher; the type argument is passed as 3 for all of
     * them.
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

    private void setEditChangeData(EditText editText, int type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic setText too, so values loaded by setData also turn red;
                // this is why setData is always followed by setDataGray, leaving red only for
                // edits made after a load or save.
                editText.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();

    private void showPVMode() throws Exception {
        // The list is emptied before getPVInputMode fills it, so repeated taps do not pile up
        // entries.
        pvInputModeList.clear();
        List<PVInputModeBean> data = BleUtils.getPVInputMode(mContext, pvInputModeList);
        int index = 0;
        // Keeps the last matching row, or row 0 when no code matches; for example a code equal to
        // the third entry's code opens the picker on index 2.
        for (int i = 0; i < data.size(); i++) {
            if (pvInputModeCode.equals(data.get(i).getCode())) {
                index = i;
            }
        }

        ViewUtils.showPvInputModePicker(this.getActivity(), data, index, new SinglePicker.OnItemPickListener<PVInputModeBean>() {
            @Override
            public void onItemPicked(int index, PVInputModeBean item) {
                // The pick is only applied after the user confirms the notice dialog.
                showNoticeDialog(item);
            }
        }).show();
    }

    private void showNoticeDialog(PVInputModeBean item) {
        GoodAlertDialog dilog = new GoodAlertDialog(mContext).builder();
        dilog.setCancelable(false)
                .setTitle(R.string.local_set_pv_mode_notice)
                .setPositiveButton(R.string.local_continues, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label and code change before the device acknowledges; the
                        // acknowledgement arrives as "UDP_FEARTURE_PVMODE" and goes to
                        // setComplete.
                        tv312.setText(item.toString());
                        pvInputModeCode = item.getCode();
                        showProgress();
                        // The code is converted with a ratio of 0, the same conversion the write
                        // chain uses for unscaled values.
                        WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_PVMODE", "01101046000102", BleUtils.tenTo16Add0AddRatio(item.getCode(), 0));
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    private void showCheckBoxListDialog() throws Exception {
        selectList1.clear();
        funMaskMap.clear();
        // Nothing has been read yet (or setData failed early), so there is no mask to edit.
        if (funMask == null || funMask.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        // Rebuilds funMaskMap and selectList1 from funMask, so the dialog opens with the device's
        // current bits.
        getFunMask();

        // The dialog arrays are sized for a 16-bit word and filled in map order.
        String[] array = new String[16];
        boolean[] checkedArray = new boolean[16];
        // Position in the arrays follows the map's insertion order, which matches funMask
        // character order.
        int i = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            array[i] = entry.getKey();
            checkedArray[i] = entry.getValue();
            i++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(array, checkedArray);
        // Integer.MAX_VALUE leaves no practical cap on how many items can be checked.
        listDialog.setMaxCheckedToast(getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checked) {
                // At least one item must stay checked; otherwise the dialog stays open after the
                // toast.
                if (!CommonUtils.isArraysContainsItem(checked)) {
                    ToastUtils.showShort(R.string.local_inverter_function_word_one_less);
                    return;
                }

                listDialog.dismiss();

                if (checked != null && checked.length == 0) {
                    return;
                }

                // Keys already exist in the map, so put only replaces values and keeps the entry
                // order, so the rebuilt string keeps the same bit positions.
                for (int i = 0; i < checked.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checked[i]);
                }

                List<Boolean> mList = new ArrayList<>();
                String checkNums = "";
                // Rebuilds the mask from the map in order; for example entries true, false, true
                // give "101".
                for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                    if (entry.getValue()) {
                        selectList1.add(entry.getKey());
                        checkNums = checkNums + "1";
                    } else {
                        checkNums = checkNums + "0";
                    }
                    mList.add(entry.getValue());
                }

                // The change stays local until saveChangeData; getFunMask refreshes tv32 with the
                // new selection.
                funMask = checkNums;
                try {
                    getFunMask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("toBinaryString", "selectList1=" + selectList1);

            }
        });
    }

    private void saveChangeData() {
        // Nothing is sent unless every field passes dataCheck, which also refreshes the values the
        // later chain steps send.
        if (dataCheck()) {
            showProgress();
            try {//先倒序
                // Undoes the reversal from setData to restore the device's bit order; for example
                // "1000000000000000" becomes "0000000000000001", which twoToTen turns into 1
                // before tenTo16 converts it.
                String reverseString = new StringBuilder(funMask).reverse().toString();
                AppLog.d("提交的保存funMask=" + reverseString);
                // First step of the save chain; each later step is sent from onWifiNotifyDataEvent
                // when the previous one is acknowledged.
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102", BleUtils.tenTo16(BleUtils.twoToTen(reverseString)));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
                ToastUtils.showShort(R.string.local_data_error);
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast naming that
     * field; all bounds are inclusive, and an empty or non-numeric field makes parseDouble throw,
     * which ends in the generic input-error toast.
     */
    private boolean dataCheck() {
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

            //数据有效性判断

            if (decieType == 1) {
                // For single phase 550 passes and 551 fails; three phase uses 160–950 instead.
                if (!(Double.parseDouble(s33) >= 50 && Double.parseDouble(s33) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s33) >= 160 && Double.parseDouble(s33) <= 950)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            if (decieType == 1) {
                if (!(Double.parseDouble(s34) >= 50 && Double.parseDouble(s34) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s34) >= 160 && Double.parseDouble(s34) <= 950)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }


            if (decieType == 1) {
                if (!(Double.parseDouble(s35) >= 100 && Double.parseDouble(s35) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s35) >= 1000 && Double.parseDouble(s35) <= 3000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            // The else branch applies 50–1000 to every other combination, including all
            // three-phase devices.
            if (WifiDataController.getInstance().getDeviceType() == 2
                    && decieType == 1) {
                if (!(Double.parseDouble(s36) >= 0 && Double.parseDouble(s36) <= 300)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else {
                if (!(Double.parseDouble(s36) >= 50 && Double.parseDouble(s36) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            // Reconnection time range does not depend on phase.
            if (!(Double.parseDouble(s37) >= 30 && Double.parseDouble(s37) <= 600)) {
                ToastUtils.showShort(getString(R.string.local_reconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s38) >= 5 && Double.parseDouble(s38) <= 100)) {
                ToastUtils.showShort(getString(R.string.local_clear_the_wrong_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }


            if (decieType == 1) {
                if (!(Double.parseDouble(s39) >= 70 && Double.parseDouble(s39) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s39) >= 160 && Double.parseDouble(s39) <= 900)) {
                    ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }


            if (decieType == 1) {
                if (!(Double.parseDouble(s310) >= 40 && Double.parseDouble(s310) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s310) >= 100 && Double.parseDouble(s310) <= 500)) {
                    ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            // Accepts fractional values; for example 1.05 passes and 1.2 fails.
            if (!(Double.parseDouble(s311) >= 0.9 && Double.parseDouble(s311) <= 1.1)) {
                ToastUtils.showShort(getString(R.string.local_inverter_power_calibration_coefficient) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void setData(WifiGridBean gridBean) {

        try {
            // The raw mask is formatted to a binary string and then reversed so that character 0
            // lines up with funMaskArray[0]; saveChangeData reverses it again before sending.
            String funMaskStr = BleUtils.toBinary16String(gridBean.getFunMask());

            StringBuilder stringBuilder = new StringBuilder(funMaskStr);
            AppLog.d("反转前的funMask=" + stringBuilder);
            funMask = stringBuilder.reverse().toString();
            AppLog.d("反转后的funMask=" + funMask);

            // Each setText triggers the red-text watcher; callers reset colours with setDataGray
            // afterwards.
            et33.setText(gridBean.getMpptVoltHigh());
            et34.setText(gridBean.getMpptVoltLow());
            et35.setText(gridBean.getDCIMax());
            et36.setText(gridBean.getGFCIMax());
            et37.setText(gridBean.getReConnTime());
            et38.setText(gridBean.getErrClrTime());
            et39.setText(gridBean.getStartVolt());
            et310.setText(gridBean.getShutDownVolt());
            et311.setText(gridBean.getPowerAdjCoff4());
            pvInputModeCode = gridBean.getPVInputMode();
            AppLog.d("pvInputModeCode=" + pvInputModeCode);
            // The PV row is shown only when a code has been read; devices that skip the PV mode
            // read keep it hidden, and for the others the second setData call after the PV reply
            // shows it.
            if (pvInputModeCode != null && !pvInputModeCode.isEmpty()) {
                String pvInputModeName = BleUtils.matchPVInputMode(mContext, pvInputModeCode);
                tv312.setText(pvInputModeName);
                ll_pv_mode.setVisibility(View.VISIBLE);
            } else {
                ll_pv_mode.setVisibility(View.GONE);
            }

            getFunMask();

        } catch (Exception e) {
            // A failure part-way leaves the remaining fields with their previous text.
            AppLog.e(e.toString());
        }
    }

    /**
     * Character i of funMask maps to entry i of funMaskArray; for example "0100" checks only the
     * second label. Throws if funMask is null, and starts both collections from empty each call.
     */
    private void getFunMask() throws Exception {
        //是否选中
        funMaskMap.clear();
        selectList1.clear();
        char[] c = funMask.toCharArray();
        AppLog.d("选择显示的funMask=" + funMask);
        for (int i = 0; i < c.length; i++) {
            if ("1".equals(String.valueOf(c[i]))) {
                funMaskMap.put(getResources().getStringArray(R.array.funMaskArray)[i], true);
                selectList1.add(getResources().getStringArray(R.array.funMaskArray)[i]);
            } else {
                funMaskMap.put(getResources().getStringArray(R.array.funMaskArray)[i], false);
            }
        }

        tv32.setText(selectList1.toString());
    }

    /**
     * Resets all fields to the normal colour after a load or a completed save, so red marks only
     * edits not yet written.
     */
    private void setDataGray() {
        reStartGray(et33, et34, et35, et36, et37, et38, et39, et310, et311);
        reStartTextGray(tv32, tv312);
    }

    private void reStartTextGray(TextView... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void reStartGray(EditText... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    //回调

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                // Part 1 must be stored before part 2 is requested, since setData reads fields
                // from both.
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                // Only three-phase devices or those with getDeviceType 3 read the PV mode; for the
                // rest the read ends here.
                if (BleUtils.checkDevicePhase(deviceType) == 2 || BleUtils.getDeviceType(deviceType) == 3) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }
            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (event.getDataType().equals("UDP_FEARTURE_PVMODE")) {
                setComplete();
            } else if (event.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                // Save chain order is function mask, MPPT high and low (ratio 1), DC component and
                // leakage (ratio 0), start and shutdown voltage (ratio 1), reconnect and
                // error-clear time (ratio 0), then power coefficient (ratio 3); each step waits
                // for the previous acknowledgement.
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_MPPT", "0110100E000204", BleUtils.tenTo16Add0AddRatio(s33, 1) + BleUtils.tenTo16Add0AddRatio(s34, 1));
            } else if (event.getDataType().equals("UDP_FEARTURE_MPPT")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_DCI", "01101011000204", BleUtils.tenTo16Add0AddRatio(s35, 0) + BleUtils.tenTo16Add0AddRatio(s36, 0));
            } else if (event.getDataType().equals("UDP_FEARTURE_DCI")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_VOLT", "01101017000204", BleUtils.tenTo16Add0AddRatio(s39, 1) + BleUtils.tenTo16Add0AddRatio(s310, 1));
            } else if (event.getDataType().equals("UDP_FEARTURE_VOLT")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_TIME", "0110101A000204", BleUtils.tenTo16Add0AddRatio(s37, 0) + BleUtils.tenTo16Add0AddRatio(s38, 0));
            } else if (event.getDataType().equals("UDP_FEARTURE_TIME")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_POWERADJ", "01101038000102", BleUtils.tenTo16Add0AddRatio(s311, 3));
            } else if (event.getDataType().equals("UDP_FEARTURE_POWERADJ")) {
                // All groups have been acknowledged, so the fields are shown as saved.
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure while handling a reply ends the current read or save chain.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setComplete() {
        hideProgress();
        // getDeviceType 3 shows a countdown dialog on the current activity; other types are asked
        // whether to restart now.
        int deviceType = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        if (deviceType == 3) {//重启
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder().setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restart instruction is sent only when the user confirms; its
                            // reply is not handled by the branches above.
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
        // Unregistered before super.onDestroy so no later event reaches the destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
