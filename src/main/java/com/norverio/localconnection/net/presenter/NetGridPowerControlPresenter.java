/*
 * Reads and saves the power regulation settings of the signed-in user's device for a
 * NetGridPowerControlView. findPowerRegulationTask and savePowerRegulation each keep their own
 * subscription, so a load and a save can run at the same time. A repeat of the same call is
 * ignored until the earlier one ends. Both run the request on the IO scheduler and deliver Start,
 * Success and Failed callbacks on the Android main thread, and onDestroy releases both
 * subscriptions.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridPowerControlView;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerControlPresenter extends IPresenter<NetGridPowerControlView> {
    public NetGridPowerControlPresenter(NetGridPowerControlView iView) {
        super(iView);
    }

    /**
     * Each field is non-null and not yet unsubscribed only while its request is pending; the
     * guards at the top of each method rely on that.
     */
    private Subscription findPowerRegulationTaskSubscribe;
    private Subscription savePowerRegulationSubscribe;

    public void findPowerRegulationTask() {
        if (findPowerRegulationTaskSubscribe != null && !findPowerRegulationTaskSubscribe.isUnsubscribed()) {
            return;
        }
        iView.findPowerRegulationTaskStart();
        // User uid, token and device serial come from the local user at call time.
        findPowerRegulationTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findPowerRegulationTask(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertRegulationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged, but the view only receives an empty message.
                        AppLog.e(e.toString());
                        iView.findPowerRegulationTaskfailed("");
                    }

                    @Override
                    public void onNext(ExpertRegulationResponse response) {
                        // Success depends only on the code; the regulation payload is forwarded as
                        // returned, without a null check.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.findPowerRegulationTaskSuccess(response.getRegulationParam());
                        } else {
                            iView.findPowerRegulationTaskfailed(response != null ? response.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * The map is handed to the service unchanged as the settings to store; this method does not
     * check its keys or values.
     */
    public void savePowerRegulation(Map<String, String> jsonObject) {
        if (savePowerRegulationSubscribe != null && !savePowerRegulationSubscribe.isUnsubscribed()) {
            return;
        }
        iView.savePowerRegulationStart();
        savePowerRegulationSubscribe = JsonHttpClient.getInstance().getJsonApiService().savePowerRegulation(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.savePowerRegulationFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.savePowerRegulationSuccess();
                        } else {
                            // A null response and a non-"0" code both end here; the null case
                            // gives an empty message.
                            iView.savePowerRegulationFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. Then both stored subscriptions go to unSubscribe, and either
        // may still be null.
        super.onDestroy();
        unSubscribe(findPowerRegulationTaskSubscribe);
        unSubscribe(savePowerRegulationSubscribe);
    }
}
