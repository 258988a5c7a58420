/*
 * Drives the path from a chosen cloud device to its matching remote-control screen.
 * checkNetPermission stores the session values and then fetches the device's cloud link details on
 * an IO thread. If a disclaimer must be shown, cloudLinkParse opens it in a web dialog whose
 * confirm continues; otherwise gotoNextMain continues at once. gotoNextMain asks for the user's
 * remote permission, and gotoRemote then picks a screen by device type. The single instance keeps
 * the session fields, the last link device and two in-flight subscriptions, so a second request of
 * either kind is ignored while one is still running.
 */
package com.norverio.connection.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.net.activity.NetMainActivity;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.activity.NetMainMenuSECActivity;
import com.norverio.connection.net.aio3.NetMainMenuAio3Activity;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.IOperationService;
import com.norverio.connection.net.presenter.IOperationServiceImpl;
import com.norverio.connection.net.response.CloudLinkDevice;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.webview.OnDialogListener;
import com.norverio.connection.widget.webview.WebViewDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckCloudPermissionUtil {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static CheckCloudPermissionUtil instance;

    private final IOperationService iOperationService = new IOperationServiceImpl();

    /**
     * Holds the last device, taken from the link response or passed to gotoNextMain; the
     * remote-permission result reads it to choose the screen.
     */
    private CloudLinkDevice linkDevices;

    private WebViewDialog webViewDialog;
    /**
     * Kept so a repeat tap is ignored while the previous lookup is still subscribed.
     */
    private Subscription getCloudControlSubscription;
    private Subscription checkRemotePermissionSubscription;

    /**
     * Session values stored by initBaseInfo and reused when gotoNextMain and gotoRemote run later
     * without them as parameters.
     */
    private String userUid;
    private String token;
    private String baseUrl;
    private String appProjectName;

    private String plantUid;

    public static CheckCloudPermissionUtil getInstance() {
        if (instance == null) {
            synchronized (CheckCloudPermissionUtil.class) {
                if (instance == null) {
                    instance = new CheckCloudPermissionUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Saves the session values on this instance for the later steps. It also copies the user ID,
     * token, URL and project name into the shared local user and API constants, so code that reads
     * those singletons sees the same session.
     */
    public void initBaseInfo(Activity activity, String userUid, String token, String baseUrl, String appProjectName, String plantUid) {
        this.userUid = userUid;
        this.token = token;
        this.baseUrl = baseUrl;
        this.appProjectName = appProjectName;
        this.plantUid = plantUid;

        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
    }

    public void checkNetPermission(Activity activity, String userUid, String token, String baseUrl, String appProjectName, String deviceSn, String plantUid, ILoading iLoading) {
        // The whole request is skipped when Utils.canClick() returns false.
        if (Utils.canClick()) {
            initBaseInfo(activity, userUid, token, baseUrl, appProjectName, plantUid);

            // Returns after initBaseInfo has already refreshed the session, without starting a
            // second lookup while one is in flight.
            if (getCloudControlSubscription != null && !getCloudControlSubscription.isUnsubscribed()) {
                return;
            }

            getCloudControlSubscription = Observable
                    .fromCallable(() -> {
                        // Runs on the IO thread once subscribed, storing the SN and plant in
                        // static fields of NetFunDetailViewModel before the request is made.
                        NetFunDetailViewModel.parallelSn = deviceSn;
                        NetFunDetailViewModel.plantUid = plantUid;

                        return iOperationService.getCloudLinkDevice(userUid, token, deviceSn, plantUid);
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        // This hook sits after subscribeOn, so it runs on the thread that calls
                        // subscribe and the loader appears before the IO work starts.
                        if (iLoading != null) {
                            iLoading.showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                        @Override
                        public void onCompleted() {
                            // Loading is hidden on completion or on error, pairing with
                            // showLoading.
                            if (iLoading != null) {
                                iLoading.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.e("Throwable:" + e.toString());
                            ToastUtils.showShort(R.string.local_data_error);
                            if (iLoading != null) {
                                iLoading.hideLoading();
                            }
                        }

                        @Override
                        public void onNext(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
                            // For example, error code "0" with link devices, showDisclaimer 1 and
                            // a non-empty URL opens the disclaimer, while showDisclaimer 1 with an
                            // empty URL, or any other value, goes straight on. Any other error
                            // code, or null link devices, shows the server's message.
                            if ("0".equals(cloudLinkDeviceResponse.getError_code()) && cloudLinkDeviceResponse.getLinkDevices() != null) {
                                linkDevices = cloudLinkDeviceResponse.getLinkDevices();
                                int showDisclaimer = linkDevices.getShowDisclaimer();
                                String disclaimerUrl = linkDevices.getDisclaimerUrl();
                                if (showDisclaimer == 1 && !TextUtils.isEmpty(disclaimerUrl)) {
                                    cloudLinkParse(activity, linkDevices, token);
                                } else {
                                    gotoNextMain(linkDevices);
                                }
                            } else {
                                ToastUtils.showShort(cloudLinkDeviceResponse.getError_msg());
                            }
                        }
                    });
        }
    }

    /**
     * Opens the disclaimer page in a new web dialog and continues to gotoNextMain only when the
     * page confirms. Any exception while building or showing the dialog is logged and reported
     * with the generic data error toast.
     */
    public void cloudLinkParse(Activity activity, CloudLinkDevice linkDevice, String token) {
        try {
            String disclaimerUrl = linkDevice.getDisclaimerUrl();
            if (LocalUtils.isAuthorizationApp()) {
                // For the authorization app, query parameters are appended after the helper
                // processes the map; empty values are skipped and the rest are trimmed.
                Map<String, Object> payMap = new HashMap<>();
                payMap.put("clientId", "pelvenix-app");
                payMap.put("platform", "Android");
                payMap.put("appProjectName", LocalAuthManager.getInstance().getLocalUser().getAppProjectName());
                SaltEnCodeHelper.toEncodeMap(payMap);

                StringBuilder builder = new StringBuilder();
                for (Object key : payMap.keySet()) {
                    if (TextUtils.isEmpty(String.valueOf(payMap.get(key)))) {
                        continue;
                    }
                    if (builder.length() > 0) {
                        builder.append("&");
                    }
                    builder.append(key).append("=").append(String.valueOf(payMap.get(key)).trim());
                }
                // Keeps any existing query: page?lang=en becomes page?lang=en&clientId=..., while
                // page becomes page?clientId=...; HashMap iteration leaves the parameter order
                // unspecified.
                if (disclaimerUrl.contains("?")) {
                    disclaimerUrl = disclaimerUrl + "&" + builder;
                } else {
                    disclaimerUrl = disclaimerUrl + "?" + builder;
                }
            }

            // Closes a dialog still showing from an earlier call before the reference is replaced,
            // so only the newest one stays open.
            if (webViewDialog != null && webViewDialog.isShowing()) {
                webViewDialog.dismiss();
            }
            webViewDialog = new WebViewDialog(activity);
            if (LocalUtils.isAuthorizationApp()) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                String url = LocalApiConstants.getInstance().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The Origin header drops one trailing slash from the base URL, so a URL
                    // ending in / loses that final slash; an empty URL sends no Origin header.
                    headers.put("Origin", url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
                }
                webViewDialog.loadUrl(disclaimerUrl, headers);
            } else {
                webViewDialog.loadUrl(disclaimerUrl);
            }

            // Back still closes the dialog but taps outside do not; closing leads nowhere, since
            // onClose is empty.
            webViewDialog.setCanceledOnTouchOutside(false);
            webViewDialog.setCancelable(true);
            webViewDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void confirm() {
                    // 进入下一步
                    gotoNextMain(linkDevice);
                }
            });
            webViewDialog.showDialog();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Asks the cloud for the user's remote permission on the device, which then navigates, and
     * records the device SN and type in the shared user.
     */
    public void gotoNextMain(CloudLinkDevice linkDevice) {
        linkDevices = linkDevice;
        checkRemotePermission(userUid, token, linkDevice.getDeviceSn(), plantUid);
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(linkDevice.getDeviceSn());
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(linkDevice.getType());
    }

    /**
     * Skips a new check while the previous one is still subscribed. The sign is the current time
     * in milliseconds as a decimal string, taken once before the request.
     */
    private void checkRemotePermission(String userUid, String token, String deviceSn, String plantUid) {
        if (checkRemotePermissionSubscription != null && !checkRemotePermissionSubscription.isUnsubscribed()) {
            return;
        }
        String sign = System.currentTimeMillis() + "";
        checkRemotePermissionSubscription = Observable
                .fromCallable(() -> iOperationService.checkRemotePermission(userUid, token, deviceSn, plantUid, sign))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckRemotePermissionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetCheckRemotePermissionResponse response) {
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            // Reads the linkDevices field, which gotoNextMain set before starting
                            // this check, rather than a value passed in.
                            gotoRemote(linkDevices, response.getData().getRemotePermission());
                        } else {
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Chooses the screen by device type. The AIO3, Emanager and EMS branches first push the stored
     * session into the shared user and API URL; the SEC and fallback screens receive the session
     * as launch arguments. In the fallback, isNewAPI 0 opens NetMainActivity with the remote
     * permission, and any other value opens NetMainMenuActivity with the parallel batch flag.
     * Every branch launches from the current top activity.
     */
    public void gotoRemote(CloudLinkDevice item, int remotePermission) {
        // The type checks run in this order, so a type that matches more than one check takes the
        // first branch.
        if (LocalInfo.isAIO3Module(item.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(item.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
            NetMainMenuAio3Activity.launch(ActivityUtils.getTopActivity());
        } else if (LocalInfo.isEmanagerModule(item.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(item.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
            EManagerMenuListActivity.launchFromNet(ActivityUtils.getTopActivity(), item.getDeviceSn());
        } else if (LocalInfo.isEmsModule(item.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(item.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
            EmsMenuListActivity.launchFromNet(ActivityUtils.getTopActivity(), item.getDeviceSn());
        } else if (LocalInfo.isSecModule(item.getType())) {
            NetMainMenuSECActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                    item.getDeviceSn(), userUid, token, plantUid);
        } else {
            if (item.getIsNewAPI() == 0) {
                NetMainActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                        item.getDeviceSn(), item.getType(), userUid, token, plantUid, remotePermission);
            } else {
                NetMainMenuActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                        item.getDeviceSn(), userUid, token, plantUid, item.isParallelBatchSetting());
            }
        }
    }

    /**
     * Lets the caller show a loader during the cloud link lookup; hideLoading follows on
     * completion or on error.
     */
    public interface ILoading {
        void showLoading();

        void hideLoading();
    }
}
