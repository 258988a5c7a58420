/*
 * Reads a meter's values and writes them into the IdBean objects of EmsMeterInfoModel, which the
 * fragment then lays out. With no cloud EMS SN it hands the read to the parent class. Otherwise it
 * asks the cloud for the meter by the serial the fragment stored in dataModel.sn, and copies each
 * returned value into the bean that has the same id.
 */
package com.norverio.connection.sep.meter;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;
import com.norverio.connection.ems.meter.EmsMeterInfoViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A meter of the eManager: over Bluetooth read from the module as the EMS's meters are, over the
 * cloud from the meter's last readings there.
 */
public class EManagerMeterInfoViewModel extends EmsMeterInfoViewModel {

    @Override
    protected EmsMeterInfoModel init() {
        return new EmsMeterInfoModel();
    }

    @Override
    public void getData(Context context) {
        if (TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn())) {
            super.getData(context);
            return;
        }
        EmsNetUtils.getMeterData(dataModel.sn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Nothing in the model changes unless the error code is "0" and a data map
                    // came back.
                    if ("0".equals(response.getError_code()) && response.getData() != null && response.getData().getDataMap() != null) {
                        for (DataIdBean.IdBean bean : readings(context)) {
                            // Beans with no id, or whose id the map lacks, keep their previous
                            // value, so a partial reply updates only the readings it names.
                            if (!TextUtils.isEmpty(bean.getId()) && response.getData().getDataMap().containsKey(bean.getId())) {
                                bean.setValue(response.getData().getDataMap().get(bean.getId()));
                            }
                        }
                        // Called once, after all values are copied, so the view is rebuilt once
                        // per reply.
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Collects every bean the cloud may fill: the display list, then nine phase values, with
     * power, voltage and current for each of L1, L2 and L3. Copying into a new ArrayList means
     * adding the phase beans does not grow the list that getDisplayList returned.
     */
    private List<DataIdBean.IdBean> readings(Context context) {
        List<DataIdBean.IdBean> list = new ArrayList<>(dataModel.getDisplayList(context));
        DataIdBean.IdBean[] phases = {dataModel.powerL1, dataModel.voltL1, dataModel.currL1, dataModel.powerL2,
                dataModel.voltL2, dataModel.currL2, dataModel.powerL3, dataModel.voltL3, dataModel.currL3};
        for (DataIdBean.IdBean bean : phases) {
            list.add(bean);
        }
        return list;
    }
}
