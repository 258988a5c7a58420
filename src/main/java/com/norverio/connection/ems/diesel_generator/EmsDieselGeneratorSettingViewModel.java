package com.norverio.connection.ems.diesel_generator;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.widget.toast.ToastUtils;

public class EmsDieselGeneratorSettingViewModel extends BaseEmsViewModel<EmsDieselGeneratorSettingModel> {

    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDieselConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            dataModel.enable.setEnable(bean.isEnable());
            dataModel.startSoc.setValue(String.valueOf(bean.getStartSoc()));
            dataModel.stopSoc.setValue(String.valueOf(bean.getStopSoc()));
            dataModel.ratedPower.setValue(String.valueOf(bean.getRatedPower()));
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * The generator must stop above the state of charge it starts at, or it would start again at
     * once.
     */
    @Override
    public boolean exCheckData() {
        if (dataModel.enable.isEnable()
                && Double.parseDouble(dataModel.stopSoc.getValue()) <= Double.parseDouble(dataModel.startSoc.getValue())) {
            ToastUtils.showShort(R.string.local_diesel_soc_tip);
            return false;
        }
        return super.exCheckData();
    }

    @Override
    public void saveInfo(Context context) {
        DieselGeneratorBean bean = new DieselGeneratorBean();
        bean.setEnable(dataModel.enable.isEnable());
        bean.setStartSoc((int) Double.parseDouble(dataModel.startSoc.getValue()));
        bean.setStopSoc((int) Double.parseDouble(dataModel.stopSoc.getValue()));
        bean.setRatedPower((int) Double.parseDouble(dataModel.ratedPower.getValue()));
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setDieselConfig(context, bean, () -> {
            ToastUtils.show(R.string.local_set_success);
            getData(context);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
