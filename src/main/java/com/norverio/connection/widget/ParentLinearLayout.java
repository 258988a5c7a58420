package com.norverio.connection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout holding a group of setting rows that can be made read-only as a whole: a disabled
 * group takes no touches, and every view inside it is disabled with it.
 */
public class ParentLinearLayout extends LinearLayout {

    private boolean able = true;

    public ParentLinearLayout(Context context) {
        super(context);
    }

    public ParentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Enables or disables the given group and every view inside it.
     */
    public void setParentLayoutAble(ViewGroup parent, boolean able) {
        if (parent == this) {
            this.able = able;
        }
        parent.setEnabled(able);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setParentLayoutAble((ViewGroup) child, able);
            } else {
                child.setEnabled(able);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !able || super.onInterceptTouchEvent(ev);
    }
}
