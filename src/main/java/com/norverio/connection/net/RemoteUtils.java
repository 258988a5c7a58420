/*
 * Static entry points for opening remote settings screens and calling the remote API. Each go
 * method first stores the caller's uid, token, project name and, for some, device SN and plant uid
 * in the LocalAuthManager user. It then resets the JsonHttpClient service, points
 * LocalApiConstants at the given base URL, and only then launches the screen. The other methods
 * build a parameter map and either return the API Observable for the caller to subscribe to, or
 * subscribe themselves on the io scheduler with results delivered on the main thread.
 */
package com.norverio.connection.net;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.chargepile.ChargePileWorkModeActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.response.GetServerPortResponse;
import com.norverio.connection.ems.safety.SafetyViewModel;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetRemoteConfig;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoteUtils {
    /**
     * Global switch shared by all callers; when true, saveDeviceOperateTime uploads even if
     * BleDataManager's goto type is not 1.
     */
    public static boolean openDeviceOperateTimeFun = false;
    /**
     * 进入远程配置页面或功能页面。其中userUid/token/baseUrl供接口调用。
     *
     * @param activity      上下文，比如操作要在当前activity执行
     * @param userUid       访问接口用
     * @param token         访问接口用
     * @param baseUrl       访问接口用
     * @param appProjectName 访问接口用
     * @param plantUid      访问接口用
     * @param deviceSn      此设备SN
     * @param menuKey       菜单key，会影响跳转页面
     * @param menuName      要显示的界面标题
     */
    public static void goRemoteControl(Activity activity, String userUid, String token, String baseUrl, String appProjectName, String plantUid, String deviceSn, String menuKey, String menuName) {
        // All state is set before the launch at the end, so it is already in place when the screen
        // starts.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        // Special keys are checked before special menus, so a key that is both opens the first
        // form of NetFunDetailActivity. Any other key goes to the generic device settings screen.
        if (NetRemoteConfig.isSpecialKey(menuKey)) {
            NetFunDetailActivity.launch(activity, menuKey, deviceSn, "",menuName, false);
        } else if (NetRemoteConfig.isSpecialMenu(menuKey)) {
            // This overload takes the device SN before the menu key, the reverse of the call
            // above.
            NetFunDetailActivity.launch(activity, deviceSn, menuKey, menuName);
        } else {
            NetDeviceSetDetailActivity.launch(activity, menuName, menuKey,"");
        }
    }

    /**
     * 跳转到充电桩工作模式
     *
     * @param activity  上下文，比如操作要在当前activity执行
     * @param userUid   访问接口用
     * @param token     访问接口用
     * @param baseUrl   访问接口用
     * @param appProjectName 访问接口用
     * @param plantUid  访问接口用
     * @param deviceSn  此设备SN
     * @param projectNo 项目编码，定位模块
     */
    public static void goChargerWorkMode(Activity activity, String userUid, String token, String baseUrl, String appProjectName, String plantUid, String deviceSn, String projectNo) {
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        ChargePileWorkModeActivity.launchFromNet(activity, deviceSn, projectNo,-1);
    }

    public static void setOpenDeviceOperateTimeFun(boolean openDeviceOperateTimeFun) {
        RemoteUtils.openDeviceOperateTimeFun = openDeviceOperateTimeFun;
    }

    /**
     * 保存设备操作时间
     * deviceSnArr 设备SN
     * type 1:首次连接时间 2:首次分配时间 3:首次初始化时间
     */
    public static void saveDeviceOperateTime(String deviceSnArr,int type) {
        // Uploads only when the BLE goto type is 1 or the global switch is on; an empty SN list
        // sends nothing.
        if (1 == BleDataManager.getInstance().getGotoType() || openDeviceOperateTimeFun) {
            if (TextUtils.isEmpty(deviceSnArr)) {
                return;
            }
            String currentTime = TimeUtils.getNowString();
            Map<String, Object> params = new HashMap<>();
            params.put("deviceSnArr", deviceSnArr);
            // A type outside 1 to 3 adds no time field, so only deviceSnArr is sent.
            switch (type) {
                case 1:
                    params.put("firstConnectTime", currentTime);
                    break;
                case 2:
                    params.put("firstDistributionTime", currentTime);
                    break;
                case 3:
                    params.put("firstInitTime", currentTime);
                    break;
            }
            Observable<BaseResponse<Object>> observable;
            // Home OEM builds use saveDeviceOperateTime, and all others use the Bluetooth variant
            // of the endpoint.
            if (Customer.isHomeOem()) {
                observable = JsonHttpClient.getInstance().getRemoteApiService().saveDeviceOperateTime(params);
            } else {
                //蓝牙远程
                observable = JsonHttpClient.getInstance().getRemoteApiService().saveDeviceBuletoothOperateTimee(params);
            }
            // Fire-and-forget: both outcomes are ignored, and the error handler keeps an API
            // failure from surfacing as an unhandled RxJava error.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        //保存成功，忽略
                    }, throwable -> {
                        //保存失败，忽略
                    });
        }
    }

    /**
     * 修改通信模块蓝牙密码
     * @param moduleSN sn
     * @param deviceSnList 设备SN列表
     * @param bluePasswordStr 新密码
     */
    public static Observable<BaseResponse<Object>> updateModuleBluePassword(String moduleSN, String deviceSnList, String bluePasswordStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSn", moduleSN);
        // The password is put into the request only after SaltEnCodeHelper encoding.
        params.put("bluePassword", SaltEnCodeHelper.getEnString(bluePasswordStr));
        params.put("deviceSnList", deviceSnList);

        // The Observable is returned unsubscribed, so the caller chooses schedulers and
        // subscribes.
        return JsonHttpClient.getInstance().getRemoteApiService().updateModuleBluePassword(params);
    }


    /**
     * 进入EMS策略设置页面
     *
     * @param activity
     * @param emsSn    远程设备sn
     * @param userUid
     * @param token
     * @param baseUrl
     * @param appProjectName
     */
    public static void goEmsPolicySetting(Activity activity, String emsSn, String userUid, String token, String baseUrl, String appProjectName) {
        // Unlike the other entry points, the EMS screens do not set device SN or plant uid; the
        // target is named by the cloud EMS SN instead.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        EmsDataManager.getInstance().setCloudEmsSn(emsSn);
        // The string key is passed to BleEmsSetActivity to choose the page.
        BleEmsSetActivity.launch(activity, "REMOTE_NLM_STRATEGY_SETTINGS");
    }

    /**
     * 进入EMS柴油机设置页面
     *
     * @param activity
     * @param emsSn    远程设备sn
     * @param userUid
     * @param token
     * @param baseUrl
     * @param appProjectName
     */
    public static void goEmsDieselSetting(Activity activity, String emsSn, String userUid, String token, String baseUrl, String appProjectName) {
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        EmsDataManager.getInstance().setCloudEmsSn(emsSn);
        // Identical to goEmsPolicySetting except for the page key.
        BleEmsSetActivity.launch(activity, "REMOTE_NLM_DIESEL_SETTINGS");
    }


    /**
     * 清空缓存
     */
    public static Observable<BaseResponse<Object>> clearCache(String sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", sn);

        // Returned unsubscribed, like updateModuleBluePassword.
        return JsonHttpClient.getInstance().getRemoteApiService().clearCache(params);
    }

    /**
     * 更新/添加 安规国家码和安规码
     *
     * @param deviceSn
     * @param countryCodeHex
     */
    public static void updateSafety(String deviceSn, String countryCodeHex) {
        try {
            if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(countryCodeHex)) {
                return;
            }
            // The first hex byte is the country code and the second the safety code, both sent in
            // decimal: "0A03" gives countryCode "10" and safetyCode "3". Input shorter than four
            // characters, or not hex, throws and is swallowed, so nothing is sent.
            int countryCode = Integer.parseInt(countryCodeHex.substring(0, 2), 16);
            int safetyCode = Integer.parseInt(countryCodeHex.substring(2, 4), 16);
            Map<String, Object> params = new HashMap<>();
            params.put("deviceSn", deviceSn);
            // 安规国家码ID
            params.put("countryCode", String.valueOf(countryCode));
            // 安规码
            params.put("safetyCode", String.valueOf(safetyCode));
            JsonHttpClient.getInstance().getRemoteApiService().saveOrUpdateBlueDeviceSafety(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        //更新成功，忽略
                    }, throwable -> {
                        //更新失败，忽略
                    });
        } catch (Exception e) {
        }

    }


    /**
     * 获取主备服务器的端口(国家码不是葡萄牙才进行请求)
     *
     * @param deviceSn    序列号
     * @param serverCode  现在连接的服务器
     * @param port        现在连接的端口号
     * @param countryCode 国家码ID
     * @param callback    结果回调
     */
    public static void getServerPort(String deviceSn, String serverCode, String port, String countryCode, ICallback<SafetyViewModel.ServerPortBean> callback) {
        //未开启切换服务器功能或国家码为葡萄牙时不请求
        if (!LocalFunConfig.isEnableChangeServer() || SafeTypeUtil.isPortugalSafeType(LocalUtils.tenTo16Two(countryCode))) {
            //直接回调空
            callback.action(null);
            return;
        }
        // Reached only when server switching is enabled and the country code, converted from
        // decimal by tenTo16Two, is not a Portugal safety type. In every other case the callback
        // has already received null without a request.
        Map<String, Object> params = new HashMap<>();
        params.put("broker", serverCode);
        params.put("countryCode", countryCode);
        params.put("port", port);
        params.put("sn", deviceSn);
        // The callback runs on the main thread, with null on a non-"0" error code or a request
        // error.
        JsonHttpClient.getInstance().getRemoteApiService().getServerPort(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    //请求成功才继续走下面的逻辑
                    if ("0".equals(baseResponse.getError_code())) {
                            SafetyViewModel.ServerPortBean portBean = new SafetyViewModel.ServerPortBean();
                            portBean.isEncryptServer = baseResponse.getData().isEncryptServer();
                            List<GetServerPortResponse.DeviceBrokerDetailListBean> deviceBrokerDetailList = baseResponse.getData().getDeviceBrokerDetailList();
                            // Entries flagged as main host fill the main server and port, and
                            // otherwise backup-host entries fill the backup pair. Empty values
                            // never overwrite, so if several entries share a role the last
                            // non-empty one wins. Entries that are neither are ignored.
                            for (GetServerPortResponse.DeviceBrokerDetailListBean detailListBean : deviceBrokerDetailList) {
                                if (detailListBean.isMainHost()) {
                                    if (!TextUtils.isEmpty(detailListBean.getBroker())) {
                                        portBean.mainServer = detailListBean.getBroker();
                                    }
                                    if (!TextUtils.isEmpty(detailListBean.getPort())) {
                                        portBean.mainPort = detailListBean.getPort();
                                    }
                                } else {
                                    if (detailListBean.isBackupHost()) {
                                        if (!TextUtils.isEmpty(detailListBean.getBroker())) {
                                            portBean.backupServer = detailListBean.getBroker();
                                        }
                                        if (!TextUtils.isEmpty(detailListBean.getPort())) {
                                            portBean.backupPort = detailListBean.getPort();
                                        }
                                    }
                                }
                            }
                            callback.action(portBean);
                    } else {
                        //获取失败 回调空
                        callback.action(null);
                    }
                }, throwable -> {
                    //接口异常 回调空
                    callback.action(null);
                });


    }

    /**
     * @param broker                        要判断的服务器
     * @param serverICallback               判断结果回调
     */
    public static void checkDeviceEncryptServer(String broker , ICallback<SafetyViewModel.ServerPortBean> serverICallback) {
        // Gives null at once, with no request, when server switching is disabled.
        if (!LocalFunConfig.isEnableChangeServer()) {
            serverICallback.action(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        //服务器地址
        map.put("broker", broker);
        //校验是否加密服务器
        map.put("checkBroker", 1);
        // Uses the server-port endpoint with checkBroker=1 and reads only isEncryptServer from the
        // reply. The callback gets null on a non-"0" error code or a failed request.
        JsonHttpClient.getInstance().getRemoteApiService().getServerPort(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
            if ("0".equals(baseResponse.getError_code())) {
                SafetyViewModel.ServerPortBean serverPortBean = new SafetyViewModel.ServerPortBean();
                serverPortBean.isEncryptServer = baseResponse.getData().isEncryptServer();
                serverICallback.action(serverPortBean);
            } else {
                serverICallback.action(null);
            }
        }, throwable -> serverICallback.action(null));
    }
}
