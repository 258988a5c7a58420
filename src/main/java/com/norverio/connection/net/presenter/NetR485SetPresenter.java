/*
 * Reads the RS485 settings and writes a new baud rate and address through the JSON API service.
 * getRs485Setting fills the view with the current parameters, and rs485Setting submits the two
 * string values the caller chose. Each operation keeps a Subscription that blocks overlapping
 * requests of its own kind and is released in onDestroy. Every request uses the logged-in user's
 * uid, token, device serial and plant uid, runs on the IO scheduler and calls NetR485SetView on
 * the main thread.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.localconnection.net.response.RS485Response;
import com.norverio.localconnection.common.presenter.view.NetR485SetView;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetR485SetPresenter extends IPresenter<NetR485SetView>  {
    /**
     * Null until the first read; afterwards it holds the latest read request.
     */
    private Subscription getRs485SettingSubscribe;
    private Subscription rs485SettingSubscribe;
    public NetR485SetPresenter(NetR485SetView iView) {
        super(iView);
    }

    public void getRs485Setting() {
        // A read made while the previous read is still subscribed is ignored without any view
        // callback.
        if (getRs485SettingSubscribe != null && !getRs485SettingSubscribe.isUnsubscribed()) {
            return;
        }
        iView.getRs485SettingStart();
        // Credentials come from LocalAuthManager on every call. subscribeOn and observeOn keep the
        // network work off the main thread and the view calls on it.
        getRs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().getRs485Setting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RS485Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged before the view is told; the view receives an
                        // empty message.
                        AppLog.e(e.toString());
                        iView.getRs485SettingFailed("");
                    }

                    @Override
                    public void onNext(RS485Response rs485Response) {
                        // The string code "0" is the only success and passes just the RS485
                        // parameter object. Another code sends the server's error_msg, and a null
                        // response sends "".
                        if (rs485Response != null&&rs485Response.getError_code().equals("0")){
                            iView.getRs485SettingSuccess(rs485Response.getRs485Param());
                        }else if (rs485Response != null){
                            iView.getRs485SettingFailed(rs485Response.getError_msg());
                        }else{
                            iView.getRs485SettingFailed("");
                        }
                    }
                });
    }

    /**
     * A second write with other baudRateValue or addressValue strings is dropped while the first
     * is still pending; the caller must retry after it finishes.
     */
    public void rs485Setting(String baudRateValue,String addressValue){
        if (rs485SettingSubscribe != null && !rs485SettingSubscribe.isUnsubscribed()){
            return;
        }
        iView.rs485SettingStart();
        // baudRateValue and addressValue go to the service as given, after the device serial and
        // before the plant uid, with no range or format checks here.
        rs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().rs485Setting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),baudRateValue,
                addressValue,LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the view is notified before the error is logged, the opposite order
                        // to the read path.
                        iView.rs485SettingFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code "0" triggers a success callback with no data. A response with
                        // another code forwards its message, and a null response gives "".
                        if (baseResponse != null&&baseResponse.getError_code().equals("0")){
                            iView.rs485SettingSuccess();
                        }else if (baseResponse != null) {
                            iView.rs485SettingFailed(baseResponse.getError_msg());
                        }else{
                            iView.rs485SettingFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the read and the write subscription are handed to unSubscribe, whether or not they
        // were ever started.
        unSubscribe(getRs485SettingSubscribe);
        unSubscribe(rs485SettingSubscribe);
    }
}
