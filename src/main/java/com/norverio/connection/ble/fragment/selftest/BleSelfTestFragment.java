/*
 * Self-test screen for a BLE device: the user picks a test item and confirms, and the fragment
 * sends a command chain while polling the self-check state every 15 seconds. Polling runs through
 * RefreshDataTask on mHandler; it starts in initView and onResume, and stops in onPause and at the
 * start of each test. The chain is startSelfTest, then for some device types an enable-word read
 * and possibly a write, then a reset write, then the test write. receive() triggers each step from
 * the function key of the previous reply. Errors, timeouts and exceptions in receive() hide
 * progress and resume polling.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleSelfTestReportActivity;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;

@ReceiveBinding
public class BleSelfTestFragment extends BaseFragment implements IReceiveCallback {
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_start_test)
    Button bntStartTest;
    private SelfTestAdapter selfTestAdater;
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * initView has already started polling, so this flag keeps the first onResume from starting it
     * again. Later resumes restart polling after onPause stopped it.
     */
    private boolean isFisrtLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_self_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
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
        // The spinner is hidden at once and one extra status read is issued, leaving the periodic
        // schedule as it is.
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
        // Periodic reads stop while the fragment is paused.
        stop();
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.iv_action2)
    public void onBind2Click(View view) {
        BleSelfTestReportActivity.launch(mContext);
    }

    @OnClick(R2.id.bnt_start_test)
    public void onBind3Click(View view) {
        // A negative select position means no item is chosen. The type 0 dialog has only a confirm
        // button, which does nothing.
        if (selfTestAdater.getSelectPosition() < 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
            return;
        }
        // Statuses 1 and 0 get a warning, but the dialog is type 1, so confirming still starts the
        // test.
        if (selfTestAdater.getStatus() == 1 || selfTestAdater.getStatus() == 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
            return;
        }
        showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
    }

    private void showTipsDialog(String title, String msg, int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        dialog.setTitle(title)
                .setMsg(msg)
                .setCanceledOnTouchOutside(false);
        // Type 1 adds a cancel button and makes confirm start the selected test. Other types only
        // close the dialog.
        if (1 == type)
            dialog.setNegativeButton(R.string.local_cancel, v -> {

            });

        dialog.setPositiveButton(R.string.local_confirm, v -> {
            if (type == 1) {
                if (null != selfTestAdater) {
                    // The adapter's shown status is reset to -1 before the new run.
                    selfTestAdater.setStatusData(-1);
                }
                // Position n maps to code n + 1 written as four characters, so position 3 sends
                // "0004". Positions outside 0 to 8 start nothing.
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
        }).show();
    }

    private void readStatus() {
        // The reply arrives in receive() under this same key and updates the adapter.
        SendManager.getInstance().read(this, "STORE_READ_Self_CheckState_KEY", "0103112F0001");
    }

    //自检命令
    private String value;

    private void startSelfTest(String value) {
        // Polling stops so periodic reads do not interleave with the command chain. receive()
        // restarts it when the chain ends or fails.
        stop();
        AppLog.d("开始自检:" + value);
        this.value = value;
        showProgress();
        // These four device checks read the enable word first, while other devices go straight to
        // reset.
        if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
            SendManager.getInstance().read(this, BleStoreParam.STORE_GET_ENABLE_ITALY_TEST, BleStoreParam.STORE_GET_ENABLE_ITALY_TEST);
        else
            reset();

    }

    public void reset() {
        // This writes zero with the same prefix that test() uses, and its reply triggers test() in
        // receive().
        SendManager.getInstance().write(this, "RESET_CMD", "0110112E000102" + LocalUtils.tenTo16(0));
    }

    private void test(String funcode) {
        SendManager.getInstance().write(this, "STORE_WHRITE_Self_CheckCmd_KEY", "0110112E000102" + funcode);
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // An error reply ends the chain: progress is hidden and polling resumes.
            if (data.isErrorCode()) {
                hideProgress();
                start();
                return;
            }
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                start();
                return;
            }
            if ("RESET_CMD".equals(data.getFunKey())) {
                // The fragment waits 1 second after the reset reply before sending the saved test
                // code.
                mHandler.postDelayed(() -> test(value), 1000);
            } else if (BleStoreParam.STORE_GET_ENABLE_ITALY_TEST.equals(data.getFunKey())) {
                // The enable word is the four hex characters after the first six.
                int enableWord = Integer.parseInt(data.getData().substring(6, 10), 16);
                // CH2 devices need only Utils bit 3. If it is set the chain goes to reset;
                // otherwise the word is written back with that bit set, and this branch returns.
                if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    if (Utils.isBitOne(enableWord, 3))
                        reset();
                    else
                        SendManager.getInstance().write(this, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(Utils.setBitOne(enableWord, 3)));
                    return;
                }
                // Other devices need both bits of mask 0x88. For example, 0x0008 & 0x88 is 0x08,
                // so 0x0008 | 0x88 = 0x0088 is written, while a word of 0x0088 already matches and
                // goes to reset.
                if ((enableWord & 0x88) == 0x88) {
                    reset();
                } else
                    SendManager.getInstance().write(this, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(enableWord | 0x88));
            } else if (BleStoreParam.STORE_SET_ENABLE_ITALY_TEST.equals(data.getFunKey())) {
                // After the enable write the fragment waits 10 seconds before the reset, whose
                // reply then sends the test.
                mHandler.postDelayed(this::reset, 10_000);
            } else if ("STORE_READ_Self_CheckState_KEY".equals(data.getFunKey())) {
                // The state is parsed into the lazily created bean and shown in the adapter.
                getDadaBean().parseCheckState(data.getData());
                selfTestAdater.setStatusData(getDadaBean().getSelf_CheckState());
            } else if ("STORE_WHRITE_Self_CheckCmd_KEY".equals(data.getFunKey())) {
                // The test write has been acknowledged, so the chain is done: progress hides,
                // polling resumes, and the status is set to 0, a value onBind3Click treats as
                // running.
                hideProgress();
                start();
                selfTestAdater.setStatusData(0);
            }
        } catch (Exception e) {
            // Parse failures, such as a short or non-hex reply, land here and resume polling just
            // as an error reply does.
            AppLog.e(e.toString());
            hideProgress();
            start();
        }
    }

    private BleStoreSelfTestBean getDadaBean() {
        if (null == bleStoreSelfTestBean)
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        return bleStoreSelfTestBean;
    }

    public void start() {
        // Calling stop() first drops any pending post, so only one cycle is scheduled. The first
        // call creates the task and runs it at once (read now, next read in 15 s), and later calls
        // only schedule a run 15 s out.
        stop();
        if (null == refreshDataTask) {
            refreshDataTask = new RefreshDataTask();
            refreshDataTask.run();
        } else {
            refreshDataTask.start();
        }
    }

    public void stop() {
        if (null != refreshDataTask)
            refreshDataTask.stop();
    }

    private RefreshDataTask refreshDataTask;

    private class RefreshDataTask implements Runnable {
        @Override
        public void run() {
            //定时读取自检状态
            readStatus();
            if (null != mHandler) {
                // The task re-posts itself every 15 seconds while the handler exists, which forms
                // the polling loop.
                mHandler.postDelayed(this, 15_000);
            }
        }

        public void start() {
            mHandler.postDelayed(this, 15_000);
        }

        public void stop() {
            // Only pending posts of this runnable are removed, so the delayed reset or test
            // lambdas posted in receive() still run.
            mHandler.removeCallbacks(this);
        }
    }
}
