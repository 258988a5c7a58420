/*
 * Loads inverter details for the IInverterDetailView given to the constructor, from three sources:
 * a service call and two cloud API requests (base info and run info) that send the signed-in
 * user's uid and token. Each request does its work on the io scheduler and reports to the view on
 * the Android main thread, opening with showGetStarted. Subscriptions are kept in fields or passed
 * to addSubscription so that onDestroy can cancel them.
 */
package com.pelvenix.operation.ui.presenter;

import android.util.Log;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api_json.Response.InverterBaseInfoResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.service.IInverterService;
import com.pelvenix.operation.service.impl.InverterServiceImpl;
import com.pelvenix.operation.ui.view.IInverterDetailView;
import com.pelvenix.operation.utils.L;
import com.pelvenix.operation.utils.Utils;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InverterDetailPresenter extends IPresenter<IInverterDetailView>{
    /**
     * Created in the constructor and called only from getInverterData's background callable.
     */
    private IInverterService inverterService;
    /**
     * Serves as an in-flight flag: while it is non-null and still subscribed, getInverterData
     * refuses to start another request.
     */
    private Subscription getInverterDetailSubscription;
    /**
     * Kept so onDestroy can cancel the base-info request; each call overwrites it, so only the
     * newest request is held here.
     */
    private Subscription ACInverterBasicSubscription;

    public InverterDetailPresenter(IInverterDetailView iView) {
        super(iView);
        inverterService = new InverterServiceImpl();
    }

    public void getInverterData(final String sn){
        // A second call made while the first is still running is dropped rather than queued, so
        // the view sees one start and finish pair; once the request ends, RxJava marks the
        // subscription unsubscribed and the next call goes through.
        if (getInverterDetailSubscription != null && !getInverterDetailSubscription.isUnsubscribed()){
            return;
        }
        iView.showGetStarted();
        getInverterDetailSubscription = Observable.fromCallable(new Callable<GetInverterDataResponse.ResponeDataBean>() {
            @Override
            public GetInverterDataResponse.ResponeDataBean call() throws Exception {
                // Runs on an io thread; an exception thrown here arrives in onError instead of
                // reaching the caller.
                return inverterService.getInverterData(sn);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetInverterDataResponse.ResponeDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Closes the progress indicator before reporting the failure, in the same
                        // order onNext uses for success.
                        iView.showGetFinish();
                        iView.getDataFailed(e);
                    }

                    @Override
                    public void onNext(GetInverterDataResponse.ResponeDataBean inverter) {
                        iView.showGetFinish();
                        iView.getDataSuccess(inverter);
                    }
                });
    }

    public void getACInverterBasicData(String deviceSn){
        iView.showGetStarted();
        // This method has no in-flight guard, so repeated calls each send a request and the field
        // keeps only the newest one.
        ACInverterBasicSubscription = JsonHttpClient.getInstence().getJsonApiCloudControlService()
                .getInverterBaseInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InverterBaseInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getDeviceBaseInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed base-info request is only logged after the progress indicator
                        // closes; the view gets no failure callback.
                        iView.showGetFinish();
                        Log.d("", "==>>getDeviceBaseInfo   onError:" +throwable);
                    }

                    @Override
                    public void onNext(InverterBaseInfoResponse baseInfo) {
                        iView.showGetFinish();
                        // Only an error_code of exactly "0" counts as success; any other code
                        // shows error_msg as a toast, and a null body just closes the progress
                        // indicator with nothing else shown.
                        if (baseInfo != null && baseInfo.getError_code().equals("0")) {
                            iView.getDeviceBaseInfo(baseInfo.getDeviceBaseInfo());
                        } else if (baseInfo != null) {
                            Utils.handleToast(baseInfo.getError_msg());
                        }
                    }
                });
        addSubscription(ACInverterBasicSubscription);
    }

    public void getDeviceRunInfo(String deviceSn) {
        iView.showGetStarted();
        // Not stored in a field, so onDestroy cancels it only through whatever addSubscription
        // registers it with.
        addSubscription(JsonHttpClient.getInstence()
                .getJsonApiCloudControlService()
                .getDeviceRunInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceRunInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getDeviceRunInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getDeviceRunInfo   onError:" + e);
                        // Unlike the base-info request, a run-info failure is passed to the view's
                        // getDataFailed.
                        iView.getDataFailed(e);
                    }

                    @Override
                    public void onNext(DeviceRunInfoResponse info) {
                        iView.showGetFinish();
                        // Uses the same success rule as the base-info request: "0" hands the run
                        // info to the view, and any other code toasts error_msg.
                        if (info != null && info.getError_code().equals("0")) {
                            iView.getDeviceRunInfo(info.getDeviceRunInfo());
                        } else if (info != null) {
                            Utils.handleToast(info.getError_msg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first; each stored request is then cancelled only if it is
        // still live, so a finished request is left alone.
        super.onDestroy();
        if (getInverterDetailSubscription != null && !getInverterDetailSubscription.isUnsubscribed()){
            unSubscribe(getInverterDetailSubscription);
        }
        if (ACInverterBasicSubscription != null && !ACInverterBasicSubscription.isUnsubscribed()) {
            unSubscribe(ACInverterBasicSubscription);
        }
    }
}
