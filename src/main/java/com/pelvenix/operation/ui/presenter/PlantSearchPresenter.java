/*
 * Searches the plant list through three requests and reports each one to the view on the main
 * thread. getPlants5b and searchPlant share plantsSubscription, and each first cancels the
 * previous search, so only the newest one reports. getPlants5b picks one region code and branches
 * on displayShared between the shared-plant endpoint and ShareNetUtil's list; searchPlant builds a
 * filter map for the older list endpoint. The non-shared paths turn their reply into a
 * PlantViewModel, while the shared branch passes the raw response. getPlantCityList runs on its
 * own in the base composite.
 */
package com.pelvenix.operation.ui.presenter;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetPlantList_javaResponse;
import com.pelvenix.operation.api.resquest.SearchParam;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.response.GetPlantsListResponse;
import com.pelvenix.operation.ui.view.ISearchPlantView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Plant list search: one page of the user's plants (plant/plantListV5) or, with displayShared
 * "1", of the plants shared with the user; and the cities plants can be filtered by.
 */
public class PlantSearchPresenter extends IPresenter<ISearchPlantView> {
    /**
     * Not in the base composite; each new search and onDestroy cancel it.
     */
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
        // Cancelling first means a slow earlier page can never overwrite the results of this one.
        unSubscribe(plantsSubscription);
        // Example: area "", city "320100", province "320000" gives "320100"; with every code
        // empty, the request gets "".
        String regionCode = firstNotEmpty(areaCode, cityCode, provinceCode, countryCode);
        iView.searchPlantsStarted();
        // Only the exact string "1" selects shared plants. Null or any other value takes the
        // ShareNetUtil path, which still receives displayShared.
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
                            // A code other than "0" is wrapped in an IOException, so one failure
                            // callback handles both server and transport errors.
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

    /**
     * One page of the user's own plants in the older list (plant/getPlants). Empty filters are
     * left out; the area goes as the county code and a typed city outside China as the remark.
     */
    public void searchPlant(String plantName, String sn, String capacityMin, String capacityMax, String countryCode,
                            String provinceCode, String cityCode, String areaCode, String foreignCity, String isOnline,
                            String plantType, String runningState, String orderByIndex, int pageNo, int totalPage) {
        unSubscribe(plantsSubscription);
        SearchParam param = new SearchParam();
        // Each filter is set only when it is non-empty, so blank fields never appear in the
        // request map.
        if (!TextUtils.isEmpty(plantName)) param.setName(plantName);
        if (!TextUtils.isEmpty(sn)) param.setSn(sn);
        if (!TextUtils.isEmpty(capacityMin)) param.setCapacityMin(capacityMin);
        if (!TextUtils.isEmpty(capacityMax)) param.setCapacityMax(capacityMax);
        if (!TextUtils.isEmpty(countryCode)) param.setCountryCode(countryCode);
        if (!TextUtils.isEmpty(provinceCode)) param.setProvinceCode(provinceCode);
        if (!TextUtils.isEmpty(cityCode)) param.setCityCode(cityCode);
        if (!TextUtils.isEmpty(areaCode)) param.setCountyCode(areaCode);
        if (!TextUtils.isEmpty(foreignCity)) param.setCity(foreignCity);
        if (!TextUtils.isEmpty(isOnline)) param.setIsOnline(isOnline);
        if (!TextUtils.isEmpty(plantType)) param.setType(plantType);
        if (!TextUtils.isEmpty(runningState)) param.setRunningState(runningState);
        if (!TextUtils.isEmpty(orderByIndex)) param.setOrderByIndex(orderByIndex);
        @SuppressWarnings("unchecked")
        Map<String, String> map = param.getRequestMap();
        User user = AuthManager.getInstance().getUser();
        // Identity and paging keys are put in after the filters, so they replace any same-named
        // key from getRequestMap.
        map.put("passKey", user.getUserUid());
        map.put("userId", user.getUserId());
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalPage", String.valueOf(totalPage));
        // The page size is fixed at 10, whatever the caller.
        map.put("pageCount", "10");
        iView.searchPlantsStarted();
        plantsSubscription = Observable.fromCallable(() -> {
                    GetPlantList_javaResponse body = JsonHttpClient.getInstence().getJsonApiService()
                            .getPlantList_java(map).execute().body();
                    // A null body, any non-zero error_code or null data becomes an
                    // IllegalStateException carrying the server message, which is delivered to
                    // searchPlantsFailed.
                    if (body == null || body.getError_code() != 0 || body.getData() == null) {
                        throw new IllegalStateException(body == null ? "" : body.getError_msg());
                    }
                    PlantViewModel model = new PlantViewModel();
                    List<Plant> plants = body.getData().getPlantList();
                    // A null plant list becomes an empty one, so the view always gets a list.
                    model.setPlantList(plants == null ? new ArrayList<>() : plants);
                    // pageNo echoes the request, while totalPage comes from the server's reply.
                    model.setPageNo(String.valueOf(pageNo));
                    model.setTotalPage(body.getData().getTotalPage());
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iView::searchPlantsSuccess, iView::searchPlantsFailed);
    }

    /**
     * Unlike searchPlant, this path takes the page number from the reply rather than from the
     * request.
     */
    private static PlantViewModel toViewModel(GetPlantsListResponse response) {
        PlantViewModel model = new PlantViewModel();
        model.setPlantList(response.getPlantList());
        model.setPageNo(String.valueOf(response.getPageNo()));
        model.setTotalPage(response.getTotalPage());
        return model;
    }

    /**
     * Returns the first argument, in argument order, that is neither null nor empty; with no such
     * argument it returns an empty string, never null.
     */
    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * The caller supplies the credentials, and error_code must be 0. Any failure arrives at
     * getPlantCityListFaild as a Throwable. Not deduplicated: each call adds another subscription
     * to the composite.
     */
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
        // Ended here because plantsSubscription is not part of the cleared composite.
        unSubscribe(plantsSubscription);
    }
}
