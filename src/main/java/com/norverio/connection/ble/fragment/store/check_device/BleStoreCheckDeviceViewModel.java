/*
 * Reads the device's meter wiring mode, offers the modes that suit a US or non-US model, checks
 * that the chosen mode is one of them and writes it back. The US test is made again on each call
 * from the connected device's type code, so the read command, the write prefix and the list of
 * choices all follow the same device. parseReadData fills the single-select value from the reply
 * and refreshes the page. exCheckData guards the write that getWriteCmd builds from the selected
 * value.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The meter wiring mode the device checks its installation against: 3714 on the US models, 3630
 * on the others, with the wiring modes the connected model offers.
 */
public class BleStoreCheckDeviceViewModel extends BaseSendViewModel<BleStoreCheckDeviceViewModel.WiringModel> {

    /**
     * Not cached: each call asks BleDataManager for the current device's type code.
     */
    private static boolean isUs() {
        return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * The wiring modes of the connected model, by the codes of the H2 device check: 0 no meter,
     * 1 one single-phase meter, then a split-phase meter (4) and CT without a meter (5) on the US
     * models, a three-phase three-wire (2) or four-wire (3) meter on the others.
     */
    public static List<ValueBean> getWiringModeList() {
        // A new list is built on each call, with its labels taken from the top activity, so an
        // activity must be showing when it runs.
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_no_meter)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter)));
        if (isUs()) {
            list.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_one_split_phase_meter)));
            list.add(new ValueBean("5", ActivityUtils.getTopActivity().getString(R.string.local_no_meter_has_ct)));
        } else {
            list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter)));
            list.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter)));
        }
        return list;
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Both the US and non-US reads use the same key, so parseReadData handles either reply in
        // one branch.
        list.add(new SendDataBean(BleStoreParam.STORE_Meter_enable_KEY, isUs() ? BleStoreParam.STORE_US_GET_Meter_enable : BleStoreParam.STORE_GET_Meter_enable));
        return list;
    }

    @Override
    protected boolean exCheckData() {
        // Accepts only a value that is one of this model's modes. For example, a 2 read from a US
        // model fails, because only 0, 1, 4 and 5 are offered there, and the user has to pick
        // again.
        for (ValueBean bean : getWiringModeList()) {
            if (bean.getValue().equals(dataModel.wiringMode.getValue())) {
                return true;
            }
        }
        // The toast joins the "please choose" text with the row's label.
        com.norverio.connection.widget.toast.ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_please_choose)
                + ActivityUtils.getTopActivity().getString(R.string.local_check_device_wiring_mode));
        return false;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(WiringModel model) {
        List<SendDataBean> list = new ArrayList<>();
        String cmd = isUs() ? BleStoreParam.STORE_US_WHITE_Meter_enable : BleStoreParam.STORE_WHITE_Meter_enable;
        // The model-specific write prefix, with the selected mode's send form appended.
        list.add(new SendDataBean(BleStoreParam.STORE_WHITE_Meter_enable_KEY, cmd + model.wiringMode.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_Meter_enable_KEY.equals(receiveDataBean.getFunKey())) {
            // substring(6) skips the Modbus reply header (address, function code and byte count,
            // six hex characters) and hands the register data to the select value.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.wiringMode);
            refreshData();
        }
    }

    public static class WiringModel {
        /**
         * The choices come from getWiringModeList when they are requested, so they match whichever
         * model is connected.
         */
        public SingleSelectValue wiringMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_check_device_wiring_mode))
                .iGsValueList(BleStoreCheckDeviceViewModel::getWiringModeList)
                .build();
    }
}
