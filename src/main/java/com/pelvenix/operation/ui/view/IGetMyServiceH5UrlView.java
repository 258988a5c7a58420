package com.pelvenix.operation.ui.view;

/**
 * Receives the address of the service web page.
 */
public interface IGetMyServiceH5UrlView extends IView {
    void getMyServiceH5UrlStart();

    void getMyServiceH5UrlSuccess(String info);

    void getMyServiceH5UrlFailed(String errMessage);
}
