/*
 * Fixes the bar to five stars and whole-star steps after the superclass has read its attributes,
 * so any layout values for these two are replaced.
 */
package com.pelvenix.operation.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating of a service (1 to 5).
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }
}
