/*
 * Feeds a grid of ChartInfo cells, inflating item_chart_grid_result or reusing the recycled view.
 * Each cell gets the series colour, the tag and the result, with the result hidden unless
 * showResult is set. The list is read live, so the grid must be told when it changes.
 */
package com.pelvenix.operation.ui.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvenix.operation.R;

import java.util.List;

/**
 * The cells of a chart's legend and totals grid: a dot in the series colour, the name and, when
 * showResult is set, the value.
 */
public class ChartGridResultAdapter extends BaseAdapter {
    private final List<ChartInfo> infos;
    private final boolean showResult;

    public ChartGridResultAdapter(List<ChartInfo> infos, boolean showResult) {
        this.infos = infos;
        this.showResult = showResult;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public ChartInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, as cells have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and every field is set again below.
        View v = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_grid_result, parent, false);
        ChartInfo info = infos.get(position);
        v.findViewById(R.id.v_chart_color).setBackgroundColor(info.getChartColor());
        ((TextView) v.findViewById(R.id.tv_chart_tag)).setText(info.getChartTag());
        TextView result = v.findViewById(R.id.tv_chart_result);
        // The result text is set even when hidden, so a reused cell never carries another cell's
        // value.
        result.setVisibility(showResult ? View.VISIBLE : View.GONE);
        result.setText(info.getChartResult());
        return v;
    }
}
