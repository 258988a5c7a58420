/*
 * Loads the device's mode parameters and saves edited ones through the JSON API service, with each
 * request carrying the local user's uid, token, device serial and plant uid. findModelTask and
 * saveModel use separate subscription fields, so a load and a save can run at the same time, but
 * each one ignores a repeat call while its own request is still pending. Both requests run on the
 * IO scheduler, and the view gets a start callback, then a success or failure callback on the main
 * thread. onDestroy cancels both requests.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.net.view.NetStoreModeSetView;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetStoreModeSetPresenter extends IPresenter<NetStoreModeSetView> {

    /**
     * Pending load request; while it is subscribed, findModelTask returns without doing anything.
     */
    private Subscription findModelTaskSubscribe;
    /**
     * Pending save request; it guards saveModel in the same way as the load request.
     */
    private Subscription saveModelSubscribe;


    public NetStoreModeSetPresenter(NetStoreModeSetView netStoreModeSetView) {
        super(netStoreModeSetView);
    }

    /**
     * 获取所有的任务
     */
    public void findModelTask() {
        // A repeat call during a pending load is dropped silently, so the view gets no second
        // start callback.
        if (findModelTaskSubscribe != null && !findModelTaskSubscribe.isUnsubscribed()) return;
        iView.findModelTaskStart();
        // The user fields are read from LocalAuthManager at call time, so a user change between
        // calls changes what is sent.
        findModelTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findModelTask(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ExpertModeParamResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any transport or parsing error is shown as an empty message, and the
                        // exception only goes to the log.
                        iView.findModelTaskFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(ExpertModeParamResponse expertModeParamListResponse) {
                        // Only error code "0" counts as success; then the response's mode
                        // parameters go to the view.
                        if (null != expertModeParamListResponse && expertModeParamListResponse.getError_code().equals("0")) {
                            iView.findModelTaskSuccess(expertModeParamListResponse.getModeParam());
                        } else {
                            if (expertModeParamListResponse != null) {
                                iView.findModelTaskFailed(expertModeParamListResponse.getError_msg());
                            } else {
                                iView.findModelTaskFailed("");
                            }
                        }
                    }
                });
    }


    /**
     * paraMap holds the edited parameters and is passed as a whole to the API, placed between the
     * device serial and the plant uid.
     */
    public void saveModel(Map<String, String> paraMap) {
        // Drops a save while the previous save is still pending, with no callback to the view.
        if (saveModelSubscribe != null && !saveModelSubscribe.isUnsubscribed()) return;
        iView.saveModelStart();
        saveModelSubscribe = JsonHttpClient.getInstance().getJsonApiService().
                saveModel(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        paraMap,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveModelFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same result rule as the load: code "0" is success, any other code passes
                        // error_msg, and a null response passes an empty message.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.saveModelSuccess();
                        } else {
                            if (baseResponse != null) {
                                iView.saveModelFailed(baseResponse.getError_msg());
                            } else {
                                iView.saveModelFailed("");
                            }
                        }
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are cancelled so that neither request calls back into the destroyed
        // view.
        unSubscribe(findModelTaskSubscribe);
        unSubscribe(saveModelSubscribe);
    }
}
