package com.pelvenix.operation.share.response;

/**
 * Answer of captcha/getCode: the picture as a data URL ("data:image/png;base64,...").
 */
public class GetCaptchaCodeResponse extends DefaultResponse {
    private String data;

    public String getData() {
        return data;
    }
}
