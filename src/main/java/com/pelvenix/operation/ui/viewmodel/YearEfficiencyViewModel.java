package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.YearEfficiency;

import java.util.List;

/**
 * Year efficiency chart: one series per inverter, only those in snList (every one when null).
 */
public class YearEfficiencyViewModel extends SnSeriesViewModel {

    public YearEfficiencyViewModel(YearEfficiency efficiency, List<String> snList) {
        fill(efficiency.getData(), snList, numbers(12));
    }
}
