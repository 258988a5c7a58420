/*
 * Sends one key-value parameter save request for the logged-in user's device and plant, then
 * reports start, success or failure back to the view. savePara reads the uid, token, device serial
 * and plant uid from LocalAuthManager's local user and passes them to LocalNetManager together
 * with the command fields. The request runs on the IO scheduler and its results arrive on the
 * Android main thread. One subscription field stops saves from overlapping, and onDestroy cancels
 * it.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.view.ISaveParaView;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Desc: 通用key-value配置 参数保存接口
 */
public class NetSaveParaPresenter extends IPresenter<ISaveParaView> {

    /**
     * Holds the save in progress; while it is still subscribed, further savePara calls are
     * ignored.
     */
    private Subscription saveParaSubscription;

    public NetSaveParaPresenter(ISaveParaView iView) {
        super(iView);
    }

    /**
     * cd and tipsTxt are never sent; they are handed back unchanged to saveParaSuccess so the view
     * can tell which setting was saved. The remote call receives commandUnit before commandText in
     * its argument order.
     */
    public void savePara(String commandKey, String commandValue, String commandText, String commandUnit, String cd, String tipsTxt, boolean remoteSetting) {
        // Returns without any view callback while an earlier save has not finished.
        if (saveParaSubscription != null && !saveParaSubscription.isUnsubscribed()) return;
        // The view is told the save started before the request is subscribed, so a progress state
        // can be shown first.
        iView.saveParaStarted();
        saveParaSubscription = LocalNetManager.saveCommonParaRemoteSetting(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                commandKey,
                commandValue,
                commandUnit,
                commandText,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid(),
                remoteSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString() + "");
                        // Network or parsing errors reach the view with an empty message, and the
                        // real cause only goes to the log.
                        iView.saveParaFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success only when the error code string equals "0"; any other code
                        // passes the server's error_msg to the view, and a null response passes an
                        // empty message.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.saveParaSuccess(cd,tipsTxt);
                        } else {
                            if (baseResponse != null) {
                                iView.saveParaFailed(baseResponse.getError_msg());
                            } else {
                                iView.saveParaFailed("");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops callbacks into a view that has already been destroyed.
        unSubscribe(saveParaSubscription);
    }
}
