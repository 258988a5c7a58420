package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the order progress labels: a text that knows the stage its order is at.
 */
public class OpOrderBaseTextView extends AppCompatTextView {
    private int currStatus;

    public OpOrderBaseTextView(Context context) {
        super(context);
    }

    public OpOrderBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpOrderBaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The stage (0 create to 4 acceptance) the order shown is at. */
    public void setCurrStatus(int currStatus) {
        this.currStatus = currStatus;
    }
}
