package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.MonthEfficiency;

import java.util.List;

/**
 * Month efficiency chart: one series per inverter, only those in snList (every one when null).
 */
public class MonthEfficiencyViewModel extends SnSeriesViewModel {

    public MonthEfficiencyViewModel(MonthEfficiency efficiency, List<String> snList) {
        fill(efficiency.getData(), snList, null);
    }
}
