/*
 * Turns a YearComparison's map of year to value into two parallel chart lists, year labels and
 * float values, kept only for the years the caller wants shown. It also keeps the sum and the full
 * list of years from the data.
 */
package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.YearComparison;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YearComparisonViewModel {
    private List<String> xTextArray = null;
    private List<Float> yValueArray = null;
    private String sum;
    private List<String> allYearList=null;

    public YearComparisonViewModel(YearComparison yearComparison, List<String> showYearList) {
        // 保存所有的年份 供选择
        allYearList=new ArrayList<>(yearComparison.getData().keySet());
        List<String> yearList=new ArrayList<>();
        // A null showYearList shows every year. A year that is listed but missing from the data is
        // simply absent from the output.
        if (showYearList==null){
            yearList.addAll(allYearList);
        }else {
            yearList.addAll(showYearList);
        }
        Map<String,String> map=yearComparison.getData();
        Map<String, String> mapNew = new LinkedTreeMap<>();
        // Loops over the source map, so the output keeps the source order, not the order of
        // showYearList. LinkedTreeMap iterates in insertion order.
        for (Map.Entry<String, String> mapOld:map.entrySet()){
            for (int i=0;i<yearList.size();i++){
                if (mapOld.getKey().equals(yearList.get(i))){
                    mapNew.put(mapOld.getKey(), mapOld.getValue());
                }
            }
        }
        // Writes the filtered map back into the YearComparison passed in, so the caller's object
        // loses the hidden years too.
        yearComparison.setData(mapNew);
        xTextArray = new ArrayList<>();
        yValueArray = new ArrayList<>();
        for (Map.Entry<String, String> entry:yearComparison.getData().entrySet()){
            xTextArray.add(entry.getKey());
            // Every kept value must parse as a float, or Float.valueOf throws. For example, data
            // {"2020":"12.5","2021":"30"} with show list ["2021"] gives labels [2021] and values
            // [30.0].
            yValueArray.add(Float.valueOf(entry.getValue()));
        }
        // The sum comes straight from the source and is not recalculated from the filtered years.
        sum = yearComparison.getSum();
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public List<Float> getyValueArray() {
        return yValueArray;
    }

    public String getSum() {
        return sum;
    }

    public List<String> getAllYearList() {
        return allYearList;
    }
}
