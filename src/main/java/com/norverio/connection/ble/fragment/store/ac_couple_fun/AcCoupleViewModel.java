/*
 * Reads and writes the AC-coupling settings over the send framework. getReadCmd lists five reads,
 * and parseReadData matches each reply by its funKey, parses the data after its first six
 * characters into the matching model field, and refreshes. getWriteCmd builds writes from the
 * current choices, after exCheckData has validated them. An acknowledged diesel port write fires
 * readDataEvent, so the fragment reads everything again.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AcCoupleViewModel extends BaseSendViewModel<AcCoupleFunModel> {

    /**
     * Fired after the diesel port write is acknowledged; the fragment observes it only outside the
     * init flow.
     */
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> readDataArr = new ArrayList<>();
        readDataArr.add(new SendDataBean(BleStoreParam.GET_PV_DEVICE_CONNECT));
        // Raw command string; the same string is also the funKey that routes its reply into
        // batteryProtocol.
        readDataArr.add(new SendDataBean("0103371D0001"));
        readDataArr.add(new SendDataBean(BleStoreParam.STORE_US_GET_AC_COUPLE_FUN));
        readDataArr.add(new SendDataBean(BleStoreParam.GET_AC_COUPLE_MICRO_INFO));
        // Reads the diesel port, which both the PV port option list and the load-port check need.
        readDataArr.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
        return readDataArr;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AcCoupleFunModel model) {
        List<SendDataBean> writeArr = new ArrayList<>();
        // Each write is its funKey followed by the send value; the port is always written, even
        // when it is set to "0".
        writeArr.add(new SendDataBean(BleStoreParam.SET_PV_DEVICE_CONNECT, BleStoreParam.SET_PV_DEVICE_CONNECT + dataModel.pvDevicePort.getSendValue()));

        if (dataModel.isPvDeviceConnect()) {
            writeArr.add(new SendDataBean(BleStoreParam.STORE_US_SET_AC_COUPLE_FUN, BleStoreParam.STORE_US_SET_AC_COUPLE_FUN + dataModel.funSel.getSendValue()));
            if (dataModel.isLithiumBattery()) {//锂电才需要设置
                // Payload order is start SOC, close SOC, end frequency, rated power, start
                // frequency, the same order parseReadData uses for the read reply; changing one
                // without the other mixes up the fields.
                writeArr.add(new SendDataBean(BleStoreParam.SET_AC_COUPLE_MICRO_INFO, BleStoreParam.SET_AC_COUPLE_MICRO_INFO
                        + dataModel.microStartSoc.getSendValue()
                        + dataModel.microCloseSoc.getSendValue()
                        + dataModel.microEndFreq.getSendValue()
                        + dataModel.microRatedPower.getSendValue()
                        + dataModel.microStartFreq.getSendValue()));
            }
        }

        // Choosing the diesel port also sets the diesel port setting to 3 in the model before its
        // write is built, so the model holds 3 whatever the write's outcome.
        if (AcCoupleFunModel.isDieselPort(dataModel.pvDevicePort.getValue())) {
            dataModel.dieselPortValue.setValue(3);
            writeArr.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US, BleStoreParam.SET_DIESEL_INFO_HIGH_US + dataModel.dieselPortValue.getSendValue()));
        }

        return writeArr;
    }

    @Override
    protected boolean exCheckData() {
        // Rejects the load port while the diesel port setting is already marked as the PV device
        // port.
        if (AcCoupleFunModel.isLoadPort(dataModel.pvDevicePort.getValue())) {
            if (UsHighDieselGeneratorSettingModel.isPvDevicePort(dataModel.dieselPortValue.getValue())) {
                ToastUtils.showShort(R.string.local_diesel_load_error_tip);
                return false;
            }
        }
        if (dataModel.isPvDeviceConnect() && dataModel.isLithiumBattery()) {//锂电才需要设置
            // Start must not exceed end, and equal values pass: start SOC 80 with close SOC 20 is
            // rejected. Both values must parse as numbers, or parseDouble throws.
            if (Double.parseDouble(dataModel.microStartSoc.getValue()) > Double.parseDouble(dataModel.microCloseSoc.getValue())) {
                ToastUtils.showShort(R.string.local_start_soc_less_equal_end_soc);
                return false;
            }
            if (Double.parseDouble(dataModel.microStartFreq.getValue()) > Double.parseDouble(dataModel.microEndFreq.getValue())) {
                ToastUtils.showShort(R.string.local_start_freq_less_equal_end_freq);
                return false;
            }
        }
        // The base checks run only after these local ones pass.
        return super.exCheckData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean dataBean) {
        if (BleStoreParam.SET_DIESEL_INFO_HIGH_US.equals(dataBean.getFunKey())) {
            readDataEvent.call();
        }
        // The result still comes from the base handling.
        return super.parseWriteData(dataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean dataBean) {
        if (BleStoreParam.STORE_US_GET_AC_COUPLE_FUN.equals(dataBean.getFunKey())) {
            // substring(6) skips the first six characters of the reply data before parsing.
            parasStringData(dataBean.getData().substring(6), dataModel.funSel);
            refreshData();
        } else if ("0103371D0001".equals(dataBean.getFunKey())) {
            parasStringData(dataBean.getData().substring(6), dataModel.batteryProtocol);
            refreshData();
        } else if (BleStoreParam.GET_PV_DEVICE_CONNECT.equals(dataBean.getFunKey())) {
            parasStringData(dataBean.getData().substring(6), dataModel.pvDevicePort);
            refreshData();
        } else if (BleStoreParam.GET_AC_COUPLE_MICRO_INFO.equals(dataBean.getFunKey())) {//微型逆变器信息
            parasStringData(dataBean.getData().substring(6)
                    , dataModel.microStartSoc
                    , dataModel.microCloseSoc
                    , dataModel.microEndFreq
                    , dataModel.microRatedPower
                    , dataModel.microStartFreq
            );
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(dataBean.getFunKey())) {
            parasStringData(dataBean.getData().substring(6), dataModel.dieselPortValue);
            refreshData();
        }
    }
}
