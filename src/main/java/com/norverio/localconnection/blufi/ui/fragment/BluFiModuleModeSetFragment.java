/*
 * Reads, lists and changes the working mode of a module connected through BluFiManager. It does
 * this with AT-style text commands, and the replies come back as EventBus events. Loading runs as
 * a chain: getModuleMode sends the mode query, and the "0+MMODE=" reply shows the mode. While
 * isSetting is false, that reply triggers getModuleSuportMode, whose "0+MMODEINFO=" reply fills
 * stringList for the picker. The user picks a mode, confirms it, and saveMode sends it with
 * isSetting true, so the same reply branch opens a countdown ending in a reconnect instead of
 * querying again. Replies arrive only while the fragment is registered, from initView to
 * onDestroy.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiModuleModeSetFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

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
    @BindView(R2.id.tv_mode)
    TextView tvMode;
    @BindView(R2.id.rl_device_mode)
    RelativeLayout rlDeviceMode;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.bnt_save)
    Button bntSave;

    /**
     * Created on the first confirm and reused after that, rebuilt through builder() each time it
     * is shown.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Modes the module reports as supported; only a "0+MMODEINFO=" reply fills it, so until then
     * showModeListView returns without showing anything.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    private ListItemPopView listItemPopView;

    /**
     * Mode shown in tvMode and sent by saveMode; both picker choices and every "0+MMODE=" reply
     * overwrite it, so a pull-to-refresh replaces an unsaved choice.
     */
    private String nowMode = "";
    /**
     * Tells notifyDataEvent whether a "0+MMODE=" reply answers a save (show the countdown) or a
     * query (go on to fetch the supported modes).
     */
    private boolean isSetting;

    /**
     * Index highlighted in the picker, set either by a pick or by matching the shown mode in the
     * supported list; starts at 0.
     */
    private int currentPosition;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_module_mode_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the first query is sent, so its reply can be received; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_module_mode_set);
        getModuleMode();
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; the loading progress from getModuleMode covers
            // the wait instead.
            swipeRefreshLayout.setRefreshing(false);
            getModuleMode();
        });
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick({R2.id.rl_device_mode, R2.id.tv_mode})
    public void onBind2Click(View view) {
        showModeListView();
    }

    @OnClick(R2.id.bnt_save)
    public void onBind3Click(View view) {
        showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save_zhe_work_mode));
    }

    //获取模块模式
    private void getModuleMode() {
        // When not connected, nothing is sent and no loading progress appears.
        if (BluFiManager.getInstance().isConnected()) {
            isSetting = false;
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+MMODE?");
        }
    }

    //获取模块支持的模式
    private void getModuleSuportMode() {
        isSetting = false;
        showLoadingProgress(R.string.local_is_loading);
        // Sent without a connection check; it is reached only from the reply to the mode query.
        BluFiManager.getInstance().postATData("0AT+MMODEINFO?");
    }

    //保存模式
    private void saveMode() {
        isSetting = true;
        // An empty nowMode, as before any reply or pick, stops here with a hint toast and sends
        // nothing.
        if (TextUtils.isEmpty(nowMode)) {
            ToastUtils.showShort(R.string.local_please_choose_mode);
            return;
        }
        showLoadingProgress(R.string.local_is_loading);
        BluFiManager.getInstance().postATData("0AT+MMODE=" + nowMode);
    }

    private void showModeListView() {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        //初始化popWindow
        listItemPopView = new ListItemPopView(mContext, stringList);
        // A new popup is built on each tap, so it reflects the latest stringList and
        // currentPosition.
        listItemPopView.setSelectPosition(currentPosition);
        //绑定监听
        listItemPopView.setOnItemClickListener(this);
        if (!listItemPopView.isShowing()) {
            // Anchored on rl_device_mode, looked up in the host activity, so that id must be in
            // the activity's view tree.
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.rl_device_mode),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, String item) {
        currentPosition = position;
        nowMode = item;
        tvMode.setText(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event.isException()) {
            hideLoadingProgress();
        } else {
            try {
                // Replies are told apart only by prefix; data matching none of the three prefixes
                // is ignored.
                if (event.getData().startsWith("0+MMODE=")) {
                    String mode = BluFiUtils.parseNormalReceiveCustomData("0+MMODE=", event.getData());
                    AppLog.d("模式:" + mode);
                    nowMode = mode;
                    tvMode.setText(nowMode);
                    // After a save, the module's mode reply leads to the countdown, and no
                    // supported-mode query follows.
                    if (isSetting) {
                        hideLoadingProgress();
                        showTimeDialog();
                    } else {
                        getModuleSuportMode();
                    }
                } else if (event.getData().startsWith("0+MMODEINFO=")) {
                    hideLoadingProgress();
                    String info = BluFiUtils.parseNormalReceiveCustomData("0+MMODEINFO=", event.getData());
                    String[] tempList = info.split(",");
                    AppLog.d("支持的模式:" + info);
                    // Example: with tvMode showing "B" and info "A,B,C", the loop sets
                    // currentPosition to 1. If nothing matches, the old position is kept, and with
                    // duplicates the last match wins.
                    if (tempList.length > 0) {
                        for (int i = 0; i < tempList.length; i++) {
                            if (tvMode.getText().toString().trim().equals(tempList[i])) {
                                currentPosition=i;
                            }
                        }
                        stringList.clear();
                        Collections.addAll(stringList, tempList);
                    }
                } else if (event.getData().startsWith("0+ERROR")) {
                    //失败
                    hideLoadingProgress();
                    ToastUtils.showShort(R.string.local_failed);
                }
            } catch (Exception e) {
                hideLoadingProgress();
                AppLog.e(e.toString());
            }
        }
    }

    private void showTimeDialog() {
        // Marked for reconnection before the countdown starts. The dialog cannot be cancelled, so
        // the user waits out the count of 30000 before its finish listener reports success and
        // calls reConnect.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false).setCountTime(30000).setCanceShowFinishNotice(false);
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BluFiManager.getInstance().reConnect();
        });
        countdownAlertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed post is handled here; a successful one waits for its NotifyDataEvent
        // reply.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event only ends loading; isSetting and nowMode keep their values.
        hideLoadingProgress();
    }


    private void showConfirmDialog(String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog.builder()
                .setTitle(title).setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls saveMode, which can still stop early if no mode has been chosen.
                        saveMode();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
