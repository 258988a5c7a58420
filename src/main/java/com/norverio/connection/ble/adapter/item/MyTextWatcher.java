/*
 * Adapts TextWatcher so subclasses implement only onAfterTextChanged. The before-change and
 * during-change callbacks do nothing, and afterTextChanged forwards the edited text.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only reports the text after a change.
 */
public abstract class MyTextWatcher implements TextWatcher {

    /**
     * Left empty, so subclasses receive only the text after each change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public abstract void onAfterTextChanged(Editable s);

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }
}
