/*
 * Handles phone-related account requests for an ImpLoginToken view: binding a third-party account
 * to a phone, changing the bound phone, and checking a phone with its code. Each method calls
 * getLoginTokenStart on the view, calls the JSON API service on the io scheduler, and handles the
 * answer on the main thread. Each subscription is passed to addSubscription. A successful bind
 * also replaces the current user in AuthManager with one built by getUserModel.
 */
package com.pelvenix.operation.ui.presenter;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.LoginResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.view.ImpLoginToken;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginTokenImp extends BasePresenterImpl implements LoginTokenPresenter {
    private ImpLoginToken impLoginToken;

    public LoginTokenImp(ImpLoginToken impLoginToken) {
        this.impLoginToken = impLoginToken;
    }

    /**
     * There is no in-flight guard, so each call sends a new request. All three methods start with
     * the same getLoginTokenStart callback.
     */
    @Override
    public void thirdBindphone(String openType, String openId, String unionId, String phone, String code, String nickName, String headImg) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().thirdBindphone(openType, openId, unionId, phone, code, nickName, headImg).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors pass the Throwable, while the server-rejection path
                        // below passes null, so the view can tell the two apart by that argument.
                        impLoginToken.thirdBindphoneField(e);
                    }

                    @Override
                    public void onNext(LoginResponse responseTest) {
                        LoginResponse.BeanBean beanBean = responseTest.getBean();
                        String token = responseTest.getToken();
                        String errorMsg = responseTest.getErrorMsg();
                        String errorCode = responseTest.getErrorCode();
                        // Success is decided by the bean alone: it must exist and carry a
                        // non-empty user id.
                        if (beanBean == null || TextUtils.isEmpty(beanBean.getUserId())) {
                            // On failure the stored user is cleared, dropping any earlier session
                            // user. The server message is toasted only when it is non-empty.
                            AuthManager.getInstance().setUser(null);
                            if (!TextUtils.isEmpty(errorMsg))
                                ToastUtils.showShort(errorMsg);
                            impLoginToken.thirdBindphoneField(null);
                            return;
                        }
                        // The token comes from the top level of the response, not from the bean,
                        // and is stored on the new User.
                        AuthManager.getInstance().setUser(getUserModel(beanBean, token));
                        impLoginToken.thirdBindphone();
                    }
                }));
    }

    //进行网络请求
    @Override
    public void updatePhone(String userUid, String phone, String code, String token) {
        impLoginToken.getLoginTokenStart();  //开始进行网络请求
        // The user uid and token are sent as request parameters along with the new phone and its
        // code.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().updatePhone(userUid, phone, code, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.updatePhoneField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // The reply is read as raw JSON: error_code is required here, while
                        // error_msg becomes null when it is absent or JSON null.
                        String errorCode = object.get("error_code").getAsString();
                        String errorMsg = object.has("error_msg") && !object.get("error_msg").isJsonNull() ? object.get("error_msg").getAsString() : null;
                        // For example, error_code "0" calls updatePhone(). A code of "1" reports
                        // failure with a null Throwable and then toasts error_msg, which may be
                        // null.
                        if (object != null && errorCode.equals("0")) {
                            impLoginToken.updatePhone();
                        } else {
                            impLoginToken.updatePhoneField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                }));
    }

    //进行网络请求
    @Override
    public void checkPhoneValid(String userUid, String phone, String code, String token) {
        impLoginToken.getLoginTokenStart();  //开始进行网络请求
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().checkPhoneValid(userUid, phone, code, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view as the exception's text, in the same String
                        // parameter that otherwise carries the server's error_msg.
                        impLoginToken.checkPhoneValidFail(e.toString());
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String errorCode = object.get("error_code").getAsString();
                        String errorMsg = object.has("error_msg") && !object.get("error_msg").isJsonNull() ? object.get("error_msg").getAsString() : null;
                        // Only code "0" is valid. Otherwise the server message, possibly null, is
                        // the failure reason, and no toast is shown here.
                        if (object != null && errorCode.equals("0")) {
                            impLoginToken.checkPhoneValid();
                        } else {
                            impLoginToken.checkPhoneValidFail(errorMsg);
                        }
                    }
                }));
    }

    /**
     * Copies the bean into a new User field by field. A few names differ: roleName goes to
     * userType, mobile to moble, and aliases to alias.
     */
    private User getUserModel(LoginResponse.BeanBean responseTest, String token) {
        User user = new User();
        user.setEmail(responseTest.getEmail());
        user.setName(responseTest.getName());
        user.setLoginName(responseTest.getLoginName());
        user.setPhone(responseTest.getPhone());
        user.setUserId(responseTest.getUserId());
        user.setUserType(responseTest.getRoleName());
        user.setAddress(responseTest.getAddress());
        user.setCity(responseTest.getCity());
        user.setCountry(responseTest.getCountry());
        user.setFax(responseTest.getFax());
        user.setPostcode(responseTest.getPostcode());
        user.setRegTime(responseTest.getRegTime());
        user.setUserUid(responseTest.getUserUid());
        user.setMoble(responseTest.getMobile());
        user.setAlias(responseTest.getAliases());
        user.setToken(token);
        user.setIfComConfig(responseTest.getIfComConfig());
        user.setIfDeviceMaintenance(responseTest.getIfDeviceMaintenance());
        user.setIfExpertMode(responseTest.getIfExpertMode());
        user.setIfGridParameters(responseTest.getIfGridParameters());
        user.setIfRemoteSetting(responseTest.getIfRemoteSetting());
        user.setHeadImg(responseTest.getHeadImg());
        user.setIfHasPlant(responseTest.getIfHasPlant());
        user.setIfWechat(responseTest.getIfWechat());
        user.setIfQQ(responseTest.getIfQQ());
        user.setName(responseTest.getName());
        user.setIfEmail(responseTest.getIfEmail());
        return user;
    }
}
