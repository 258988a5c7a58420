package com.pelvenix.operation.ui.chart_new;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A storage plant's chart choice shared by its chart pages: which series (PV, load, export or
 * import) the comparison charts show.
 */
public class PlantStoreChartViewModel extends ViewModel {
    public final MutableLiveData<Integer> comparisonTypeLiveData = new MutableLiveData<>(ChartNetUtils.ComparisonType.TYPE_PV);
}
