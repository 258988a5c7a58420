/*
 * Shows and edits two enable bits of a storage device over Bluetooth LE, alongside a fixed table
 * of voltage, power and power-factor points for the device's safety type. Every request goes
 * through BleManager.writeBleData and records its kind in nowMode. The EventBus handler
 * onWifiNotifyDataEvent routes each reply by that field. Opening the screen or pulling to refresh
 * reads the safety type, fills the title and table, then reads the control word and sets both
 * switches. Tapping a switch rebuilds the control word from the stored bits and writes it back; a
 * failed write starts the whole read chain again.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreWattVarFragment extends BaseFragment {
    /**
     * Bound by BleStoreWattVarFragment_ViewBinding from the layout returned by getLayoutId, so
     * none of these may be touched before binding or after unbind.
     */
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R.id.switch_watt)
    Switch switchWatt;
    @BindView(R.id.tv_v1)
    TextView tvV1;
    @BindView(R.id.tv_v2)
    TextView tvV2;
    @BindView(R.id.tv_v3)
    TextView tvV3;
    @BindView(R.id.tv_v4)
    TextView tvV4;
    @BindView(R.id.tv_p1)
    TextView tvP1;
    @BindView(R.id.tv_p2)
    TextView tvP2;
    @BindView(R.id.tv_p3)
    TextView tvP3;
    @BindView(R.id.tv_p4)
    TextView tvP4;
    @BindView(R.id.switch_var)
    Switch switchVar;
    @BindView(R.id.tv_v1_var)
    TextView tvV1Var;
    @BindView(R.id.tv_v2_var)
    TextView tvV2Var;
    @BindView(R.id.tv_v3_var)
    TextView tvV3Var;
    @BindView(R.id.tv_v4_var)
    TextView tvV4Var;
    @BindView(R.id.tv_var1)
    TextView tvVar1;
    @BindView(R.id.tv_var2)
    TextView tvVar2;
    @BindView(R.id.tv_var3)
    TextView tvVar3;
    @BindView(R.id.tv_var4)
    TextView tvVar4;
    @BindView(R.id.tv_pf1)
    TextView tvPf1;
    @BindView(R.id.tv_pf2)
    TextView tvPf2;
    @BindView(R.id.tv_pf3)
    TextView tvPf3;
    @BindView(R.id.tv_pf4)
    TextView tvPf4;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Kind of the request most recently sent, used to route the next reply; each new request
     * overwrites it, so only one request at a time is tracked.
     */
    private String nowMode = "";
    private String safetyCode, countryCode;
    /**
     * Sixteen '0'/'1' characters of the last control word read; null until a control reply has
     * been parsed, and setSafetyModeCtrl sends nothing while it is null.
     */
    private char[] safetyModeCtrlChars;
    /**
     * Set from the control reply and used only to set the switches and for logging.
     */
    private boolean varEnable, vattEnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_watt_war_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);


        // Registered before the first read so the reply to readSafeType cannot arrive unhandled.
        EventBus.getDefault().register(this);


        readSafeType();
    }

    /**
     * Starts the chain. The reply handler always follows it with readSafetyModeCtrlData unless
     * parsing throws first. A progress dialog is shown here and stays up through the second read.
     */
    public void readSafeType() {
        showProgress();
        nowMode = "STORE_STORE_SAFETY_TYPE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332080001"));
    }

    /**
     * Its reply is parsed in the STORE_SafetyModeCtrl branch, which hides the progress dialog and
     * sets both switches.
     */
    private void readSafetyModeCtrlData() {
        showProgress();
        nowMode = "STORE_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332760001"));
    }

    /**
     * @param data 使能数据
     */
    private void setSafetyModeCtrlData(String data) {
        // data is the new control word as produced by setSafetyModeCtrl and goes after the fixed
        // prefix; the STORE_WHITE_SafetyModeCtrl branch checks the reply.
        showProgress();
        nowMode = "STORE_WHITE_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103276000102" + data));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is dropped at once; the progress dialog from readSafeType
            // stands in for it.
            swipeRefreshLayout.setRefreshing(false);

            readSafeType();
        });


        // Click listeners are used rather than checked-change listeners, so the setChecked calls
        // in the reply handler never trigger a write; by the time onClick runs the switch has
        // already toggled, so isChecked gives the new state.
        switchWatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSafetyModeCtrl();
            }
        });
        switchVar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSafetyModeCtrl();
            }
        });

    }

    //设置使能
    private void setSafetyModeCtrl() {
        try {
            // Nothing is sent until a control reply has been parsed into exactly 16 characters; in
            // that case the switch keeps its toggled state with no write.
            if (safetyModeCtrlChars != null && safetyModeCtrlChars.length == 16) {
                AppLog.d("原来使能：" + Arrays.toString(safetyModeCtrlChars));
                StringBuilder builder = new StringBuilder();
                // Copies the stored bits unchanged except index 1 (from switchVar) and index 9
                // (from switchWatt), so any other bits the device reported are written back as
                // they were.
                for (int i = 0; i < safetyModeCtrlChars.length; i++) {
                    if (i == 1) {
                        //无功
                        builder.append(switchVar.isChecked() ? "1" : "0");
                    } else if (i == 9) {
                        //有功
                        builder.append(switchWatt.isChecked() ? "1" : "0");
                    } else {
                        builder.append(safetyModeCtrlChars[i]);
                    }
                }
                AppLog.d("使能写入1：" + builder.toString());
                AppLog.d("使能写入2：" + BleUtils.tenTo16(BleUtils.twoToTen(builder.toString())));
                // For example, stored bits all '0' with only the watt switch on give
                // 0000000001000000, which is 64 in decimal and is then passed to tenTo16.
                setSafetyModeCtrlData(BleUtils.tenTo16(BleUtils.twoToTen(builder.toString())));
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the host through mContext.finish(), which ends the whole activity rather than
        // only this fragment.
        mContext.finish();
    }


    /**
     * Runs on the main thread, so each branch can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(NotifyDataEvent notifyDataEvent) {
        try {
            // A missing or failed notification only drops the dialog; nowMode is left as it was,
            // so a later reply is still routed to the same branch.
            if (notifyDataEvent == null || notifyDataEvent.getData() == null || notifyDataEvent.isException()) {
                hideProgress();
                return;
            }

            if (BleUtils.isErrorCode(notifyDataEvent.getData())) {
                hideProgress();
                return;
            }

            switch (nowMode) {
                case "STORE_STORE_SAFETY_TYPE":
                    // Takes the four characters at positions 6 to 9 of the reply; a reply shorter
                    // than 10 characters throws, the outer catch hides the dialog, and the control
                    // word is never read.
                    String safeTypeStr = notifyDataEvent.getData().substring(6, 10);
                    BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeStr);

                    if (!TextUtils.isEmpty(safeTypeStr)) {
                        if (safeTypeStr.length() == 4) {
                            // For safeTypeStr "1A05", countryCode comes from "1A" and safetyCode
                            // from "05", both converted by unit16TO10_int.
                            countryCode = BleUtils.unit16TO10_int(safeTypeStr.substring(0, 2));
                            safetyCode = BleUtils.unit16TO10_int(safeTypeStr.substring(2));

                            // When WifiUtils.hasSafeType accepts the value, only a toast is shown
                            // and the title and table keep their previous text, but the control
                            // read below still runs.
                            if (WifiUtils.hasSafeType(safeTypeStr)) {
                                ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                            } else {
                                //安规
                                setSafeType();
                                //set TextView data
                                setDetailData();
                            }
                        }
                    }

                    readSafetyModeCtrlData();
                    break;
                case "STORE_SafetyModeCtrl":
                    hideProgress();
                    try {
                        // The four hex characters are expanded to a 16-character binary string;
                        // index 9 drives the watt switch and index 1 the var switch, matching the
                        // positions setSafetyModeCtrl writes.
                        String safetyModeCtrlStr = BleUtils.toBinary16String(notifyDataEvent.getData().substring(6, 10));
                        // Stored before indexing, so a string shorter than 10 characters is still
                        // kept, and the length check in setSafetyModeCtrl then blocks writes.
                        safetyModeCtrlChars = safetyModeCtrlStr.toCharArray();
                        vattEnable = "1".equals(String.valueOf(safetyModeCtrlChars[9]));
                        varEnable = "1".equals(String.valueOf(safetyModeCtrlChars[1]));
                        AppLog.d("vattEnable：" + vattEnable + ",varEnable：" + varEnable);
                        switchWatt.setChecked(vattEnable);
                        switchVar.setChecked(varEnable);
                    } catch (Exception e) {
                        AppLog.e(e.toString());

                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    break;
                case "STORE_WHITE_SafetyModeCtrl":
                    hideProgress();

                    // Success is judged only by the first four characters of the reply being
                    // "0110".
                    if ("0110".equals(notifyDataEvent.getData().substring(0, 4))) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                        // Rereads the device, which resets both switches to the values actually
                        // stored there.
                        readSafeType();
                    }
                    break;
                default:
                    // A reply whose nowMode matches no branch only drops the progress dialog.
                    hideProgress();
                    break;
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSafeType() {
        // Scans the list and sets the title from each entry whose safe code and country code both
        // match, so with several matches the last one wins and with none the title is left as it
        // was.
        List<SafeTypeBean> singleSafeTypeList = BleUtils.getSingleSafeTypeList(mContext, null);
        if (!singleSafeTypeList.isEmpty()) {
            for (int i = 0; i < singleSafeTypeList.size(); i++) {
                if (String.valueOf(safetyCode).equals(singleSafeTypeList.get(i).getSafeCode())) {
                    if (String.valueOf(countryCode).equals(singleSafeTypeList.get(i).getCountryCode())) {
                        tvTitle.setText(singleSafeTypeList.get(i).getSafeTypeName());
                    }
                }
            }
        }
    }

    public void setDetailData() {
        // Requires safetyCode to be set by the safety-type reply first; a code with no case leaves
        // the table showing its earlier values.
        switch (safetyCode) {
            case "5":
                setData("207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "250", "265", "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;
            case "73":
                setData("207", "220", "248", "258", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "258", "60% Leading", "0%", "0%", "60% Lagging",
                        "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            case "74":
                setData("207", "220", "255", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "260", "60% Leading", "0%", "0%", "60% Lagging",
                        "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            // Several codes share one row of values, as do 57 and 77 to 80 below.
            case "75":
            case "81":
            case "56":
                setData("207", "220", "253", "260", "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258", "44% Leading", "0%", "0%", "60% Lagging",
                        "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            case "76":
                setData("207", "220", "250", "258", "100%", "100%", "100%", "20%",
                        "207", "220", "250", "258", "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;
            case "57":
            case "77":
            case "78":
            case "79":
            case "80":
                setData("207", "220", "253", "259", "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253", "44% Leading", "0%", "0%", "44% Lagging",
                        "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
                break;
            case "62":
                setData("207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "207", "220", "248", "253", "31% Leading", "0%", "0%", "44% Lagging",
                        "0.95 Leading", "Unity", "Unity", "0.9 Lagging");
                break;
            case "55":
                setData("207", "220", "250", "265", "100%", "100%", "100%", "20%",
                        "205", "220", "235", "250", "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;
        }
    }

    private void setData(String v1, String v2, String v3, String v4,
                         String p1, String p2, String p3, String p4,
                         String v1v, String v2v, String v3v, String v4v,
                         String var1, String var2, String var3, String var4,
                         String pf1, String pf2, String pf3, String pf4) {
        // The first eight values fill the watt table and the next twelve the var table; voltages
        // get a " V" suffix, so "207" shows as "207 V", while percentages and power factors are
        // shown as passed.
        tvV1.setText(String.format("%s V", v1));
        tvV2.setText(String.format("%s V", v2));
        tvV3.setText(String.format("%s V", v3));
        tvV4.setText(String.format("%s V", v4));
        tvP1.setText(p1);
        tvP2.setText(p2);
        tvP3.setText(p3);
        tvP4.setText(p4);

        tvV1Var.setText(String.format("%s V", v1v));
        tvV2Var.setText(String.format("%s V", v2v));
        tvV3Var.setText(String.format("%s V", v3v));
        tvV4Var.setText(String.format("%s V", v4v));
        tvVar1.setText(var1);
        tvVar2.setText(var2);
        tvVar3.setText(var3);
        tvVar4.setText(var4);
        tvPf1.setText(pf1);
        tvPf2.setText(pf2);
        tvPf3.setText(pf3);
        tvPf4.setText(pf4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so replies can still reach the handler for as long as the
        // fragment exists.
        EventBus.getDefault().unregister(this);
    }

}
