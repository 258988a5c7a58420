/*
 * Loads and saves the device's mode parameters for a NetStoreModeSetView, using the current user's
 * uid, token and device serial from AuthManager. findModelTask and saveModel each call a start
 * callback, then issue their request on the io scheduler and report on the Android main thread.
 * The result is either the parsed mode parameters, a plain success, or a failure message. Each
 * operation has its own Subscription field, which blocks a repeat of the same operation while one
 * is active. onDestroy releases both.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.ExpertModeParamResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetStoreModeSetView;
import com.norverio.localconnection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetStoreModeSetPresenter extends IPresenter<NetStoreModeSetView>{


    /**
     * Active load request; non-null and subscribed means findModelTask returns without doing
     * anything.
     */
    private Subscription findModelTaskSubscribe;
    /**
     * Active save request, guarded separately so a load and a save may overlap.
     */
    private Subscription saveModelSubscribe;

    public NetStoreModeSetPresenter(NetStoreModeSetView iRecyclerView) {
        super(iRecyclerView);
    }


    public void findModelTask() {

        // A repeated call during an active load is dropped without notifying the view.
        if (findModelTaskSubscribe != null && !findModelTaskSubscribe.isUnsubscribed())
            return;
        iView.findModelTaskStart();
        findModelTaskSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .findModelTask(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertModeParamResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets an empty failure message, and the exception text is only
                        // logged.
                        iView.findModelTaskFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(ExpertModeParamResponse expertModeParamResponse) {
                        // error_code "0" on a non-null response passes the mode parameters on.
                        // Anything else reports error_msg, or "" when the response is null.
                        if (expertModeParamResponse != null
                                && expertModeParamResponse.getError_code().equals("0")) {
                            iView.findModelTaskSuccess(expertModeParamResponse.getModeParam());
                        } else {
                            iView.findModelTaskFailed(expertModeParamResponse != null ? expertModeParamResponse.getError_msg() : "");
                        }
                    }


                });

    }

    /**
     * Forwards paramMap unchanged, together with the credentials, to the saveModel endpoint. A
     * call made while a previous save is still subscribed is ignored.
     */
    public void saveModel(Map<String, String> paramMap) {

        if (saveModelSubscribe != null && !saveModelSubscribe.isUnsubscribed())
            return;
        iView.saveModelStart();
        saveModelSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .saveModel(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),
                        paramMap
                        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the view is told, so the error text is recorded even if
                        // the view callback throws.
                        AppLog.e(e.toString());
                        iView.saveModelFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // The same success rule as the load: a non-null response whose error_code
                        // is "0".
                        if (baseResponse != null
                                && baseResponse.getError_code().equals("0")) {
                            iView.saveModelSuccess();
                        } else {
                            iView.saveModelFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }


                });

    }

    @Override
    public void onDestroy() {
        // Releases both subscriptions after the base class's own cleanup has run.
        super.onDestroy();
        unSubscribe(findModelTaskSubscribe);
        unSubscribe(saveModelSubscribe);
    }
}
