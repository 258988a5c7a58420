/*
 * Fetches storage-plant chart data over HTTP and pushes it to an IStorePlantChart view. Each
 * public method first calls a start callback on the view. It then builds a call on the JSON
 * storage API service, runs that call on an IO thread, observes the result on the Android main
 * thread, and passes the Subscription to the inherited addSubscription. A good response reaches a
 * matching view callback. A failure reaches a ...Field or ...Faild callback, carrying either the
 * exception from onError or null when the response is null or fails the method's success test.
 * Several handlers reshape raw lists before handing them on: per-device readings are grouped and
 * zero-padded, comparison values are grouped by year into ordered maps, and quarter data is parsed
 * from its text form.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetQuarterData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetTotalData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetYearData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_MonthResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_YearResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpReadtimeDataResponse;
import com.pelvenix.operation.api_json.presenter.StorePlantChartPresenter;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_YearViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpReadtimeDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StoreQuarterComparisonViewModel;
import com.pelvenix.operation.model.DayEfficiency;
import com.pelvenix.operation.model.MonthComparison;
import com.pelvenix.operation.model.QuarterComparison;
import com.pelvenix.operation.model.TotalEfficiency;
import com.pelvenix.operation.model.YearComparison;
import com.pelvenix.operation.model.YearEfficiency;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the storage-plant chart screens. It keeps no per-request state, so overlapping
 * requests run independently. Their callbacks reach the shared view in whatever order the
 * responses arrive, and a later response for the same chart type simply follows an earlier one.
 */
public class StorePlantChartPresenterImp extends BasePresenterImpl implements StorePlantChartPresenter {
    private Context context;
    /**
     * The view that receives every start, success and failure callback. Only the start callbacks
     * run on the caller's thread; the others run on the main thread because each chain calls
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private IStorePlantChart iStorePlantChart;

    /**
     * Both arguments are stored as given. The view must be non-null before any request method
     * runs, because every method calls it at once to signal the start.
     */
    public StorePlantChartPresenterImp(Context context, IStorePlantChart iStorePlantChart) {
        this.context = context;
        this.iStorePlantChart = iStorePlantChart;
    }

    /**
     * Requests one day of plant chart data. Success is decided by the error code, not by list
     * size, so a "0" response with an empty chart list still goes to getStorePlantDayData. The
     * chart power list and the total are passed on exactly as the response holds them.
     */
    @Override
    public void getStorePlantDayData(String plantuid, String deviceSN, String readTime, String stationUid, String type, String language) {
        // Runs synchronously on the caller's thread, before the request is built or subscribed, so
        // the view is told a load has begun before any result can arrive.
        iStorePlantChart.getStroePlantChartStart();
        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
        // the main thread, so the view callbacks below may touch UI directly.
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStorePlantDayData(plantuid,deviceSN,readTime,stationUid,type,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStorePlantDayDataResponse>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs. Here and in every other method, the view learns
                        // that a request ended solely through the success or failure callbacks
                        // issued from onNext and onError.
                        Log.d("", "==>>getStorePlantDayData   onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {

                            // Transport or decoding failures arrive here, and the view gets the
                            // Throwable itself. The other failure paths pass null, which lets the
                            // view tell a thrown error from a rejected response.
                            iStorePlantChart.getStorePlantDayDataField(e);

                    }

                    @Override
                    public void onNext(GetStorePlantDayDataResponse response) {
                        Log.d("", "==>>getStorePlantDayData   onNext:" + response.toString());


                        if (response != null ) {
                            // Only the exact string "0" counts as success. Any other code,
                            // including a differently written zero such as "00", sends null to the
                            // failure callback.
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getStorePlantDayData(response.getStoreChartPowerArrayList(), response.getTotail());

                            }else{
                                iStorePlantChart.getStorePlantDayDataField(null);
                            }

                        } else {

                                iStorePlantChart.getStorePlantDayDataField(null);

                        }
                    }
                }));
    }
    /**
     * Requests month chart data. Here success means a non-null response with at least one month
     * entry; the error code is never read. A response with an empty list is reported as failure
     * with null, and one with entries is passed on whatever its code says.
     */
    @Override
    public void getStoreMonthData(String plantuid, String deviceSN, String readTime1, String readTime2, String type, String language) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStoreMonthData(plantuid,deviceSN, readTime1, readTime2,type,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStoreMonthDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreMonthDataField(e);

                    }

                    @Override
                    public void onNext(GetStoreMonthDataResponse response) {
                        // The && short-circuits, so the list getter is only called once the
                        // response is known to be non-null.
                        if (response != null&&response.getChartMonthDataArrayList().size() > 0) {
                                iStorePlantChart.getStoreMonthData(response.getChartMonthDataArrayList(), response.getTotail());
                        } else {

                                iStorePlantChart.getStoreMonthDataField(null);

                        }
                    }
                }));
    }

    /**
     * Requests year chart data. It uses the same rule as the month request: zero year entries
     * means failure with null, and any entries mean success regardless of error code.
     */
    @Override
    public void getStoreYearData(String plantuid, String deviceSN, String readTime1, String readTime2, String type, String language) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStoreYearData(plantuid,deviceSN, readTime1, readTime2,type,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStoreYearDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreYearDataField(e);

                    }

                    @Override
                    public void onNext(GetStoreYearDataResponse response) {
                        // Size check only: a single year entry is enough to reach getStoreYearData
                        // together with the response total.
                        if (response != null&&response.getYearDataArrayList().size() > 0) {

                                iStorePlantChart.getStoreYearData(response.getYearDataArrayList(), response.getTotail());

                        } else {

                                iStorePlantChart.getStoreYearDataField(null);

                        }
                    }
                }));
    }

    /**
     * Requests lifetime total chart data. It applies the same non-empty-list rule as the month and
     * year store requests, and never reads an error code.
     */
    @Override
    public void getStoreTotalData(String plantuid, String deviceSN, String readTime, String stationUid, String language) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStoreTotalData(plantuid,deviceSN, readTime,stationUid,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStoreTotailDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreTotalDataField(e);

                    }

                    @Override
                    public void onNext(GetStoreTotailDataResponse response) {
                        // An empty total list goes to getStoreTotalDataField(null), just as a null
                        // response does.
                        if (response != null&&response.getTotailDataArrayList().size() > 0) {

                                iStorePlantChart.getStoreTotalData(response.getTotailDataArrayList(), response.getTotail());

                        } else {

                                iStorePlantChart.getStoreTotalDataField(null);

                        }
                    }
                }));
    }


    /**
     * Requests real-time (intraday) store data into a GetMutliDayDataResponse. On a "0" error code
     * the view receives the chart power list and the total unchanged; on any other code or a null
     * response it receives null through getStoreReadtimeDataField.
     */
    @Override
    public void getStoreReadtimeData(String plantuid, String deviceSN, String readTime, String stationUid, String networkType, String statisticsType, String language) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStoreReadtimeData(plantuid, deviceSN, readTime, stationUid, networkType, statisticsType,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliDayDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreReadtimeDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliDayDataResponse response) {
                        if (response != null) {
                            // Error-code rule: an empty chart list with code "0" is still
                            // delivered as success.
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getStoreReadtimeData(response.getStoreChartPowerArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getStoreReadtimeDataField(null);
                            }

                        } else {

                                iStorePlantChart.getStoreReadtimeDataField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Decodes a GetMutliMonthDataResponse for the day view. When the error code is "0", it passes
     * that response's month-chart list and total to getStoreDayData.
     */
    @Override
    public void getStoreDayData(String plantuid, String deviceSN, String readTime1, String readTime2, String stationUid, String statisticsType, String language) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getStoreDayData(plantuid, deviceSN, readTime1, readTime2, stationUid, statisticsType,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliMonthDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreDayDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliMonthDataResponse response) {
                        if (response != null) {
                            // Uses the same "0"-only success rule as the other error-code
                            // handlers, so any other code means failure with null.
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getStoreDayData(response.getChartMonthDataArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getStoreDayDataField(null);
                            }

                        } else {

                                iStorePlantChart.getStoreDayDataField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Requests multi-year data for the given read-time range and network type. Success passes the
     * year list and total to getYearData; a non-"0" code or a null response sends null to
     * getYearDataField.
     */
    @Override
    public void getYearData(String plantuid, String deviceSN, String readTime1, String readTime2, String stationUid, String networkTpe, String statisticsType) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getYearData(plantuid, deviceSN, readTime1, readTime2, stationUid, networkTpe, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliYearDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getYearDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliYearDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getYearData(response.getYearDataArrayList(), response.getTotail());

                            }else{
                                iStorePlantChart.getYearDataField(null);
                            }

                        } else {

                                iStorePlantChart.getYearDataField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Requests lifetime totals through getTotalData, decoded into the same
     * GetStoreTotailDataResponse type as getStoreTotalData. Unlike that method, success here is
     * judged by the error code, so an empty list with code "0" reaches the view.
     */
    @Override
    public void getTotalData(String plantuid, String deviceSN, String readTime, String stationUid, String networkType, String statisticsType) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getTotalData(plantuid, deviceSN, readTime,stationUid, networkType, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStoreTotailDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getTotalDataField(e);

                    }

                    @Override
                    public void onNext(GetStoreTotailDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getTotalData(response.getTotailDataArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getTotalDataField(null);
                            }

                        } else {

                                iStorePlantChart.getTotalDataField(null);

                        }
                    }
                }));
    }


    /**
     * Turns per-device real-time power readings into one data set in which every device has a
     * value at every time point seen in the response. It picks one device list by networkType and
     * formats each reading time as HH:MM. It then pads missing device/time pairs with zero and
     * sorts the items. The result is wrapped with the caller's snlist in a
     * GetkWhkWpReadtimeDataViewModel and returned together with readTime.
     */
    @Override
    public void getkWhkWpReadtimeData(String plantuid, String deviceSN, String networkType, String readTime, String stationUid, String statisticsType, String language, List<String> snlist) {
        // The kWh/kWp requests use their own start callback, separate from the plant-chart start
        // used above.
        iStorePlantChart.getkWhkWpDataStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpReadtimeData(plantuid, deviceSN,networkType,readTime, stationUid, statisticsType,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpReadtimeDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getkWhkWpReadtimeDataField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpReadtimeDataResponse response) {
                        if (response != null) {
                            // This endpoint's status is read through getRespone_error_code(). The
                            // _operation variant further down reads getError_code() instead, so
                            // the two need different response fields.
                            if(response.getRespone_error_code().equals("0")){
                                List<GetkWhkWpReadtimeDataResponse.EfficiencyData> efficiencyDatas;
                                // networkType "2" selects getChunengDatas(), and any other value,
                                // including "3", selects getBingDatas(). networkType must be
                                // non-null, because equals is called on it.
                                if(networkType.equals("2")){
                                     efficiencyDatas = response.getChunengDatas();
                                }else{
                                     efficiencyDatas = response.getBingDatas();
                                }

                                List<GetkWhkWpReadtimeDataResponse.EfficiencyData> efficiencyDatas_bing = response.getChunengDatas();
                                List<DayEfficiency.Item> itemList = new ArrayList<>();
                                List<String> responseSnList = new ArrayList<>();
                                List<String> timeList = new ArrayList<>();
                                // Collects each distinct device SN once, in first-seen order. This
                                // list drives the padding loop, so a device with no readings at
                                // all is never padded.
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    String name = String.valueOf(efficiencyDatas.get(j).getDeviceSN());
                                    if(!responseSnList.contains(name)){
                                        responseSnList.add(name);
                                    }
                                }
                                // Each reading becomes exactly one item before padding. For
                                // example, hours "9" and minutes "5" become "09:05", while hours
                                // "14" and minutes "30" stay "14:30".
                                for (GetkWhkWpReadtimeDataResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String mintueTime = efficiencyData.getDateTime().getMinutes();
                                    String hourTime = efficiencyData.getDateTime().getHours();
                                    // Left-pads one-character parts to two characters, so the same
                                    // moment always produces the same text, e.g. "9:5" and "09:05"
                                    // both end as "09:05". Padding matching depends on that,
                                    // because times are compared as strings.
                                    if(hourTime.length()<2){
                                        hourTime="0"+hourTime;
                                    }
                                    if(mintueTime.length()<2){
                                        mintueTime="0"+mintueTime;
                                    }

                                    String time = hourTime + ":" + mintueTime;
                                    // A null or empty Pac becomes 0. Any other non-numeric text
                                    // makes Float.valueOf throw NumberFormatException inside
                                    // onNext.
                                    String effic = efficiencyData.getPac();
                                    // timeList keeps each distinct HH:MM once, in order of first
                                    // appearance across all devices. It is the full set of time
                                    // points that every listed device is padded to.
                                    if(!timeList.contains(time)){
                                        timeList.add(time);
                                    }

                                    DayEfficiency.Item item = new DayEfficiency.Item();
                                    item.setTime(time);
                                    item.setName(efficiencyData.getDeviceSN());
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(effic) ? "0" : effic));
                                    itemList.add(item);
                                }
                                // give every device a zero value at each time point it is missing
                                for (String sn : responseSnList) {
                                    // Scratch lists rebuilt for each sn; only the times this
                                    // device already has matter for the padding test below.
                                    List<DayEfficiency.Item> itemList2 = new ArrayList<>();
                                    List<String> timeList2 = new ArrayList<>();
                                    // Items appended while padding earlier devices carry those
                                    // devices' names, so this scan still collects only the
                                    // readings of sn.
                                    for (int i = 0; i < itemList.size(); i++) {
                                        if(itemList.get(i).getName().equals(sn)){
                                            itemList2.add(itemList.get(i));
                                            timeList2.add(itemList.get(i).getTime());
                                        }

                                    }
                                    // Worked example: devices A and B, where A reads at 08:00 and
                                    // 08:05 and B only at 08:05. timeList is [08:00, 08:05]. A
                                    // already has both, so nothing is added. B lacks 08:00, so an
                                    // item (B, 08:00, 0) is appended, giving four items in all.
                                    for (int i =0;i<timeList.size();i++){
                                        if(!timeList2.contains(timeList.get(i))){
                                            DayEfficiency.Item item = new DayEfficiency.Item();
                                            item.setName(sn);
                                            item.setValue(0);
                                            item.setTime(timeList.get(i));
                                            itemList.add(item);
                                        }
                                    }

                                }
                                // Sorting happens after padding, so appended zero items are placed
                                // by DayEfficiency.Item's own compareTo rather than left at the
                                // end. The order the view sees depends entirely on that
                                // comparison.
                                Collections.sort(itemList);

                                DayEfficiency dayEfficiencyAll = new DayEfficiency();
                                dayEfficiencyAll.setData(itemList);

                                // The view model receives the caller's snlist. The device names
                                // found in the response (responseSnList) are used only for padding.
                                GetkWhkWpReadtimeDataViewModel getkWhkWpReadtimeDataViewModel = new GetkWhkWpReadtimeDataViewModel(dayEfficiencyAll, snlist);
                                // readTime is returned unchanged next to the view model, so the
                                // callback gets back the date it asked for.
                                iStorePlantChart.getkWhkWpReadtimeData(getkWhkWpReadtimeDataViewModel, readTime);
                            }else{
                                iStorePlantChart.getkWhkWpReadtimeDataField(null);
                            }

                        } else {

                                iStorePlantChart.getkWhkWpReadtimeDataField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Performs no conversion. On a "0" code the view receives both raw lists, getChunengDatas()
     * and getBingDatas(), together with readTime and snlist. networkType is sent to the server
     * here but is not used to pick a list, unlike the readtime and month methods.
     */
    @Override
    public void getkWhkWpData_Day(String plantuid, String deviceSN, String stationUid, String readTime, String statisticsType, String networkType, String language, List<String> snlist) {
        iStorePlantChart.getkWhkWpDataStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Day(plantuid, deviceSN, stationUid, readTime, statisticsType, networkType,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_DayResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getkWhkWpData_DayField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_DayResponse response) {
                        if (response != null) {
                            // Like the readtime request, status comes from
                            // getRespone_error_code(); only "0" reaches getkWhkWpData_Day.
                            if(response.getRespone_error_code().equals("0")){
                                iStorePlantChart.getkWhkWpData_Day(response.getChunengDatas(), response.getBingDatas(), readTime, snlist);
                            }else{
                                iStorePlantChart.getkWhkWpData_DayField(null);
                            }

                        } else {

                                iStorePlantChart.getkWhkWpData_DayField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Maps each reading of the selected list to a YearEfficiency.Item keyed by month and device.
     * There is no padding and no sorting, so item order is exactly the server's order within the
     * chosen list.
     */
    @Override
    public void getkWhkWpData_Month(String plantuid, String deviceSN, String networkType, String readTime1, String stationUid, String statisticsType, String language, List<String> snlist) {
        iStorePlantChart.getkWhkWpDataStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Month(plantuid, deviceSN, networkType, readTime1, stationUid, statisticsType,AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_MonthResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getkWhkWpData_MonthField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_MonthResponse response) {
                        if (response != null) {
                            if(response.getRespone_error_code().equals("0")){
                                List<GetkWhkWpData_MonthResponse.EfficiencyData> efficiencyDatas;
                                // Same selection rule as the readtime handler: "2" picks
                                // getChunengDatas() and every other value picks getBingDatas().
                                if(networkType.equals("2")){
                                     efficiencyDatas = response.getChunengDatas();
                                }else{
                                     efficiencyDatas = response.getBingDatas();
                                }
                                List<GetkWhkWpData_MonthResponse.EfficiencyData> efficiencyDatas_bing = response.getChunengDatas();
                                List<YearEfficiency.Item> itemList = new ArrayList<>();
                                List<String> strings = new ArrayList<>();
                                // Example: a reading with month "3", eMonth "12.4" and device "A"
                                // becomes the item (day "3", name "A", value 12.4). An empty
                                // eMonth gives 0, and non-numeric text throws
                                // NumberFormatException.
                                for (GetkWhkWpData_MonthResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String month = efficiencyData.getMonth();
                                    String eMonth = efficiencyData.getEMonth();
                                    String deviceSN = efficiencyData.getDeviceSN();
                                    YearEfficiency.Item item = new YearEfficiency.Item();
                                    item.setDay(month);
                                    item.setName(deviceSN);
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(eMonth) ? "0" : eMonth));
                                    itemList.add(item);
                                }

                                YearEfficiency yearEfficiency = new YearEfficiency();
                                yearEfficiency.setData(itemList);
                                // The YearEfficiency data is wrapped in a
                                // GetkWhkWpData_YearViewModel with the caller's snlist, and
                                // readTime1 goes back alongside it.
                                GetkWhkWpData_YearViewModel getkWhkWpData_MonthViewModel = new GetkWhkWpData_YearViewModel(yearEfficiency, snlist);
                                iStorePlantChart.getkWhkWpData_Month(getkWhkWpData_MonthViewModel, readTime1);
                            }else{
                                iStorePlantChart.getkWhkWpData_MonthField(null);
                            }

                        } else {

                                iStorePlantChart.getkWhkWpData_MonthField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Builds a TotalEfficiency model from per-device yearly readings: one item per reading, plus
     * the list of distinct years. The view model receives both together with snlist.
     */
    @Override
    public void getkWhkWpData_Year(String plantuid, String deviceSN, String networkType, String readTime2, String stationUid, String statisticsType, List<String> snlist) {
        iStorePlantChart.getkWhkWpDataStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Year(plantuid, deviceSN, networkType, readTime2, stationUid, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_YearResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getkWhkWpData_YearField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_YearResponse response) {
                        if (response != null) {
                            if(response.getRespone_error_code().equals("0")){
                                List<GetkWhkWpData_YearResponse.EfficiencyData> efficiencyDatas;
                                // Same "2"-only selection between getChunengDatas() and
                                // getBingDatas() as the other non-operation kWh/kWp handlers.
                                if(networkType.equals("2")){
                                     efficiencyDatas = response.getChunengDatas();
                                }else{
                                     efficiencyDatas = response.getBingDatas();
                                }
                                List<TotalEfficiency.Item> itemList = new ArrayList<>();
                                List<String> responseSnList = new ArrayList<>();
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    String name = String.valueOf(efficiencyDatas.get(j).getDeviceSN());
                                    if(!responseSnList.contains(name)){
                                        responseSnList.add(name);
                                    }
                                }

                                // Example: yearTime "2022", eYear "1500" and device "A" become the
                                // item (day "2022", name "A", value 1500). An empty eYear gives 0.
                                for (GetkWhkWpData_YearResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String month = efficiencyData.getYearTime();
                                    String eMonth = efficiencyData.getEYear();
                                    TotalEfficiency.Item item = new TotalEfficiency.Item();
                                    item.setDay(month);
                                    item.setName(efficiencyData.getDeviceSN());
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(eMonth) ? "0" : eMonth));
                                    itemList.add(item);
                                }
                                // Years are parsed with Integer.valueOf, so every yearTime must be
                                // plain integer text, or NumberFormatException is thrown.
                                // Duplicates are kept once in first-seen order: readings for 2022,
                                // 2023, 2022 give [2022, 2023].
                                List<Integer> integerList = new ArrayList<>();
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    int yearTime = Integer.valueOf(efficiencyDatas.get(j).getYearTime());
                                    if(!integerList.contains(yearTime)){
                                        integerList.add(yearTime);

                                    }
                                }

                                TotalEfficiency totalEfficiencyAll = new TotalEfficiency();
                                totalEfficiencyAll.setData(itemList);
                                totalEfficiencyAll.setIntegerList(integerList);
                                TotalEfficiencyViewModel totalEfficiencyViewModel = new TotalEfficiencyViewModel(totalEfficiencyAll, snlist);
                                // This callback gets no read time, unlike the day and month
                                // kWh/kWp callbacks.
                                iStorePlantChart.getkWhkWpData_Year(totalEfficiencyViewModel);
                            }else{
                                iStorePlantChart.getkWhkWpData_YearField(null);
                            }

                        } else {

                                iStorePlantChart.getkWhkWpData_YearField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Groups monthly sums by year for a year-over-year comparison. Each CompareData time is split
     * on "-", so "2023-05" with sum "120" adds {"05", 120f} to the list under "2023". The finished
     * map and the caller's arrayList go to a MonthComparisonViewModel.
     */
    @Override
    public void getYearData_Compare(String plantuid, String deviceSN, String networkType, String readTime1, String stationUid, String readTime2, List<String> arrayList) {
        // Comparison requests share the power-compare start callback, not the chart or kWh/kWp
        // ones.
        iStorePlantChart.getPowerCompareStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getYearData_Compare(plantuid, deviceSN, networkType, readTime1, stationUid, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetYearData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                            iStorePlantChart.getYearData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetYearData_CompareResponse response) {
                        // The comparison handlers check only for a null response and never read an
                        // error code, so whatever data list arrives is grouped and shown.
                        if (response != null) {
                            List<GetYearData_CompareResponse.CompareData> compareDatas = response.getData();

                            // Gson's LinkedTreeMap iterates in insertion order. Years therefore
                            // come out in the order their first entry arrives, not sorted by year.
                            Map<String, List<Object[]>> map = new LinkedTreeMap<>();
                            for (GetYearData_CompareResponse.CompareData compareData : compareDatas) {
                                String date = compareData.getTime();
                                String month = compareData.getSum();

                                // An empty or null sum counts as 0; other non-numeric text throws
                                // NumberFormatException.
                                float floatMonth = Float.valueOf(TextUtils.isEmpty(month) ? "0" : month);
                                // The time must contain "-" with text after it, or index [1]
                                // throws. Anything after a second "-" is dropped, so "2023-05-01"
                                // is filed under year "2023" with key "05".
                                String year = date.split("-")[0];
                                String day = date.split("-")[1];

                                // Creates a year's list the first time that year appears. Later
                                // entries for the same year append in arrival order.
                                List<Object[]> itemList = map.get(year);
                                if (itemList == null) {
                                    itemList = new ArrayList<>();
                                    map.put(year, itemList);
                                }

                                // Each pair is an Object[] of {String key, Float value}, the float
                                // being boxed, and readers of the map must cast in that order.
                                Object o[] = {day, floatMonth};
                                itemList.add(o);
                            }


                            MonthComparison monthComparison = new MonthComparison();

                            monthComparison.setMap(map);

                            MonthComparisonViewModel monthComparisonViewModel = new MonthComparisonViewModel(monthComparison, arrayList);
                            iStorePlantChart.getYearData_Compare(monthComparisonViewModel);
                        } else {

                                iStorePlantChart.getYearData_CompareField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Parses quarter sums from the text form of response.getData() and groups them by year, in the
     * same {key, value} layout as the monthly comparison. The map and arrayList go to a
     * StoreQuarterComparisonViewModel.
     */
    @Override
    public void getQuarterData_Compare(String plantuid, String deviceSN, String networkType, String readTime, String stationUid, String time, List<String> arrayList) {
        iStorePlantChart.getPowerCompareStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getQuarterData_Compare(plantuid, deviceSN, networkType, readTime, stationUid, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetQuarterData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                            iStorePlantChart.getQuarterData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetQuarterData_CompareResponse response) {
                        if (response != null) {
                            // the data arrives as a map; its text form is split into "year-quarter:value" pairs
                            String str = response.getData().toString();
                            // Removes braces and double quotes, then splits on commas. For text
                            // such as {"2023-1":"10.5","2023-2":"8"} this yields the pieces
                            // 2023-1:10.5 and 2023-2:8.
                            str = str.replaceAll("\\{", "");
                            str = str.replaceAll("\"", "");
                            str = str.replaceAll("\\}", "");
                            String[] strings = str.split(",");
                            Map<String, List<Object[]>> map = new LinkedTreeMap<>();

                            for (String string : strings) {
                                // Each piece must have the form key:value with a key of
                                // year-quarter. A piece without ":" or "-", such as the single
                                // empty piece left when there is no data, makes index [1] throw.
                                // Non-numeric values make Float.valueOf throw.
                                String[] objects = string.split(":");
                                String date = objects[0];
                                String quarter = objects[1];
                                float fquarter = Float.valueOf(quarter);

                                String year = date.split("-")[0];
                                String q = date.split("-")[1];

                                List<Object[]> itemList = map.get(year);
                                if (itemList == null) {
                                    itemList = new ArrayList<>();
                                    map.put(year, itemList);
                                }

                                // Example: the piece "2023-2:8" becomes {"2", 8f} under the key
                                // "2023".
                                Object o[] = {q, fquarter};
                                itemList.add(o);
                            }


                            QuarterComparison quarterComparison = new QuarterComparison();
                            quarterComparison.setMap(map);

                            // The grouped map and the caller's arrayList go into the view model,
                            // as in the monthly comparison.
                            StoreQuarterComparisonViewModel quarterComparisonViewModel = new StoreQuarterComparisonViewModel(quarterComparison, arrayList);
                            iStorePlantChart.getQuarterData_Compare(quarterComparisonViewModel);
                        } else {

                                iStorePlantChart.getQuarterData_CompareField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Builds a YearComparison that holds a time-to-sum map of the raw strings plus the response's
     * overall sum, and sends it with arrayList through a YearComparisonViewModel.
     */
    @Override
    public void getTotalData_Compare(String plantuid, String deviceSN, String networkType, String readTime, String stationUid, String time, List<String> arrayList) {
        iStorePlantChart.getPowerCompareStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getTotalData_Compare(plantuid, deviceSN, networkType, readTime, stationUid, AppContext.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTotalData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                            iStorePlantChart.getTotalData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetTotalData_CompareResponse response) {
                        if (response != null) {
                            YearComparison yearComparison = new YearComparison();

                            Map<String, String> map = new LinkedTreeMap<>();

                            List<GetTotalData_CompareResponse.CompareData> compareDatas = response.getData();
                            // Values stay strings with no parsing. A repeated time key keeps the
                            // later sum, and because LinkedTreeMap keeps a key's first insertion
                            // position, that key stays where it first appeared.
                            for (int i = 0; i < compareDatas.size(); i++) {
                                map.put(compareDatas.get(i).getTime(), compareDatas.get(i).getSum());
                            }
                            yearComparison.setData(map);
                            // The overall sum is stored as text produced by String.valueOf,
                            // whatever type getSum() returns.
                            yearComparison.setSum(String.valueOf(response.getSum()));
                            YearComparisonViewModel yearComparisonViewModel = new YearComparisonViewModel(yearComparison, arrayList);
                            iStorePlantChart.getTotalData_Compare(yearComparisonViewModel);
                        } else {
                                iStorePlantChart.getTotalData_CompareField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Returns "" for null or empty input; otherwise returns the BigDecimal canonical text. "1.50"
     * stays "1.50", while "0.0000001" becomes "1E-7", because toString switches to exponent form
     * once the adjusted exponent is below -6. Non-numeric input throws NumberFormatException.
     */
    private String getBigDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return new BigDecimal(value).toString();
    }


    /**
     * AC real-time request. The service call carries no language argument. On a "0" code the chart
     * power list and total go to getACReadtimeData; a non-"0" code or a null response sends null
     * to getACReadtimeDataFaild.
     */
    @Override
    public void getACReadtimeData(String plantuid, String deviceSN, String readTime, String stationUid, String networkType, String statisticsType) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getACReadtimeData(plantuid, deviceSN, readTime, stationUid, networkType, statisticsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliDayDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                            iStorePlantChart.getStoreReadtimeDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliDayDataResponse response) {
                        if (response != null) {
                            // Same "0"-only rule as the store real-time handler, but the result
                            // goes to the AC callbacks.
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getACReadtimeData(response.getStoreChartPowerArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getACReadtimeDataFaild(null);
                            }

                        } else {

                                iStorePlantChart.getACReadtimeDataFaild(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * AC month request, decoded into GetMutliMonthDataResponse. Success passes the month-chart
     * list and total to getACMonthData; a non-"0" code or a null response sends null to
     * getACMonthDataFaild.
     */
    @Override
    public void getACMonthData(String plantuid, String deviceSN, String readTime1, String stationUid, String networkType, String statisticsType) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getACMonthData(plantuid, deviceSN, readTime1, stationUid, networkType, statisticsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliMonthDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getStoreDayDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliMonthDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getACMonthData(response.getChartMonthDataArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getACMonthDataFaild(null);
                            }

                        } else {

                            iStorePlantChart.getACMonthDataFaild(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * AC multi-year request over the readTime1 to readTime2 arguments. A "0" code passes the year
     * list and total to getACYearData; otherwise null goes to getACYearDataFaild.
     */
    @Override
    public void getACYearData(String plantuid, String deviceSN, String readTime1, String readTime2, String stationUid, String networkTpe) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getACYearData(plantuid, deviceSN, readTime1, readTime2, stationUid, networkTpe)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMutliYearDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getYearDataField(e);

                    }

                    @Override
                    public void onNext(GetMutliYearDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getACYearData(response.getYearDataArrayList(), response.getTotail());

                            }else{
                                iStorePlantChart.getACYearDataFaild(null);
                            }

                        } else {

                            iStorePlantChart.getACYearDataFaild(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * AC lifetime totals. A "0" code passes the total list and total to getACTotalData; otherwise
     * null goes to getACTotalDataFaild. Because the error code decides, an empty list with "0"
     * still counts as success.
     */
    @Override
    public void getACTotalData(String plantuid, String deviceSN, String readTime, String stationUid, String networkType) {
        iStorePlantChart.getStroePlantChartStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getACTotalData(plantuid, deviceSN, readTime,stationUid, networkType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStoreTotailDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getTotalDataField(e);

                    }

                    @Override
                    public void onNext(GetStoreTotailDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getACTotalData(response.getTotailDataArrayList(), response.getTotail());
                            }else{
                                iStorePlantChart.getACTotalDataFaild(null);
                            }

                        } else {

                            iStorePlantChart.getACTotalDataFaild(null);

                        }
                    }
                }));
    }


    /**
     * Repeats the grouping, HH:MM formatting, zero padding and sorting of getkWhkWpReadtimeData,
     * with these differences: the request carries no language, status is read with
     * getError_code(), networkType "2" or "3" selects getChunengDatas(), and the start and result
     * callbacks are the _operation ones.
     */
    @Override
    public void getkWhkWpReadtimeData_operation(String plantuid, String deviceSN, String networkType, String readTime, String stationUid, String statisticsType, List<String> snlist) {
        iStorePlantChart.getkWhkWpData_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpReadtimeData_operation(plantuid, deviceSN,networkType,readTime,
                stationUid, statisticsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpReadtimeDataResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getkWhkWpReadtimeDataField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpReadtimeDataResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                List<GetkWhkWpReadtimeDataResponse.EfficiencyData> efficiencyDatas;
                                // Example: networkType "3" picks getChunengDatas() here, while the
                                // non-operation method picks getBingDatas() for the same value.
                                if(networkType.equals("2")||networkType.equals("3")){
                                    efficiencyDatas = response.getChunengDatas();
                                }else{
                                    efficiencyDatas = response.getBingDatas();
                                }

                                List<GetkWhkWpReadtimeDataResponse.EfficiencyData> efficiencyDatas_bing = response.getChunengDatas();
                                List<DayEfficiency.Item> itemList = new ArrayList<>();
                                List<String> responseSnList = new ArrayList<>();
                                List<String> timeList = new ArrayList<>();
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    String name = String.valueOf(efficiencyDatas.get(j).getDeviceSN());
                                    if(!responseSnList.contains(name)){
                                        responseSnList.add(name);
                                    }
                                }
                                // Each reading becomes one item with a zero-padded HH:MM time and
                                // its Pac value, where an empty Pac gives 0.
                                for (GetkWhkWpReadtimeDataResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String mintueTime = efficiencyData.getDateTime().getMinutes();
                                    String hourTime = efficiencyData.getDateTime().getHours();
                                    if(hourTime.length()<2){
                                        hourTime="0"+hourTime;
                                    }
                                    if(mintueTime.length()<2){
                                        mintueTime="0"+mintueTime;
                                    }

                                    String time = hourTime + ":" + mintueTime;
                                    String effic = efficiencyData.getPac();
                                    if(!timeList.contains(time)){
                                        timeList.add(time);
                                    }

                                    DayEfficiency.Item item = new DayEfficiency.Item();
                                    item.setTime(time);
                                    item.setName(efficiencyData.getDeviceSN());
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(effic) ? "0" : effic));
                                    itemList.add(item);
                                }
                                // give every device a zero value at each time point it is missing
                                for (String sn : responseSnList) {
                                    List<DayEfficiency.Item> itemList2 = new ArrayList<>();
                                    List<String> timeList2 = new ArrayList<>();
                                    for (int i = 0; i < itemList.size(); i++) {
                                        if(itemList.get(i).getName().equals(sn)){
                                            itemList2.add(itemList.get(i));
                                            timeList2.add(itemList.get(i).getTime());
                                        }

                                    }
                                    // Each time point in timeList that sn lacks gets an item with
                                    // value 0. If every device has at most one reading per time
                                    // point, three devices and 12 time points end with 36 items.
                                    for (int i =0;i<timeList.size();i++){
                                        if(!timeList2.contains(timeList.get(i))){
                                            DayEfficiency.Item item = new DayEfficiency.Item();
                                            item.setName(sn);
                                            item.setValue(0);
                                            item.setTime(timeList.get(i));
                                            itemList.add(item);
                                        }
                                    }

                                }

                                // Sorting comes after padding, so zero items are placed by
                                // DayEfficiency.Item's compareTo along with the real readings.
                                Collections.sort(itemList);

                                DayEfficiency dayEfficiencyAll = new DayEfficiency();
                                dayEfficiencyAll.setData(itemList);

                                GetkWhkWpReadtimeDataViewModel getkWhkWpReadtimeDataViewModel = new GetkWhkWpReadtimeDataViewModel(dayEfficiencyAll, snlist);
                                // The padded model and the unchanged readTime go to the _operation
                                // callback.
                                iStorePlantChart.getkWhkWpReadtimeData_operation(getkWhkWpReadtimeDataViewModel, readTime);
                            }else{
                                iStorePlantChart.getkWhkWpReadtimeData_operationField(null);
                            }

                        } else {

                            iStorePlantChart.getkWhkWpReadtimeData_operationField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Like getkWhkWpData_Day, returns both raw lists unchanged with readTime and snlist, but sends
     * no language and judges status with getError_code().
     */
    @Override
    public void getkWhkWpData_Day_operation(String plantuid, String deviceSN, String stationUid, String readTime, String statisticsType, String networkType, List<String> snlist) {
        iStorePlantChart.getkWhkWpData_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Day_operation(plantuid, deviceSN, stationUid, readTime, statisticsType, networkType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_DayResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getkWhkWpData_DayField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_DayResponse response) {
                        if (response != null) {
                            // Only "0" counts as success; any other code or a null response sends
                            // null to getkWhkWpData_Day_operationField.
                            if(response.getError_code().equals("0")){
                                iStorePlantChart.getkWhkWpData_Day_operation(response.getChunengDatas(), response.getBingDatas(), readTime, snlist);
                            }else{
                                iStorePlantChart.getkWhkWpData_Day_operationField(null);
                            }

                        } else {

                            iStorePlantChart.getkWhkWpData_Day_operationField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Builds YearEfficiency items exactly as getkWhkWpData_Month does, with no padding or sorting.
     * networkType "2" or "3" selects getChunengDatas(), and status comes from getError_code().
     */
    @Override
    public void getkWhkWpData_Month_operation(String plantuid, String deviceSN, String networkType, String readTime1, String stationUid, String statisticsType, List<String> snlist) {
        iStorePlantChart.getkWhkWpData_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Month_operation(plantuid, deviceSN, networkType, readTime1, stationUid, statisticsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_MonthResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getkWhkWpData_MonthField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_MonthResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                List<GetkWhkWpData_MonthResponse.EfficiencyData> efficiencyDatas;
                                if(networkType.equals("2")||networkType.equals("3")){
                                    efficiencyDatas = response.getChunengDatas();
                                }else{
                                    efficiencyDatas = response.getBingDatas();
                                }
                                List<GetkWhkWpData_MonthResponse.EfficiencyData> efficiencyDatas_bing = response.getChunengDatas();
                                List<YearEfficiency.Item> itemList = new ArrayList<>();
                                List<String> strings = new ArrayList<>();
                                for (GetkWhkWpData_MonthResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String month = efficiencyData.getMonth();
                                    String eMonth = efficiencyData.getEMonth();
                                    String deviceSN = efficiencyData.getDeviceSN();
                                    YearEfficiency.Item item = new YearEfficiency.Item();
                                    item.setDay(month);
                                    item.setName(deviceSN);
                                    // An empty eMonth gives 0; text that is neither empty nor
                                    // numeric throws NumberFormatException.
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(eMonth) ? "0" : eMonth));
                                    itemList.add(item);
                                }

                                YearEfficiency yearEfficiency = new YearEfficiency();
                                yearEfficiency.setData(itemList);
                                GetkWhkWpData_YearViewModel getkWhkWpData_MonthViewModel = new GetkWhkWpData_YearViewModel(yearEfficiency, snlist);
                                // readTime1 is returned unchanged with the view model.
                                iStorePlantChart.getkWhkWpData_Month_operation(getkWhkWpData_MonthViewModel, readTime1);
                            }else{
                                iStorePlantChart.getkWhkWpData_Month_operationField(null);
                            }

                        } else {

                            iStorePlantChart.getkWhkWpData_Month_operationField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Builds the same TotalEfficiency model as getkWhkWpData_Year: one item per yearly reading
     * plus the distinct years. It differs in that "2" or "3" selects getChunengDatas() and status
     * comes from getError_code().
     */
    @Override
    public void getkWhkWpData_Year_operation(String plantuid, String deviceSN, String networkType, String readTime2, String statisticsType, List<String> snlist) {
        iStorePlantChart.getkWhkWpData_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getkWhkWpData_Year_operation(plantuid, deviceSN, networkType, readTime2, statisticsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetkWhkWpData_YearResponse>() {

                    @Override
                    public void onError(Throwable e) {

                        iStorePlantChart.getkWhkWpData_YearField(e);

                    }

                    @Override
                    public void onNext(GetkWhkWpData_YearResponse response) {
                        if (response != null) {
                            if(response.getError_code().equals("0")){
                                List<GetkWhkWpData_YearResponse.EfficiencyData> efficiencyDatas;
                                if(networkType.equals("2")||networkType.equals("3")){
                                    efficiencyDatas = response.getChunengDatas();
                                }else{
                                    efficiencyDatas = response.getBingDatas();
                                }
                                List<TotalEfficiency.Item> itemList = new ArrayList<>();


                                List<String> responseSnList = new ArrayList<>();
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    String name = String.valueOf(efficiencyDatas.get(j).getDeviceSN());
                                    if(!responseSnList.contains(name)){
                                        responseSnList.add(name);
                                    }
                                }

                                // Example: yearTime "2021" with eYear "" for device "B" becomes
                                // the item (day "2021", name "B", value 0).
                                for (GetkWhkWpData_YearResponse.EfficiencyData efficiencyData : efficiencyDatas) {
                                    String month = efficiencyData.getYearTime();
                                    String eMonth = efficiencyData.getEYear();
                                    TotalEfficiency.Item item = new TotalEfficiency.Item();
                                    item.setDay(month);
                                    item.setName(efficiencyData.getDeviceSN());
                                    item.setValue(Float.valueOf(TextUtils.isEmpty(eMonth) ? "0" : eMonth));
                                    itemList.add(item);
                                }
                                List<Integer> integerList = new ArrayList<>();
                                for (int j = 0; j < efficiencyDatas.size(); j++) {
                                    // Requires plain integer year text: "2023" parses, while
                                    // "2023.0" or an empty string throws NumberFormatException
                                    // inside onNext.
                                    int yearTime = Integer.valueOf(efficiencyDatas.get(j).getYearTime());
                                    if(!integerList.contains(yearTime)){
                                        integerList.add(yearTime);

                                    }
                                }

                                TotalEfficiency totalEfficiencyAll = new TotalEfficiency();
                                totalEfficiencyAll.setData(itemList);
                                totalEfficiencyAll.setIntegerList(integerList);
                                TotalEfficiencyViewModel totalEfficiencyViewModel = new TotalEfficiencyViewModel(totalEfficiencyAll, snlist);
                                iStorePlantChart.getkWhkWpData_Year_operation(totalEfficiencyViewModel);
                            }else{
                                iStorePlantChart.getkWhkWpData_Year_operationField(null);
                            }

                        } else {

                            iStorePlantChart.getkWhkWpData_Year_operationField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Same year grouping as getYearData_Compare. The request sends both read times and no station
     * or language, and the operation start and result callbacks are used.
     */
    @Override
    public void getYearData_Compare_operation(String plantuid, String deviceSN, String networkType, String readTime1, String readTime2, List<String> arrayList) {
        iStorePlantChart.getPowerCompare_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getYearData_Compare_operation(plantuid, deviceSN, networkType, readTime1, readTime2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetYearData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        iStorePlantChart.getYearData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetYearData_CompareResponse response) {
                        if (response != null) {
                            List<GetYearData_CompareResponse.CompareData> compareDatas = response.getData();
                            Map<String, List<Object[]>> map = new LinkedTreeMap<>();
                            for (GetYearData_CompareResponse.CompareData compareData : compareDatas) {
                                String date = compareData.getTime();
                                String month = compareData.getSum();

                                float floatMonth = Float.valueOf(TextUtils.isEmpty(month) ? "0" : month);

                                // Same split rule: "2022-11" goes under "2022" with the key "11",
                                // and a time without "-" throws on index [1].
                                String year = date.split("-")[0];
                                String day = date.split("-")[1];

                                List<Object[]> itemList = map.get(year);
                                if (itemList == null) {
                                    itemList = new ArrayList<>();
                                    map.put(year, itemList);
                                }

                                Object o[] = {day, floatMonth};
                                itemList.add(o);
                            }

                            MonthComparison monthComparison = new MonthComparison();

                            monthComparison.setMap(map);

                            MonthComparisonViewModel monthComparisonViewModel = new MonthComparisonViewModel(monthComparison, arrayList);
                            iStorePlantChart.getYearData_Compare_operation(monthComparisonViewModel);
                        } else {

                            iStorePlantChart.getYearData_Compare_operationField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Same text parsing and grouping as getQuarterData_Compare. Here the time argument is sent to
     * the server as the last parameter, and the operation callbacks are used.
     */
    @Override
    public void getQuarterData_Compare_operation(String plantuid, String deviceSN, String networkType, String readTime, String time, List<String> arrayList) {
        iStorePlantChart.getPowerCompare_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getQuarterData_Compare_operation(plantuid, deviceSN, networkType, readTime, time)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetQuarterData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        iStorePlantChart.getQuarterData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetQuarterData_CompareResponse response) {
                        if (response != null) {
                            // the data arrives as a map; its text form is split into "year-quarter:value" pairs
                            String str = response.getData().toString();
                            // Same brace and quote stripping and comma split as the non-operation
                            // quarter handler, so the same key:value and year-quarter format is
                            // required for each piece.
                            str = str.replaceAll("\\{", "");
                            str = str.replaceAll("\"", "");
                            str = str.replaceAll("\\}", "");
                            String[] strings = str.split(",");
                            Map<String, List<Object[]>> map = new LinkedTreeMap<>();

                            for (String string : strings) {
                                String[] objects = string.split(":");
                                String date = objects[0];
                                String quarter = objects[1];
                                float fquarter = Float.valueOf(quarter);

                                String year = date.split("-")[0];
                                String q = date.split("-")[1];

                                List<Object[]> itemList = map.get(year);
                                if (itemList == null) {
                                    itemList = new ArrayList<>();
                                    map.put(year, itemList);
                                }

                                // Pairs use the {String quarter, Float value} layout, e.g.
                                // "2024-3:4.5" becomes {"3", 4.5f} under "2024".
                                Object o[] = {q, fquarter};
                                itemList.add(o);
                            }


                            QuarterComparison quarterComparison = new QuarterComparison();
                            quarterComparison.setMap(map);

                            StoreQuarterComparisonViewModel quarterComparisonViewModel = new StoreQuarterComparisonViewModel(quarterComparison, arrayList);
                            iStorePlantChart.getQuarterData_Compare_operation(quarterComparisonViewModel);
                        } else {

                            iStorePlantChart.getQuarterData_Compare_operationField(null);

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Same YearComparison build as getTotalData_Compare, but through the operation endpoint with
     * no language and with the operation start and result callbacks.
     */
    @Override
    public void getTotalData_Compare_operation(String plantuid, String deviceSN, String networkType, String readTime, String stationUid, List<String> arrayList) {
        iStorePlantChart.getPowerCompare_operationStart();
        addSubscription(JsonHttpClient.getInstence().getJsonStorageApiService().getTotalData_Compare_operation(plantuid, deviceSN, networkType, readTime, stationUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTotalData_CompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        iStorePlantChart.getTotalData_CompareField(e);

                    }

                    @Override
                    public void onNext(GetTotalData_CompareResponse response) {
                        if (response != null) {
                            YearComparison yearComparison = new YearComparison();

                            Map<String, String> map = new LinkedTreeMap<>();

                            List<GetTotalData_CompareResponse.CompareData> compareDatas = response.getData();
                            for (int i = 0; i < compareDatas.size(); i++) {
                                // Example: times "2021", "2022", "2021" with sums "5", "7", "9"
                                // leave the map as {"2021"="9", "2022"="7"}, with "2021" still
                                // first.
                                map.put(compareDatas.get(i).getTime(), compareDatas.get(i).getSum());
                            }
                            yearComparison.setData(map);
                            yearComparison.setSum(String.valueOf(response.getSum()));
                            YearComparisonViewModel yearComparisonViewModel = new YearComparisonViewModel(yearComparison, arrayList);
                            iStorePlantChart.getTotalData_Compare_operation(yearComparisonViewModel);
                        } else {
                            iStorePlantChart.getTotalData_Compare_operationField(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }





}
