package com.pelvenix.operation.ui.view;

/**
 * The address of the after-sales (repair service) web page.
 */
public interface IGetRepairUrlView extends IView {
    void getRepairUrlStart();

    void getRepairUrlSuccess(String url);

    void getRepairUrlFailed(String msg);
}
