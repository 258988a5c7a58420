/*
 * Shows a device's error and event records in a list with a real-time tab and a history tab. It
 * reads the records over BLE through a SendHelper and adds the decoded results to an
 * activity-scoped ViewModel. Tab clicks and refreshes go to the ViewModel. Its readDataEvent tells
 * the fragment which command list to send, and its model LiveData restyles the tabs and replaces
 * the adapter's rows. Replies come back through receive, which dispatches on the function key.
 * Some replies are decoded straight into error items. Others, such as charge-pile, DC-DC group and
 * multi-group cluster replies, start further reads that chain until the last reply yields error
 * items. The first read runs once, when the fragment is both set up and visible.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentBleStoreDeviceErrorLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreDeviceErrDataFragment extends BaseViewBindingFragment<LocalFragmentBleStoreDeviceErrorLibBinding> implements IReceiveCallback {
    /**
     * Comes from the activity's ViewModelProvider, so any fragment of the same activity asking for
     * this class gets the same instance and its error list.
     */
    private BleStoreDeviceErrDataViewModel mViewModel;
    /**
     * Starts at 1. receive only logs it and decodes a history page while it is at most 20.
     */
    private int pageNo = 1;

    /**
     * Both flags must be true before the first read starts. isFirstVisible is set in initView and
     * cleared by getEventData; isVisibleToUser follows setUserVisibleHint.
     */
    private boolean isFirstVisible, isVisibleToUser;
    private SendHelper sendHelper;

    /**
     * Passes the current event type back to setEventType instead of switching tabs.
     * Pull-to-refresh and the first visible load both use this to run the ViewModel's type
     * handling again for the selected tab.
     */
    private void readEventData() {
        mViewModel.setEventType(mViewModel.getEventType());
    }

    /**
     * Does nothing for a null or empty list. Otherwise it shows the progress dialog, which receive
     * hides on an error code, a timeout, a null register result or an exception.
     */
    private void readData(List<SendDataBean> list) {
        if (list != null && !list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    /**
     * Used for follow-up reads. Every command is set to ignore errors and show no error toast, so
     * a failing optional read stays silent. No progress dialog is shown here.
     */
    private void exReadData(List<SendDataBean> list) {
        if (list != null && !list.isEmpty()) {
            for (SendDataBean sendDataBean : list) {
                sendDataBean.setShowErrorToast(false);
                sendDataBean.setIgnoreError(true);
            }
            sendHelper.exReadData(list);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Scoped to requireActivity() rather than the fragment, so the tab state and collected
        // errors are shared across the activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(BleStoreDeviceErrDataViewModel.class);
        sendHelper = new SendHelper(this);
        // Set here, not at declaration. If setUserVisibleHint(true) ran before initView, the flag
        // was still false and nothing loaded; the getEventData call at the end of initView then
        // does that first load.
        isFirstVisible = true;

        // Both tabs are debounced so a double tap sends one type change. The first tab sends type
        // 1 and the second type 2; the tab colours follow the model's isRealTimeEvent or
        // isHistoryEvent.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRealTime, view -> {
            mViewModel.setEventType(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvHistory, view -> {
            mViewModel.setEventType(2);
        });
        mAdapter = new BaseQuickAdapter<BleErrorDataList, BaseViewHolder>(R.layout.view_event_info_item_lib) {
            @Override
            protected void convert(BaseViewHolder holder, BleErrorDataList item) {
                // The row number is 1-based, so the first row shows "1". The cluster block is
                // hidden whenever the item has no cluster description.
                holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_datetime, item.getErrorTime())
                        .setText(R.id.tv_number, item.getErrCode())
                        .setText(R.id.tv_content, item.getErrName())
                        .setGone(R.id.layout_cluster_des, TextUtils.isEmpty(item.getClusterNumDescription()));
                // Cluster text is filled only when a description exists. Otherwise the block is
                // already gone, so old text on a recycled row is never visible.
                if (!TextUtils.isEmpty(item.getClusterNumDescription())) {
                    holder.setText(R.id.tv_cluster_tip, getString(R.string.local_battery_cluster_owner) + ":")
                            .setText(R.id.tv_cluster_num, getString(R.string.local_cluster) + item.getClusterNumDescription());
                }
            }
        };
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.eventRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_no_data);

        // Each emission enables load-more only for history, swaps the selected and unselected tab
        // styles, and then replaces the whole adapter list with errorData.
        mViewModel.errorEventModelLiveData.observe(getViewLifecycleOwner(), errorEventModel -> {
            if (errorEventModel.isRealTimeEvent()) {
                mViewBinding.swipeRefreshLayout.setEnableLoadMore(false);
                mViewBinding.tvRealTime.setBackgroundResource(R.drawable.local_shape_bg_tab_select_lib);
                mViewBinding.tvRealTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_num));
                mViewBinding.tvHistory.setBackgroundResource(R.drawable.local_shape_bg_tab_unselect_lib);
                mViewBinding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            } else if (errorEventModel.isHistoryEvent()) {
                mViewBinding.swipeRefreshLayout.setEnableLoadMore(true);
                mViewBinding.tvHistory.setBackgroundResource(R.drawable.local_shape_bg_tab_select_lib);
                mViewBinding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_num));
                mViewBinding.tvRealTime.setBackgroundResource(R.drawable.local_shape_bg_tab_unselect_lib);
                mViewBinding.tvRealTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            }
            if (mAdapter != null) {
                mAdapter.setList(errorEventModel.errorData);
            }
        });

        // Refresh uses a Material header. Load-more uses a ball-pulse footer tinted with the app
        // background colour.
        mViewBinding.swipeRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        BallPulseFooter footer = new BallPulseFooter(requireContext());
        footer.setNormalColor(ContextCompat.getColor(requireContext(), R.color.local_bg_color_lib));
        mViewBinding.swipeRefreshLayout.setRefreshFooter(footer);
        mViewBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only works on the history tab. When loadMoreData returns false, the
                // footer switches to no-more-data so later pulls stop asking.
                if (mViewModel.isHistoryEvent()) {
                    if (mViewModel.loadMoreData()) {
                        // Fires the readDataEvent observer below, which sends the history command
                        // list again.
                        mViewModel.readDataEvent.call();
                    } else {
                        ToastUtils.showShort(R.string.local_no_more);
                        mViewBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner closes at once and the progress dialog from readData covers
                // the wait. The read then restarts through readEventData.
                mViewBinding.swipeRefreshLayout.finishRefresh();
                readEventData();
            }
        });
        // Builds the command list from the current event type. If neither type is active, the list
        // stays empty and readData sends nothing.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), not -> {
            List<SendDataBean> list = new ArrayList<>();
            if (mViewModel.isRealTimeEvent()) {
                list.addAll(mViewModel.getRealTimeCmdList());
            } else if (mViewModel.isHistoryEvent()) {
                list.addAll(mViewModel.getHistoryListCmd());
            }
            readData(list);
        });
        // Covers the case where the fragment was already marked visible before the view was built.
        getEventData();
    }

    /**
     * Declared after initView but assigned there, so it is null until initView runs.
     */
    private BaseQuickAdapter<BleErrorDataList, BaseViewHolder> mAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getEventData checks it; the superclass is told afterwards.
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * A one-time gate. After the first pass clears isFirstVisible, later visibility changes never
     * reload on their own.
     */
    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            if (receiveBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveBean.isRead()) {
                sendHelper.receiveRead(receiveBean,registerBean -> {
                    // A null register result ends the progress dialog and both the refresh and
                    // load-more spinners, so the list UI is not left waiting.
                    if (registerBean == null){
                        hideProgress();
                        mViewBinding.swipeRefreshLayout.finishRefresh();
                        mViewBinding.swipeRefreshLayout.finishLoadMore();
                        return;
                    }

                    // Characters 6 to 9 form one 16-bit hex word; for example, "0012" sets the
                    // inverter error count to 18.
                    if (BleStoreParam.getInverterErrorCountCmd().equals(receiveBean.getFunKey())) {
                        mViewModel.getErrorDataBean().setInverterErrorCount(
                                Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                    } else if ("STORE_BMS_EVENT".equals(receiveBean.getFunKey())) {
                        AppLog.d("STORE_BMS_EVENT:" + receiveBean.getData());
                        // The BMS payload is decoded differently when DeviceTypeUtil reports a
                        // StoreH2 device.
                        refreshListData(mViewModel.getErrorDataBean()
                                .setBmsErrorData(receiveBean.getData(), DeviceTypeUtil.isStoreH2()));
                    } else if ("STORE_DEVICE_EVENT".equals(receiveBean.getFunKey())) {
                        AppLog.d("BleStoreH1Param.STORE_DEVICE_EVENT:" + receiveBean.getData());
                        refreshListData(mViewModel.getErrorDataBean().setEventData(receiveBean.getData()));
                    } else if (receiveBean.getFunKey().equals("STORE_EVENT_WITH_PAGE")) {
                        AppLog.d("pape:" + pageNo + ",BleStoreH1Param.STORE_EVENT_WITH_PAGE:" + receiveBean.getData());
                        // A page of all 0xff or all zero bytes means there are no more records
                        if (mViewModel.getErrorDataBean().isOverErrorCount()
                                || receiveBean.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")
                                || receiveBean.getData().substring(6).startsWith("000000000000000000000000000000000000000")) {
                            // Also stops paging once the ViewModel reports that the error count is
                            // reached, before any decoding.
                            ToastUtils.showShort(R.string.local_no_more);
                            mViewBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        if (mViewModel.getErrorDataBean() != null && pageNo <= 20) {
                            refreshListData(mViewModel.getErrorDataBean().setEventData(receiveBean.getData()));
                        }
                    } else if ("UPD_STORE_DEVICETIME".equals(receiveBean.getFunKey())) {
                        // Stores the device time. The cluster branch below reads it back through
                        // getRealTime as the timestamp for its items.
                        mViewModel.getErrorDataBean().setRealTime(receiveBean.getData());
                    } else if (mViewModel.chargePileHelper.parseHex(receiveBean.getFunKey(), receiveBean.getData())) {
                        // Charge-pile reads chain in three steps: the enable reply requests the
                        // index commands, the index reply requests the summary commands, and the
                        // summary reply's error code becomes list items.
                        if (mViewModel.chargePileHelper.getChangePileEnableKey().equals(receiveBean.getFunKey())) {
                            exReadData(mViewModel.chargePileHelper.getChargeIndexCmd());
                        } else if (mViewModel.chargePileHelper.getChargeIndexKey().equals(receiveBean.getFunKey())) {
                            List<SendDataBean> list=new ArrayList<>();
                            list.addAll(mViewModel.chargePileHelper.getSummaryInfoCmd());
                            exReadData(list);
                        } else if (mViewModel.chargePileHelper.getSummaryKey().equals(receiveBean.getFunKey())) {
                            refreshListData(mViewModel.getErrorDataBean()
                                    .setChargePileErrorData(mViewModel.chargePileHelper.summaryInfo.errorCode));
                        }
                    } else if (BleStoreParam.GET_DIESEL_ERROR_INFO.equals(receiveBean.getFunKey())) {
                        // Characters 6 to 13 form a 32-bit word, parsed as a long. A value such as
                        // "80000000" is 2147483648, which Integer.parseInt would reject as too
                        // large.
                        long errorCode = Long.parseLong(receiveBean.getData().substring(6, 14), 16);
                        refreshListData(mViewModel.getErrorDataBean().setDieselGeneratorErrorData(errorCode));
                    } else if (BleStoreParam.getInverterRealTimeError().equals(receiveBean.getFunKey())) {
                        refreshListData(mViewModel.getErrorDataBean().setInverterRealTimeErrorData(receiveBean.getData()));
                    } else if (receiveBean.getFunKey().contains("AC_AND_EXD_ALARM_INFO_KEY")) {
                        // The cluster label is whatever follows the shared key text. For a key
                        // ending in "3", every item from this reply shows cluster "3".
                        String clusterDesc = receiveBean.getFunKey().replace("AC_AND_EXD_ALARM_INFO_KEY", "");
                        List<BleErrorDataList> list = new ArrayList<>();
                        // Characters 6 to 13 hold the AC alarm word and characters 14 to 17 the
                        // extinguishing-protection word. Both sets of items are merged and tagged
                        // with the cluster label.
                        list.addAll(mViewModel.getErrorDataBean()
                                .setAcAlarmInfoData(Long.parseLong(receiveBean.getData().substring(6, 14), 16)));
                        list.addAll(mViewModel.getErrorDataBean()
                                .setExdProtectAlarmInfoData(Integer.parseInt(receiveBean.getData().substring(14, 18), 16)));
                        for (BleErrorDataList item : list) {
                            item.setClusterNumDescription(clusterDesc);
                        }
                        refreshListData(list);
                    } else if (BleStoreParam.GET_CM1_AC_ALARM_INFO.equals(receiveBean.getFunKey())) {
                        long errorCode = Long.parseLong(receiveBean.getData().substring(6, 14), 16);
                        refreshListData(mViewModel.getErrorDataBean().setAcAlarmInfoData(errorCode));
                    } else if (BleStoreParam.GET_CM1_FIRE_FIGHT_ALARM_INFO.equals(receiveBean.getFunKey())) {
                        // Unlike the combined branch above, this alarm word is only 16 bits, at
                        // characters 6 to 9.
                        int errorCode = Integer.parseInt(receiveBean.getData().substring(6, 10), 16);
                        refreshListData(mViewModel.getErrorDataBean().setExdProtectAlarmInfoData(errorCode));
                    } else if (mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupCountKey().equals(receiveBean.getFunKey())) {
                        // Follow-up reads start only when the parsed group total is above zero.
                        // BMS info commands are queued ahead of display commands because the
                        // display branch looks up the serial number that parseBmsInfo stores.
                        mViewModel.getErrorEventModel().dcdcInfoHelper.parseGroupCount(receiveBean.getData());
                        if (mViewModel.getErrorEventModel().dcdcInfoHelper.dcdcCountModel.groupTotal > 0) {
                            List<SendDataBean> list = new ArrayList<>();
                            list.addAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoCmdList());
                            list.addAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupDisplayInfoCmdList());
                            if (!list.isEmpty()) {
                                // The helper's stored BMS info is cleared just before the new
                                // round of reads is sent.
                                mViewModel.getErrorEventModel().dcdcInfoHelper.clearBmsInfoList();
                                exReadData(list);
                            }
                        }
                    } else if (receiveBean.getFunKey().contains(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoKey())) {
                        // The key prefix is removed and the rest is split on "_". A suffix such as
                        // "1_2" gives the two indexes; with fewer than two parts, the reply is
                        // ignored. replaceAll reads the prefix as a regular expression.
                        String[] keyStr = receiveBean.getFunKey()
                                .replaceAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoKey(), "")
                                .split("_");
                        if (keyStr.length >= 2) {
                            mViewModel.getErrorEventModel().dcdcInfoHelper.parseBmsInfo(keyStr[0],
                                    keyStr[1], receiveBean.getData());
                        }
                    } else if (receiveBean.getFunKey().contains(mViewModel
                            .getErrorEventModel().dcdcInfoHelper.getGroupDisplayInfoKey())) {
                        String[] keyStr = receiveBean.getFunKey()
                                .replaceAll(mViewModel.getErrorEventModel().dcdcInfoHelper
                                        .getGroupDisplayInfoKey(), "")
                                .split("_");
                        if (keyStr.length >= 2) {
                            // Looks up the serial number that parseBmsInfo stored for the same two
                            // indexes, to label every item from this reply.
                            String sn = mViewModel.getErrorEventModel().dcdcInfoHelper
                                    .getBmsInfoSn(keyStr[0], keyStr[1]);
                            List<BleErrorDataList> list = new ArrayList<>();
                            // Four 16-bit words are decoded in order: battery at characters 22 to
                            // 25, bus at 26 to 29, temperature and fan at 30 to 33, and
                            // communication at 34 to 37.
                            list.addAll(mViewModel.getErrorDataBean()
                                    .setDCDCBatteryErrorData(Long
                                            .parseLong(receiveBean.getData().substring(22, 26), 16)));
                            list.addAll(mViewModel.getErrorDataBean()
                                    .setDCDCBusErrorData(Long
                                            .parseLong(receiveBean.getData().substring(26, 30), 16)));
                            list.addAll(mViewModel.getErrorDataBean()
                                    .setDCDCTempFanErrorData(Long
                                            .parseLong(receiveBean.getData().substring(30, 34), 16)));
                            list.addAll(mViewModel.getErrorDataBean()
                                    .setDCDCCommunicationErrorData(Long
                                            .parseLong(receiveBean.getData().substring(34, 38), 16)));

                            for (BleErrorDataList item : list) {
                                item.setDesTip(getString(R.string.local_event_battery_sn));
                                item.setDesContent(sn);
                            }
                            refreshListData(list);
                        }
                    } else if (mViewModel.multiGroupHelper.getGroupCountKey().equals(receiveBean.getFunKey())) {
                        // After the group count is parsed, the first cluster error commands are
                        // requested at once.
                        mViewModel.multiGroupHelper.parseGroupCount(receiveBean.getData());
                        sendHelper.exReadData(mViewModel.multiGroupHelper.getClusterErrorCmdList());
                    } else if (mViewModel.multiGroupHelper.getGroupClusterErrorKey().equals(receiveBean.getFunKey())) {
                        MultiGroupHelper.ClusterError clusterError = mViewModel.multiGroupHelper
                                .parseClusterErrorData(receiveBean.getData());
                        // Cluster errors use the stored device time as their timestamp, and each
                        // item is labelled with the cluster's serial number.
                        List<BleErrorDataList> list = mViewModel.getErrorDataBean()
                                .setBmsErrorData(clusterError.errorCode, mViewModel.getErrorDataBean().getRealTime());
                        for (BleErrorDataList item : list) {
                            item.setDesTip(getString(R.string.local_event_battery_sn));
                            item.setDesContent(clusterError.sn);
                        }
                        refreshListData(list);
                        // Keep reading until every cluster has been queried
                        List<SendDataBean> clusterErrorCmdList = mViewModel.multiGroupHelper.getClusterErrorCmdList();
                        // The cluster chain ends when getClusterErrorCmdList returns null.
                        if (clusterErrorCmdList != null) {
                            sendHelper.exReadData(clusterErrorCmdList);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A short or malformed hex reply that makes a substring or parse call throw is logged
            // here, and the progress dialog is hidden, so one bad reply does not leave the UI
            // blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Null lists are skipped. Items go to the ViewModel, not the adapter; the adapter only
     * receives lists from errorEventModelLiveData.
     */
    private void refreshListData(List<BleErrorDataList> list) {
        if (list != null) {
            mViewModel.addErrorData(list);
        }
    }
}
