/*
 * Reads a set of AC protection parameters from a device over BLE, shows each one with its allowed
 * range in an editable field, and writes edited values back after validation and a confirm dialog.
 * All traffic goes through BleManager, and every reply arrives as a NotifyDataEvent on the
 * EventBus. The string nowMode is set just before each write and tells onNotifyDataEvent how to
 * handle the reply. Saving needs a prior successful read, because the limits that are checked come
 * from protectionParam. A save is two writes in order: the first packet goes out on confirm, and
 * the second goes out only after a reply to the first that is not a timeout.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.wifi.bean.WifiACProtectBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcProtectParamFragment extends BaseFragment {
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.fl_protect_parameters)
    FrameLayout flProtectParameters;
    @BindView(R2.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;
    @BindView(R2.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;

    @BindView(R2.id.ll_grid_volt_10m)
    LinearLayout llGridVolt10m;
    @BindView(R2.id.ll_volt_high)
    LinearLayout llVoltHigh;
    @BindView(R2.id.ll_volt_low)
    LinearLayout llVoltLow;
    @BindView(R2.id.ll_freq_high)
    LinearLayout llFreqHigh;
    @BindView(R2.id.ll_freq_low)
    LinearLayout llFreqLow;
    @BindView(R2.id.ll_volt_high2)
    LinearLayout llVoltHigh2;
    @BindView(R2.id.ll_volt_low2)
    LinearLayout llVoltLow2;
    @BindView(R2.id.ll_freq_high2)
    LinearLayout llFreqHigh2;
    @BindView(R2.id.ll_freq_low2)
    LinearLayout llFreqLow2;
    @BindView(R2.id.ll_g_v_h_trip_time)
    LinearLayout llGVHTripTime;
    @BindView(R2.id.ll_g_v_l_trip_time)
    LinearLayout llGVLTripTime;
    @BindView(R2.id.ll_g_v_h_trip_time2)
    LinearLayout llGVHTripTime2;
    @BindView(R2.id.ll_g_v_l_trip_time2)
    LinearLayout llGVLTripTime2;
    @BindView(R2.id.ll_g_f_h_trip_time)
    LinearLayout llGFHTripTime;
    @BindView(R2.id.ll_g_f_l_trip_time)
    LinearLayout llGFLTripTime;
    @BindView(R2.id.ll_g_f_h_trip_time2)
    LinearLayout llGFHTripTime2;
    @BindView(R2.id.ll_g_f_l_trip_time2)
    LinearLayout llGFLTripTime2;

    /**
     * The eight trip-time editors show device values multiplied by 20, and the save path divides
     * them by 20 again before encoding.
     */
    @BindView(R2.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R2.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R2.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R2.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R2.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R2.id.et_volt_high2)
    MyLimitEditText etVoltHigh2;
    @BindView(R2.id.et_volt_low2)
    MyLimitEditText etVoltLow2;
    @BindView(R2.id.et_freq_high2)
    MyLimitEditText etFreqHigh2;
    @BindView(R2.id.et_freq_low2)
    MyLimitEditText etFreqLow2;
    @BindView(R2.id.et_g_v_h_trip_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R2.id.et_g_v_l_trip_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R2.id.et_g_v_h_trip_time2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R2.id.et_g_v_l_trip_time2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R2.id.et_g_f_h_trip_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R2.id.et_g_f_l_trip_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R2.id.et_g_f_h_trip_time2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R2.id.et_g_f_l_trip_time2)
    MyLimitEditText etGFLTripTime2;


    /**
     * Each plain label's text, such as tvVoltHigh, is reused as the field name in validation and
     * ordering toasts. The matching _range view shows the bounds from the last read.
     */
    @BindView(R2.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R2.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R2.id.tv_volt_high)
    TextView tvVoltHigh;
    @BindView(R2.id.tv_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R2.id.tv_volt_low)
    TextView tvVoltLow;
    @BindView(R2.id.tv_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R2.id.tv_freq_high)
    TextView tvFreqHigh;
    @BindView(R2.id.tv_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R2.id.tv_freq_low)
    TextView tvFreqLow;
    @BindView(R2.id.tv_freq_low_range)
    TextView tvFreqLowRange;
    @BindView(R2.id.tv_volt_high2)
    TextView tvVoltHigh2;
    @BindView(R2.id.tv_volt_high2_range)
    TextView tvVoltHigh2Range;
    @BindView(R2.id.tv_volt_low2)
    TextView tvVoltLow2;
    @BindView(R2.id.tv_volt_low2_range)
    TextView tvVoltLow2Range;
    @BindView(R2.id.tv_freq_high2)
    TextView tvFreqHigh2;
    @BindView(R2.id.tv_freq_high2_range)
    TextView tvFreqHigh2Range;
    @BindView(R2.id.tv_freq_low2)
    TextView tvFreqLow2;
    @BindView(R2.id.tv_freq_low2_range)
    TextView tvFreqLow2Range;
    @BindView(R2.id.tv_g_v_h_trip_time)
    TextView tvGVHTripTime;
    @BindView(R2.id.tv_g_v_h_trip_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R2.id.tv_g_v_l_trip_time)
    TextView tvGVLTripTime;
    @BindView(R2.id.tv_g_v_l_trip_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R2.id.tv_g_v_h_trip_time2)
    TextView tvGVHTripTime2;
    @BindView(R2.id.tv_g_v_h_trip_time2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R2.id.tv_g_v_l_trip_time2)
    TextView tvGVLTripTime2;
    @BindView(R2.id.tv_g_v_l_trip_time2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R2.id.tv_g_f_h_trip_time)
    TextView tvGFHTripTime;
    @BindView(R2.id.tv_g_f_h_trip_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R2.id.tv_g_f_l_trip_time)
    TextView tvGFLTripTime;
    @BindView(R2.id.tv_g_f_l_trip_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R2.id.tv_g_f_h_trip_time2)
    TextView tvGFHTripTime2;
    @BindView(R2.id.tv_g_f_h_trip_time2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R2.id.tv_g_f_l_trip_time2)
    TextView tvGFLTripTime2;
    @BindView(R2.id.tv_g_f_l_trip_time2_range)
    TextView tvGFLTripTime2Range;
    /**
     * Pulling down triggers a fresh read; see setListener.
     */
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_protect_parameters);


        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        // Registered here and unregistered in onDestroy, so replies reach the handler only while
        // the view exists. EventBus throws if the same object is registered twice, so this must
        // run once per fragment instance.
        EventBus.getDefault().register(this);



        // The digit passed to setPointNum matches the ratio later passed to
        // BleUtils.tenTo16Add0AddRatio when saving: 1 for voltages, 2 for frequencies and 0 for
        // trip times. Keep both in step when changing either.
        etGridVolt10m.setPointNum(mContext,1);
        etVoltHigh.setPointNum(mContext,1);
        etVoltLow.setPointNum(mContext,1);
        etFreqHigh.setPointNum(mContext,2);
        etFreqLow.setPointNum(mContext,2);

        etVoltHigh2.setPointNum(mContext,1);
        etVoltLow2.setPointNum(mContext,1);
        etFreqHigh2.setPointNum(mContext,2);
        etFreqLow2.setPointNum(mContext,2);

        etGVHTripTime.setPointNum(mContext,0);
        etGVLTripTime.setPointNum(mContext,0);
        etGVHTripTime2.setPointNum(mContext,0);
        etGVLTripTime2.setPointNum(mContext,0);
        etGFHTripTime.setPointNum(mContext,0);
        etGFLTripTime.setPointNum(mContext,0);
        etGFHTripTime2.setPointNum(mContext,0);
        etGFLTripTime2.setPointNum(mContext,0);



        // The first read starts only after the subscriber is registered, so its reply always has a
        // handler.
        readData();

    }

    /**
     * Shows progress and sends a fixed read command. nowMode is set before the write so that the
     * reply goes to the parsing branch of onNotifyDataEvent and not to a write step.
     */
    private void readData() {
        showProgress();
        nowMode = "UDP_AC_PROTECT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333240011"));
    }


    /**
     * Parameter set from the last successful read, including each field's min and max. It stays
     * null until a reply yields a non-empty list, and commitSetParam refuses to save while it is
     * null.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    @Override
    public void setListener() {
        // The swipe spinner is cleared at once. Progress is then shown by readData's showProgress
        // until the reply or a timeout hides it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }


    /**
     * Save only validates and asks for confirmation; nothing is written until the dialog is
     * confirmed.
     */
    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        // Calls commitSetParam, which validates the form and opens the confirm dialog; any failed
        // check ends with a toast and no write.
        commitSetParam();
    }


    /**
     * Routes each reply. "UDP_AC_PROTECT" marks a read, "UDP_AC_WRITE_PROTECT1" and
     * "UDP_AC_WRITE_PROTECT2" mark the two save packets, and an empty string means nothing is
     * pending. With any other value, onNotifyDataEvent does nothing but the timeout check.
     */
    private String nowMode = "";

    /**
     * Delivered on the main thread, so it updates views and shows toasts directly. Any exception
     * while handling, for instance while parsing a malformed reply, is logged and the progress is
     * hidden so the screen is not left waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A read reply is stored in the WifiACProtectBean singleton and read back as a list.
            // nowMode is left unchanged here, so a later event in the same mode is parsed again.
            if (nowMode.equals("UDP_AC_PROTECT")) {
                hideProgress();
                WifiACProtectBean.getInstance().setProtectParam(event.getData());
                List<ExpertProtectionResponse.ProtectionParam> pLists = WifiACProtectBean.getInstance().getACProtectionParam();
                refreshData(pLists);
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT1")) {
                // A timeout on the first packet abandons the save: nowMode is cleared and the
                // second packet is never sent. The progress is then hidden by the timeout check
                // below.
                if (event.isTimeout()) {
                    nowMode = "";
                } else {
                    // The mode changes before the second write, so its reply is handled by the
                    // next branch and not taken as another first-packet reply that would resend.
                    nowMode = "UDP_AC_WRITE_PROTECT2";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110332D000810" + protectParam2));
                }
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT2")) {
                hideProgress();
                nowMode = "";
                // Success is shown only when the second reply was not a timeout. In both cases the
                // save is over and nowMode is cleared.
                if (!event.isTimeout()) {
                    ToastUtils.showShort(R.string.local_set_success);
                }
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT_4ENDUSER")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            }
            // A timeout ends the progress in every mode. Only the write steps reset nowMode.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }



    /**
     * Fills every editor and range label from the first list entry only. A null or empty list
     * leaves the screen and protectionParam unchanged, so a save stays blocked if no read ever
     * succeeded.
     */
    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> pLists) {
        if (pLists == null || pLists.isEmpty()) {
            return;
        }
        protectionParam = pLists.get(0);
        getValue(etGridVolt10m,protectionParam.getGridVolt10mHighActuralvalue());
        getValue(etVoltHigh,protectionParam.getVoltHighActuralvalue());
        getValue(etVoltLow,protectionParam.getVoltLowActuralvalue());
        getValue(etFreqHigh,protectionParam.getFreqHighActuralvalue());
        getValue(etFreqLow,protectionParam.getFreqLowActuralvalue());
        getValue(etVoltHigh2,protectionParam.getVoltHigh2Acturalvalue());
        getValue(etVoltLow2,protectionParam.getVoltLow2Acturalvalue());
        getValue(etFreqHigh2,protectionParam.getFreqHigh2Acturalvalue());
        getValue(etFreqLow2,protectionParam.getFreqLow2Acturalvalue());

        // Trip times are shown 20 times larger than the device value, so a device value "3"
        // appears as "60". A non-numeric value appears as "N/A", which the save checks then reject
        // as missing.
        getValue(etGVHTripTime, add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
        getValue(etGVLTripTime, add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
        getValue(etGVHTripTime2, add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
        getValue(etGVLTripTime2, add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));
        getValue(etGFHTripTime, add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
        getValue(etGFLTripTime, add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
        getValue(etGFHTripTime2, add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
        getValue(etGFLTripTime2, add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

        // Range labels show the min and max strings exactly as delivered by the parsed parameter.
        getValueRange(tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
        getValueRange(tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
        getValueRange(tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
        getValueRange(tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
        getValueRange(tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());
        getValueRange(tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
        getValueRange(tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
        getValueRange(tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
        getValueRange(tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());
        getValueRange(tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
        getValueRange(tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
        getValueRange(tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
        getValueRange(tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());
        getValueRange(tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
        getValueRange(tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
        getValueRange(tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
        getValueRange(tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());
    }


    /**
     * Multiplies an integer string by 20 and returns it as text, so "3" gives "60" and "0" gives
     * "0". Anything Integer.valueOf cannot parse, including null, "" or "2.5", is logged and gives
     * "N/A". The product is an int, so inputs above about 107 million wrap around.
     */
    public String add20Double(String strDouble) {
        try {
            int i = Integer.valueOf(strDouble);
            return String.valueOf(i * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
            return "N/A";
        }
    }


    /**
     * Result of the last isIllegalParamWithRange call. Every path through that method assigns it
     * before returning it, so it carries nothing from one field to the next.
     */
    private boolean isIllegalParam;

    /**
     * The two encoded save packets, built by commitSetParam. protectParam2 is kept in a field
     * because it is sent later, from onNotifyDataEvent, once the first packet has been answered.
     */
    private String protectParam1;
    private String protectParam2;

    /**
     * Validates the form and, if all checks pass, builds both packets and asks for confirmation.
     * Checks run in a fixed order: presence and range, then strict ordering of the voltage and
     * frequency levels, then the multiple-of-20 rule for trip times. The first failing check shows
     * its own toast and ends the save, so only one problem is reported at a time.
     */
    private void commitSetParam() {
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String gridVolt10m = etGridVolt10m.getText().toString();
        String voltHigh = etVoltHigh.getText().toString();
        String voltLow = etVoltLow.getText().toString();
        String freqHigh = etFreqHigh.getText().toString();
        String freqLow = etFreqLow.getText().toString();
        String voltHigh2 = etVoltHigh2.getText().toString();
        String voltLow2 = etVoltLow2.getText().toString();
        String freqHigh2 = etFreqHigh2.getText().toString();
        String freqLow2 = etFreqLow2.getText().toString();
        String gvhTripTime = etGVHTripTime.getText().toString();
        String gvlTripTime = etGVLTripTime.getText().toString();
        String gvhTripTime2 = etGVHTripTime2.getText().toString();
        String gvlTripTime2 = etGVLTripTime2.getText().toString();
        String gfhTripTime = etGFHTripTime.getText().toString();
        String gflTripTime = etGFLTripTime.getText().toString();
        String gfhTripTime2 = etGFHTripTime2.getText().toString();
        String gflTripTime2 = etGFLTripTime2.getText().toString();

        // The label text, not the range view, is passed as the field name, so a toast reads as the
        // label joined to a fixed message.
        if (isIllegalParamWithRange(gridVolt10m, tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            return;
        }

        if (isIllegalParamWithRange(voltHigh, tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
            return;
        }

        if (isIllegalParamWithRange(voltLow, tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
            return;
        }

        if (isIllegalParamWithRange(freqHigh, tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(freqLow, tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
            return;
        }
        if (isIllegalParamWithRange(voltHigh2, tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(voltLow2, tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(freqHigh2, tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(freqLow2, tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gvhTripTime, tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gvlTripTime, tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gvhTripTime2, tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gvlTripTime2, tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gfhTripTime, tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gflTripTime, tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gfhTripTime2, tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gflTripTime2, tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }
        // Voltage levels must rise strictly from voltLow2 through voltLow and voltHigh to
        // voltHigh2, so 180 < 200 < 250 < 260 passes. The next call applies the same rule to the
        // frequencies.
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
            return;
        }
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
            return;
        }
        // Trip times must be whole multiples of 20 because the device count is the entered time
        // divided by 20. With "50", integer division would quietly drop the remainder of 10.
        if (!is20Multiple(gvhTripTime, tvGVHTripTime)) {
            return;
        }
        if (!is20Multiple(gvlTripTime, tvGVLTripTime)) {
            return;
        }
        if (!is20Multiple(gvhTripTime2, tvGVHTripTime2)) {
            return;
        }
        if (!is20Multiple(gvlTripTime2, tvGVLTripTime2)) {
            return;
        }
        if (!is20Multiple(gfhTripTime, tvGFHTripTime)) {
            return;
        }
        if (!is20Multiple(gflTripTime, tvGFLTripTime)) {
            return;
        }
        if (!is20Multiple(gfhTripTime2, tvGFHTripTime2)) {
            return;
        }
        if (!is20Multiple(gflTripTime2, tvGFLTripTime2)) {
            return;
        }
        // Any exception in this block, from parsing or from BleUtils encoding, ends the save with
        // a toast. No packet is sent, because the dialog opens only at the end.
        try {
            //数据包一的解析
            String gridVolt10mPack = BleUtils.tenTo16Add0AddRatio(gridVolt10m, 1);
            String voltHighPack = BleUtils.tenTo16Add0AddRatio(voltHigh, 1);
            String voltLowPack = BleUtils.tenTo16Add0AddRatio(voltLow, 1);
            String freqHighPack = BleUtils.tenTo16Add0AddRatio(freqHigh, 2);
            String freqLowPack = BleUtils.tenTo16Add0AddRatio(freqLow, 2);
            // Checks high above low again on the values just encoded. A failure returns before
            // protectParam1 or protectParam2 is assigned.
            if (!isRightValueByUser(tvVoltHigh, tvVoltLow, voltHigh, voltLow)) {
                return;
            }
            if (!isRightValueByUser(tvFreqHigh, tvFreqLow, freqHigh, freqLow)) {
                return;
            }
            String voltHigh2Pack = BleUtils.tenTo16Add0AddRatio(voltHigh2, 1);
            String voltLow2Pack = BleUtils.tenTo16Add0AddRatio(voltLow2, 1);
            String freqHigh2Pack = BleUtils.tenTo16Add0AddRatio(freqHigh2, 2);
            String freqLow2Pack = BleUtils.tenTo16Add0AddRatio(freqLow2, 2);

            // The concatenation order is the order of the fields in the first packet, so
            // reordering it changes which value the device receives in each slot.
            protectParam1 = gridVolt10mPack + voltHighPack + voltLowPack + freqHighPack + freqLowPack + voltHigh2Pack + voltLow2Pack + freqHigh2Pack + freqLow2Pack;


            //数据包二的解析
            String gvhTripCount = String.valueOf(Integer.valueOf(gvhTripTime) / 20);
            String gvlTripCount = String.valueOf(Integer.valueOf(gvlTripTime) / 20);
            String gvhTripCount2 = String.valueOf(Integer.valueOf(gvhTripTime2) / 20);
            String gvlTripCount2 = String.valueOf(Integer.valueOf(gvlTripTime2) / 20);

            String gfhTripCount = String.valueOf(Integer.valueOf(gfhTripTime) / 20);
            String gflTripCount = String.valueOf(Integer.valueOf(gflTripTime) / 20);
            String gfhTripCount2 = String.valueOf(Integer.valueOf(gfhTripTime2) / 20);
            String gflTripCount2 = String.valueOf(Integer.valueOf(gflTripTime2) / 20);

            // Each count is the entered time divided by 20, so "60" becomes "3", the reverse of
            // add20Double on read. The counts are encoded with ratio 0, matching the 0 digits
            // allowed in their editors.
            String gvhTripCountPack = BleUtils.tenTo16Add0AddRatio(gvhTripCount, 0);
            String gvlTripCountPack = BleUtils.tenTo16Add0AddRatio(gvlTripCount, 0);
            String gvhTripCount2Pack = BleUtils.tenTo16Add0AddRatio(gvhTripCount2, 0);
            String gvlTripCount2Pack = BleUtils.tenTo16Add0AddRatio(gvlTripCount2, 0);

            String gfhTripCountPack = BleUtils.tenTo16Add0AddRatio(gfhTripCount, 0);
            String gflTripCountPack = BleUtils.tenTo16Add0AddRatio(gflTripCount, 0);
            String gfhTripCount2Pack = BleUtils.tenTo16Add0AddRatio(gfhTripCount2, 0);
            String gflTripCount2Pack = BleUtils.tenTo16Add0AddRatio(gflTripCount2, 0);

            // Kept until the first packet's reply arrives, and only then sent as the second
            // packet.
            protectParam2 = gvhTripCountPack + gvlTripCountPack + gvhTripCount2Pack + gvlTripCount2Pack + gfhTripCountPack + gflTripCountPack + gfhTripCount2Pack + gflTripCount2Pack;


            // Only the first packet is passed to the dialog; the second is read from protectParam2
            // later.
            showAskDialogFotAC(protectParam1);
        } catch (Exception e) {
            ToastUtils.showShort("Time value illegal !");
        }
    }


    /**
     * Checks that four values rise strictly: valueN1 < value0 < value1 < value2. Pairs are tested
     * from the bottom up, and the first failure toasts both labels, higher one first. For voltages
     * with low 200 and low2 200, the toast says the voltLow label must be greater than voltLow2.
     * Input that cannot be parsed gives a generic error toast.
     */
    private boolean isRightValue(TextView textView2, TextView textView1, TextView textView0, TextView textViewN1, String value2, String value1, String value0, String valueN1) {
        try {
            double d2 = Double.valueOf(value2);
            double d1 = Double.valueOf(value1);
            double d0 = Double.valueOf(value0);
            double dN1 = Double.valueOf(valueN1);
            if (d0 <= dN1) {
                ToastUtils.showLong(getErrorTips(textView0, textViewN1));
                return false;
            } else if (d1 <= d0) {
                ToastUtils.showLong(getErrorTips(textView1, textView0));
                return false;
            } else if (d2 <= d1) {
                ToastUtils.showLong(getErrorTips(textView2, textView1));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }
    }


    /**
     * Requires value1 strictly above value0, so 250 over 200 passes, while 200 over 200 fails with
     * a toast naming both labels.
     */
    private boolean isRightValueByUser(TextView textView1, TextView textView0, String value1, String value0) {
        try {
            double d1 = Double.valueOf(value1);
            double d0 = Double.valueOf(value0);
            if (d1 <= d0) {
                ToastUtils.showLong(getErrorTips(textView1, textView0));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }
    }

    /**
     * Builds the message as the first label, then the local_wifi_great_than text, then the second
     * label.
     */
    private String getErrorTips(TextView textView1, TextView textView2) {
        return textView1.getText().toString() + mContext.getString(R.string.local_wifi_great_than) + textView2.getText().toString();
    }


    /**
     * The dialog cannot be dismissed by touching outside it, and cancel changes nothing. Confirm
     * sets nowMode to the first write step before sending, so the reply triggers the second packet
     * in onNotifyDataEvent.
     */
    private void showAskDialogFotAC(String commitParam) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    showProgress();
                    nowMode = "UDP_AC_WRITE_PROTECT1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103324000912" + commitParam));
                })
                .show();
    }


    /**
     * Null and empty values both leave the editor empty; any other text is shown as is.
     */
    public void getValue(EditText et, String value) {
        if (TextUtils.isEmpty(value)) {
            et.setText("");
        } else {
            et.setText(value);
        }
    }

    /**
     * Returns value, or an empty string in place of null.
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }


    /**
     * Returns true, after a toast saying why, when the field must block the save. Empty input or
     * "N/A" (what add20Double yields for an unreadable trip time) counts as missing. Otherwise, if
     * both pmin and pmax are present, the value must lie within them inclusively as floats: 230.5
     * in 200 to 260 passes and 199.9 fails. A parse failure of any of the three counts as out of
     * range. If either bound is empty, no range check is done and any non-empty value passes.
     */
    public boolean isIllegalParamWithRange(String pvalue, String pname, String pmin, String pmax) {
        String fieldMustValue = mContext.getString(R.string.local_expert_param_tips) + pname;
        String fieldOutRange = pname+mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(pvalue) || pvalue.equals("N/A")) {
            ToastUtils.showShort(fieldMustValue);
            isIllegalParam = true;
        } else {
            if (!TextUtils.isEmpty(pmin) && !TextUtils.isEmpty(pmax)) {
                try {
                    float fvalue = Float.valueOf(pvalue);
                    float fmin = Float.valueOf(pmin);
                    float fmax = Float.valueOf(pmax);
                    AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
                    if (fvalue < fmin || fvalue > fmax) {
                        ToastUtils.showShort(fieldOutRange);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }

                } catch (Exception ignored) {
                    ToastUtils.showShort(fieldOutRange);
                    isIllegalParam = true;
                }
            } else {
                isIllegalParam = false;
            }
        }
        return isIllegalParam;
    }

    /**
     * Shows "N/A" only when both bounds are empty. If just one is empty, brackets still appear, so
     * an empty first and "260" give "[~260]".
     */
    public void getValueRange(TextView tv, String first, String end) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(end)) {
            tv.setText("N/A");
        } else {
            tv.setText("[" + first + "~" + end + "]");
        }
    }

    /**
     * Returns true only for an integer that divides by 20: "60" passes and "50" fails with a toast
     * naming the label. Non-integer input such as "" or "2.5" fails with a log entry but no toast.
     * Negative multiples such as "-40" pass.
     */
    public boolean is20Multiple(String number, TextView textView) {
        try {
            int i = Integer.valueOf(number);
            if (i % 20 != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            AppLog.e("==>>Time value is illegal:" + e.toString());
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching the fragment after it is destroyed and its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
