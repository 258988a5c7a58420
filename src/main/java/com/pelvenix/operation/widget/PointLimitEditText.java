package com.pelvenix.operation.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number field that takes at most a given count of digits after the decimal point.
 */
public class PointLimitEditText extends AppCompatEditText {

    public PointLimitEditText(Context context) {
        super(context);
    }

    public PointLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Limits the field to decimal numbers with at most pointNum digits after the point. */
    public void setPointNum(Context context, final int pointNum) {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int point = result.indexOf('.');
                if (point >= 0 && result.length() - point - 1 > pointNum) {
                    return "";
                }
                return null;
            }
        }});
    }
}
