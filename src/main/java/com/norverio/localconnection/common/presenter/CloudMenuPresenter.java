package com.norverio.localconnection.common.presenter;

import com.norverio.localconnection.common.presenter.view.ICloudMenuView;
import com.norverio.localconnection.net.response.GetCloudMenuResponse;
import com.norverio.localconnection.utils.AppLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the cloud menu for a plant. The request runs on the io scheduler and the view is called
 * back on the main thread.
 */
public class CloudMenuPresenter extends IPresenter<ICloudMenuView> {

    private IOperationService iOperationService = new IOperationServiceImpl();

    private Subscription getCloudMenuSubscription;

    public CloudMenuPresenter(ICloudMenuView baseView) {
        super(baseView);
    }

    public void getCloudMenu(String userUid, String token, String plantuid) {

        // Calls made while a request is still live are ignored, so getCloudMenuStarted fires once
        // per request.
        if (getCloudMenuSubscription != null && !getCloudMenuSubscription.isUnsubscribed()) {
            return;
        }
        iView.getCloudMenuStarted();
        getCloudMenuSubscription =
                Observable.fromCallable(() ->
                        iOperationService.getCloudMenu(userUid,token,plantuid))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GetCloudMenuResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppLog.e(e.toString());
                                // Exceptions give the view an empty message. Server-side errors
                                // carry getErrorMsg in onNext below.
                                iView.getCloudMenuFailed("");
                            }

                            @Override
                            public void onNext(GetCloudMenuResponse getCloudMenuResponse) {
                                // Only error code "0" together with non-null data counts as
                                // success.
                                if ("0".equals(getCloudMenuResponse.getErrorCode()) && getCloudMenuResponse.getData() != null){
                                    iView.getCloudMenuSuccess(getCloudMenuResponse.getData());
                                }
                                else {
                                    iView.getCloudMenuFailed(getCloudMenuResponse.getErrorMsg());
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing on destroy stops a late response from calling into the destroyed view.
        unSubscribe(getCloudMenuSubscription);
    }
}
