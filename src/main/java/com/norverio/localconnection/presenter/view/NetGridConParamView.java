package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.GetGridParaResponse;

/**
 * Callbacks for three grid operations: reading connection parameters, saving them, and fetching a
 * safety list. The safety list is delivered as an untyped Object.
 */
public interface NetGridConParamView extends IView{

    void getGridParamStart();

    void getGridParamSuccess(GetGridParaResponse.GridPara gridParam);

    void getGridParamFailed(String msg);

    void gridParaSettingStart();

    void gridParaSettingSuccess();

    void gridParaSettingFailed(String msg);

    void getSafetyListStart();

    void getSafetyListSuccess(Object safetyData);

    void getSafetyListFailed(String msg);
}
