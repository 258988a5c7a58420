package com.pelvenix.operation.ui.presenter;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.response.GetPlantsListResponse;
import com.pelvenix.operation.ui.view.ISearchPlantView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Plant list search: one page of the user's plants (plant/plantListV5) or, with displayShared
 * "1", of the plants shared with the user; and the cities plants can be filtered by.
 */
public class PlantSearchPresenter extends IPresenter<ISearchPlantView> {
    private Subscription plantsSubscription;

    public PlantSearchPresenter(ISearchPlantView iView) {
        super(iView);
    }

    /**
     * The most specific region code given (area, city, province, country) filters the list.
     */
    public void getPlants5b(String plantName, String sn, String systemPower, String powerLeast, String powerMost,
                            String owner, String countryCode, String provinceCode, String cityCode, String areaCode,
                            String runningState, String plantType, String orderByIndex, String pageNo, String pageSize,
                            String displayShared, String payMode, String gridNetType, String factory, String orderId) {
        unSubscribe(plantsSubscription);
        String regionCode = firstNotEmpty(areaCode, cityCode, provinceCode, countryCode);
        iView.searchPlantsStarted();
        if ("1".equals(displayShared)) {
            plantsSubscription = JsonHttpClient.getInstence().getJsonApiService()
                    .sharePlantList(AuthManager.getInstance().getUser().getUserUid(),
                            AuthManager.getInstance().getUser().getToken(), plantName, sn, powerLeast, powerMost,
                            runningState, plantType, regionCode, orderByIndex, pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if ("0".equals(response.getErrorCode())) {
                            iView.getSharePlantsSuccess(response);
                        } else {
                            iView.getPlants4bFaild(new IOException(response.getErrorMsg()));
                        }
                    }, iView::getPlants4bFaild);
        } else {
            plantsSubscription = ShareNetUtil.getPlantsListV5(plantName, sn, powerLeast, powerMost, regionCode,
                            runningState, plantType, orderByIndex, pageNo, pageSize, displayShared, payMode,
                            gridNetType, factory, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> iView.getPlants4bSuccess(toViewModel(response)), iView::getPlants4bFaild);
        }
    }

    private static PlantViewModel toViewModel(GetPlantsListResponse response) {
        PlantViewModel model = new PlantViewModel();
        model.setPlantList(response.getPlantList());
        model.setPageNo(String.valueOf(response.getPageNo()));
        model.setTotalPage(response.getTotalPage());
        return model;
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public void getPlantCityList(String passKey, String token) {
        addSubscription(Observable.fromCallable(() -> {
                    BaseResponse<List<PlantCityBean>> body = JsonHttpClient.getInstence().getJsonApiService()
                            .getPlantCityList(passKey, token).execute().body();
                    if (body == null || body.getError_code() != 0) {
                        throw new IOException(body == null ? "" : body.getError_msg());
                    }
                    return body.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iView::getPlantCityList, iView::getPlantCityListFaild));
    }

    public void resetPage() {
        iView.resetPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(plantsSubscription);
    }
}
