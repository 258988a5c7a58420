/*
 * Shows one row per device from the shared self-test view model and keeps polling each device's
 * self-test status. Each row is labelled init, checking or view report from that status. initView
 * builds the adapter and observers and fills the list. onResume posts false to readStatusEvent,
 * which runs a status read at once; later posts of true schedule the next read 5 s later. A read
 * goes to the cloud through the view model when a cloud EMS sn is set; otherwise read commands go
 * out through SendHelper and replies come back in receive for the view model to parse. Tapping a
 * row makes that device the control target and opens the report activity.
 */
package com.norverio.connection.ems.self_test.report_device_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.norverio.connection.databinding.LocalFragmentEmsReportDeviceListBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

// 报告设备列表
@ReceiveBinding
public class ReportDeviceListFragment extends BaseViewBindingFragment<LocalFragmentEmsReportDeviceListBinding> implements IReceiveCallback {

    private ReportDeviceListViewModel mViewModel;
    /**
     * Activity-scoped, so its device list, commands and back navigation are shared with the other
     * self-test fragments of the same activity.
     */
    private EmsSelfTestViewModel emsSelfTestViewModel;
    /**
     * Sends the read commands for the local path; replies come back to receive because this
     * fragment is the callback.
     */
    private SendHelper sendHelper;
    private BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(ReportDeviceListViewModel.class);
        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> emsSelfTestViewModel.back());

        mAdapter = new BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder>
                (R.layout.local_layout_item_self_test_report_device_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SelfTestResultViewModel.ResultItem selfTestResultBean) {
                holder.setText(R.id.tv_sn, selfTestResultBean.deviceBean.getSn());

                // Rows are recycled, so all three labels are hidden first and then exactly one is
                // shown: init is checked before testing, and anything else shows view report.
                holder.setGone(R.id.tv_checking, true).setGone(R.id.tv_init, true).setGone(R.id.tv_view_report, true);

                if (selfTestResultBean.isInit()) {
                    holder.setVisible(R.id.tv_init, true);
                } else if (selfTestResultBean.isTesting()) {
                    holder.setVisible(R.id.tv_checking, true);
                } else {
                    holder.setVisible(R.id.tv_view_report, true);
                }
            }
        };

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmsDeviceBean emsDeviceBean = mAdapter.getItem(position).deviceBean;

            // In cloud mode, only the device sn of the local user is switched. Otherwise the
            // stored device address is reset and the model, uuid and sn of the tapped device
            // become the control target before the report screen opens.
            if (!TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn())) {
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(emsDeviceBean.getSn());
            } else {
                BleFunManager.getInstance().resetDeviceAddress();
                EmsDataManager.getInstance().setControlDeviceModel(emsDeviceBean.getLabel());
                EmsDataManager.getInstance().setControlDeviceUUID(emsDeviceBean.getUuid());
                EmsDataManager.getInstance().setControlDeviceSn(emsDeviceBean.getSn());
            }

            BleSelfTestReportActivity.launch(mContext);
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 1 dp bottom offset on every row leaves a gap that acts as a divider.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mViewModel.resultItemsLiveData.observe(getViewLifecycleOwner(), resultItems -> {
            if (mAdapter != null) {
                mAdapter.setList(resultItems);
            }
        });

        // A null value counts as false, so it triggers an immediate read rather than a delayed
        // one.
        mViewModel.readStatusEvent.observe(this,
                isReadStatus -> readStatus(isReadStatus != null && isReadStatus));

        // Builds one row per device from the shared list; the observer above pushes the rows into
        // the adapter.
        mViewModel.init(emsSelfTestViewModel.getDeviceList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new read with no delay, so the status is fresh after returning from
        // the report screen.
        mViewModel.readStatusEvent.setValue(false);
    }

    /**
     * Any pending run is removed first, so at most one read is queued. true waits 5000 ms and
     * false waits 0 ms.
     */
    private void readStatus(boolean isReadStatus) {
        stopReadStatus();
        mHandler.postDelayed(readStatusRunnable, isReadStatus ? 5000 : 0);
    }

    private void stopReadStatus() {
        mHandler.removeCallbacks(readStatusRunnable);
    }

    /**
     * An empty sn list returns without posting any event, which ends the polling chain until the
     * next resume.
     */
    private final Runnable readStatusRunnable = () -> {
        List<String> snList = mViewModel.getReadStatusSnList();
        if (snList.isEmpty()) {
            return;
        }
        if (mViewModel.isFromNet()) {
            mViewModel.getStatusFromNet(snList);
            return;
        }

        // Builds the check-result read commands for these sns from the shared view model.
        List<SendDataBean> sendDataBeanList = emsSelfTestViewModel.getCheckResultCmd(snList);
        sendHelper.readData(sendDataBeanList);
    };

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Errors and timeouts post true, so the next read is retried 5 s later.
            if (receiveDataBean.isErrorCode() || receiveDataBean.isTimeOut()) {
                hideProgress();
                mViewModel.readStatusEvent.setValue(true);
                return;
            }

            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, readBean -> {
                    if (readBean == null) {
                        hideProgress();
                        mViewModel.readStatusEvent.setValue(true);
                        return;
                    }
                    // Only READ_STATUS replies that carry a multi-sn response update the rows;
                    // other read replies are ignored.
                    if ("READ_STATUS".equals(receiveDataBean.getFunKey())) {
                        if (readBean.isEmsMultiSnResponse()) {
                            mViewModel.parseStatus(readBean.getEmsMultiSnRespDataBeanList());
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply also schedules a retry instead of stopping the
            // polling.
            hideProgress();
            mViewModel.readStatusEvent.setValue(true);
        }
    }

}
