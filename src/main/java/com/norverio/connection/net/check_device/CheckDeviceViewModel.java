/*
 * Loads a device's measuring settings for one serial number and menu, publishes the response
 * through LiveData, turns its option lists into picker entries, and saves grid type, meter
 * manufacturer and wiring mode back one setting at a time. Every request runs on the IO scheduler,
 * reports progress through lceState, and handles results on the main thread. On a successful load
 * getData creates checkDevice, the shared holder of current selections. The save methods read
 * checkDevice, so getData must have succeeded before any of them is called.
 */
package com.norverio.connection.net.check_device;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.pelvenix.operation.ui.loading.LceState;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDeviceViewModel extends BaseConnectionViewModel {

    /**
     * Each request switches this to loading when subscribed, to content on any server reply, even
     * a rejected one, and to error only when the stream fails.
     */
    public LceState lceState = new LceState();

    /**
     * Written only here and only on a successful load; views read it through the read-only
     * getMeasureDeviceResponseLiveData below.
     */
    private final MutableLiveData<GetMeasureDeviceResponse> _getMeasureDeviceResponse = new MutableLiveData<>();


    public LiveData<GetMeasureDeviceResponse> getMeasureDeviceResponseLiveData = _getMeasureDeviceResponse;

    /**
     * deviceSn and menuId go with every load and save request, so both must be set before getData
     * or any save call.
     */
    public String deviceSn;
    public String menuId;
    public String menuName;
    /**
     * Replaced with a new instance on each successful getData, so earlier selections are dropped
     * on reload.
     */
    public CheckDevice checkDevice;

    /**
     * Fetches the settings and, on success, seeds checkDevice with the CT ratio values before
     * publishing the response, so observers see checkDevice already filled.
     */
    public void getData() {
        JsonHttpClient.getInstance().getRemoteApiService()
                .getMeasureDevice(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Content is shown before the error code is checked, so a rejected reply
                    // leaves the screen usable and reports the problem by toast only.
                    lceState.showContent();
                    // Success needs the error code to equal the string "0" and a non-null data
                    // block; anything else falls through to the message branch.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        checkDevice = new CheckDevice();

                        checkDevice.withCtRatio = response.getData().isYaFeiLa();
                        checkDevice.ctRatio = response.getData().getCtRatio();
                        // A ratio outside the default set is marked custom; a default ratio is
                        // used as its own mode. For example, if "X" counts as a default, the mode
                        // becomes "X"; if not, the mode becomes CT_RATIO_CUSTOM.
                        if (!BleStoreH2CheckDeviceViewModel.isCtRationDefaultValue(checkDevice.ctRatio)) {
                            checkDevice.ctRatioMode = CheckDevice.CT_RATIO_CUSTOM;
                        } else {
                            checkDevice.ctRatioMode = checkDevice.ctRatio;
                        }
                        // setValue is allowed here because observeOn moved the callback to the
                        // main thread.
                        _getMeasureDeviceResponse.setValue(response);
                    } else {
                        // A rejected reply with an empty message shows nothing at all.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Network or parsing failures show the error state with no toast.
                    lceState.showError();
                });
    }

    /**
     * Sends only the grid type's integer value along with the device and menu identifiers; the
     * display string in checkDevice is not sent.
     */
    public void saveGridType() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("gridType", checkDevice.gridTypeValue);
        JsonHttpClient.getInstance().getRemoteApiService().saveMeasureDevice(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        // On success only a toast appears; the loaded response is not refreshed,
                        // so the LiveData keeps the earlier values.
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * Same flow as saveGridType, sending the manufacturer's integer value under the key
     * meterManufacturer.
     */
    public void saveMeterManufacturer() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("meterManufacturer", checkDevice.meterManufacturerValue);
        JsonHttpClient.getInstance().getRemoteApiService().saveMeasureDevice(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * The wiring mode value is sent under the key meterCnt.
     */
    public void saveMeterCnt() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("meterCnt", checkDevice.wiringModeValue);
        // ctRatio is added only when the device supports it and wiring mode 5 is chosen. For
        // example, withCtRatio true and wiringModeValue 5 give four parameters, while mode 5
        // without CT support gives three.
        if (checkDevice.withCtRatio && checkDevice.isNoMeterCtMode()) {
            params.put("ctRatio", checkDevice.ctRatio);
        }

        JsonHttpClient.getInstance().getRemoteApiService().saveMeasureDevice(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });

    }

    /**
     * Maps each grid type to a name and value pair, turning rawValue into a string by
     * concatenation (rawValue 2 becomes "2"). Returns an empty list when nothing has been loaded
     * yet or the list is empty.
     */
    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (getMeasureDeviceResponseLiveData.getValue() != null
                && getMeasureDeviceResponseLiveData.getValue().getData().getGridTypes().size() > 0) {
            for (int i = 0; i < getMeasureDeviceResponseLiveData.getValue().getData().getGridTypes().size(); i++) {
                list.add(new DataCommonBean(getMeasureDeviceResponseLiveData.getValue().getData().getGridTypes().get(i).getName(),
                        getMeasureDeviceResponseLiveData.getValue().getData().getGridTypes().get(i).getRawValue() + ""));
            }
        }
        return list;
    }

    /**
     * Builds picker entries from the loaded meter manufacturers in the same way, with an empty
     * result when no response is present or the list is empty.
     */
    public List<DataCommonBean> getMeterManufacturersList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (getMeasureDeviceResponseLiveData.getValue() != null
                && getMeasureDeviceResponseLiveData.getValue().getData().getMeterManufacturers().size() > 0) {
            for (int i = 0; i < getMeasureDeviceResponseLiveData.getValue().getData().getMeterManufacturers().size(); i++) {
                list.add(new DataCommonBean(getMeasureDeviceResponseLiveData.getValue().getData().getMeterManufacturers().get(i).getName(),
                        getMeasureDeviceResponseLiveData.getValue().getData().getMeterManufacturers().get(i).getRawValue() + ""));
            }
        }
        return list;
    }


    /**
     * Unlike the two list builders above, this also checks that the data block and the wiring mode
     * list are non-null before reading them.
     */
    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (null != getMeasureDeviceResponseLiveData.getValue() && null != getMeasureDeviceResponseLiveData.getValue().getData()
                && null != getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes()
                && !getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().isEmpty()) {
            for (int i = 0; i < getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().size(); i++) {
                list.add(new DataCommonBean(getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getName(),
                        getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getRawValue() + ""));
            }
        }
        return list;


    }

    /**
     * Pairs a tip text with an image URL; both are public and can be changed after construction.
     */
    static final class WiringImgItem {
        public String tip;
        public String imageUrl;

        public WiringImgItem(String tip, String imageUrl) {
            this.tip = tip;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Keeps each setting twice, as the integer sent to the server and as a display string. The
     * integer fields stay 0 until the view fills them in.
     */
    static final class CheckDevice {
        public int gridTypeValue;
        public String gridType;

        public int meterManufacturerValue;
        public String meterManufacturer;

        public int wiringModeValue;
        public String wiringMode;

        public boolean showGridTypeFlag;
        public boolean showMeterManufacturerFlag;


        public String ctRatio;
        public boolean withCtRatio;
        /**
         * Stored in ctRatioMode in place of a ratio to mark a ratio that is not one of the
         * defaults.
         */
        public static final String CT_RATIO_CUSTOM = "CT_RATIO_CUSTOM";
        public String ctRatioMode;

        // wiring mode 5: no meter, CT only
        public boolean isNoMeterCtMode() {
            return 5 == wiringModeValue;
        }
    }


}
