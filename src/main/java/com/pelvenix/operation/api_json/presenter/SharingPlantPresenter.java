package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * One query only; it needs the token and user id, no plant id.
 */
public interface SharingPlantPresenter extends BasePresenter {


    /***
     * 共享电站列表
     * @param token           校验码
     * @param userId          用户id
     *
     * */
    void getSharingPlantList(String token, String userId);

}
