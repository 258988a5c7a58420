/*
 * Reads and writes the RS485 settings of the current user's device through the JSON API and
 * reports each step to a NetR485SetView. Each operation calls a start callback, runs its request
 * on the io scheduler with credentials taken from AuthManager at call time, and delivers success
 * or failure on the Android main thread. The read and the write keep separate Subscription fields.
 * They can therefore overlap each other, while a second call of the same kind is ignored until the
 * first ends. onDestroy passes both subscriptions to unSubscribe after the base cleanup.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.RS485Response;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetR485SetView;
import com.norverio.localconnection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetR485SetPresenter extends IPresenter<NetR485SetView>{


    /**
     * In-flight read request; checked by getRs485Setting to reject repeat calls.
     */
    private Subscription getRs485SettingSubscribe;
    /**
     * In-flight write request; checked by rs485Setting independently of the read field.
     */
    private Subscription rs485SettingSubscribe;

    public NetR485SetPresenter(NetR485SetView iRecyclerView) {
        super(iRecyclerView);
    }

    public void getRs485Setting() {

        // A call made while the previous read is still subscribed returns silently, with no start
        // or failure callback.
        if (getRs485SettingSubscribe != null && !getRs485SettingSubscribe.isUnsubscribed())
            return;
        iView.getRs485SettingStart();
        getRs485SettingSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .getRs485Setting(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RS485Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged with their text, and the view receives an
                        // empty message.
                        AppLog.e(e.toString());
                        iView.getRs485SettingFailed("");
                    }

                    @Override
                    public void onNext(RS485Response rs485Response) {
                        // A null response, or any error_code other than "0", counts as failure.
                        // The message is the server's error_msg, or "" when the response itself is
                        // null.
                        if (rs485Response != null
                                && rs485Response.getError_code().equals("0")) {
                            iView.getRs485SettingSuccess(rs485Response.getRs485Param());
                        } else {
                            iView.getRs485SettingFailed(rs485Response != null ? rs485Response.getError_msg() : "");
                        }
                    }


                });

    }


    /**
     * Sends baudRate and deviceFunction exactly as given, with no checks here. The view learns the
     * outcome through rs485SettingSuccess or rs485SettingFailed.
     */
    public void rs485Setting(String baudRate ,String deviceFunction) {

        // Ignored without any callback while an earlier save is still subscribed.
        if (rs485SettingSubscribe != null && !rs485SettingSubscribe.isUnsubscribed())
            return;
        iView.rs485SettingStart();
        rs485SettingSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .rs485Setting(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),
                        baudRate,deviceFunction)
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

                        // Success means a non-null response with error_code "0". Otherwise the
                        // server message, or "" for a null response, goes to rs485SettingFailed.
                        if (baseResponse != null
                                && baseResponse.getError_code().equals("0")) {
                            iView.rs485SettingSuccess();
                        } else {
                            iView.rs485SettingFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }


                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getRs485SettingSubscribe);
        unSubscribe(rs485SettingSubscribe);
    }
}
