/*
 * Converts multi-year chart records into x labels and four float series: yearly generation, yearly
 * consumption, feed-in and self-consumption. Unless all four series are entirely zero, it adds one
 * four-value group per record to listY and four colour strings per record to colorArray. The
 * constructor does all the work in two passes. The first pass fills the series and counts zeros.
 * The second pass builds the groups from the finished series. Each setter replaces only its own
 * list and does not rebuild the others.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;

import java.util.ArrayList;
import java.util.List;

public class StorePlantTotailDataViewModel {

    private List<String> xTextArray = new ArrayList<>();
    private List<Float> yEPVYearArray = new ArrayList<>();
    private List<Float> yEYearArray = new ArrayList<>();
    private List<Float> yFeedinArray = new ArrayList<>();
    private List<Float> ySelfConsumpArray = new ArrayList<>();


    private List<String> colorArray = new ArrayList<>();
    private List<List<Float>> listY = new ArrayList<>();
    /**
     * Each counter tracks how many records had exactly zero in one series. A series is all zeros
     * when its count equals the record count.
     */
    int countEPVYear, countEYear, countFeedin, countSelfConsump;

    public StorePlantTotailDataViewModel(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartTotailDatas) {

        for (int i = 0; i < chartTotailDatas.size(); i++) {


            // These locals are used only for the zero counts. The stored values below are parsed
            // again from the same getters. Text that is not a float throws NumberFormatException.
            float EPVYear = Float.valueOf(String.valueOf(chartTotailDatas.get(i).getEPVYear()));
            float EYear = Float.valueOf(String.valueOf(chartTotailDatas.get(i).getEYear()));
            float Feedin = Float.valueOf(String.valueOf(chartTotailDatas.get(i).getFeedin()));
            float SelfConsump = Float.valueOf(String.valueOf(chartTotailDatas.get(i).getSelfConsump()));

            // The x label is the text form of each record's date value, in input order.
            xTextArray.add(String.valueOf(chartTotailDatas.get(i).getDateTime()));
            yEPVYearArray.add(Float.valueOf(String.valueOf(chartTotailDatas.get(i).getEPVYear())));
            ySelfConsumpArray.add(Float.valueOf(String.valueOf(chartTotailDatas.get(i).getSelfConsump())));
            yFeedinArray.add(Float.valueOf(String.valueOf(chartTotailDatas.get(i).getFeedin())));
            yEYearArray.add(Float.valueOf(String.valueOf(chartTotailDatas.get(i).getEYear())));

            // The comparison is for exact zero, so a small non-zero yearly value still counts as
            // data.
            if (EPVYear == 0) {
                countEPVYear++;
            }
            if (EYear == 0) {
                countEYear++;
            }
            if (Feedin == 0) {
                countFeedin++;
            }
            if (SelfConsump == 0) {
                countSelfConsump++;
            }
        }
        // This is true when any series has a non-zero value. Example: with 5 years where only
        // feed-in is non-zero in 2 of them, countFeedin is 3, not 5, so groups are built. An empty
        // list gives counts of 0 equal to a size of 0, so nothing is added.
        if (countEPVYear != chartTotailDatas.size() || countEYear != chartTotailDatas.size()
                || countFeedin != chartTotailDatas.size() || countSelfConsump != chartTotailDatas.size()) {
            for (int i = 0; i < chartTotailDatas.size(); i++) {
                List<Float> chartYearData = new ArrayList<>();

                // Group order is generation, self-consumption, feed-in, then consumption.
                // colorArray.get(4*i + k) pairs with listY.get(i).get(k).
                chartYearData.add(yEPVYearArray.get(i));
                chartYearData.add(ySelfConsumpArray.get(i));
                chartYearData.add(yFeedinArray.get(i));
                chartYearData.add(yEYearArray.get(i));

                // Four colours are added per record, so colorArray ends up four times as long as
                // listY.
                colorArray.add("#99fa9a9a");
                colorArray.add("#99ffcd36");
                colorArray.add("#9933d48e");
                colorArray.add("#99409de5");

                listY.add(chartYearData);
            }
        }


    }

    /**
     * Returns the live list, not a copy.
     */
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

    public List<Float> getyEPVYearArray() {
        return yEPVYearArray;
    }

    public void setyEPVYearArray(List<Float> yEPVYearArray) {
        this.yEPVYearArray = yEPVYearArray;
    }

    public List<Float> getyEYearArray() {
        return yEYearArray;
    }

    public void setyEYearArray(List<Float> yEYearArray) {
        this.yEYearArray = yEYearArray;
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

    public List<List<Float>> getListY() {
        return listY;
    }

    public void setListY(List<List<Float>> listY) {
        this.listY = listY;
    }

}
