/*
 * Runs and monitors self-tests over BLE from a list screen. A single nowMode string records which
 * request was last written, so that onNotifyDataEvent, which gets every reply through EventBus on
 * the main thread, knows whether to parse a state read or treat it as the reply to a start
 * command. A RefreshDataTask on ConnectionSDK's Handler re-reads the state every 15 seconds while
 * the fragment is resumed, and pull-to-refresh reads once on demand. A test is started through a
 * confirmation dialog that sends a command built from the adapter's selected position.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleSelfTestReportActivity;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.wifi.adapter.SelfTestAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreSelfTestFragment extends BaseFragment {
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
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_start_test)
    Button bntStartTest;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Key of the request awaiting a reply; while it holds the write key, readStatus sends nothing,
     * so the pending reply is not parsed as a state read.
     */
    private String nowMode;
    /**
     * Last known self-check state, -1 before any reply; onBind3Click compares it with 1 to choose
     * the busy message.
     */
    private int status = -1;
    private RefreshDataTask refreshDataTask;
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    private SelfTestAdapter selfTestAdater;
    /**
     * Cleared at the end of initView, so that only later onResume calls restart polling and the
     * first start is left to initView.
     */
    private boolean isFisrtLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_self_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroy rather than onPause, so replies
        // still arrive while polling is paused.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_self_test);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setImageResource(R.drawable.ic_self_test_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selfTestAdater = new SelfTestAdapter(recyclerView);
        recyclerView.setAdapter(selfTestAdater);
        start();
        isFisrtLoad = false;

    }

    @Override
    public void setListener() {
        // The spinner is stopped at once rather than on reply; the pull only triggers one extra
        // read outside the 15-second cycle.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readStatus();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFisrtLoad) {
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending read so no BLE traffic is sent while the fragment is paused.
        stop();
    }

    /**
     * Reschedules itself on ConnectionSDK's Handler; start and stop both remove any pending copy
     * first, so at most one chain of reads is queued at a time.
     */
    private class RefreshDataTask implements Runnable {

        @Override
        public void run() {
            readStatus();
            if (ConnectionSDK.getInstance().getHandler() != null) {
                // 15000 ms is the polling interval; when the Handler is null the chain ends after
                // this read.
                ConnectionSDK.getInstance().getHandler().postDelayed(this, 15000);
            }
        }

        /**
         * Unlike run, this waits the full interval before the next read, so resuming the fragment
         * does not read immediately.
         */
        public void start() {
            ConnectionSDK.getInstance().getHandler().removeCallbacks(this);
            ConnectionSDK.getInstance().getHandler().postDelayed(this, 15000);
        }

        public void stop() {
            ConnectionSDK.getInstance().getHandler().removeCallbacks(this);
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.iv_action_2)
    public void onBind2Click(View view) {
        BleSelfTestReportActivity.launch(mContext);
    }

    @OnClick(R2.id.bnt_start_test)
    public void onBind3Click(View view) {
        // A negative position means no item is chosen; the tip dialog then has only a confirm
        // button, and that button does nothing.
        if (selfTestAdater.getSelectPosition() < 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
            return;
        }
        // Both branches open the same confirmable dialog and only the message differs, so
        // confirming while status is 1 still sends a new start command.
        if (status == 1) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
        } else {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
        }
    }

    /**
     * type 0 shows a plain notice; type 1 adds a cancel button with an empty handler and makes
     * confirm send the command for the selected item.
     */
    private void showTipsDialog(String title, String msg, int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        dialog.setTitle(title).setMsg(msg).setCanceledOnTouchOutside(false);
        if (type == 1) {
            dialog.setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        dialog.setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Self-test command code is the selected position plus one
                    switch (selfTestAdater.getSelectPosition()) {
                        // Example: selecting the third item (position 2) sends code 0003;
                        // positions outside 0 to 8 fall through and nothing is sent.
                        case 0:
                            startSelfTest("0001");
                            break;
                        case 1:
                            startSelfTest("0002");
                            break;
                        case 2:
                            startSelfTest("0003");
                            break;
                        case 3:
                            startSelfTest("0004");
                            break;
                        case 4:
                            startSelfTest("0005");
                            break;
                        case 5:
                            startSelfTest("0006");
                            break;
                        case 6:
                            startSelfTest("0007");
                            break;
                        case 7:
                            startSelfTest("0008");
                            break;
                        case 8:
                            startSelfTest("0009");
                            break;
                    }
                }
            }
        }).show();
    }

    private void readStatus() {
        // Skips the read while a start command is still awaiting its reply, since both replies
        // arrive through the same event and are routed only by mode.
        if ("STORE_WHRITE_Self_CheckCmd_KEY".equals(nowMode)) {
            return;
        }
        nowMode = "STORE_READ_Self_CheckState_KEY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103112F0001"));
    }

    private void startSelfTest(String code) {
        AppLog.d("开始自检:" + code);
        showProgress();
        nowMode = "STORE_WHRITE_Self_CheckCmd_KEY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110112E000102" + code));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent data) {
        try {
            // On a failed transfer, progress is hidden and the mode goes back to reading so the
            // next poll is not blocked.
            if (data.isException()) {
                hideProgress();
                nowMode = "STORE_READ_Self_CheckState_KEY";
                return;
            }
            switch (nowMode) {
                case "STORE_READ_Self_CheckState_KEY"://读取自检状态
                    getDadaBean().parseCheckState(data.getData());
                    status = getDadaBean().getSelf_CheckState();
                    selfTestAdater.setStatusData(status);
                    break;
                case "STORE_WHRITE_Self_CheckCmd_KEY"://开始自检
                    hideProgress();
                    // Reset to reading before the timeout check, so even an unanswered start
                    // command unblocks polling.
                    nowMode = "STORE_READ_Self_CheckState_KEY";
                    if (data.isTimeout()) {
                        break;
                    }
                    // status is set to 1 locally without waiting for the next poll, so a second
                    // press shows the busy message straight away.
                    status = 1;
                    selfTestAdater.setStatusData(status);
                    break;
            }
            // Covers timeouts of state reads, whose branch does not hide progress itself.
            if (data.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception from parsing or the adapter is only logged, and progress is hidden.
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    /**
     * Created lazily and reused, so every parsed state goes through one bean for the fragment's
     * lifetime.
     */
    private BleStoreSelfTestBean getDadaBean() {

        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }

    public void start() {
        if (refreshDataTask == null) {
            refreshDataTask = new RefreshDataTask();
            refreshDataTask.run();
        } else {
            refreshDataTask.start();
        }
    }

    public void stop() {
        if (refreshDataTask != null) {
            refreshDataTask.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
