/*
 * Reads a group of stored device parameters over the WiFi link, shows them for editing, and writes
 * them back. Loading is a chain of two requests. readData sends the first one. The main-thread
 * EventBus handler keeps four characters of its reply as the function mask and then sends the
 * second request. The second reply fills wifiStoreFeaturePowerBean and triggers refreshData. The
 * mask lives in funMask as a binary digit string, rewritten by refreshData and the checkbox
 * dialog, while funMaskMap keeps one checked flag per label. Saving checks the four numeric fields
 * against the bean's bounds, converts them with BleUtils, asks for confirmation and hands them to
 * WifiDataController, whose reply comes back through the same handler.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiStoreFeaturePowerBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generated binding injects the views in onCreateView; every other field is state shared by
 * the load, edit and save paths.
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
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    private ListDialog safetyList;
    /**
     * Written and read only inside isIllegalParamWithRange; it holds the outcome of the latest
     * check.
     */
    private boolean isIllegalParam;
    /**
     * Labels loaded in initView; index i names the function whose bit is character i of the
     * least-significant-first string that getFunMask walks.
     */
    private String[] funStr;
    /**
     * Gson's LinkedTreeMap keeps insertion order, so entries stay in funStr order and the dialog
     * rows and bit positions line up with the label array.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Labels of the checked functions, rebuilt each time the mask is shown or edited, then joined
     * with commas into tvFunctionKey.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Binary digit string, most significant bit first between calls, e.g. "0000000000000101"; save
     * passes it to BleUtils.twoToTen.
     */
    private String funMask = "";
    /**
     * Filled from the two read replies; its min and max getters supply both the range labels and
     * the save validation.
     */
    private WifiStoreFeaturePowerBean wifiStoreFeaturePowerBean = new WifiStoreFeaturePowerBean();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_characteristic_parameters);
        // Registered before readData sends anything so the replies reach onWifiNotifyDataEvent;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        // Every function starts unchecked until the first reply is decoded.
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }
        safetyList = new ListDialog(mContext);

        etDcComponent.setPointNum(mContext, 0);
        etLeakageComponent.setPointNum(mContext, 0);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        readData();
    }

    private void readData() {
        // The progress indicator stays up across both read replies; onWifiNotifyDataEvent hides it
        // only after the second reply, a timeout or an exception.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_FEATUREPARAM", "010332090001");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once because readData shows its own progress
                // indicator.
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
     * Opens a multi-select dialog seeded from funMaskMap and, on confirm, rewrites funMaskMap,
     * funMask and the text of textView.
     */
    private void showCheckBoxListDialog(final TextView textView) {
        selectList1.clear();
        // Both arrays have 16 slots filled in map order; with fewer entries the tail holds null
        // labels and false flags, and more than 16 entries would overflow them.
        String[] data = new String[16];
        boolean[] value1 = new boolean[16];
        int j = 0;
        Iterator<Map.Entry<String, Boolean>> entries = funMaskMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Boolean> entry = entries.next();
            data[j] = entry.getKey();
            value1[j] = entry.getValue();
            j++;
        }
        final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(data, value1);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] value1) {
                listDialog.dismiss();
                // An empty result sets the mask to "0" and leaves the map and the displayed text
                // unchanged.
                if (value1 != null && value1.length == 0) {
                    funMask = "0";
                } else {
                    // Flags are written back by label, so each dialog row updates its own map
                    // entry.
                    for (int i = 0; i < value1.length; i++) {
                        funMaskMap.put(listDialog.getData()[i], value1[i]);
                    }

                    List<Boolean> list = new ArrayList<>();
                    String sb = "";

                    // Builds one digit per map entry in funStr order, so the first label is the
                    // least significant bit; e.g. with 16 labels and the first and third checked,
                    // sb becomes "1010000000000000".
                    Iterator<Map.Entry<String, Boolean>> iterator = funMaskMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Boolean> entry = iterator.next();
                        if (entry.getValue()) {
                            selectList1.add(entry.getKey());
                            sb += "1";
                        } else {
                            sb += "0";
                        }
                        list.add(entry.getValue());
                    }

                    StringBuffer buffer = new StringBuffer(sb);
                    // Reversing gives the most-significant-first form that refreshData also leaves
                    // in funMask, here "0000000000000101", so save reads it the same way whichever
                    // path set it.
                    funMask = buffer.reverse().toString();
                    String content = selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                    textView.setText(content);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_FEATUREPARAM")) {
                // Characters 6 to 9 of the reply are kept as four hex digits; a shorter reply
                // throws and lands in the catch below. The second read is sent only after this
                // reply, so the two always arrive in order.
                wifiStoreFeaturePowerBean.setFunMask(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_FEATURE_POWER", "01033211000B");
            } else if (event.getDataType().equals("UDP_STORE_FEATURE_POWER")) {
                // Only this second reply ends the load, filling the bean and then the views.
                hideProgress();
                wifiStoreFeaturePowerBean.setStoreFeaturePower(event.getData());
                refreshData();
            } else if (event.getDataType().equals("UDP_STORE_WRITE_FEATURE3")) {
                hideProgress();
                // Success is judged solely by the "0110" prefix of the reply; anything else shows
                // the failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }

            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            // Any parse or display failure, including one thrown inside refreshData, is only
            // logged; progress is still hidden so the screen does not stay blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData() {
        // Starts from the four hex digits kept from the first reply.
        funMask = wifiStoreFeaturePowerBean.getFunMask();
        AppLog.d("funMask0=" + funMask);
        // Expands each hex digit to four bits, e.g. "0005" becomes "0000000000000101".
        funMask = getFunMaskAC();
        AppLog.d("funMask1=" + funMask);
        //反转
        StringBuffer buffer = new StringBuffer();
        buffer.append(funMask);
        AppLog.d("sb=" + buffer);
        // StringBuffer.reverse works in place, so getFunMask sees "1010000000000000" and checks
        // the first and third labels.
        funMask = buffer.reverse().toString();
        getFunMask(tvFunctionKey);
        // Reversing the same buffer again restores most-significant-first order for save,
        // overwriting whatever getFunMask assigned to funMask.
        funMask = buffer.reverse().toString();

        // Empty or null values clear the field.
        getValue(etDcComponent, wifiStoreFeaturePowerBean.getDCIMax());
        getValue(etLeakageComponent, wifiStoreFeaturePowerBean.getGFCIMax());
        getValue(etReconnect, wifiStoreFeaturePowerBean.getReConnTime());
        getValue(etClearWrong, wifiStoreFeaturePowerBean.getErrClrTime());

        // Range labels show "N/A" only when both bounds are empty.
        getValueRange(tvDcComponentRange, wifiStoreFeaturePowerBean.getDCIMaxMin(), wifiStoreFeaturePowerBean.getDCIMaxMax());
        getValueRange(tvLeakageComponentRange, wifiStoreFeaturePowerBean.getGFCIMaxMin(), wifiStoreFeaturePowerBean.getGFCIMaxMax());
        getValueRange(tvReconnectRange, wifiStoreFeaturePowerBean.getReConnTimeMin(), wifiStoreFeaturePowerBean.getReConnTimeMax());
        getValueRange(tvClearWrongRange, wifiStoreFeaturePowerBean.getErrClrTimeMin(), wifiStoreFeaturePowerBean.getErrClrTimeMax());
    }


    private void commitSetParam() {
        tvFunctionKey.getText().toString().replaceAll("\\[", "").replaceAll("]", "");
        String dc = etDcComponent.getText().toString();
        String leakage = etLeakageComponent.getText().toString();
        String reconnect = etReconnect.getText().toString();
        String clearWrong = etClearWrong.getText().toString();
        // Fields are checked in screen order, and the first one that fails shows its own toast and
        // stops the save, so at most one message appears. Each section title's text is used as the
        // field name in that message.
        if (isIllegalParamWithRange(dc, tvMaximumDcComponent.getText().toString(), wifiStoreFeaturePowerBean.getDCIMaxMin(), wifiStoreFeaturePowerBean.getDCIMaxMax())) {
            return;
        }
        if (isIllegalParamWithRange(leakage, tvMaximumLeakageComponent.getText().toString(), wifiStoreFeaturePowerBean.getGFCIMaxMin(), wifiStoreFeaturePowerBean.getGFCIMaxMax())) {
            return;
        }

        if (isIllegalParamWithRange(reconnect, tvReconnectionTime.getText().toString(), wifiStoreFeaturePowerBean.getReConnTimeMin(), wifiStoreFeaturePowerBean.getReConnTimeMax())) {
            return;
        }

        if (isIllegalParamWithRange(clearWrong, tvClearTheWrongTime.getText().toString(), wifiStoreFeaturePowerBean.getErrClrTimeMin(), wifiStoreFeaturePowerBean.getErrClrTimeMax())) {
            return;
        }

        try {
            AppLog.d("funMask=" + funMask);
            // The mask digits become a number and then text for the write; any exception from
            // these conversions is caught below and shown as "Param error!" without opening the
            // dialog.
            String function_keyH = BleUtils.tenTo16(BleUtils.twoToTen(funMask));

            AppLog.d("function_keyH=" + function_keyH);

            // All four fields go through the same BleUtils conversion with 0 as the second
            // argument.
            dc = BleUtils.tenTo16Add0AddRatio(dc, 0);
            leakage = BleUtils.tenTo16Add0AddRatio(leakage, 0);

            reconnect = BleUtils.tenTo16Add0AddRatio(reconnect, 0);
            clearWrong = BleUtils.tenTo16Add0AddRatio(clearWrong, 0);

            // Values are passed as two concatenated pairs, dc then leakage and reconnect then
            // clear-wrong, so swapping either pair changes what is written.
            showAskDialogForAC(function_keyH, dc + leakage, reconnect + clearWrong);

        } catch (Exception e) {
            ToastUtils.showShort("Param error!");
        }
    }

    private void showAskDialogForAC(final String function_keyH, final String dcAdLeakage, final String reconOrClear) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // Nothing is written unless the user confirms; this progress is hidden when
                    // the write reply or a timeout reaches onWifiNotifyDataEvent.
                    showProgress();
                    WifiDataController.getInstance().writeStoreFeature(function_keyH, dcAdLeakage, reconOrClear);
                }).show();
    }

    /**
     * @param value String 输入的值
     * @param name  模块名
     * @param min   最小取值范围
     * @param max   最大取值范围
     * @return true 表示输入值非法
     */
    public boolean isIllegalParamWithRange(String value, String name, String min, String max) {
        // Two messages: a prompt naming the field for missing or non-numeric input, and an
        // out-of-range notice.
        String strTip = mContext.getString(R.string.local_expert_param_tips) + name;
        String strTipR = name + mContext.getString(R.string.local_out_of_range);
        // "N/A" counts as missing, so a field still showing that text fails validation.
        if (!TextUtils.isEmpty(value) && !value.equals("N/A")) {
            // Without both bounds, any non-empty value passes, even text that is not a number.
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                isIllegalParam = false;
            } else {
                // Bounds are inclusive: with min "0" and max "10", "10" passes and "12" fails with
                // the out-of-range toast.
                try {
                    float value2 = Float.valueOf(value);
                    float min1 = Float.valueOf(min);
                    float max1 = Float.valueOf(max);
                    //当输入值小于最小值或者输入值大于最大值，就非法
                    if (value2 < min1 || value2 > max1) {
                        ToastUtils.showShort(strTipR);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    // A value, min or max that does not parse as a float is reported as bad input
                    // for this field.
                    ToastUtils.showShort(strTip);
                    isIllegalParam = true;
                }
            }
        } else {
            ToastUtils.showShort(strTip);
            isIllegalParam = true;
        }
        return isIllegalParam;
    }

    public void getValue(EditText et, String value) {
        if (TextUtils.isEmpty(value)) {
            et.setText("");
        } else {
            et.setText(value);
        }
    }

    public void getValueRange(TextView et, String min, String max) {
        // With min "0" and max "100" this shows "[0~100]"; the bracket form is used whenever at
        // least one bound is non-empty.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            et.setText("N/A");
        } else {
            et.setText("[" + min + "~" + max + "]");
        }
    }

    private void getFunMask(TextView textView) {
        String content;
        AppLog.d("getFunMask=" + funMask);
        // With no mask or no labels, the mask resets to "0" and the function text is cleared.
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask = "0";
            textView.setText("");
        } else {
            selectList1.clear();
            char[] charArray = funMask.toCharArray();
            // funMask must be no longer than funStr, or indexing funStr throws; when called from
            // refreshData, that exception ends in the event handler's catch.
            for (int i = 0; i < charArray.length; i++) {
                if ("1".equals(String.valueOf(charArray[i]))) {
                    funMaskMap.put(funStr[i], true);
                    selectList1.add(funStr[i]);
                } else {
                    funMaskMap.put(funStr[i], false);
                }
            }
            content = selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", "");
            textView.setText(content);
        }
    }

    /**
     * Expands each hex digit of funMask into four binary digits; an empty mask gives an empty
     * string.
     */
    private String getFunMaskAC() {
        String result = "";
        try {
            // 每个十六进制字符展开为4位二进制
            if (!TextUtils.isEmpty(funMask)) {
                char[] charArray = funMask.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    // '0' is handled directly; other digits are parsed as base 16 and left-padded
                    // to four bits, e.g. '1' gives "0001" and 'A' gives "1010".
                    if (String.valueOf(charArray[i]).equals("0")) {
                        result += "0000";
                    } else {
                        // A character that is not a hex digit throws, and the catch then returns
                        // the bits built so far.
                        int i1 = Integer.parseInt(String.valueOf(charArray[i]), 16);
                        String hexString = Integer.toBinaryString(i1);
                        int length = hexString.length();
                        switch (length) {
                            case 1:
                                hexString = "000" + hexString;
                                break;
                            case 2:
                                hexString = "00" + hexString;
                                break;
                            case 3:
                                hexString = "0" + hexString;
                                break;
                        }
                        result += hexString;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; without it the bus would keep the fragment
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound here, after the base class inflates the layout, so the @BindView fields are set
        // from that view.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and clears their click listeners through the generated binding.
        unbinder.unbind();
    }
}
