/*
 * Screen that reads one mode value from the connected device over Wi-Fi, lets the user pick
 * another from the v_watt_v_var_lists array, and writes it back. initView registers with EventBus
 * and sends a read request through WifiDataController. Replies come back later as
 * WifiNotifyDataEvent on the main thread, where the value is decoded into dataType and shown as a
 * list entry. The dataType field is shared by the read handler, the picker, the save button and
 * the detail panel, and 0 means no usable selection. A second panel shows a fixed parameter table
 * chosen by dataType, and goBack either leaves that panel or finishes the activity.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.WattEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseFragment supplies mContext (used as a Context and also for finish(), so it is an activity),
 * showProgress/hideProgress and the overridden hooks getLayoutId, initView and setListener.
 */
public class WifiGridWattVarFragment extends BaseFragment {

    /**
     * Back arrow in the title bar, given the ic_back image in initView; clicks reach onBind1Click
     * through the generated binding.
     */
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    /**
     * Shows the screen name on the main panel and the selected list entry on the detail panel,
     * switched in showDetail.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shows the name of the current mode, or the "please choose" text when the device value is
     * below 20; tapping it opens the picker.
     */
    @BindView(R2.id.tv_major_dnsp_s)
    TextView tvMajorDnspS;

    @BindView(R2.id.bnt_save)
    Button bntSave;
    /**
     * Shown only once dataType holds a code of 20 or more, through showDetailBnt; hidden when a
     * read returns a lower code.
     */
    @BindView(R2.id.bnt_see_detail)
    Button bntSeeDetail;


    /**
     * The main panel; goBack uses its visibility to tell whether the detail panel is open.
     */
    @BindView(R2.id.view_v_watt_v_war_main)
    LinearLayout viewVWattVWarMain;


    /**
     * Detail table cells from tvV1 down to tvPf4, written only by the 22-argument setData in the
     * same order as its parameters.
     */
    @BindView(R2.id.tv_v1)
    TextView tvV1;
    @BindView(R2.id.tv_v2)
    TextView tvV2;
    @BindView(R2.id.tv_v3)
    TextView tvV3;
    @BindView(R2.id.tv_v4)
    TextView tvV4;
    @BindView(R2.id.tv_p1)
    TextView tvP1;
    @BindView(R2.id.tv_p2)
    TextView tvP2;
    @BindView(R2.id.tv_p3)
    TextView tvP3;
    @BindView(R2.id.tv_p4)
    TextView tvP4;

    @BindView(R2.id.tv_v1_var)
    TextView tvV1Var;
    @BindView(R2.id.tv_v2_var)
    TextView tvV2Var;
    @BindView(R2.id.tv_v3_var)
    TextView tvV3Var;
    @BindView(R2.id.tv_v4_var)
    TextView tvV4Var;
    @BindView(R2.id.tv_var1)
    TextView tvVar1;
    @BindView(R2.id.tv_var2)
    TextView tvVar2;
    @BindView(R2.id.tv_var3)
    TextView tvVar3;
    @BindView(R2.id.tv_var4)
    TextView tvVar4;
    @BindView(R2.id.tv_pf1)
    TextView tvPf1;
    @BindView(R2.id.tv_pf2)
    TextView tvPf2;
    @BindView(R2.id.tv_pf3)
    TextView tvPf3;
    @BindView(R2.id.tv_pf4)
    TextView tvPf4;

    /**
     * Enable labels at the top of the detail table, filled with the enabled/disabled strings per
     * mode.
     */
    @BindView(R2.id.tv_v_watt_enable)
    TextView tvVWattEnable;
    @BindView(R2.id.tv_v_var_enable)
    TextView tvVVarEnable;
    /**
     * Detail panel, shown in place of the main panel by showDetail(true).
     */
    @BindView(R2.id.view_v_watt_v_war_detail)
    NestedScrollView viewVWattVWarDetail;

    /**
     * Mode code: 0 means none, otherwise 20 plus the index into v_watt_v_var_lists. For example,
     * picker position 3 stores 23, and a read value of 23 shows entry 3.
     */
    private int dataType;

    @Override
    public int getLayoutId() {
        // The layout that the @BindView ids above are looked up in.
        return R.layout.fragment_v_watt_v_var_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_v_watt_v_var);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Registering before readData means the subscriber exists before any reply can arrive;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        readData();
    }

    private void readData() {
        // Progress stays up until onWifiNotifyDataEvent gets the matching reply or a TIME_OUT
        // event.
        showProgress();
        // The first argument is the key that onWifiNotifyDataEvent compares with getDataType() to
        // route the reply.
        WifiDataController.getInstance().sendWifiInstructions(
                "UDP_GET_GRID_REACTIVE_MODE_TYPE",
                "0103101D0001");
    }

    /**
     * Single-argument overload that sends a write request with the given value appended. It is
     * separate from the 22-argument setData, which only fills the table.
     */
    private void setData(String values) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions(
                "UDP_SET_GRID_REACTIVE_MODE_TYPE",
                "0110101D000102",
                values);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because readData shows the fragment's own
            // progress indicator for the wait.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        goBack();
    }

    @OnClick(R2.id.tv_major_dnsp_s)
    public void onBind2Click(View view) {
        // Picking only changes local state; nothing is sent until Save is pressed.
        showPicker();
    }

    @OnClick(R2.id.bnt_save)
    public void onBind3Click(View view) {

        try {
            // A dataType of 0 means nothing valid was read or picked. For example, a device reply
            // of 5 resets dataType to 0, so Save then shows the data-error toast instead of
            // sending.
            if (dataType != 0) {
                // BleUtils.tenTo16 turns the code into the text value for the write; any exception
                // from it or from sending is printed and nothing more happens.
                setData(BleUtils.tenTo16(dataType));
            } else {
                ToastUtils.showShort(R.string.local_data_error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @OnClick(R2.id.bnt_see_detail)
    public void onBind4Click(View view) {
        // The table for the current dataType is filled after the panel is shown; for a code that
        // setDetailData has no case for, the cells keep whatever text they had.
        showDetail(true);
        setDetailData();
    }

    private void showPicker() {

        // Uses the same string array as showDetail and the read handler, so picker positions and
        // stored codes stay aligned by the +20 offset.
        ViewUtils.showOptionPicker(mContext, mContext.getResources().getStringArray(R.array.v_watt_v_var_lists), new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Inverse of the dataType - 20 lookups. For example, position 0 gives 20 and
                // position 13 gives 33.
                dataType = position + 20;
                tvMajorDnspS.setText(item);
                showDetailBnt(true);

            }

        }).show();
    }

    private void showDetail(boolean isShow) {
        if (isShow) {
            // Uses entry dataType - 20, or entry 0 when dataType is 0. For example, dataType 24
            // shows entry 4.
            tvTitle.setText(mContext.getResources().getStringArray(R.array.v_watt_v_var_lists)[dataType != 0 ? dataType - 20 : 0]);
            viewVWattVWarMain.setVisibility(View.GONE);
            viewVWattVWarDetail.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.local_v_watt_v_var);
            viewVWattVWarMain.setVisibility(View.VISIBLE);
            viewVWattVWarDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. Only three event keys are handled, and any other key is ignored
     * without hiding progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Takes the four characters at offsets 6 to 9 of the reply, converts them with
                // BleUtils.unit16TO10_int and parses the result as an int. A reply shorter than 10
                // characters throws, which is caught below after progress is already hidden.
                dataType = Integer.parseInt(BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10)));
                // Codes under 20 have no list entry, so they are turned into 0. This hides the
                // detail button and makes Save refuse.
                if (dataType >= 20) {
                    showDetailBnt(true);
                    // For example, a code of 26 shows entry 6; the index is not range-checked
                    // here, and any exception goes to the catch below.
                    tvMajorDnspS.setText(mContext.getResources().getStringArray(R.array.v_watt_v_var_lists)[dataType - 20]);
                } else {
                    dataType = 0;
                    showDetailBnt(false);
                    tvMajorDnspS.setText(R.string.local_please_choose);
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Success is decided only by the first four characters of the reply equalling
                // "0110"; any other prefix shows the failure toast.
                if ("0110".equals(wifiNotifyDataEvent.getData().substring(0, 4))) {
                    //设置成功
                    setComplete();
                } else {
                    //设置失败
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // On timeout only the progress is hidden; dataType and the shown text keep their
                // previous values.
                hideProgress();
            }
        } catch (Exception e) {
            // Every parse or lookup failure in this handler ends here and is logged with AppLog.d,
            // with no message to the user.
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        // The device type comes from the device info stored in WifiDataController. Type 3 gets a
        // countdown dialog that cannot be cancelled, and every other type gets a dialog offering a
        // restart now or later.
        if (BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 3) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restart command is sent without showing progress, and the toast
                            // appears straight away; no reply key for it is handled in this
                            // fragment.
                            WifiDataController.getInstance().sendWifiInstructions(
                                    "UDP_INVERTER_RESTART",
                                    "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                // Choosing later sends nothing; the dialog was built with setAutoDissmiss(true).
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }


    private void showDetailBnt(boolean isShow) {
        // GONE rather than INVISIBLE, so the button takes no layout space when hidden.
        bntSeeDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the detail table with fixed values chosen by dataType; nothing here is read from the
     * device. Codes 25 to 29 give the same table, and so do 23, 30 and 31.
     */
    public void setDetailData() {

        switch (dataType) {
            // Code 20 is the only case whose second enable label is the disabled string.
            case 20:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_disabled),
                        "207",
                        "220",
                        "250",
                        "265",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "250",
                        "265",
                        "30% Leading",
                        "0%",
                        "0%",
                        "30% Lagging",
                        "0.954 Leading",
                        "Unity",
                        "Unity",
                        "0.954 Lagging");

                break;
            case 24:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "250",
                        "258",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "250",
                        "258",
                        "30% Leading",
                        "0%",
                        "0%",
                        "30% Lagging",
                        "0.954 Leading",
                        "Unity",
                        "Unity",
                        "0.954 Lagging");

                break;
            case 32:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "250",
                        "265",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "248",
                        "253",
                        "31% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.95 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");
                break;
            case 21:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "248",
                        "258",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "248",
                        "258",
                        "60% Leading",
                        "0%",
                        "0%",
                        "60% Lagging",
                        "0.8 Leading",
                        "Unity",
                        "Unity",
                        "0.8 Lagging");
                break;
            case 26:

                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "259",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "208",
                        "220",
                        "241",
                        "253",
                        "44% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");
                break;

            case 27:

                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "259",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "208",
                        "220",
                        "241",
                        "253",
                        "44% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");
                break;

            case 28:

                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "259",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "208",
                        "220",
                        "241",
                        "253",
                        "44% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");
                break;
            case 29:

                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "259",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "208",
                        "220",
                        "241",
                        "253",
                        "44% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");
                break;
            case 25:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "259",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "208",
                        "220",
                        "241",
                        "253",
                        "44% Leading",
                        "0%",
                        "0%",
                        "44% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.9 Lagging");

                break;
            case 23:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "260",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "240",
                        "258",
                        "44% Leading",
                        "0%",
                        "0%",
                        "60% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.8 Lagging");

                break;
            case 30:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "260",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "240",
                        "258",
                        "44% Leading",
                        "0%",
                        "0%",
                        "60% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.8 Lagging");

                break;
            case 31:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "253",
                        "260",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "240",
                        "258",
                        "44% Leading",
                        "0%",
                        "0%",
                        "60% Lagging",
                        "0.9 Leading",
                        "Unity",
                        "Unity",
                        "0.8 Lagging");

                break;

            case 22:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "255",
                        "265",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "207",
                        "220",
                        "248",
                        "260",
                        "60% Leading",
                        "0%",
                        "0%",
                        "60% Lagging",
                        "0.8 Leading",
                        "Unity",
                        "Unity",
                        "0.8 Lagging");
                break;

            case 33:
                setData(getString(R.string.local_enabled),
                        getString(R.string.local_enabled),
                        "207",
                        "220",
                        "250",
                        "265",
                        "100%",
                        "100%",
                        "100%",
                        "20%",
                        "205",
                        "220",
                        "235",
                        "250",
                        "30% Leading",
                        "0%",
                        "0%",
                        "30% Lagging",
                        "0.954 Leading",
                        "Unity",
                        "Unity",
                        "0.954 Lagging");
                break;

            // Codes without a case, including 0, leave every cell as it was.
            default:

                break;
        }

    }

    /**
     * All 22 parameters are positional strings in the same order as the table fields, so swapping
     * two arguments mislabels cells without any error. The voltage values get a " V" suffix, and
     * the percentage and power-factor values are shown as given.
     */
    private void setData(String v_watt_enable,
                         String v_var_enable,
                         String v1,
                         String v2,
                         String v3,
                         String v4,
                         String p1,
                         String p2,
                         String p3,
                         String p4,
                         String v1_var,
                         String v2_var,
                         String v3_var,
                         String v4_var,
                         String var1,
                         String var2,
                         String var3,
                         String var4,
                         String pf1,
                         String pf2,
                         String pf3,
                         String pf4) {

        tvVWattEnable.setText(v_watt_enable);
        tvVVarEnable.setText(v_var_enable);
        // For example, "207" is shown as "207 V".
        tvV1.setText(String.format("%s V", v1));
        tvV2.setText(String.format("%s V", v2));
        tvV3.setText(String.format("%s V", v3));
        tvV4.setText(String.format("%s V", v4));
        tvP1.setText(p1);
        tvP2.setText(p2);
        tvP3.setText(p3);
        tvP4.setText(p4);
        tvV1Var.setText(String.format("%s V", v1_var));
        tvV2Var.setText(String.format("%s V", v2_var));
        tvV3Var.setText(String.format("%s V", v3_var));
        tvV4Var.setText(String.format("%s V", v4_var));
        tvVar1.setText(var1);
        tvVar2.setText(var2);
        tvVar3.setText(var3);
        tvVar4.setText(var4);
        tvPf1.setText(pf1);
        tvPf2.setText(pf2);
        tvPf3.setText(pf3);
        tvPf4.setText(pf4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWattEvent(WattEvent wattEvent) {
        goBack();
    }

    private void goBack() {
        // With the main panel visible the activity is closed; otherwise the detail panel is closed
        // and the main panel comes back.
        if (viewVWattVWarMain.getVisibility() == View.VISIBLE) {
            mContext.finish();
        } else {
            showDetail(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus no longer delivers events to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
