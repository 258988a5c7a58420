/*
 * Callback contract through which a presenter reports results to a screen: login, dealer ad and
 * splash image URL lists, device token binding, and unread notice and alarm counts, with start,
 * success and failure hooks.
 */
package com.pelvenix.operation.ui.view;

import java.util.List;

public interface IImageUrlsView extends IView {

    void getLoginUrlsSuccess(List<String> urls);

    void getDealerADUrlsSuccess(List<String> urls);

    void getUrlsListFailed(Throwable throwable);

    void bindingDeviceTokenField(Throwable throwable);

    void bindingDeviceToken(String data);

    void getNotReadNoticeCountStart();

    void getNotReadNoticeCountField(Throwable throwable);

    void getSplashUrlsSuccess(List<String> urls,boolean loadLauncher);

    void getNotReadAlarm(String count);

    void getNotReadAlarmField(Throwable throwable);
    void getUrlsListStart();

    void getNotReadNoticeCountSuccess(Boolean data);
}
