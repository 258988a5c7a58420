/*
 * Reads and writes the upload IP address and port setting for the signed-in user's device through
 * the JSON API, and reports each step to a NetComConfigView. Both operations take the same path. A
 * guard drops the call if the previous request of that kind is still running. Otherwise the view
 * gets a start callback, the request runs on the IO scheduler, and the result arrives on the
 * Android main thread as a success or failure callback. The two subscription fields are the only
 * state, and onDestroy releases them.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetComConfigView;
import com.norverio.localconnection.net.response.IPAndPortResponse;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetComConfigPresenter extends IPresenter<NetComConfigView> {
    /**
     * Holds the read request's subscription and also serves as the in-flight flag for the guard in
     * getComConfSetting.
     */
    private Subscription getComConfSettingSubscribe;
    private Subscription comConfSettingSubscribe;

    public NetComConfigPresenter(NetComConfigView iView) {
        super(iView);
    }

    /**
     * 获取数据上传 IP 地址和端口号
     */
    public void getComConfSetting() {
        // A repeated call while the read is pending returns without any view callback. Once RxJava
        // delivers onCompleted or onError the subscription is unsubscribed, so the next call goes
        // through.
        if (getComConfSettingSubscribe != null && !getComConfSettingSubscribe.isUnsubscribed())
            return;
        iView.getComConfSettingStart();
        // User id, token and device serial are read from the local user at call time, so each
        // request uses whatever session is current when it is made.
        getComConfSettingSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .getComConfSetting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IPAndPortResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getComConfSettingFailed("");
                    }

                    @Override
                    public void onNext(IPAndPortResponse ipAndPortResponse) {
                        // The server signals success with the string error code "0"; any other
                        // code sends the server's error message to the view.
                        if (ipAndPortResponse != null && ipAndPortResponse.getError_code()
                                .equals("0")) {
                            iView.getComConfSettingSuccess(ipAndPortResponse.getIpParam());
                        } else {
                            iView.getComConfSettingFailed(ipAndPortResponse.getError_msg());
                        }
                    }
                });
    }

    /**
     * Sends the IP and port strings exactly as given, with no format check, together with the
     * current user's credentials.
     */
    public void comConfSetting(String IP, String Prot) {
        if (comConfSettingSubscribe != null && !comConfSettingSubscribe.isUnsubscribed())
            return;
        iView.comConfSettingStart();
        comConfSettingSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .comConfSetting(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        IP,Prot).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors reach the view with an empty message, so the
                        // view has to supply its own text.
                        iView.comConfSettingFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getError_code()
                                .equals("0")) {
                            iView.comConfSettingSuccess();
                        } else {
                            iView.comConfSettingFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getComConfSettingSubscribe);
        unSubscribe(comConfSettingSubscribe);
    }
}
