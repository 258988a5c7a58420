/*
 * Loads one plant's details by id on an io thread and reports start, then success or failure, to
 * IPlantInfoView on the main thread. A call made while a load is running is ignored, and onDestroy
 * cancels any pending load.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.service.IPlantService;
import com.pelvenix.operation.service.impl.PlantServiceImpl;
import com.pelvenix.operation.ui.view.IPlantInfoView;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantInfoPresenter extends IPresenter<IPlantInfoView> {

    /**
     * Non-null and still subscribed only while a load is in flight, which is the state
     * getPlantInfo checks.
     */
    private Subscription getPlantSubscription;

    private IPlantService plantService;

    public PlantInfoPresenter(IPlantInfoView iView){
        super(iView);
        plantService = new PlantServiceImpl();
    }

    public void getPlantInfo(final String plantId){
        if (getPlantSubscription != null && !getPlantSubscription.isUnsubscribed()){
            // The repeat call is dropped instead of cancelling the running load, so the first
            // plant id requested wins until that load finishes.
            return;
        }
        iView.getPlantInfoStart();
        getPlantSubscription = Observable.fromCallable(new Callable<Plant>() {
            @Override
            public Plant call() throws Exception {
                // Any exception from the service arrives in onError and is passed on to
                // getPlantInfoFailed.
                return plantService.getPlant(plantId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Plant>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getPlantInfoFailed(e);
                    }

                    @Override
                    public void onNext(Plant plant) {
                        iView.getPlantInfoSuccess(plant);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending result from reaching the view after it is destroyed.
        unSubscribe(getPlantSubscription);
    }
}
