package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.model.QuarterComparison;
import com.pelvenix.operation.ui.viewmodel.QuarterComparisonViewModel;

import java.util.List;

/**
 * A storage plant's energy by quarter, one column series per year (only the years in
 * showYearList, every one when it is null); all years stay offered for the year choice.
 */
public class StoreQuarterComparisonViewModel extends QuarterComparisonViewModel {

    public StoreQuarterComparisonViewModel(QuarterComparison comparison, List<String> showYearList) {
        super(comparison, showYearList);
    }

    /** True when no year has quarters to show. */
    public boolean isEmptyData() {
        return getColumnArray().isEmpty();
    }
}
