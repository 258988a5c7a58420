package com.norverio.connection.net.api;

import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.GetLeafMenuResponse;

import rx.Observable;

/**
 * The module's remote-setting calls with the arguments the presenters hold, handed to the JSON
 * API client; a flag for the parallel batch setting goes to the cloud as 1 or 0.
 */
public class LocalNetManager {

    private LocalNetManager() {
    }

    public static Observable<GetLeafMenuResponse> getLeafMenu(String passKey, String token, String deviceSn, String parentId,
                                                              String localDate, String value, String plantUid, boolean parallelBatchSetting) {
        return JsonHttpClient.getInstance().getRemoteApiService().getLeafMenu(passKey, token, deviceSn, parentId, localDate,
                value, plantUid, parallelBatchSetting ? 1 : 0);
    }

    public static Observable<BaseResponse> saveCommonParaRemoteSetting(String passKey, String token, String deviceSn, String commAddress,
                                                                       String value, String transferId, String componentId,
                                                                       String plantUid, boolean parallelBatchSetting) {
        return JsonHttpClient.getInstance().getRemoteApiService().saveCommonParaRemoteSetting(passKey, token, deviceSn, commAddress,
                value, transferId, componentId, plantUid, parallelBatchSetting ? 1 : 0);
    }
}
