/*
 * Shows and edits an inverter's characteristic parameters over BLE. It sends a read command,
 * parses the reply into a BleGridExpertModeInfoBean, and fills the edit fields, the function-word
 * label and the PV input mode label. Replies arrive as NotifyDataEvent on the main thread, and
 * nowMode records which request is outstanding so the handler knows what each reply means. Saving
 * validates every field, writes the function word, then sends one further write per reply until
 * the chain ends in a countdown dialog. Edited fields turn red through text watchers and go back
 * to the normal color after each load or completed save.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.PVInputModeBean;
import com.norverio.localconnection.common.event.ChooseModuleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：local=>characteristic parameters
 */
public class BleCharacteParamFragment extends BaseFragment {
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.iv_funmask)
    ImageView ivFunmask;
    @BindView(R2.id.tv_32)
    TextView tv32;

    @BindView(R2.id.tv_33)
    TextView tv33;
    @BindView(R2.id.et_33)
    EditText et33;
    @BindView(R2.id.tv_34)
    TextView tv34;
    @BindView(R2.id.et_34)
    EditText et34;
    @BindView(R2.id.tv_35)
    TextView tv35;
    @BindView(R2.id.et_35)
    EditText et35;
    @BindView(R2.id.tv_36)
    TextView tv36;
    @BindView(R2.id.et_36)
    EditText et36;
    @BindView(R2.id.tv_37)
    TextView tv37;
    @BindView(R2.id.et_37)
    EditText et37;
    @BindView(R2.id.tv_38)
    TextView tv38;
    @BindView(R2.id.et_38)
    EditText et38;
    @BindView(R2.id.tv_39)
    TextView tv39;
    @BindView(R2.id.et_39)
    EditText et39;
    @BindView(R2.id.tv_310)
    TextView tv310;
    @BindView(R2.id.et_310)
    EditText et310;
    @BindView(R2.id.tv_311)
    TextView tv311;
    @BindView(R2.id.et_311)
    EditText et311;
    @BindView(R2.id.tv_312)
    TextView tv312;


    /**
     * Last parsed read reply; replaced on every successful read.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;

    /**
     * Function word as a string of '1'/'0' characters in display order, the reverse of the order
     * the device reply uses. Character i matches entry i of R.array.funMaskArray.
     */
    private String funMask;

    /**
     * Label-to-checked map built from funMask; Gson's LinkedTreeMap iterates in insertion order,
     * so iterating it yields the bits in funMask order.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();

    /**
     * Labels of the set bits, shown in tv32 through List.toString, e.g. "[A, C]".
     */
    private List<String> selectList1 = new ArrayList<>(); //勾选的结果

    /**
     * Tracks the outstanding request: 23 is the read, 19 is the PV mode write, 31 to 36 are the
     * save chain steps, and 0 means idle.
     */
    private int nowMode;

    /**
     * Trimmed field texts captured by dataCheck; the save chain reads them when later replies
     * arrive, so they must stay unchanged until the chain ends.
     */
    private String s33, s34, s35, s36, s37, s38, s39, s310, s311;

    //1单项   2三项
    private int decieType;

    /**
     * Raw PV input mode code from the last read; stays null until setData runs.
     */
    private String pvInputModeCode;
    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_characte_param_lib;
    }


    /**
     * Registers for EventBus before readData sends its command, so the reply cannot arrive before
     * this fragment subscribes.
     */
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

    /**
     * Picks the phase-specific range labels for the MPPT, start and shutdown fields. Any
     * exception, for example a missing device bean, is only printed, so decieType keeps its
     * previous value and the labels keep their layout text.
     */
    private void initData() {
        try {
            //根据设备类型 区分是单项还是三项
            decieType = BleUtils.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
            // Values other than 1 or 2 leave the labels untouched, and dataCheck then skips the
            // phase-dependent checks.
            if (decieType == 1) {
                tv33.setText(R.string.local_single_phase_range_mppt);
                tv34.setText(R.string.local_single_phase_range_mppt);
                tv39.setText(R.string.local_single_phase_range_start_v);
                tv310.setText(R.string.local_single_phase_range_shutdown_v);
            } else if (decieType == 2) {
                tv33.setText(R.string.local_three_phase_range_mppt);
                tv34.setText(R.string.local_three_phase_range_mppt);
                tv39.setText(R.string.local_three_phase_range_start_v);
                tv310.setText(R.string.local_three_phase_range_shutdown_v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fresh read of the full parameter block; the progress indicator stays up until
     * notifyDataEvent handles the reply or a timeout.
     */
    private void readData() {
        showProgress();
        // Set before writing so the reply is handled as the read reply.
        nowMode = 23;
        BleManager.getInstance().writeBleData(BleUtils.sendData("010310000047"));
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R2.id.tv_32)
    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    @OnClick(R2.id.tv_312)
    public void onBind4Click(View view) {
        showPVMode();
    }


    @Override
    public void setListener() {
        // Hides the pull-to-refresh spinner at once; readData's own progress indicator shows the
        // read is running.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        editColorListners();
    }

    private void editColorListners() {
        // 下列均为文本框 修改后红色字体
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

    /**
     * Turns the field red on any text change, whether the user types or setData fills it in. That
     * is why setDataGray must run after setData.
     */
    private void setEditChangeData(EditText view, int maxLength) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * pvInputModeCode is set by setData. While it is still null, or when no mode code matches, the
     * first entry is preselected.
     */
    private void showPVMode() {
        // The list is cleared before BleUtils.getPVInputMode fills it with the selectable modes.
        pvInputModeList.clear();
        List<PVInputModeBean> list = BleUtils.getPVInputMode(mContext, pvInputModeList);
        int checkPosition = 0;
        // The loop keeps the last matching index. With no match, or a null code, it stays at 0 and
        // preselects the first mode.
        for (int i = 0; i < list.size(); i++) {
            if (pvInputModeCode != null && pvInputModeCode.equals(list.get(i).getCode())) {
                checkPosition = i;
            }
        }
        ViewUtils.showPvInputModePicker(mContext, list, checkPosition, (position, pvInputModeBean) -> showNoticeDialog(pvInputModeBean)).show();
    }

    /**
     * Asks for confirmation before sending the mode. Cancel does nothing, so no write happens and
     * the label stays as it was.
     */
    private void showNoticeDialog(PVInputModeBean pvInputModeBean) {
        new GoodAlertDialog(mContext).builder()
                .setCancelable(false)
                .setTitle(R.string.local_set_pv_mode_notice)
                .setPositiveButton(R.string.local_continues, (v) -> {
                    // The label is updated before the device replies. nowMode 19 makes the reply
                    // open the countdown dialog; an error-code reply only hides progress.
                    tv312.setText(pvInputModeBean.toString());
                    showProgress();
                    nowMode = 19;
                    byte[] byteData = BleUtils.sendData("01101046000102" + BleUtils.tenTo16Add0AddRatio(pvInputModeBean.getCode(), 0));
                    BleManager.getInstance().writeBleData(byteData);
                }).setNegativeButton(R.string.local_cancel, (v) -> {
        }).show();
    }

    //弹框显示保护项
    private void showCheckBoxListDialog() {

        // Both collections are cleared first so results from a previous dialog never carry over.
        selectList1.clear();
        funMaskMap.clear();
        if (funMask == null || funMask.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        // Rebuilds funMaskMap from the current funMask, so the dialog reflects any earlier unsaved
        // selection.
        getFunMask();

        // Holds at most 16 entries; any unused slots stay null and false.
        String[] keys = new String[16];
        boolean[] values = new boolean[16];
        int index = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            keys[index] = entry.getKey();
            values[index] = entry.getValue();
            index++;
        }

        CheckboxListDialog dialog = new CheckboxListDialog(mContext);
        dialog.show();
        dialog.setCancelShow(true);
        dialog.setNeedSelectAll(false);
        dialog.setTitle(R.string.local_inverter_function_word);
        dialog.setData(keys, values);

        dialog.setMaxCheckedToast(getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);


        // Each checkbox state is written back into the map by label, and the map is then iterated
        // to rebuild funMask. With a two-entry map where only the second entry is checked, funMask
        // becomes "01".
        dialog.setOnCheckedChangedListener(isChecked -> {
            // Refuses a selection with nothing checked and keeps the dialog open, because the
            // return comes before dismiss.
            if (!CommonUtils.isArraysContainsItem(isChecked)) {
                ToastUtils.showShort(R.string.local_inverter_function_word_one_less);
                return;
            }
            dialog.dismiss();

            if (isChecked != null && isChecked.length == 0)
                return;

            // Assumes isChecked and dialog.getData() have the same length and order.
            for (int i = 0; i < isChecked.length; i++) {
                funMaskMap.put(dialog.getData()[i], isChecked[i]);
            }

            List<Boolean> mList = new ArrayList<>();

            // Built in map order, so each position lines up with the same array index that
            // getFunMask used.
            String funMaskSaveTmp = "";
            selectList1.clear();
            for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                if (entry.getValue()) {
                    selectList1.add(entry.getKey());

                    funMaskSaveTmp += "1";
                } else {
                    funMaskSaveTmp += "0";
                }
                mList.add(entry.getValue());
            }

            // Only the local copy changes here. The device gets the new word only when
            // saveChangeData runs.
            funMask = funMaskSaveTmp;
            tv32.setText(selectList1.toString());
            AppLog.d("弹框选择后, funMask=" + funMask);
        });

    }

    /**
     * Starts the save chain: validation first, then the function word write with nowMode 31.
     * notifyDataEvent sends each following write as the previous reply arrives.
     */
    private void saveChangeData() {
        if (!dataCheck()) {
            return;
        }

        showProgress();

        nowMode = 31;
        try {
            // Undoes the reversal done in setData, so the word goes back in the device's bit
            // order. For example, display "1100" is sent as "0011" through BleUtils.twoToTen and
            // BleUtils.tenTo16.
            String funMaskNia = new StringBuilder(funMask).reverse().toString();
            AppLog.d("提交的保存funMask=" + funMaskNia);

            String int10String = BleUtils.twoToTen(funMaskNia);
            BleManager.getInstance().writeBleData(BleUtils.sendData("01101009000102" + BleUtils.tenTo16(int10String)));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the frame, such as a null funMask when no read has
            // succeeded, hides progress. nowMode stays 31.
            hideProgress();
        }
    }


    /**
     * Returns true only if every field parses as a number and lies in its inclusive range. Some
     * ranges depend on decieType: single-phase MPPT limits are 50 to 550 and three-phase limits
     * are 160 to 950. For example, "600" on a single-phase device shows the out-of-range toast and
     * returns false.
     */
    private boolean dataCheck() {
        try {
            // Captured into fields because the save chain sends these exact strings in later
            // replies, not the live field text.
            s33 = et33.getText().toString().trim();
            s34 = et34.getText().toString().trim();
            s35 = et35.getText().toString().trim();
            s36 = et36.getText().toString().trim();
            s37 = et37.getText().toString().trim();
            s38 = et38.getText().toString().trim();
            s39 = et39.getText().toString().trim();
            s310 = et310.getText().toString().trim();
            s311 = et311.getText().toString().trim();

            //1 MPPT最高电压
            if (decieType == 1) {
                // Checks stop at the first failure, so only one toast appears per save attempt.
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

            //2 MPPT最低电压
            if (decieType == 1) {
                if (!(Double.parseDouble(s34) >= 50 && Double.parseDouble(s34) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range)); //"MPPT最低电压"
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s34) >= 160 && Double.parseDouble(s34) <= 950)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range)); //"MPPT最低电压"
                    return false;
                }
            }

            //3
            if (!(Double.parseDouble(s35) >= 100 && Double.parseDouble(s35) <= 3000)) {
                ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range)); //"最高直流分量"
                return false;
            }

            //4
            if (!(Double.parseDouble(s36) >= 50 && Double.parseDouble(s36) <= 1000)) {
                ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range)); //"最高漏电流"
                return false;
            }

            //5  自动开机重连时间
            if (!(Double.parseDouble(s37) >= 30 && Double.parseDouble(s37) <= 600)) {
                ToastUtils.showShort(getString(R.string.local_reconnection_time) + " " + getString(R.string.local_out_of_range));//重新连接时间
                return false;
            }

            //6  错误信息清除时间
            if (!(Double.parseDouble(s38) >= 5 && Double.parseDouble(s38) <= 100)) {
                ToastUtils.showShort(getString(R.string.local_clear_the_wrong_time) + " " + getString(R.string.local_out_of_range)); //清除错误的时间
                return false;
            }

            //7
            if (decieType == 1) {
                if (!(Double.parseDouble(s39) >= 70 && Double.parseDouble(s39) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range)); //开机电压
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s39) >= 160 && Double.parseDouble(s39) <= 900)) {
                    ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range)); //开机电压
                    return false;
                }
            }

            //8
            if (decieType == 1) {
                if (!(Double.parseDouble(s310) >= 40 && Double.parseDouble(s310) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range)); //关闭电压
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s310) >= 100 && Double.parseDouble(s310) <= 500)) {
                    ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range)); //关闭电压
                    return false;
                }
            }

            //9
            if (!(Double.parseDouble(s311) >= 0.9 && Double.parseDouble(s311) <= 1.1)) {
                ToastUtils.showShort(getString(R.string.local_inverter_power_calibration_coefficient) + " " + getString(R.string.local_out_of_range));//逆变器功率校准系数
                return false;
            }
        } catch (Exception e) {
            // An empty or non-numeric field makes Double.parseDouble throw; that is reported as
            // one generic input error toast.
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        return true;
    }

    /**
     * Fills the form from a parsed reply. An exception from any getter or from getFunMask reaches
     * notifyDataEvent, which reports a data error.
     */
    private void setData(BleGridExpertModeInfoBean expertModeInfoBean) throws Exception {
        StringBuilder revesSb = new StringBuilder(expertModeInfoBean.getFunMask());
        AppLog.d("反转前的funMask=" + revesSb);
        // The reply's function word is reversed for display, so the first character shown matches
        // the first label in funMaskArray. For example, "0011" becomes "1100".
        funMask = revesSb.reverse().toString();
        AppLog.d("反转后的funMask=" + funMask);

        // Each setText fires the red-color watcher; the caller resets the colors afterwards.
        et33.setText(expertModeInfoBean.getMpptVoltHigh());
        et34.setText(expertModeInfoBean.getMpptVoltLow());
        et35.setText(expertModeInfoBean.getDCIMax());
        et36.setText(expertModeInfoBean.getGFCIMax());

        et37.setText(expertModeInfoBean.getReConnTime());
        et38.setText(expertModeInfoBean.getErrClrTime());

        et39.setText(expertModeInfoBean.getStartVolt());
        et310.setText(expertModeInfoBean.getShutDownVolt());
        et311.setText(expertModeInfoBean.getPowerAdjCoff4());

        // Kept so showPVMode can preselect the current mode.
        pvInputModeCode = expertModeInfoBean.getPVInputMode();
        tv312.setText(BleUtils.matchPVInputMode(mContext, expertModeInfoBean.getPVInputMode()));

        // Fills funMaskMap, selectList1 and tv32 from the reversed word.
        getFunMask();
    }

    /**
     * Maps character i of funMask to entry i of funMaskArray. Only '1' counts as set; any other
     * character counts as unset. For example, "101" checks entries 0 and 2 and shows them in tv32.
     */
    private void getFunMask() {
        funMaskMap.clear();
        selectList1.clear();
        char[] funMaskChar = funMask.toCharArray();
        for (int i = 0; i < funMaskChar.length; i++) {
            // funMask must not be longer than funMaskArray, or the lookup goes out of bounds.
            if ("1".equals(String.valueOf(funMaskChar[i]))) {
                funMaskMap.put(getResources().getStringArray(R.array.funMaskArray)[i], true);
                selectList1.add(getResources().getStringArray(R.array.funMaskArray)[i]);
            } else {
                funMaskMap.put(getResources().getStringArray(R.array.funMaskArray)[i], false);
            }
        }
        tv32.setText(selectList1.toString());
    }

    /**
     * Returns every edited field and the two selector labels to the normal color. This clears the
     * red marks that the watchers and setData produce.
     */
    private void setDataGray() {
        reStartGray(et33, et34, et35, et36, et37, et38, et39, et310, et311);
        reStartTextGray(tv32, tv312);
    }

    private void reStartTextGray(TextView... tvs) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void reStartGray(EditText... ets) {
        for (int i = 0; i < ets.length; i++) {
            ets[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }


    /**
     * Handles every BLE reply on the main thread and uses nowMode to decide what it means. The
     * separate if blocks run in order, so the read and PV branches reset nowMode to 0 first, which
     * stops a later block from also handling the same reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Timeouts go to the else branch. A reply with a null payload and no timeout is ignored.
        if (event != null && event.getData() != null && !event.isException()) {
            // An error-code reply stops the progress indicator and leaves nowMode as it is.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            // Read reply: parse, fill the form, then gray the fields, since filling them turned
            // them red. A parse failure posts ChooseModuleEvent(1).
            if (nowMode == 23) {
                try {
                    hideProgress();

                    expertModeInfoBean = new BleGridExpertModeInfoBean(event.getData());
                    setData(expertModeInfoBean);

                    nowMode = 0;
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                    EventBus.getDefault().post(new ChooseModuleEvent(1));
                }
            }

            //pv
            if (nowMode == 19) {
                // PV mode write confirmed; the countdown dialog is shown on the current activity,
                // not on this fragment's host.
                nowMode = 0;
                hideProgress();
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }

            // Each reply in the save chain advances nowMode by one and sends the next write, built
            // from the s-fields captured by dataCheck. The order is MPPT high/low, then DC
            // component/leakage current, start/shutdown voltage, reconnect/error clear time, and
            // the calibration coefficient. A failure at any step stops the chain, because no
            // further write is sent.
            if (nowMode == 31) {
                //mppt电压
                nowMode = 32;
                // The last argument of tenTo16Add0AddRatio differs per field: 1 for the voltages,
                // 0 for the currents and times, and 3 for the calibration coefficient.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110100E000204" + BleUtils.tenTo16Add0AddRatio(s33, 1) + BleUtils.tenTo16Add0AddRatio(s34, 1)));
            } else if (nowMode == 32) {
                //直流分量
                nowMode = 33;
                BleManager.getInstance().writeBleData(BleUtils.sendData("01101011000204" + BleUtils.tenTo16Add0AddRatio(s35, 0) + BleUtils.tenTo16Add0AddRatio(s36, 0)));
            } else if (nowMode == 33) {
                //开机电压
                nowMode = 34;
                BleManager.getInstance().writeBleData(BleUtils.sendData("01101017000204" + BleUtils.tenTo16Add0AddRatio(s39, 1) + BleUtils.tenTo16Add0AddRatio(s310, 1)));
            } else if (nowMode == 34) {
                nowMode = 35;
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110101A000204" + BleUtils.tenTo16Add0AddRatio(s37, 0) + BleUtils.tenTo16Add0AddRatio(s38, 0)));
            } else if (nowMode == 35) {
                //功率校准系数
                nowMode = 36;
                BleManager.getInstance().writeBleData(BleUtils.sendData("01101038000102" + BleUtils.tenTo16Add0AddRatio(s311, 3)));
            } else if (nowMode == 36) {
                // Last write acknowledged: the chain ends, the fields are grayed as saved, and the
                // countdown dialog appears.
                nowMode = 0;
                hideProgress();
                setDataGray();
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }

        } else if (event != null && event.isTimeout()) {
            // A timeout only reports an error and hides progress, and nowMode keeps its value.
            ToastUtils.showShort(R.string.local_data_error);
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so a destroyed fragment receives no further BLE replies.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
