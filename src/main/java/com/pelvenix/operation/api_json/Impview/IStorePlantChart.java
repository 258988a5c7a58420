/*
 * Declares the callbacks that deliver store-plant and AC chart data to an implementer. Each chart
 * request has a success method that receives parsed data and a failure method with the same stem
 * ending in Field or Faild that receives the Throwable. The argument-free Start methods cover the
 * power compare, plant chart and kWh/kWp groups, plus their _operation twins. Series callbacks
 * receive an ArrayList of per-period chart points and a Totail summary from the same response
 * class. Efficiency and comparison callbacks receive prebuilt view models instead. The interface
 * has no default methods, so an implementer must handle every callback.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_YearViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpReadtimeDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StoreQuarterComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;

import java.util.ArrayList;
import java.util.List;

public interface IStorePlantChart {
    void getPowerCompareStart();

    void getStroePlantChartStart();

    void getStoreDayDataField(Throwable e);

    /**
     * Takes the month-series types of GetMutliMonthDataResponse, the same pair that getACMonthData
     * receives, so this day callback is built from ChartMonthData points.
     */
    void getStoreDayData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> arrayList, GetMutliMonthDataResponse.Totail totail);

    void getStoreMonthDataField(Throwable e);

    void getStoreMonthData(ArrayList<GetStoreMonthDataResponse.ChartMonthData> arrayList, GetStoreMonthDataResponse.Totail totail);

    void getStoreYearDataField(Throwable e);

    void getStoreYearData(ArrayList<GetStoreYearDataResponse.ChartYearData> arrayList, GetStoreYearDataResponse.Totail totail);

    /**
     * Pairs with getStoreTotalData further down, not with getStorePlantDayData declared next;
     * success and failure callbacks match by name stem, not by position.
     */
    void getStoreTotalDataField(Throwable e);

    void getStorePlantDayData(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> arrayList, GetStorePlantDayDataResponse.Totail totail);

    void getStoreTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> arrayList, GetStoreTotailDataResponse.Totail totail);

    void getStorePlantDayDataField(Throwable e);

    void getStoreReadtimeDataField(Throwable e);

    /**
     * Has the same argument types as getACReadtimeData, so one GetMutliDayDataResponse result can
     * be passed to either the store or the AC real-time callback.
     */
    void getStoreReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> arrayList, GetMutliDayDataResponse.Totail totail);


    void getACReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> responses, GetMutliDayDataResponse.Totail totail);

    void getACReadtimeDataFaild(Throwable e);


    void getTotalDataField(Throwable e);

    /**
     * getStoreTotalData, getTotalData and getACTotalData all take the GetStoreTotailDataResponse
     * list and Totail; only the callback chosen distinguishes them.
     */
    void getTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> arrayList, GetStoreTotailDataResponse.Totail totail);

    void getYearDataField(Throwable e);

    /**
     * Uses the same GetMutliYearDataResponse pair as getACYearData, whereas getStoreYearData takes
     * GetStoreYearDataResponse types.
     */
    void getYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> arrayList, GetMutliYearDataResponse.Totail totail);


    void getACTotalDataFaild(Throwable e);

    void getACTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> arrayList, GetStoreTotailDataResponse.Totail totail);


    void getACYearDataFaild(Throwable e);

    void getACYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> arrayList, GetMutliYearDataResponse.Totail totail);


    void getACMonthDataFaild(Throwable e);

    void getACMonthData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> arrayList, GetMutliMonthDataResponse.Totail totail);


    void getkWhkWpDataStart();

    void getkWhkWpData_DayField(Throwable e);

    /**
     * Receives two lists of the same EfficiencyData type, efficiency first and capacity second, so
     * swapped arguments still compile; timeType and timeList are passed alongside as strings.
     */
    void getkWhkWpData_Day(List<GetkWhkWpData_DayResponse.EfficiencyData> efficiencyDatas, List<GetkWhkWpData_DayResponse.EfficiencyData> capacityDatas, String timeType, List<String> timeList);

    void getkWhkWpData_MonthField(Throwable e);

    /**
     * Month results arrive as GetkWhkWpData_YearViewModel with a timeType string, while year
     * results use TotalEfficiencyViewModel with no timeType.
     */
    void getkWhkWpData_Month(GetkWhkWpData_YearViewModel viewModel, String timeType);

    void getkWhkWpData_YearField(Throwable e);

    void getkWhkWpData_Year(TotalEfficiencyViewModel viewModel);

    void getkWhkWpReadtimeDataField(Throwable e);

    void getkWhkWpReadtimeData(GetkWhkWpReadtimeDataViewModel viewModel, String timeType);

    /**
     * From here to getkWhkWpReadtimeData_operation, each method repeats a kWh/kWp signature above
     * with an _operation suffix, so one implementer can tell the two request sets apart.
     */
    void getkWhkWpData_operationStart();

    void getkWhkWpData_Day_operationField(Throwable e);

    void getkWhkWpData_Day_operation(List<GetkWhkWpData_DayResponse.EfficiencyData> efficiencyDatas, List<GetkWhkWpData_DayResponse.EfficiencyData> capacityDatas, String timeType, List<String> timeList);

    void getkWhkWpData_Month_operationField(Throwable e);

    void getkWhkWpData_Month_operation(GetkWhkWpData_YearViewModel viewModel, String timeType);

    void getkWhkWpData_Year_operationField(Throwable e);

    void getkWhkWpData_Year_operation(TotalEfficiencyViewModel viewModel);

    void getkWhkWpReadtimeData_operationField(Throwable e);

    void getkWhkWpReadtimeData_operation(GetkWhkWpReadtimeDataViewModel viewModel, String timeType);

    void getPowerCompare_operationStart();

    void getYearData_CompareField(Throwable e);

    /**
     * A month comparison view model arrives under the Year name, and a year comparison view model
     * under the Total name in getTotalData_Compare.
     */
    void getYearData_Compare(MonthComparisonViewModel viewModel);

    void getTotalData_CompareField(Throwable e);

    void getTotalData_Compare(YearComparisonViewModel viewModel);

    void getQuarterData_CompareField(Throwable e);

    void getQuarterData_Compare(StoreQuarterComparisonViewModel viewModel);

    /**
     * The three _operation comparison callbacks mirror the three above with identical parameter
     * types.
     */
    void getYearData_Compare_operationField(Throwable e);

    void getYearData_Compare_operation(MonthComparisonViewModel viewModel);

    void getTotalData_Compare_operationField(Throwable e);

    void getTotalData_Compare_operation(YearComparisonViewModel viewModel);

    void getQuarterData_Compare_operationField(Throwable e);

    void getQuarterData_Compare_operation(StoreQuarterComparisonViewModel viewModel);
}
