/*
 * Callbacks for three operations on grid connection settings: reading the grid parameters, saving
 * them, and fetching the safety list. The safety list is passed untyped, as Object.
 */
package com.norverio.localconnection.common.presenter.view;

import com.pelvenix.operation.api_json.Response.GetGridParaResponse;

public interface NetGridConParamView extends IView {

    void getGridParamStart();

    void getGridParamSuccess(GetGridParaResponse.GridPara param);

    void getGridParamFailed(String errorMsg);

    void gridParaSettingStart();

    void gridParaSettingSuccess();

    void gridParaSettingFailed(String errorMsg);

    void getSafetyListStart();

    void getSafetyListSuccess(Object safetyList);

    void getSafetyListFailed(String errorMsg);

}
