/*
 * Holds one NetStoreParallelModel that is shared by two paths. getDataFromNet and saveDataToNet
 * load and upload it through the remote API, using the device serial and menu id. getReadCmd,
 * getWriteCmd and parseReadData move it over Bluetooth. On both paths the number and ID go along
 * with the mode only when the model reports parallel operation. Cloud calls run on the io
 * scheduler, come back on the main thread and drive lceState, which the page turns into a progress
 * dialog.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.parallel.NetStoreParallelModel;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Reads and saves a US high-voltage inverter's parallel settings through the cloud or over Bluetooth. */
public class UsParallelSettingViewModel extends BaseSendViewModel<NetStoreParallelModel> {

    /**
     * The number and ID registers are built here; the mode commands come from BleStoreParam.
     */
    private static final String SET_PARALLEL_NUM = ModbusCmdFactory.writeCmd("7F0D", 1);
    private static final String GET_PARALLEL_ID = ModbusCmdFactory.readCmd("7F0F", 1);
    private static final String SET_PARALLEL_ID = ModbusCmdFactory.writeCmd("7F0F", 1);

    /**
     * Over Bluetooth the IDs at 7F0F run from 1 to the number of inverters, as the init wizard and
     * the Asia-Africa parallel page write them; the cloud page keeps the model's own list.
     */
    public void idsFromOne() {
        // Replaces the whole field, so any value already chosen is dropped and the ID starts at 1.
        dataModel.parallelId = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_id))
                .value("1")
                .iGsValueList(() -> {
                    List<ValueBean> ids = new ArrayList<>();
                    // The list is rebuilt from the current number whenever the options are asked
                    // for. With 3 inverters the options are 1, 2 and 3, and with 0 the list is
                    // empty.
                    for (int i = 1; i <= dataModel.number(); i++) {
                        ids.add(new ValueBean(String.valueOf(i), String.valueOf(i)));
                    }
                    return ids;
                })
                .build();
    }

    public void getDataFromNet(String deviceSn, String menuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        // Loading is shown on subscribe, the request runs on the io scheduler and the result is
        // handled on the main thread.
        JsonHttpClient.getInstance().getRemoteApiService().getH2USParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Only error code "0" with data fills the model. Any other answer leaves the
                    // model as it was and shows the server message if there is one.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // The response is kept in a static field of NetFunDetailViewModel, where
                        // other code can read the last loaded settings.
                        NetFunDetailViewModel.getH2USParallelSettingsResponse = response.getData();
                        dataModel.parallelMode.setValue(response.getData().getParallelMode());
                        dataModel.parallelNumber.setValue(response.getData().getParallelNumber());
                        dataModel.parallelId.setValue(response.getData().getParallelId());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        // The mode is always sent, and the number and ID only in parallel, the same rule the
        // Bluetooth write and the row list follow.
        params.put("parallelMode", dataModel.parallelMode.getValue());
        if (dataModel.isParallel()) {
            params.put("parallelNumber", dataModel.parallelNumber.getValue());
            params.put("parallelId", dataModel.parallelId.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService().saveH2USParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Success only shows a toast; the page is not read again.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /**
     * Over Bluetooth: the mode (7F09, 1 on), the number of inverters in parallel (7F0D) and this
     * one's ID (7F0F).
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Sent in this order. Each reply's function key is the read command itself.
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_ENABLE_US));
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_NUM_US));
        list.add(new SendDataBean(GET_PARALLEL_ID));
        return list;
    }

    /** The mode, and in parallel the number and the ID. */
    @Override
    protected List<SendDataBean> getWriteCmd(NetStoreParallelModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        // Each write's key is the bare command, and its payload is the command followed by the
        // field's send value.
        list.add(new SendDataBean(BleStoreParam.SET_PARALLEL_ENABLE_US,
                BleStoreParam.SET_PARALLEL_ENABLE_US + dataModel.parallelMode.getSendValue()));
        if (dataModel.isParallel()) {
            list.add(new SendDataBean(SET_PARALLEL_NUM, SET_PARALLEL_NUM + dataModel.parallelNumber.getSendValue()));
            list.add(new SendDataBean(SET_PARALLEL_ID, SET_PARALLEL_ID + dataModel.parallelId.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // The first six characters of every reply are cut before the key is checked.
        String data = receiveDataBean.getData().substring(6);
        if (BleStoreParam.GET_PARALLEL_ENABLE_US.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, dataModel.parallelMode);
        } else if (BleStoreParam.GET_PARALLEL_NUM_US.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, dataModel.parallelNumber);
        } else if (GET_PARALLEL_ID.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, dataModel.parallelId);
        }
        // Runs for every reply, including one whose key matches none of the three.
        refreshData();
    }
}
