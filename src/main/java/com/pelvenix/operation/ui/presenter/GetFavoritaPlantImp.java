/*
 * Loads the signed-in user's favorite plants and toggles a plant's favorite flag against the
 * operation API. getFavoritePlant and setFavoritePlant2 run on Schedulers.io(), report to the view
 * on the main thread, and show the server's error message as a toast on failure. setFavoritePlant
 * is the blocking core that setFavoritePlant2 wraps in fromCallable, and it updates the Plant
 * itself when the server accepts the change. The isSearchMode flag is only stored and read through
 * its accessors here.
 */
package com.pelvenix.operation.ui.presenter;

import android.util.Log;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.response.GetPlantsListResponse;
import com.pelvenix.operation.ui.view.ImpFavoritePlant;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.utils.L;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFavoritaPlantImp extends BasePresenterImpl implements FavoritePlantPresenter {

    private ImpFavoritePlant impFavoritePlant;
    /**
     * Defaults to false; nothing in this class branches on it.
     */
    private boolean isSearchMode=false;
    public boolean isSearchMode(){
        return isSearchMode;
    }
    public void setSearchMode(boolean isSearchMode){
        this.isSearchMode=isSearchMode;
    }
    public GetFavoritaPlantImp(ImpFavoritePlant impFavoritePlant) {
        this.impFavoritePlant = impFavoritePlant;
    }


    @Override
    public void getFavoritePlant(String token) {
        // Signals its start with the same startSetFavoritePlant callback that setFavoritePlant2
        // uses.
        impFavoritePlant.startSetFavoritePlant();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getFavoritePlants(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPlantsListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getFavoritePlant: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getFavoritePlant   onError:" + e);
                        impFavoritePlant.getFavoritePlantField(e);
                    }

                    @Override
                    public void onNext(GetPlantsListResponse response) {
                        // A numeric error code of 0 counts as success; the plant list and page
                        // number are copied into a new PlantViewModel, with the page number turned
                        // into a String.
                        if (response != null && response.getError_code() == 0) {
                            PlantViewModel plantViewModel=new PlantViewModel();
                            plantViewModel.setPlantList(response.getPlantList());
                            plantViewModel.setPageNo(String.valueOf(response.getPageNo()));
                            impFavoritePlant.getFavoritePlant(plantViewModel);
                        } else {
                            final String msg = response.getError_msg();
                            impFavoritePlant.getFavoritePlantField(null);
                            // The toast is posted through the app's handler after the view has
                            // already been told of the failure.
                            AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(msg);
                                }
                            });

                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public SimleJPrimitiveResponse setFavoritePlant(String token, Plant plant, String useruid, final String isFavorite) throws IOException {
        // execute() blocks the calling thread, so this must not run on the main thread;
        // setFavoritePlant2 calls it from an IO thread.
        Response<SimleJPrimitiveResponse> response = JsonHttpClient.getInstence().getJsonApiOperationService()
                .setFavoriteManager(token, plant.getPlantuid(), useruid, isFavorite)
                .execute();
        SimleJPrimitiveResponse body = response.body();
        // A missing body, as for a non-2xx reply, becomes an IOException carrying the HTTP status,
        // for example "HTTP 500".
        if (body == null) {
            throw new IOException("HTTP " + response.code());
        }
        String errorCode = body.getError_code();
        if ("0".equals(errorCode)) {
            // The Plant changes only after a "0" error code: an isFavorite of "1" stores "1", and
            // any other value stores "0".
            String status= isFavorite.equals("1")?"1":"0";
            plant.setFavorite(status);
        }
        return  response.body();
    }

    public void setFavoritePlant2(final String token, final Plant plant, final String useruid, final String isFavorite) {
        impFavoritePlant.startSetFavoritePlant();
        Subscription subscription = Observable.fromCallable(new Callable<SimleJPrimitiveResponse>() {
            @Override
            public SimleJPrimitiveResponse call() throws Exception {
               // Delegating to the blocking method lets its IOException surface as onError, which
               // calls setFavoritePlantField with two nulls.
               return setFavoritePlant(token,plant,useruid,isFavorite);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SimleJPrimitiveResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
                impFavoritePlant.setFavoritePlantField(null,null);
            }

            @Override
            public void onNext(SimleJPrimitiveResponse response) {
                // Success here is the string "0", the same check that already made
                // setFavoritePlant update the Plant.
                if (response != null && response.getError_code().equals("0")) {

                    impFavoritePlant.setFavoritePlant(isFavorite);
                } else {
                    final String msg = response.getError_msg();
                    // On a server-side refusal the view gets the requested isFavorite value,
                    // whereas onError passes null for both arguments.
                    impFavoritePlant.setFavoritePlantField(null,isFavorite);
                    AppContext.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(msg);
                        }
                    });

                }
            }
        });
        addSubscription(subscription);
    }
}
