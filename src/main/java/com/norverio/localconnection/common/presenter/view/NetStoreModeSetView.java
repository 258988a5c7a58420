/*
 * Callbacks for fetching mode parameters as an ExpertModeParamResponse.ModeParam and for
 * submitting them. Each step has its own start, success and failure notice, and failures carry an
 * error message.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.ExpertModeParamResponse;

public interface NetStoreModeSetView extends IView {
    /**
     * findModelTaskStart 用来开启点击获取模式列表数据响应的 属性赋值
     * */
    void findModelTaskStart();
    /**
     * findModelTaskSuccess 获取模式列表成功
     * */
    void findModelTaskSuccess(ExpertModeParamResponse.ModeParam param);
    /** findModelTaskFailed 获取模式列表失败*/
    void findModelTaskFailed(String errorMsg);

    /**saveModelStart 提交模式参数开始属性赋值*/
    void saveModelStart();
    /**saveModelSuccess提交模式参数成功*/
    void saveModelSuccess();
    /**saveModelFailed 提交模式参数失败*/
    void saveModelFailed(String errorMsg);

}
