/*
 * Holds the seven parallel settings as SingleSelectValue fields, each with a label and a supplier
 * that builds its option list when called. The suppliers read other fields' current values, so the
 * choices chain: the ID options follow the selected total count, and the master/slave options
 * follow the selected ID. The field names are read from the top activity's resources at
 * construction, and the option texts each time a supplier runs, so a top activity must exist at
 * both times. isOpenParallelMode is the test the fragment and view model use to decide whether the
 * six dependent settings apply.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 并机设置
 */
public class YaFeiLaParallelModel {
    /**
     * Only this exact string means closed; isOpenParallelMode treats every other value as open.
     */
    public static final String CLOSE_PARALLEL = "0"; //关闭并机

    /**
     * 是否开启并机
     */
    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(CLOSE_PARALLEL, ActivityUtils.getTopActivity().getString(R.string.local_close_parallel)));
                list.add(new ValueBean(String.valueOf(Utils.setBitOne(0,0)), ActivityUtils.getTopActivity().getString(R.string.local_open_parallel)));
                return list;
            })
            .build();

    /**
     * 逆变器并机方式
     */
    public SingleSelectValue parallelMethod = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_method))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_single_phase_parallel)));
                // Only the values 0 and 2 are offered here; there is no option with value 1.
                list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_three_phase_parallel)));
                return list;
            })
            .build();

    /**
     * 并机连接相位属性
     */
    public SingleSelectValue parallelConnectPhase = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_connect_phase))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_Default)));
                list.add(new ValueBean("1", "(AB)/A"));
                list.add(new ValueBean("2", "(BC)/B"));
                list.add(new ValueBean("3", "(AC)/C"));
                return list;
            })
            .build();

    /**
     * 并机电池使用方式
     */
    public SingleSelectValue batteryUseMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_batrery_use_mode))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_common_battery)));
                list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_not_common_battery)));
                return list;
            })
            .build();

    /**
     * 并联总数
     */
    public SingleSelectValue parallelNum = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_total_number))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                // Offers counts 1 to 10 inclusive, each using the same number as both value and
                // label.
                for (int i = 1; i <=10 ; i++) {
                    list.add(new ValueBean(String.valueOf(i), String.valueOf(i)));
                }
                return list;
            })
            .popWindow(true)
            .build();

    /**
     * 并联ID
     */
    public SingleSelectValue parallelId = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_id))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                try {
                    // parseInt runs on each loop test and reads parallelNum's current value; for a
                    // count of "3" this yields the IDs 1, 2 and 3. A null or non-numeric count
                    // throws on the first test and the catch swallows it, so the list comes back
                    // empty, as it also does for "0" or a negative count.
                    for (int i = 0; i < Integer.parseInt(parallelNum.getValue()); i++) {
                        list.add(new ValueBean(String.valueOf(i+1), String.valueOf(i+1)));
                    }
                }catch (Exception e){}
                return list;
            })
            .popWindow(true)
            .build();

    /**
     * 并机主从
     */
    public SingleSelectValue parallelPowerHost = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_power_host))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                // A null ID is not equal to "1", so the slave option is still offered in that
                // case.
                if (!"1".equals(parallelId.getValue())) {//如果并机ID为1的话，只能选择主机
                    list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_parallel_slave)));
                }
                list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_parallel_master)));
                return list;
            })
            .build();

    /**
     * Worked cases: "0" gives false, while "1", null and "" all give true; calling equals on the
     * constant never throws on null.
     */
    public static boolean isOpenParallelMode(String mode) {
        return !CLOSE_PARALLEL.equals(mode);
    }
}
