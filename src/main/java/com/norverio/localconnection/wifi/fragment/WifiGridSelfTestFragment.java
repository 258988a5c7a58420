/*
 * Shows a list of self-test items, lets the user start the selected one after a confirm dialog,
 * and keeps the test status current by asking the device for it every 15 seconds and on
 * pull-to-refresh. Outgoing reads and writes go through WifiDataController by key string. The
 * replies come back as WifiNotifyDataEvent on the main thread, where they are parsed into a
 * WifiGridSelfTestBean and passed to the adapter. Polling is started in initView, removed in
 * onPause and started again in onResume. The EventBus registration made in initView lasts until
 * onDestroy.
 */
package com.norverio.localconnection.wifi.fragment;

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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.activity.WifiSelfTestReportActivity;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;
import com.norverio.localconnection.wifi.bean.WifiGridSelfTestBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridSelfTestFragment extends BaseFragment {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bnt_start_test)
    Button bntStartTest;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private SelfTestAdapter selfTestAdater;
    /**
     * Last self-check state read from the bean, -1 until the first read reply; a value of 1 makes
     * the start button show the "testing" tips instead of the start prompt, though both dialogs
     * still allow confirming.
     */
    private int status = -1;
    /**
     * Cleared right after initView's own start(), so onResume restarts polling only after that
     * first start.
     */
    private boolean isFisrtLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_self_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needed for onWifiNotifyDataEvent to receive replies; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_self_test);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setImageResource(R.drawable.ic_self_test_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        selfTestAdater = new SelfTestAdapter(recyclerView);
        recyclerView.setAdapter(selfTestAdater);
        // The first start() builds the task and runs it at once, so one status read is sent now
        // and the next is scheduled.
        start();
        isFisrtLoad = false;

    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared immediately; the status itself arrives later as an event and
            // updates the adapter there.
            swipeRefreshLayout.setRefreshing(false);
            readStatus();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFisrtLoad){
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the pending poll is removed; replies already requested still reach
        // onWifiNotifyDataEvent while the fragment stays registered.
        stop();
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.iv_action_2)
    public void onBind2Click(View view) {
        WifiSelfTestReportActivity.launch(mContext);
    }

    @OnClick(R.id.bnt_start_test)
    public void onBind3Click(View view) {
        // A negative position means no item is chosen; that dialog uses type 0, so its confirm
        // button starts nothing.
        if (0 > selfTestAdater.getSelectPosition()) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
        } else if (status == 1) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
        } else {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
        }
    }

    /**
     * 弹框显示
     *
     * @param title   标题
     * @param message 内容
     * @param type    1 时带取消按钮，确认后开始自检
     */
    private void showTipsDialog(String title, String message, int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        dialog.setTitle(title)
                .setMsg(message)
                .setCanceledOnTouchOutside(false);

        // Only type 1 gets a cancel button, and its listener is empty.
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
                            // Maps the zero-based position to a four-digit item code, e.g.
                            // position 0 gives "0001" and position 8 gives "0009"; any other
                            // position sends nothing.
                            switch (selfTestAdater.getSelectPosition()) {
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
                })
                .show();
    }

    /**
     * 读取状态
     */
    private void readStatus() {
        // The reply carries the same key and is matched on it in onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Self_CheckState_KEY", "0103112F0001");
    }

    /**
     * 开始自检
     *
     * @param info 自检项编号
     */
    private void startSelfTest(String info) {
        AppLog.d("开始自检:" + info);
        showProgress();
        // The item code is appended to the fixed prefix, e.g. position 2 sends
        // "0110112E0001020003"; the progress shown above is hidden by the write reply, a timeout
        // or a parse exception.
        WifiDataController.getInstance().sendWifiInstructions("UDP_WHRITE_Self_CheckCmd_KEY", "0110112E000102" + info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiEvent) {
        // A read reply updates status from the bean, while a write reply sets the adapter to 1
        // without waiting for the next read; any exception is logged and still hides the progress.
        try {
            if (wifiEvent.getDataType().equals("UDP_READ_Self_CheckState_KEY")) {
                getDadaBean().parseCheckState(wifiEvent.getData());
                status = getDadaBean().getSelf_CheckState();
                selfTestAdater.setStatusData(status);
            } else if (wifiEvent.getDataType().equals("UDP_WHRITE_Self_CheckCmd_KEY")) {
                hideProgress();
                selfTestAdater.setStatusData(1);
            } else if (wifiEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                AppLog.d("TIME_OUT");
            }
        } catch (Exception ex) {
            AppLog.e(ex.toString());
            hideProgress();
        }
    }


    private WifiGridSelfTestBean wifiGridSelfTestBean;

    /**
     * Created on first use and reused for every later read reply.
     */
    private WifiGridSelfTestBean getDadaBean() {
        if (wifiGridSelfTestBean == null) {
            wifiGridSelfTestBean = new WifiGridSelfTestBean();
        }
        return wifiGridSelfTestBean;
    }

    private RefreshDataTask refreshDataTask;

    /**
     * 开始任务
     */
    public void start() {
        // Only the first call reads at once; later calls just schedule a run 15 seconds out, so
        // resuming does not read immediately.
        if (refreshDataTask == null) {
            refreshDataTask = new RefreshDataTask();
            refreshDataTask.run();
        } else {
            refreshDataTask.start();
        }
    }


    /**
     * 结束任务
     */
    public void stop() {
        if (null != refreshDataTask) {
            refreshDataTask.stop();
        }
    }

    private class RefreshDataTask implements Runnable {

        @Override
        public void run() {
            readStatus();
            // Each run reposts itself, forming a 15-second loop; if the handler is null the loop
            // ends after this read, whereas start() and stop() below use the handler without this
            // check.
            if (ConnectionSDK.getInstance().getHandler() != null)
                ConnectionSDK.getInstance().getHandler().postDelayed(this, 1000l * 15);
        }

        /**
         * 开始任务
         */
        public void start() {
            ConnectionSDK.getInstance().getHandler().postDelayed(this, 1000l * 15);
        }


        /**
         * 停止任务
         */
        public void stop() {
            // removeCallbacks drops every pending post of this runnable, including extra ones
            // queued by repeated start() calls.
            ConnectionSDK.getInstance().getHandler().removeCallbacks(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
