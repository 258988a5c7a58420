/*
 * Drives a plant-registration screen: it submits new or updated plant registrations and loads
 * three levels of region lists for address selection. Each operation wraps a blocking call in
 * Observable.fromCallable, runs it on the io scheduler and delivers the outcome on the Android
 * main thread to one of two views. The Plant view receives registration and update results, and
 * the Areas view receives region lists. Both views must be set through their setters before the
 * matching calls, because the code uses them directly. Registration and update each ignore repeat
 * calls while their own request is live; onDestroy unsubscribes all five subscriptions.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IRegisterStationView;
import com.pelvenix.operation.utils.L;
import com.pelvenix.operation.utils.Utils;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type Register staion presenter.
 */
public class RegisterStationPresenter {
    /**
     * Guard for registerPlant2; while it is live, further registration calls return without doing
     * anything.
     */
    private Subscription fastRegisterSubscription;
    /**
     * Guard for update. It is separate from the registration guard, so an update can start while a
     * registration is still in flight.
     */
    private Subscription updatePlantSubscription;
    /**
     * Performs the blocking register and update calls inside the Callables.
     */
    private IOauthService oauthService = new OauthServiceImpl();
    private Subscription provincesSubscription;
    private Subscription AreasListSubscription;
    private Subscription citysListSubscription;

    /**
     * Receives registration and update callbacks; it is null until setPlantView is called.
     */
    private IRegisterStationView.Plant PlantView;

    /**
     * Receives the province, city and county list callbacks; it is null until setAreasView is
     * called.
     */
    private IRegisterStationView.Areas AreasView;


    /**
     * Gets plant view.
     *
     * @return the plant view
     */
    public IRegisterStationView.Plant getPlantView() {
        return PlantView;
    }

    /**
     * Sets plant view.
     *
     * @param plantView the plant view
     */
    public void setPlantView(IRegisterStationView.Plant plantView) {
        PlantView = plantView;
    }

    /**
     * Gets areas view.
     *
     * @return the areas view
     */
    public IRegisterStationView.Areas getAreasView() {
        return AreasView;
    }

    /**
     * Sets areas view.
     *
     * @param areasView the areas view
     */
    public void setAreasView(IRegisterStationView.Areas areasView) {
        AreasView = areasView;
    }

    /**
     * Register plant 2.
     *
     * @param stationRegister the station register
     * @param userUid         the user uid
     */
    public void registerPlant2(final RegisterPlant2 stationRegister, final String userUid) {
        if (fastRegisterSubscription != null && !fastRegisterSubscription.isUnsubscribed()) {
            return;
        }
        // Started is reported synchronously, before the request is scheduled.
        PlantView.registerPlantStarted();
        fastRegisterSubscription = Observable.fromCallable(new Callable<SimpleJsonObject>() {
            @Override
            public SimpleJsonObject call() throws Exception {
                return oauthService.registerPlant2(stationRegister, userUid);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleJsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        L.e(e);
                        // Any thrown error gives a generic failure toast and a failure callback
                        // with no message.
                        Utils.handleToast(R.string.register_toast_register_failed);
                        PlantView.registerPlantFailed(null);
                    }

                    @Override
                    public void onNext(SimpleJsonObject obj) {
                        // A null response counts as a failure and shows a generic error toast.
                        if (obj == null) {
                            Utils.handleToast(R.string.error_error);
                            PlantView.registerPlantFailed(null);
                        } else {
                            // An error code of "0" means success. Any other code, for example "3",
                            // passes that response's error message to registerPlantFailed.
                            if (obj.getRespone_error_code().equals("0")) {
                                PlantView.registerPlantSuccess();
                            } else {
                                PlantView.registerPlantFailed(obj.getRespone_error_msg());
                            }
                        }
                    }
                });
    }

    /**
     * Update.
     *
     * @param stationRegister the station register
     * @param userUid         the user uid
     */
    public void update(final RegisterPlant2 stationRegister, final String userUid) {
        if (updatePlantSubscription != null && !updatePlantSubscription.isUnsubscribed()) {
            return;
        }
        // Update reuses the registration started callback, but its result goes to updateSuccess or
        // updateFailed instead.
        PlantView.registerPlantStarted();
        updatePlantSubscription = Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return oauthService.updatePlant(stationRegister, userUid);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(final Throwable e) {
                        L.e(e);
                        // On error the view gets a failure with no message. A short toast is shown,
                        // posted through the application handler.
                        AppContext.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.toastShort(R.string.register_toast_update_failed);
                            }
                        });
                        PlantView.registerPlantFailed(null);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The Integer result is a status code: 0 means success, and any other
                        // value, for example 2, is passed unchanged to updateFailed.
                        if (integer == 0) {
                            PlantView.updateSuccess();
                        } else {
                            PlantView.updateFailed(integer);
                        }
                    }
                });
    }

    /**
     * Get provinces.
     */
    //获取省份列表
    public void getProvinces() {
        // There is no in-flight check here; each call starts a new request and replaces
        // provincesSubscription.
        AreasView.getProvincesStart();
        provincesSubscription = Observable.fromCallable(new Callable<List<GetProvincesListResponse.Provinces_area>>() {
            @Override
            public List<GetProvincesListResponse.Provinces_area> call() throws Exception {
                // The request always passes "CN", runs synchronously with execute() on the io
                // thread, and emits the body's province list as it is.
                GetProvincesListResponse response = JsonHttpClient.getInstence().getJsonApiService().loadProvinces("CN").execute().body();
                List<GetProvincesListResponse.Provinces_area> list = response.getProvincesList();
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GetProvincesListResponse.Provinces_area>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the error as the throwable's toString text, not the
                        // throwable itself.
                        AreasView.getProvincesFail(e.toString());
                    }

                    @Override
                    public void onNext(List<GetProvincesListResponse.Provinces_area> provinces_areas) {
                        AreasView.getProvincesSuccess(provinces_areas);
                    }
                });
    }

    /**
     * 获取城市列表
     *
     * @param code the code
     */
    public void getCitysList(final String code) {
        AreasView.getCitysListStart();
        citysListSubscription = Observable.fromCallable(new Callable<List<GetProvincesListResponse.Provinces_area>>() {
            @Override
            public List<GetProvincesListResponse.Provinces_area> call() throws Exception {
                // getAreasList calls the same loadAreas endpoint. The two methods differ only in
                // the code the caller passes, the view callbacks that receive the list and the
                // subscription that is kept.
                GetProvincesListResponse response = JsonHttpClient.getInstence().getJsonApiService().loadAreas(code).execute().body();
                List<GetProvincesListResponse.Provinces_area> list = response.getProvincesList();
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GetProvincesListResponse.Provinces_area>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AreasView.getCitysListFail(e.toString());
                    }

                    @Override
                    public void onNext(List<GetProvincesListResponse.Provinces_area> provinces_areas) {
                        AreasView.getCitysListSuccess(provinces_areas);
                    }
                });
    }

    /**
     * 获取县地区列表
     *
     * @param code the code
     */
    public void getAreasList(final String code) {
        AreasView.getAreasListStart();
        AreasListSubscription = Observable.fromCallable(new Callable<List<GetProvincesListResponse.Provinces_area>>() {
            @Override
            public List<GetProvincesListResponse.Provinces_area> call() throws Exception {
                GetProvincesListResponse response = JsonHttpClient.getInstence().getJsonApiService().loadAreas(code).execute().body();
                List<GetProvincesListResponse.Provinces_area> list = response.getProvincesList();
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GetProvincesListResponse.Provinces_area>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with provinces and cities, the failure reaches the view only as text.
                        AreasView.getAreasListFail(e.toString());
                    }

                    @Override
                    public void onNext(List<GetProvincesListResponse.Provinces_area> provinces_areas) {
                        AreasView.getAreasListSuccess(provinces_areas);
                    }
                });
    }

    /**
     * On destroy.
     */
    public void onDestroy() {
        // All five subscriptions are released whether or not they were ever started, because
        // unSubscribe skips null values.
        unSubscribe(updatePlantSubscription);
        unSubscribe(fastRegisterSubscription);
        unSubscribe(provincesSubscription);
        unSubscribe(AreasListSubscription);
        unSubscribe(citysListSubscription);
    }

    /**
     * Null and already unsubscribed values are left alone, so onDestroy can run before any
     * request, or more than once.
     */
    void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
