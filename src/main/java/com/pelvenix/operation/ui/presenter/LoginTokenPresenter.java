/*
 * Declares the three phone and third-party binding requests that LoginTokenImp implements, each
 * taking its request fields as strings.
 */
package com.pelvenix.operation.ui.presenter;

public interface LoginTokenPresenter {
    void updatePhone(String userUid, String phone, String code, String token);

    void checkPhoneValid(String userUid, String phone, String code, String token);

    void thirdBindphone(String openType, String openId, String unionId, String phone, String code, String nickName, String headImg);
}
