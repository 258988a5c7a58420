package com.pelvenix.operation.share.request;

/**
 * Asks for a picture verification code of the given type.
 */
public class GetCaptchaCodeRequest extends BaseRequestObject {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
