package com.norverio.connection.common.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * A view model's requests to show or hide its screen's loading dialog. The screen observes both
 * events (setLoadingDialogState); a show carries the message, null for the default one.
 */
public class LoadingDialogState {

    private final SingleLiveEvent<String> showLoadingDialog = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> hideLoadingDialog = new SingleLiveEvent<>();

    /**
     * Callable from any thread: off the main thread the event is posted to it.
     */
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLoadingDialog.setValue(msg);
        } else {
            showLoadingDialog.postValue(msg);
        }
    }

    public void hideLoadingDialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideLoadingDialog.setValue(null);
        } else {
            hideLoadingDialog.postValue(null);
        }
    }

    public LiveData<String> getShowLoadingDialog() {
        return showLoadingDialog;
    }

    public LiveData<Void> getHideLoadingDialog() {
        return hideLoadingDialog;
    }
}
