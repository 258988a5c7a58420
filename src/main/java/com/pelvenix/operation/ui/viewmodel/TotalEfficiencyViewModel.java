package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.TotalEfficiency;

import java.util.List;

/**
 * Total efficiency chart: one series per inverter, only those in snList (every one when null).
 */
public class TotalEfficiencyViewModel extends SnSeriesViewModel {

    public TotalEfficiencyViewModel(TotalEfficiency efficiency, List<String> snList) {
        fill(efficiency.getData(), snList, null);
    }
}
