/*
 * Reads a device's AC characteristic parameters over BLE, shows them for editing, and writes
 * changed values back with one command per step. nowMode is the shared state that routes each
 * NotifyDataEvent. readData starts a two-step read, and the second reply fills the form through
 * refreshData. The Save button runs commitSetParam, which validates the fields and builds param1
 * to param3; after the user confirms, a three-step write begins. The function word is kept both as
 * a bit string in funMask and as name-to-checked pairs in funMaskMap, so refreshData, getFunMask
 * and the checkbox dialog must keep one bit order.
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
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACFeaturePowerBean;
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

public class BleAcCharacteParamFragment extends BaseFragment  {
    @BindView(R.id.iv_action_1) ImageView ivAction1;
    @BindView(R.id.tv_action_2) TextView tvAction2;
    @BindView(R.id.view_characteristic_parameters) LinearLayout viewCharacteristicParameters;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_inverter_function_word) TextView tvInverterFunctionWord;//逆变器功能字
    @BindView(R.id.tv_function_key)TextView tvFunctionKey;//功能键
    @BindView(R.id.ll_function_key)LinearLayout llFunctionKey;//功能键
    @BindView(R.id.tv_maximum_dc_component) TextView tvMaximumDcComponent;//直流分量最大值
    @BindView(R.id.et_dc_component) MyLimitEditText etDcComponent;//直流分量最大值
    @BindView(R.id.tv_dc_component_range) TextView tvDcComponentRange;//直流分量最大值范围
    @BindView(R.id.ll_dc_component)LinearLayout llDcComponent;//直流分量最大值范围
    @BindView(R.id.tv_reconnection_time) TextView tvReconnectionTime;//重连时间
    @BindView(R.id.et_reconnect) MyLimitEditText etReconnect;//重连时间
    @BindView(R.id.tv_reconnect_range) TextView tvReconnectRange;//重连时间
    @BindView(R.id.ll_reconnect)LinearLayout llReconnect;//重连时间
    @BindView(R.id.tv_clear_the_wrong_time) TextView tvClearTheWrongTime;//清除错误次数指令
    @BindView(R.id.et_clear_wrong) MyLimitEditText etClearWrong;//清除错误次数指令
    @BindView(R.id.tv_clear_wrong_range) TextView tvClearWrongRange;//清除错误次数指令范围
    @BindView(R.id.ll_clear_wrong)LinearLayout llClearWrong;//清除错误次数指令范围
    private ListDialog safetyList;
    private ExpertFeatureResponse.FeatureParam featureParam;
    /**
     * Bit string with the last funStr entry first; refreshData leaves it in this order, the dialog
     * writes it the same way, and commitSetParam converts it to param1.
     */
    private String funMask = ""; //功能字
    private ArrayList<String> selectList1 = new ArrayList<>();
    private boolean isIllegalParam;
    /**
     * Function names from funMaskArray mapped to their checked state. Gson's LinkedTreeMap
     * iterates in insertion order, so entry i stays paired with funStr[i] and with bit i counted
     * from the right of funMask.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    private String[] funStr;
    /**
     * Hex payloads for the three write steps, set by commitSetParam; onNotifyDataEvent sends
     * param2 and param3 as each earlier step's reply arrives.
     */
    private String param1,param2,param3;
    /**
     * Step marker that tells onNotifyDataEvent which request the next BLE notification answers; an
     * empty value matches no branch.
     */
    private String nowMode="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_characte_param_lib;
    }

    @Override
    public void initView(Bundle bundle) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.characteristic_parameters);
        // Registered here and unregistered in onDestroy; this must happen before readData below,
        // or its reply would not reach onNotifyDataEvent.
        EventBus.getDefault().register(this);
        funStr = mContext.getResources().getStringArray(R.array.funMaskArray);
        // Seeds every function name as unchecked in array order, which fixes the map's iteration
        // order from then on.
        for (int i = 0; i < funStr.length; i++) {
            funMaskMap.put(funStr[i], false);
        }
        safetyList = new ListDialog(mContext);
        etDcComponent.setPointNum(mContext,0);
        etReconnect.setPointNum(mContext,0);
        etClearWrong.setPointNum(mContext,0);
        readData();
    }

    /**
     * Sets nowMode before sending the first read so its reply goes to the FEATUREPARAM branch,
     * which chains the second read; progress stays up until the second reply or a timeout.
     */
    private void readData(){
        showProgress();
        nowMode="UDP_AC_FEATUREPARAM";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333090001"));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //刷新结束
                swipeRefreshLayout.setRefreshing(false);
                // The swipe spinner is stopped at once, and readData's progress indicator shows
                // the wait instead.
                readData();
            }
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view){
        // Closes the host activity, not only this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view){
        commitSetParam();
    }
    @OnClick(R.id.ll_function_key)
    public void onBind3Click(View view){
        showCheckBoxListDialog(tvFunctionKey);
    }
    @OnClick(R.id.tv_function_key)
    public void onBind4Click(View view){
        showCheckBoxListDialog(tvFunctionKey);
    }
    @OnClick(R.id.iv_funmask)
    public void onBind5Click(View view){
        showCheckBoxListDialog(tvFunctionKey);
    }

    /**
     * Opens a multi-choice dialog prefilled from funMaskMap. On confirm it writes the choices back
     * to the map, rebuilds funMask and shows the checked names in textView.
     */
    private void showCheckBoxListDialog(TextView textView) {
        selectList1.clear();
        // Sized for 16 entries; rows are filled in map order, so row i is funStr[i].
        String[] data = new String[16];
        boolean[] choiceSelect = new boolean[16];
        int i = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            data[i] = entry.getKey();
            choiceSelect[i] = entry.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.inverter_function_word);
        listDialog.setData(data, choiceSelect);
        // Integer.MAX_VALUE as the limit means the count of checked boxes is never capped here.
        listDialog.setMaxCheckedToast(mContext.getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] choiceSelect) {
                listDialog.dismiss();
                // An empty result sets funMask to 0 but leaves funMaskMap and the shown text as
                // they were.
                if (choiceSelect != null && choiceSelect.length == 0) {//全部都没有
                    funMask = "0";
                } else {
                    for (int i = 0; i < choiceSelect.length; i++) {
                        // Uses the dialog's own labels as keys, so each checked state goes back to
                        // the name it was shown with.
                        funMaskMap.put(listDialog.getData()[i], choiceSelect[i]);
                    }
                    List<Boolean> checkList = new ArrayList<>();
                    String data = "";
                    for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                        if (entry.getValue()) {
                            selectList1.add(entry.getKey());
                            data = data + "1";
                        } else {
                            data = data + "0";
                        }
                        checkList.add(entry.getValue());
                    }
                    StringBuffer sb = new StringBuffer(data);
                    // Names were appended first to last, so reversing puts the last name's bit
                    // first. Example: with 16 names and only the first checked, data is 1 followed
                    // by fifteen 0s, and funMask becomes fifteen 0s followed by 1.
                    funMask = sb.reverse().toString();
                    // List.toString gives "[a, b]"; stripping the brackets leaves "a, b".
                    textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
                }
            }
        });
    }

    /**
     * Runs on the main thread for each BLE notification and advances the nowMode state machine.
     * Any exception, such as a reply too short for substring, is logged and hides progress without
     * changing nowMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event){
        try {
            if (nowMode.equals("UDP_AC_FEATUREPARAM")){
                // Keeps characters 6 to 9 of the reply, four hex digits, as the function word,
                // then sends the second read.
                WifiACFeaturePowerBean.getInstance().setFunMask(event.getData().substring(6,10));
                nowMode="UDP_AC_FEATURE_POWER";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01033311000E"));
            }else if (nowMode.equals("UDP_AC_FEATURE_POWER")){
                hideProgress();
                // The second reply goes whole to WifiACFeaturePowerBean, and the parsed list it
                // returns fills the form.
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(event.getData());
                refreshData(WifiACFeaturePowerBean.getInstance().getACFeatureParam());
            }else if (nowMode.startsWith("UDP_AC_WRITE_FEATURE") && event.isTimeout()){
                nowMode="";
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_failed);
            }else if (nowMode.equals("UDP_AC_WRITE_FEATURE1")){
                nowMode="UDP_AC_WRITE_FEATURE2";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01103311000102"+param2));
            }else if (nowMode.equals("UDP_AC_WRITE_FEATURE2")){
                nowMode="UDP_AC_WRITE_FEATURE3";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110331A000204"+param3));
            }else if (nowMode.equals("UDP_AC_WRITE_FEATURE3")){
                hideProgress();
                // Only the last write's reply is tested; it counts as success when its text starts
                // with 0110.
                if (event.getData().startsWith("0110")){
                    ToastUtils.showShort(R.string.alarm_set_success);
                }else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }
            // A timeout hides the progress indicator in any mode. Outside the write steps nowMode
            // is left as it is, so a late reply is still handled by the current step.
            if (event.isTimeout()) {
                hideProgress();
            }
        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Fills the form from the first element of the parsed list; a null or empty list leaves the
     * form untouched.
     */
    private void refreshData(List<ExpertFeatureResponse.FeatureParam> featureParamList) {
        if (featureParamList == null || featureParamList.isEmpty()) return;
        featureParam = featureParamList.get(0);
        funMask = featureParam.getFunMaskActuralvalue();
        AppLog.d("funMask0="+funMask);
        // Expands the stored hex digits into a bit string, four bits per digit.
        funMask=getFunMaskAC();
        AppLog.d("funMask1="+funMask);
        StringBuffer sb = new StringBuffer();
        sb.append(funMask);
        AppLog.d("sb="+sb);
        // Reversed so index 0 is the lowest bit and matches funStr[0] in getFunMask, then reversed
        // back so funMask keeps the order the dialog and commitSetParam use. Example: stored value
        // 0005 becomes 0000000000000101, which reverses to 1010000000000000 and checks funStr[0]
        // and funStr[2].
        funMask= sb.reverse().toString();
        getFunMask(tvFunctionKey);
        funMask = new StringBuffer(funMask).reverse().toString();

        String tmp1 = featureParam.getDCIMaxActuralvalue();//直流分量最大值
        String tmp2 = featureParam.getReConnTimeActuralvalue();//重连时间
        String tmp3 = featureParam.getErrClrTimeActuralvalue();//清除错误次数指令
        getValue(etDcComponent,tmp1);
        getValue(etReconnect,tmp2);
        getValue(etClearWrong,tmp3);

        getValueRange(tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        getValueRange(tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        getValueRange(tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
    }

    /**
     * Validates the three edit fields against the device's bounds, converts them and funMask to
     * hex payloads, and asks for confirmation before any write. Nothing is sent if the form was
     * never loaded or a field fails.
     */
    private void commitSetParam(){
        if (featureParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String funMask = tvFunctionKey.getText().toString().replaceAll("\\[", "").replaceAll("]", "");
        String dcComponent = etDcComponent.getText().toString();//直流分量最大值
        String reconnect = etReconnect.getText().toString();//重连时间
        String clearWrong = etClearWrong.getText().toString();//清除错误次数指令

        //校验直流分量最大值
        if (isIllegalParamWithRange(dcComponent, tvMaximumDcComponent.getText().toString(),featureParam.getDCIMaxMin(),featureParam.getDCIMaxMax())){
            // Each check returns at the first failing field, so only one toast is shown per save.
            return;
        }
        //校验重连时间
        if (isIllegalParamWithRange(reconnect, tvReconnectionTime.getText().toString(),featureParam.getReConnTimeMin(),featureParam.getReConnTimeMax())){
            return;
        }
        //清除错误次数指令
        if (isIllegalParamWithRange(clearWrong, tvClearTheWrongTime.getText().toString(),featureParam.getErrClrTimeMin(),featureParam.getErrClrTimeMax())){
            return;
        }
        try {
            AppLog.d("funMask="+this.funMask);
            // Passes the funMask bit string through BleUtils.twoToTen and then tenTo16 to build
            // the function word payload; a conversion failure lands in the catch below and nothing
            // is sent.
            String fun= BleUtils.twoToTen(this.funMask);
            String function_keyH = BleUtils.tenTo16(fun);
            AppLog.d("function_keyH="+function_keyH);
            String sendFun=BleUtils.tenTo16Add0AddRatio(dcComponent, 0);
            String sendReconnect=BleUtils.tenTo16Add0AddRatio(reconnect, 0);
            String sendClearWrong=BleUtils.tenTo16Add0AddRatio(clearWrong, 0);
            param1=function_keyH;
            param2=sendFun;
            // The reconnect and clear-error values are joined, so the third write carries both.
            param3=sendReconnect+sendClearWrong;
            showAskDialogForAC(param1,param2,param3);
        }catch (Exception e){
            ToastUtils.showShort("Param error!");
        }
    }

    /**
     * Nothing is sent on cancel; confirm starts the write chain that onNotifyDataEvent continues.
     */
    private void showAskDialogForAC(String function_key, String dcComponent, String t) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgress();
                        // nowMode is set before the write so its reply is routed to the FEATURE1
                        // branch.
                        nowMode="UDP_AC_WRITE_FEATURE1";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01103309000102"+function_key));
                    }
                }).show();
    }

    /**
     * Returns true and shows a toast when text is empty, N/A, not a number or outside [min, max],
     * with both bounds inclusive. Example: text 25 with min 0 and max 20 gives the out-of-range
     * toast and true. When either bound is empty, only the presence of text is checked. The result
     * is also stored in isIllegalParam.
     */
    public boolean isIllegalParamWithRange(String text,String name, String min,String max) {
        String textReminder = mContext.getString(R.string.expert_param_tips) + name;
        String overRange = name + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(text) || text.equals("N/A")) {
            ToastUtils.showShort(textReminder);
            isIllegalParam = true;
        } else {
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                isIllegalParam = false;
            } else {
                try {
                    float f = Float.valueOf(text);
                    float min1 = Float.valueOf(min);
                    float max1 = Float.valueOf(max);
                    if (f < min1 || f > max1) {
                        ToastUtils.showShort(overRange);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(textReminder);
                    isIllegalParam = true;
                }
            }
        }
        return isIllegalParam;
    }

    public void getValue(EditText editText,String text) {
        if (TextUtils.isEmpty(text)) editText.setText("");
        else editText.setText(text);
    }
    public void getValueRange(TextView textView,String min,String max) {
        // N/A is shown only when both bounds are empty; with one empty bound the text still
        // prints, for example [0~].
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) textView.setText("N/A");
        else textView.setText("["+min+"~"+max+"]");
    }

    /**
     * Treats index 0 of funMask as funStr[0], sets each map entry to whether that position is 1,
     * and lists the checked names in textView. An empty funMask, or funStr not yet loaded, resets
     * funMask to 0 and clears the text.
     */
    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask="+this.funMask);
        if (TextUtils.isEmpty(this.funMask) || funStr == null) {
            this.funMask = "0";
            textView.setText("");
        } else {
            selectList1.clear();
            char[] charArray = this.funMask.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                if ("1".equals(String.valueOf(charArray[i]))) {
                    funMaskMap.put(funStr[i], true);
                    selectList1.add(funStr[i]);
                } else {
                    funMaskMap.put(funStr[i], false);
                }
            }
            textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
        }
    }

    /**
     * Turns each hex digit of funMask into four binary digits, left-padded with zeros. Example: A5
     * gives 10100101. A digit that is not hex stops the loop, and the bits built so far are
     * returned.
     */
    private String getFunMaskAC(){
        String result="";
        try {
            if (!TextUtils.isEmpty(funMask)){
                char[] charArray = this.funMask.toCharArray();
                for (int i = 0; i <charArray.length ; i++) {
                    if (String.valueOf(charArray[i]).equals("0")){
                        result=result+"0000";
                    }else {
                        int i1 = Integer.parseInt(String.valueOf(charArray[i]),16);
                        String s = Integer.toBinaryString(i1);
                        switch (s.length()){
                            case 1:s="000"+s;break;
                            case 2:s="00"+s;break;
                            case 3:s="0"+s;break;
                        }
                        result=result+s;
                    }
                }
            }
        }catch (Exception e){
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
