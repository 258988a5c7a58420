/*
 * Shows and edits a device's stored characteristic parameters over BLE: a function bit word, a
 * safety-mode bit word and four numeric limits. Reading and writing are both chains of hex frames
 * sent through BleManager. Each reply arrives as a NotifyDataEvent on the main thread, and nowMode
 * records which step is waiting, so onNotifyDataEvent can decide what to store and what to send
 * next. The bit words are held as 16-character binary strings. refreshData, the two checkbox
 * dialogs and commitSetParam all share them, and commitSetParam converts them and the edited
 * fields to hex and, after the user confirms, starts a four-frame write. A read chain must
 * complete first, since saving is refused until refreshData has set the bean.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreCharacterParamBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类功能说明: 特征参数
 */
public class BleStoreCharacterParamFragment extends BaseFragment {
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;
    @BindView(R2.id.tv_function_key)
    TextView tvFunctionKey;
    @BindView(R2.id.ll_function_key)
    LinearLayout llFunctionKey;
    @BindView(R2.id.tv_safety_curve_of_inverter_value)
    TextView tvSafetyCurveOfInverterValue;
    @BindView(R2.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R2.id.tv_dc_component_range)
    TextView tvDcComponentRange;
    @BindView(R2.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R2.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R2.id.et_local_maximum_leakage_current)
    MyLimitEditText etLocalMaximumLeakageCurrent;
    @BindView(R2.id.tv_local_maximum_leakage_current)
    TextView tvLocalMaximumLeakageCurrent;
    @BindView(R2.id.tv_reconnect_range)
    TextView tvReconnectRange;
    @BindView(R2.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R2.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R2.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R2.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;
    @BindView(R2.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R2.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R2.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_characteristic_parameters)
    LinearLayout viewCharacteristicParameters;

    /**
     * Set only by refreshData; it stays null until a full read chain finishes, and commitSetParam
     * refuses to save while it is null.
     */
    private BleStoreCharacterParamBean bleStoreCharacteParamBean;
    /**
     * Names from funMaskArray; position i names bit i of the function word, so getFunMask needs at
     * least 16 entries.
     */
    private String[] funStr;
    /**
     * Names from safetyModeCtrlArray; position 0 names bit 1 and positions 1 to 7 name bits 6 to
     * 12 of the safety word.
     */
    private String[] safetyModeCtrlStr;
    //功能集合的values
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so both maps keep the order of their
     * resource arrays, and that order is what ties a dialog row to a bit.
     */
    private Map<String, Boolean> safetyModeCtrlMap = new LinkedTreeMap<>();
    //功能选择的字符串
    private List<String> funMaskSelectList = new ArrayList<>();
    //安规模式选择的字符串
    private List<String> safeSelectList = new ArrayList<>();
    /**
     * Function word as 16 binary characters with bit 15 first, so function i is character 15 - i;
     * both the dialog and refreshData leave it in this form.
     */
    private String funMask = "";
    /**
     * Name of the step whose reply is awaited; onNotifyDataEvent switches on it, and an empty or
     * unknown value makes replies do nothing.
     */
    private String nowMode = "";

    /**
     * Safety word as 16 binary characters with bit 15 first, in the form commitSetParam converts.
     */
    private String safetyModeCtrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_characte_param_lib;
    }

    /**
     * Registers for events before readData sends its first frame so the reply is not missed. Each
     * map is seeded false per resource name, so every row starts unchecked until a read or a
     * dialog sets it; duplicate names would share one entry.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_characteristic_parameters);
        EventBus.getDefault().register(this);

        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        safetyModeCtrlStr = mContext.getResources().getStringArray(R.array.safetyModeCtrlArray);
        for (String s : funStr) {
            AppLog.d(s);
            funMaskMap.put(s, false);
        }
        for (String s : safetyModeCtrlStr) {
            AppLog.d(s);
            safetyModeCtrlMap.put(s, false);

        }

        etDcComponent.setPointNum(mContext, 0);
        etLocalMaximumLeakageCurrent.setPointNum(mContext, 0);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        readData();
    }

    /**
     * Starts the three-step read chain; onNotifyDataEvent continues it from the STORE_FEATUREPARAM
     * case and hides the progress dialog at its end, on a timeout or on an exception.
     */
    private void readData() {
        showProgress();
        nowMode = "STORE_FEATUREPARAM";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332090001"));
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; the progress dialog shown by readData covers
                // the wait instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick({R2.id.iv_action1})
    public void onBind1Click(View view) {
        // Closes the host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick({R2.id.tv_action2})
    public void onBind2Click(View view) {
        commitSetParam();
    }

    @OnClick({R2.id.ll_function_key, R2.id.tv_function_key, R2.id.img_function_key})
    public void onBind3Click(View view) {
        showFunMaskListDialog(tvFunctionKey);
    }

    @OnClick({R2.id.tv_safety_curve_of_inverter_value, R2.id.my_safetyCurveOfInverter, R2.id.img_safety_curve_of_inverter})
    public void onBind4Click(View view) {
        showSafetyModeListDialog(tvSafetyCurveOfInverterValue);
    }

    /**
     * 功能键弹窗设置
     *
     * @param function_key
     */
    private void showFunMaskListDialog(TextView function_key) {

        // The selected list is rebuilt only when the user confirms; cancelling leaves funMaskMap
        // and funMask unchanged.
        funMaskSelectList.clear();
        // Sized for 16 function names with row i being funStr[i]; more than 16 map entries would
        // overflow these arrays.
        String[] strs = new String[16];
        boolean[] checked = new boolean[16];

        int addIndex = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            strs[addIndex] = entry.getKey();
            checked[addIndex] = entry.getValue();
            addIndex++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(strs, checked);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checked1) {
                listDialog.dismiss();
                //取消
                if (checked1 == null || checked1.length == 0) {
                    return;
                }

                // Row i is written back under the dialog's own name for it, which is the key it
                // came from.
                for (int i = 0; i < checked1.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checked1[i]);
                }

                List<Boolean> isSelect = new ArrayList<Boolean>();
                Iterator it = funMaskMap.entrySet().iterator();
                String sb = "";
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if ((boolean) entry.getValue()) {
                        funMaskSelectList.add((String) entry.getKey());
                        sb = sb + "1";
                    } else {
                        sb = sb + "0";
                    }
                    isSelect.add((boolean) entry.getValue());
                }
                // sb gets one character per function in row order and is then reversed, so the
                // first function becomes the last character, bit 0. Example: rows 0 and 2 checked
                // out of 16 give sb 1010000000000000 and funMask 0000000000000101.
                StringBuffer stringBuffer = new StringBuffer(sb);
                funMask = stringBuffer.reverse().toString();
                // The selected names are shown comma-separated by stripping the brackets from
                // List.toString.
                function_key.setText(funMaskSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    /**
     * 安规设备弹窗设置
     *
     * @param safetyCurveOfInverter
     */
    private void showSafetyModeListDialog(TextView safetyCurveOfInverter) {
        safeSelectList.clear();
        // Sized for 8 safety-mode names, in the order of safetyModeCtrlStr.
        String[] strs = new String[8];
        boolean[] checked = new boolean[8];

        int addIndex = 0;
        for (Map.Entry<String, Boolean> entry : safetyModeCtrlMap.entrySet()) {
            strs[addIndex] = entry.getKey();
            checked[addIndex] = entry.getValue();
            addIndex++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_safety_curve_of_inverter);
        listDialog.setData(strs, checked);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checked1) {
                listDialog.dismiss();
                //取消
                if (checked1 == null || checked1.length == 0) {
                    return;
                }

                for (int i = 0; i < checked1.length; i++) {
                    safetyModeCtrlMap.put(listDialog.getData()[i], checked1[i]);
                }

                List<Boolean> isSelect = new ArrayList<Boolean>();
                Iterator it = safetyModeCtrlMap.entrySet().iterator();
                String sb = "";
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if ((boolean) entry.getValue()) {
                        safeSelectList.add((String) entry.getKey());
                        sb = sb + "1";
                    } else {
                        sb = sb + "0";
                    }
                    isSelect.add((boolean) entry.getValue());
                }
                AppLog.d(sb);
                StringBuffer stringBuffer = new StringBuffer();
                // Spreads the 8 row bits into a 16-bit word: row 0 goes to character 1, rows 1 to
                // 7 to characters 6 to 12, all others are 0. After the reverse, character 15 - b
                // is bit b, so row 0 is bit 1 and rows 1 to 7 are bits 6 to 12. Example: rows 0
                // and 1 checked give sb 11000000, built string 0100001000000000, safetyModeCtrl
                // 0000000001000010. Any other bits read earlier become 0 once this dialog is
                // confirmed.
                stringBuffer.append("0")
                        .append(sb.substring(0, 1))
                        .append("0000")
                        .append(sb.substring(1))
                        .append("000");
                AppLog.d("stringBuffer:" + stringBuffer);

                safetyModeCtrl = stringBuffer.reverse().toString();
                AppLog.d("safetyModeCtrl:" + safetyModeCtrl);
                safetyCurveOfInverter.setText(safeSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A timeout clears the progress dialog whatever step is waiting, before any step can
            // send its next frame.
            if (event.isTimeout()) {
                hideProgress();
                return;
            }
            // Every write step except the last needs a reply starting with 0110, the prefix of the
            // frames sent; otherwise the chain stops with nowMode cleared. The last step's name
            // does not start with STORE_WRITE_FEATURE, so its case checks its own reply.
            if (nowMode.startsWith("STORE_WRITE_FEATURE") && !event.getData().startsWith("0110")) {
                nowMode = "";
                hideProgress();
                ToastUtils.showShort(R.string.local_set_failed);
                return;
            }
            switch (nowMode) {
                case "STORE_FEATUREPARAM":
                    // Keeps the four hex characters after the first six of the reply as the
                    // function word.
                    BleStoreCharacterParamBean.getInstance().setFunMask(event.getData().substring(6, 10));
                    nowMode = "STORE_FEATURE_POWER";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01033211000E"));
                    break;
                case "STORE_FEATURE_POWER":
                    // The whole reply is handed over; refreshData later reads the DC, leakage,
                    // reconnect and error-clear values and their limits from the same singleton.
                    BleStoreCharacterParamBean.getInstance().setCharacterParam(event.getData());
                    nowMode = "STORE_SafetyModeCtrl";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332760001"));
                    break;
                case "STORE_SafetyModeCtrl":
                    // Last read step: the progress dialog closes and the form is filled from the
                    // singleton.
                    hideProgress();
                    BleStoreCharacterParamBean.getInstance().setSafetyModeCtrl(event.getData().substring(6,10));
                    refreshData(BleStoreCharacterParamBean.getInstance());
                    break;
                case "STORE_WRITE_FEATURE1":
                    nowMode = "STORE_WRITE_FEATURE2";
                    // param2 holds the DC component and leakage current hex values joined, param3
                    // the reconnect and error-clear values, and param4 the safety word;
                    // commitSetParam sets all of them before the first frame.
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103211000204" + param2));
                    break;
                case "STORE_WRITE_FEATURE2":
                    nowMode = "STORE_WRITE_FEATURE3";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110321A000204" + param3));
                    break;
                case "STORE_WRITE_FEATURE3":
                    nowMode = "STORE_WHITE_SafetyModeCtrl";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103276000102" + param4));
                    break;
                case "STORE_WHITE_SafetyModeCtrl":
                    hideProgress();
                    // The final reply decides the toast; in either case the chain ends here.
                    if (event.getData().startsWith("0110")) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a reply too short for substring, is logged and ends the wait;
            // nowMode keeps its value, so a later reply is handled by the same step.
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    /**
     * Turns the raw hex words in the bean into bit strings, ticks the matching dialog rows and
     * labels, then fills the four fields and their range labels. getChangeData yields 16
     * characters with bit 15 first; each word is reversed so index i is bit i while names are
     * matched.
     */
    private void refreshData(BleStoreCharacterParamBean eFirstParamBean) {
        //兼容空白的情况
        if (eFirstParamBean == null)
            return;
        // Saving is allowed from here on, since commitSetParam checks this field.
        bleStoreCharacteParamBean = eFirstParamBean;

        //给勾选处理
        funMask = getChangeData(bleStoreCharacteParamBean.getFunMask());
        AppLog.d("转换funMask=" + funMask);
        StringBuffer sbFunMask = new StringBuffer();
        sbFunMask.append(funMask);
        funMask = sbFunMask.reverse().toString();

        getFunMask(tvFunctionKey);
        // Back to bit 15 first, the order commitSetParam reads.
        funMask = new StringBuffer(funMask).reverse().toString();

        //安规模式处理
        safetyModeCtrl = getChangeData(bleStoreCharacteParamBean.getSafetyModeCtrl());
        AppLog.d("转换safetyModeCtrl=" + safetyModeCtrl);
        StringBuffer sbSafetyModeCtrl = new StringBuffer(safetyModeCtrl);

        // StringBuffer.reverse works in place, so sbSafetyModeCtrl itself is now reversed too, and
        // the log shows the reversed text.
        String str = sbSafetyModeCtrl.reverse().toString();
        AppLog.d("反转处理sbSafetyModeCtrl:" + sbSafetyModeCtrl);
        // Picks bit 1 and bits 6 to 12 into 8 characters, the inverse of the packing in
        // showSafetyModeListDialog. Example: word 0042 gives 0000000001000010, reversed
        // 0100001000000000, then 1 plus 1000000, so rows 0 and 1 are ticked. A word yielding fewer
        // than 13 characters throws here, and the fields below stay unfilled.
        safetyModeCtrl = new StringBuffer().append(str.substring(1, 2)).append(str.substring(6, 13)).toString();
        AppLog.d("处理16转8，safetyModeCtrl:" + safetyModeCtrl);
        getSafetyModeCtrl(tvSafetyCurveOfInverterValue);
        // Back to the 16-bit value with bit 15 first, the order commitSetParam reads.
        safetyModeCtrl = sbSafetyModeCtrl.reverse().toString();

        // The read safety word is kept whole, so saving without opening the safety dialog writes
        // back bits outside positions 1 and 6 to 12 unchanged.
        AppLog.d("反转funMask=" + funMask);
        AppLog.d("反转safetyModeCtrl=" + safetyModeCtrl);

        // functionKey holds getDCIMax and safetyCurveOfInverter holds getGFCIMax; they fill the DC
        // component and leakage fields.
        String functionKey = eFirstParamBean.getDCIMax();
        String safetyCurveOfInverter = eFirstParamBean.getGFCIMax();
        String reconnect = eFirstParamBean.getReConnTime();
        String clearTheWrongTime = eFirstParamBean.getErrClrTime();

        getValue(etDcComponent, functionKey);
        getValue(etLocalMaximumLeakageCurrent, safetyCurveOfInverter);
        getValue(etReconnect, reconnect);
        getValue(etClearWrong, clearTheWrongTime);

        getValueRange(tvDcComponentRange, eFirstParamBean.getDCIMaxMin(), eFirstParamBean.getDCIMaxMax());
        getValueRange(tvReconnectRange, eFirstParamBean.getReConnTimeMin(), eFirstParamBean.getReConnTimeMax());
        getValueRange(tvClearWrongRange, eFirstParamBean.getErrClrTimeMin(), eFirstParamBean.getErrClrTimeMax());


    }

    /**
     * 提交参数设置
     */
    private void commitSetParam() {
        try {
            // Null until a read chain has completed through refreshData.
            if (bleStoreCharacteParamBean == null) {
                ToastUtils.showShort(R.string.local_wifi_error_code12);
                return;
            }
            String vdcMax = etDcComponent.getText().toString().trim();
            String vdcGFCIMax = etLocalMaximumLeakageCurrent.getText().toString().trim();
            String vdcTmpMax = etReconnect.getText().toString().trim();
            String vdcFreqMin = etClearWrong.getText().toString().trim();

            //判断限制范围
            if (isIllegalParamWithRange(vdcMax, tvMaximumDcComponent.getText().toString(),
                    bleStoreCharacteParamBean.getDCIMaxMin(), bleStoreCharacteParamBean.getDCIMaxMax())) {
                return;
            }
            //判断限制范围
            if (isIllegalParamWithRange(vdcGFCIMax, tvLocalMaximumLeakageCurrent.getText().toString(),
                    bleStoreCharacteParamBean.getDCIMaxMin(), bleStoreCharacteParamBean.getGFCIMaxMax())) {
                return;
            }
            //判断限制范围
            if (isIllegalParamWithRange(vdcTmpMax, tvReconnectionTime.getText().toString(),
                    bleStoreCharacteParamBean.getReConnTimeMin(), bleStoreCharacteParamBean.getReConnTimeMax())) {
                return;
            }
            //判断限制范围
            if (isIllegalParamWithRange(vdcFreqMin, tvClearTheWrongTime.getText().toString(),
                    bleStoreCharacteParamBean.getErrClrTimeMin(), bleStoreCharacteParamBean.getErrClrTimeMax())) {
                return;
            }
            AppLog.d("funMask=" + funMask);
            // funMask, 16 binary characters with bit 15 first, passes through twoToTen and then
            // tenTo16 to give the hex for the first write frame; safetyModeCtrl takes the same
            // route below.
            String function_key = BleUtils.twoToTen(funMask);
            String function_keyH = BleUtils.tenTo16(function_key);
            AppLog.d("function_keyH=" + function_keyH);

            String safetyStr = BleUtils.twoToTen(safetyModeCtrl);
            String function_safetyModeCtrl = BleUtils.tenTo16(safetyStr);
            AppLog.d("function_safetyModeCtrl=" + function_safetyModeCtrl);

            String function_1 = BleUtils.tenTo16Add0AddRatio(vdcMax, 0);
            String function_2 = BleUtils.tenTo16Add0AddRatio(vdcGFCIMax, 0);

            String function_3 = BleUtils.tenTo16Add0AddRatio(vdcTmpMax, 0);
            String function_4 = BleUtils.tenTo16Add0AddRatio(vdcFreqMin, 0);
            // param4 is set here directly, while showAskDialog stores param1 to param3; all four
            // must be in place before the first frame goes out.
            param4 = function_safetyModeCtrl;
            showAskDialog(function_keyH, function_1 + function_2, function_3 + function_4);
        } catch (Exception e) {
            // Any conversion failure shows a data error and sends nothing.
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Hold the hex payloads between the confirmation and the asynchronous replies that trigger
     * each next frame.
     */
    private String param1, param2, param3, param4;

    /**
     * Cancel only closes the dialog; confirm starts the write chain with the function word frame,
     * and onNotifyDataEvent then sends param2, param3 and param4 in turn.
     */
    private void showAskDialog(String param1, String param2, String param3) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    nowMode = "STORE_WRITE_FEATURE1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103209000102" + param1));
                })
                .show();
    }


    private boolean isIllegalParam;

    /**
     * Returns true, after a toast, when the text is empty or N/A, or when both bounds are present
     * and the value lies outside them or any of the three fails to parse as a float. Bounds are
     * inclusive: with min 0 and max 10, 10 passes and 12 fails. If either bound is empty the value
     * is accepted unchecked. The result is also left in isIllegalParam.
     */
    public boolean isIllegalParamWithRange(String param, String title, String minRange, String maxRnge) {

        String lengthTip = mContext.getString(R.string.local_expert_param_tips) + title;
        String limitTip = title + mContext.getString(R.string.local_out_of_range);

        if (TextUtils.isEmpty(param) || param.equals("N/A")) {
            ToastUtils.showShort(lengthTip);
            isIllegalParam = true;
        } else {
            if (!TextUtils.isEmpty(minRange) && !TextUtils.isEmpty(maxRnge)) {
                try {
                    float value = Float.valueOf(param);
                    float min = Float.valueOf(minRange);
                    float max = Float.valueOf(maxRnge);
                    if (value < min || value > max) {
                        ToastUtils.showShort(limitTip);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                    ToastUtils.showShort(limitTip);
                    isIllegalParam = true;
                }

            } else {
                isIllegalParam = false;
            }
        }
        return isIllegalParam;
    }


    /**
     * Null or empty values clear the field.
     */
    public void getValue(EditText editText, String v) {
        if (TextUtils.isEmpty(v)) {
            editText.setText("");

        } else {
            editText.setText(v);
        }
    }

    /**
     * 设置界面范围值
     *
     * @param textView
     * @param minValue
     * @param maxValue
     */
    public void getValueRange(TextView textView, String minValue, String maxValue) {

        if (TextUtils.isEmpty(minValue) && TextUtils.isEmpty(maxValue)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + minValue + "~" + maxValue + "]");
        }

    }

    /**
     * Expects funMask reversed so index i is bit i, and ticks funStr[i] for each 1; funStr needs
     * as many entries as funMask has characters, 16 after getChangeData. An empty funMask becomes
     * 0 and clears the label.
     */
    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask=" + funMask);
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask = "0";
            textView.setText("");
            return;
        }

        funMaskSelectList.clear();

        char[] charArray = funMask.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            if ("1".equals(String.valueOf(charArray[i]))) {
                funMaskMap.put(funStr[i], true);
                funMaskSelectList.add(funStr[i]);
            } else {
                funMaskMap.put(funStr[i], false);
            }
        }
        textView.setText(funMaskSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));

    }

    /**
     * Same matching for the 8-character safety selection against safetyModeCtrlStr; an empty value
     * becomes 0 and clears the label.
     */
    private void getSafetyModeCtrl(TextView textView) {
        AppLog.d("getSafetyModeCtrl=" + safetyModeCtrl);

        if (TextUtils.isEmpty(safetyModeCtrl) || safetyModeCtrl == null) {
            safetyModeCtrl = "0";
            textView.setText("");
            return;
        }

        safeSelectList.clear();

        char[] charArray = safetyModeCtrl.toCharArray();
        AppLog.d("chars.length=" + charArray.length);
        // safetyModeCtrl has 8 characters when refreshData calls this, so safetyModeCtrlStr needs at least 8
        // entries.
        for (int i = 0; i < charArray.length; i++) {
            if ("1".equals(String.valueOf(charArray[i]))) {
                safetyModeCtrlMap.put(safetyModeCtrlStr[i], true);
                safeSelectList.add(safetyModeCtrlStr[i]);
            } else {
                safetyModeCtrlMap.put(safetyModeCtrlStr[i], false);
            }
        }
        textView.setText(safeSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }

    /**
     * 十六进制字符串转二进制，每位补足四位 eg：
     *
     * @param strHex 0020
     * @return 0000 0000 0010 0000
     */
    private String getChangeData(String strHex) {
        String strBinary = "";
        try {

            int decimal = 0;
            String strTemp = "";
            if (!TextUtils.isEmpty(strHex)) {
                char[] hexToBinary = strHex.toCharArray();
                for (int i = 0; i < hexToBinary.length; i++) {

                    if (String.valueOf(hexToBinary[i]).equals("0")) {
                        strBinary += "0000";
                        continue;
                    } else {
                        decimal = Integer.parseInt(String.valueOf(hexToBinary[i]), 16);
                        strTemp = Integer.toBinaryString(decimal);
                        // toBinaryString drops leading zeros, so results of 1 to 3 characters are
                        // padded to 4; digits 8 to F already have 4.
                        switch (strTemp.length()) {
                            case 1:
                                strTemp = "000" + strTemp;
                                break;
                            case 2:
                                strTemp = "00" + strTemp;
                                break;
                            case 3:
                                strTemp = "0" + strTemp;
                                break;
                        }
                        strBinary += strTemp;

                    }
                    strTemp = "";
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

        return strBinary;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so replies arriving after the screen is gone
        // no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

}
