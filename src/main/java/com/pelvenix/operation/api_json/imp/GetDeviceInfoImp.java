/*
 * Requests a device token for a user, plant and device serial and hands the token string to the
 * ImpGetDeviceInfo view. The request runs on the IO scheduler, the result arrives on the main
 * thread, and the Subscription is registered with the base presenter.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.util.Log;

import com.pelvenix.operation.api_json.GetDeviceInfoPresenter;
import com.pelvenix.operation.api_json.Impview.ImpGetDeviceInfo;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.RegainDeviceResponse;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDeviceInfoImp extends BasePresenterImpl implements GetDeviceInfoPresenter{

  private Context context;
  /**
   * The view that receives either the token or a bare error() call.
   */
  private ImpGetDeviceInfo getDeviceInfo;

  public GetDeviceInfoImp(Context context, ImpGetDeviceInfo getDeviceInfo) {
    this.context = context;
    this.getDeviceInfo = getDeviceInfo;
  }

  /**
   * Transport errors and server-side failures both end in error(), which carries no detail, so the
   * view cannot tell them apart.
   */
  @Override public void getDeviceToken(String userUid, String plantUid, String deviceSn) {
   Subscription subscription =
       JsonHttpClient.getInstence().getDeviceInfoApi().getDeviceToken(userUid, plantUid, deviceSn)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Observer<RegainDeviceResponse>() {
             @Override public void onCompleted() {
               Log.d("", "==>>getDeviceToken: onCompleted");
             }

             @Override public void onError(Throwable e) {
               Log.d("", "==>>getDeviceToken   onError:" + e);
               getDeviceInfo.error();
             }

             @Override public void onNext(RegainDeviceResponse regainDeviceResponse) {
               Log.d("", "==>>getDeviceToken   onNext:" + regainDeviceResponse);
               // Checking for null first keeps getError_code from being called on a null response;
               // any code other than "0" is treated as failure.
               if(null==regainDeviceResponse||!regainDeviceResponse.getError_code().equals("0"))
               {
                 getDeviceInfo.error();
                 return;
               }
               // Reached only for a "0" response; the data string is passed as the token.
               getDeviceInfo.getDeviceToken(regainDeviceResponse.getData());
             }
           });
   addSubscription(subscription);
  }



}
