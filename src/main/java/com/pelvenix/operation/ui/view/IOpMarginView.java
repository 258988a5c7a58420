package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.ApplyResponse;

/**
 * Shows the outcome of applying for the deposit back.
 */
public interface IOpMarginView extends IView {
    void applyStarted();

    void applyFailed(String message);

    void applySuccess(ApplyResponse response);
}
