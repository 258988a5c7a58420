/*
 * Adds a data object to the error fields of DefaultResponse; Gson fills it, and it stays null when
 * the server sends none.
 */
package com.pelvenix.operation.ui.plant_transfer.response;

import com.pelvenix.operation.share.response.DefaultResponse;

/**
 * The account that plants would be transferred to.
 */
public class CheckUser4TransferResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Identity fields of one account, all strings, with getters only.
     */
    public static class DataBean {
        private String userId;
        private String loginName;
        private String nickname;
        private String phone;
        private String email;

        public String getUserId() {
            return userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
