/*
 * Callbacks for loading and saving feature parameters. Loading returns an
 * ExpertFeatureResponse.FeatureParam, while saving reports only success or an error message.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.ExpertFeatureResponse;

public interface NetGridCharacteParamView extends IView {

    void findCharacterTaskStart();

    void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam param);

    void findCharacterTaskFailed(String errorMsg);

    void saveCharacterStart();

    void saveCharacterSuccess();

    void saveCharacterFailed(String errorMsg);
}
