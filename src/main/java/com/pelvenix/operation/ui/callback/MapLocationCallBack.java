package com.pelvenix.operation.ui.callback;

import java.util.List;

/**
 * Reports of the location list under the map: the mode it works in, the places it shows (one
 * index across the four lists) and whether it has any.
 */
public interface MapLocationCallBack {
    void locationMode(int mode);

    void mapLocationInfo(List<Double> latList, List<Double> lonList, List<String> cityList,
                         List<String> adressList, int position);

    void nodata();

    void hasData();
}
