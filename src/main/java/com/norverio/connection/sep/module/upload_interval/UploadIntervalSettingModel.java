/*
 * Holds the single-choice upload interval field and builds its options, in seconds for EMS devices
 * and in minutes otherwise.
 */
package com.norverio.connection.sep.module.upload_interval;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class UploadIntervalSettingModel {
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * On the cloud path the device type comes from the logged-in local user; on the local path it
     * comes from EmsDataManager.
     */
    public boolean isEms() {
        if (isFromNet()) {
            return LocalInfo.isEmsModule(LocalAuthManager.getInstance().getLocalUser().getDeviceType());
        } else {
            return EmsDataManager.getInstance().isEms();
        }
    }

    public List<ValueBean> getIntervalList() {
        List<ValueBean> intervals = new ArrayList<>();
        if (isEms()) {
            // 120 options from 5 to 600 in steps of 5, with both arguments the same number of
            // seconds.
            for (int i = 0; i < 120; i++) {
                int val = (i + 1) * 5;
                intervals.add(new ValueBean(String.valueOf(val), String.valueOf(val)));
            }
        } else {
            // 12 options from 5 to 60 minutes, where the first argument is converted to seconds;
            // for example i = 2 gives "900" and "15".
            for (int i = 0; i < 12; i++) {
                int val = (i + 1) * 5;
                intervals.add(new ValueBean(String.valueOf(val * 60), String.valueOf(val)));
            }
        }
        return intervals;
    }

    /**
     * Built once when the model is constructed, so the unit suffix and the option list follow
     * isEms() at that moment. A top activity must exist to resolve the title string.
     */
    public SingleSelectValue interval = SingleSelectValue.Builder.aSingleSelectValue()
            .name(String.format("%s(%s)", ActivityUtils.getTopActivity().getString(R.string.local_upload_interval_setting), isEms() ? "s" : "mins"))
            .valueList(getIntervalList())
            .build();
}
