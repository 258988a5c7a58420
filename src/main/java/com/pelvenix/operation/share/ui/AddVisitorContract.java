/*
 * Defines both sides of the add and edit visitor screen: the presenter requests the view starts
 * (permission lookups, add, modify, SMS and captcha requests, account creation) and the view
 * callbacks through which results, prompts and request progress come back.
 */
package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.share.data.PermissionBean;
import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface AddVisitorContract {

    interface IAddVisitorPresenter {

        void checkUserPermission(boolean showTip, String userName);

        void getUserPermission(boolean showTip, String shareId);

        void addVisitor(String userName);

        void getSmsCode(String phone);

        /**
         * isPhone chooses the SMS path (true) or the captcha path (false) for the code being
         * checked.
         */
        void addVisitorAndCreateUser(boolean isPhone, String code, String password);

        void getCaptchaCode();

        void modifyVisitor();
    }

    interface IAddVisitorView extends IView {

        /**
         * 权限查询结果
         */
        void checkPermissionResult(boolean showTip, List<PermissionBean> dataList);

        /**
         * 添加访客结果
         */
        void setVisitorResult(boolean success);

        /**
         * @param userType email or phone
         */
        void showRegisterView(String userType, String msg);

        /**
         * Gets the captcha image as a base64 string, which the view decodes after a header ending
         * in a comma.
         */
        void getCaptchaCodeSuccess(String base64);

        void modifyVisitorSuccess();

        void requestStarted();

        void requestCompleted();
    }
}
