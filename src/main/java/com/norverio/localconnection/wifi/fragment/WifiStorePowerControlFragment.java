/*
 * Shows and edits a power limit and a power factor read from a device over the Wi-Fi link. On
 * start it registers on the EventBus, builds the list of factor choices and sends a read command.
 * The answer arrives as a WifiNotifyDataEvent, is parsed into storePFBean and copied into the
 * views. Saving checks the power limit against the range from the last read and encodes limit,
 * factor sign and factor magnitude into one string. After a confirm dialog that string goes to
 * WifiDataController.writeStorePF. Progress is shown before each send and hidden by the event that
 * answers it, including a timeout.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StorePFBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStorePowerControlFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R2.id.et_power_limit)
    MyLimitEditText etPowerLimit;
    @BindView(R2.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R2.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R2.id.tv_factor)
    TextView tvFactor;
    @BindView(R2.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R2.id.ll_factor)
    LinearLayout llFactor;
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;
    @BindView(R2.id.view_power_control)
    LinearLayout viewPowerControl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set by every call to isIllegalParamWithRange. When the number parse fails there, it is set
     * to true.
     */
    private boolean isIllegalParam;

    /**
     * Shared by every factor wheel popup, so each opening reuses one window.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Replaced with a freshly inflated layout on each factor click before being handed to the
     * popup.
     */
    private View alertView;

    /**
     * Factor choices for the wheel: 21 positive strings from 0.80 upward, then 20 negative strings
     * from -0.80 downward, filled once in initData.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index into addressList of the current wheel choice; starts at 10 and then follows the user's
     * last pick, so the wheel reopens there.
     */
    private int addressItem = 0;
    /**
     * Holds the last parsed read response; its min and max strings bound the save check and fill
     * the range labels.
     */
    private StorePFBean storePFBean = new StorePFBean();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_power_regulation);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Must come before initData, because initData sends the read command whose answer arrives
        // as an event.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once; the progress indicator shown by readData takes its
        // place until an answer arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        showProgress();
        // onWifiNotifyDataEvent handles the event carrying this same type string.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_POWER_ADJUST", "0103321C0003");
    }


    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext,1);

        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // Positive choices are 0.8 plus 0.01 per step over 21 steps; 0.8 prints as "0.8", which is
        // shorter than 4 and is padded to "0.80".
        double factor = 0.8;
        for (int i=1; i<=21; i++){
            String str = factor + "";
            if(str.length()<4){
                str += "0";
            } else if (str.length()>5){
                str = str.substring(0, 5);
                if(str.substring(str.length()-1).equals("0")){
                    str = str.substring(0, str.length()-1);
                }
            }
            addressList.add(str);
            factor += 0.01;
        }

        // Negative choices start at -0.8 and step down by 0.01 for 20 entries; "-0.8" is padded to
        // "-0.80", and longer strings are cut to five characters with no trailing 0 removed.
        factor = -0.8;
        for (int i=1; i<=20; i++){
            String str = factor + "";
            if(str.length()<5){
                str += "0";
            } else if (str.length()>5){
                str = str.substring(0, 5);
            }
            addressList.add(str);
            factor -= 0.01;
        }

        // Preselects the entry reached after ten 0.01 steps from 0.8.
        addressItem = 10;

        tvFactorRange.setVisibility(View.VISIBLE);

        readData();
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v){
        commitSetParam();
    }

    @OnClick({R2.id.tv_factor})
    public void onBind3Click(View v) {

        alertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // The wheel opens at addressItem; the callback stores the picked index for the next
        // opening and puts the string in tvFactor, which commitSetParam reads back.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, alertView, addressList, addressItem, (wheelView, options1) -> {
            addressItem = options1;
            String tx = addressList.get(addressItem);
            tvFactor.setText(tx);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event){

        try {
            // Each branch hides the progress shown before its matching send; events of other types
            // are ignored and leave it showing.
            if(event.getDataType().equals("UDP_STORE_POWER_ADJUST")){
                hideProgress();
                storePFBean.setPFData(event.getData());
                refreshData();
            } else if(event.getDataType().equals("UDP_STORE_WRITE_PF")){
                hideProgress();
                String data = event.getData();
                // A reply starting with 0110 counts as success; anything else, including an empty
                // string, counts as failure, and a null reply throws and is caught below.
                if(data.startsWith("0110")){
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if(event.getDataType().equals(WifiDataController.TIME_OUT)){
                hideProgress();
            }
        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }

    }


    private void refreshData() {
        getValue(etPowerLimit, storePFBean.getPowerLimited());
        String factor = getValue(storePFBean.getReactiveValue());

        String itemModel = storePFBean.getReactiveMode();
        // Mode "2" marks a negative factor, so the stored magnitude is shown with a leading minus;
        // commitSetParam uses the same sign rule when encoding.
        if(!TextUtils.isEmpty(itemModel) && "2".equals(itemModel)){
            factor = "-" + factor;
            tvFactor.setText(factor);
        } else {
            tvFactor.setText(factor);
        }

        // With one bound missing the label still shows brackets, e.g. "[0~]"; only when both are
        // missing does it show N/A.
        getValueRange(tvPowerLimitRange, storePFBean.getPowerLimitedMin(), storePFBean.getPowerLimitedMax());
        getValueRange(tvFactorRange, storePFBean.getReactiveValueMin(), storePFBean.getReactiveValueMax());
    }

    // 乘 20
    public String add10Double(String factor) {
        // Parses an integer string and scales it, e.g. "3" gives "60"; a decimal, empty or null
        // string fails to parse and gives "N/A", and a very large value wraps on int overflow.
        try {
            int factorI = Integer.valueOf(factor) * 20;
            return String.valueOf(factorI);
        } catch (Exception e) {
            AppLog.d(e.toString());
            return "N/A";
        }
    }

    private void commitSetParam(){
        // The factor is whatever string the wheel or the last read put into tvFactor.
        String powerLimit = etPowerLimit.getText().toString();
        String factor = tvFactor.getText().toString();

        // tvPowerLimit's label text names the field in the error toast, which the check itself
        // shows.
        if(isIllegalParamWithRange(powerLimit, tvPowerLimit.getText().toString(), storePFBean.getPowerLimitedMin(), storePFBean.getPowerLimitedMax())){
            return;
        }

        // An empty or "N/A" factor shows the PF label as a toast and stops the save.
        if(TextUtils.isEmpty(factor) || factor.equals("N/A")){
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }

        // The limit is converted with argument 2 and the factor magnitude with 3, and each result
        // is joined unchanged.
        powerLimit = BleUtils.tenTo16Add0AddRatio(powerLimit, 2);

        String factorString;
        // The sign travels as a separate mode word, 2 for negative and 3 for positive. For
        // example, "-0.85" gives magnitude "0.85" and mode "0002", while "0.92" gives "0.92" and
        // "0003".
        int factorItem = 2;
        if(factor.contains("-")){
            factorString = factor.replaceAll("-", "");
        } else {
            factorString = factor;
            factorItem = 3;
        }
        factorString = BleUtils.tenTo16Add0AddRatio(factorString, 3);

        String factorItemString = "000" + factorItem;
        // Order is limit, then mode, then factor; writeStorePF receives this string as is.
        String commitString = powerLimit + factorItemString + factorString;

        // Nothing is sent unless the user confirms.
        showAskDialogForStore(commitString);
    }


     private void showAskDialogForStore(String content) {

        // Cancel only closes the dialog; confirm shows progress, which only an incoming event
        // hides again.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                }).setPositiveButton(R.string.local_confirm, v -> {

                    showProgress();
                    WifiDataController.getInstance().writeStorePF(content);

                }).show();
    }


    /**
     * Returns true after a toast when param is empty, "N/A", not a number, or outside [valueMin,
     * valueMax] inclusive; a bound that fails to parse gives the same parameter message. If either
     * bound is empty the range check is skipped and any non-empty value passes. E.g. "50" with
     * bounds "0" and "100" passes, while "120" fails with the out-of-range message.
     */
    public boolean isIllegalParamWithRange(String param, String errorMaker, String valueMin, String valueMax){
        String msg = mContext.getString(R.string.local_expert_param_tips) + errorMaker;
        String msg2 = errorMaker + mContext.getString(R.string.local_out_of_range);

        if(TextUtils.isEmpty(param) || param.equals("N/A")){
            ToastUtils.showShort(msg);
            isIllegalParam = true;
        } else {
            if(!TextUtils.isEmpty(valueMin) && !TextUtils.isEmpty(valueMax)){
                try {
                    float top = Float.valueOf(param);
                    float min = Float.valueOf(valueMin);
                    float max = Float.valueOf(valueMax);
                    if(top < min || top > max){
                        ToastUtils.showShort(msg2);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                }catch (Exception e){
                    AppLog.d(e.toString());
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
     * The bound strings are shown as given, without parsing.
     */
    public void getValueRange(TextView textView, String item1, String item2){
        if(TextUtils.isEmpty(item1) && TextUtils.isEmpty(item2)){
            textView.setText("N/A");
        } else {
            textView.setText("["+item1 + "~" + item2+"]");
        }
    }


    public void getValue(EditText editText, String item){
        if(TextUtils.isEmpty(item)){
            editText.setText("");
        } else {
            editText.setText(item);
        }
    }

    /**
     * Maps null to "" so the caller can prefix a minus and set the text without its own null
     * check.
     */
    public String getValue(String string){
        if(TextUtils.isEmpty(string)){
            return "";
        } else {
            return string ;
        }
    }

    @Override
    public void onDestroy() {super.onDestroy();EventBus.getDefault().unregister(this);}
}
