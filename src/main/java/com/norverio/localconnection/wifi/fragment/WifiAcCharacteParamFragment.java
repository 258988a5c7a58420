/*
 * Reads, shows, validates and writes a set of inverter AC characteristic parameters over Wi‑Fi: a
 * bit mask shown as a list of checked labels, plus three numeric fields with their allowed ranges.
 * A read sends one request through WifiDataController. Its reply arrives as an EventBus event,
 * stores part of the data in the WifiACFeaturePowerBean singleton and triggers a second request,
 * whose reply fills the form through refreshData. The mask exists in three forms: a hex string
 * from the device, a most-significant-first binary string in funMask, and a label-to-checked map
 * ordered by bit index for the checkbox dialog. Saving validates each field, converts the values
 * to hex and writes them only after the user confirms.
 */
package com.norverio.localconnection.wifi.fragment;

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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcCharacteParamFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_inverter_function_word)
    TextView tvInverterFunctionWord;
    @BindView(R2.id.tv_function_key)
    TextView tvFunctionKey;
    @BindView(R2.id.ll_function_key)
    LinearLayout llFunctionKey;
    @BindView(R2.id.tv_maximum_dc_component)
    TextView tvMaximumDcComponent;
    @BindView(R2.id.et_dc_component)
    MyLimitEditText etDcComponent;
    @BindView(R2.id.tv_dc_component_range)
    TextView tvDcComponentRange;
    @BindView(R2.id.ll_dc_component)
    LinearLayout llDcComponent;
    @BindView(R2.id.tv_reconnection_time)
    TextView tvReconnectionTime;
    @BindView(R2.id.et_reconnect)
    MyLimitEditText etReconnect;
    @BindView(R2.id.tv_reconnect_range)
    TextView tvReconnectRange;
    @BindView(R2.id.ll_reconnect)
    LinearLayout llReconnect;
    @BindView(R2.id.tv_clear_the_wrong_time)
    TextView tvClearTheWrongTime;
    @BindView(R2.id.et_clear_wrong)
    MyLimitEditText etClearWrong;
    @BindView(R2.id.tv_clear_wrong_range)
    TextView tvClearWrongRange;
    @BindView(R2.id.ll_clear_wrong)
    LinearLayout llClearWrong;
    @BindView(R2.id.view_characteristic_parameters)
    LinearLayout viewCharacteristicParameters;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Maps each function label to its checked state; Gson's LinkedTreeMap iterates in insertion
     * order, so the i-th entry is funStr[i] and stands for bit i of the mask.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Function labels loaded in initView; index i names bit i, counting from the least
     * significant.
     */
    private String[] funStr;
    /**
     * Labels currently checked; getFunMask and the dialog handler clear and refill it before
     * joining it into tvFunctionKey's text.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Result of the most recent isIllegalParamWithRange call, overwritten on every call.
     */
    private boolean isIllegalParam;
    /**
     * First parameter set from the last successful read; it stays null until then, and
     * commitSetParam refuses to write while it is null.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;
    /**
     * Function mask as a binary string, most significant bit first after refreshData or a dialog
     * change, or "0" when no mask is known; commitSetParam converts it to hex.
     */
    private String funMask = "";
    private ListDialog safetyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_ac_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_characteristic_parameters);

        // Registers before readData so the reply events are delivered; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        // Every label starts unchecked until a read reply sets the real bits through getFunMask.
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }

        safetyList = new ListDialog(mContext);

        etDcComponent.setPointNum(mContext, 0);
        etReconnect.setPointNum(mContext, 0);
        etClearWrong.setPointNum(mContext, 0);
        readData();
    }

    /**
     * Starts the two-step read chain; the progress shown here is hidden only when the second
     * reply, a time-out event or an exception reaches onWifiNotifyDataEvent.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATUREPARAM", "010333090001");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once and relies on the progress dialog shown by
                // readData instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * The row, its text and the iv_funmask icon all open the same mask dialog.
     */
    @OnClick(R2.id.ll_function_key)
    public void onBind3Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }

    @OnClick(R2.id.tv_function_key)
    public void onBind4Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }

    @OnClick(R2.id.iv_funmask)
    public void onBind5Click(View view) {
        showCheckBoxListDialog(tvFunctionKey);
    }

    /**
     * Builds the dialog from funMaskMap in its iteration order, so checkbox i corresponds to
     * funStr[i] and bit i; the arrays have 16 slots, filled one per label.
     */
    private void showCheckBoxListDialog(final TextView textView) {
        selectList1.clear();
        final String[] list = new String[16];
        final boolean[] isCheckedArray = new boolean[16];
        int i = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            list[i] = entry.getKey();
            isCheckedArray[i] = entry.getValue();
            i++;
        }
        final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);// 不需要全选
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(list, isCheckedArray);
        // Integer.MAX_VALUE as the limit lets any number of labels be checked.
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);//设置允许选择的最大值
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] IsCheckeds) {
                listDialog.dismiss();
                // An empty result sets the mask to "0" and leaves the map and the shown text
                // unchanged.
                if (IsCheckeds != null && IsCheckeds.length == 0) {
                    funMask = "0";
                    return;
                }
                // Writes the choices back by label, so the map keeps funStr order for the rebuild
                // below.
                for (int i = 0; i < IsCheckeds.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], IsCheckeds[i]);
                }
                List<Object> isCBCheckedList = new ArrayList<>();
                String str = "";
                // Builds the binary string least significant bit first, then reverses it; e.g.
                // with bits 0 and 2 checked among four labels, str is "1010" and funMask becomes
                // "0101".
                for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                    if (entry.getValue()) {
                        selectList1.add(entry.getKey());
                        str += "1";
                    } else {
                        str += "0";
                    }
                    isCBCheckedList.add(entry.getValue());
                }
                StringBuffer sb = new StringBuffer(str);
                funMask = sb.reverse().toString();
                // Joins the labels through List.toString and strips the brackets, e.g. [A, B]
                // becomes "A, B".
                textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    /**
     * Runs on the main thread and dispatches on the data type; any exception, such as a reply too
     * short for substring, is logged and the progress hidden so the screen is not left blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_FEATUREPARAM")) {
                ///获Funmask
                WifiACFeaturePowerBean.getInstance().setFunMask(event.getData().substring(6,10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATURE_POWER", "01033311000E");

            }else if (event.getDataType().equals("UDP_AC_FEATURE_POWER")) {
                // Second reply: the bean parses it, and refreshData fills the form from the bean's
                // parameter list.
                hideProgress();
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(event.getData());
                refreshData(WifiACFeaturePowerBean.getInstance().getACFeatureParam());


            } else if (event.getDataType().equals("UDP_AC_WRITE_FEATURE3")) {
                hideProgress();
                // Only a reply beginning with "0110" counts as a successful write.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }else if(event.getDataType().equals(WifiDataController.TIME_OUT)){
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * A null or empty list leaves the form untouched.
     */
    private void refreshData(List<ExpertFeatureResponse.FeatureParam> featureParamList) {
        if (featureParamList == null || featureParamList.isEmpty()) {
            return;
        }

        featureParam = featureParamList.get(0);

        // The device value is hex, and getFunMaskAC expands each digit to four bits, e.g. "0005"
        // becomes "0000000000000101".
        funMask = featureParam.getFunMaskActuralvalue();
        AppLog.d("funMask0="+ funMask);
        funMask = getFunMaskAC();
        AppLog.d("funMask1="+ funMask);

        // StringBuffer.reverse works in place: the first call gives the least-significant-first
        // string that getFunMask needs, e.g. "1010000000000000", which checks funStr[0] and
        // funStr[2]. The second call restores most-significant-first order for saving.
        StringBuffer sb = new StringBuffer();
        sb.append(funMask);
        AppLog.d("sb="+ sb);
        funMask = sb.reverse().toString();
        getFunMask(tvFunctionKey);
        funMask = sb.reverse().toString();

        // Values and ranges are shown as received; null or empty values become blank fields.
        String dcMax = featureParam.getDCIMaxActuralvalue();
        String recTime = featureParam.getReConnTimeActuralvalue();
        String errTime = featureParam.getErrClrTimeActuralvalue();

        getValue(etDcComponent, dcMax);
        getValue(etReconnect, recTime);
        getValue(etClearWrong, errTime);

        getValueRange(tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        getValueRange(tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        getValueRange(tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
    }



    /**
     * Requires a completed read, then validates the three fields in order and stops at the first
     * failure, whose toast names that field through its label text.
     */
    private void commitSetParam() {
        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String funMask1 = tvFunctionKey.getText().toString().replaceAll("\\[", "").replaceAll("]", "");
        String dcMax = etDcComponent.getText().toString();
        String recTime = etReconnect.getText().toString();
        String errTime = etClearWrong.getText().toString();

        if (isIllegalParamWithRange(dcMax, tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }

        if (isIllegalParamWithRange(recTime, tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }

        if (isIllegalParamWithRange(errTime, tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }

        try {

            AppLog.d("funMask="+funMask);
            // funMask is binary, most significant bit first, and goes from binary to decimal to
            // hex, e.g. "0101" gives 5 before BleUtils.tenTo16 formats it.
            String funMaskTo16 = BleUtils.tenTo16(BleUtils.twoToTen(funMask));
            AppLog.d("function_keyH="+funMaskTo16);
            // The reconnect and error-clear values are converted separately and concatenated into
            // one argument.
            showAskDialogForAC(funMaskTo16, BleUtils.tenTo16Add0AddRatio(dcMax, 0), BleUtils.tenTo16Add0AddRatio(recTime, 0) + BleUtils.tenTo16Add0AddRatio(errTime, 0));
        } catch (Exception e) {
            ToastUtils.showShort("Param error!");
        }
    }


    /**
     * Nothing is sent unless the user confirms, and cancel only closes the dialog.
     * onWifiNotifyDataEvent hides the progress shown here on a UDP_AC_WRITE_FEATURE3 or time-out
     * event.
     */
    private void showAskDialogForAC(String functionKey, String dcLimit, String reconnectTiming) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {

                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    WifiDataController.getInstance().writeAcFeature(functionKey, dcLimit, reconnectTiming);
                })
                .show();
    }


    /**
     * Returns true and shows a toast when the value is empty, "N/A", unparsable or outside the
     * inclusive range [min, max]; with either bound empty, only presence is checked. E.g. "30"
     * against "0" and "20" fails with the out-of-range toast, while "20" passes.
     */
    public boolean isIllegalParamWithRange(String val, String paramName, String min, String max) {
        String msg = mContext.getString(R.string.local_expert_param_tips) + paramName;
        String msgRange = paramName + mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(val) || val.equals("N/A")) {
            ToastUtils.showShort(msg);
            isIllegalParam = true;
        } else {
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                try {
                    float v = Float.valueOf(val);
                    float m = Float.valueOf(min);
                    float End = Float.valueOf(max);
                    if (v < m || v > End) {
                        ToastUtils.showShort(msgRange);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(msg);
                    isIllegalParam = true;
                }
            } else {
                isIllegalParam = false;
            }
        }
        return isIllegalParam;
    }

    /**
     * Null and empty both give a blank field.
     */
    public void getValue(EditText editText, String valStr) {
        if (TextUtils.isEmpty(valStr)) {
            editText.setText("");
        } else {
            editText.setText(valStr);
        }
    }

    /**
     * Shows "N/A" only when both bounds are empty; otherwise both go into brackets as they are,
     * e.g. "[0~20]", or "[0~]" when max is empty.
     */
    public void getValueRange(TextView textView, String min, String max) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText("N/A");
        } else {
            String s = "[" + min + "~" + max + "]";
            textView.setText(s);
        }
    }

    /**
     * Expects funMask least significant bit first: character i sets funStr[i] in the map and the
     * list, so "1010" checks funStr[0] and funStr[2]. An empty mask or missing labels resets
     * funMask to "0" and blanks the text.
     */
    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask="+ funMask);
        if (TextUtils.isEmpty(funMask) || funStr == null) {
            funMask="0";
            textView.setText("");
            return;
        }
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

    /**
     * Expands a hex string into binary, four zero-padded bits per digit, e.g. '5' gives "0101" and
     * 'F' gives "1111". An empty mask gives "", and a non-hex digit ends the loop, keeping the
     * bits built so far.
     */
    private String getFunMaskAC() {

        String strs = "";

        try{
            if(!TextUtils.isEmpty(funMask)){
                char[] chars = funMask.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("0")) {
                        strs =  strs + "0000";
                    } else{
                        //十六进制位转四位二进制
                        String str = Integer.toBinaryString(Integer.parseInt(String.valueOf(chars[i]), 16));
                        // Integer.toBinaryString drops leading zeros, so the switch pads to four,
                        // e.g. 1 gives "1" and then "0001".
                        switch (str.length()) {
                            case 1:
                                str = "000" + str;
                                break;
                            case 2:
                                str = "00" + str;
                                break;
                            case 3:
                                str = "0" + str;
                                break;
                            default:
                                break;
                        }
                        strs = strs + str;
                    }

                }

            }
        }catch(Exception err){

        }

        return strs;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in initView so the destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
