package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

public interface GetHelpInfoPresenter extends BasePresenter {

    /**
     * Takes no token or language, unlike getarticleList below.
     */
    void getHelpTitle();

    /***
     * 获取帮助文章列表
     * @param token           校验码
     * @param language        语言
     *
     * */
    void getarticleList(String token, String language);
}
