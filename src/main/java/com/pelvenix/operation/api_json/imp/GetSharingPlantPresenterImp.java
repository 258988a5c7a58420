/*
 * Presenter that pages through the shared-plant list. It builds a query map, fetches one page
 * through the JsonHttpClient service on the io scheduler, and on the main thread wraps each
 * returned Plant in a PlantViewModel for the ImpSharingPlant view. A reply whose error code is "0"
 * yields the converted list, while other codes call the view's error(). Transport errors go to
 * getSharingPlantFailed with the Throwable. The isSearchMode flag is only stored and exposed;
 * getSharingPlantList does not read it.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvenix.operation.api_json.Impview.ImpSharingPlant;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.SharingPlantResponse;
import com.pelvenix.operation.api_json.presenter.SharingPlantPresenter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSharingPlantPresenterImp extends BasePresenterImpl implements SharingPlantPresenter {


    private Context context;
    private ImpSharingPlant sharingPlant;
    /**
     * Defaults to false. setSearchMode returns this so it can be chained after construction.
     */
    private boolean isSearchMode = false;

    public GetSharingPlantPresenterImp(Context context, ImpSharingPlant sharingPlant) {
        this.context = context;
        this.sharingPlant = sharingPlant;
    }

    public boolean isSearchMode() {
        return isSearchMode;
    }

    public GetSharingPlantPresenterImp setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
        return this;
    }

    @Override
    public void getSharingPlantList(String index, String searchStr) {
        // The view is told the load has started before the parameters are built or the request is
        // sent.
        sharingPlant.startGetSharingPlant();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", index);
        // Page size is fixed at 10 items per request, and index is sent exactly as given, so the
        // caller chooses the numbering of pages.
        params.put("pageCount", "10");
        // pParam is added only for a non-empty search string; null or "" leaves it out, so no
        // search term is sent.
        if (!TextUtils.isEmpty(searchStr)) {

            params.put("pParam", searchStr);
        }
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiService()
                        .getSharingPlantList(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SharingPlantResponse>() {
                            @Override
                            public void onCompleted() {
                                Log.d("", "==>>getSharingPlantList: onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("", "==>>getSharingPlantList   onError:" + e);
                                sharingPlant.getSharingPlantFailed(e);
                            }

                            @Override
                            public void onNext(SharingPlantResponse sharingPlantResponse) {
                                Log.d("", "==>>getSharingPlantList   onNext:" + sharingPlantResponse.toString());
                                if (sharingPlantResponse != null && sharingPlantResponse.getRespone_error_code().equals("0")) {
                                    List<Plant> plants = sharingPlantResponse.getData().getPlantList();

                                    // A new list is built with one PlantViewModel per Plant, in
                                    // the same order. An empty plant list gives the view an empty
                                    // list rather than error().
                                    List<PlantViewModel> plantViewModels = new ArrayList<>();
                                    for (Plant plant :
                                            plants) {
                                        plantViewModels.add(new PlantViewModel(plant));
                                    }
                                    sharingPlant.getSharingPlantList(plantViewModels);
                                } else {
                                    sharingPlant.error();
                                }
                            }
                        })
        );
    }

}
