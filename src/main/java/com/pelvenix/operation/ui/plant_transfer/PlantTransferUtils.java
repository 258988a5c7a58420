/*
 * Builds the three plant-transfer requests to the JSON API. Each call reads the current user's uid
 * and token from AuthManager at call time and sends them as passKey and token. It then adds its
 * own parameters, encodes the map with SaltEnCodeHelper, and applies ShareNetUtil.filterStatus to
 * the response. The Observable goes back to the caller, which chooses the schedulers.
 */
package com.pelvenix.operation.ui.plant_transfer;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.ui.plant_transfer.response.CheckUser4TransferResponse;
import com.pelvenix.operation.ui.plant_transfer.response.GetTransferPlantListResponse;
import com.pelvenix.operation.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PlantTransferUtils {
    private PlantTransferUtils() {
    }
    
    /**
     * pageNo and pageSize pass through unchanged; PlantTransferViewModel starts at page 1 with
     * size 10. A null plantName leaves the filter key out entirely instead of sending an empty
     * value.
     */
    public static Observable<GetTransferPlantListResponse> getTransferPlantList(String plantName, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        if (plantName != null) {
            params.put("plantName", plantName);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return JsonHttpClient.getInstence().getJsonApiService()
                .getTransferPlantList(SaltEnCodeHelper.toEncodeMap(params))
                .compose(ShareNetUtil.filterStatus());
    }
    
    public static Observable<CheckUser4TransferResponse> checkUser4Transfer(String targetUserName) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        // A null name leaves targetUserName out of the request. PlantTransferViewModel.getUser
        // already rejects empty names before calling.
        if (targetUserName != null) {
            params.put("targetUserName", targetUserName);
        }
        return JsonHttpClient.getInstence().getJsonApiService()
                .checkUser4Transfer(SaltEnCodeHelper.toEncodeMap(params))
                .compose(ShareNetUtil.filterStatus());
    }
    
    /**
     * plantUidArr is a single comma-joined string of plant uids, for example "a,b" for two plants.
     * The password is sent only as its MD5 digest from StringUtils.
     */
    public static Observable<DefaultResponse> transferPlant(String plantUidArr, String targetUserId, int transferPlantType, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        params.put("plantUidArr", plantUidArr);
        params.put("targetUserId", targetUserId);
        params.put("transferPlantType", transferPlantType);
        params.put("password", StringUtils.stringToMD5(password));
        return JsonHttpClient.getInstence().getJsonApiService()
                .transferPlant(SaltEnCodeHelper.toEncodeMap(params))
                .compose(ShareNetUtil.filterStatus());
    }
}
