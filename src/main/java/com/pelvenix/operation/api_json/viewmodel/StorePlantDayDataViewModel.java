/*
 * Converts day-chart power records into x labels and four float series: PV power, buying, selling
 * and output. When at least one series holds a non-zero value, it places those four series into
 * listY. A null input makes the constructor return at once, leaving every list null, so callers
 * must handle null from the getters. There are no setters, so the lists are fixed once the
 * constructor finishes.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;

import java.util.ArrayList;
import java.util.List;

public class StorePlantDayDataViewModel {

    private List<String> xTextArray;
    private List<Float> yPVPowerArray;
    private List<Float> yBuyElecArray;
    private List<Float> ySellElecArray;
    private List<Float> yOutPowerArray;


    List<List<Float>> listY;

    /**
     * Each counter tracks how many records had exactly zero in one series. A count equal to the
     * record count marks that series as all zeros.
     */
    int countPVPower,countBuyElec,countSellElec,countOutPower;

    public StorePlantDayDataViewModel(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> storeChartPowers) {
        if(storeChartPowers ==null){
            return;
        }
        xTextArray = new ArrayList<>();
        yPVPowerArray = new ArrayList<>();
        yBuyElecArray = new ArrayList<>();
        ySellElecArray = new ArrayList<>();
        yOutPowerArray = new ArrayList<>();
        listY = new ArrayList<>();
        
        for(int i=0;i<storeChartPowers.size();i++){

            xTextArray.add(String.valueOf(storeChartPowers.get(i).getDateTime()));

            // Each value is parsed from its text form. Text that is not a float throws
            // NumberFormatException and stops construction, leaving the lists partly filled.
            float PVPower = Float.valueOf(String.valueOf(storeChartPowers.get(i).getPVPower()));
            float BuyElec = Float.valueOf(String.valueOf(storeChartPowers.get(i).getBuyElectricity()));
            float SellElec = Float.valueOf(String.valueOf(storeChartPowers.get(i).getSellElectricity()));
            float OutPower = Float.valueOf(String.valueOf(storeChartPowers.get(i).getOutPower()));


            yPVPowerArray.add(PVPower);
            yBuyElecArray.add(BuyElec);
            ySellElecArray.add(SellElec);
            yOutPowerArray.add(OutPower);

            if(PVPower==0){
                countPVPower++;
            }
            if(BuyElec==0){
                countBuyElec++;
            }
            if(SellElec==0){
                countSellElec++;
            }
            if(OutPower==0){
                countOutPower++;
            }

        }
        // This is true when any series has a non-zero value. Example: with 24 points where only PV
        // is non-zero at 8 of them, countPVPower is 16, not 24, so listY is filled. An empty list
        // gives counts of 0 equal to a size of 0, so listY stays empty.
        if(countPVPower!=storeChartPowers.size()||countBuyElec!=storeChartPowers.size()||countSellElec!=storeChartPowers.size()||countOutPower!=storeChartPowers.size()){

                // listY holds the series lists themselves, not copies, in the order PV, output,
                // buying, selling. A change made through a getter therefore also shows in listY.
                listY.add(yPVPowerArray);
                listY.add(yOutPowerArray);
                listY.add(yBuyElecArray);
                listY.add(ySellElecArray);

        }
    }

    public List<List<Float>> getListY() {
        return listY;
    }

    public List<Float> getyPVPowerArray() {
        return yPVPowerArray;
    }

    public List<Float> getyBuyElecArray() {
        return yBuyElecArray;
    }

    public List<Float> getySellElecArray() {
        return ySellElecArray;
    }

    public List<Float> getyOutPowerArray() {
        return yOutPowerArray;
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }
}
