package com.norverio.connection.common.base;

import androidx.lifecycle.ViewModel;

import com.norverio.connection.m2.data.IHexValue;

/**
 * Base of the module's view models.
 */
public class BaseConnectionViewModel extends ViewModel {

    /**
     * Fills the values from a reply's register data, each from its own place in it.
     */
    protected void parasStringData(String data, IHexValue... values) {
        IHexValue.parasStringData(data, values);
    }
    public final LoadingDialogState loadingDialogState = new LoadingDialogState();
}
