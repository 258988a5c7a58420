/*
 * Callbacks for reading and writing RS485 settings. Only a successful read carries the RS485Param,
 * and a successful write takes no argument.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.RS485Response;

public interface NetR485SetView extends IView {

    void getRs485SettingStart();

    void  getRs485SettingSuccess(RS485Response.RS485Param result);

    void getRs485SettingFailed(String errorMsg);

    void rs485SettingStart();

    void  rs485SettingSuccess();

    void rs485SettingFailed(String errorMsg);
}
