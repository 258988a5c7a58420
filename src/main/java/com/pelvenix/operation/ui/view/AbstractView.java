package com.pelvenix.operation.ui.view;

/**
 * A view whose requests report start, end and error the same way.
 */
public interface AbstractView extends IView {
    void showGetStarted();

    void showGetFinish();

    void showGetError(Throwable throwable);
}
