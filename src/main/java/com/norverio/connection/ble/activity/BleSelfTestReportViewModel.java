/*
 * Holds a one-shot Integer event, reportValue, which the report activity observes to push report
 * pages.
 */
package com.norverio.connection.ble.activity;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;

public class BleSelfTestReportViewModel extends BaseConnectionViewModel {

    public SingleLiveEvent<Integer> reportValue = new SingleLiveEvent<>();
}
