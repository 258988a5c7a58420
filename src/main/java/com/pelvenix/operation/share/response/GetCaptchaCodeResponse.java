package com.pelvenix.operation.share.response;

/**
 * Answer of captcha/getCode.
 */
public class GetCaptchaCodeResponse extends DefaultResponse {
}
