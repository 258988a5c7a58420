package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the plant forms, the layout the soft keyboard resizes.
 */
public class KeyboardRelativeLayout extends RelativeLayout {

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
