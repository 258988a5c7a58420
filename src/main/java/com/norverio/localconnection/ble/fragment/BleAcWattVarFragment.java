/*
 * Shows a safety type's fixed watt and var setting tables and lets the user turn two enable flags
 * on or off over BLE. On view setup it registers for NotifyDataEvent and writes a read request.
 * Each BLE reply arrives on the main thread at onWifiNotifyDataEvent, which parses it according to
 * nowMode, the one field naming the request last sent. A safety-type reply fills the title and
 * table and then triggers a read of the control word; that reply sets both switches and keeps the
 * word as binary characters. Tapping either switch rebuilds the word from both switch states and
 * writes it back, and a failed write restarts the whole read chain.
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

public class BleAcWattVarFragment extends BaseFragment {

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
     * Picks how the next NotifyDataEvent is parsed: each request method sets it right before its
     * write, and the handler's switch reads it, so replies are matched only by this value and
     * requests are expected one at a time; the empty start value falls to the default branch,
     * which only hides progress.
     */
    private String nowMode = "";

    /**
     * Both are the strings BleUtils.unit16TO10_int returns for the first and last two characters
     * of the safe type; they stay null until a safety-type reply is parsed, and setDetailData
     * switches on safetyCode.
     */
    private String countryCode;
    private String safetyCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_watt_war_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        // Registration comes before the first write so the reply has a subscriber; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        readSafeType();
    }

    /**
     * Starts the read chain and is also used by pull-to-refresh and by a failed write; unlike the
     * other requests it shows no progress itself, the chained control-word read does.
     */
    public void readSafeType() {
        nowMode = "UDP_AC_SAFETY_TYPE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333080001"));
    }

    /**
     * Only reached from the safety-type branch of the handler; its reply fills both switches and
     * safetyModeCtrlChars.
     */
    private void readSafetyModeCtrlData() {
        showProgress();
        nowMode = "AC_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333760001"));
    }

    /**
     * Appends data, the re-encoded control word, to a fixed command prefix; the reply is checked
     * in the AC_WHITE_SafetyModeCtrl branch.
     */
    private void setSafetyModeCtrlData(String data) {
        showProgress();
        nowMode = "AC_WHITE_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103376000102" + data));
    }

    @Override
    public void setListener() {
        // The spinner is cleared at once; the chained control-word read shows its own progress
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readSafeType();
        });
        // Both switches call the same method because each write carries both flags; Switch has
        // already toggled isChecked by the time onClick runs, so the new state is what gets
        // written.
        switchWatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSafetyModeCtrlData();
            }
        });
        switchVar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSafetyModeCtrlData();
            }
        });
    }

    /**
     * Hold the flags as last read from the device, not the switches' current states; writes read
     * the switches directly.
     */
    private boolean vattEnable;
    private boolean varEnable;
    /**
     * Last read control word as '0'/'1' characters; null until the first control reply arrives.
     */
    private char[] safetyModeCtrlChars;

    /**
     * Copies every read character except indexes 1 and 9, which take the switch states, so all
     * other flags are written back unchanged. Example: a read word of sixteen '0' characters with
     * var on and watt off becomes sixteen '0' characters with '1' at index 1, which
     * BleUtils.twoToTen then tenTo16 turn into the payload. With no prior read or a word not 16
     * long nothing is written, and the switch keeps its toggled look.
     */
    private void setSafetyModeCtrlData() {
        String safetyModeCtrlStr = "";
        try {
            if (safetyModeCtrlChars == null) return;
            if (safetyModeCtrlChars.length != 16) return;
            AppLog.d("原来使能：" + Arrays.toString(safetyModeCtrlChars));

            // Bit 1 holds the var enable flag, bit 9 the watt enable flag
            StringBuilder safetyModeCtrlData = new StringBuilder();
            for (int i = 0; i < safetyModeCtrlChars.length; i++) {
                if (i == 1) {
                    safetyModeCtrlData.append(switchVar.isChecked() ? "1" : "0");
                } else if (i == 9) {
                    safetyModeCtrlData.append(switchWatt.isChecked() ? "1" : "0");
                } else {
                    safetyModeCtrlData.append(safetyModeCtrlChars[i]);
                }
            }

            safetyModeCtrlStr = safetyModeCtrlData.toString();
            AppLog.d("使能写入1：" + safetyModeCtrlStr);
            AppLog.d("使能写入2：" + BleUtils.tenTo16(BleUtils.twoToTen(safetyModeCtrlStr)));
            setSafetyModeCtrlData(BleUtils.tenTo16(BleUtils.twoToTen(safetyModeCtrlStr)));
        } catch (Exception exception) {
            AppLog.e(exception.toString());
        }
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A missing or failed event ends the spinner and leaves nowMode as it was.
            if (event == null || event.getData() == null || event.isException()) {
                hideProgress();
                return;
            }

            // Error replies are dropped the same way, before any substring indexing.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            switch (nowMode) {
                case "UDP_AC_SAFETY_TYPE":
                    // Characters 6 to 9 of the reply string hold the value; it is stored on the
                    // shared device info before its length is checked.
                    String safeTypeStr = event.getData().substring(6, 10);
                    BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeStr);
                    if (!TextUtils.isEmpty(safeTypeStr) && safeTypeStr.length() == 4) {
                        // The four characters split into country code (first two) and safety code
                        // (last two).
                        countryCode = BleUtils.unit16TO10_int(safeTypeStr.substring(0, 2));
                        safetyCode = BleUtils.unit16TO10_int(safeTypeStr.substring(2));
                        // When WifiUtils.hasSafeType accepts the value only a toast is shown, and
                        // the title and table keep whatever they showed before.
                        if (WifiUtils.hasSafeType(safeTypeStr)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                            setDetailData();
                        }
                    }
                    // The control-word read follows whatever the safety-type outcome was, even
                    // when the value was not four characters long.
                    readSafetyModeCtrlData();
                    break;
                case "AC_SafetyModeCtrl":
                    hideProgress();
                    try {
                        // Uses the same character range as the safety-type reply; toBinary16String
                        // must yield 16 characters or later switch taps send nothing.
                        String safetyModeCtrlStr = event.getData().substring(6, 10);
                        safetyModeCtrlChars = BleUtils.toBinary16String(safetyModeCtrlStr).toCharArray();
                        String vattEnableStr = String.valueOf(safetyModeCtrlChars[9]);
                        vattEnable = "1".equals(vattEnableStr) ? true : false;
                        String varEnableStr = String.valueOf(safetyModeCtrlChars[1]);
                        varEnable = "1".equals(varEnableStr) ? true : false;
                        AppLog.d("vattEnable：" + vattEnable + ",varEnable：" + varEnable);
                        // setChecked does not fire the click listeners, so showing read values
                        // sends no write.
                        switchWatt.setChecked(vattEnable);
                        switchVar.setChecked(varEnable);
                    } catch (Exception exception) {
                        AppLog.e(exception.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    break;
                case "AC_WHITE_SafetyModeCtrl":
                    hideProgress();
                    // Success is judged only by the reply's first four characters; on any other
                    // start the read chain restarts so the switches show the stored word again.
                    String setResultFrame = event.getData().substring(0, 4);
                    if ("0110".equals(setResultFrame)) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                        readSafeType();
                    }
                    break;
                default:
                    hideProgress();
                    break;
            }
        } catch (Exception exception) {
            AppLog.d(exception.toString());
            hideProgress();
        }

    }

    /**
     * Searches BleUtils.getSingleSafeTypeList for an entry matching both parsed codes and shows
     * its name as the title; with several matches the last one wins, and with none the title is
     * unchanged.
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypeBeanList = BleUtils.getSingleSafeTypeList(mContext, null);
        if (!safeTypeBeanList.isEmpty()) {
            for (int i = 0; i < safeTypeBeanList.size(); i++) {
                if (String.valueOf(safetyCode).equals(safeTypeBeanList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())) {
                    tvTitle.setText(safeTypeBeanList.get(i).getSafeTypeName());
                }
            }
        }
    }

    /**
     * Fills the table from fixed values chosen by safetyCode; several codes share one set of
     * values, and codes not listed leave the previous values on screen.
     */
    public void setDetailData() {
        switch (safetyCode) {
            case "5":
                setData("207", "220", "250", "265",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "250", "265",
                        "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;
            case "55":
                setData("207", "220", "250", "265",
                        "100%", "100%", "100%", "20%",
                        "205", "220", "235", "250",
                        "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;
            case "56":
            case "75":
            case "81":
                setData("207", "220", "253", "260",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "240", "258",
                        "44% Leading", "0%", "0%", "60% Lagging",
                        "0.9 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            case "57":
            case "77":
            case "78":
            case "79":
            case "80":
                setData("207", "220", "253", "259",
                        "100%", "100%", "100%", "20%",
                        "208", "220", "241", "253",
                        "44% Leading", "0%", "0%", "44% Lagging",
                        "0.9 Leading", "Unity", "Unity", "0.9 Lagging");
                break;
            case "62":
                setData("207", "220", "250", "265",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "248", "253",
                        "31% Leading", "0%", "0%", "44% Lagging",
                        "0.95 Leading", "Unity", "Unity", "0.9 Lagging");
                break;
            case "73":
                setData("207", "220", "248", "258",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "248", "258",
                        "60% Leading", "0%", "0%", "60% Lagging",
                        "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            case "74":
                setData("207", "220", "255", "265",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "248", "260",
                        "60% Leading", "0%", "0%", "60% Lagging",
                        "0.8 Leading", "Unity", "Unity", "0.8 Lagging");
                break;
            case "76":
                setData("207", "220", "250", "258",
                        "100%", "100%", "100%", "20%",
                        "207", "220", "250", "258",
                        "30% Leading", "0%", "0%", "30% Lagging",
                        "0.954 Leading", "Unity", "Unity", "0.954 Lagging");
                break;

        }
    }

    /**
     * Arguments come in five groups of four: watt-table voltages and power percents, var-table
     * voltages and var values, then power factors. Voltages get a " V" suffix, so "207" shows as
     * "207 V"; all other values are shown as given.
     */
    private void setData(String v1, String v2, String v3, String v4, String p1, String p2, String p3, String p4,
                         String v1Var, String v2Var, String v3Var, String v4Var, String var1, String var2, String var3, String var4,
                         String pf1, String pf2, String pf3, String pf4) {
        tvV1.setText(String.format("%s V", v1));
        tvV2.setText(String.format("%s V", v2));
        tvV3.setText(String.format("%s V", v3));
        tvV4.setText(String.format("%s V", v4));
        tvP1.setText(p1);
        tvP2.setText(p2);
        tvP3.setText(p3);
        tvP4.setText(p4);

        tvV1Var.setText(String.format("%s V", v1Var));
        tvV2Var.setText(String.format("%s V", v2Var));
        tvV3Var.setText(String.format("%s V", v3Var));
        tvV4Var.setText(String.format("%s V", v4Var));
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
        // Pairs with the register in initView so replies stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
