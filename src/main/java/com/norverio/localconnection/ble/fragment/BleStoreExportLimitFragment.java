/*
 * Shows and edits a device's reverse-flow prevention switch and its power limit over BLE. Each
 * request is a fixed hex frame written through BleManager, and nowMode records which request is
 * outstanding so that notifyDataEvent, which receives NotifyDataEvent posts on the main thread,
 * knows how to read the reply. Loading reads the switch, then chains a read of the limit. Saving
 * with the switch on writes the limit first and, when its reply arrives, writes the switch.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreExportLimitFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_power_number)
    EditText etPowerNumber;
    @BindView(R2.id.ll_power_content)
    LinearLayout llPowerContent;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    @BindView(R2.id.ll_type)
    LinearLayout llType;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.tv_data_overage)
    TextView tvDataOverage;
    @BindView(R2.id.tv_type)
    TextView tvType;

    private ListItemPopView listItemPopView;
    /**
     * Local copy of the switch state, set from the device reply or from the popup choice. It is
     * read when building the enable frame and when choosing which write Save performs.
     */
    private boolean preventReverseFlowEnable;//是否使能防逆流
    /**
     * Trimmed text of the power field, captured by checkData after validation and passed to
     * setFeedCtrlPower.
     */
    private String powerNumber;
    /**
     * Key of the request last sent; it starts empty, so a reply arriving before any request
     * matches no case.
     */
    private String nowMode = "";
    /**
     * Popup entries: index 0 is open and index 1 is close, matching the positions handled in
     * onItemClick.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_export_limit_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the first request is written so that its reply event is not missed; it
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_remote_control_electric_meter);
        getExportData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, because the loading dialog shown by getExportData
            // indicates progress instead.
            swipeRefreshLayout.setRefreshing(false);
            getExportData();
        });
    }

    /**
     * 获取防逆流
     */
    private void getExportData() {
        showLoadingProgress(R.string.local_is_loading);
        // nowMode is set before the write so that the reply is routed to the matching case in
        // notifyDataEvent.
        nowMode = "STORE_GET_PreventReverseFlow_enable_KEY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010336350001"));
    }

    /**
     * 设置防逆流
     */
    private void setExportData(boolean status) {
        if (status) {
            showLoadingProgress(R.string.local_is_setting);
        }
        nowMode = "STORE_SET_PreventReverseFlow_enable_KEY";
        // The frame ends in "0001" when the switch field is on and "0000" when it is off. The
        // argument only decides whether the loading dialog appears.
        String exportStr = "01103635000102" + (preventReverseFlowEnable ? "0001" : "0000");
        BleManager.getInstance().writeBleData(BleUtils.sendData(exportStr));
    }

    /**
     * 手动设置防逆流 功率
     */
    private void setFeedCtrlPower() {
        // If building the frame throws, the exception is printed and nothing is written.
        try {
            showLoadingProgress(R.string.local_is_setting);
            nowMode = "STORE_SET_FeedCtrlPowerLimit_KEY";
            // With powerNumber "1500", the frame is "01103279000102" followed by
            // BleUtils.tenTo16("1500").
            BleManager.getInstance().writeBleData(BleUtils.sendData("01103279000102" + BleUtils.tenTo16(powerNumber)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_status)
    public void onBind2Click(View view) {
        // The two choices are rebuilt on each click; the popup preselects index 0 when the switch
        // is on and 1 when it is off.
        if (stringList != null) {
            stringList.clear();
            stringList.add(getString(R.string.local_energy_open));
            stringList.add(getString(R.string.local_energy_close));
            showModeListView(preventReverseFlowEnable ? 0 : 1);
        }
    }

    @OnClick(R2.id.bnt_save)
    public void onBind5Click(View view) {
        checkData();
    }

    /**
     * With the switch on, the power text must be a non-empty integer in 0..6000 before the limit
     * is written. For example, "6001" or "-5" shows the over-range toast, "" shows the empty
     * toast, and non-numeric text throws NumberFormatException, which is caught below as an error
     * toast. With the switch off, only the switch frame is written.
     */
    private void checkData() {
        try {
            if (preventReverseFlowEnable) {
                // 先判断功率范围是否限制在0-6000
                powerNumber = etPowerNumber.getText().toString().trim();
                if (TextUtils.isEmpty(powerNumber)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                } else {
                    int value = Integer.parseInt(powerNumber);
                    if (value < 0 || value > 6000) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                }
                setFeedCtrlPower();
            } else {
                setExportData(true);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }
    }

    //展示模式列表
    private void showModeListView(int index) {
        if (stringList != null && !stringList.isEmpty()) {
            // The popup is created once and then reused; later calls only update the selection and
            // listener, and skip showing it if it is already visible.
            if (listItemPopView == null) {

                listItemPopView = new ListItemPopView(mContext, stringList);
            }
            listItemPopView.setSelectPosition(index);
            listItemPopView.setOnItemClickListener(this);
            if (!listItemPopView.isShowing()) {
                // Anchored at the bottom centre of the ll_root view found in the host activity.
                listItemPopView.showAtLocation(mContext.findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position, String string) {
        // Only the local flag and the visibility of the type and power rows change here; nothing
        // is sent until Save is pressed.
        preventReverseFlowEnable = position == 0;
        switch (position) {
            case 0:
                tvStatus.setText(R.string.local_energy_open);
                llType.setVisibility(View.VISIBLE);
                llPowerContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText(R.string.local_energy_close);
                llType.setVisibility(View.GONE);
                llPowerContent.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // On a failed transfer the dialog is dropped and nowMode is left unchanged.
        if (event.isException()) {
            hideLoadingProgress();
            return;
        }
        try {
            hideLoadingProgress();
            switch (nowMode) {
                case "STORE_GET_PreventReverseFlow_enable_KEY"://获取防逆流是否使能
                    // Characters 6 to 9 of the reply hex string are converted to decimal text;
                    // only "1" counts as enabled.
                    String switchEnable = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    AppLog.d("收到防逆流是否使能:" + switchEnable);
                    preventReverseFlowEnable = "1".equals(switchEnable);
                    AppLog.d("是否有打开防逆流：" + preventReverseFlowEnable);
                    tvStatus.setText(preventReverseFlowEnable ? R.string.local_energy_open : R.string.local_energy_close);
                    llType.setVisibility(preventReverseFlowEnable ? View.VISIBLE : View.GONE);
                    llPowerContent.setVisibility(preventReverseFlowEnable ? View.VISIBLE : View.GONE);
                    // Chains the limit read: nowMode is switched before the write so that the next
                    // reply is parsed as the power value.
                    nowMode = "STORE_GET_FeedCtrlPowerLimit_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332790001"));
                    break;
                case "STORE_SET_PreventReverseFlow_enable_KEY"://设置防逆流是否使能
                    hideLoadingProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                case "STORE_GET_FeedCtrlPowerLimit_KEY"://获取防逆流功率信息
                    hideProgress();
                    String exportPowerValue = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    AppLog.d("收到防逆流功率控制:" + exportPowerValue);
                    etPowerNumber.setText(exportPowerValue);
                    break;
                case "STORE_SET_FeedCtrlPowerLimit_KEY"://发送防逆流功率范围
                    // The limit write's reply triggers the switch write without a second dialog.
                    // That write's reply lands in the SET enable case, which shows the success
                    // toast.
                    setExportData(false);
                    break;
            }
            // Checked after the switch, so a timed-out event still passes through the case for the
            // current nowMode first.
            if (event.isTimeout()) {
                hideProgress();
            }

        } catch (Exception e) {
            hideLoadingProgress();
            AppLog.e(e.toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of reply events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
