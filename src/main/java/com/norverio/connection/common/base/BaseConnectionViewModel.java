package com.norverio.connection.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the module's view models.
 */
public class BaseConnectionViewModel extends ViewModel {

    public final LoadingDialogState loadingDialogState = new LoadingDialogState();
}
