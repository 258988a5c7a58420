/*
 * Lets the user read, choose and write back one setting taken from a string-array list on a
 * BLE-connected device, and shows a fixed table of values for the chosen entry. initView registers
 * with EventBus and sends a read frame. readData and setData each set nowMode before writing.
 * onWifiNotifyDataEvent then uses nowMode to decide whether a reply fills in the current selection
 * (47) or confirms a write (48). dataType is shared by the picker, the save button, the detail
 * view and the reply handler, and holds 0 or a list index plus 20. showDetail switches between the
 * main and detail containers, and goBack closes the screen only from the main one.
 */
package com.norverio.localconnection.ble.fragment;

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
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGridR5WattVarFragment extends BaseFragment {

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
    /**
     * Shows the label of the current selection or a prompt; tapping it opens the picker through
     * onBind2Click.
     */
    @BindView(R.id.tv_major_dnsp_s)
    TextView tvMajorDnspS;
    @BindView(R.id.bnt_save)
    Button bntSave;
    /**
     * Visible only while dataType holds a list selection; showDetailBnt is the only place that
     * toggles it.
     */
    @BindView(R.id.bnt_see_detail)
    Button bntSeeDetail;
    /**
     * goBack checks whether this container is visible to choose between closing the activity and
     * leaving the detail view.
     */
    @BindView(R.id.view_v_watt_v_war_main)
    LinearLayout viewVWattVWarMain;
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
    @BindView(R.id.tv_v_watt_enable)
    TextView tvVWattEnable;
    @BindView(R.id.tv_v_var_enable)
    TextView tvVVarEnable;
    /**
     * Shown in place of the main container by showDetail(true) and filled by setDetailData.
     */
    @BindView(R.id.view_v_watt_v_war_detail)
    NestedScrollView viewVWattVWarDetail;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_v_watt_v_var_lib;
    }

    private int dataType;//0代表无数据；20及以上为列表下标加20

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_v_watt_v_var);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Registration happens before readData, so the reply to the first read frame can reach
        // onWifiNotifyDataEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        readData();
    }

    /**
     * Marks which request is waiting for a reply: 47 after readData, 48 after setData, and 0 after
     * the restart frame. onWifiNotifyDataEvent branches on it, and for any other value it only
     * hides progress.
     */
    private int nowMode;

    /**
     * 初始化信息
     */
    private void readData() {
        showProgress();
        // Set before the frame is written, so the reply that follows is handled by the read branch
        // of onWifiNotifyDataEvent.
        nowMode = 47;
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103101D0001"));//读取当前设定值
    }

    /**
     * This one-argument overload sends a write frame, made of a fixed prefix followed by
     * dataContent, and marks nowMode as 48. It is separate from the 22-argument setData below,
     * which only fills text views.
     */
    private void setData(String dataContent) {//写入设定值
        showProgress();
        nowMode = 48;
        // The reply counts as success when its first four characters equal "0110", the same four
        // that begin this frame.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110101D000102" + dataContent));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; while the read is pending, the wait is shown by
            // the showProgress call in readData.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        goBack();
    }


    @OnClick(R.id.tv_major_dnsp_s)
    public void onBind2Click(View view) {
        showPicker();
    }

    @OnClick(R.id.bnt_save)
    public void onBind3Click(View view) {
        try {
            // A dataType of 0 means nothing was read or picked, so no frame is sent and a toast is
            // shown. An exception from BleUtils.tenTo16 is printed and also skips the write.
            if (dataType != 0) {
                setData(BleUtils.tenTo16(dataType));
            } else {
                ToastUtils.showShort(R.string.local_data_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bnt_see_detail)
    public void onBind4Click(View view) {
        // With dataType 0 the title falls back to the first list entry, and setDetailData leaves
        // the table unchanged.
        showDetail(true);
        setDetailData();
    }

    /**
     * 选择默认的项目
     */
    private void showPicker() {
        // The picker, showDetail and the reply handler all read this same array, so picker
        // positions and stored indexes line up.
        String[] standard = mContext.getResources().getStringArray(R.array.v_watt_v_var_lists);
        ViewUtils.showOptionPicker(mContext, standard, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Example: picking position 3 stores 23, which showDetail and the reply handler
                // map back to index 3, and setDetailData shows under case 23. The choice stays
                // local until Save sends it.
                dataType = position + 20;
                tvMajorDnspS.setText(option);
                showDetailBnt(true);
            }
        }).show();
    }

    /**
     * 显示详细的界面
     *
     * @param isShow 是否显示
     */
    private void showDetail(boolean isShow) {
        if (isShow) {
            String[] standard = mContext.getResources().getStringArray(R.array.v_watt_v_var_lists);
            // dataType 0 would give index -20, so index 0 is used instead.
            tvTitle.setText(standard[dataType != 0 ? dataType - 20 : 0]);
            viewVWattVWarMain.setVisibility(View.GONE);
            viewVWattVWarDetail.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.local_v_watt_v_var);
            viewVWattVWarMain.setVisibility(View.VISIBLE);
            viewVWattVWarDetail.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(NotifyDataEvent notifyDataEvent) {
        try {
            // Missing data or a flagged exception ends the wait with an error toast, whatever
            // nowMode is.
            if (notifyDataEvent == null || notifyDataEvent.getData() == null || notifyDataEvent.isException()) {
                ToastUtils.showShort(R.string.local_data_error);
                hideProgress();
                return;
            }
            String dataStr = notifyDataEvent.getData();
            // An error-code reply ends the wait without a toast and leaves nowMode and dataType as
            // they were.
            if (BleUtils.isErrorCode(dataStr)) {
                hideProgress();
                return;
            }
            if (nowMode == 47) {
                hideProgress();
                // The four characters at positions 6 to 9 are passed to BleUtils.unit16TO10_int,
                // and its string result is parsed as an int. Example: a result of "21" gives
                // dataType 21, which shows list entry 1.
                dataType = Integer.parseInt(BleUtils.unit16TO10_int(dataStr.substring(6, 10)));
                // Values below 20 carry no list entry, so they are reset to 0 and the detail
                // button is hidden.
                if (dataType >= 20) {
                    showDetailBnt(true);
                    String[] standard = mContext.getResources().getStringArray(R.array.v_watt_v_var_lists);
                    tvMajorDnspS.setText(standard[dataType - 20]);
                } else {
                    dataType = 0;
                    showDetailBnt(false);
                    tvMajorDnspS.setText(R.string.local_please_choose);
                }
            } else if (nowMode == 48) {
                hideProgress();
                // Only this prefix leads to the restart prompt; any other reply shows the
                // set-failed toast.
                if ("0110".equals(dataStr.substring(0, 4))) {
                    setComplete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else {
                hideProgress();
            }
        } catch (Exception e) {
            // A failure in parsing or indexing above is logged and the progress hidden; any field
            // assigned before the failure keeps its new value.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setComplete() {
        // Device type 3 gets a non-cancellable countdown dialog, and no restart frame is sent from
        // here. Other types get a dialog whose positive button sends the restart frame.
        if (BleUtils.getDeviceType() == 3) {
            new CountdownAlertDialog(mContext)
                    .builder()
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
                            // nowMode is cleared before this frame is sent, so its reply is not
                            // handled as a mode-48 reply.
                            nowMode = 0;
                            BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020000"));//重启设备
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    /**
     * 是否显示查看详细的数据按钮
     *
     * @param isShow 是否显示
     */
    private void showDetailBnt(boolean isShow) {
        bntSeeDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setDetailData() {
        // Only cases 20 to 33 fill the detail views; for any other dataType, including 0, the
        // views keep the text they already had. Cases 25 to 29 pass identical values, and so do
        // cases 23, 30 and 31.
        switch (dataType) {
            // This is the only case whose second value is the disabled string, so tvVVarEnable
            // shows disabled only here.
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
        }
    }

    /**
     * Fills the detail table. The eight voltage values get " V" appended, so "207" becomes "207
     * V", while percentage and power-factor strings are shown unchanged. Arguments are matched by
     * position only, so swapping two in a call puts values under the wrong labels with no error.
     */
    private void setData(String vWatt,
                         String vVar,
                         String v1,
                         String v2,
                         String v3,
                         String v4,
                         String p1,
                         String p2,
                         String p3,
                         String p4,
                         String v1Var,
                         String v2Var,
                         String v3Var,
                         String v4Var,
                         String var1,
                         String var2,
                         String var3,
                         String var4,
                         String pf1,
                         String pf2,
                         String pf3,
                         String pf4) {
        tvVWattEnable.setText(vWatt);
        tvVVarEnable.setText(vVar);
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


    /**
     * 返回
     */
    private void goBack() {
        // From the main view this closes the activity; from the detail view it restores the main
        // view and the default title.
        if (viewVWattVWarMain.getVisibility() == View.VISIBLE) {
            mContext.finish();
        } else {
            showDetail(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, so no further replies reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
