package com.norverio.localconnection.upgrade;

import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.localconnection.common.api.JsonHttpClient;
import com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse;
import com.norverio.localconnection.common.base.AuthManager;
import com.norverio.connection.upgrade.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FirmwareUpgradeServiceImpl {

    public Observable<GetFirmwareInfoResponse> requestFirmwareInfo(UpgradeVersionInfo upgradeVersionInfo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        paramsMap.put("token", AuthManager.getInstance().getUser().getToken());
        paramsMap.putAll(upgradeVersionInfo.toVersionMap());
        Map<String, Object> requestMap = SaltEnCodeHelper.toEncodeMap(paramsMap, SaltEnCodeHelper.SALT_KEY);
        return JsonHttpClient.getInstence().getJsonApiService().requestFirmwareInfo(requestMap);
    }

}
