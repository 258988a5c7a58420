/*
 * Fetches a plant's details with a blocking call on the io scheduler and hands the data, or the
 * failure, to the view on the main thread. update then opens the registration form with that data.
 * Subscriptions go into the base composite, so onDestroy cancels a load still running.
 */
package com.pelvenix.operation.ui.presenter;

import android.content.Context;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.register_plant.RegisterPlantActivity;
import com.pelvenix.operation.ui.view.IPlantControlView;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Editing a plant: loads its details, then opens the plant form with them.
 */
public class PlantControlPresenter extends IPresenter<IPlantControlView> {

    public PlantControlPresenter(IPlantControlView iView) {
        super(iView);
    }

    public void getPlantInfo(String plantUid) {
        iView.getPlantInfoStarted();
        addSubscription(Observable.fromCallable(() -> {
                    GetPlantInfoResponse body = JsonHttpClient.getInstence().getJsonApiService()
                            .getPlantInfo(AuthManager.getInstance().getUser().getUserUid(),
                                    AuthManager.getInstance().getUser().getToken(), plantUid)
                            .execute().body();
                    // A missing body, a code other than "0" or missing data each become an
                    // IOException carrying the server message. The view's failure handler
                    // therefore receives every kind of failure as a Throwable.
                    if (body == null || !"0".equals(body.getErrorCode()) || body.getData() == null) {
                        throw new IOException(body == null ? "" : body.getErrorMsg());
                    }
                    return body.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iView::getPlantInfoSuccess, iView::getPlantInfoFailed));
    }

    /**
     * Opens the plant form on the loaded plant; the view is the screen that asked for it.
     */
    public void update(GetPlantInfoResponse.DataBean dataBean) {
        // The cast needs the view to be a Context, such as an activity; any other view throws
        // ClassCastException.
        RegisterPlantActivity.launch((Context) iView, dataBean);
    }
}
