/*
 * Drives the screen that reads and writes a device's RS485 settings. Each public method first
 * returns early if its own request is still running, then tells the view it has started, then
 * sends the logged-in local user's uid, token and device serial through the shared JSON API
 * service. The request runs on the RxJava io scheduler, and its result is delivered on the Android
 * main thread. There, an error code of "0" goes to the view's success callback and anything else
 * goes to its failure callback. The two subscription fields are the only state, and onDestroy
 * cancels both.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetR485SetView;
import com.norverio.localconnection.net.response.RS485Response;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetR485SetPresenter extends IPresenter<NetR485SetView> {
    /**
     * Held so that a second read is ignored while one is in flight, and so that onDestroy can
     * cancel it. Once the request ends, RxJava unsubscribes it, which lets the next call through.
     */
    private Subscription getRs485SettingSubscribe;
    private Subscription rs485SettingSubscribe;

    public NetR485SetPresenter(NetR485SetView iView) {
        super(iView);
    }

    public void getRs485Setting(){

        // A null field means no read has started yet. A finished read counts as unsubscribed, so
        // only an active read returns early, and it does so without a second start callback.
        if(getRs485SettingSubscribe !=null && !getRs485SettingSubscribe.isUnsubscribed()){
            return;
        }

        iView.getRs485SettingStart();

        getRs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .getRs485Setting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RS485Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());

                        // Transport and parse failures reach the view with an empty message; the
                        // exception text goes only to the log.
                        iView.getRs485SettingFailed("");
                    }

                    @Override
                    public void onNext(RS485Response rs485Response) {
                        // Only a response whose error code is exactly the string "0" counts as
                        // success. A null response or any other code takes the failure branch with
                        // the server's message, or with "" when there is no response.
                        if (rs485Response != null && rs485Response.getError_code().equals("0")){
                            iView.getRs485SettingSuccess(rs485Response.getRs485Param());
                        }else {

                            iView.getRs485SettingFailed(rs485Response == null ? "" : rs485Response.getError_msg());
                        }
                    }
                });
    }



     /**
      * comAddr and baud are passed to the API unchanged, after the three credentials; nothing
      * checks them here.
      */
     public void rs485Setting(String comAddr,String baud){

         if(rs485SettingSubscribe!=null && !rs485SettingSubscribe.isUnsubscribed()){
             return;
         }

         iView.rs485SettingStart();

         rs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .rs485Setting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),comAddr,baud)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<BaseResponse>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         iView.rs485SettingFailed("");
                         AppLog.e(e.toString());
                     }

                     @Override
                     public void onNext(BaseResponse baseResponse) {
                         if (baseResponse != null && baseResponse.getError_code().equals("0")){
                             iView.rs485SettingSuccess();
                         }else {
                             iView.rs485SettingFailed(baseResponse == null ? "" : baseResponse.getError_msg());
                         }
                     }
                 });
     }


    /**
     * Cancels both requests after the base teardown, so no callback reaches a view that has been
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unSubscribe(getRs485SettingSubscribe);
        unSubscribe(rs485SettingSubscribe);
    }
}
