/*
 * Turns a list of year-chart records into per-month chart data: one x label and four float series
 * (generation, consumption, feed-in, self-consumption), one entry per record. Unless all four
 * series are entirely zero, it adds one four-value group per record to listY and four colour
 * strings per record to colorArray. The constructor does all the work in two passes over the same
 * list. The getters expose live lists. Each setter swaps one list without touching the rest.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;

import java.util.ArrayList;
import java.util.List;

public class StorePlantYearDataViewModel {
    private List<String> xTextArray = new ArrayList<>();
    private List<Float> yEPVMonthArray = new ArrayList<>();
    private List<Float> yEMonthArray = new ArrayList<>();
    private List<Float> yFeedinArray = new ArrayList<>();
    private List<Float> ySelfConsumpArray = new ArrayList<>();


    List<String> colorArray = new ArrayList<>();
    List<List<Float>> listY = new ArrayList<>();
    /**
     * Each counter tracks how many months had exactly zero in one series. A series is all zeros
     * when its count equals the record count.
     */
    int countEPVMonth, countEMonth, countFeedin, countSelfConsump;

    public StorePlantYearDataViewModel(ArrayList<GetStoreYearDataResponse.ChartYearData> chartYearDatas) {


        for (int i = 0; i < chartYearDatas.size(); i++) {


            xTextArray.add(String.valueOf(chartYearDatas.get(i).getDateTime()));

            // Each value is parsed from its text form. Text that is not a float throws
            // NumberFormatException and aborts construction.
            float EPVMonth = Float.valueOf(String.valueOf(chartYearDatas.get(i).getEPVMonth()));
            float EMonth = Float.valueOf(String.valueOf(chartYearDatas.get(i).getEMonth()));
            float Feedin = Float.valueOf(String.valueOf(chartYearDatas.get(i).getFeedin()));
            float SelfConsump = Float.valueOf(String.valueOf(chartYearDatas.get(i).getSelfConsump()));

            yEPVMonthArray.add(EPVMonth);
            yEMonthArray.add(EMonth);
            yFeedinArray.add(Feedin);
            ySelfConsumpArray.add(SelfConsump);

            // The comparison is for exact zero, so any non-zero month counts as data.
            if (EPVMonth == 0) {
                countEPVMonth++;
            }
            if (EMonth == 0) {
                countEMonth++;
            }
            if (Feedin == 0) {
                countFeedin++;
            }
            if (SelfConsump == 0) {
                countSelfConsump++;
            }

        }
        // This is true when any series has a non-zero value. Example: for 12 months where
        // consumption is non-zero in 4, countEMonth is 8, not 12, so groups are built. An empty
        // list gives counts of 0 equal to a size of 0, so listY and colorArray stay empty.
        if (countEPVMonth != chartYearDatas.size() || countEMonth != chartYearDatas.size()
                || countFeedin != chartYearDatas.size() || countSelfConsump != chartYearDatas.size()) {
            for (int i = 0; i < chartYearDatas.size(); i++) {
                List<Float> chartYearData = new ArrayList<>();

                // Group order is generation, self-consumption, feed-in, then consumption, which
                // differs from the field order. colorArray.get(4*i + k) pairs with
                // listY.get(i).get(k).
                chartYearData.add(yEPVMonthArray.get(i));
                chartYearData.add(ySelfConsumpArray.get(i));
                chartYearData.add(yFeedinArray.get(i));
                chartYearData.add(yEMonthArray.get(i));

                // Four colours are appended per record, so colorArray ends up four times as long
                // as listY.
                colorArray.add("#99fa9a9a");
                colorArray.add("#99ffcd36");
                colorArray.add("#9933d48e");
                colorArray.add("#99409de5");

                listY.add(chartYearData);
            }
        }

    }


    public List<String> getxTextArray() {
        return xTextArray;
    }

    public void setxTextArray(List<String> xTextArray) {
        this.xTextArray = xTextArray;
    }

    public List<Float> getyEPVMonthArray() {
        return yEPVMonthArray;
    }

    public void setyEPVMonthArray(List<Float> yEPVMonthArray) {
        this.yEPVMonthArray = yEPVMonthArray;
    }

    public List<Float> getyEMonthArray() {
        return yEMonthArray;
    }

    public void setyEMonthArray(List<Float> yEMonthArray) {
        this.yEMonthArray = yEMonthArray;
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
     * Returns the live list, so changes made by callers affect this object.
     */
    public List<List<Float>> getListY() {
        return listY;
    }

    public void setListY(List<List<Float>> listY) {
        this.listY = listY;
    }

    public List<String> getColorArray() {
        return colorArray;
    }

    public void setColorArray(List<String> colorArray) {
        this.colorArray = colorArray;
    }

}
