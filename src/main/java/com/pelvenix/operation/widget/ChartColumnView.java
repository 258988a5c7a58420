/*
 * Adds legend entries left to right in call order, each inflated from its own item layout. clear()
 * removes them all so a new set of series can be added.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvenix.operation.databinding.ViewChartColumnBinding;

/**
 * Legend of a chart with several series: one coloured square and its name per series.
 */
public class ChartColumnView extends LinearLayout {

    public ChartColumnView(Context context) {
        this(context, null);
    }

    public ChartColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addData(int color, String text) {
        // Inflated against this layout without attaching, so the item's layout params match this
        // parent's type; addView then attaches it once.
        ViewChartColumnBinding item = ViewChartColumnBinding.inflate(LayoutInflater.from(getContext()), this, false);
        item.viewSquare.setBackgroundColor(color);
        item.tvText.setText(text);
        addView(item.getRoot());
    }

    public void clear() {
        removeAllViews();
    }
}
