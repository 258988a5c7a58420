/*
 * Reads and writes the parallel switch and the meter wiring over Bluetooth, choosing the US or H2
 * command for each through isUs, which checks the connected device type at each call. Reads and
 * writes both use fixed function keys, so parseReadData matches a reply the same way on either
 * model. Before a write, exCheckData requires the wiring mode to be one of the check device page's
 * options. isParallelOpen lets the page tell the wizard whether the parallel ID step is needed.
 */
package com.norverio.connection.ble.fragment.store.parallel_meter;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreCheckDeviceViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel operation switch and meter wiring: the US models keep the switch at 7F09 and the
 * wiring at 3714, the H2 models at 3663 and 3630.
 */
public class BleStoreParallelAndMeterSetViewModel extends BaseSendViewModel<BleStoreParallelAndMeterSetViewModel.ParallelMeterModel> {

    /**
     * Fixed keys are used because the command sent depends on the model; parseReadData matches
     * replies on the key alone.
     */
    private static final String READ_PARALLEL_KEY = "STORE_GET_PARALLEL_MODE_KEY";
    private static final String WRITE_PARALLEL_KEY = "STORE_SET_PARALLEL_MODE_KEY";
    /**
     * Only the H2 mode read is built here; the US one comes from BleStoreParam.
     */
    private static final String GET_H2_PARALLEL_MODE = ModbusCmdFactory.readCmd("3663", 1);

    private static boolean isUs() {
        return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isParallelOpen() {
        // Any value but "0" counts as open, and that includes a null value.
        return !"0".equals(dataModel.parallelMode.getValue());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(READ_PARALLEL_KEY, isUs() ? BleStoreParam.GET_PARALLEL_ENABLE_US : GET_H2_PARALLEL_MODE));
        list.add(new SendDataBean(BleStoreParam.STORE_Meter_enable_KEY, isUs() ? BleStoreParam.STORE_US_GET_Meter_enable : BleStoreParam.STORE_GET_Meter_enable));
        return list;
    }

    @Override
    protected boolean exCheckData() {
        // The write goes ahead only if the chosen wiring equals the value of one of the options.
        // An unset wiring matches none of them.
        for (ValueBean bean : BleStoreCheckDeviceViewModel.getWiringModeList()) {
            if (bean.getValue().equals(dataModel.wiringMode.getValue())) {
                return true;
            }
        }
        // Otherwise a toast joins the "please choose" text with the wiring mode label, and the
        // write is stopped.
        com.norverio.connection.widget.toast.ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_please_choose)
                + ActivityUtils.getTopActivity().getString(R.string.local_check_device_wiring_mode));
        return false;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(ParallelMeterModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The H2 choice is the high-voltage set command. The payload is the command followed by
        // the send value.
        String parallel = isUs() ? BleStoreParam.SET_PARALLEL_ENABLE_US : BleStoreParam.STORE_H2_HIGH_SET_PARALLEL_MODE;
        list.add(new SendDataBean(WRITE_PARALLEL_KEY, parallel + model.parallelMode.getSendValue()));
        String meter = isUs() ? BleStoreParam.STORE_US_WHITE_Meter_enable : BleStoreParam.STORE_WHITE_Meter_enable;
        list.add(new SendDataBean(BleStoreParam.STORE_WHITE_Meter_enable_KEY, meter + model.wiringMode.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (READ_PARALLEL_KEY.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are cut before parsing.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.parallelMode);
            refreshData();
        } else if (BleStoreParam.STORE_Meter_enable_KEY.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.wiringMode);
            refreshData();
        }
    }

    public static class ParallelMeterModel {
        /**
         * There are two options: 0 closes parallel operation and 1 opens it.
         */
        public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
                .iGsValueList(() -> {
                    List<ValueBean> list = new ArrayList<>();
                    list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_close_parallel)));
                    list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_open_parallel)));
                    return list;
                })
                .build();
        /**
         * Uses the same option list as the check device page, which is also the list exCheckData
         * tests against.
         */
        public SingleSelectValue wiringMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_check_device_wiring_mode))
                .iGsValueList(BleStoreCheckDeviceViewModel::getWiringModeList)
                .build();
    }
}
