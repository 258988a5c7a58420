package com.pelvenix.operation.widget;

import android.content.Context;

/**
 * Input dialog for a new password; the same dialog as InputEditDialog.
 */
public class InputPsdDialog extends InputEditDialog {
    public InputPsdDialog(Context context) {
        super(context);
    }

    @Override
    public InputPsdDialog builder() {
        super.builder();
        return this;
    }
}
