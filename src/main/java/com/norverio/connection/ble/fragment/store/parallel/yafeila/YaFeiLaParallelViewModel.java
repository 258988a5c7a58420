/*
 * Moves the parallel settings between the model and either a remote HTTP service or the device
 * command channel of BaseSendViewModel. Both HTTP methods send deviceSn and menuId, run on the io
 * scheduler, deliver their results on the main thread and report progress through lceState, which
 * the fragment observes. getReadCmd requests two responses, and parseReadData maps each one by its
 * function key onto model fields, refreshing after each. getWriteCmd and saveDataToNet both branch
 * on isOpenParallelMode: when open they send every setting, and when closed they send only the
 * mode.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YaFeiLaParallelViewModel extends BaseSendViewModel<YaFeiLaParallelModel> {

    /**
     * 获取网络数据
     * @param deviceSn
     * @param menuId
     */
    public void getDataFromNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        JsonHttpClient.getInstance().getRemoteApiService()
                .getH2usLowParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // Content state is set before the response is checked, so a business error
                    // still clears the loading state; only a thrown error sets the error state.
                    lceState.showContent();
                    // All seven values are copied only when the error code is "0" and data is
                    // present; a failure with an empty message leaves the model unchanged and
                    // shows nothing.
                    if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                        dataModel.parallelMode.setValue(baseResponse.getData().getParallelMode());
                        dataModel.parallelMethod.setValue(baseResponse.getData().getInverterParallelMode());
                        dataModel.parallelConnectPhase.setValue(baseResponse.getData().getParallelConnectionPhaseProperty());
                        dataModel.batteryUseMode.setValue(baseResponse.getData().getParallelBatteryMethod());
                        dataModel.parallelNum.setValue(baseResponse.getData().getParallelCnt());
                        dataModel.parallelId.setValue(baseResponse.getData().getParallelId());
                        dataModel.parallelPowerHost.setValue(baseResponse.getData().getParallelPowerMaster());
                        // Called once after all seven setters, so the refresh sees the new count,
                        // ID and master/slave values together.
                        refreshData();
                    } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * 保存到网络
     * @param deviceSn
     * @param menuId
     */
    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        map.put("parallelMode", dataModel.parallelMode.getValue());
        // When the mode is closed, the six dependent keys are left out of the map entirely rather
        // than sent with their current values.
        if(YaFeiLaParallelModel.isOpenParallelMode(dataModel.parallelMode.getValue())) {
            map.put("inverterParallelMode", dataModel.parallelMethod.getValue());
            map.put("parallelConnectionPhaseProperty", dataModel.parallelConnectPhase.getValue());
            map.put("parallelBatteryMethod", dataModel.batteryUseMode.getValue());
            map.put("parallelCnt", dataModel.parallelNum.getValue());
            map.put("parallelId", dataModel.parallelId.getValue());
            map.put("parallelPowerMaster",dataModel.parallelPowerHost.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService()
                .saveH2usLowParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    lceState.showContent();
                    // Only code "0" counts as success; the model is not touched here because the
                    // saved values were already taken from it.
                    if ("0".equals(baseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The two responses are handled separately in parseReadData; the second one carries only
        // the master/slave value.
        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO));
        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(YaFeiLaParallelModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        // All of the values below come from the this.dataModel field.
        if(YaFeiLaParallelModel.isOpenParallelMode(this.dataModel.parallelMode.getValue())){//开启并机
            StringBuilder stringBuilder = new StringBuilder();
            // Each payload starts with its command key, followed by the send values joined in a
            // fixed order, for example key, then mode, method, phase, battery and count; this
            // order is the layout of the command.
            stringBuilder.append(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO)
            .append(this.dataModel.parallelMode.getSendValue())//并机方式
            .append(this.dataModel.parallelMethod.getSendValue())//并机模式
            .append(this.dataModel.parallelConnectPhase.getSendValue())//并机连接相位
            .append(this.dataModel.batteryUseMode.getSendValue())//电池共通模式
            .append(this.dataModel.parallelNum.getSendValue());//并机总数
            list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO, stringBuilder.toString()));

            // Clearing the builder lets the second and third payloads start over with their own
            // keys.
            stringBuilder.setLength(0);
            stringBuilder.append(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2)
                    .append(this.dataModel.parallelId.getSendValue());//并机编号
            // The ID and the master/slave value go out as two separate commands, under INFO_2 and
            // INFO_3.
            list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2, stringBuilder.toString()));

            stringBuilder.setLength(0);
            stringBuilder.append(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3)
                    .append(this.dataModel.parallelPowerHost.getSendValue());//并机主从
            list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3, stringBuilder.toString()));
        }else{//关闭并机
            StringBuilder stringBuilder = new StringBuilder();
            // Closed mode sends a single command carrying only the mode; the other six settings
            // are not sent.
            stringBuilder.append(BleStoreParam.SET_YA_FEI_LA_PARALLEL_MODE)
            .append(this.dataModel.parallelMode.getSendValue());//是否开启并机
            list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_MODE, stringBuilder.toString()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the data are dropped before the fields are parsed.
            String parallelData = receiveDataBean.getData().substring(6);
            // Fields are passed in the order they appear in the data; the sixth position is given
            // null rather than a field, and the seventh fills parallelId.
            parasStringData(parallelData,
                    dataModel.parallelMode,//并机方式
                    dataModel.parallelMethod,//并机模式
                    dataModel.parallelConnectPhase,//并机连接相位
                    dataModel.batteryUseMode,//电池共通模式
                    dataModel.parallelNum//并机总数
                    ,null
                    ,dataModel.parallelId//并机编号
            );
            refreshData();
        } else if(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2.equals(receiveDataBean.getFunKey())){
            String parallelData = receiveDataBean.getData().substring(6);
            // This read response fills only the master/slave setting, while the write side sends
            // that value under SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3.
            parasStringData(parallelData,dataModel.parallelPowerHost);
            refreshData();
        }
    }
}
