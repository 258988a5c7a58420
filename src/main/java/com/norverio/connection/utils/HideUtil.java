/*
 * Puts a touch listener on the activity's layout root, or on the content frame itself when it has
 * no child yet. The listener hides the keyboard and clears focus from the focused view. It is
 * meant to be called after setContentView.
 */
package com.norverio.connection.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the user touches the screen outside the text fields.
 */
public class HideUtil {

    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        root.setClickable(true);
        root.setOnTouchListener((view, event) -> {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                focus.clearFocus();
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            return false;
        });
    }
}
