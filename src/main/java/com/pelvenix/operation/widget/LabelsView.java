/*
 * Lays out TextView labels built from caller data in rows that wrap, and a tap keeps at most one
 * label selected. setLabels rebuilds the children and the parallel labelData list in one loop, so
 * child index and data index stay equal; toggle relies on that when it reports the data for a
 * tapped label. onMeasure and onLayout run the same wrapping walk with the same gap, the first to
 * size the view and the second to place each label.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of single-choice text labels that wrap onto new lines. Tapping a label selects it (and
 * clears the others); tapping the selected label clears it. Selection changes are reported.
 */
public class LabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labelData = new ArrayList<>();
    private OnLabelSelectChangeListener selectChangeListener;
    /**
     * Gap between labels in both directions and the unit for label padding: 8dp, so at density 2
     * it is 16px, giving 32px side padding and 16px top and bottom padding.
     */
    private final int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Both are cleared before the null check, so passing null empties the view.
        removeAllViews();
        labelData.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> toggle(position));
            labelData.add(data);
            addView(label);
        }
    }

    private void toggle(int position) {
        TextView label = (TextView) getChildAt(position);
        // Selecting first clears all the others, which is how a tap leaves at most one label
        // selected; deselecting touches only this label.
        boolean select = !label.isSelected();
        if (select) {
            clearAllSelect();
        }
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelData.get(position), select, position);
        }
    }

    /** Selects the labels at the given positions without reporting it. */
    public void setSelects(int... positions) {
        clearAllSelect();
        for (int p : positions) {
            // Positions outside the current children are skipped, e.g. 5 when there are three
            // labels.
            if (p >= 0 && p < getChildCount()) {
                getChildAt(p).setSelected(true);
            }
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps when the label would overflow, e.g. with width 300 and a 16px gap, labels of
            // 120 and 120 end at x=272, so a 50-wide third label (272+50 > 300) starts a new line.
            // The x > 0 test keeps a label wider than the row on its own line instead of leaving
            // an empty line.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is every finished line plus its gap plus the last line; with no labels it is just
        // the vertical padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure, so labels land where they were measured; the width here
            // comes from the final bounds.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
