/*
 * Shows and edits the inverter's MPPT global scan settings as a list of rows that is rebuilt from
 * the view model's live data each time that data changes. initView sets up the title bar, the list
 * and pull-to-refresh, starts observing the model, and then reads. readData and saveData ask the
 * view model for commands and hand them to the SendHelper. Replies come back through receive,
 * which sends read data to the view model's parse methods by function key. Row callbacks only
 * change the view model, and nothing is written until Save.
 */
package com.norverio.connection.ble.fragment.mppt_scan;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.mppt_scan.MpptGlobalScanViewModel.ScanTimeModel;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog.MultiSelectListItem;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MPPT global scan of the inverter: the switch (bit 10 of 366E) and, while it is on, the scan
 * periods at 4404 (start and end time, interval, working months), added, changed or deleted and
 * written with Save.
 */
@ReceiveBinding
public class MpptGlobalScanFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {
    /**
     * Function key that receive compares with each read reply's key; a match sends the reply data
     * to parseEnableData.
     */
    private static final String READ_ENABLE = "0103366E0001";
    private SendHelper sendHelper;
    private MpptGlobalScanViewModel mViewModel;
    private InfoAdapter infoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The helper is given this fragment, whose receive method then takes the replies to what
        // the helper sends.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(MpptGlobalScanViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_mppt_global_scan);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced, so a quick double tap does not act twice; Save below is debounced too, so one
        // tap does not send the write twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // The rows follow the model: the switch, then (while on) "add" and each period's rows.
        mViewModel.mpptGlobalScanModelLiveData.observe(this, model -> {
            // A new list is built on each change, so rows never pile up across updates.
            List<InfoItem> data = new ArrayList<>();
            // A cleared choice arrives as a null bean and is passed on to the view model as a null
            // value.
            data.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_mppt_global_scan),
                    model.getMpptGlobalScanEnableString(), mViewModel.getEnableValueList(),
                    bean -> mViewModel.setMpptGlobalScanEnable(bean == null ? null : bean.getValue())));
            if (model.isGlobalScanEnable()) {
                data.add(InfoItem.actionItem(getString(R.string.local_add) + " " + getString(R.string.local_scan_time),
                        v -> mViewModel.addScanTime()));
                // Each period's rows capture its index i, so after an add or a delete the rebuilt
                // list numbers the periods again from 1.
                for (int i = 0; i < model.scanTimeModelList.size(); i++) {
                    addScanTimeRows(data, i, model.scanTimeModelList.get(i));
                }
            }
            infoAdapter.setList(data);
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, and the progress dialog from readData covers the
            // read instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // The first read starts only after the observer is set, so parsed data reaches the list.
        readData();
    }

    /**
     * Adds five rows for one period: start, end, interval, months and delete. position is the
     * period's index in scanTimeModelList, and the label shows position + 1, so index 0 appears as
     * period 1.
     */
    private void addScanTimeRows(List<InfoItem> data, int position, ScanTimeModel scanTime) {
        String name = getString(R.string.local_scan_time) + " " + (position + 1) + ": ";
        data.add(InfoItem.timeSelectItem(name + getString(R.string.local_start_time), scanTime.scanStartHour, scanTime.scanStartMin,
                time -> setTime(true, position, time)));
        data.add(InfoItem.timeSelectItem(name + getString(R.string.local_end_time), scanTime.scanEndHour, scanTime.scanEndMin,
                time -> setTime(false, position, time)));
        // the interval's range is checked on Save, with the page's message
        data.add(InfoItem.editItemWithoutCheck(name + getString(R.string.local_scan_interval_time), scanTime.scanIntervalTime, "min", 0,
                ScanTimeModel.GLOBAL_SCAN_TIME_MIN, ScanTimeModel.GLOBAL_SCAN_TIME_MAX,
                s -> mViewModel.setScanIntervalTime(position, s)));
        // Both lists hold the same item objects: every month is in months, and only the checked
        // ones are also in chosen.
        List<MultiSelectListItem> months = new ArrayList<>();
        List<MultiSelectListItem> chosen = new ArrayList<>();
        for (DataCommonBean month : LocalUtils.getMonthList(requireContext())) {
            MultiSelectListItem item = new MultiSelectListItem(month.getName(), month.getValue());
            months.add(item);
            // Each month's value is parsed as a bit number and tested in scanDate. For example, a
            // month whose value is 3 starts checked when bit 3 of scanDate is set. A value that is
            // not a number makes parseInt throw.
            if (Utils.isBitOne(scanTime.scanDate, Integer.parseInt(month.getValue()))) {
                chosen.add(item);
            }
        }
        data.add(InfoItem.multiSelectListItem(name + getString(R.string.local_work_month), chosen, months, true, false, list -> {
            // The picked items are turned back into name and value beans and passed to
            // setWorkMonth with this period's index.
            List<DataCommonBean> checkList = new ArrayList<>();
            for (MultiSelectListItem item : list) {
                checkList.add(new DataCommonBean(item.name, item.value));
            }
            mViewModel.setWorkMonth(position, checkList);
        }));
        // Delete uses the index captured when the rows were built.
        data.add(InfoItem.actionItem(name + getString(R.string.local_delete), v -> mViewModel.removeScanTime(position)));
    }

    private void setTime(boolean isStartTime, int position, String time) {
        // Expects "hour:minute" text, so "08:30" gives hour 8 and minute 30. Text without a colon
        // throws when parts[1] is read.
        String[] parts = time.split(":");
        mViewModel.setScanTime(isStartTime, position, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    private void readData() {
        List<SendDataBean> sendDataBeans = mViewModel.getReadCmd();
        // An empty command list sends nothing, so no progress is shown that no reply would hide.
        if (!sendDataBeans.isEmpty()) {
            showProgress();
            sendHelper.readData(sendDataBeans);
        }
    }

    /**
     * The view model checks the periods; a refused one gives no commands, so nothing is sent.
     */
    private void saveData() {
        List<SendDataBean> sendDataBeans = mViewModel.getWriteCmd();
        // The same empty-list guard as in readData: progress is only shown when commands go out,
        // since only replies hide it.
        if (!sendDataBeans.isEmpty()) {
            showProgress();
            sendHelper.writeData(sendDataBeans);
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // An exception while handling a reply, for example from parsing, hides the progress and is
        // only logged.
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                // A null response from receiveRead ends the read and hides the progress. Other
                // responses are routed by their function key.
                sendHelper.receiveRead(receiveDataBean, response -> {
                    if (response == null) {
                        hideProgress();
                        return;
                    }
                    if (READ_ENABLE.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseEnableData(receiveDataBean.getData());
                    } else if (BleStoreParam.STORE_GET_MPPT_SCAN_TIME_SETTING.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseTimeData(receiveDataBean.getData());
                    }
                });
            } else {
                // receiveWrite runs this callback to hide the progress and show the success toast.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
