/*
 * Loads and saves the RCR settings either from the cloud or over the local command channel;
 * isFromNet picks the cloud when a cloud EMS serial is set. Both load paths fill the same model
 * fields. The cloud path pushes the model to _dataModel itself, while the local one goes through
 * setData and refreshData. Before a save, exCheckData requires strictly rising levels while RCR is
 * on, and needAntiControlCheck tells the fragment when to ask for confirmation. A successful save
 * on either path fires setRcrSuccess.
 */
package com.norverio.connection.sep.rcr;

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
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerRcrSettingViewModel extends BaseEmsViewModel<EManagerRcrSettingModel> {
    /**
     * Fired only on a successful save; errors end in a toast.
     */
    public SingleLiveEvent<Void> setRcrSuccess = new SingleLiveEvent<>();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * showDialog only controls showing the dialog; every callback on both paths hides it
     * regardless.
     */
    public void getData(Context context, boolean showDialog) {
        if (isFromNet()) {
            if (showDialog) {
                loadingDialogState.showLoadingDialog();
            }
            EmsNetUtils.getRcrSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Fields are filled only when error_code is "0" and data is
                                // present; otherwise the server's message is toasted if it has
                                // one, and nothing is shown if it has none.
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    dataModel.rcrEnable.setEnable(response.getData().isRcrEnable());
                                    dataModel.antiControlEnable = response.getData().isAntiEnable();
                                    dataModel.level1.setValue(response.getData().getLevel1());
                                    dataModel.level2.setValue(response.getData().getLevel2());
                                    dataModel.level3.setValue(response.getData().getLevel3());
                                    dataModel.level4.setValue(response.getData().getLevel4());
                                    _dataModel.setValue(dataModel);
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                    );
        } else {
            if (showDialog) {
                loadingDialogState.showLoadingDialog();
            }
            EmsCmdManager.getParamConfig(
                    context,
                    emsConfigBean -> {
                        loadingDialogState.hideLoadingDialog();
                        setData();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    }
            );
        }
    }

    private void setData() {
        EmsConfigBean data = EmsDataManager.getInstance().getEmsConfigBean();
        if (data != null && data.getParam() != null) {
            // The anti-control flag and the RCR section are read independently; a missing RCR
            // section leaves the switch and levels unchanged.
            if (data.getParam().getAntiControl() != null) {
                dataModel.antiControlEnable = data.getParam().getAntiControl().isEnable();
            }
            if (data.getParam().getRCR() != null) {
                EmsParamBean.RcrInfoBean rcr = data.getParam().getRCR();
                dataModel.rcrEnable.setEnable(rcr.isEnable());
                // Levels are turned into text with String.valueOf, e.g. 30 becomes "30".
                dataModel.level1.setValue(String.valueOf(rcr.getLevel_1()));
                dataModel.level2.setValue(String.valueOf(rcr.getLevel_2()));
                dataModel.level3.setValue(String.valueOf(rcr.getLevel_3()));
                dataModel.level4.setValue(String.valueOf(rcr.getLevel_4()));
            }
        }
        refreshData();
    }

    @Override
    public boolean exCheckData() {
        // With RCR on, the levels must rise strictly from 1 to 4: 10, 20, 30, 40 passes, while 10,
        // 20, 20, 40 fails because 20 > 20 is false, and it shows the rcr tip. With RCR off, the
        // base check decides.
        if (dataModel.rcrEnable.isEnable()) {
            //检测等级之间是否有间隔
            if (Double.parseDouble(dataModel.level4.getValue()) > Double.parseDouble(dataModel.level3.getValue())
                    && Double.parseDouble(dataModel.level3.getValue()) > Double.parseDouble(dataModel.level2.getValue())
                    && Double.parseDouble(dataModel.level2.getValue()) > Double.parseDouble(dataModel.level1.getValue())
            ) {
                return true;
            } else {
                ToastUtils.showShort(R.string.local_rcr_tip);
                return false;
            }
        } else {
            return super.exCheckData();
        }
    }

    public boolean needAntiControlCheck() {
        // True only when both anti-control and RCR are on; the fragment then asks for
        // confirmation, and the local save also switches anti-control off.
        return dataModel.antiControlEnable && dataModel.rcrEnable.isEnable();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // The cloud call sends the level strings unchanged and never includes an anti-control
            // section.
            EmsNetUtils.saveRcrSettings(
                    EmsDataManager.getInstance().getCloudEmsSn(),
                    dataModel.rcrEnable.isEnable(),
                    dataModel.level1.getValue(),
                    dataModel.level2.getValue(),
                    dataModel.level3.getValue(),
                    dataModel.level4.getValue()
            ).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Success shows a toast here and fires setRcrSuccess; any other
                                // code shows the server message, if there is one.
                                if ("0".equals(response.getError_code())) {
                                    ToastUtils.showShort(R.string.local_set_success);
                                    setRcrSuccess.call();
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            }
                    );
        } else {
            EmsParamBean data = new EmsParamBean();
            EmsParamBean.RcrInfoBean rcr = new EmsParamBean.RcrInfoBean();
            data.setRCR(rcr);
            rcr.setEnable(dataModel.rcrEnable.isEnable());
            // Levels are parsed as integers and sent only while RCR is on; when it is off, only
            // the disabled flag goes out.
            if (dataModel.rcrEnable.isEnable()) {
                rcr.setLevel_1(Integer.parseInt(dataModel.level1.getValue()));
                rcr.setLevel_2(Integer.parseInt(dataModel.level2.getValue()));
                rcr.setLevel_3(Integer.parseInt(dataModel.level3.getValue()));
                rcr.setLevel_4(Integer.parseInt(dataModel.level4.getValue()));
            }
            // Enabling RCR while anti-control is on also disables anti-control in the same config
            // write.
            if (needAntiControlCheck()) {
                EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
                data.setAntiControl(antiControlBean);
                antiControlBean.setEnable(false);
            }
            // Unlike the cloud path, this path shows the dialog directly before sending.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(
                    context,
                    new EmsConfigBean(data),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        setRcrSuccess.call();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
            );
        }
    }
}
