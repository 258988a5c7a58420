/*
 * Callbacks for managing proxy users: listing, adding, searching, resetting a password, sending a
 * notice to an end user, and checking agent users. Successes pass lists, strings or a flag.
 * Failures pass a message, and the add, reset and notice failures also pass an int code.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.ProxyUserBean;

import java.util.List;

public interface IProxyUserView extends AbstractView {
    void getProxyUserListSuccess(List<ProxyUserBean> proxyUserBeans);
    void getProxyUserListFail(String fail);
    void addProxyUserSuccess(String phone, String country, String nickName,String localCode,String countryName);
    void addProxyUserFail(int msgcode,String msg);
    void getSearchProxyUserSuccess(List<ProxyUserBean> proxyUserBeans);
    void getSearchProxyUserFail(String fail);
    void getProxyResetPwdSuccess(String apiKey);
    void getProxyResetPwdFail(int errCode,String msg);
    void getProxySendNotice2EndUserSuccess();
    void getProxySendNotice2EndUserFail(int errCode,String fail);
    void checkAgentUserIfCheckSuccess(boolean isChecked);
    void checkAgentUserIfCheckFail(String fail);
}
