/*
 * Backs the AC-coupled plant screens by loading a plant's earnings for a date and a device's
 * power-flow data. Each method first tells the view it has started, runs the request on the IO
 * scheduler, delivers on the main thread and registers the Subscription with the base presenter.
 * Success requires the error code "0". A server-reported failure calls the failed callback with
 * null, while a transport error passes the Throwable. A null response returns without calling the
 * view at all.
 */
package com.pelvenix.operation.api_json.imp;

import com.pelvenix.operation.api_json.Impview.ImpAcCouplingEnergyPlant;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.GetAcDevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.GetAcPlantEarningsResponse;
import com.pelvenix.operation.api_json.presenter.AcCouplingEnergyPresenter;

import com.pelvenix.operation.ui.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAcCouplingPlantImp extends BasePresenterImpl implements AcCouplingEnergyPresenter {

  /**
   * The view that receives the start, success and failure callbacks for both requests.
   */
  private ImpAcCouplingEnergyPlant impAcCouplingEnergyPlant;

  public GetAcCouplingPlantImp(ImpAcCouplingEnergyPlant impAcCouplingEnergyPlant) {
    this.impAcCouplingEnergyPlant = impAcCouplingEnergyPlant;
  }


  /*
  * 获得电站收益
  */
  @Override public void getPlantEarnings(String plantUid, String date) {
    // The start callback runs on the caller's thread, before the request is subscribed.
    impAcCouplingEnergyPlant.getAcPlantEarningsStart();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonApAcPlantService().getPlantEarnings(plantUid, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GetAcPlantEarningsResponse>() {
              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
                impAcCouplingEnergyPlant.getAcPlantEarningsPlantFailed(e);
              }

              @Override public void onNext(GetAcPlantEarningsResponse getAcPlantEarningsResponse) {
                // Returning here leaves the view in its started state, with neither success nor
                // failure reported.
                if(null==getAcPlantEarningsResponse){
                  return;
                }
                if (getAcPlantEarningsResponse.getErrorCode().equals("0")){

                  // The payload passed on is whatever getDate returns from the response.
                  impAcCouplingEnergyPlant.getAcPlantEarningsSuccess(getAcPlantEarningsResponse.getDate());
                }else {

                  // null instead of a Throwable marks a failure reported by the server rather than
                  // by the transport.
                  impAcCouplingEnergyPlant.getAcPlantEarningsPlantFailed(null);
                }
              }
            });
    addSubscription(subscription);
  }


  /*
  * 获得电站功率流动图
  */
  @Override public void getDevicePowerFlow(String plantUid, String deviceSn) {
    impAcCouplingEnergyPlant.getAcDevicePowerFlowStart();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonApAcPlantService().getAcDevicePowerFlow(plantUid, deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GetAcDevicePowerFlowResponse>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                impAcCouplingEnergyPlant.getAcDevicePowerFlowFailed(e);
              }

              @Override public void onNext(GetAcDevicePowerFlowResponse powerFlowResponse) {
                // As with earnings, a null response ends the handler silently and leaves the view
                // in its started state.
                if(null==powerFlowResponse){
                  return;
                }
                if (powerFlowResponse.getError_code().equals("0")){
                  impAcCouplingEnergyPlant.getAcDevicePowerFlowSuccess(powerFlowResponse.getData());
                }else {
                  // Same convention as earnings: a server-side failure is reported with a null
                  // Throwable.
                  impAcCouplingEnergyPlant.getAcDevicePowerFlowFailed(null);
                }
              }
            });
    addSubscription(subscription);
  }
}
