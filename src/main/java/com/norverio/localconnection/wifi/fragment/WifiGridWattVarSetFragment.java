/*
 * Reads and changes two grid settings of a device over Wi-Fi, each shown as an enable/disable
 * choice, by sending a chain of instructions whose replies come back as WifiNotifyDataEvent on the
 * main thread. Loading sends the funmask read; its reply stores the mask in fk, sets the first
 * choice and starts the reactive-mode read, whose reply sets the second choice. Saving rewrites
 * one character of fk and writes it; the reply to that write starts the reactive-mode write, and a
 * successful reply to that leads to setComplete. initView registers with EventBus and onDestroy
 * unregisters.
 */
package com.norverio.localconnection.wifi.fragment;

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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.WattEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListItemPopView;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridWattVarSetFragment extends BaseFragment implements ListItemPopView.OnItemClickListener{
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

    private int mode; // 1-volt_watt,2-volt_war
    /**
     * Shared option list for both pickers, rebuilt on each tap, so index 0 is always "enable" and
     * index 1 "disable"; the position fields below follow that mapping.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * -1 means no value has been read or picked yet, and save is refused until both positions are
     * 0 or 1.
     */
    private int voltWattPosition = -1;
    private int voltWarPosition = -1;
    /**
     * Funmask as a binary string built from the read reply; save edits it, so it must be loaded
     * before a write can be sent.
     */
    private String fk;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_grid_watt_var_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_v_watt_v_var);
        ivAction1.setImageResource(R.drawable.ic_back);
        EventBus.getDefault().register(this);
        // Starts the load chain; the second read is sent only from the reply handler, so both
        // values need the first reply to arrive.
        readWattData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is cleared at once, and the progress shown by readWattData
                // marks the reload instead.
                swipeRefreshLayout.setRefreshing(false);
                readWattData();
            }
        });
    }

    /**
     * The reply is handled in onWifiNotifyDataEvent under the same "UDP_GET_FEARTURE_FUNMASK_KEY"
     * type.
     */
    private void readWattData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FEARTURE_FUNMASK_KEY", "010310090001");
    }

    /**
     * The binary mask string is passed through BleUtils.twoToTen and then tenTo16, and the result
     * goes out as the instruction payload; any exception is printed and nothing is sent.
     */
    private void setWattData(String data) {
        try {
            AppLog.d("写的funMask=" + data);
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102", BleUtils.tenTo16(BleUtils.twoToTen(data)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the funmask reply handler rather than directly, so the two reads run one after
     * the other.
     */
    private void readWarData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }

    /**
     * Sent only after the funmask write reply; data is "0006" for enable and "0005" otherwise.
     */
    private void setWarData(String data) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D000102", data);
    }

    /**
     * Both picker taps set mode before opening the popup so onItemClick knows which field to
     * update.
     */
    @OnClick({R2.id.iv_action_1, R2.id.tv_volt_watt, R2.id.tv_volt_war, R2.id.bnt_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_action_1) {
            mContext.finish();
        } else if (view.getId() == R.id.tv_volt_watt) {//等电压有功
            if (stringList != null) {
                mode = 1;
                stringList.clear();
                stringList.add("enable");
                stringList.add("disable");
                showModeListView(voltWattPosition);
            }
        } else if (view.getId() == R.id.tv_volt_war) {//等电压无功
            if (stringList != null) {
                mode = 2;
                stringList.clear();
                stringList.add("enable");
                stringList.add("disable");
                showModeListView(voltWarPosition);
            }
        } else if (view.getId() == R.id.bnt_save) {//保存
            if (voltWattPosition < 0) {
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            if (voltWarPosition < 0) {
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            if (fk != null && !fk.isEmpty()) {
                // Replaces character index 1 of the mask and keeps the rest, e.g. fk
                // "0100000000000000" with "disable" (position 1) becomes "0000000000000000".
                String fkValue = fk.substring(0, 1) + (voltWattPosition == 0 ? "1" : "0") + fk.substring(2);//修改onOff
                setWattData(fkValue);
            } else {
                ToastUtils.showShort(R.string.local_data_error);
            }
        }
    }

    /**
     * Builds a new popup each call, preselects the current position and anchors it to the bottom
     * centre of the ll_drm_root view.
     */
    private void showModeListView(int selectPostion) {
        if (stringList != null && !stringList.isEmpty()) {
            ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
            listItemPopView.setSelectPosition(selectPostion);
            listItemPopView.setOnItemClickListener(this);
            if (!listItemPopView.isShowing()) {
                listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Position and text are both stored, so the value picked here is what save sends, not the last
     * value read.
     */
    @Override
    public void onItemClick(int position, String value) {
        if (mode == 1) {
            voltWattPosition = position;
            tvVoltWatt.setText(value);
        } else if (mode == 2) {
            voltWarPosition = position;
            tvVoltWar.setText(value);
        }
    }

    /**
     * Runs on the main thread, so it may update views; any exception, such as a reply shorter than
     * ten characters, is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_GET_FEARTURE_FUNMASK_KEY")) {
                // The reactive-mode read goes out before this reply is parsed, so it is sent even
                // if parsing below throws.
                readWarData();
                // Characters 6 to 10 of the reply (four characters) are turned into the
                // 16-character binary mask.
                fk = BleUtils.toBinary16String(wifiNotifyDataEvent.getData().substring(6, 10));
                AppLog.d("反转前的funMask=" + fk);
                // Character index 1 of the mask is the bit that save rewrites; "1" maps to enable.
                if ("1".equals(String.valueOf(fk.charAt(1)))) {
                    voltWattPosition = 0;
                    tvVoltWatt.setText("enable");
                } else {
                    voltWattPosition = 1;
                    tvVoltWatt.setText("disable");
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Only the value 6 maps to enable; any other value maps to disable.
                int i = Integer.parseInt(BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10)));
                if (i == 6) {
                    voltWarPosition = 0;
                    tvVoltWar.setText("enable");
                } else {
                    voltWarPosition = 1;
                    tvVoltWar.setText("disable");
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                // A reply not starting with "0110" shows a failure toast, yet the reactive-mode
                // write below is still sent.
                if (!"0110".equals(wifiNotifyDataEvent.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                //设置状态后设置电压标准
                setWarData(voltWarPosition == 0 ? "0006" : "0005");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Success closes the save chain; any other reply leaves the screen open with a
                // failure toast.
                if ("0110".equals(wifiNotifyDataEvent.getData().substring(0, 4))) {//成功
                    setComplete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * Device type 3 gets a non-cancelable countdown dialog; every other type gets a restart
     * prompt.
     */
    private void setComplete() {
        int deviceTypeValue = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        if (deviceTypeValue == 3) {//倒计时弹窗
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false).setCanceledOnTouchOutside(false).show();
        } else {//逆变器显示需要重启处理
            new GoodAlertDialog(mContext).builder().setAutoDissmiss(true).setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart).setMsg(R.string.local_inverter_restart_takes_effect).setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "Restart now" sends the restart instruction and shows a toast
                            // without waiting for a reply; "later" does nothing.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    /**
     * Any WattEvent closes the host activity, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWattEvent(WattEvent wattEvent) {
        mContext.finish();
    }

    /**
     * Unregistering here pairs with the register in initView, so no events reach a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
