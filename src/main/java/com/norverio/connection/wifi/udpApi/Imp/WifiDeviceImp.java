/*
 * Sends one UDP frame through WifiService, waits for its reply away from the main thread, and
 * reports the outcome to the ImpWifiDevice callback on the main thread. sendUDPInstructions first
 * signals UdpSendStart, then sends and waits on an io thread with a five-second limit. The first
 * four characters of the reply decide whether it is reported as a failure or as a success, and
 * some success replies also go through error handling.
 */
package com.norverio.connection.wifi.udpApi.Imp;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.udpApi.ImpView.ImpWifiDevice;
import com.norverio.connection.wifi.udpApi.present.WifiMsgPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiDeviceImp extends BasePresenterImpl implements WifiMsgPresenter {

    /**
     * Holds only the latest request; each call replaces it before passing it to addSubscription.
     */
    private Subscription subscription;
    ImpWifiDevice impDevice;

    public WifiDeviceImp(ImpWifiDevice impDevice){
        this.impDevice =impDevice;
    }

    /**
     * 发送UDP数据
     * @param dataType 帧类型
     * @param msg 完整的1帧内容
     */
    @Override
    public void sendUDPInstructions(final String dataType, final String msg) {

        // Runs on the calling thread before the send, so the view sees the start even if the send
        // then fails.
        impDevice.UdpSendStart();

        // Subscribing starts the send at once; if no reply is emitted within 5000 ms, timeout
        // delivers an error to onError on the main thread.
        subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                WifiService.getInstance().sendUDPData(msg);//发送数据
                AppLog.i("udpService, " + "UDP发送：" + dataType + " : " + msg);
                // Waits on the io thread for the reply, passing dataType and the view on to
                // WifiService.
                String reMes = WifiService.getInstance().receiveUDP(dataType,impDevice);//获得应答

                if (reMes != null) {
                    subscriber.onNext(reMes);
                } else {
                    // A null reply becomes an error, so onError handles it instead of onNext; this
                    // source never calls onCompleted.
                    subscriber.onError(new RuntimeException("UDP receive returned no data"));
                }
            }
        }).subscribeOn(Schedulers.io())//在io线程池里发送和等待应答
                .timeout(5000L, TimeUnit.MILLISECONDS)  //超时的时间
                .observeOn(AndroidSchedulers.mainThread())      //将执行线程设置为主线程
                .subscribe(new Subscriber<String>() {           //订阅者
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Timeouts and null replies end here with logging only; impDevice gets no failure
                // callback on this path.
                sendUdpFailed(e);   //发送消息失败
                AppLog.d("==>>WifiDeviceImp  onError:" + e);
            }

            @Override
            public void onNext(String value) {

                // The reply must have at least four characters; those four are its status code.
                String errorCode = value.substring(0, 4);
                AppLog.d("onNext=" + errorCode);
                // Code 0000 counts as a failure and is reported with sendUDPInstructionsFaild.
                if(errorCode.equals("0000")) {
                    sendUdpFailed(null);//发送消息失败
                    impDevice.sendUDPInstructionsFaild(dataType);
                } else{
                    // 错误处理
                    if(errorCode.contains("8")||errorCode.contains("9")) {
                        if (!WifiService.getInstance().isReSend) {
                            sendUdpFailed(null);//发送消息失败
                            String temp = value.substring(4, 6);
                            LocalUtils.errorResponse(temp);//错误应答
                        }
                    }
                    // Reached for every code except 0000, error replies included.
                    impDevice.sendUMPInstructionsSuccess(dataType,value);
                }
                // Ends the subscription after the first reply so a later timeout cannot fire.
                unsubscribe(); //取消订阅
            }

        });

        addSubscription(subscription);
    }

    private void sendUdpFailed(Throwable throwable){
        // Only logs; a null throwable, as passed for failures decided by the reply code, does
        // nothing.
        if(throwable!=null){
            AppLog.d("==>>sendUdpFaild:" + throwable.toString());
        }

    }

}
