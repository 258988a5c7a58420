/*
 * Holds the battery brand chosen on the US battery setup screen and publishes it to observers
 * through LiveData. A single model instance is mutated in place, and setBatteryBrand and
 * refreshData both push that same instance again so observers are notified. isUsLowVoltDevice is
 * read once, when the view model is constructed, so BleDataManager must already hold device info
 * by then.
 */
package com.norverio.connection.ble.fragment.store.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.utils.DeviceTypeUtil;

public class BleStoreUsBatterySetViewModel extends BaseConnectionViewModel {

    /**
     * Set from outside the class, it decides together with isUsLowVoltDevice whether
     * withBatteryBrandSetting returns true.
     */
    public boolean isEdit;
    //美规低压设备
    public final boolean isUsLowVoltDevice = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    private final BleStoreUsBatteryModel bleStoreUsBatteryModel = new BleStoreUsBatteryModel();
    private final MutableLiveData<BleStoreUsBatteryModel> _bleStoreUsBatteryModel = new MutableLiveData<>();

    /**
     * Exposed as read-only LiveData, so only this class can push values.
     */
    public LiveData<BleStoreUsBatteryModel> bleStoreUsBatteryModelLiveData = _bleStoreUsBatteryModel;

    //美规低压设备且处于编辑状态时 带电池品牌设置
    public boolean withBatteryBrandSetting() {
        return isUsLowVoltDevice && isEdit;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.bleStoreUsBatteryModel.batteryBrand = batteryBrand;
        // LiveData.setValue must run on the main thread.
        _bleStoreUsBatteryModel.setValue(this.bleStoreUsBatteryModel);
    }

    public boolean isAcidBattery() {
        return bleStoreUsBatteryModel.isAcidBattery();
    }

    public String getBatteryBrand() {
        return bleStoreUsBatteryModel.batteryBrand;
    }

    public void refreshData() {
        _bleStoreUsBatteryModel.setValue(this.bleStoreUsBatteryModel);
    }

    public static final class BleStoreUsBatteryModel {
        //电池品牌
        public String batteryBrand;

        public boolean isAcidBattery() {
            // The brand string, which may be null, is handed unchanged to ConstantsData for the
            // acid-battery check.
            return ConstantsData.isAcidBattery(batteryBrand);
        }
    }


}
