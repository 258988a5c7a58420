/*
 * Builds its whole layout in code: a dimmed vertical panel holding a progress bar and a hidden
 * text view. setTitle is the only thing that shows or hides that text.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Waiting dialog on a dark panel: a spinning progress bar with an optional text under it.
 */
public class DarkProgressDialog extends Dialog {
    private final TextView tvTitle;

    public DarkProgressDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, since Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(48, 48, 48, 48);
        // Black at alpha 0xCC, so the screen shows faintly through; the window's own background is
        // cleared below so only this panel is drawn.
        panel.setBackgroundColor(0xCC000000);
        panel.addView(new ProgressBar(activity));
        tvTitle = new TextView(activity);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setVisibility(View.GONE);
        panel.addView(tvTitle);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Text shown under the progress bar. */
    public void setTitle(String text) {
        tvTitle.setText(text);
        tvTitle.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
