package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.model.YearEfficiency;
import com.pelvenix.operation.ui.viewmodel.YearEfficiencyViewModel;

import java.util.List;

/**
 * A storage plant's energy per kWp by month of a year, one column series per inverter (only those
 * in snList, every one when it is null).
 */
public class GetkWhkWpData_YearViewModel extends YearEfficiencyViewModel {

    public GetkWhkWpData_YearViewModel(YearEfficiency efficiency, List<String> snList) {
        super(efficiency, snList);
    }
}
