/*
 * Reads and writes a device's communication IP and port for a NetComConfigView. Both requests take
 * the user id, token and device serial from the current AuthManager user. They run on the io
 * scheduler and report back on the main thread through start, success and failed callbacks. Each
 * keeps its own subscription field, which blocks a second identical request while one is pending
 * and is released in onDestroy. A read and a write do not block each other.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.IPAndPortResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetComConfigView;
import com.norverio.localconnection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetComConfigPresenter extends IPresenter<NetComConfigView> {
    public NetComConfigPresenter(NetComConfigView view) {
        super(view);
    }


    private Subscription getComConfSettingSubscribe;

    public void getComConfSetting() {
        // RxJava 1 unsubscribes the subscriber after onError or onCompleted, so once the previous
        // read ends a new call goes through.
        if (getComConfSettingSubscribe != null && !getComConfSettingSubscribe.isUnsubscribed()) {
            return;
        }
        iView.getComConfSettingStart();
        getComConfSettingSubscribe = JsonHttpClient.getInstence().getJsonApiService().getComConfSetting(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),
                AuthManager.getInstance().getUser().getDeviceSn()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IPAndPortResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Request failures give the view an empty message; only server rejections
                        // carry text.
                        iView.getComConfSettingFailed("");
                    }

                    @Override
                    public void onNext(IPAndPortResponse ipAndPortResponse) {
                        // Needs a non-null response and code "0"; a null response gives an empty
                        // failure message, while a non-null rejection forwards the server's
                        // error_msg.
                        if (ipAndPortResponse != null && ipAndPortResponse.getError_code().equals("0")) {
                            iView.getComConfSettingSuccess(ipAndPortResponse.getIpParam());
                        } else {
                            iView.getComConfSettingFailed(ipAndPortResponse == null ? "" : ipAndPortResponse.getError_msg());
                        }
                    }

                });
    }
    private Subscription comConfSettingSubscribe;
    public void comConfSetting(String ip,String port) {
        // Same pending-request guard as the read, tracked in its own field so a read in progress
        // does not block a save.
        if (comConfSettingSubscribe != null && !comConfSettingSubscribe.isUnsubscribed()) {
            return;
        }
        iView.comConfSettingStart();
        comConfSettingSubscribe = JsonHttpClient.getInstence().getJsonApiService().comConfSetting(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),
                AuthManager.getInstance().getUser().getDeviceSn(),
                ip,port
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.comConfSettingFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse ipAndPortResponse) {
                        // Success carries no payload; the untyped BaseResponse is only checked for
                        // code "0".
                        if (ipAndPortResponse != null && ipAndPortResponse.getError_code().equals("0")) {
                            iView.comConfSettingSuccess();
                        } else {
                            iView.comConfSettingFailed(ipAndPortResponse == null ? "" : ipAndPortResponse.getError_msg());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Passes both subscriptions to the inherited unSubscribe after the base class's own
        // cleanup.
        super.onDestroy();
        unSubscribe(getComConfSettingSubscribe);
        unSubscribe(comConfSettingSubscribe);
    }
}
