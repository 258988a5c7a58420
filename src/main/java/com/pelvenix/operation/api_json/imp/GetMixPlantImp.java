/*
 * Loads power-flow and earnings data for a mixed storage plant and reports the results to one
 * view. The two working requests share one shape: they notify the view that loading has started,
 * call the mix-plant service on the io scheduler and observe the result on the main thread. Each
 * subscription is registered through the inherited addSubscription. Error code "0" sends the
 * payload to the matching success callback, any other code calls the failure callback with null,
 * and a transport error passes the exception. The four store-data methods have empty bodies and
 * issue no request.
 */
package com.pelvenix.operation.api_json.imp;

import com.pelvenix.operation.api_json.Impview.ImpEneryMixPlant;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.DevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.StorePlantInfo2Response;
import com.pelvenix.operation.api_json.presenter.EneryMixPlantPresenter;

import com.pelvenix.operation.ui.presenter.BasePresenterImpl;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMixPlantImp extends BasePresenterImpl implements EneryMixPlantPresenter  {

    /**
     * Target of every callback from both requests. Both requests use the same start callback, so
     * that signal alone does not tell the view which request began.
     */
    private ImpEneryMixPlant impEneryMixPlant;

    public GetMixPlantImp(ImpEneryMixPlant  impEneryMixPlant){
        this.impEneryMixPlant = impEneryMixPlant;
    }

    @Override
    public void GetStoreTotalData(String plant_id, String nmi, String datetype, String startDate, String endDate) {

    }

    @Override
    public void GetStoreYearData(String plant_id, String nmi, String datetype, String startDate, String startTime, String endTime) {

    }

    @Override
    public void GetStoreMonthData(String plant_id, String nmi, String datetype, String startDate, String startTime, String endTime) {

    }

    @Override
    public void GetStoreReadtimeData(String plant_id, String nmi, String datetype, String startDate, String startTime, String endTime) {

    }

    @Override
    public void getDevicePowerFlow(String plant_id,String plant_nmi) {
        impEneryMixPlant.getMixStorePlantStart();
        // The plant id and NMI are passed to the service unchanged.
        Observable<DevicePowerFlowResponse> observable = JsonHttpClient.getInstence().getJsonApiMixPlantService().getDevicePowerFlow(plant_id,plant_nmi);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevicePowerFlowResponse>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        impEneryMixPlant.getDevicePowerFlowFiled(e);
                    }
                    @Override
                    public void onNext(DevicePowerFlowResponse result) {
                        // A null response returns before any view callback, so the view receives
                        // only the start signal for this call.
                        if(result==null){
                            return;
                        }
                        // For example, code "0" passes getData() to the view, while "500" or any
                        // other code reports failure with null instead of an exception.
                        if(result.getError_code().equals("0")){
                            impEneryMixPlant.getDevicePowerFlow(result.getData());
                        }else {
                            impEneryMixPlant.getDevicePowerFlowFiled(null);
                        }
                    }
                }));
    }

    @Override
    public void getPlantEarnings(String plantId, String currency) {
        impEneryMixPlant.getMixStorePlantStart();
        // On success the view receives getStorePlant() from the response; the currency is passed
        // to the service unchanged.
        Observable<StorePlantInfo2Response> observable = JsonHttpClient.getInstence().getJsonApiMixPlantService().getPlantEarnings(plantId,currency);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StorePlantInfo2Response>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        impEneryMixPlant.getPlantEarningsFiled(e);
                    }
                    @Override
                    public void onNext(StorePlantInfo2Response result) {
                        // As with power flow, a null response ends the call without a success or
                        // failure callback.
                        if(result==null){
                            return;
                        }
                        if(result.getError_code().equals("0")){
                            impEneryMixPlant.getPlantEarnings(result.getStorePlant());
                        }else {
                            impEneryMixPlant.getPlantEarningsFiled(null);
                        }
                    }
                }));
    }


    /**
     * Only forwards to the base class. Ending the subscriptions registered above therefore depends
     * on that base implementation.
     */
    @Override
    public void unsubcrible() {
        super.unsubcrible();
    }


}
