/*
 * Holds three single-select values for the parallel page: the mode, the number of inverters and
 * this inverter's ID. Their labels are read from the activity on top when the model is built. The
 * mode and number lists are fixed at construction. The ID choices come from a lambda over
 * number(), so they follow whatever number is held when the lambda runs. isParallel and number
 * read the held strings back for the view model.
 */
package com.norverio.connection.net.parallel;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The parallel settings of a storage inverter as the cloud holds them. The ID choices follow the
 * number of inverters: 0 up to one below it.
 */
public class NetStoreParallelModel {
    /**
     * Value of the off choice; isParallel compares against this constant.
     */
    public static final String MODE_SINGLE = "0";
    /**
     * Inclusive top of the number list, so 1..10 gives ten choices.
     */
    public static final int MAX_NUMBER = 10;

    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .value(MODE_SINGLE)
            .valueList(modeList())
            .build();
    public SingleSelectValue parallelNumber = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_total_number))
            .value("1")
            .valueList(numberList(1, MAX_NUMBER))
            .build();
    /**
     * With number 4 held, the lambda yields the IDs 0, 1, 2 and 3.
     */
    public SingleSelectValue parallelId = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_id))
            .value("0")
            .iGsValueList(() -> numberList(0, number() - 1))
            .build();

    /**
     * Any other value counts as parallel, null included, since equals on "0" is false for it.
     */
    public boolean isParallel() {
        return !MODE_SINGLE.equals(parallelMode.getValue());
    }

    /**
     * Null or non-numeric text falls back to 1, as parseInt throws NumberFormatException for both.
     * "0" or a negative is returned as is, and numberList(0, -1) then gives no ID choices.
     */
    public int number() {
        try {
            return Integer.parseInt(parallelNumber.getValue());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static List<ValueBean> modeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MODE_SINGLE, ActivityUtils.getTopActivity().getString(R.string.local_close)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_open)));
        return list;
    }

    /**
     * Both ends are inclusive, and from above to gives an empty list. Each entry uses the same
     * text as value and label.
     */
    private static List<ValueBean> numberList(int from, int to) {
        List<ValueBean> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(new ValueBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }
}
