package com.norverio.connection.widget.webview;

/**
 * Events of a web dialog: closed, or confirmed by the page.
 */
public interface OnDialogListener {
    void onClose();

    default void confirm() {
    }
}
