/*
 * Reads the device's power regulation settings from the remote JSON API and saves edited settings
 * back, for the current user's device. Each operation keeps its own subscription field, so a read
 * and a save can overlap. A repeat of the same operation is ignored until the first one ends. The
 * view gets a start callback on the calling thread, the HTTP call runs on an I/O thread, and a
 * success or failed callback follows on the main thread. Errors are logged before the view hears
 * of them, and onDestroy releases both subscriptions.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridPowerControlView;
import com.norverio.localconnection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerControlPresenter extends IPresenter<NetGridPowerControlView> {

    /**
     * Non-null and not unsubscribed while a settings read is pending.
     */
    private Subscription findPowerRegulationTaskSubscribe;
    public NetGridPowerControlPresenter(NetGridPowerControlView iView) {
        super(iView);
    }

    public void findPowerRegulationTask(){
        // A second read while one is pending returns here. It does not affect a save that may be
        // running.
        if (findPowerRegulationTaskSubscribe != null && !findPowerRegulationTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findPowerRegulationTaskStart();
        findPowerRegulationTaskSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .findPowerRegulationTask(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertRegulationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable text, then reports a blank message to the view.
                        AppLog.e(e.toString());
                        iView.findPowerRegulationTaskfailed("");
                    }

                    @Override
                    public void onNext(ExpertRegulationResponse expertRegulationResponse) {
                        // An error code of "0" means success. The regulation parameters are passed
                        // on even if null, since only the reply itself is null-checked.
                        if (expertRegulationResponse != null && expertRegulationResponse.getError_code().equals("0")){
                            iView.findPowerRegulationTaskSuccess(expertRegulationResponse.getRegulationParam());
                        } else {
                            iView.findPowerRegulationTaskfailed(expertRegulationResponse != null ? expertRegulationResponse.getError_msg() : "");
                        }
                    }
                });
    }

    private Subscription savePowerRegulationSubscribe;
    /**
     * The map's keys and values go to the API beside the user's id, token and device serial. The
     * map is read only when the call is built, on the calling thread.
     */
    public void savePowerRegulation(Map<String, String> regulationMap){
        if (savePowerRegulationSubscribe != null && !savePowerRegulationSubscribe.isUnsubscribed()){
            return;
        }
        // The view is told the save has started before the request is built.
        iView.savePowerRegulationStart();
        savePowerRegulationSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .savePowerRegulation(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),
                        regulationMap)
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
                        if (baseResponse != null && baseResponse.getError_code().equals("0")){
                            // The success callback carries no data, so the stored settings are
                            // only seen through findPowerRegulationTask.
                            iView.savePowerRegulationSuccess();
                        } else {
                            // A null reply gives a blank message, and a non-"0" reply passes on
                            // the server's message.
                            iView.savePowerRegulationFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first. Then both subscriptions go to the inherited unSubscribe, whether
     * started or still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findPowerRegulationTaskSubscribe);
        unSubscribe(savePowerRegulationSubscribe);
    }
}
