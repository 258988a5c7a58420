/*
 * Declares the two help requests a help presenter must offer.
 */
package com.pelvenix.operation.ui.presenter;

public interface GetHelpInfoPresenter extends BasePresenter {
    public void getHelpTitle();

    public void getarticleList(String gcId, String today);


}
