/*
 * Reads, shows and writes a set of storage characteristic parameters over a Wi-Fi UDP link through
 * WifiDataController: a function mask picked from a checkbox list, and four whole-number values
 * each checked against a range the device reports. Loading is two chained requests whose replies
 * arrive as EventBus events on the main thread; the first reply supplies the mask, the second
 * fills wifiStoreFeaturePowerBean, and refreshData copies both into the views. Saving validates
 * the inputs, converts them to hex and, after a confirmation dialog, sends one write whose reply
 * is shown as a toast. The funMask string is shared by refreshData, the dialog and the save path.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.OnCheckedChangedListener;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiStoreFeaturePowerBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListDialog;
import com.norverio.localconnection.widget.MyLimitEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 库存储能 - 特征参数
 */

public class WifiStoreCharacteParamFragment extends BaseFragment {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;
    @BindView(R.id.tv_function_key)
    TextView tvFunctionKey;
    @BindView(R.id.ll_function_key)
    LinearLayout llFunctionKey;
    @BindView(R.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R.id.et_leakage_component)
    MyLimitEditText etLeakageComponent;
    @BindView(R.id.tv_dc_component_range)
    TextView tvDcComponentRange;
    @BindView(R.id.tv_leakage_component_range)
    TextView tvLeakageComponentRange;
    @BindView(R.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R.id.tv_reconnect_range)
    TextView tvReconnectRange;
    @BindView(R.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;
    @BindView(R.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R.id.view_characteristic_parameters)
    LinearLayout viewCharacteristicParameters;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_maximum_leakage_component)
    TextView tvMaximumLeakageComponent;

    Unbinder unbinder;

    /**
     * Option labels from R.array.funMaskArray; the label at index i pairs with the i-th character
     * of the reversed mask in getFunMask, that is, bit i counted from the least significant end.
     */
    private String funStr[];
    private ListDialog safetyList;
    /**
     * Label to checked state; Gson's LinkedTreeMap iterates in insertion order, so entries follow
     * funStr and the dialog rows and bit strings built from it line up with funStr indexes.
     * Duplicate labels would share one entry.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Checked labels, cleared and refilled whenever the mask is shown, then joined into the
     * tvFunctionKey text.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Result of the latest isIllegalParamWithRange call; nothing else in this class reads it.
     */
    private boolean isIllegalParam;
    /**
     * Mask as a string of '0' and '1' characters, most significant bit first after refreshData or
     * the dialog, and the value commitSetParam encodes; set to "0" when the dialog returns nothing
     * checked.
     */
    private String funMask = "";
    /**
     * Holds the parsed read replies, including the min and max strings used both for the range
     * labels and for the save validation.
     */
    private WifiStoreFeaturePowerBean wifiStoreFeaturePowerBean = new WifiStoreFeaturePowerBean();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.characteristic_parameters);
        // Registered here and unregistered in onDestroy; the read replies and the write
        // acknowledgement reach this screen only while it is registered.
        EventBus.getDefault().register(this);
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        // Every option starts unchecked until a read reply sets the mask.
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }
        safetyList = new ListDialog(mContext);

        etDcComponent.setPointNum(mContext, 0);
        etLeakageComponent.setPointNum(mContext, 0);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);

        // Loading starts as soon as the view is set up; the progress indicator stays until the
        // second reply, a timeout event or a handler exception.
        readData();
    }


    /**
     * First of the two chained reads; onWifiNotifyDataEvent sends the second when this reply
     * arrives, so every refresh reruns both.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_FEATUREPARAM", "010332090001");
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, leaving the progress shown by readData as
                // the busy indicator.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }


    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * The row, the label and the iv_funmask icon all open the same dialog for tvFunctionKey.
     */
    @OnClick(R.id.ll_function_key)
    public void onBind3Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }

    @OnClick(R.id.tv_function_key)
    public void onBind4Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }

    @OnClick(R.id.iv_funmask)
    public void onBind5Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }


    /**
     * Opens a multi-choice dialog seeded from funMaskMap and, on confirmation, stores the choice
     * back into funMaskMap, funMask and the label.
     */
    private void showCheckBoxListDialog(TextView textView) {
        selectList1.clear();
        // Fixed 16 slots: funMaskMap must hold at most 16 entries, and any unused slots stay null
        // and false.
        String data[] = new String[16];
        boolean data1[] = new boolean[16];

        int i = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            data[i] = entry.getKey();
            data1[i] = entry.getValue();
            i++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.inverter_function_word);
        listDialog.setData(data, data1);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] isChecked) {
                listDialog.dismiss();

                // An empty array only resets funMask to "0"; funMaskMap and the label keep their
                // previous state.
                if (isChecked != null && isChecked.length == 0) {//全部取消
                    funMask = "0";
                } else {
                    // The dialog's own data order is used to write back, so index i of isChecked
                    // matches the label that row showed.
                    for (int i = 0; i < isChecked.length; i++) {
                        funMaskMap.put(listDialog.getData()[i], isChecked[i]);
                    }
                    List<Boolean> datas1 = new ArrayList<>();
                    String str1 = "";
                    // Builds one character per entry in map order, so the first funStr label
                    // becomes the first character.
                    for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                        if (entry.getValue()) {
                            selectList1.add(entry.getKey());
                            str1 += "1";
                        } else {
                            str1 += "0";
                        }
                        datas1.add(entry.getValue());
                    }
                    StringBuffer sb = new StringBuffer(str1);
                    // Reversing puts the first label in the last, least significant place, the
                    // same layout refreshData produces: with labels A, B, C and only A and B
                    // checked, str1 is "110" and funMask becomes "011".
                    funMask = sb.reverse().toString();

                    // List.toString gives "[A, B]"; stripping the brackets shows "A, B".
                    textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
                }
            }
        });
    }


    /**
     * Runs on the main thread for every WifiNotifyDataEvent and reacts by data type; types not
     * listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_FEATUREPARAM")) {
                // Keeps characters 6 to 9 of the first reply, four hex digits, as the raw mask,
                // then sends the second read; progress stays shown in between.
                wifiStoreFeaturePowerBean.setFunMask(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_FEATURE_POWER", "01033211000B");
            } else if (event.getDataType().equals("UDP_STORE_FEATURE_POWER")) {
                hideProgress();
                // The bean parses the whole second reply; refreshData then reads its getters.
                wifiStoreFeaturePowerBean.setStoreFeaturePower(event.getData());
                refreshData();

            } else if (event.getDataType().equals("UDP_STORE_WRITE_FEATURE3")) {
                hideProgress();
                // Any reply beginning with "0110" counts as success; everything else, including an
                // empty reply, shows the failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);

                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    /**
     * Turns the four hex mask digits into bits, ticks the matching labels, then fills the editors
     * and range labels from the bean.
     */
    private void refreshData() {
        funMask = wifiStoreFeaturePowerBean.getFunMask();
        AppLog.d("funMask0=" + funMask);
        // Worked example: a raw mask of "0A05" expands to "0000101000000101".
        funMask = getFunMaskAC();
        AppLog.d("funMask1=" + funMask);
        StringBuffer sb = new StringBuffer();
        sb.append(funMask);
        AppLog.d("sb=" + sb);
        // StringBuffer.reverse changes sb in place, so funMask becomes "1010000001010000";
        // getFunMask reads it left to right, ticking funStr[0], funStr[2], funStr[9] and
        // funStr[11].
        funMask = sb.reverse().toString();
        getFunMask(tvFunctionKey);
        // Reversing sb a second time restores "0000101000000101", most significant first,
        // replacing whatever getFunMask left in funMask; commitSetParam expects this order.
        funMask = sb.reverse().toString();
        getValue(etDcComponent, wifiStoreFeaturePowerBean.getDCIMax());
        getValue(etLeakageComponent, wifiStoreFeaturePowerBean.getGFCIMax());
        getValue(etReconnect, wifiStoreFeaturePowerBean.getReConnTime());
        getValue(etClearWrong, wifiStoreFeaturePowerBean.getErrClrTime());
        getValueRange(tvDcComponentRange, wifiStoreFeaturePowerBean.getDCIMaxMin(), wifiStoreFeaturePowerBean.getDCIMaxMax());
        getValueRange(tvLeakageComponentRange, wifiStoreFeaturePowerBean.getGFCIMaxMin(), wifiStoreFeaturePowerBean.getGFCIMaxMax());
        getValueRange(tvReconnectRange, wifiStoreFeaturePowerBean.getReConnTimeMin(), wifiStoreFeaturePowerBean.getReConnTimeMax());
        getValueRange(tvClearWrongRange, wifiStoreFeaturePowerBean.getErrClrTimeMin(), wifiStoreFeaturePowerBean.getErrClrTimeMax());

    }


    /**
     * Validates the four fields in on-screen order and stops at the first bad one, whose own toast
     * explains it; the label texts serve as field names in those toasts.
     */
    private void commitSetParam() {

        String function_key = tvFunctionKey.getText().toString().replaceAll("\\[", "").replaceAll("]", "");
        String dc_component = etDcComponent.getText().toString();
        String leakage_component = etLeakageComponent.getText().toString();
        String reconnect = etReconnect.getText().toString();
        String clear_wrong = etClearWrong.getText().toString();

        if (isIllegalParamWithRange(dc_component, tvMaximumDcComponent.getText().toString(), wifiStoreFeaturePowerBean.getDCIMaxMin(), wifiStoreFeaturePowerBean.getDCIMaxMax())) {
            return;
        }
        if (isIllegalParamWithRange(leakage_component, tvMaximumLeakageComponent.getText().toString(), wifiStoreFeaturePowerBean.getGFCIMaxMin(), wifiStoreFeaturePowerBean.getGFCIMaxMax())) {
            return;
        }
        if (isIllegalParamWithRange(reconnect, tvReconnectionTime.getText().toString(),  wifiStoreFeaturePowerBean.getReConnTimeMin(), wifiStoreFeaturePowerBean.getReConnTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(clear_wrong, tvClearTheWrongTime.getText().toString(), wifiStoreFeaturePowerBean.getErrClrTimeMin(), wifiStoreFeaturePowerBean.getErrClrTimeMax())) {
            return;
        }

        try {
            //获取用户要保存的数据
            AppLog.d("funMask=" + funMask);
            // funMask, most significant bit first, goes through BleUtils.twoToTen and then tenTo16
            // to give the mask value for the write.
            String function_keyH = BleUtils.tenTo16(BleUtils.twoToTen(funMask));
            AppLog.d("function_keyH=" + function_keyH);

            // Each value is passed to tenTo16Add0AddRatio with 0, the same 0 given to setPointNum
            // for these editors in initView.
            dc_component = BleUtils.tenTo16Add0AddRatio(dc_component, 0);
            leakage_component = BleUtils.tenTo16Add0AddRatio(leakage_component, 0);
            reconnect = BleUtils.tenTo16Add0AddRatio(reconnect, 0);
            clear_wrong = BleUtils.tenTo16Add0AddRatio(clear_wrong, 0);

            // The values are concatenated in pairs, so the write gets three hex strings: mask, DC
            // plus leakage, reconnect plus clear-wrong.
            showAskDialogForAC(function_keyH, dc_component + leakage_component, reconnect + clear_wrong);

        } catch (Exception e) {
            ToastUtils.showShort("Param error!");
        }
    }


    // 显示消息提醒
    private void showAskDialogForAC(final String function_key, final String dc_component_leakage_component, final String reconnect_clear_wrong) {
        // Nothing is written until the user confirms; Cancel only closes the dialog, and tapping
        // outside does not dismiss it.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress shown here is hidden by the UDP_STORE_WRITE_FEATURE3 or
                        // TIME_OUT branch of onWifiNotifyDataEvent.
                        showProgress();
                        WifiDataController.getInstance().writeStoreFeature(function_key, dc_component_leakage_component, reconnect_clear_wrong);
                    }
                }).show();

    }

    //---------------------------------------------分界线， 下面是工具方法-------------------------------------------------

    /**
     * 校验输入值是否为空或超出范围
     *
     * @param content1 输入值
     * @param unit     参数名称
     * @param min      最小值
     * @param max      最大值
     * @return 是否非法
     */
    public boolean isIllegalParamWithRange(String content1, String unit, String min, String max) {
        // The unit argument is the field's label text, used only to build these two messages.
        String tips1 = mContext.getString(R.string.expert_param_tips) + unit;//请输入"
        String outRangeTips = unit + mContext.getString(R.string.out_range);//超范围
        // Empty text or "N/A" is illegal regardless of the bounds.
        if (!TextUtils.isEmpty(content1) && !content1.equals("N/A")) {
            // If either bound is empty the value is accepted with no numeric check, even text that
            // is not a number.
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                try {
                    float num0 = Float.valueOf(content1);
                    float num1 = Float.valueOf(min);
                    float num2 = Float.valueOf(max);
                    // Bounds are inclusive: with min "0" and max "100", "100" passes and "120"
                    // shows the out-of-range toast.
                    if (num0 < num1 || num0 > num2) {
                        ToastUtils.showShort(outRangeTips);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    // Text that Float.valueOf cannot parse gets the enter-a-value prompt.
                    ToastUtils.showShort(tips1);
                    isIllegalParam = true;
                }
            } else {
                isIllegalParam = false;
            }
        } else {
            ToastUtils.showShort(tips1);
            isIllegalParam = true;

        }
        return isIllegalParam;
    }


    /**
     * Copies a bean value into an editor, showing an empty field for null or empty input.
     */
    public void getValue(EditText temValueTextView, String temSocMin) {
        if (TextUtils.isEmpty(temSocMin)) {
            temValueTextView.setText("");
        } else {
            temValueTextView.setText(temSocMin);
        }

    }

    /**
     * Shows "N/A" only when both bounds are empty; otherwise "5" and "100" give "[5~100]", and a
     * single missing bound is printed as it stands.
     */
    public void getValueRange(TextView temValueTextView, String temSocMin, String temSocMax) {
        if (TextUtils.isEmpty(temSocMin) && TextUtils.isEmpty(temSocMax)) {
            temValueTextView.setText("N/A");
        } else {//[5-100]
            temValueTextView.setText("[" + temSocMin + "~" + temSocMax + "]");
        }

    }

    /**
     * Reads funMask left to right, character i setting funStr[i]; funMask must not be longer than
     * funStr.
     */
    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask=" + funMask);
        if (!TextUtils.isEmpty(funMask) && funStr != null) {

            selectList1.clear();
            char t[] = funMask.toCharArray();
            for (int i = 0; i < t.length; i++) {
                String value = String.valueOf(t[i]);
                if ("1".equals(value)) {//选中
                    funMaskMap.put(funStr[i], true);
                    selectList1.add(funStr[i]);
                } else {
                    funMaskMap.put(funStr[i], false);
                }
            }
            textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
        } else {
            // Without a mask or labels the selection is reset to "0" and the label cleared;
            // funMaskMap keeps its old entries.
            funMask = "0";
            textView.setText("");
        }

    }


    /**
     * Expands each hex digit of funMask into four binary digits, most significant first; "5" gives
     * "0101" and "F" gives "1111".
     */
    private String getFunMaskAC() {

        String value = "";
        try {
            if (!TextUtils.isEmpty(funMask)) {
                char t[] = funMask.toCharArray();
                for (int i = 0; i < t.length; i++) {
                    String value1 = String.valueOf(t[i]);
                    if (value1.equals("0")) {
                        value += "0000";
                    } else {
                        int j = Integer.parseInt(value1, 16);
                        String binaryString = Integer.toBinaryString(j);
                        // A hex digit needs one to four binary digits, so lengths 1 to 3 are
                        // left-padded with zeros and length 4 is kept.
                        switch (binaryString.length()) { //补齐4位
                            case 1:
                                binaryString = "000" + binaryString;
                                break;
                            case 2:
                                binaryString = "00" + binaryString;
                                break;
                            case 3:
                                binaryString = "0" + binaryString;
                                break;
                        }
                        value += binaryString;
                    }

                }

            }
        } catch (Exception e) {

        }
        // On a non-hex digit the digits converted so far are returned; an empty mask gives an
        // empty string.
        return value;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before any bound field is used; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaches their click listeners.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);

    }
}
