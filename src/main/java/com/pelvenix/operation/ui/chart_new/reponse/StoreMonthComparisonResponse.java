package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's PV, load, export and import by month or quarter, one row a year.
 */
public class StoreMonthComparisonResponse {
    private List<String> xAxis = new ArrayList<>();
    private List<YAxisBean> yAxis = new ArrayList<>();

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<YAxisBean> getYAxis() {
        return yAxis;
    }

    public static class YAxisBean {
        private String year;
        private List<List<Float>> dataList = new ArrayList<>();

        public String getYear() {
            return year;
        }

        public List<List<Float>> getDataList() {
            return dataList;
        }
    }
}
