/*
 * Loads and saves the protection parameters of the signed-in user's device for a
 * NetGridProtectParamView. findProtectionTask and saveProtection follow the same pattern: check
 * their own subscription, notify Start, run the request on the IO scheduler, and report Success or
 * Failed on the Android main thread. Because the subscriptions are separate, a load and a save may
 * be in flight together; onDestroy releases both.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridProtectParamView;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridProtectParamPresenter extends IPresenter<NetGridProtectParamView> {
    public NetGridProtectParamPresenter(NetGridProtectParamView iView) {
        super(iView);
    }

    /**
     * A field that is non-null and not unsubscribed marks its request as pending.
     */
    private Subscription findProtectionTaskSubscribe;
    private Subscription saveProtectionSubscribe;

    public void findProtectionTask() {
        if (findProtectionTaskSubscribe != null && !findProtectionTaskSubscribe.isUnsubscribed()) {
            return;
        }
        iView.findProtectionTaskStart();
        // User uid, token and device serial are read from the local user each time the method
        // runs.
        findProtectionTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findProtectionTask(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertProtectionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.findProtectionTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertProtectionResponse response) {
                        // Success depends on the code alone; the protection parameters are
                        // forwarded even if the response lacks them.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.findProtectionTaskSuccess(response.getProtectionParam());
                        } else {
                            iView.findProtectionTaskFailed(response != null ? response.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * The map is sent unchanged. A second save while one is pending returns before the Start
     * callback, and its map is discarded.
     */
    public void saveProtection(Map<String,String> jsonObject) {
        if (saveProtectionSubscribe != null && !saveProtectionSubscribe.isUnsubscribed()) {
            return;
        }
        iView.saveProtectionStart();
        saveProtectionSubscribe = JsonHttpClient.getInstance().getJsonApiService().saveProtection(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    // Nothing happens on completion, so a stream that ends with no item gives the
                    // view no result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the request are not logged and reach the view with an
                        // empty message.
                        iView.saveProtectionFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.saveProtectionSuccess();
                        } else {
                            // A null response gives an empty message; otherwise the response's
                            // error message is passed through.
                            iView.saveProtectionFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findProtectionTaskSubscribe);
        unSubscribe(saveProtectionSubscribe);
    }
}
