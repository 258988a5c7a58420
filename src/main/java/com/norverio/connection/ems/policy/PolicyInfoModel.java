/*
 * Holds the state of the policy settings screen: the current policy key, the cycle mode key, the
 * cycle policy items and the off-grid SOC protection values. It also turns these keys into
 * localized names, using strings read from whatever activity is on top. getCurPolicyName looks up
 * curPolicy among the options built by getCurPolicyList, and those options depend on whether
 * EmsDataManager reports an EMS device.
 */
package com.norverio.connection.ems.policy;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoModel {
    //当前策略
    public String curPolicy;
    //周期模式
    public String policyTimeFactor;
    //周期策略项
    public final List<PolicyItem> policyItemList = new ArrayList<>();

    //离网模式
    public SwitchValue socProtectEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc_protection)).build();
    /**
     * Both limits are percentages bounded from "0" to "100" with mp 0; like the switch above, each
     * name is resolved once, when the model is constructed.
     */
    public StringValue chargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_limit))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue dischargeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_discharge_limit))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();

    /**
     * Builds the options for the current-policy picker: an EMS device gets general, off-grid and
     * manual modes, any other device gets manual and peak only, and the same "modeTime" key
     * carries a different label in each case.
     */
    public List<ValueBean> getCurPolicyList() {
        List<ValueBean> list = new ArrayList<>();
        if (EmsDataManager.getInstance().isEms()) {
            list.add(new ValueBean("modeTime", ActivityUtils.getTopActivity().getString(R.string.local_policy_general_mode)));
            list.add(new ValueBean("modeOffGrid", ActivityUtils.getTopActivity().getString(R.string.local_policy_off_grid_mode)));
            list.add(new ValueBean("modeHand", ActivityUtils.getTopActivity().getString(R.string.local_manual)));
        } else {
            list.add(new ValueBean("modeHand", ActivityUtils.getTopActivity().getString(R.string.local_manual)));
            list.add(new ValueBean("modeTime", ActivityUtils.getTopActivity().getString(R.string.local_policy_peak)));
        }
        return list;
    }

    /**
     * Compares each option's key with curPolicy and returns that option's name; a null or
     * unmatched key gives "", as does "modeOffGrid" on a non-EMS device.
     */
    public String getCurPolicyName() {
        for (ValueBean valueBean : getCurPolicyList()) {
            if (valueBean.getValue().equals(curPolicy)){
                return valueBean.getName();
            }
        }
        return "";
    }

    public boolean isDay() {
        return "dayMode".equals(policyTimeFactor);
    }
    /**
     * Any of the three month factor keys counts as month mode; a null factor is neither day nor
     * month.
     */
    public boolean isMonth() {
        return "monthMode1".equals(policyTimeFactor)
                || "monthMode2".equals(policyTimeFactor)
                || "monthMode3".equals(policyTimeFactor);
    }

    /**
     * Returns "" for any factor that is neither day nor month, so the cycle label stays blank.
     */
    public String getPolicyTimeTypeName() {
        if (isDay()) {
            return ActivityUtils.getTopActivity().getString(R.string.local_policy_day);
        }
        if (isMonth()) {
            return ActivityUtils.getTopActivity().getString(R.string.local_policy_month);
        }
        return "";
    }
}
