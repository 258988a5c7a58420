/*
 * Holds the two values the parallel and meter page edits. The mode has a fixed off/on list. The
 * meter choices come from meterTypes, which the view model refills from each reply.
 */
package com.norverio.connection.net.parallel_meter;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

/** A storage inverter's parallel mode and meter connection as the cloud holds them. */
public class NetParallelAndMeterSetModel {
    /**
     * Final and handed to meterType's lambda by reference, so clearing and refilling it changes
     * the choices without rebuilding meterType. It stays empty until a read succeeds.
     */
    public final List<ValueBean> meterTypes = new ArrayList<>();

    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .value("0")
            .valueList(modeList())
            .build();
    /**
     * Built with no value, unlike parallelMode, which starts at "0".
     */
    public SingleSelectValue meterType = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_meter_connection))
            .iGsValueList(() -> meterTypes)
            .build();

    private static List<ValueBean> modeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_close)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_open)));
        return list;
    }
}
