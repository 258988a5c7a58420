package com.pelvenix.operation.helper;

import java.util.ArrayList;
import java.util.List;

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
        data.setAxisYLeft(new Axis().setHasLines(true));
        chart.setLineChartData(data);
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
