package com.pelvenix.operation.ui.chart_new;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvenix.operation.ui.view.GridChartParamDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid plant's chart choice, shared by its chart pages: the period and date, and the series the
 * day chart draws with the units of its two axes.
 */
public class PlantGridChartViewModel extends ViewModel {
    /** The day chart's series of the cloud's reply: tag 0 power (kW), tag 1 energy so far (kWh). */
    public static final int TAG_POWER = 0, TAG_ENERGY = 1;

    public final ChartNetUtils.ChartParamModel chartParamModel = new ChartNetUtils.ChartParamModel();
    public final MutableLiveData<List<GridChartParamDialog.ParamGroup>> selectParamListLiveDate = new MutableLiveData<>();
    private String leftUnit = "";
    private String rightUnit = "";

    public PlantGridChartViewModel() {
        List<GridChartParamDialog.ParamGroup> selected = new ArrayList<>();
        selected.add(allParams().get(0));
        selectParamListLiveDate.setValue(selected);
    }

    /** Every series the day chart offers, by unit. */
    public List<GridChartParamDialog.ParamGroup> allParams() {
        List<Integer> colors = ChartNetUtils.getColorList(2);
        List<GridChartParamDialog.ParamGroup> groups = new ArrayList<>();
        GridChartParamDialog.ParamGroup power = new GridChartParamDialog.ParamGroup("kW");
        power.paramList.add(new GridChartParamDialog.ChartParam(TAG_POWER, colors.get(0), "Power"));
        GridChartParamDialog.ParamGroup energy = new GridChartParamDialog.ParamGroup("kWh");
        energy.paramList.add(new GridChartParamDialog.ChartParam(TAG_ENERGY, colors.get(1), "Energy"));
        groups.add(power);
        groups.add(energy);
        return groups;
    }

    public List<GridChartParamDialog.ParamGroup> getSelectParamList() {
        List<GridChartParamDialog.ParamGroup> list = selectParamListLiveDate.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    public String getLeftUnit() {
        return leftUnit;
    }

    public void setLeftUnit(String leftUnit) {
        this.leftUnit = leftUnit;
    }

    public String getRightUnit() {
        return rightUnit;
    }

    public void setRightUnit(String rightUnit) {
        this.rightUnit = rightUnit;
    }
}
