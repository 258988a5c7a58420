/*
 * Shows and changes which of three device options an AC setup uses, talking to the device over
 * BLE. readDeviceData and setDeviceData write a command through BleManager and set nowMode first.
 * The reply comes back as a NotifyDataEvent on the main thread through EventBus, and
 * onNotifyDataEvent uses nowMode to tell a read reply from a write reply. Every selection, whether
 * from the popup list or from a read reply, passes through setModeData, which records position and
 * redraws the label, hint and diagram. The next or save click then sends the code for that
 * position, and EventBus registration in initView and unregistration in onDestroy bracket the
 * whole exchange.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works in two modes chosen by the CHECK_DEVICE argument: as a page inside BleAcInitActivity
 * (create) or standalone (edit).
 */
public class BleAcCheckDeviceFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {


    private static final String TAG = "BleAcCheckDeviceFragment";

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.tv_check_device)
    TextView tvCheckDevice;
    @BindView(R2.id.tv_des)
    TextView tvDes;
    @BindView(R2.id.iv_sys_run)
    ImageView ivSysRun;


    @BindView(R2.id.bnt_next)
    Button bntNext;
    @BindView(R2.id.ll_sys_image)
    LinearLayout llSysImage;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the "CHECK_DEVICE" argument and 0 unless that is present; 1 shows the save menu
     * instead of the next button and makes back close the activity.
     */
    private int initMode;
    private List<String> stringList;
    private ListItemPopView listItemPopView;
    /**
     * Index into getStringList of the current choice; it starts at 0, so pressing next before any
     * choice or read reply sends "0000".
     */
    private int position;
    /**
     * Names the request whose reply is awaited; it is cleared once a reply is handled, so later
     * notifications fall through both branches and are ignored.
     */
    private String nowMode;

    /**
     * Set only by showData; when it is null, back closes the activity and a successful write does
     * not navigate.
     */
    private BleAcInitActivity bleAcInitActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_check_device_lib;
    }

    /**
     * The host passes itself here, which enables page switching and navigation after success, and
     * a fresh read of the current setting is started.
     */
    public void showData(BleAcInitActivity activity) {
        AppLog.d(TAG,"showData:");
        try {
            this.bleAcInitActivity=activity;
            readDeviceData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the edit-mode read below, so that read's reply can reach
        // onNotifyDataEvent.
        EventBus.getDefault().register(this);


        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_check_device);
        try {
            //0:创建，1：编辑
            initMode = getArguments().getInt("CHECK_DEVICE",0);
            if(initMode==1){
                rightMenu.setVisibility(View.VISIBLE);
                bntNext.setVisibility(View.GONE);
                rightMenu.setText(R.string.local_save);
                // Edit mode loads the current setting at once; create mode waits until the host
                // calls showData.
                readDeviceData();
            }else{
                rightMenu.setText("");
                rightMenu.setVisibility(View.GONE);
                bntNext.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }


    }

    /**
     * Built once and reused; its order must match the codes in onBind3Click, the cases in
     * setModeData and the 0..2 clamp in onNotifyDataEvent.
     */
    private List<String> getStringList() {
        if (stringList == null) {
            stringList = new ArrayList<>();
            stringList.add(getString(R.string.local_ct));
            stringList.add(getString(R.string.local_one_three_phase_meter));
            stringList.add(getString(R.string.local_two_three_phase_meter));
        }
        return stringList;
    }

    @Override
    public void setListener() {
        // The pull-to-refresh spinner is stopped at once because readDeviceData shows its own
        // progress indicator.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click() {
        // In edit mode back closes the activity; in create mode it returns the host to page 1, or
        // closes if no host was given.
        if(initMode==1){
            mContext.finish();
        }else{
            if(bleAcInitActivity!=null){
                bleAcInitActivity.changePage(1);
            }else{
                mContext.finish();
            }
        }
    }

    @OnClick(R2.id.rl_device_mode)
    public void onBind2Click() {
        // The popup is created once and reused; its selected row is reset from position on every
        // open so it shows the latest read or choice.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        if (!listItemPopView.isShowing()) {
            listItemPopView.showAtLocation(mContext.<View>findViewById(R.id.rl_device_mode), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Shared by next and save: position 0, 1, 2 send "0000", "0001", "0002"; any other value only
     * shows a toast.
     */
    @OnClick({R2.id.bnt_next, R2.id.right_menu})
    public void onBind3Click() {
        switch (position) {
            case 0:
                setDeviceData("0000");
                break;
            case 1:
                setDeviceData("0001");
                break;
            case 2:
                setDeviceData("0002");
                break;
            default:
                ToastUtils.showShort(R.string.local_please_choose);
                break;
        }
    }


    @Override
    public void onItemClick(int position, String content) {
        AppLog.d("选中：" + "position:" + position + ",内容：" + content);
        // A popup choice only updates position and the display; nothing is written until next or
        // save is pressed.
        setModeData(position, content);
    }


    private void readDeviceData() {
        showProgress();
        // nowMode must be set before the write so the reply is routed to the read branch.
        nowMode = "AC_Meter_enable_KEY";
        byte[] serverdata = BleUtils.sendData("010336300001");
        BleManager.getInstance().writeBleData(serverdata);
    }

    private void setDeviceData(String code) {
        showProgress();
        nowMode = "AC_WHITE_Meter_enable_KEY";
        // The four-character code is appended to a fixed prefix, so position 1 sends
        // "011036300001020001".
        byte[] serverdata = BleUtils.sendData("01103630000102" + code);
        BleManager.getInstance().writeBleData(serverdata);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(final NotifyDataEvent event) {

        try {
            if (nowMode.equals("AC_Meter_enable_KEY")) {
                nowMode = "";
                hideProgress();
                // Takes the characters at indices 6 to 9; for a reply "0103020002…" that is
                // "0002", which is converted by BleUtils.unit16TO10_int and parsed as an int.
                String data = event.getData().substring(6, 10);
                int mode = Integer.parseInt(BleUtils.unit16TO10_int(data));
                // Values outside 0..2 fall back to 0 so the list lookup below cannot go out of
                // range and the first option is shown.
                if (mode > 2 || mode < 0) {
                    mode = 0;
                }
                setModeData(mode, getStringList().get(mode));
            } else if (nowMode.equals("AC_WHITE_Meter_enable_KEY")) {
                nowMode = "";
                hideProgress();
                // Success is judged by the reply starting with the same four characters that the
                // command from setDeviceData starts with.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                    complete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }

        } catch (Exception e) {
            // A short reply (substring throws), a non-numeric value, or an event arriving while
            // nowMode is still null all land here; the state is reset so the progress indicator
            // does not stay up.
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Stores position so the popup and the next or save click use it, then sets the label, the
     * hint text and the diagram for that choice.
     */
    private void setModeData(int position, String content) {
        this.position = position;
        tvCheckDevice.setText(content);
        String addText = mContext.getString(R.string.local_make_sure_the_address_on_the_meter_is);
        String oneText = mContext.getString(R.string.local_please_set_the_address_to_meter_is);
        switch (position) {
            case 0:
                tvDes.setText("");
                tvDes.setVisibility(View.GONE);
                llSysImage.setVisibility(View.VISIBLE);
                ivSysRun.setImageResource(R.drawable.ic_ac_sys_ct);
                break;
            case 1:
                llSysImage.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.VISIBLE);
                // Cases 1 and 2 append a quoted address ("1" or "2") that setRichText colours
                // orange after the localized prompt.
                tvDes.setText(setRichText(addText, "\"1\""));
                ivSysRun.setImageResource(R.drawable.ic_ac_sys_1_meter);
                break;
            case 2:
                llSysImage.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(setRichText(oneText, "\"2\""));
                ivSysRun.setImageResource(R.drawable.ic_ac_sys_two_3_meter);
                break;
            default:
                // Only the diagram is hidden here; tvDes keeps whatever it showed before.
                llSysImage.setVisibility(View.GONE);
                break;
        }
    }

    //将后半部分文字设为橙色
    private SpannableString setRichText(String msg, String phone) {
        // The span runs from the end of msg to the end of the joined text; with a 10-character msg
        // and "\"1\"" it covers indices 10 to 13.
        SpannableString spannableString = new SpannableString(msg + phone);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_banner_orange));
        spannableString.setSpan(colorSpan, msg.length(), (msg + phone).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void complete(){
        // Navigation happens only when a host was given through showData; without one, a
        // successful write just shows the toast.
        if(bleAcInitActivity!=null){
            BleBasicInfoActivity.launch(mContext);
            mContext.finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus would keep delivering events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
