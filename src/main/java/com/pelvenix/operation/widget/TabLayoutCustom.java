package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of custom tab views with an underline strip that follows the pager. Tapping a tab reports
 * its index; selectTab marks the selected tab and moves the strip.
 */
public class TabLayoutCustom extends LinearLayout {
    private final List<View> tabs = new ArrayList<>();
    private final Paint stripPaint = new Paint();
    private int tabWidth;
    private int stripHeight;
    private float stripPosition;
    private OnSelectedCallBack onSelectedCallBack;

    public interface OnSelectedCallBack {
        void selected(int currentIndex);
    }

    public TabLayoutCustom(Context context) {
        this(context, null);
    }

    public TabLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        stripPaint.setColor(0xFFF83539);
    }

    /** Width of one tab in pixels. */
    public void setWidth(int width) {
        tabWidth = width;
    }

    /** Adds the tab view at an index; background is the part that shows the selection. */
    public void addTabCustom(int index, View tabView, View background) {
        tabView.setOnClickListener(v -> {
            selectTab(index);
            if (onSelectedCallBack != null) {
                onSelectedCallBack.selected(index);
            }
        });
        tabs.add(tabView);
        addView(tabView, new LayoutParams(tabWidth > 0 ? tabWidth : 0, LayoutParams.WRAP_CONTENT, tabWidth > 0 ? 0 : 1));
    }

    /** Height of the underline strip in dp. */
    public void initStrip(int heightDp) {
        stripHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        selectTab(index, 0f);
    }

    public void selectTab(int index, float offset) {
        stripPosition = index + offset;
        invalidate();
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stripHeight > 0 && !tabs.isEmpty()) {
            int width = tabWidth > 0 ? tabWidth : getWidth() / tabs.size();
            float left = stripPosition * width;
            canvas.drawRect(left, getHeight() - stripHeight, left + width, getHeight(), stripPaint);
        }
    }
}
