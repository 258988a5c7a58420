/*
 * Wraps each plant-sharing call. A method fills the matching request object, turning int arguments
 * into strings, builds the field map with request.toEncodeMap and the fixed key, and hands it to
 * the ShareApiService from JsonHttpClient. Most results pass through filterStatus, which turns a
 * reply whose error_code is not zero into an ApiException on the error path, so subscribers see
 * only successful replies in onNext. addVisitor is the one call without that filter. No scheduler
 * is set here, so threading is left to whoever subscribes.
 */
package com.pelvenix.operation.share.api;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.share.exception.ApiException;
import com.pelvenix.operation.share.request.AddVisitorRequest;
import com.pelvenix.operation.share.request.CheckPermissionRequest;
import com.pelvenix.operation.share.request.DeletePlantShareRequest;
import com.pelvenix.operation.share.request.DeletePlantVisitorRequest;
import com.pelvenix.operation.share.request.GetCaptchaCodeRequest;
import com.pelvenix.operation.share.request.GetPlantsListRequest;
import com.pelvenix.operation.share.request.GetSelectPlantListRequest;
import com.pelvenix.operation.share.request.GetVisitorDetailRequest;
import com.pelvenix.operation.share.request.GetVisitorRequest;
import com.pelvenix.operation.share.request.ModifyVisitorRequest;
import com.pelvenix.operation.share.response.AddVisitorResponse;
import com.pelvenix.operation.share.response.CheckPermissionResponse;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.share.response.GetCaptchaCodeResponse;
import com.pelvenix.operation.share.response.GetPlantsListResponse;
import com.pelvenix.operation.share.response.GetSelectPlantResponse;
import com.pelvenix.operation.share.response.GetVisitorDetailResponse;
import com.pelvenix.operation.share.response.GetVisitorListResponse;

import rx.Observable;

public class ShareNetUtil {

    /**
     * 客户列表
     * plantUid  电站ID
     * pageNo   页码
     * pageSize 分页数量
     */
    public static Observable<GetVisitorListResponse> getVisitorList(String plantUid, int pageNo, int pageSize) {
        GetVisitorRequest request = new GetVisitorRequest();
        request.setPlantUid(plantUid);
        // Paging values are sent as text, so pageNo 1 becomes "1".
        request.setPageNo(pageNo + "");
        request.setPageSize(pageSize + "");
        // The field map is built here, at call time, before anyone subscribes to the returned
        // Observable.
        return JsonHttpClient.getInstence().getShareApiService().getVisitorList(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }


    /**
     * 根据手机号、邮箱添加客户
     * plantUid // 电站ID
     * targetUserName // 要邀请的客户名称
     * sharePermission // 共享电站权限
     */
    public static Observable<AddVisitorResponse> addVisitor(String plantUid,String targetUserName, int sharePermission) {
        AddVisitorRequest request = new AddVisitorRequest();
        request.setPlantUid(plantUid);  // 电站ID
        request.setTargetUserName(targetUserName);  // 要邀请的客户名称
        request.setSharePermission(sharePermission + "");  // 共享电站权限
        // No filterStatus here, so a reply with a nonzero error_code still arrives in onNext and
        // the subscriber has to check it.
        return JsonHttpClient.getInstence().getShareApiService().addVisitor(request.toEncodeMap("YOUR_SIGNATURE_KEY"));
    }


    /**
     * 新增用户并添加客户
     * plantUid // 电站ID
     * targetUserName // 要邀请的客户名称
     * sharePermission // 共享电站权限
     * <p>
     * code  手机验证码（isSmsCode 为 true）或验证码
     * password  密码
     */
    public static Observable<DefaultResponse> addVisitorAndCreateUser(String plantUid,String targetUserName,
                                                                      int sharePermission,boolean isSmsCode, String code, String password) {
        AddVisitorRequest request = new AddVisitorRequest();
        request.setPlantUid(plantUid);  // 电站ID
        request.setTargetUserName(targetUserName);  // 要邀请的客户名称
        request.setSharePermission(sharePermission + "");  // 共享电站权限
        request.setPassword(password);

        // Only one of the two code fields is set, chosen by isSmsCode; the other is left unset on
        // the request.
        if (isSmsCode) {
            request.setSmsCode(code);
        }else {
            request.setCaptcha(code);
        }

        return JsonHttpClient.getInstence().getShareApiService().addVisitorAndCreateUser(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }


    /**
     * 查询客户电站权限
     * targetUserName 客户手机号、邮箱
     */
    public static Observable<CheckPermissionResponse> checkPermission(String targetUserName) {
        CheckPermissionRequest request = new CheckPermissionRequest();
        request.setTargetUserName(targetUserName);  // 客户手机号、邮箱
        return JsonHttpClient.getInstence().getShareApiService().checkPermission(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 查询能够共享的电站列表
     *
     * @param targetUserName 客户手机号、邮箱
     * @param pageNo         页码
     * @param pageSize       分页大小
     */
    public static Observable<GetSelectPlantResponse> getSelectPlantList(String targetUserName, int pageNo, int pageSize) {
        GetSelectPlantListRequest request = new GetSelectPlantListRequest();
        request.setTargetUserName(targetUserName);
        request.setPageNo(pageNo + "");
        request.setPageSize(pageSize + "");
        return JsonHttpClient.getInstence().getShareApiService().getSelectPlantList(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 要获取验证码类型：
     * type = agentRegister
     */
    public static Observable<GetCaptchaCodeResponse> getCaptchaCode() {
        GetCaptchaCodeRequest request = new GetCaptchaCodeRequest();
        // The type is fixed, so every captcha fetched through this method is requested with
        // agentRegister.
        request.setType("agentRegister");
        return JsonHttpClient.getInstence().getShareApiService().getCaptchaCode(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 删除客户电站权限
     *
     * @param shareId 共享ID
     */
    public static Observable<DefaultResponse> deletePlantVisitor(String shareId) {
        DeletePlantVisitorRequest request = new DeletePlantVisitorRequest();
        // shareId selects one share record, the same key that modifyVisitor and getVisitorDetail
        // use.
        request.setShareId(shareId);
        return JsonHttpClient.getInstence().getShareApiService().deletePlantVisitor(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 更改共享电站权限
     *
     * @param shareId         共享ID
     * @param sharePermission 共享电站权限
     */
    public static Observable<DefaultResponse> modifyVisitor(String shareId, int sharePermission) {
        ModifyVisitorRequest request = new ModifyVisitorRequest();
        request.setShareId(shareId);
        // sharePermission is sent as its decimal text, so 2 becomes "2".
        request.setSharePermission(sharePermission + "");
        return JsonHttpClient.getInstence().getShareApiService().modifyVisitor(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 获取客户电站分享信息
     *
     * @param shareId 共享ID
     */
    public static Observable<GetVisitorDetailResponse> getVisitorDetail(String shareId) {
        GetVisitorDetailRequest request = new GetVisitorDetailRequest();
        request.setShareId(shareId);
        return JsonHttpClient.getInstence().getShareApiService().getVisitorDetail(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * Generic, so it fits any response chain. The check runs inside map on the thread that emits
     * the reply, and an exception thrown there is delivered as onError instead of escaping.
     */
    public static <T> Observable.Transformer<T, T> filterStatus() {
        return observable -> observable.map(t -> {
            // Only DefaultResponse replies are checked; a reply of any other type passes through
            // untouched.
            if (t instanceof DefaultResponse) {
                DefaultResponse defaultResponse = (DefaultResponse) t;
                // Zero means success. Any other code, say 1, ends the stream with ApiException(1,
                // error_msg), and no onNext is delivered.
                if (defaultResponse.getError_code() != 0) {
                    throw new ApiException(defaultResponse.getError_code(), defaultResponse.getError_msg());
                }
            }
            return t;
        });
    }


    /**
     * 获取电站列表V5
     *
     * @param plantName       电站名称
     * @param snCode          设备sn
     * @param powerFrom       系统容量, 起始值
     * @param powerTo         系统容量, 截止值
     * @param cityCode        国家地区代码
     * @param runStatus       电站状态
     * @param fuzzyQueryIndex 查询方式
     * @param sortOrder       排序方式
     * @param currentPage     当前页
     * @param pageSize        一页记录数
     * @param shared          查询共享
     * @param payMode         计费模式
     */
    public static Observable<GetPlantsListResponse> getPlantsListV5(String plantName, String snCode, String powerFrom, String powerTo,
                                                                    String cityCode, String runStatus, String fuzzyQueryIndex,
                                                                    String sortOrder, String currentPage, String pageSize,
                                                                    String shared, String payMode, String gridNetType, String factory,String orderId) {
        // Parameter names differ from the request fields. snCode goes to deviceSn, powerFrom and
        // powerTo to systemPowerLeast and systemPowerMost, fuzzyQueryIndex to type, sortOrder to
        // orderByIndex, currentPage to pageNo, runStatus to runningState and shared to
        // displayShared. All fifteen arguments are already strings and pass on unchanged, with no
        // defaults filled in.
        GetPlantsListRequest request = new GetPlantsListRequest();
        request.setPlantName(plantName);
        request.setDeviceSn(snCode);
        request.setSystemPowerLeast(powerFrom);
        request.setSystemPowerMost(powerTo);
        request.setCityCode(cityCode);
        request.setType(fuzzyQueryIndex);
        request.setOrderByIndex(sortOrder);
        request.setPageNo(currentPage);
        request.setPageSize(pageSize);
        request.setRunningState(runStatus);
        request.setDisplayShared(shared);
        request.setPayMode(payMode);
        request.setGridNetType(gridNetType);
        request.setFactory(factory);
        request.setOrderId(orderId);
        return JsonHttpClient.getInstence().getShareApiService().getPlantsListV5(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }

    /**
     * 移除共享电站
     *
     * @param plantUid 电站ID
     */
    public static Observable<DefaultResponse> deletePlantShare(String plantUid) {
        DeletePlantShareRequest request = new DeletePlantShareRequest();
        // Keyed by plantUid, so this acts on the plant's sharing as a whole rather than on a
        // single visitor's share.
        request.setPlantUid(plantUid);
        return JsonHttpClient.getInstence().getShareApiService().deletePlantShare(request.toEncodeMap("YOUR_SIGNATURE_KEY"))
                .compose(filterStatus());
    }
}
