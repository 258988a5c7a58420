/*
 * Keeps one-line text inside the view's width by measuring it after each measure pass and stepping
 * the text size down from the size it had at construction. A text change first restores that
 * largest size, so shorter text can grow back before the next measure shrinks it again.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text size until the text fits its width.
 */
public class SingleLineZoomTextView extends AppCompatTextView {

    private float maxTextSize;
    private float spacing;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Captured once here, so a text size set later from code is not the starting point for
        // fitting.
        maxTextSize = getTextSize();
    }

    /**
     * Letter spacing in pixels, for devices without setLetterSpacing.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fitText(getMeasuredWidth());
    }

    private void fitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        // A copy is measured so that trying sizes does not change the paint the view draws with.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Shrinks 1 px at a time, never below 1 px, and counts spacing as that many extra pixels
        // per character. For example, text 300 px wide at 40 px, with 250 px available, steps down
        // to about 33 px.
        while (size > 1 && paint.measureText(text, 0, text.length()) + spacing * text.length() > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // setTextSize asks for a new layout, so it is skipped when the size already matches; this
        // keeps onMeasure from looping.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // maxTextSize is still 0 if this runs from the superclass constructor, before the field is
        // set.
        if (maxTextSize > 0 && getTextSize() != maxTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        requestLayout();
    }
}
