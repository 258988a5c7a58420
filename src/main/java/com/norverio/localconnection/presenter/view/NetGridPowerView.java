package com.norverio.localconnection.presenter.view;

import com.google.gson.JsonObject;
import com.norverio.localconnection.api.response.DevicePVinfo;

/**
 * Callbacks for two power queries. Summary power info arrives as a raw JsonObject, while the
 * detail list arrives as a parsed DevicePVinfo.
 */
public interface NetGridPowerView extends IView{

    void getDevicePowerInfoStart();

    void getDevicePowerInfoSuccess(JsonObject jsonObject);

    void getDevicePowerInfoFailed(String msg);

    void getDevicePowerDetailListStart();

    void getDevicePowerDetailListSuccess(DevicePVinfo devicePVinfo);

    void getDevicePowerDetailListFailed(String msg);
}
