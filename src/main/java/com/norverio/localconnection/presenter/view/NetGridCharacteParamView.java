package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.ExpertFeatureResponse;

/**
 * Callbacks for loading grid feature parameters and for saving them. Each step reports a start, a
 * success, or a failure message.
 */
public interface NetGridCharacteParamView extends IView{

    void findCharacterTaskStart();

    void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam featureParam);

    void findCharacterTaskFailed(String msg);

    void saveCharacterStart();

    void saveCharacterSuccess();

    void saveCharacterFailed(String msg);
}
