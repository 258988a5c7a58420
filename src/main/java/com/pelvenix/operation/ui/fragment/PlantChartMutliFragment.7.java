package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_DayViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_YearViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpReadtimeDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StoreQuarterComparisonViewModel;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.DarkProgressDialog;
import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    /**
     * Chart 2 uses the line view for realtime data and the column view for day, month and year
     * data. Each chart area has a no-data TextView that is shown whenever its chart is hidden.
     */
    LineChartView chart2_line;
    ColumnChartView chart1_column, chart2_column, chart3_column;
    ChartColumnView view_chart_column, view_chart3_column;//第二张图底部的SN表

    TextView tv_chart1_no_data, tv_chart2_no_data,tv_chart3_no_data;

    /**
     * Passed into the day view model. Nothing shown here changes it from 0.
     */
    private int powerType = 0;

    private DarkProgressDialog darkProgressDialog;

    //定义各图表展示的年份的勾选状态
    private Map<String, Boolean> years_chart3_1;//第三张图
    private Map<String, Boolean> years_chart3_2;
    private Map<String, Boolean> years_chart3_3;

    /**
     * 获取总数据失败
     * @param tr
     */
    @Override
    public void getTotalDataField(Throwable tr) {
        // Every result callback, whether success, empty or failure, dismisses the dialog, so a
        // finished request never leaves it on screen.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        seteStoreGenation(0,0,0,0);
        // On failure, chart 1 is swapped for its no-data text.
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpDataStart() {
        // Success callbacks only ever call addData on this legend, so this is where SN entries
        // from an earlier chart-2 request are reset before the next one.
        view_chart_column.clear();
        // Show only when not already visible, so overlapping starts do not show the dialog twice.
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getkWhkWpReadtimeData(GetkWhkWpReadtimeDataViewModel viewModel, String date) {
        // Realtime data counts as present only when both the SN list and the Y series are
        // non-empty; otherwise it takes the same path as a failed request, with a null throwable.
        if (viewModel.getSnArray().isEmpty() || viewModel.getyArray().isEmpty())   // 数组为空时按无数据处理
            getkWhkWpReadtimeDataField(null);
        else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                // Legend entry i pairs colour i with SN i, so the colour list must be at least as
                // long as the SN list, or get(i) throws IndexOutOfBoundsException.
                view_chart_column.addData(viewModel.getColorArray().get(i),
                        viewModel.getSnArray().get(i));
            }
            List<String> xArray = viewModel.getxArray();
            List<List<Float>> yArray = viewModel.getyArray();
            List<Integer> colorArray = viewModel.getColorArray();
            // The same colour list drives the line series, which keeps legend swatch i matched to
            // line i.
            LineChartHelper.generateMultiData(chart2_line, xArray, yArray, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_line.setVisibility(View.VISIBLE);
            // A realtime or day result for chart 2 also hides chart 1's no-data text.
            tv_chart1_no_data.setVisibility(View.GONE);
        }
    }

    /**
     *  请求天成功
     * @param resultList
     * @param validDataList
     * @param date
     * @param xStrings
     */
    @Override
    public void getkWhkWpData_Day(
            List<GetkWhkWpData_DayResponse.EfficiencyData> resultList,
            List<GetkWhkWpData_DayResponse.EfficiencyData> validDataList,
            String date,
            List<String> xStrings) {
        // Day data is treated as empty only when both lists are empty; if either has entries, the
        // view model is built from both.
        if (resultList.isEmpty() && validDataList.isEmpty()) {
            getkWhkWpData_DayField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            GetkWhkWpData_DayViewModel viewModel = new GetkWhkWpData_DayViewModel(
                    resultList,
                    validDataList,
                    powerType,
                    date,
                    xStrings);
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i),
                        viewModel.getSnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxTextArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getListY(); //Y轴数值Sn1 Sn2 Sn3
            List<Integer> colorArray = viewModel.getColorArray(); //颜色数组
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
            tv_chart1_no_data.setVisibility(View.GONE);

        }
    }

    @Override
    public void getkWhkWpData_Month(GetkWhkWpData_YearViewModel viewModel, String date) {
        // Only the SN list is checked here; the Y values go to the chart as they are.
        if (viewModel.getSnArray().isEmpty()) {
            getkWhkWpData_MonthField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i), viewModel.getSnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getyArray();  //Y 轴显示数值
            List<Integer> colorArray = viewModel.getColorArray();  //颜色
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            chart2_column.setVisibility(View.VISIBLE);
            tv_chart2_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getkWhkWpData_Year(TotalEfficiencyViewModel totalEfficiencyViewModel) {
        if (totalEfficiencyViewModel.getSnArray().isEmpty()) {
            getkWhkWpData_YearField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }

            for (int i = 0; i < totalEfficiencyViewModel.getSnArray().size(); i++) {
                view_chart_column.addData(totalEfficiencyViewModel.getColorArray().get(i), totalEfficiencyViewModel.getSnArray().get(i));
            }
            List<String> xTextArray = totalEfficiencyViewModel.getxArray(); //X 轴显示字符串
            List<List<Float>> listY = totalEfficiencyViewModel.getyArray();  //Y 轴显示数值
            List<Integer> colorArray = totalEfficiencyViewModel.getColorArray(); //颜色
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getkWhkWpReadtimeDataField(Throwable tr) {
        // The throwable is not read, so callers pass null for empty data and the screen looks the
        // same as for a real error. Both the line chart and the SN legend are hidden.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_line.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_DayField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_MonthField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_YearField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    // 电站效率对比
    @Override
    public void getPowerCompareStart() {
        // Chart 3's legend is reset here for the same reason, before any comparison request fills
        // it.
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * 请求全年
     * @param viewModel
     */
    @Override
    public void getYearData_Compare(MonthComparisonViewModel viewModel) {
        if(viewModel.getColumnArray().isEmpty()){
            getYearData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            //添加底部图例
            for (int i = 0; i < viewModel.getColumnArray().size(); i++) {
                view_chart3_column.addData(
                        viewModel.getColorArray().get(i),
                        viewModel.getColumnArray().get(i));
            }

            List<String> xTextArray = viewModel.getxTextArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getyArray();//Y 轴显示数值
            List<Integer> colorArray = viewModel.getColorArray();//Y 轴颜色值
            ColumnChartHelper.generateMultiData(chart3_column, xTextArray, listY, colorArray);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // The map is built only on the first successful response, so later responses keep the
            // current check state. The loop walks the year list backwards and the map keeps
            // insertion order, so the newest year comes first. For a list [A, B, C, D], the
            // entries are D, C and B set to true, then A set to false.
            if(years_chart3_1 == null){//计算年份勾选状态，默认勾选最近三年
                years_chart3_1 = new LinkedTreeMap<>();
                int num = 0;
                for (int i = viewModel.getAllYearList().size() - 1; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_1.put(year, num < 3);
                    num++;
                }
            }
        }
    }

    /**
     * 请求季度回调成功
     * @param viewModel
     */
    @Override
    public void getQuarterData_Compare(StoreQuarterComparisonViewModel viewModel) {
        if(viewModel.getColumnArray().isEmpty()){
            getQuarterData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            // This loop runs over the colour list and reads the column list at the same index, so
            // the column list must be at least as long as the colour list.
            for (int i = 0; i < viewModel.getColorArray().size(); i++) {
                view_chart3_column.addData(
                        viewModel.getColorArray().get(i),
                        viewModel.getColumnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxTextArray();
            List<List<Float>> listY = viewModel.getyArray();
            List<Integer> colorArray = viewModel.getColorArray();
            ColumnChartHelper.generateMultiData(chart3_column, xTextArray, listY, colorArray);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Same rule as the yearly view: built once, newest year first, and only the three
            // newest years checked.
            if(years_chart3_2 == null){
                years_chart3_2 = new LinkedTreeMap<>();
                int num = 0;
                for (int i = viewModel.getAllYearList().size() - 1; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_2.put(year, num < 3);
                    num++;
                }
            }
        }
    }

    /**
     * 请求多年回调成功
     * @param viewModel
     */
    @Override
    public void getTotalData_Compare(YearComparisonViewModel viewModel) {
        // Multi-year comparison draws one series with generateData and adds no legend entries, so
        // the chart-3 legend stays as cleared at start.
        if(viewModel.getyValueArray().isEmpty()){
            getTotalData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            List<String> xTextArray = viewModel.getxTextArray();
            List<Float> columnValue = viewModel.getyValueArray();
            ColumnChartHelper.generateData(chart3_column, xTextArray, columnValue);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Built once on the first success. Unlike the other two maps, every year starts
            // checked.
            if(years_chart3_3 == null){
                years_chart3_3 = new LinkedTreeMap<>();
                for(int i = viewModel.getAllYearList().size() - 1; i >= 0; i --){
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_3.put(year, true); //默认全部勾选
                }
            }
        }
    }

    /**
     * 请求年 失败
     * @param tr
     */
    @Override
    public void getYearData_CompareField(Throwable tr) {
        // The chart-3 failure handlers all do the same thing: dismiss the dialog, then show the
        // no-data text in place of the column chart. They do not touch the legend.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     *  季度
     * @param tr
     */
    @Override
    public void getQuarterData_CompareField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * 总
     * @param tr
     */
    @Override
    public void getTotalData_CompareField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    // 递归查找子控件中的 DatePicker
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    @Override
    public void getPowerCompare_operationStart() {

    }

    @Override
    public void getYearData_Compare_operation(MonthComparisonViewModel viewModel) {

    }

    @Override
    public void getYearData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getQuarterData_Compare_operation(StoreQuarterComparisonViewModel viewModel) {

    }

    @Override
    public void getQuarterData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getTotalData_Compare_operation(YearComparisonViewModel viewModel) {

    }

    @Override
    public void getTotalData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_operationStart() {

    }

    @Override
    public void getkWhkWpData_Day_operation(List<GetkWhkWpData_DayResponse.EfficiencyData> effectList, List<GetkWhkWpData_DayResponse.EfficiencyData> effectListSN, String date, List<String> xStrings) {

    }

    @Override
    public void getkWhkWpData_Day_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_Month_operation(GetkWhkWpData_YearViewModel viewModel, String areaName) {

    }

    @Override
    public void getkWhkWpData_Month_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_Year_operation(TotalEfficiencyViewModel viewModel) {

    }

    @Override
    public void getkWhkWpData_Year_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpReadtimeData_operation(GetkWhkWpReadtimeDataViewModel viewModel, String areaName) {

    }

    @Override
    public void getkWhkWpReadtimeData_operationField(Throwable t) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_chart;
    }

    @Override
    public void getACTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartData, GetStoreTotailDataResponse.Totail allTotail) {

    }

    @Override
    public void getACTotalDataFaild(Throwable er) {

    }


    @Override
    public void getACReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> chartData, GetMutliDayDataResponse.Totail powerDay) {

    }

    @Override
    public void getACReadtimeDataFaild(Throwable er) {

    }


    @Override
    public void getACMonthData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> chartData, GetMutliMonthDataResponse.Totail powerMonth) {

    }

    @Override
    public void getACMonthDataFaild(Throwable er) {

    }


    @Override
    public void getACYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> chartData, GetMutliYearDataResponse.Totail powerYear) {

    }

    @Override
    public void getACYearDataFaild(Throwable er) {

    }


}
