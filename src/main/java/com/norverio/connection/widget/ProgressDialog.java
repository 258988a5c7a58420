/*
 * A title-less Dialog whose only content is a spinning ProgressBar.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Plain waiting dialog: a spinning progress bar.
 */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, or the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
    }
}
