/*
 * Builds the signed firmware-info query from the local user's uid and token plus the device's
 * version fields, and hands it to the remote API, returning that call's Observable.
 */
package com.norverio.localconnection.upgrade;

import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.upgrade.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FirmwareUpgradeServiceImpl {

    public Observable<GetFirmwareInfoResponse> requestFirmwareInfo(UpgradeVersionInfo upgradeVersionInfo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("passKey", LocalAuthManager.getInstance().getLocalUser().getUserUid());
        paramsMap.put("token", LocalAuthManager.getInstance().getLocalUser().getToken());
        // Added after passKey and token, so a version field with either of those names replaces
        // them before signing.
        paramsMap.putAll(upgradeVersionInfo.toVersionMap());
        Map<String, Object> requestMap = SaltEnCodeHelper.toEncodeMap(paramsMap, SaltEnCodeHelper.SALT_KEY);
        return JsonHttpClient.getInstance().getRemoteApiService().requestFirmwareInfo(requestMap);
    }

}
