/*
 * Wraps one fixed AlertDialog that says the self-test report was saved. builder() must run before
 * show() or dismiss(), since only builder() creates the dialog.
 */
package com.norverio.connection.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norverio.connection.R;

/**
 * Tells that the test report was saved to the phone's pictures.
 */
public class DownloadTestReportDialog {

    private final Context context;
    private AlertDialog dialog;

    public DownloadTestReportDialog(Context context) {
        this.context = context;
    }

    public DownloadTestReportDialog builder() {
        // The dialog has no buttons, so it closes through dismiss() or by being cancelled.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.local_self_test_report)
                .setMessage(R.string.local_test_report_saved)
                .create();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
