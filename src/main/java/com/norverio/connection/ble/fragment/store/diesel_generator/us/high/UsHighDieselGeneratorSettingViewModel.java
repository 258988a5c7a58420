/*
 * Loads and saves diesel-generator settings for a device, either through an HTTP API or through
 * the command channel inherited from BaseSendViewModel, with loading, content and error states
 * reported through lceState. Both paths share one dataModel. getDataFromNet and parseReadData copy
 * device values into its fields and then call refreshData. saveDataToNet and getWriteCmd walk the
 * same nested choices (port, work enable, manual or auto mode, battery type, timing enable) to
 * decide which fields to send. exCheckData can refuse a write, and parseWriteData raises
 * readDataEvent once the PV device port write is answered.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.ac_couple_fun.AcCoupleFunModel;
import com.norverio.connection.common.base.SingleLiveEvent;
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

/**
 * The generic argument ties the inherited dataModel to UsHighDieselGeneratorSettingModel, so every
 * field read or written here lives on that one shared instance.
 */
public class UsHighDieselGeneratorSettingViewModel extends BaseSendViewModel<UsHighDieselGeneratorSettingModel> {

    /**
     * Carries no value and is called only from parseWriteData, after the reply to the
     * SET_PV_DEVICE_CONNECT write arrives.
     */
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    /**
     * Sends deviceSn, menuId and the parallel flag encoded as 1 or 0, then on success copies each
     * response field into dataModel and refreshes once at the end.
     */
    public void getDataFromNet(String deviceSn, String menuId, boolean isParallelBatchSetting) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("menuId", menuId);
        paramsMap.put("isParallelBatchSetting", isParallelBatchSetting ? 1 : 0);

        // The request runs on the io scheduler, and loading is shown at subscribe time; results
        // and errors are delivered on the main thread, where setValue and the toasts are called.
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .readDieselGenerator(paramsMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Values are copied only when error_code is the string "0" and data is
                    // present; otherwise the error message is toasted if it is non-empty, and
                    // dataModel is left as it was.
                    if (("0").equals(response.getError_code()) && response.getData() != null) {
                        // Battery brand, port, work enable, hand switch, charge enable and timing
                        // enable arrive as strings and are parsed to int, with null or empty
                        // mapped to 0; for example "" gives 0 and "2" gives 2.
                        dataModel.batteryProtocol.setValue(TextUtils.isEmpty(response.getData().getBatteryBrand()) ? 0 : Integer.parseInt(response.getData().getBatteryBrand()));
                        dataModel.portValue.setValue(TextUtils.isEmpty(response.getData().getPortConnect()) ? 0 : Integer.parseInt(response.getData().getPortConnect()));
                        dataModel.workMode.setValue(response.getData().getWorkMode());
                        dataModel.rateCurrent.setValue(response.getData().getCurrRated());
                        dataModel.ratedPower.setValue(response.getData().getPowerRated());
                        dataModel.startTime.setValue(response.getData().getPreheatTime());
                        dataModel.closeTime.setValue(response.getData().getCoolingTime());
                        dataModel.startSoc.setValue(response.getData().getStartBatSOC());
                        dataModel.exitSoc.setValue(response.getData().getExitBatSOC());
                        dataModel.workEnableValue.setValue(TextUtils.isEmpty(response.getData().getWorkEnable()) ? 0 : Integer.parseInt(response.getData().getWorkEnable()));
                        dataModel.manualModeEnableValue.setValue(TextUtils.isEmpty(response.getData().getHandSwitch()) ? 0 : Integer.parseInt(response.getData().getHandSwitch()));
                        dataModel.startBatteryVolt.setValue(response.getData().getStartBatVol());
                        dataModel.exitBatteryVolt.setValue(response.getData().getExitBatVol());
                        dataModel.chargeBatteryEnableValue.setValue(TextUtils.isEmpty(response.getData().getBatChargeEnable()) ? 0 : Integer.parseInt(response.getData().getBatChargeEnable()));
                        dataModel.chargeBatteryPower.setValue(response.getData().getBatChargePower());
                        // The charge power cap comes from the device rated power, and it is stored
                        // before the field's max is read back so that the cap matches the device
                        // just loaded.
                        dataModel.setChargeBatteryPowerMax(response.getData().getDevicePowerRated());
                        dataModel.chargeBatteryPower.max = dataModel.getChargeBatteryPowerMax();
                        dataModel.startWaitingTime.setValue(response.getData().getStartWaitTime());

                        // The timing switch and the start and end times of the four work windows
                        // fill timeValue1 to timeValue4.
                        dataModel.timingEnableValue.setValue(TextUtils.isEmpty(response.getData().getTimedWorkSegmentEnable()) ? 0 : Integer.parseInt(response.getData().getTimedWorkSegmentEnable()));
                        dataModel.timeValue1.startTime.setValue(response.getData().getWorkPeriodStartTime1());
                        dataModel.timeValue1.endTime.setValue(response.getData().getWorkPeriodEndTime1());
                        dataModel.timeValue2.startTime.setValue(response.getData().getWorkPeriodStartTime2());
                        dataModel.timeValue2.endTime.setValue(response.getData().getWorkPeriodEndTime2());
                        dataModel.timeValue3.startTime.setValue(response.getData().getWorkPeriodStartTime3());
                        dataModel.timeValue3.endTime.setValue(response.getData().getWorkPeriodEndTime3());
                        dataModel.timeValue4.startTime.setValue(response.getData().getWorkPeriodStartTime4());
                        dataModel.timeValue4.endTime.setValue(response.getData().getWorkPeriodEndTime4());
                        // The timing enable state is recomputed from isTimeSelect() only after all
                        // four windows have been set.
                        dataModel.timingEnable.setEnable(dataModel.isTimeSelect());

                        // A single refresh after every field is set, rather than one per field.
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());
    }

    /**
     * Builds only the keys that apply to the current choices, following the same nesting as
     * getWriteCmd. portConnect is always sent, and every other setting is sent only when that port
     * is a diesel generator.
     */
    public void saveDataToNet(String deviceSn, String menuId, boolean isParallelBatchSetting) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("menuId", menuId);
        paramsMap.put("isParallelBatchSetting", isParallelBatchSetting ? 1 : 0);

        paramsMap.put("portConnect", dataModel.portValue.getValue());
        if (dataModel.isDieselGenerator(dataModel.portValue.getValue())) {
            paramsMap.put("workEnable", dataModel.workEnableValue.getValue());
            // The remaining generator settings are sent only while workEnable is on. For example,
            // manual mode with an acid battery sends handSwitch and batChargeEnable but no
            // startBatVol or exitBatVol, because thresholds are sent only in auto mode.
            if (dataModel.workEnable.isEnable()) {
                paramsMap.put("workMode", dataModel.workMode.getValue());
                paramsMap.put("startWaitTime", dataModel.startWaitingTime.getValue());
                if (dataModel.isManualMode()) {
                    paramsMap.put("handSwitch", dataModel.manualModeEnableValue.getValue());
                }
                paramsMap.put("powerRated", dataModel.ratedPower.getValue());
                paramsMap.put("currRated", dataModel.rateCurrent.getValue());
                paramsMap.put("preheatTime", dataModel.startTime.getValue());
                paramsMap.put("coolingTime", dataModel.closeTime.getValue());
                // Battery settings are skipped entirely when there is no battery. In auto mode,
                // acid batteries send voltage thresholds and other batteries send SOC thresholds.
                if (!dataModel.isNoBattery()) {
                    if (dataModel.isAutoMode()) {
                        if (dataModel.isAcidBattery()) {
                            paramsMap.put("startBatVol", dataModel.startBatteryVolt.getValue());
                            paramsMap.put("exitBatVol", dataModel.exitBatteryVolt.getValue());
                        } else {
                            paramsMap.put("startBatSOC", dataModel.startSoc.getValue());
                            paramsMap.put("exitBatSOC", dataModel.exitSoc.getValue());
                        }
                    }
                    paramsMap.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
                    if (dataModel.chargeBatteryEnable.isEnable()) {
                        paramsMap.put("batChargePower", dataModel.chargeBatteryPower.getValue());
                    }
                }
                // In auto mode the timing switch is always sent, while the eight window times are
                // sent only when timing is enabled.
                if (dataModel.isAutoMode()) {
                    paramsMap.put("timedWorkSegmentEnable", dataModel.timingEnableValue.getValue());
                    if (dataModel.timingEnable.isEnable()) {
                        paramsMap.put("workPeriodStartTime1", dataModel.timeValue1.startTime.getValue());
                        paramsMap.put("workPeriodEndTime1", dataModel.timeValue1.endTime.getValue());
                        paramsMap.put("workPeriodStartTime2", dataModel.timeValue2.startTime.getValue());
                        paramsMap.put("workPeriodEndTime2", dataModel.timeValue2.endTime.getValue());
                        paramsMap.put("workPeriodStartTime3", dataModel.timeValue3.startTime.getValue());
                        paramsMap.put("workPeriodEndTime3", dataModel.timeValue3.endTime.getValue());
                        paramsMap.put("workPeriodStartTime4", dataModel.timeValue4.startTime.getValue());
                        paramsMap.put("workPeriodEndTime4", dataModel.timeValue4.endTime.getValue());
                    }
                }
            }
        }

        // Same scheduling and state handling as the read request.
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .writeDieselGenerator(paramsMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Success depends only on error_code being "0"; no data from the response is
                    // used.
                    if (("0").equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> readCmd = new ArrayList<>();
        // The same literal key is checked in parseReadData, where its reply fills batteryProtocol.
        readCmd.add(new SendDataBean("0103371D0001"));
        readCmd.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_5));
        readCmd.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
        readCmd.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_3));
        readCmd.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_2));
        readCmd.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US));
        readCmd.add(new SendDataBean(BleStoreParam.GET_PV_DEVICE_CONNECT));
        return readCmd;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsHighDieselGeneratorSettingModel dataModel) {
        List<SendDataBean> writeCmd = new ArrayList<>();

        // The port setting is written first and always, whatever else is chosen.
        writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US, BleStoreParam.SET_DIESEL_INFO_HIGH_US + this.dataModel.portValue.getSendValue()));

        if (UsHighDieselGeneratorSettingModel.isDieselGenerator(this.dataModel.portValue.getValue())) {
            writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_2, BleStoreParam.SET_DIESEL_INFO_HIGH_US_2 + this.dataModel.workEnableValue.getSendValue()));
            if (this.dataModel.workEnable.isEnable()) {
                writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_3, BleStoreParam.SET_DIESEL_INFO_HIGH_US_3 + this.dataModel.workMode.getSendValue()));
                if (this.dataModel.isManualMode()) {
                    writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_4, BleStoreParam.SET_DIESEL_INFO_HIGH_US_4 + this.dataModel.manualModeEnableValue.getSendValue()));
                }
                // Rated power, preheat time and cooling time go in one command, appended in that
                // order.
                writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_5, BleStoreParam.SET_DIESEL_INFO_HIGH_US_5 + this.dataModel.ratedPower.getSendValue() + this.dataModel.startTime.getSendValue() + this.dataModel.closeTime.getSendValue()));
                writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_6, BleStoreParam.SET_DIESEL_INFO_HIGH_US_6 + this.dataModel.rateCurrent.getSendValue()));
                writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_START_WAITING_TIME, BleStoreParam.SET_DIESEL_START_WAITING_TIME + this.dataModel.startWaitingTime.getSendValue()));
                if (!dataModel.isNoBattery()) {
                    if (dataModel.isAutoMode()) {
                        if (dataModel.isAcidBattery()) {
                            writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_7, BleStoreParam.SET_DIESEL_INFO_HIGH_US_7 + this.dataModel.startBatteryVolt.getSendValue() + this.dataModel.exitBatteryVolt.getSendValue()));
                        } else {
                            writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_8, BleStoreParam.SET_DIESEL_INFO_HIGH_US_8 + this.dataModel.startSoc.getSendValue() + this.dataModel.exitSoc.getSendValue()));
                        }
                    }
                    writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9, BleStoreParam.SET_DIESEL_INFO_HIGH_US_9 + this.dataModel.chargeBatteryEnableValue.getSendValue()));
                    if (this.dataModel.chargeBatteryEnable.isEnable()) {
                        // Charge power is appended through getSendPercent, while the other fields
                        // use getSendValue.
                        writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10, BleStoreParam.SET_DIESEL_INFO_HIGH_US_10 + this.dataModel.chargeBatteryPower.getSendPercent()));
                    }
                }
                // With timing enabled, US_12 carries the enable value followed by start and end
                // times for windows 1 to 4. Otherwise US_11 carries the enable value alone.
                if (dataModel.isAutoMode()) {
                    if (dataModel.timingEnable.isEnable()) {
                        writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_12, BleStoreParam.SET_DIESEL_INFO_HIGH_US_12 + this.dataModel.timingEnableValue.getSendValue() + this.dataModel.timeValue1.startTime.getSendValue() + this.dataModel.timeValue1.endTime.getSendValue() + this.dataModel.timeValue2.startTime.getSendValue() + this.dataModel.timeValue2.endTime.getSendValue() + this.dataModel.timeValue3.startTime.getSendValue() + this.dataModel.timeValue3.endTime.getSendValue() + this.dataModel.timeValue4.startTime.getSendValue() + this.dataModel.timeValue4.endTime.getSendValue()));
                    } else {
                        writeCmd.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_11, BleStoreParam.SET_DIESEL_INFO_HIGH_US_11 + this.dataModel.timingEnableValue.getSendValue()));
                    }
                }
            }
        }
        // For a PV device port, pvDevicePort is set to 1 in the model before its send value is
        // appended. The written value is therefore always that 1, whatever value was last read.
        if (UsHighDieselGeneratorSettingModel.isPvDevicePort(this.dataModel.portValue.getValue())) {
            this.dataModel.pvDevicePort.setValue(1);
            writeCmd.add(new SendDataBean(BleStoreParam.SET_PV_DEVICE_CONNECT, BleStoreParam.SET_PV_DEVICE_CONNECT + this.dataModel.pvDevicePort.getSendValue()));
        }

        return writeCmd;
    }

    @Override
    protected boolean exCheckData() {
        // pvDevicePort is turned into a String for AcCoupleFunModel.isLoadPort. A PV port
        // selection paired with a load port value is refused.
        if (UsHighDieselGeneratorSettingModel.isPvDevicePort(this.dataModel.portValue.getValue()) &&
                AcCoupleFunModel.isLoadPort(String.valueOf(this.dataModel.pvDevicePort.getValue()))) {
            ToastUtils.showShort(R.string.local_ac_couple_load_error_tip);
            return false;
        }
        // The timing windows are checked only for a diesel generator in auto mode with timing
        // enabled. A selection must exist, and then checkTimeCorrect must pass; when it fails,
        // this method shows no toast of its own.
        if (this.dataModel.isDieselGenerator(this.dataModel.portValue.getValue()) && dataModel.isAutoMode()) {
            if (this.dataModel.timingEnable.isEnable()) {
                if (!this.dataModel.isTimeSelect()) {
                    ToastUtils.showShort(R.string.local_please_select_work_time);
                    return false;
                }
                if (!dataModel.checkTimeCorrect()) {
                    return false;
                }
            }
        }
        return super.exCheckData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.SET_PV_DEVICE_CONNECT.equals(receiveDataBean.getFunKey())) {
            readDataEvent.call();
        }

        return super.parseWriteData(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("0103371D0001".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.batteryProtocol);
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.workMode, dataModel.manualModeEnableValue);
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_2.equals(receiveDataBean.getFunKey())) {
            // This one reply fills nineteen fields: work enable, the power and timing values, both
            // threshold pairs, the charge settings, the timing switch and the eight window times.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.workEnableValue, dataModel.ratedPower,
                    dataModel.startTime, dataModel.closeTime, dataModel.startBatteryVolt, dataModel.exitBatteryVolt,
                    dataModel.startSoc, dataModel.exitSoc, dataModel.chargeBatteryEnableValue, dataModel.chargeBatteryPower,
                    dataModel.timingEnableValue, dataModel.timeValue1.startTime, dataModel.timeValue1.endTime,
                    dataModel.timeValue2.startTime, dataModel.timeValue2.endTime, dataModel.timeValue3.startTime, dataModel.timeValue3.endTime,
                    dataModel.timeValue4.startTime, dataModel.timeValue4.endTime);
            // As in getDataFromNet, the timing enable state is recomputed only after the windows
            // have been filled from this reply.
            dataModel.timingEnable.setEnable(dataModel.isTimeSelect());
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_3.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.rateCurrent);
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.portValue);
            refreshData();
        } else if (BleStoreParam.GET_PV_DEVICE_CONNECT.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.pvDevicePort);
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_5.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.startWaitingTime);
            refreshData();
        }
    }
}
