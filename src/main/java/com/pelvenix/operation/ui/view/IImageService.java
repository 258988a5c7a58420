package com.pelvenix.operation.ui.view;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Blocking calls for the push token, unread counts and the avatar; run off the main thread.
 */
public interface IImageService {
    JsonObject bindingDeviceToken(String userUid, String token, String deviceId) throws Exception;

    boolean getNotReadNoticeCount() throws IOException;

    JsonObject getNotReadAlarm(String userUid, String token, String pageNum, String pageSize) throws IOException;

    Boolean updateHeadImg(String lastImgName) throws IOException;
}
