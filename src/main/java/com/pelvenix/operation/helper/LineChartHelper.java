package com.pelvenix.operation.helper;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Fills hellocharts line charts.
 */
public class LineChartHelper {
    static final int LINE_COLOR = Color.parseColor("#639BED");

    /** One line per series (datas[i] in colors[i]) over the x labels. */
    public static void generateMultiDataForStore(LineChartView chart, List<String> xAxis,
                                                 List<List<Float>> datas, List<Integer> colors) {
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            List<PointValue> points = new ArrayList<>();
            List<Float> series = datas.get(i);
            for (int x = 0; x < series.size(); x++) {
                points.add(new PointValue(x, series.get(x) == null ? 0f : series.get(x)));
            }
            Line line = new Line(points);
            if (i < colors.size()) {
                line.setColor(colors.get(i));
            }
            line.setHasPoints(false);
            line.setStrokeWidth(1);
            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(xAxis(xAxis));
        data.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(7));
        chart.setLineChartData(data);
    }

    /** A chart that zooms horizontally only, with a blank viewport until data comes. */
    public static void initChart(LineChartView chart) {
        chart.setZoomType(ZoomType.HORIZONTAL);
        chart.setViewportCalculationEnabled(true);
        chart.setLineChartData(new LineChartData(new ArrayList<Line>()));
    }

    /** One line of the values over the x labels. */
    public static void generateData(LineChartView chart, List<String> xAxis, List<Float> values) {
        List<List<Float>> datas = new ArrayList<>();
        datas.add(values);
        List<Integer> colors = new ArrayList<>();
        colors.add(LINE_COLOR);
        generateMultiData(chart, xAxis, datas, colors);
    }

    /** One line per series (datas[i] in colors[i]) over the x labels. */
    public static void generateMultiData(LineChartView chart, List<String> xAxis,
                                         List<List<Float>> datas, List<Integer> colors) {
        generateMultiDataForStore(chart, xAxis, datas, colors);
    }

    static Axis xAxis(List<String> labels) {
        List<AxisValue> values = new ArrayList<>();
        if (labels != null) {
            for (int x = 0; x < labels.size(); x++) {
                values.add(new AxisValue(x).setLabel(labels.get(x)));
            }
        }
        return new Axis(values);
    }
}
