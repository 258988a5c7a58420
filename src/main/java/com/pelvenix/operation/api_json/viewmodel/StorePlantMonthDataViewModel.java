/*
 * Converts month-chart records into x labels and four per-day float series. It then builds one
 * four-value group per record in listY and four colour strings per record in colorArray. Unlike
 * the year models, it keeps the groups even when every value is zero, so listY always has one
 * entry per record. The constructor does all the work. Each setter replaces only its own list.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;

import java.util.ArrayList;
import java.util.List;

public class StorePlantMonthDataViewModel {

    private List<String> xTextArray = new ArrayList<>();
    private List<Float> yEPVTodayArray = new ArrayList<>();
    private List<Float> yETodayArray = new ArrayList<>();
    private List<Float> yFeedinArray = new ArrayList<>();
    private List<Float> ySelfConsumpArray = new ArrayList<>();


    List<String> colorArray = new ArrayList<>();
    List<List<Float>> listY = new ArrayList<>();

    /**
     * A null list throws NullPointerException at the first size() call.
     */
    public StorePlantMonthDataViewModel(ArrayList<GetStoreMonthDataResponse.ChartMonthData> chartMonthDatas) {

        for(int i=0;i<chartMonthDatas.size();i++){

            xTextArray.add(String.valueOf(chartMonthDatas.get(i).getDateTime()));

            // Each value is parsed from its text form, so text that is not a float throws
            // NumberFormatException and aborts construction.
            float EPVToday = Float.valueOf(String.valueOf(chartMonthDatas.get(i).getEPVToday()));
            float SelfConsump = Float.valueOf(String.valueOf(chartMonthDatas.get(i).getSelfConsump()));
            float Feedin = Float.valueOf(String.valueOf(chartMonthDatas.get(i).getFeedin()));
            float EToday = Float.valueOf(String.valueOf(chartMonthDatas.get(i).getEToday()));

            yEPVTodayArray.add(EPVToday);
            ySelfConsumpArray.add(SelfConsump);
            yFeedinArray.add(Feedin);
            yETodayArray.add(EToday);

        }

            // This second pass reads the finished series by index, so it must run after the first
            // loop. Each series holds chartMonthDatas.size() entries, which keeps get(i) in range.
            for(int i=0;i<chartMonthDatas.size();i++){

                List<Float> chartYearData = new ArrayList<>();

                // Group order is generation, self-consumption, feed-in, then the day's
                // consumption. Example: the feed-in value of record 2 sits at listY.get(2).get(2),
                // and its colour is colorArray.get(4*2 + 2), which is index 10.
                chartYearData.add(yEPVTodayArray.get(i));
                chartYearData.add(ySelfConsumpArray.get(i));
                chartYearData.add(yFeedinArray.get(i));
                chartYearData.add(yETodayArray.get(i));

                // The same four colours are appended for every record, so colorArray ends up four
                // times as long as listY.
                colorArray.add("#99fa9a9a");
                colorArray.add("#99ffcd36");
                colorArray.add("#9933d48e");
                colorArray.add("#99409de5");

                listY.add(chartYearData);
            }


    }

    public List<String> getColorArray() {
        return colorArray;
    }

    public void setColorArray(List<String> colorArray) {
        this.colorArray = colorArray;
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public void setxTextArray(List<String> xTextArray) {
        this.xTextArray = xTextArray;
    }

    public List<Float> getyEPVTodayArray() {
        return yEPVTodayArray;
    }

    public void setyEPVTodayArray(List<Float> yEPVTodayArray) {
        this.yEPVTodayArray = yEPVTodayArray;
    }

    public List<Float> getyETodayArray() {
        return yETodayArray;
    }

    public void setyETodayArray(List<Float> yETodayArray) {
        this.yETodayArray = yETodayArray;
    }

    public List<Float> getyFeedinArray() {
        return yFeedinArray;
    }

    public void setyFeedinArray(List<Float> yFeedinArray) {
        this.yFeedinArray = yFeedinArray;
    }

    public List<Float> getySelfConsumpArray() {
        return ySelfConsumpArray;
    }

    public void setySelfConsumpArray(List<Float> ySelfConsumpArray) {
        this.ySelfConsumpArray = ySelfConsumpArray;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<List<Float>> getListY() {
        return listY;
    }

    public void setListY(List<List<Float>> listY) {
        this.listY = listY;
    }

}
