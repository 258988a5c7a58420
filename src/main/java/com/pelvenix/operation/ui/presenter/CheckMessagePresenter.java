package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * Checks an e-mail verification code.
 */
public interface CheckMessagePresenter extends BasePresenter {
    void checkEmailCode(String email, String code);
}
