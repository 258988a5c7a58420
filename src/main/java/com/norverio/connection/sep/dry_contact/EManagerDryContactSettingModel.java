/*
 * Holds the dry-contact setting as one DryContactSettingBean and exposes it as value wrappers for
 * form rows: an enable switch, a port choice and two hold times. Each wrapper reads and writes the
 * bean through callbacks on every call rather than copying it, so assigning a new bean to
 * dryContactSettingBean redirects all of them. Labels are resolved once at construction from the
 * top activity, so the model has to be created while an activity is showing. Hold times are stored
 * in seconds and shown in minutes.
 */
package com.norverio.connection.sep.dry_contact;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.net.response.DryContactSettingBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactSettingModel {
    /**
     * The callbacks read dryContactSettingBean when called, not when built, so this field can come
     * before that declaration.
     */
    public SwitchValue dryContactEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_dry_contact_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return dryContactSettingBean.isEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    dryContactSettingBean.setEnable(enable);
                }
            }).build();


    /**
     * Offers two choices keyed "1" and "2"; the list is rebuilt, with freshly resolved labels,
     * each time it is asked for.
     */
    public SingleSelectValue port =
            SingleSelectValue.Builder.aSingleSelectValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_control_dry_contact))
                    .name2(ActivityUtils.getTopActivity().getString(R.string.local_control_mode))
                    .description(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_des))
                    .iGsValueList(() -> {
                        List<ValueBean> dryContactList = new ArrayList<>();
                        dryContactList.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_do1_control)));
                        dryContactList.add(new ValueBean(String.valueOf(2), ActivityUtils.getTopActivity().getString(R.string.local_do2_control)));
                        return dryContactList;
                    })
                    .iGsValue(new IGsValue() {
                        @Override
                        public String getValue() {
                            return String.valueOf(dryContactSettingBean.getPort());
                        }

                        @Override
                        public void setValue(String value) {
                            // Parses the chosen key back into the port number, so keys must stay
                            // numeric or Integer.parseInt throws.
                            dryContactSettingBean.setPort(Integer.parseInt(value));
                        }
                    }).build();


    /**
     * The single shared state for all wrappers above and below; swapping the object moves every
     * row to the new values.
     */
    public DryContactSettingBean dryContactSettingBean = new DryContactSettingBean();

    /**
     * Limits are in minutes, the unit shown: 720 minutes is 43200 seconds in the bean.
     */
    public StringValue onTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_task_maintain_time))
            .min("1").max("720")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_on_time_tip))
            .pointNum(1).iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The bean holds seconds and the row shows minutes, keeping the fraction.
                    // For example, 150 s shows as "2.5".
                    return toMinutes(dryContactSettingBean.getKeepOn());
                }

                @Override
                public void setValue(String value) {
                    // Empty input leaves the stored seconds as they were.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    // Minutes become whole seconds, and the cast drops any fraction: "2.5" gives
                    // 150, and "0.01" gives 0.6, which becomes 0.
                    dryContactSettingBean.setKeepOn((int) (Float.parseFloat(value) * 60));
                }
            }).build();

    /**
     * Same conversions as the on time, with an upper limit of 240 minutes, or 14400 seconds.
     */
    public StringValue offTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_task_maintain_time))
            .min("1").max("240")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_off_time_tip))
            .pointNum(1).iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return toMinutes(dryContactSettingBean.getKeepOff());
                }

                @Override
                public void setValue(String value) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    dryContactSettingBean.setKeepOff((int) (Float.parseFloat(value) * 60));
                }
            }).build();



    /**
     * Schedule edit mode, flipped through the view model and read by the fragment to decide
     * buttons and whether taps are ignored.
     */
    public boolean isEditSchedule = false;

    /**
     * Whole minutes print with no decimals, so 120 gives "2"; anything else uses float division,
     * so 90 gives "1.5" and 100 gives the unrounded float "1.6666666".
     */
    private static String toMinutes(int seconds) {
        return seconds % 60 == 0 ? String.valueOf(seconds / 60) : String.valueOf(seconds / 60f);
    }
}
