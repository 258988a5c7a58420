package com.pelvenix.operation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a map inside a scrolling page: while a finger is on the map, the page given by
 * setScrollview does not take the gesture, so dragging pans the map instead of the page.
 */
public class MapContainer extends FrameLayout {
    private FrameLayout scrollview;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollview(FrameLayout scrollview) {
        this.scrollview = scrollview;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollview != null) {
            int action = ev.getActionMasked();
            // the page scrolls again once the finger leaves the map
            scrollview.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
