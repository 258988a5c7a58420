/*
 * Shows and edits a device's DRM on/off flag and its certification choice over BLE. It steps
 * through requests in order, with nowMode naming the request whose reply is awaited. Each reply
 * arrives as a NotifyDataEvent on the main thread, and onNotifyDataEvent picks the next step from
 * nowMode, so nowMode must be set before each request is written. Loading reads a safety-mode word
 * and then the certification value. Saving writes the certification value and then writes the
 * safety-mode word back with character index 5 set or cleared. Popup choices and loaded values
 * share safetyModeCtrl, hasDrm, statusPosition and drmPosition.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own popup listener; popMode tells onItemClick which of the two lists a
 * choice came from.
 */
public class BleStoreDRMSetFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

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
    @BindView(R2.id.tv_drm_status)
    TextView tvDrmStatus;
    @BindView(R2.id.tv_drm_certification)
    TextView tvDrmCertification;
    @BindView(R2.id.ll_drm_certification)
    LinearLayout llDrmCertification;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 1：开关弹框；2：电网认证弹框
    private int popMode; // 当前弹框模式；1：开关；2：电网认证
    /**
     * A 16-character binary string built from the read reply, null until the first read succeeds;
     * character index 5 holds the DRM flag and is rewritten in memory before being saved.
     */
    private String safetyModeCtrl;//安规开关
    /**
     * One list is shared by both popups and is cleared and refilled on each click, so it always
     * holds the list shown last.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * -1 means no certification is known or chosen; 0 and 1 match the first and second
     * certification strings.
     */
    private int drmPosition = -1;
    /**
     * Only a popup choice sets this; loading the flag from the device does not, so the on/off
     * popup has no preselection until the user picks once.
     */
    private int statusPosition = -1;
    private boolean hasDrm;//是否打开DRM
    /**
     * An empty string matches no case in onNotifyDataEvent, so replies arriving then are not
     * parsed.
     */
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_drm_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering before readData makes sure the first reply's event is delivered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_energy_drm_set);
        readData();
    }

    private void readData() {
        showProgress();
        // Set before the write so the reply is routed to the safety-mode branch, which then chains
        // the certification read.
        nowMode = "STORE_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332760001"));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; readData's progress dialog shows the read
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_drm_status)
    public void onBind2Click(View v) {
        // 显示是否打开弹框
        if (stringList != null) {
            // popMode is set before the popup opens so onItemClick applies the choice to the
            // on/off flag.
            popMode = 1;
            stringList.clear();
            stringList.add(getString(R.string.local_energy_open));
            stringList.add(getString(R.string.local_energy_close));
            showModeListView(statusPosition);
        }
    }

    @OnClick(R2.id.tv_drm_certification)
    public void onBind3Click(View v) {
        // 显示电网认证弹框
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            stringList.add(getString(R.string.local_as47772));
            stringList.add(getString(R.string.local_as47773));
            // Preselects the loaded or last chosen certification; -1 shows no selection.
            showModeListView(drmPosition);
        }
    }

    @OnClick(R2.id.bnt_save)
    public void onBind5Click(View v) {
        // 保存设置数据
        saveData();
    }

    private void showModeListView(int position) {
        if (stringList != null && !stringList.isEmpty()) {
            // A new popup is built on each click and anchored to ll_drm_root, which must exist in
            // the host activity.
            ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
            listItemPopView.setSelectPosition(position);
            listItemPopView.setOnItemClickListener(this);
            if (!listItemPopView.isShowing()) {
                listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position, String selected) {
        if (popMode == 1) {
            //当前选择了 是否打开DRM
            statusPosition = position;
            tvDrmStatus.setText(selected);
            // Position 0 is the "open" string, which was added first, so choosing it turns DRM on.
            hasDrm = position == 0;
            // This also rewrites safetyModeCtrl, so the choice stays in memory until Save writes
            // it.
            showDrmStatusView(hasDrm);
        } else if (popMode == 2) {
            //当前选择了 电网认证
            drmPosition = position;
            tvDrmCertification.setText(selected);
        }
    }

    /**
     * 监听蓝牙返回的数据
     *
     * @param event 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // On a failed exchange the progress is hidden and no further request is chained.
            if (event.isException()) {
                hideProgress();
                return;
            }
            // Maps nowMode to a step; an unknown mode leaves -1, no step runs, and only the
            // timeout check follows.
            int index = -1;
            switch (nowMode) {
                case "STORE_SafetyModeCtrl":
                    index = 0;
                    break;
                case "STORE_SET_DRMCertification":
                    index = 2;
                    break;
                case "DRMCertification":
                    index = 1;
                    break;
                case "STORE_WHITE_SafetyModeCtrl":
                    index = 3;
                    break;
            }
            switch (index) {
                case 0:
                    // 获取安规数据
                    safetyModeCtrl = BleUtils.toBinary16String(event.getData().substring(6, 10));
                    AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                    try {
                        // A failure here is only logged and toasted; the certification read below
                        // still runs.
                        hasDrm = String.valueOf(safetyModeCtrl.toCharArray()[5]).equals("1");
                        AppLog.d("是否有打开DRM：" + hasDrm);
                        showDrmStatusView(hasDrm);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    this.nowMode = "DRMCertification";
                    // Second request of the load chain; its reply goes to step 1, which ends the
                    // progress.
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332780001"));
                    break;
                case 1:
                    hideProgress();
                    // 电网认证数据
                    String drm = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    if ("0".equals(drm)) {
                        drmPosition = 0;
                        tvDrmCertification.setText(R.string.local_as47772);
                    } else if ("1".equals(drm)) {
                        drmPosition = 1;
                        tvDrmCertification.setText(R.string.local_as47773);
                    } else {
                        drmPosition = -1;
                        tvDrmCertification.setText("");
                    }
                    break;
                case 2:
                    // 电网认证写入后，写入安规
                    String safetyModeCtrlData = BleUtils.tenTo16(BleUtils.twoToTen(safetyModeCtrl));
                    AppLog.d("写入safetyModeCtrlData:" + safetyModeCtrlData);
                    // Switched before the write so the device's confirmation lands in step 3 and
                    // shows the success toast.
                    this.nowMode = "STORE_WHITE_SafetyModeCtrl";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103276000102" + safetyModeCtrlData));
                    break;
                case 3:
                    hideProgress();
                    // 数据设置成功
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                    break;
            }
            // Runs after any step, so a timed-out exchange always hides the progress.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parse failure, such as a reply too short for substring, ends the progress and
            // shows a data error.
            AppLog.d(e.toString());
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Called both when the device flag is loaded and when the user picks in the popup. Besides
     * setting the label and certification row, it keeps character index 5 of safetyModeCtrl in
     * step with the flag.
     */
    private void showDrmStatusView(boolean hasChooseDrm) {
        if (hasChooseDrm) {
            tvDrmStatus.setText(R.string.local_energy_open);
            llDrmCertification.setVisibility(View.VISIBLE);
        } else {
            tvDrmStatus.setText(R.string.local_energy_close);
            llDrmCertification.setVisibility(View.GONE);
        }
        try {
            if (safetyModeCtrl != null && !safetyModeCtrl.isEmpty()) {
                // Example: "0000000000000000" with hasChooseDrm true becomes "0000010000000000";
                // all other characters are kept.
                safetyModeCtrl = hasChooseDrm ? (safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6)) : (safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6));
                AppLog.d("是否打开：" + hasChooseDrm + ",safetyModeCtrl:" + safetyModeCtrl);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void saveData() {
        try {
            // Without a loaded safety-mode word there is nothing to write back in the second save
            // step, so saving is refused.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            // A certification is required only while its row is visible, that is while DRM is on.
            if (drmPosition == -1 && llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }
            showProgress();
            this.nowMode = "STORE_SET_DRMCertification";
            // -1 (DRM off, nothing chosen) writes the same frame as 0; only 1 writes the other
            // frame.
            if (drmPosition == -1 || drmPosition == 0) {
                BleManager.getInstance().writeBleData(BleUtils.sendData("011032780001020000"));
            } else {
                BleManager.getInstance().writeBleData(BleUtils.sendData("011032780001020001"));
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
