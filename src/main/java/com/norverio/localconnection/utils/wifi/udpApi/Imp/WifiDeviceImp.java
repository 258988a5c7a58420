/*
 * Sends one UDP command through the WifiService singleton and passes the reply to an ImpWifiDevice
 * view. sendUDPInstructions first tells the view a send has begun. It then sends and blocks for
 * the reply on an RxJava io thread, with a five-second timeout, and handles the result on the
 * Android main thread. A reply whose first four characters are not "0000" goes to the success
 * callback, sometimes after an error toast. A "0000" reply goes to the failure callback. Timeouts
 * and empty replies only reach the log.
 */
package com.norverio.localconnection.utils.wifi.udpApi.Imp;

import android.util.Log;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.wifi.WifiService;
import com.norverio.localconnection.utils.wifi.udpApi.ImpView.ImpWifiDevice;
import com.norverio.localconnection.utils.wifi.udpApi.present.WifiMsgPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class WifiDeviceImp  extends  BasePresenterImpl implements WifiMsgPresenter {

    ImpWifiDevice  impDevice;
    /**
     * Holds the subscription of the latest send; each call replaces it and also hands it to
     * addSubscription.
     */
    private Subscription subscription;


    public WifiDeviceImp(ImpWifiDevice impDevice) {
        this.impDevice = impDevice;
    }


    @Override
    public void sendUDPInstructions(String dataType, String msg) {
        // Runs on the caller's thread, before any network work is scheduled.
        impDevice.UdpSendStart();
        subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on an io thread because of subscribeOn, so the blocking send and receive
                // stay off the main thread.
                WifiService.getInstance().sendUDPData(msg);
                Log.i("udpService", "UDP发送：" + dataType + " : " + msg);
                String response = WifiService.getInstance().receiveUDP(dataType, impDevice);
                if (response != null) {
                    subscriber.onNext(response);
                } else {
                    // A null response reaches onError with a non-null Throwable.
                    subscriber.onError(new RuntimeException("UDP receive returned no data"));
                }
            }
        }).subscribeOn(Schedulers.io()).timeout(5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reached with a TimeoutException when no reply arrives within 5000 ms, or with
                // the null-response error; it only logs and calls no view method.
                sendUdpFaild(e);
                AppLog.d("==>>WifiDeviceImp  onError:"+e);
            }

            @Override
            public void onNext(String s) {
                // The first four characters form the status code, so the reply must be at least
                // four characters long, and six when the error-tip branch reads indexes 4 and 5.
                String code =s.substring(0, 4);
                AppLog.d("onNext="+code);
                if (!code.equals("0000")){
                    // Matches a digit 8 or 9 anywhere in the code, e.g. "0080" or "9000".
                    if (code.contains("8") || code.contains("9")) {
                        // While WifiService's isReSend flag is set, the error toast is skipped.
                        if (!WifiService.getInstance().isReSend) {
                            sendUdpFaild(null);
                            // Characters at index 4 and 5 pick the message, e.g. reply "008010"
                            // shows wifi_error_code10.
                            ToastUtils.showShort(getErrorTips(s.substring(4,6)));
                            AppLog.d("getErrorTips="+ConnectionSDK.getAppContext().getString(getErrorTips(s.substring(4,6))));
                        }
                    }
                    // Reached for every code other than "0000", including codes that just showed
                    // an error toast.
                    impDevice.sendUDPInstructionsSucccess(dataType, s);
                }else {
                    sendUdpFaild(null);
                    impDevice.sendUDPInstructionsFaild(dataType);
                }
                // The source never calls onCompleted, so the subscription is ended here after the
                // single reply.
                unsubscribe();
            }
        });
        addSubscription(subscription);
    }


    @Override
    public void getUDPDevice2(String dataType, String ip) {

    }

    private void sendUdpFaild(Throwable e) {
        Log.d("" ,"==>>sendUdpFaild1111");
    }

    /**
     * Maps a two-character error code to a string resource id; any code not listed, such as "05",
     * gets wifi_error_unknow.
     */
    private int getErrorTips(String errorCode) {
        switch (errorCode) {
            case "10":
                return R.string.wifi_error_code10;
            case "11":
                return R.string.wifi_error_code11;
            case "12":
                return R.string.wifi_error_code12;
            case "01":
                return R.string.wifi_error_code01;
            case "02":
                return R.string.wifi_error_code02;
            case "03":
                return R.string.wifi_error_code03;
            case "04":
                return R.string.wifi_error_code04;
            case "06":
                return R.string.wifi_error_code06;
            default:
                return R.string.wifi_error_unknow;
        }
    }

}
