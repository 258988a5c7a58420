/*
 * Builds the device list screen's data by sorting added devices into inverter, meter and other
 * lists, from one of two sources. When a cloud EMS serial number is stored, it asks the cloud for
 * the device list; otherwise it reads the device configuration and then the parameter
 * configuration over local commands. In the local path getData starts the chain and getSgReadyInfo
 * ends it: the lists are built after each read, and the loading dialog is hidden only at the end.
 * The dataModel lists are the shared state, and they are reset before each fill.
 */
package com.norverio.connection.sep.device.list;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerDeviceListViewModel extends BaseEmsViewModel<EManagerDeviceListModel> {

    /**
     * Cloud mode is chosen whenever the stored cloud serial is non-empty; a null or empty serial
     * means local mode.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and a non-null data list; an empty list
                        // still resets the model, leaving all three lists empty.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.reset();
                            for (GetListDeviceResponse deviceBean : response.getData()) {
                                // Entries not flagged as added are dropped from every list.
                                if (deviceBean.isAdd()) {
                                    // Each cloud entry is copied into an EmsDeviceBean, with the
                                    // cloud device type mapped to a local type, so the isInverter,
                                    // isMeter and isSgReady checks below work as they do for local
                                    // data.
                                    EmsDeviceBean emsBean = new EmsDeviceBean("");
                                    emsBean.setSn(deviceBean.getDeviceSn());
                                    emsBean.setLabel(deviceBean.getLabel());
                                    emsBean.setSlave(deviceBean.getSlave());
                                    emsBean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(deviceBean.getDeviceType()));
                                    emsBean.setInnerMeter(deviceBean.isInnerMeter());
                                    // The order of the checks decides the list: inverter first,
                                    // then meter, then SG Ready (skipped), and everything else
                                    // goes to the other list.
                                    if (emsBean.isInverter()) {
                                        dataModel.inverterList.add(emsBean);
                                    } else if (emsBean.isMeter()) {
                                        //内置电表优先显示在第一位
                                        if (emsBean.isInnerMeter()) {
                                            // Inserting at index 0 puts the latest inner meter
                                            // first: inner A, outer B, inner C gives C, A, B.
                                            dataModel.meterList.add(0, emsBean);
                                        } else {
                                            dataModel.meterList.add(emsBean);
                                        }
                                    } else if (emsBean.isSgReady()) {
                                        // SG Ready devices are not listed
                                    } else {
                                        dataModel.otherDeviceList.add(emsBean);
                                    }
                                }
                            }
                            refreshData();
                        } else {
                            // On failure with an empty message nothing is shown, and the previous
                            // lists stay as they were.
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The loading dialog is left up on success, because getSgReadyInfo hides it once the
            // second read finishes.
            EmsCmdManager.getDeviceConfig(context, emsConfigBean -> {
                setListView();
                refreshData();
                getSgReadyInfo(context);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }

    }

    /**
     * Reads the parameter configuration and rebuilds the lists again; on failure the lists from
     * the device read remain.
     */
    public void getSgReadyInfo(Context context) {
        EmsCmdManager.getParamConfig(context, emsConfigBean -> {
            loadingDialogState.hideLoadingDialog();
            setListView();
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Resetting first keeps repeated calls from duplicating entries. This local path has no SG
     * Ready branch, so any added device that is neither an inverter nor a meter goes to
     * otherDeviceList.
     */
    private void setListView() {
        dataModel.reset();
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // A null configuration or a null device list leaves all lists empty after the reset.
        if (emsConfigBean != null) {
            if (emsConfigBean.getDevices() != null) {
                for (EmsDeviceBean deviceBean : emsConfigBean.getDevices()) {
                    if (deviceBean.isAdd()) {
                        if (deviceBean.isInverter()) {
                            dataModel.inverterList.add(deviceBean);
                        } else if (deviceBean.isMeter()) {
                            //内置电表优先显示在第一位
                            if (deviceBean.isInnerMeter()) {
                                dataModel.meterList.add(0, deviceBean);
                            } else {
                                dataModel.meterList.add(deviceBean);
                            }
                        } else {
                            dataModel.otherDeviceList.add(deviceBean);
                        }
                    }
                }
            }
        }
    }

}
