package com.pelvenix.operation.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Fills hellocharts column charts.
 */
public class ColumnChartHelper {

    /** A chart that zooms horizontally only, with a blank viewport until data comes. */
    public static void initChart(ColumnChartView chart) {
        chart.setZoomType(ZoomType.HORIZONTAL);
        chart.setViewportCalculationEnabled(true);
        chart.setColumnChartData(new ColumnChartData(new ArrayList<Column>()));
    }

    /** One column of the values per x label. */
    public static void generateData(ColumnChartView chart, List<String> xAxis, List<Float> values) {
        List<List<Float>> datas = new ArrayList<>();
        datas.add(values);
        List<Integer> colors = new ArrayList<>();
        colors.add(LineChartHelper.LINE_COLOR);
        generateMultiData(chart, xAxis, datas, colors);
    }

    /** One column of the values per x label, in the first colour. */
    public static void generateData(ColumnChartView chart, List<String> xAxis, List<Float> values, List<Integer> colors) {
        List<List<Float>> datas = new ArrayList<>();
        datas.add(values);
        generateMultiData(chart, xAxis, datas, colors.isEmpty() ? Collections.singletonList(LineChartHelper.LINE_COLOR) : colors);
    }

    /** One column of the values per x label (a period's energy by day, month or year), in the first colour. */
    public static void generateMultiYearDataForStore(ColumnChartView chart, List<String> xAxis, List<Float> values,
                                                     List<Integer> colors) {
        generateData(chart, xAxis, values, colors);
    }

    /**
     * One column per x label, with a sub-column per series (datas[i] in colors[i]). The newer
     * comparison charts hand the values the other way round, one list a label with a value a
     * series (as many as the colours): those are drawn as their groups. The device chart gives
     * its colours once a label (a group's worth repeated for every label): the first group's
     * worth colours the series.
     */
    public static void generateMultiData(ColumnChartView chart, List<String> xAxis,
                                         List<List<Float>> datas, List<Integer> colors) {
        int count = xAxis == null ? 0 : xAxis.size();
        int perLabel = datas.isEmpty() ? 0 : datas.get(0).size();
        if (count > 1 && datas.size() == count && perLabel < count && colors.size() == perLabel * count && byLabel(datas, perLabel)) {
            colors = colors.subList(0, perLabel);
        }
        if (count > 0 && datas.size() == count && colors.size() != count && byLabel(datas, colors.size())) {
            List<List<Float>> series = new ArrayList<>();
            for (int i = 0; i < colors.size(); i++) {
                List<Float> values = new ArrayList<>();
                for (List<Float> group : datas) values.add(group.get(i));
                series.add(values);
            }
            datas = series;
        }
        List<Column> columns = new ArrayList<>();
        for (int x = 0; x < count; x++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                List<Float> series = datas.get(i);
                float v = x < series.size() && series.get(x) != null ? series.get(x) : 0f;
                SubcolumnValue value = new SubcolumnValue(v);
                if (i < colors.size()) {
                    value.setColor(colors.get(i));
                }
                values.add(value);
            }
            columns.add(new Column(values));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(LineChartHelper.xAxis(xAxis));
        data.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(7));
        chart.setColumnChartData(data);
    }

    private static boolean byLabel(List<List<Float>> datas, int series) {
        for (List<Float> group : datas) if (group.size() != series) return false;
        return true;
    }

    /**
     * One column per x label from its group of values (datas[x][i] in colors[i], colours given as
     * strings such as "#99fa9a9a"): the storage charts' PV, load, bought and sold side by side.
     */
    public static void generateMultiDataForStore(ColumnChartView chart, List<String> xAxis,
                                                 List<List<Float>> datas, List<String> colors) {
        List<Column> columns = new ArrayList<>();
        for (List<Float> group : datas) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int i = 0; i < group.size(); i++) {
                SubcolumnValue value = new SubcolumnValue(group.get(i) == null ? 0f : group.get(i));
                if (i < colors.size()) {
                    value.setColor(android.graphics.Color.parseColor(colors.get(i)));
                }
                values.add(value);
            }
            columns.add(new Column(values));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(LineChartHelper.xAxis(xAxis));
        data.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(7));
        chart.setColumnChartData(data);
    }
}
