package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.model.DayEfficiency;
import com.pelvenix.operation.ui.viewmodel.DayEfficiencyViewModel;

import java.util.List;

/**
 * A storage plant's power per kWp through one day, one line per inverter (only those in snList,
 * every one when it is null), as the day efficiency chart draws it.
 */
public class GetkWhkWpReadtimeDataViewModel extends DayEfficiencyViewModel {

    public GetkWhkWpReadtimeDataViewModel(DayEfficiency efficiency, List<String> snList) {
        super(efficiency, snList);
    }
}
