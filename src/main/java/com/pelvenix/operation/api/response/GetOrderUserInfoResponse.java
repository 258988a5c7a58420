/*
 * Wraps the cloud's answer naming the user who receives an order's payment, an id, name and phone
 * inside data, next to the error code and message. Gson matches each field by its own name.
 */
package com.pelvenix.operation.api.response;

/**
 * Reply of opUserWallet/getOrderUserInfo: the user an order is paid to.
 */
public class GetOrderUserInfoResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when the reply has no data key; getOrderUser hands it back as is.
     */
    private OrderUser data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OrderUser getOrderUser() {
        return data;
    }

    public static class OrderUser {
        private String userId;
        private String userName;
        private String phone;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
