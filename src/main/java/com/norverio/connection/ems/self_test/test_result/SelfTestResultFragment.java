/*
 * Shows the self-test result of each controlled device as a list, keeps the list's statuses
 * current, lets the user retest a failed device and opens a report for a finished one. Device
 * data, commands and the test value come from the activity-scoped EmsSelfTestViewModel, and list
 * state comes from the fragment-scoped SelfTestResultViewModel. Reads are started through
 * readStatusEvent: false posts readStatusRunnable at once and true posts it after 5 s. The
 * runnable asks either the network or, over SendHelper, the device, and BLE replies return through
 * receive(). A successful retest emits resetSuccessEvent, which adds the SN to the poll list and
 * triggers an immediate read.
 */
package com.norverio.connection.ems.self_test.test_result;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleSelfTestReportActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalFragmentEmsSelfTestResultListBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class SelfTestResultFragment extends BaseViewBindingFragment<LocalFragmentEmsSelfTestResultListBinding> implements IReceiveCallback {
    /**
     * Carries both the status read and the retest write commands, and unpacks their replies inside
     * receive() through receiveRead and receiveWrite.
     */
    private SendHelper sendHelper;
    /**
     * Scoped to the host activity, so every fragment of that activity gets this same instance,
     * together with its device list, send-error list, commands and test value.
     */
    private EmsSelfTestViewModel emsSelfTestViewModel;
    /**
     * Scoped to this fragment alone; it owns the result items and the list of SNs to poll.
     */
    private SelfTestResultViewModel mViewModel;

    private BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder> mAdapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(SelfTestResultViewModel.class);
        // Binds the view model's loading-dialog state so that its show and hide calls during
        // network requests reach this fragment's dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> emsSelfTestViewModel.back());

        mAdapter = new BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder>(R.layout.local_layout_item_self_test_result) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SelfTestResultViewModel.ResultItem item) {
                // Every state view is hidden first because view holders are reused; without this,
                // a row that was showing "error" could keep that view after its status changes.
                final BaseViewHolder vh = baseViewHolder;
                vh.setText(R.id.tv_sn, item.deviceBean.getSn());
                vh.setGone(R.id.tv_checking, true)
                        .setGone(R.id.layout_status_success, true)
                        .setGone(R.id.layout_status_error, true)
                        .setGone(R.id.tv_init, true);

                // Status strings are checked in this order: "0" is init, "1" is testing and "-1"
                // is fail, and any other value, such as "2", is shown as success.
                if (item.isInit()) {
                    vh.setVisible(R.id.tv_init, true);
                } else if (item.isTesting()) {
                    vh.setVisible(R.id.tv_checking, true);
                } else if (item.isFail()) {
                    vh.setVisible(R.id.layout_status_error, true);
                } else {
                    vh.setVisible(R.id.layout_status_success, true);
                }
            }
        };
        // Only the error badge is a child click target, so tapping it on a failed row is the only
        // way to start a retest.
        mAdapter.addChildClickViewIds(R.id.layout_status_error);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> retest(mAdapter.getItem(position).deviceBean.getSn()));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelfTestResultViewModel.ResultItem item = mAdapter.getItem(position);
            // Only rows in the success state open a report; tapping a row in any other state does
            // nothing.
            if (item.isInit() || item.isTesting() || item.isFail()){
                return;
            }
            if(mViewModel.isFromNet()) {
                // For the network path, the device SN is stored on the local user before the
                // report screen opens.
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.deviceBean.getSn());
                NetDeviceSetDetailActivity.launch(mContext, getString(R.string.local_self_test_report),
                        "B0372E65-F39D-43AB-8E42-A9E125D59A4A", emsSelfTestViewModel.getTestValue(), false);
            } else {
                // For the BLE path, the stored device address is reset and the tapped device
                // becomes the control device, by model, UUID and SN, before the report activity
                // starts.
                BleFunManager.getInstance().resetDeviceAddress();
                EmsDataManager.getInstance().setControlDeviceModel(item.deviceBean.getLabel());
                EmsDataManager.getInstance().setControlDeviceUUID(item.deviceBean.getUuid());
                EmsDataManager.getInstance().setControlDeviceSn(item.deviceBean.getSn());
                BleSelfTestReportActivity.launch(mContext, emsSelfTestViewModel.getTestPos());
            }
        });
        mViewBinding.rvResult.setAdapter(mAdapter);
        mViewBinding.rvResult.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 1 dp gap under every row as a divider.
        mViewBinding.rvResult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });
        mViewModel.selfTestResultViewModelLiveData.observe(this, selfTestResultModel -> {
            if (selfTestResultModel != null && mAdapter != null) {
                // The same model object is re-emitted after each change, so the whole list is
                // handed over again every time.
                mAdapter.setList(selfTestResultModel.resultItems);
            }
        });
        mViewModel.resetSuccessEvent.observe(this, sn -> {
            // A device whose retest succeeded goes back into the poll list if it is not already
            // there, and is read at once.
            mViewModel.addReadStatusSn(sn);
            mViewModel.readStatusEvent.setValue(false);
        });
        // A null value is treated as false, so the read is posted without delay.
        mViewModel.readStatusEvent.observe(this, delay -> readStatus(delay != null && delay));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is cleared at once, and the pull only triggers an immediate
            // status read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.readStatusEvent.setValue(false);
        });
        // Builds the rows: devices whose command already failed to send start as fail, and the
        // rest are queued for polling.
        mViewModel.init(emsSelfTestViewModel.getControlDeviceList(), emsSelfTestViewModel.getSendErrorSnList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, including after the user returns from a report screen, a
        // read is started immediately.
        mViewModel.readStatusEvent.setValue(false);
    }

    private final Runnable readStatusRunnable = () -> {
        List<String> readStatusSnList = mViewModel.getReadStatusSnList();
        // If no SN is queued, for example because every device failed to send, no request is made.
        if (readStatusSnList.isEmpty()) {
            return;
        }
        if (mViewModel.isFromNet()) {
            mViewModel.getStatusFromNet(readStatusSnList);
            return;
        }
        List<SendDataBean> checkResultCmd = emsSelfTestViewModel.getCheckResultCmd(readStatusSnList);
        sendHelper.readData(checkResultCmd);
    };

    /**
     * Any pending run is removed first, so only one read is scheduled at a time; true waits 5000
     * ms and false waits 0 ms.
     */
    private void readStatus(boolean delay) {
        stopReadStatus();
        mHandler.postDelayed(readStatusRunnable, delay ? 5000 : 0);
    }

    private void stopReadStatus() {
        mHandler.removeCallbacks(readStatusRunnable);
    }

    /**
     * 重新自检
     */
    private void retest(String sn) {
        // The pending poll is cancelled before the retest. On BLE, polling resumes through
        // resetSuccessEvent when the write succeeds, or through readStatusEvent(true) on an error.
        stopReadStatus();
        showProgress(R.string.local_is_setting);
        if (mViewModel.isFromNet()) {
            mViewModel.saveDeviceSelfCheck(sn, emsSelfTestViewModel.getTestValue());
        } else {
            // The BLE write callback in receive() gets no SN, so it reads the SN back from this
            // cache to report which device was reset.
            mViewModel.setResetDeviceSnCache(sn);
            List<SendDataBean> reTestCmd = emsSelfTestViewModel.getReTestCmd(sn, emsSelfTestViewModel.getTestValue());
            sendHelper.writeData(reTestCmd);
        }

    }

    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            // An error code or a timeout hides the progress, retries the read after 5 s and shows
            // a failure toast only when the reply belongs to one of the two retest commands.
            if (receiveBean.isErrorCode() || receiveBean.isTimeOut()) {
                hideProgress();
                mViewModel.readStatusEvent.setValue(true);
                if ("RESET_SELF_TEST_CMD".equals(receiveBean.getFunKey()) || "RETEST_RESET_CMD".equals(receiveBean.getFunKey())) {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                return;
            }
            if (receiveBean.isRead()) {
                sendHelper.receiveRead(receiveBean,readBean -> {
                    // A reply that could not be unpacked is handled like an error: the progress is
                    // hidden and a read is retried after 5 s.
                    if (readBean == null) {
                        hideProgress();
                        mViewModel.readStatusEvent.setValue(true);
                        return;
                    }
                    // Statuses are updated only from a READ_STATUS reply that holds the multi-SN
                    // response format.
                    if ("READ_STATUS".equals(receiveBean.getFunKey())
                            && readBean.isEmsMultiSnResponse()) {
                        mViewModel.parseStatus(readBean.getEmsMultiSnRespDataBeanList());
                    }
                });
            } else {
                // Every write reply reaching this branch is treated as a successful retest of the
                // cached SN.
                sendHelper.receiveWrite(receiveBean,() -> {
                    hideProgress();
                    mViewModel.resetSuccessEvent.setValue(mViewModel.getResetDeviceSnCache());
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception raised while handling a reply takes the same path as an error: the
            // progress is hidden and a read is scheduled after 5 s.
            hideProgress();
            mViewModel.readStatusEvent.setValue(true);
        }
    }

}
