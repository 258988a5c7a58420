package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Day chart of a mixed or AC-coupled plant: one line each for PV, load, bought and sold power over
 * the reading times. listY stays empty when every value is 0 (nothing to draw).
 */
public class MutliPlantDayDataViewModel {
    private final List<String> xTextArray = new ArrayList<>();
    private final List<List<Float>> listY = new ArrayList<>();

    public MutliPlantDayDataViewModel(List<GetMutliDayDataResponse.StoreChartPower> powers) {
        if (powers == null) {
            return;
        }
        List<Float> pv = new ArrayList<>(), load = new ArrayList<>(), buy = new ArrayList<>(), sell = new ArrayList<>();
        boolean any = false;
        for (GetMutliDayDataResponse.StoreChartPower p : powers) {
            xTextArray.add(String.valueOf(p.getDateTime()));
            float[] v = {value(p.getPVPower()), value(p.getOutPower()), value(p.getBuyElectricity()), value(p.getSellElectricity())};
            pv.add(v[0]);
            load.add(v[1]);
            buy.add(v[2]);
            sell.add(v[3]);
            for (float f : v) any |= f != 0;
        }
        if (any) {
            listY.add(pv);
            listY.add(load);
            listY.add(buy);
            listY.add(sell);
        }
    }

    private static float value(String v) {
        return v == null || v.isEmpty() ? 0f : Float.parseFloat(v);
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public List<List<Float>> getListY() {
        return listY;
    }
}
