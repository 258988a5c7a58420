/*
 * Runs the social-login, phone-binding, account-linking and phone-check requests for a login
 * screen, and every method follows one pattern. It first tells the shared ImpLoginToken view that
 * work has started. It then issues the call through JsonHttpClient on the io scheduler, registers
 * the subscription with addSubscription, and delivers the outcome on the Android main thread to
 * one success or failure callback of that view. A successful thirdLogin or thirdBindphone becomes
 * a User through getUserModel and is stored in AuthManager, while their failures clear the stored
 * user; the other requests leave AuthManager untouched.
 */
package com.pelvenix.operation.api_json.imp;

import android.text.TextUtils;

import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.ui.view.ImpLoginToken;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.LoginResponse2;
import com.pelvenix.operation.api_json.presenter.LoginTokenPresenter;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginTokenImp extends BasePresenterImpl implements LoginTokenPresenter {


    /**
     * The view that receives every start, success and failure callback; it is set only in the
     * constructor and is called only from main-thread observers.
     */
    private ImpLoginToken impLoginToken;

    public LoginTokenImp(ImpLoginToken impLoginToken) {
        this.impLoginToken = impLoginToken;
    }

    /**
     * Classifies the raw response text rather than a typed field. Text containing 40029 asks the
     * view to request again, text containing access_token hands the whole object to the view, and
     * anything else, including empty text, reports failure. The 40029 test runs first, so a body
     * containing both strings is treated as a retry.
     */
    @Override
    public void weichatToken(String baseUrl, String appid, String secret, String code, String grant_type) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(baseUrl).weichatToken(appid, secret, code, grant_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors pass the throwable, so the argument is null
                        // only for rejections detected in onNext.
                        impLoginToken.weichatTokenField(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // toString serializes the whole JsonObject, so the contains checks below
                        // match key names and values anywhere in the body, not one specific field.
                        String responseString = response.toString();
                        if (!TextUtils.isEmpty(responseString) && responseString.contains("40029")){
                            impLoginToken.weichatReqAgain();
                        } else if (!TextUtils.isEmpty(responseString) && responseString.contains("access_token")){
                            impLoginToken.weichatToken(response);
                        } else {
                            impLoginToken.weichatTokenField(null);
                        }
                    }
                }));
    }
    /**
     * The error code 10008 is checked before the bean, so that response goes to firstLoginCallback
     * whatever its payload is and leaves AuthManager unchanged. In every other case, success
     * depends only on the bean carrying a non-empty userId.
     */
    @Override
    public void thirdLogin(String baseUrl,String openId, String nickName, String gender, String headImg) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(baseUrl).thirdLogin(openId, nickName, gender, headImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.thirdLoginField(e);
                    }

                    @Override
                    public void onNext(LoginResponse2 loginResponse) {
                        LoginResponse2.BeanBean bean = loginResponse.getBean();
                        String token = loginResponse.getToken();
                        String msg= loginResponse.getErrorMsg();
                        if ("10008".equals(loginResponse.getErrorCode())){
                            impLoginToken.firstLoginCallback();
                        } else {
                            // TextUtils.isEmpty treats null and "" alike, so a bean whose userId
                            // is null counts as a failed login.
                            if (bean == null||TextUtils.isEmpty(bean.getUserId())) {
                                // Clearing the stored user on rejection keeps an earlier session
                                // from surviving a failed login.
                                AuthManager.getInstance().setUser(null);
                                // The toast is skipped when the server sends no message, but the
                                // failure callback still fires below.
                                if (!TextUtils.isEmpty(msg)){
                                    Utils.handleToast(msg);
                                }
                                impLoginToken.thirdLoginField(null);
                                return;
                            }
                            // The token is taken from the top level of the response, not from the
                            // bean, and getUserModel attaches it to the User.
                            AuthManager.getInstance().setUser(getUserModel(bean,token));
                            impLoginToken.thirdLogin(null);
                        }
                    }
                }));
    }

    /**
     * Always targets ApiConstants.getBaseUrl instead of a caller-supplied URL. Unlike thirdLogin,
     * there is no special error code: the outcome is decided only by whether the bean carries a
     * non-empty userId.
     */
    @Override
    public void thirdBindphone(String openId, String name, String userType, String phone, String userUid, String email, String moble) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(ApiConstants.getBaseUrl()).thirdBindphone(openId,name,userType,phone,userUid,email,moble)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse2>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.thirdBindphoneField(e);
                    }

                    @Override
                    public void onNext(LoginResponse2 loginResponse) {
                        LoginResponse2.BeanBean bean = loginResponse.getBean();
                        String token = loginResponse.getToken();
                        String msg= loginResponse.getErrorMsg();
                        String errorCode=loginResponse.getErrorCode();
                        // Same rejection rule as thirdLogin: clear the stored user, toast any
                        // message, then report failure with a null throwable.
                        if (bean == null||TextUtils.isEmpty(bean.getUserId())) {
                            AuthManager.getInstance().setUser(null);
                            if (!TextUtils.isEmpty(msg)){
                                Utils.handleToast(msg);
                            }
                            impLoginToken.thirdBindphoneField(null);
                            return;
                        }
                        AuthManager.getInstance().setUser(getUserModel(bean,token));
                        impLoginToken.thirdBindphone();

                    }


                }));

    }

    /**
     * Success is decided by error_code equal to "0", not by the bean. On success, the bean is
     * handed to a view callback without being stored in AuthManager. Any other code reports
     * failure with null and then toasts the server message.
     */
    @Override
    public void bindSocialAccount(String userId, String type, String openId, String country, String phone, String headImg) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(ApiConstants.getBaseUrl()).bindSocialAccount(userId,type,openId,country,phone,headImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse2>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.bindSocialAccountField(e);
                    }

                    @Override
                    public void onNext(LoginResponse2 loginResponse) {
                        String errorCode=loginResponse.getErrorCode();
                        String msg= loginResponse.getErrorMsg();
                        if (loginResponse != null && errorCode.equals("0")){
                            impLoginToken.unbindSocialAccount(loginResponse.getBean());
                        }else {
                            impLoginToken.bindSocialAccountField(null);
                            Utils.handleToast(msg);
                        }

                    }

                }));
    }

    /**
     * Uses the same success rule and hand-off as bindSocialAccount, but with the unbind failure
     * callback; AuthManager is not touched.
     */
    @Override
    public void unbindSocialAccount(String userId, String type, String openId) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(ApiConstants.getBaseUrl()).unbindSocialAccount(userId,type,openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse2>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.unbindSocialAccountField(e);
                    }

                    @Override
                    public void onNext(LoginResponse2 loginResponse) {
                        String errorCode=loginResponse.getErrorCode();
                        String msg= loginResponse.getErrorMsg();
                        if (loginResponse != null && errorCode.equals("0")){
                            impLoginToken.unbindSocialAccount(loginResponse.getBean());

                        }else {
                            impLoginToken.unbindSocialAccountField(null);
                            Utils.handleToast(msg);
                        }

                    }

                }));
    }

    /**
     * Reads the raw JsonObject rather than a typed response. An exception thrown while reading the
     * fields inside onNext is routed by RxJava's safe subscriber to onError, and so reaches
     * updatePhoneField with that throwable.
     */
    @Override
    public void updatePhone(String phone, String verificationcode, String userId, String type) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(ApiConstants.getBaseUrl()).updatePhone(phone,verificationcode,userId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.updatePhoneField(e);
                    }

                    @Override
                    public void onNext(JsonObject loginResponse) {
                        // error_code must be present in the JSON; a missing or null error_msg
                        // reads as null.
                        String errorCode=loginResponse.get("error_code").getAsString();
                        // The has and isJsonNull guards are needed because get returns null for an
                        // absent key and getAsString throws on a JSON null.
                        String msg= loginResponse.has("error_msg") && !loginResponse.get("error_msg").isJsonNull() ? loginResponse.get("error_msg").getAsString() : null;
                        if (loginResponse != null && errorCode.equals("0")){
                            impLoginToken.updatePhone();

                        }else {
                            impLoginToken.updatePhoneField(null);
                            Utils.handleToast(msg);
                        }

                    }

                }));
    }

    /**
     * This failure callback takes a string rather than a throwable. onError passes the exception
     * text, and onNext passes the server's error_msg, which is null when that field is absent or
     * JSON null.
     */
    @Override
    public void checkPhoneValid(String country, String phone, String verificationcode, String watchLoginId) {
        impLoginToken.getLoginTokenStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiLoginService(ApiConstants.getBaseUrl()).checkPhoneValid(country,phone,verificationcode,watchLoginId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impLoginToken.checkPhoneValidFail(e.toString());
                    }

                    @Override
                    public void onNext(JsonObject loginResponse) {
                        // error_code must be present here too; reading an absent key throws, which
                        // ends in onError.
                        String errorCode=loginResponse.get("error_code").getAsString();
                        String msg= loginResponse.has("error_msg") && !loginResponse.get("error_msg").isJsonNull() ? loginResponse.get("error_msg").getAsString() : null;
                        if (loginResponse != null && errorCode.equals("0")){
                            impLoginToken.checkPhoneValid();

                        }else {
                            impLoginToken.checkPhoneValidFail(msg);
                        }

                    }

                }));
    }

    /**
     * Builds a new User from the bean, renaming a few fields along the way: roleName becomes the
     * user type, mobile goes to setMoble, and aliases goes to setAlias. The token comes from the
     * response envelope, so callers must pass the one returned alongside this bean.
     */
    private User getUserModel(LoginResponse2.BeanBean bean, String token) {
        User user = new User();
        user.setEmail(bean.getEmail());
        user.setName(bean.getName());
        user.setLoginName(bean.getLoginName());
        user.setPhone(bean.getPhone());
        user.setUserId(bean.getUserId());
        user.setUserType(bean.getRoleName());
        user.setAddress(bean.getAddress());
        user.setCity(bean.getCity());
        user.setCountry(bean.getCountry());
        user.setFax(bean.getFax());
        user.setPostcode(bean.getPostcode());
        user.setRegTime(bean.getRegTime());
        user.setUserUid(bean.getUserUid());
        user.setMoble(bean.getMobile());
        user.setAlias(bean.getAliases());
        user.setToken(token);
        user.setIfComConfig(bean.getIfComConfig());
        user.setIfDeviceMaintenance(bean.getIfDeviceMaintenance());
        user.setIfExpertMode(bean.getIfExpertMode());
        user.setIfGridParameters(bean.getIfGridParameters());
        user.setIfRemoteSetting(bean.getIfRemoteSetting());
        user.setHeadImg(bean.getHeadImg());
        user.setIfHasPlant(bean.getIfHasPlant());
        user.setIfWechat(bean.getIfWechat());
        user.setIfQQ(bean.getIfQQ());
        user.setName(bean.getName());
        user.setIfEmail(bean.getIfEmail());
        return user;

    }


}
