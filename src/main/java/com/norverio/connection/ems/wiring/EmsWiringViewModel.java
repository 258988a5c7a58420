/*
 * Keeps the EMS meter wiring as a bit mask in wiringMode and moves it between the page and one of
 * two stores. isFromNet picks the store on every call: a non-empty cloud serial selects the cloud
 * calls, otherwise the EMS parameter-config commands are used. getData loads the mask, isSelect
 * and setSelectValue read and flip single bits by index, and saveData writes the model's
 * selected-mode value back, refusing when it is zero. Every change goes through refreshData so the
 * page redraws, and a successful save fires setMeterSuccess.
 */
package com.norverio.connection.ems.wiring;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The EMS's wiring: which meter points it has, a bit each. Opened from the cloud it is read from
 * and saved to the cloud, else read from and written to the EMS's meter settings.
 */
public class EmsWiringViewModel extends BaseEmsViewModel<EmsWiringInfoModel> {

    /**
     * A single event so each successful save is delivered once to the page.
     */
    public final SingleLiveEvent<Void> setMeterSuccess = new SingleLiveEvent<>();

    /**
     * Checked on every call, so the source follows whatever cloud serial EmsDataManager holds at
     * that moment.
     */
    private boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsWiringMode(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                            // The cloud sends the mask as decimal text, which is parsed straight
                            // into wiringMode.
                            dataModel.wiringMode = Integer.parseInt(baseResponse.getData().getType());
                            refreshData();
                        } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_read_failed);
                    });
            return;
        }
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            // A reply without meter settings or a wiring mode keeps the previous mask, but the
            // page is still refreshed.
            if (bean.getMeter() != null && bean.getMeter().getWiringMode() != null) {
                dataModel.wiringMode = bean.getMeter().getWiringMode();
            }
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * value is the bit index as decimal text, which is how the page's options pass it in.
     */
    public boolean isSelect(String value) {
        return Utils.isBitOne(dataModel.wiringMode, Integer.parseInt(value));
    }

    /**
     * True when any meter point offered is chosen.
     */
    public boolean isValueSelect() {
        return dataModel.getSelectModeValue() != 0;
    }

    /**
     * A tap turns the meter point on or off.
     */
    public void setSelectValue(String value) {
        int bit = Integer.parseInt(value);
        // A bit that is set is cleared and a clear bit is set, so tapping the same option twice
        // restores the mask.
        dataModel.wiringMode = isSelect(value) ? Utils.setBitZero(dataModel.wiringMode, bit) : Utils.setBitOne(dataModel.wiringMode, bit);
        refreshData();
    }

    public void saveData(Context context) {
        if (!isValueSelect()) {
            ToastUtils.showShort(R.string.local_please_choose_wiring);
            return;
        }
        // Both stores receive this one number, the same value isValueSelect just checked against
        // zero.
        int mode = dataModel.getSelectModeValue();
        if (isFromNet()) {
            EmsNetUtils.saveEmsWiringMode(EmsDataManager.getInstance().getCloudEmsSn(), String.valueOf(mode))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // The cloud save counts as done on error code "0" alone; no data is needed
                        // in the reply.
                        if ("0".equals(baseResponse.getError_code())) {
                            setMeterSuccess.call();
                        } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        // Only the meter block is filled, and in it only the wiring mode; the rest of EmsParamBean
        // is left unset.
        EmsParamBean param = new EmsParamBean();
        EmsParamBean.MeterBean meter = new EmsParamBean.MeterBean();
        meter.setWiringMode(mode);
        param.setMeter(meter);
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setParamConfig(context, new EmsConfigBean(param), () -> {
            loadingDialogState.hideLoadingDialog();
            setMeterSuccess.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
