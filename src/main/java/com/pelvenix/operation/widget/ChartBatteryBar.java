/*
 * Draws two rectangles across the full height, the left one ending at a split point in proportion
 * to the left weight's share of the total. Each setter stores its value and calls invalidate, so
 * the next draw uses it.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar split into two coloured parts by weight (e.g. self-used and fed-in energy).
 */
public class ChartBatteryBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftWeight;
    private float rightWeight;
    /**
     * Both parts start in the same colour until setLeftColor or setRightColor is called.
     */
    private int leftColor = 0xFFDDDDDD;
    private int rightColor = 0xFFDDDDDD;

    public ChartBatteryBar(Context context) {
        super(context);
    }

    public ChartBatteryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftWeight(float weight) {
        leftWeight = weight;
        invalidate();
    }

    public void setRightWeight(float weight) {
        rightWeight = weight;
        invalidate();
    }

    /**
     * Weights given as numeric text (kWh figures of the server).
     */
    public void setLeftWeight(String weight) {
        // Float.parseFloat throws NumberFormatException on non-numeric text and
        // NullPointerException on null; nothing is caught here.
        setLeftWeight(Float.parseFloat(weight));
    }

    public void setRightWeight(String weight) {
        setRightWeight(Float.parseFloat(weight));
    }

    public void setLeftColor(int color) {
        leftColor = color;
        invalidate();
    }

    public void setRightColor(int color) {
        rightColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = leftWeight + rightWeight;
        // Example: left 3, right 1 and width 400 give a split at 300. With both weights 0 the
        // total is not positive, so the bar splits at the middle.
        float split = total > 0 ? getWidth() * leftWeight / total : getWidth() / 2f;
        paint.setColor(leftColor);
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(rightColor);
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
    }
}
