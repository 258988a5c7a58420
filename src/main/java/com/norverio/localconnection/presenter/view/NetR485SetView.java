package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.RS485Response;

/**
 * Callbacks NetR485SetPresenter uses for reading RS485 parameters and for saving them, each with
 * start, success and failure.
 */
public interface NetR485SetView extends IView{

    void getRs485SettingStart();

    void getRs485SettingSuccess(RS485Response.RS485Param rs485Param);

    void getRs485SettingFailed(String msg);

    void rs485SettingStart();

    void rs485SettingSuccess();

    void rs485SettingFailed(String msg);
}
