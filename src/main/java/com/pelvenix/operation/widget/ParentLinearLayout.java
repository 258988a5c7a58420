package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout whose children take no touches while it is disabled: a read-only group.
 */
public class ParentLinearLayout extends LinearLayout {

    public ParentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean childClickable = true;

    /** With false the group keeps every touch, so its children take none. */
    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    /** Opens or closes a row group to touches, dimmed while closed. */
    public void setParentLayoutAble(ParentLinearLayout layout, boolean able) {
        layout.setEnabled(able);
        layout.setChildClickable(able);
        layout.setAlpha(able ? 1f : 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isEnabled() || !childClickable || super.onInterceptTouchEvent(ev);
    }
}
