/*
 * Lets the user switch two inverter functions, volt/watt and volt/war, over BLE and save them.
 * Before writing each frame the code sets nowMode, and onWifiNotifyDataEvent reads that value to
 * decide what the next reply means, so requests run one at a time as a chain. Opening the screen
 * or refreshing reads the funMask (45), and its reply triggers the volt/war read (47). Saving
 * writes the funMask (46), then the volt/war value (48) once that reply succeeds, and ends in a
 * restart or countdown dialog. The pop-up list fills voltWattPosition and voltWarPosition, where 0
 * means enable and 1 means disable.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGridWattVarSetFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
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
    @BindView(R2.id.tv_volt_watt)
    TextView tvVoltWatt;
    @BindView(R2.id.tv_volt_war)
    TextView tvVoltWar;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.ll_drm_root)
    LinearLayout llDrmRoot;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Marks the request in flight: 45 and 47 are the reads, 46 and 48 the writes, and 0 means
     * none. The event handler branches on it, so it must be set before each write.
     */
    private int nowMode;
    /**
     * The funMask as a binary string from the last read. Save rewrites only its second character
     * and refuses to run while this is null or empty.
     */
    private String fk;
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Selected index for volt/watt: 0 is enable, 1 is disable, and -1 means not yet read or
     * chosen, which blocks save.
     */
    private int voltWattPosition = -1;
    private int voltWarPosition = -1;
    /**
     * Tells onItemClick which row the open pop-up answers: 1 is volt/watt, 2 is volt/war.
     */
    private int mode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_grid_watt_var_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_v_watt_v_var);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Registered here and unregistered in onDestroy, so BLE replies reach
        // onWifiNotifyDataEvent only while the fragment lives.
        EventBus.getDefault().register(this);
        readWattData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                readWattData();
            }
        });
    }

    /**
     * 读volt/watt (funMask)
     */
    private void readWattData() {
        showProgress();
        nowMode = 45;
        BleManager.getInstance().writeBleData(BleUtils.sendData("010310090001"));
    }

    /**
     * 设置volt/watt (funMask)
     */
    private void setWattData(String newData) {
        try {
            AppLog.d("写的funMask=" + newData);
            showProgress();
            nowMode = 46;
            // The binary funMask is turned into a decimal value, then into hex, and appended after
            // the write header. A conversion error is only printed, and no frame is sent.
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "1009" + "0001" + "02" + BleUtils.tenTo16(BleUtils.twoToTen(newData))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读volt/war-->PowerAdjust
     */
    private void readWarData() {
        showProgress();
        nowMode = 47;
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103" + "101D" + "0001"));
    }

    /**
     * 设置volt/war-->PowerAdjust
     */
    private void setWarData(String data) {
        showProgress();
        nowMode = 48;
        // data is already a hex word; the event handler passes "0006" to enable and "0005" to
        // disable.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "101D" + "0001" + "02" + data));
    }

    @OnClick({R2.id.iv_action_1, R2.id.tv_volt_watt, R2.id.tv_volt_war, R2.id.bnt_save})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_action_1) {
            mContext.finish();
        } else if (i == R.id.tv_volt_watt) {
            // Both rows reuse one list, cleared and refilled in this order so pop-up indexes match
            // the 0 enable / 1 disable rule.
            if (stringList != null) {
                mode = 1;
                stringList.clear();
                stringList.add("enable");
                stringList.add("disable");
                showModeListView(voltWattPosition);
            }
        } else if (i == R.id.tv_volt_war) {
            if (stringList != null) {
                mode = 2;
                stringList.clear();
                stringList.add("enable");
                stringList.add("disable");
                showModeListView(voltWarPosition);
            }
        } else if (i == R.id.bnt_save) {
            // Both switches need a value, from a read or a choice, before anything is written.
            if (voltWattPosition < 0 || voltWarPosition < 0) {
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            if (fk != null && !fk.isEmpty()) {
                // bit at index 1 of the funMask holds the volt/watt switch
                String newStr = fk.substring(0, 1) + ((voltWattPosition == 0) ? "1" : "0") + fk.substring(2);
                // Example: fk "1001" with volt/watt enabled (position 0) becomes "1" + "1" + "01"
                // = "1101". The volt/war write follows only after this write's reply succeeds.
                setWattData(newStr);
            } else {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

        }
    }

    private void showModeListView(int selectedPosition) {
        if (null != stringList && !stringList.isEmpty()) {
            // A new pop-up is built on each tap with the current selection marked, and it is shown
            // at the bottom of the page root.
            ListItemPopView popView = new ListItemPopView(mContext, stringList);
            popView.setSelectPosition(selectedPosition);
            popView.setOnItemClickListener(this);
            if (!popView.isShowing()) {
                popView.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Stores the chosen index and label for the row named by mode; any other mode value is
     * ignored.
     */
    @Override public void onItemClick(int position, String text) {
        switch (mode) {
            case 1:
                voltWattPosition = position;
                tvVoltWatt.setText(text);
                break;
            case 2:
                voltWarPosition = position;
                tvVoltWar.setText(text);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A missing or failed event clears the progress and shows a toast, whatever step was
            // pending; nowMode is left unchanged.
            if (null == event || null == event.getData() || event.isException()) {
                ToastUtils.showShort(R.string.local_data_error);
                hideProgress();
                return;
            }
            // Error replies only clear the progress, with no toast.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            if (nowMode == 45) {
                // The volt/war read is sent before parsing, so nowMode is already 47; the funMask
                // below still comes from this event's data. Example: a funMask whose second
                // character is '1' shows enable.
                readWarData();
                fk = BleUtils.toBinary16String(event.getData().substring(6, 10));
                AppLog.d("反转前的funMask=" + fk);
                if ("1".equals(String.valueOf(fk.charAt(1)))) {
                    voltWattPosition = 0;
                    tvVoltWatt.setText("enable");
                } else {
                    voltWattPosition = 1;
                    tvVoltWatt.setText("disable");
                }
            }
            // 6 = volt/war enabled, otherwise disabled
            else if (nowMode == 47) {
                hideProgress();
                // The four characters from index 6 of the reply are turned into a decimal number;
                // a failed parse lands in the catch below.
                int index = Integer.parseInt(BleUtils.unit16TO10_int(event.getData().substring(6, 10)));
                if (index == 6) {
                    voltWarPosition = 0;
                    tvVoltWar.setText("enable");
                } else {
                    voltWarPosition = 1;
                    tvVoltWar.setText("disable");
                }
            }
            else if (nowMode == 46) {
                // A failed funMask write only shows a toast, and the volt/war write below is not
                // sent.
                if (!"0110".equals(event.getData().substring(0, 4))) {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_failed);
                    return;
                }
                // The funMask write succeeded, so the volt/war write starts now and its reply is
                // handled as step 48.
                setWarData(voltWarPosition == 0 ? "0006" : "0005");
            } else if (nowMode == 48) {
                hideProgress();
                // Reset so that any later stray reply falls to the last branch, which only clears
                // the progress.
                nowMode = 0;
                if ("0110".equals(event.getData().substring(0, 4))) {
                    setComplete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setComplete() {
        // Device type 3 gets a countdown dialog that cannot be cancelled; other types are offered
        // an immediate restart.
        if (BleUtils.getDeviceType() == 3) {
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
                            // nowMode is 0 by now, so any reply to this frame only clears the
                            // progress.
                            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "801A" + "0001" + "02" + "0000"));
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // replies to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
