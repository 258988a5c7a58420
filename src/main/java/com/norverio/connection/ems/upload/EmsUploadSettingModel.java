/*
 * Holds the four values on the upload interval screen: normal interval, accelerate switch,
 * accelerate interval and duration. The view model fills and reads them, and the fragment turns
 * them into list rows. The labels come from the activity on top when the model is constructed, and
 * "(s)" is appended to each one for seconds. Each selector's options come from a lambda that
 * builds a list of multiples of 5, with the same string used as name and value.
 */
package com.norverio.connection.ems.upload;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public so the view model can set and read them directly.
 */
public class EmsUploadSettingModel {
    //普通上报间隔
    public SingleSelectValue normalUploadInverter = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_normal_upload_interval) + "(s)")
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                // i from 12 to 120 gives 109 options in steps of 5: 60, 65, … 600 seconds.
                for (int i = 12; i <= 120; i++) {
                    list.add(new ValueBean(String.valueOf(i * 5), String.valueOf(i * 5)));
                }
                return list;
            })
            .build();
    //上报加速设置
    public SwitchValue uploadAccelerateSetting = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_accelerate_setting))
            .build();
    //上报加速上传间隔
    public SingleSelectValue uploadAccelerateInterval = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_accelerate_interval) + "(s)")
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                // i from 1 to 60 gives 60 options, 5, 10, … 300 seconds, so the accelerated
                // interval can go shorter than the normal one.
                for (int i = 1; i <= 60; i++) {
                    list.add(new ValueBean(String.valueOf(i * 5), String.valueOf(i * 5)));
                }
                return list;
            })
            .build();
    //时长
    public SingleSelectValue duration = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_duration) + "(s)")
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                // Uses the same 60 to 600 second range as the normal interval.
                for (int i = 12; i <= 120; i++) {
                    list.add(new ValueBean(String.valueOf(i * 5), String.valueOf(i * 5)));
                }
                return list;
            }).build();
}
