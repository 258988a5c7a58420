/*
 * Screen for viewing and writing a set of AC characteristic parameters over Wi-Fi: a function-word
 * bitmask and three numeric values (DC component, reconnection time, clear-wrong time). initView
 * registers for EventBus events and calls readData. Replies arrive in onWifiNotifyDataEvent: the
 * first reply triggers a second request, whose reply fills the form through refreshData. The
 * bitmask is kept as a string of '0'/'1' characters in funMask and mirrored in funMaskMap for the
 * checkbox dialog. commitSetParam validates the fields against the ranges from the last read, then
 * asks for confirmation before writing.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertFeatureResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.OnCheckedChangedListener;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiACFeaturePowerBean;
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

public class WifiAcCharacteParamFragment extends BaseFragment {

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
    @BindView(R.id.tv_dc_component_range)
    TextView tvDcComponentRange;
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
    /**
     * Label-to-checked map, keyed by the entries of funMaskArray; Gson's LinkedTreeMap iterates in
     * insertion order, so the map order matches the array order and each entry's position equals
     * its bit index.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap();
    /**
     * Labels currently checked; rebuilt when the dialog opens and when a mask is loaded, and
     * joined into the function-key text.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Binary mask string, most significant bit first after refreshData or a dialog change;
     * commitSetParam converts it to hex for the write.
     */
    private String funMask = "";
    /**
     * Bit labels from resources; index i names bit i, counted from the least significant end.
     */
    private String[] funStr;
    private ListDialog safetyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_characte_param_lib;

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.characteristic_parameters);

        // Must be balanced by the unregister in onDestroy, otherwise events keep reaching a
        // destroyed fragment.
        EventBus.getDefault().register(this);


        // Every label starts unchecked until a read or a dialog choice sets it.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }

        safetyList = new ListDialog(mContext);
        // Passing 0 to setPointNum on each numeric field, matching the ratio of 0 used when these
        // values are encoded for the write.
        etDcComponent.setPointNum(mContext, 0);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);


        readData();
    }

    private void readData() {
        showProgress();
        // Starts the two-step read; the progress indicator stays up until an event handler hides
        // it.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATUREPARAM", "010333090001");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because readData shows its own progress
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
     * showcheckbox list
     */
    private void showCheckBoxListDialog(TextView view) {
        // Cleared here so the text set on confirm lists only the new selection.
        selectList1.clear();
        // Sized for 16 bits, so funMaskArray may hold at most 16 labels; with fewer, the trailing
        // slots stay null/false.
        String[] type = new String[16];
        boolean[] s = new boolean[16];
        int i = 0;
        for (Map.Entry<String, Boolean> m : funMaskMap.entrySet()) {
            type[i] = m.getKey();
            s[i] = m.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.inverter_function_word);
        listDialog.setData(type, s);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedTags) {
                listDialog.dismiss();
                // An empty result sets funMask to "0" and returns without touching funMaskMap or
                // the displayed text.
                if (checkedTags != null && checkedTags.length == 0) {
                    funMask = "0";
                    return;
                }
                for (int j = 0; j < checkedTags.length; j++) {
                    funMaskMap.put(listDialog.getData()[j], checkedTags[j]);
                }

                List<Boolean> list = new ArrayList<>();
                String str = "";
                // Builds one character per entry in map order, so index 0 ends up as the first
                // character of str.
                for (Map.Entry<String, Boolean> m : funMaskMap.entrySet()) {

                    if (m.getValue()) {
                        selectList1.add(m.getKey());
                        str = str + "1";
                    } else {
                        str = str + "0";
                    }
                    list.add(m.getValue());
                }
                StringBuffer sb = new StringBuffer(str);
                // Reversing puts bit 0 at the right. For example, with four labels and only the
                // first checked, str "1000" becomes "0001".
                funMask = sb.reverse().toString();
                // List.toString gives "[a, b]"; stripping the brackets leaves "a, b".
                view.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_FEATUREPARAM")) {
                // Characters 6 to 9 of the reply (four hex digits) are stored as the mask before
                // the second request is sent.
                String funMAsk = event.getData().substring(6, 6 + 4);
                WifiACFeaturePowerBean.getInstance().setFunMask(funMAsk);
                // Chains the second read; its reply is handled by the next branch, which then
                // fills the form.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATURE_POWER", "01033311000E");

            } else if (event.getDataType().equals("UDP_AC_FEATURE_POWER")) {
                hideProgress();
                String data = event.getData();
                // The singleton parses the raw reply and returns the parameter list that
                // refreshData reads.
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(data);
                List<ExpertFeatureResponse.FeatureParam> paramList = WifiACFeaturePowerBean.getInstance().getACFeatureParam();

                refreshData(paramList);
            } else if (event.getDataType().equals("UDP_AC_WRITE_FEATURE3")) {
                hideProgress();
                // A reply starting with "0110" counts as success; any other reply shows the
                // failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception, such as a reply too short for substring, is logged and the progress
            // indicator is hidden so the screen does not stay blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Last parameter set that was read; null until a read completes, and commitSetParam refuses to
     * write while it is null.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;

    private void refreshData(List<ExpertFeatureResponse.FeatureParam> paramList) {
        if (paramList == null || paramList.isEmpty()) {
            return;
        }
        // Only the first entry of the list is used.
        featureParam = paramList.get(0);

        funMask = featureParam.getFunMaskActuralvalue();
        AppLog.d("funMask0=" + funMask);
        // Expands the hex mask to binary, four bits per digit, most significant first.
        funMask = getFunMaskAC();
        AppLog.d("funMask1=" + funMask);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(funMask);
        AppLog.d("sb=" + stringBuffer);
        // Reversed so that character i is bit i, which is the order getFunMask indexes funStr in.
        // For example, "0000000000000101" becomes "1010000000000000", checking labels 0 and 2.
        funMask = stringBuffer.reverse().toString();
        getFunMask(tvFunctionKey);
        // Reversing the same buffer again restores the most-significant-first order that
        // commitSetParam expects, and overrides any "0" that getFunMask set.
        funMask = stringBuffer.reverse().toString();
        String DcComponent = featureParam.getDCIMaxActuralvalue();
        String ReconnectionTime = featureParam.getReConnTimeActuralvalue();
        String ClearWrongTime = featureParam.getErrClrTimeActuralvalue();

        getValue(etDcComponent, DcComponent);
        getValue(etReconnect, ReconnectionTime);
        getValue(etClearWrong, ClearWrongTime);

        getValueRange(tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        getValueRange(tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        getValueRange(tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
    }

    /**
     * commit all data
     */
    private void commitSetParam() {
        // Guards against writing before a read has supplied the ranges.
        if (featureParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String funMaskS = tvFunctionKey.getText().toString().replaceAll("\\[", "").replaceAll("]", "");
        String dcComponentS = etDcComponent.getText().toString();
        String reconnectTimeS = etReconnect.getText().toString();
        String clearWrongS = etClearWrong.getText().toString();

        // The three checks run in order; the first failure shows its own toast and stops the
        // commit.
        if (isIllegalParamWithRange(dcComponentS, tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(),
                featureParam.getDCIMaxMax())) {
            return;
        }
        if (isIllegalParamWithRange(reconnectTimeS, tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(),
                featureParam.getReConnTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(clearWrongS, tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(),
                featureParam.getErrClrTimeMax())) {
            return;
        }

        try {
            AppLog.d("funMask=" + funMask);
            //二进制转十进制 十进制转十六进制
            String funKey = BleUtils.tenTo16(BleUtils.twoToTen(funMask));
            AppLog.d("function_keyH=" + funKey);
            // The reconnection and clear-wrong hex values are concatenated into the third
            // argument, while the DC value goes alone as the second.
            showAskDialogForAC(funKey, BleUtils.tenTo16Add0AddRatio(dcComponentS, 0), BleUtils.tenTo16Add0AddRatio(reconnectTimeS, 0) +
                    BleUtils.tenTo16Add0AddRatio(clearWrongS, 0));
        } catch (Exception e) {
            ToastUtils.showShort("Param error!");
        }

    }

    private void showAskDialogForAC(String s, String dcS, String reS) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {

                }).setPositiveButton(R.string.confirm, (View.OnClickListener) v -> {
            showProgress();
            // Runs only when the user confirms; cancel does nothing.
            WifiDataController.getInstance().writeAcFeature(s, dcS, reS);
        }).show();
    }


    /**
     * judge have null
     */
    private boolean isIllegalParam;

    /**
     * Returns true and shows a toast when the value is missing or out of range. msvStr is the
     * field's label and is used in the messages.
     */
    public boolean isIllegalParamWithRange(String data, String msvStr, String min, String max) {
        String tipsS = mContext.getString(R.string.expert_param_tips) + msvStr;
        String outS = msvStr + mContext.getString(R.string.out_range);
        // An empty field or the "N/A" placeholder counts as missing.
        if (TextUtils.isEmpty(data) || data.equals("N/A")) {
            ToastUtils.showShort(tipsS);
            isIllegalParam = true;
        } else {//判断数据是否在范围内
            // The bounds are checked only when both min and max are present; with either one
            // missing, any non-empty value passes.
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                try {
                    float d = Float.valueOf(data);
                    float n = Float.valueOf(min);
                    float m = Float.valueOf(max);
                    // The bounds are inclusive. For example, with min "0" and max "300", "300"
                    // passes and "301" fails.
                    if (d < n || d > m) {
                        ToastUtils.showShort(outS);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    // A value or bound that is not a valid number is treated as missing.
                    ToastUtils.showShort(tipsS);
                    isIllegalParam = true;
                }

            } else {
                isIllegalParam = false;
            }
        }
        return isIllegalParam;

    }

    /**
     * show data
     *
     * @param editText
     * @param data
     */
    public void getValue(EditText editText, String data) {
        // A null or empty value clears the field rather than showing "null".
        if (TextUtils.isEmpty(data)) {
            editText.setText("");
        } else {
            editText.setText(data);
        }
    }

    /**
     * show data range
     *
     * @param editText
     * @param min
     * @param max
     */
    public void getValueRange(TextView editText, String min, String max) {

        // "N/A" appears only when both bounds are empty; otherwise the range is shown as
        // "[min~max]", for example "[0~300]".
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            editText.setText("N/A");
        } else {
            editText.setText("[" + min + "~" + max + "]");
        }

    }

    /**
     * show funMask
     */
    private void getFunMask(TextView view) {
        AppLog.d("getFunMask=" + funMask);
        // With no mask, or before funStr is loaded, the text is cleared and funMask is set to "0".
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask = "0";
            view.setText("");
            return;
        }
        selectList1.clear();
        char[] funMaskChars = funMask.toCharArray();
        // Character i is read as bit i, so the mask must be least significant bit first here, and
        // every position needs a label in funStr.
        for (int i = 0; i < funMaskChars.length; i++) {
            if ("1".equals(String.valueOf(funMaskChars[i]))) {
                funMaskMap.put(funStr[i], true);
                selectList1.add(funStr[i]);
            } else {
                funMaskMap.put(funStr[i], false);
            }

        }
        view.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }


    /**
     * Turns the hex mask in funMask into a binary string of four bits per digit. For example,
     * "0A03" becomes "0000101000000011". An empty mask gives "".
     */
    private String getFunMaskAC() {

        String result = "";
        try {
            if (!TextUtils.isEmpty(funMask)) {
                char[] funMaskChars = funMask.toCharArray();
                for (int i = 0; i < funMaskChars.length; i++) {
                    if (String.valueOf(funMaskChars[i]).equals("0")) {
                        result += "0000";
                    } else {

                        String charS = String.valueOf(funMaskChars[i]);
                        // Each non-'0' character is parsed as one hex digit. If parsing fails, the
                        // exception is swallowed and the bits built so far are returned.
                        int chars = Integer.parseInt(charS, 16);
                        String result1 = Integer.toBinaryString(chars);
                        int length = result1.length();
                        // Left-pads to four bits. For example, 'A' gives "1010" unchanged and '3'
                        // gives "11", padded to "0011".
                        switch (length) {
                            case 1:
                                result1 = "000" + result1;
                                break;
                            case 2:
                                result1 = "00" + result1;
                                break;
                            case 3:
                                result1 = "0" + result1;
                                break;
                            default:
                                break;
                        }


                        result += result1;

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
        // Balances the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
