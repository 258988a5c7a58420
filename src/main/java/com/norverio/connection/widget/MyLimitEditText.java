package com.norverio.connection.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number field that limits how many decimals can be typed.
 */
public class MyLimitEditText extends AppCompatEditText {

    public MyLimitEditText(Context context) {
        super(context);
    }

    public MyLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Allows at most pointNum digits typed after the decimal point; 0 allows no point. A text set
     * whole into the empty field (a value read from a device) is taken as it is.
     */
    public void setPointNum(Context context, int pointNum) {
        setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            if (dest.length() == 0 && end - start > 1) {
                return null;
            }
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot < 0) {
                return null;
            }
            if (pointNum == 0 || result.length() - dot - 1 > pointNum) {
                return "";
            }
            return null;
        }});
    }
}
