/*
 * Declares the device maintenance presenter contract: seven requests keyed by user id, token and
 * device serial, two of them taking an extra value, plus one parameterless polling-interval query.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.utils.wifi.udpApi.present.BasePresenter;

interface DeviceOpeartionPresenter extends BasePresenter {
       void deviceTimingShutdown(String userUid, String token, String deviceSn,String shutdownTime);
       void deviceOnOff(String userUid, String token, String deviceSn,String onOff);
       void deviceReset(String userUid, String token, String deviceSn);
       void cleanPower(String userUid, String token, String deviceSn);
       void  clearHistoryRecord(String userUid, String token, String deviceSn);
       void  cleanData(String userUid, String token, String deviceSn);
       void  findAssertInfo(String userUid, String token, String deviceSn);
       void  getTimeInterval();
}
