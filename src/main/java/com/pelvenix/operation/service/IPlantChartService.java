/*
 * Declares one blocking call per plant chart. Energy is given for a day, month, year or all time
 * and can be filtered by inverter. Efficiency per inverter is given for the same periods. There
 * are three comparisons across months, years and quarters. Each call returns a model whose map is
 * keyed by the chart's points.
 */
package com.pelvenix.operation.service;

import com.pelvenix.operation.model.DayEfficiency;
import com.pelvenix.operation.model.DayEnergy;
import com.pelvenix.operation.model.MonthComparison;
import com.pelvenix.operation.model.MonthEfficiency;
import com.pelvenix.operation.model.MonthEnergy;
import com.pelvenix.operation.model.QuarterComparison;
import com.pelvenix.operation.model.TotalEfficiency;
import com.pelvenix.operation.model.TotalEnergy;
import com.pelvenix.operation.model.YearComparison;
import com.pelvenix.operation.model.YearEfficiency;
import com.pelvenix.operation.model.YearEnergy;

import java.io.IOException;
import java.util.List;

/**
 * Chart data of a plant from the cloud. Blocking calls: the presenter runs them off the main
 * thread. snList limits the energy to those inverters (all of them when null or empty).
 */
public interface IPlantChartService {

    DayEnergy getDayEnergyData(String plantId, List<String> snList, String date) throws IOException;

    MonthEnergy getMonthEnergyData(String plantId, List<String> snList, String date) throws IOException;

    YearEnergy getYearEnergyData(String plantId, List<String> snList, String date) throws IOException;

    TotalEnergy getTotalEnergyData(String plantId, List<String> snList) throws IOException;

    /**
     * The efficiency calls take no serial list, so they always cover the whole plant.
     */
    DayEfficiency getDayEfficiencyData(String plantId, String date) throws IOException;

    MonthEfficiency getMonthEfficiencyData(String plantId, String date) throws IOException;

    YearEfficiency getYearEfficiencyData(String plantId, String date) throws IOException;

    TotalEfficiency getTotalEfficiencyData(String plantId) throws IOException;

    /**
     * The comparison calls take no date, so the cloud chooses their range.
     */
    MonthComparison getMonthComparisonData(String plantId) throws IOException;

    YearComparison getYearComparisonData(String plantId) throws IOException;

    QuarterComparison getQuarterComparisonData(String plantId) throws IOException;
}
