package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.ExpertModeParamResponse;

/**
 * Callbacks NetStoreModeSetPresenter uses to report loading mode parameters and saving them, with
 * failure messages.
 */
public interface NetStoreModeSetView extends IView{

    void findModelTaskStart();

    void findModelTaskSuccess(ExpertModeParamResponse.ModeParam modeParam);

    void findModelTaskFailed(String msg);

    void saveModelStart();

    void saveModelSuccess();

    void saveModelFailed(String msg);
}
