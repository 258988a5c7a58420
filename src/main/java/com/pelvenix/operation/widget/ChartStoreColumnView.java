package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Legend of a storage plant's energy chart: one coloured square and its name per energy flow
 * (PV, self-use, fed in, bought).
 */
public class ChartStoreColumnView extends ChartColumnView {

    public ChartStoreColumnView(Context context) {
        super(context);
    }

    public ChartStoreColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
