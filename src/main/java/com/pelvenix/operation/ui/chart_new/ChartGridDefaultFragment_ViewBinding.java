/*
 * ButterKnife binder: the constructor finds chart1_line in the given view and assigns it to the
 * fragment's chart1Line, failing if the view is missing or of another type; unbind clears it, and
 * a second unbind throws.
 */
package com.pelvenix.operation.ui.chart_new;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ChartGridDefaultFragment_ViewBinding implements Unbinder {
    private ChartGridDefaultFragment target;

    public ChartGridDefaultFragment_ViewBinding(ChartGridDefaultFragment target, View source) {
        this.target = target;

        target.chart1Line = Utils.findRequiredViewAsType(source, R.id.chart1_line, "field 'chart1Line'", LineChartView.class);
    }

    @Override
    public void unbind() {
        ChartGridDefaultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart1Line = null;
    }
}
