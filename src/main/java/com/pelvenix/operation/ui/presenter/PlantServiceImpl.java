/*
 * Implements the plant operations of IPlantService as blocking Retrofit calls. Each method builds
 * request parameters, usually with the signed-in user's uid from AuthManager. It then runs
 * execute() on the calling thread and unpacks the parsed body into model lists, a PlantViewModel
 * or a boolean. Because execute() blocks and can throw IOException, callers must run these methods
 * off the Android main thread and handle the exception. No fields are kept between calls. The
 * plant list, the caller-built list and the search all go through the getPlantList_java endpoint
 * and fill PlantViewModel the same way.
 */
package com.pelvenix.operation.ui.presenter;

import android.text.TextUtils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.api.response.GetPlantList_javaResponse;
import com.pelvenix.operation.api.response.PlantEventsResponse;
import com.pelvenix.operation.api.response.SharingPlantResponse;
import com.pelvenix.operation.api.resquest.GetPlantList_javaRequest;
import com.pelvenix.operation.api.resquest.SearchParam;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.AlarmDetailPlant;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.PlantEvent;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.view.IPlantService;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PlantServiceImpl implements IPlantService {


    @Override
    public List<AlarmDetailPlant> getSiglePlant2List(String passKey, String userId, String plantId) throws IOException {
        // execute() returns only once the reply is parsed. For a non-2xx reply Retrofit leaves
        // body() null, so the body reads below would throw NullPointerException.
        Response<SharingPlantResponse> execute = JsonHttpClient.getInstence().getJsonApiService()
                .getSiglePlants2(passKey, userId, plantId)
                .execute();
        // The plant list is read before the error code is checked, so it is returned even when the
        // server reports an error; the caller only sees the toast.
        List<AlarmDetailPlant> data = execute.body().getData().getPlant();
        String observe_top_subject = execute.body().getRespone_error_code();
        String error_msg = execute.body().getRespone_error_msg();
        // Any code other than "0" counts as a failure and shows the server's message; a null code
        // throws here.
        if (!observe_top_subject.equals("0")) {
            ToastUtils.showShort(error_msg);
        }
        return data;
    }

    @Override
    public AlarmDetailPlant getPlant(String plantUid) {
        return null;
    }

    @Override
    public PlantViewModel getPlantList(int PageNo, int TotalPages) throws IOException {
        GetPlantList_javaRequest request = new GetPlantList_javaRequest();
        User user = AuthManager.getInstance().getUser();
        // Both passKey and userId are filled with the user uid. Page values are sent as decimal
        // strings, e.g. page 3 becomes "3".
        request.setPassKey(user.getUserUid());
        request.setUserId(user.getUserUid());
        request.setPageNo(PageNo + "");
        request.setTotalPage(TotalPages + "");
        Map<String, String> requestMap = request.getRequestMap();
        Response<GetPlantList_javaResponse> execute = JsonHttpClient.getInstence().getJsonApiService().getPlantList_java(requestMap).execute();
        List<Plant> plantList = execute.body().getList();
        PlantViewModel plantViewModel = new PlantViewModel();
        plantViewModel.setPlantList(plantList);
        // Paging totals come from the server reply, not from the TotalPages argument that was
        // sent.
        plantViewModel.setTotalPage(execute.body().getTotalPage());
        plantViewModel.setTotalCount(execute.body().getCount());
        return plantViewModel;

    }

    @Override
    public PlantViewModel getPlantList_java(Map requestMap) throws IOException {
        // Same endpoint and unpacking as getPlantList, but the caller supplies the whole parameter
        // map, so it must already hold every parameter the request needs.
        Response<GetPlantList_javaResponse> execute = JsonHttpClient.getInstence().getJsonApiService().getPlantList_java(requestMap).execute();
        List<Plant> plantList = execute.body().getList();
        PlantViewModel plantViewModel = new PlantViewModel();
        plantViewModel.setPlantList(plantList);
        plantViewModel.setTotalPage(execute.body().getTotalPage());
        plantViewModel.setTotalCount(execute.body().getCount());
        return plantViewModel;


    }

    @Override
    public PlantViewModel searchPlant(String searchKeyword, String plantsn, String kWpmin, String kWpmax, String countryCode, String provinceCode, String cityCode, String countryiso, String city, String state, String siteType, String systemStatus, String sortIndex, int PageNo, int TotalPage) throws IOException {

        // Only non-empty filters are set, so a null or "" argument leaves that field unset on
        // searchParam instead of writing an empty value.
        SearchParam searchParam = new SearchParam();
        if (!TextUtils.isEmpty(city)) {
            searchParam.setCity(city);

        }
        if (!TextUtils.isEmpty(countryCode)) {
            searchParam.setCountryCode(countryCode);

        }
        if (!TextUtils.isEmpty(provinceCode)) {
            searchParam.setProvinceCode(provinceCode);

        }
        if (!TextUtils.isEmpty(cityCode)) {
            searchParam.setCityCode(cityCode);

        }
        // countryiso is stored through setCountyCode, separately from countryCode above.
        if (!TextUtils.isEmpty(countryiso)) {
            searchParam.setCountyCode(countryiso);

        }
        // state feeds setIsOnline, and siteType feeds setType.
        if (!TextUtils.isEmpty(state)) {
            searchParam.setIsOnline(state);

        }
        if (!TextUtils.isEmpty(siteType)) {
            searchParam.setType(siteType);

        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchParam.setName(searchKeyword);

        }
        if (!TextUtils.isEmpty(plantsn)) {
            searchParam.setSn(plantsn);

        }
        if (!TextUtils.isEmpty(kWpmin)) {
            searchParam.setCapacityMin(kWpmin);

        }
        if (!TextUtils.isEmpty(kWpmax)) {
            searchParam.setCapacityMax(kWpmax);

        }
        if (!TextUtils.isEmpty(systemStatus)) {

            searchParam.setRunningState(systemStatus);
        }

        if (!TextUtils.isEmpty(sortIndex)) {

            searchParam.setOrderByIndex(sortIndex);
        }
        User user = AuthManager.getInstance().getUser();
        Map requestMap = searchParam.getRequestMap();

        // Credentials and paging are added after the filters. Here userId is the user's id, while
        // passKey is the uid.
        requestMap.put("passKey", user.getUserUid());
        requestMap.put("userId", user.getUserId());
        requestMap.put("pageNo", String.valueOf(PageNo));
        requestMap.put("totalPage", String.valueOf(TotalPage));
        // Page size is fixed at ten results per page.
        requestMap.put("pageCount", "10");

        Response<GetPlantList_javaResponse> plantList =
                JsonHttpClient.getInstence().getJsonApiService()
                        .getPlantList_java(requestMap).execute();

        PlantViewModel plantViewModel = new PlantViewModel();
        plantViewModel.setPlantList(plantList.body().getList());
        plantViewModel.setTotalPage(plantList.body().getTotalPage());
        plantViewModel.setTotalCount(plantList.body().getCount());

        return plantViewModel;
    }

    @Override
    public Boolean deletePlant(Plant plant) throws IOException {
        User user = AuthManager.getInstance().getUser();
        Response<JsonObject> jsonObjectResponse =
                JsonHttpClient.getInstence().getJsonApiService().deletePlant(user.getUserUid(),
                        plant.getPlantuid()
                ).execute();
        // Gson's get returns the Respone_data element, and toString gives its JSON text, so a
        // string value keeps its quotes. If the key is absent, get returns null and this line
        // throws.
        String Respone_data = jsonObjectResponse.body().get("Respone_data").toString();


        // Success is decided by whether that text contains "0", not by an exact match.
        boolean contains = Respone_data.contains("0");
        // "1": only the owner may delete; "2": nothing to delete
        if (!Respone_data.contains("1") && Respone_data.contains("2")) {
            // The toast appears only for "2" without "1"; the return value still depends only on
            // the "0" check.
            ToastUtils.showShort(R.string.delete_error_tips);
        }

        return contains;
    }

    @Override
    public Boolean sharePlant(Plant plant, String noUse) throws IOException {


        String plantType = plant.getPlantType();
        // isPlantTypeOne is true when the current type is "2". The request then sends "false", and
        // any other type sends "true"; a null type throws here.
        boolean isPlantTypeOne = plantType.equals("2");

        Response<JsonObject> jsonObjectResponse =
                JsonHttpClient.getInstence().getJsonApiService().sharePlant(AuthManager.getInstance().getUser().getUserUid(),
                        plant.getPlantuid(),
                        !isPlantTypeOne + ""
                ).execute();
        String Respone_data = jsonObjectResponse.body().get("Respone_data").toString();
        boolean sucess = Respone_data.contains("0");
        if (sucess) {
            // On success the local plant flips type: "2" becomes "1", and any other value becomes
            // "2".
            plant.setPlantType(isPlantTypeOne ? "1" : "2");
        }
        return sucess;
    }

    @Override
    public List<PlantEvent> getPlantEvents(String plantUid, int pageCount, String s) throws IOException {

        Map requestMap = new HashMap();
        requestMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        requestMap.put("plantUId", plantUid);
        // The fixed span from 1800 to 2100 asks for events of any date, so only paging limits the
        // result.
        requestMap.put("startDate", "1800-01-01");
        requestMap.put("endDate", "2100-01-01");
        // The pageCount argument is sent as the page index, while the page size is fixed at ten.
        requestMap.put("pageIndex", String.valueOf(pageCount));
        requestMap.put("pageCount", "10");


        Response<PlantEventsResponse> execute =
                JsonHttpClient.getInstence().getJsonApiService()
                        .getPlantEventList(requestMap).execute();

        // Only the event list is taken from the reply's data wrapper.
        List<PlantEvent> plantEvents = execute.body().getData().getPlantEvents();
        return plantEvents;
    }

    @Override
    public List<PlantCityBean> getPlantCityList(String countrycode, String code) throws IOException {
        // Same request shape as getSharePlantCityList below; the two differ only in endpoint.
        Response<BaseResponse<List<PlantCityBean>>> listResponse =
                JsonHttpClient.getInstence().getJsonApiService().getPlantCityList(countrycode, code)
                        .execute();

        return listResponse.body().getData();
    }


    @Override
    public List<PlantCityBean> getSharePlantCityList(String countrycode, String code) throws IOException {
        Response<BaseResponse<List<PlantCityBean>>> listResponse =
                JsonHttpClient.getInstence().getJsonApiService().getSharePlantCityList(countrycode, code)
                        .execute();

        return listResponse.body().getData();
    }


    @Override
    public GetPlantInfoResponse getPlantInfo(String plantuid) throws IOException {
        User user = AuthManager.getInstance().getUser();
        // Sends the uid, session token and plant uid, and returns the whole parsed reply without
        // checking it.
        Response<GetPlantInfoResponse> execute = JsonHttpClient.getInstence().getJsonApiService()
                .getPlantInfo(user.getUserUid(), user.getToken(), plantuid)
                .execute();


        return execute.body();
    }
}
