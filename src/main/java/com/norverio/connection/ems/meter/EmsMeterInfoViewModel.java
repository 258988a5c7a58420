/*
 * Collects the data point ids of the meter's readings, asks the module for all of them in one
 * request, and writes the answers back into the same beans the model displays. The list of ids and
 * the array sent share one order, which is how each returned value finds its bean.
 */
package com.norverio.connection.ems.meter;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One meter's readings, read from the EMS by the meter's serial: the totals its type shows and
 * the power, voltage and current of each phase. Readings the EMS has no id for stay unread.
 */
public class EmsMeterInfoViewModel extends BaseEmsViewModel<EmsMeterInfoModel> {

    public void getData(Context context) {
        List<DataIdBean.IdBean> ids = new ArrayList<>();
        for (DataIdBean.IdBean bean : readings(context)) {
            // Beans with an empty id are left out, and a bean already listed (by equals) is asked
            // for only once.
            if (!TextUtils.isEmpty(bean.getId()) && !ids.contains(bean)) {
                ids.add(bean);
            }
        }
        DataIdBean.IdBean[] asked = ids.toArray(new DataIdBean.IdBean[0]);
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.readDataId(context, DataIdBean.as(dataModel.sn, asked), reading -> {
            loadingDialogState.hideLoadingDialog();
            // Values are matched by position, so value i goes to asked[i]. A shorter or absent
            // reply leaves the remaining beans unchanged, and extra values are ignored.
            for (int i = 0; i < asked.length && reading.getDataValue() != null && i < reading.getDataValue().length; i++) {
                asked[i].setValue(reading.getDataValue()[i]);
            }
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private List<DataIdBean.IdBean> readings(Context context) {
        // The display list comes first, then the nine phase beans from L1 to L3, each phase as
        // power, voltage, current. getData drops any repeats.
        List<DataIdBean.IdBean> list = new ArrayList<>(dataModel.getDisplayList(context));
        DataIdBean.IdBean[] phases = {dataModel.powerL1, dataModel.voltL1, dataModel.currL1, dataModel.powerL2,
                dataModel.voltL2, dataModel.currL2, dataModel.powerL3, dataModel.voltL3, dataModel.currL3};
        for (DataIdBean.IdBean bean : phases) {
            list.add(bean);
        }
        return list;
    }
}
