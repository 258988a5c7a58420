/*
 * Shows and edits DRM settings of a device reached over BLE: an on/off switch, a multi-select DRM
 * list and a certification choice. Every exchange is a chain in which a method sets nowMode and
 * writes a request through BleManager. onNotifyDataEvent, run on the main thread through EventBus,
 * then handles the reply according to nowMode and writes the next request. Reading takes three
 * steps, started from initView or a pull-to-refresh, and ends when the certification reply hides
 * the progress; saveData starts a three-step write chain. The click and dialog handlers only
 * change safetyModeCtrl, drmData, drmPosition and the flags, and the save chain then sends those
 * values.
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

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener of every ListItemPopView it opens, and uses popMode to tell
 * which row opened it.
 */
public class BleAcDRMSetFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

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
    @BindView(R2.id.iv_drm)
    ImageView ivDrm;
    @BindView(R2.id.rl_drm_list)
    RelativeLayout rlDrmList;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_drm_certification)
    LinearLayout llDrmCertification;
    @BindView(R2.id.ll_drm_list)
    LinearLayout llDrmList;

    /**
     * Options of the pop-up list currently shown; it is refilled on each status or certification
     * click, so one list serves both pop-ups.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Maps each DRM name from R.array.drm_Array to its checked state; LinkedTreeMap keeps
     * insertion order, so iteration follows drmStr and the dialog's item indices.
     */
    private Map<String, Boolean> drmMap = new LinkedTreeMap<>();
    /**
     * DRM names in resource order; name i corresponds to character 15 - i of drmData.
     */
    private String[] drmStr;
    /**
     * Selected certification row, where 0 and 1 follow the two pop-up items and -1 means none;
     * saveData rejects -1 only while the certification row is visible.
     */
    private int drmPosition = -1;
    /**
     * Selected switch row, where 0 is the first item (open); it stays -1 until the user picks one
     * and only sets the pop-up highlight.
     */
    private int statusPosition = -1;
    private int popMode;//1:DRM开关 2:DRM认证
    private String safetyModeCtrl;//安规配置
    /**
     * Must be set before each BLE write, because onNotifyDataEvent chooses how to handle the next
     * reply by this value alone.
     */
    private String nowMode = "";//当前执行的操作
    /**
     * Sixteen '0'/'1' characters that saveData writes in full; the rightmost character belongs to
     * the first DRM name.
     */
    private char[] drmData;//DRM
    private boolean hasDrm;//是否开启DRM
    private boolean hasDrmList;//是否有DRM列表

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_drm_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; replies to the writes below arrive
        // through onNotifyDataEvent.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_energy_drm_set);

        // Starts with every character cleared, so the dialog and saveData have a full 16-character
        // array before the device answers.
        drmData = "0000000000000000".toCharArray();

        // Every name starts unchecked; the read chain overwrites these values from the device's
        // reply.
        drmStr = mContext.getResources().getStringArray(R.array.drm_Array);
        for (String str : drmStr) {
            drmMap.put(str, false);
        }

        readData();
    }

    private void readData() {
        // Starts the read chain; the progress stays up until the certification reply, an error or
        // a timeout.
        showProgress();
        nowMode = "AC_SafetyModeCtrl";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333760001"));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner stops at once, and the progress shown by readData takes its
            // place.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_drm_status)
    public void onBind2Click(View v) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            // Item order matters, because onItemClick treats position 0 as open.
            stringList.add(getString(R.string.local_energy_open));
            stringList.add(getString(R.string.local_energy_close));

            showModeListView(statusPosition);
        }
    }

    @OnClick(R2.id.tv_drm_certification)
    public void onBind3Click(View view) {
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            // Positions 0 and 1 here match the values 0 and 1 read back in the DRMCertification
            // step and the two certification writes.
            stringList.add(getString(R.string.local_as47772));
            stringList.add(getString(R.string.local_as47773));
            showModeListView(drmPosition);
        }
    }

    @OnClick({R2.id.rl_drm_list, R2.id.iv_drm})
    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }


    @OnClick(R2.id.bnt_save)
    public void onBind5Click(View view) {
        saveData();
    }

    /**
     * Builds parallel name and checked arrays of 9 slots from drmMap in its insertion order and
     * shows them in a checkbox dialog.
     */
    private void showCheckBoxListDialog() {
        String[] itemArray = new String[9];
        boolean[] checkedArray = new boolean[9];
        int i = 0;
        for (Map.Entry<String, Boolean> entry : drmMap.entrySet()) {//遍历
            itemArray[i] = entry.getKey();
            checkedArray[i] = entry.getValue();
            i++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_drm_list);
        listDialog.setData(itemArray, checkedArray);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedList) {
                try {
                    // If CommonUtils.isArraysContainsItem rejects the array, a toast is shown and
                    // the dialog stays open with no state changed.
                    if (!CommonUtils.isArraysContainsItem(checkedList)) {
                        ToastUtils.showShort(R.string.local_drm_choose_one_less);
                        return;
                    }

                    listDialog.dismiss();
                    // Resets drmData to all zeros and returns without touching drmMap or the view.
                    if (checkedList == null || checkedList.length == 0) {
                        drmData = "0000000000000000".toCharArray();
                        return;
                    }

                    AppLog.d("数组长度：" + checkedList.length);
                    // Dialog index i maps to character 15 - i, so checking only the first item
                    // gives 0000000000000001 and only the third gives 0000000000000100; characters
                    // beyond the dialog's length keep their values.
                    for (int i = 0; i < checkedList.length; i++) {
                        drmMap.put(listDialog.getData()[i], checkedList[i]);
                        drmData[15 - i] = (checkedList[i] ? "1" : "0").charAt(0);
                    }

                    AppLog.d("checkedList:" + Arrays.toString(checkedList));
                    // The list dot turns green whichever boxes are checked, and showDrmStatusView
                    // re-applies the switch character to safetyModeCtrl.
                    hasDrmList = true;
                    showDrmStatusView(hasDrm, true);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
    }

    private void showModeListView(int selectPosition) {
        if (stringList != null && !stringList.isEmpty()) {
            ListItemPopView popView = new ListItemPopView(mContext, stringList);
            popView.setSelectPosition(selectPosition);
            popView.setOnItemClickListener(this);
            if (!popView.isShowing()) {
                // The pop-up is anchored to the bottom of the activity's ll_drm_root view.
                popView.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position, String content) {
        // popMode was set by whichever row opened the pop-up.
        if (popMode == 1) {
            statusPosition = position;
            tvDrmStatus.setText(content);
            // Shows or hides the certification and list rows at once and updates the switch
            // character in safetyModeCtrl; nothing is sent until save.
            hasDrm = statusPosition == 0;
            showDrmStatusView(hasDrm, hasDrmList);
        } else if (popMode == 2) {
            drmPosition = position;
            // Only stored here; saveData and the UDP_AC_SET_DRM step read it.
            tvDrmCertification.setText(content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // An error or a timeout ends the chain here; nowMode keeps its value.
            if (event.isException() || event.isTimeout()) {
                hideProgress();
                return;
            }

            char[] valueArray;
            // The read chain runs AC_SafetyModeCtrl, UDP_AC_DRM, DRMCertification, and the save
            // chain runs UDP_AC_SET_DRM, AC_SET_DRMCertification, AC_WHITE_SafetyModeCtrl; each
            // step sets nowMode before its write so the next reply reaches the next case, and the
            // last step of each hides the progress.
            switch (nowMode) {
                case "AC_SafetyModeCtrl":
                    // Characters 6 to 9 of the reply hold the value; a shorter reply throws, and
                    // the outer catch hides the progress and shows an error.
                    safetyModeCtrl = BleUtils.toBinary16String(event.getData().substring(6, 10));
                    AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                    try {
                        valueArray = safetyModeCtrl.toCharArray();
                        // Reads the character at index 5 from the left of the binary string, which
                        // is the same position showDrmStatusView later edits.
                        hasDrm = "1".equals(String.valueOf(valueArray[5]));
                        AppLog.d("是否有打开DRM：" + hasDrm);
                        showDrmStatusView(hasDrm, false);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    // Moves on even when parsing failed above, so one bad value does not stop the
                    // chain.
                    nowMode = "UDP_AC_DRM";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010340180001"));
                    break;
                case "UDP_AC_DRM":
                    String drmDataStr = BleUtils.toBinary16String(event.getData().substring(6, 10));
                    AppLog.d("收到DRM列表数据:" + drmDataStr);
                    valueArray = drmDataStr.toCharArray();
                    // The device's string replaces the local array, so saveData later writes back
                    // the bits as read plus the user's edits.
                    drmData = valueArray;

                    try {
                        // Becomes true when any character is 1, which turns the dot green.
                        hasDrmList = false;
                        for (char drmStr : valueArray) {
                            if ("1".equals(String.valueOf(drmStr))) {
                                hasDrmList = true;
                                break;
                            }
                        }
                        for (int i = 0; i < drmStr.length; i++) {
                            // Uses the same mapping as the dialog: name i takes character 15 - i,
                            // so the rightmost character belongs to the first name.
                            drmMap.put(drmStr[i], valueArray[15 - i] == '1');
                        }
                        AppLog.d("是否有DRM列表：" + hasDrmList);
                        showDrmStatusView(hasDrm, hasDrmList);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    nowMode = "DRMCertification";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010333780001"));
                    break;
                case "DRMCertification":
                    hideProgress();
                    // Only the results 0 and 1 select a certification; any other value clears the
                    // text and sets drmPosition to -1.
                    String drmCertification = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    if ("0".equals(drmCertification)) {
                        drmPosition = 0;
                        tvDrmCertification.setText(R.string.local_as47772);
                    } else if ("1".equals(drmCertification)) {
                        drmPosition = 1;
                        tvDrmCertification.setText(R.string.local_as47773);
                    } else {
                        drmPosition = -1;
                        tvDrmCertification.setText("");
                    }

                    break;
                case "UDP_AC_SET_DRM":
                    nowMode = "AC_SET_DRMCertification";
                    // No selection falls back to the same write as the first certification.
                    if (drmPosition == -1 || drmPosition == 0) {//无选择/AS-4777.2
                        BleManager.getInstance().writeBleData(BleUtils.sendData("011033780001020000"));
                    } else {//AS-4777.3
                        BleManager.getInstance().writeBleData(BleUtils.sendData("011033780001020001"));
                    }
                    break;
                case "AC_SET_DRMCertification":
                    // safetyModeCtrl already carries the switch character edited by
                    // showDrmStatusView, so the value read earlier is written back with only that
                    // change.
                    String writeData = BleUtils.tenTo16(BleUtils.twoToTen(safetyModeCtrl));
                    AppLog.d("写入safetyModeCtrlData:" + writeData);
                    nowMode = "AC_WHITE_SafetyModeCtrl";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103376000102" + writeData));
                    break;
                case "AC_WHITE_SafetyModeCtrl":
                    // Ends the save chain; nowMode keeps this value until the next read or save.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                    break;
            }

            // A timed-out event has already returned before the switch.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * The hasDrmList parameter shadows the field and only picks the dot image; the field itself is
     * left unchanged.
     */
    private void showDrmStatusView(boolean open, boolean hasDrmList) {
        if (open) {
            tvDrmStatus.setText(R.string.local_energy_open);
            llDrmCertification.setVisibility(View.VISIBLE);
            llDrmList.setVisibility(View.VISIBLE);
        } else {
            tvDrmStatus.setText(R.string.local_energy_close);
            llDrmCertification.setVisibility(View.GONE);
            llDrmList.setVisibility(View.GONE);
        }

        ivDrm.setImageResource(hasDrmList ? R.drawable.shape_green_point_lib : R.drawable.shape_gray_point_lib);

        //bit 5 of safetyModeCtrl is the DRM switch
        try {
            // Before the first read reply safetyModeCtrl is null, so a switch change made then is
            // shown but not kept in it.
            if (safetyModeCtrl != null && !safetyModeCtrl.isEmpty()) {
                // With open true, 0000000000000000 becomes 0000010000000000; every other character
                // is kept as it was.
                safetyModeCtrl = open ? safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6) : safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6);
                AppLog.d("是否打开：" + open + ",safetyModeCtrl:" + safetyModeCtrl);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    //保存数据
    private void saveData() {
        try {
            // Saving needs the safetyModeCtrl from the read chain, because the last save step
            // writes it back.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }

            if (drmData == null || drmData.length == 0) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

            // A missing certification is only refused while DRM is on; with DRM off the row is
            // hidden and the save writes the first certification.
            if (drmPosition == -1 && llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }

            // Joins the 16 characters, so with only the first name checked this gives
            // 0000000000000001, then passes them through twoToTen and tenTo16 before appending.
            StringBuilder stringBuilder = new StringBuilder();
            for (char value : drmData) {
                stringBuilder.append(value);
            }

            String writeData = BleUtils.tenTo16(BleUtils.twoToTen(stringBuilder.toString()));
            AppLog.d("写入drmData:" + writeData);
            showProgress();
            // The reply to this write runs the UDP_AC_SET_DRM step, which sends the certification
            // next.
            nowMode = "UDP_AC_SET_DRM";
            BleManager.getInstance().writeBleData(BleUtils.sendData("01108027000102" + writeData));
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
