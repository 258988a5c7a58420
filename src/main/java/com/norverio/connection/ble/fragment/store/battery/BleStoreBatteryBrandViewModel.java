/*
 * Reads, checks and writes the battery brand. The command is chosen on each call by whether the
 * connected device uses the US protocol. The read reply is parsed into the model's single-select
 * value. exCheckData blocks a write unless the current value is one of the brands on offer, and in
 * that case a toast asks the user to choose one.
 */
package com.norverio.connection.ble.fragment.store.battery;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage battery brand (battery protocol): 371D on the US models, 363B on the others; the
 * brands offered are the storage brand list of the connected model.
 */
public class BleStoreBatteryBrandViewModel extends BaseSendViewModel<BleStoreBatteryBrandViewModel.BrandModel> {

    /**
     * Function keys of the read and the write; parseReadData accepts only replies with READ_KEY.
     */
    private static final String READ_KEY = "STORE_GET_Battery_protocol_KEY";
    private static final String WRITE_KEY = "STORE_SET_Battery_protocol_KEY";

    /**
     * Asked each time a command is built, from BleDataManager's device info.
     */
    private static boolean isUs() {
        return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(READ_KEY, isUs() ? BleStoreParam.STORE_US_GET_Battery_protocol : BleStoreParam.STORE_GET_Battery_protocol));
        return list;
    }

    @Override
    protected boolean exCheckData() {
        // a brand outside the model's list (or none read) is not written
        for (ValueBean bean : dataModel.batteryBrand.getValueList()) {
            // Values are compared as text. For example, a read value of 5 passes only if some
            // offered brand has the value 5.
            if (bean.getValue().equals(dataModel.batteryBrand.getValue())) {
                return true;
            }
        }
        // The two strings are joined with no space between them.
        com.norverio.connection.widget.toast.ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_please_choose)
                + ActivityUtils.getTopActivity().getString(R.string.local_battery_brand));
        return false;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BrandModel model) {
        List<SendDataBean> list = new ArrayList<>();
        String cmd = isUs() ? BleStoreParam.STORE_US_SET_Battery_protocol : BleStoreParam.STORE_SET_Battery_protocol;
        // The write is the base command with the chosen brand's send value appended.
        list.add(new SendDataBean(WRITE_KEY, cmd + model.batteryBrand.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (READ_KEY.equals(receiveDataBean.getFunKey())) {
            // Skips the first six characters of the reply, then parses the rest into the brand
            // value and redraws.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.batteryBrand);
            refreshData();
        }
    }

    public static class BrandModel {
        public SingleSelectValue batteryBrand = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_brand))
                .iGsValueList(() -> {
                    // The list is rebuilt each time it is asked for, from the top activity's
                    // storage brand list, with each bean's value and name.
                    List<ValueBean> list = new ArrayList<>();
                    for (DataCommonBean bean : ConstantsData.getStoreBatteryBrandList(ActivityUtils.getTopActivity())) {
                        list.add(new ValueBean(bean.getValue(), bean.getName()));
                    }
                    return list;
                })
                .build();
    }
}
