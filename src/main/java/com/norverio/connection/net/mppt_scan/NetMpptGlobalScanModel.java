/*
 * Holds the two editable values of the cloud MPPT scan page. It reuses the enable codes and
 * interval limits from the Bluetooth MpptGlobalScanViewModel, so both pages store the same codes
 * and accept the same range. The fragment turns each field into a list row, and isEnable decides
 * whether the interval row is shown and whether the interval is sent.
 */
package com.norverio.connection.net.mppt_scan;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.mppt_scan.MpptGlobalScanViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The MPPT global scan of a device taken through the cloud: on or off, and the scan interval in
 * the range the Bluetooth page uses.
 */
public class NetMpptGlobalScanModel {

    /**
     * Starts as disabled until the cloud answer replaces it; the label is resolved through
     * whichever activity is on top when the model is built.
     */
    public SingleSelectValue enable = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mppt_global_scan))
            .value(MpptGlobalScanViewModel.MpptGlobalScanModel.MPPT_GLOBAL_SCAN_DISABLE)
            .valueList(enableList())
            .build();
    /**
     * Interval in minutes, bounded by the shared minimum and maximum.
     */
    public StringValue scanIntervalTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_scan_interval_time))
            .unit("min")
            .min(MpptGlobalScanViewModel.ScanTimeModel.GLOBAL_SCAN_TIME_MIN)
            .max(MpptGlobalScanViewModel.ScanTimeModel.GLOBAL_SCAN_TIME_MAX)
            .build();

    public boolean isEnable() {
        // Putting the constant first means a null value counts as off rather than throwing.
        return MpptGlobalScanViewModel.MpptGlobalScanModel.MPPT_GLOBAL_SCAN_ENABLE.equals(enable.getValue());
    }

    /**
     * Two choices, open then closed; each ValueBean pairs the code stored in enable with its
     * label.
     */
    private static List<ValueBean> enableList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MpptGlobalScanViewModel.MpptGlobalScanModel.MPPT_GLOBAL_SCAN_ENABLE, ActivityUtils.getTopActivity().getString(R.string.local_open)));
        list.add(new ValueBean(MpptGlobalScanViewModel.MpptGlobalScanModel.MPPT_GLOBAL_SCAN_DISABLE, ActivityUtils.getTopActivity().getString(R.string.local_close)));
        return list;
    }
}
