package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.MonthComparison;

import java.util.ArrayList;
import java.util.List;

/**
 * Month comparison chart: one column series per year over the 12 months, only the years in
 * showYearList (every year when null). All years stay offered for the year choice.
 */
public class MonthComparisonViewModel extends SnSeriesViewModel {
    private final List<String> allYearList;

    public MonthComparisonViewModel(MonthComparison comparison, List<String> showYearList) {
        allYearList = new ArrayList<>(comparison.getData().keySet());
        fill(comparison.getData(), showYearList, numbers(12));
    }

    /** The years shown, the legend of the columns. */
    public List<String> getColumnArray() {
        return snArray;
    }

    public List<String> getxTextArray() {
        return xArray;
    }

    public List<String> getAllYearList() {
        return allYearList;
    }
}
