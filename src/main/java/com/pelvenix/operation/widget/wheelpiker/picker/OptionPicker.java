/*
 * Builds a bottom dialog in code: a bar with cancel and OK, a one-pixel line, and a NumberPicker
 * whose values 0 to n-1 display the option strings. The setters style or position these views and
 * can be called before show. Submit reads the wheel's value, passes it with its string to the
 * listener and closes the dialog; cancel only closes it.
 */
package com.pelvenix.operation.widget.wheelpiker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog with one wheel of text options, a cancel and a submit button. Submit reports the
 * selected index and text.
 */
public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Dialog dialog;
    /**
     * The array passed in is kept by reference and used both as the wheel's labels and to look up
     * the picked text.
     */
    private final String[] items;
    private final NumberPicker wheel;
    private final TextView cancel;
    private final TextView submit;
    private final View topLine;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.items = items;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(40, 24, 40, 24);
        submit = new TextView(activity);
        submit.setText(android.R.string.ok);
        // the dialog buttons' ids, as an alert dialog's OK and Cancel have them
        submit.setId(android.R.id.button1);
        cancel.setId(android.R.id.button2);
        submit.setPadding(40, 24, 40, 24);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes OK to the right edge.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        topLine = new View(activity);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        // With no options the wheel still needs a range, so it gets 0 to 0 and no labels, and
        // submit then reports nothing.
        wheel.setMaxValue(Math.max(0, items.length - 1));
        wheel.setDisplayedValues(items.length == 0 ? null : items);
        root.addView(wheel);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is full width at the bottom with a transparent background, so only the
            // white root shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // The listener is only called when there is at least one option, since items[value]
            // would fail on an empty array.
            if (listener != null && items.length > 0) {
                listener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
            }
            dialog.dismiss();
        });
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Width share of the divider lines; this wheel draws none of its own. */
    public void setDividerRatio(float ratio) {
    }

    public void setCancelTextColor(int color) {
        cancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submit.setTextColor(color);
    }

    public void setTextColor(int color) {
        // NumberPicker gained setTextColor and setTextSize in Android 10 (API 29); on older
        // versions these two setters have no effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /** Colour and alpha of the wheel's background shade. */
    public void setShadowColor(int color, int alpha) {
        // The alpha byte replaces the colour's own. For example, colour 0xFF112233 with alpha 0x80
        // gives 0x80112233; an alpha above 255 is cut to its low 8 bits.
        wheel.setBackgroundColor((color & 0x00FFFFFF) | ((alpha & 0xFF) << 24));
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored, and the wheel keeps its current value.
        if (index >= 0 && index < items.length) {
            wheel.setValue(index);
        }
    }

    public void setCycleDisable(boolean disable) {
        // true stops the wheel wrapping from the last option back to the first.
        wheel.setWrapSelectorWheel(!disable);
    }

    public void setTextSize(int size) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The size is scaled by scaledDensity into pixels; for example, 16 at a scaled density
            // of 2 gives 32 px.
            wheel.setTextSize(size * wheel.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
