/*
 * Declares reading and setting a user's favorite plants, filtered by a header type.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.model.Plant_java;

import java.io.IOException;

/**
 * Two styles are mixed here: getFavoritePlant returns void, while setFavoritePlant returns its
 * response.
 */
public interface FavoritePlantPresenter extends BasePresenter {

    /***
     * 获取收藏电站
     * @param token           校验码
     * @param createUserId    用户id
     * @param type            头部类型
     *
     * */
    void getFavoritePlant(String token, String createUserId, String type);

    /**
     * Hands the response straight back to the caller, which must catch or propagate IOException.
     */
    SimleJPrimitiveResponse setFavoritePlant(String token, Plant_java plant, String userId, String type) throws IOException;

}
