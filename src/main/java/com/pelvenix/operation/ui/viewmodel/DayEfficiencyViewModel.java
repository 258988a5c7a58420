package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.DayEfficiency;

import java.util.List;

/**
 * Day efficiency chart: one series per inverter, only those in snList (every one when null).
 */
public class DayEfficiencyViewModel extends SnSeriesViewModel {

    public DayEfficiencyViewModel(DayEfficiency efficiency, List<String> snList) {
        fill(efficiency.getData(), snList, null);
    }
}
