/*
 * Sends one UDP command per call and reports the outcome to an ImpWifiDevice view.
 * sendUDPInstructions first tells the view that sending has started. It then sends and receives
 * through the WifiService singleton on an IO thread and delivers the reply on the main thread. The
 * reply's first four characters are a status that chooses the failure or success callback, and
 * some statuses also show an error toast chosen by getErrorTips. A null reply or a wait over 5000
 * ms reaches onError, which only logs.
 */
package com.norverio.localconnection.wifi.udpApi.Imp;

import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.wifi.WifiService;
import com.norverio.localconnection.wifi.udpApi.ImpView.ImpWifiDevice;
import com.norverio.localconnection.wifi.udpApi.present.WifiMsgPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该类的实现的是局域网连接的udp操作
 */
public class WifiDeviceImp extends BasePresenterImpl implements WifiMsgPresenter {
    /**
     * Replaced on every call to sendUDPInstructions, so it holds only the latest subscription.
     */
    private Subscription subscription;
    /**
     * The view that gets every callback, set once in the constructor.
     */
    ImpWifiDevice impDevice;

    public WifiDeviceImp(ImpWifiDevice iDevice) {
        impDevice=iDevice;
    }


    @Override
    public void getUDPDevice2(final String dataType, final String mag) {

    }

    /**
     * udp发送指令
     */
    @Override
    public void sendUDPInstructions(final String dataType, final String msg) {
        // Runs on the calling thread before subscribing, so the view hears of the send before any
        // data goes out.
        impDevice.UdpSendStart();
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Send and receive run one after the other on the same IO thread, and receiveUDP
                // also gets the view.
                WifiService.getInstance().sendUDPData(msg);//发送UDP 数据
                Log.i("udpService", "UDP发送：" + dataType + " : " + msg);
                String myrevData = WifiService.getInstance().receiveUDP(dataType, impDevice);//接收UDP 数据 并解析
                if (myrevData != null) {
                    subscriber.onNext(myrevData);
                } else {
                    // A null reply reaches onError with a non-null Throwable.
                    subscriber.onError(new RuntimeException("UDP receive returned no data"));
                }
            }
        });
        Subscriber<String> mDeviceInfoSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sendUdpFaild(e);
                AppLog.d("==>>WifiDeviceImp  onError:"+e);
            }

            @Override
            public void onNext(String usermessage) {
                // The reply must have at least four characters. The status "0000" marks a failed
                // command.
                String status = usermessage.substring(0, 4);
                AppLog.d("onNext="+status);
                if (status.equals("0000")) {
                    //发送控制指令失败
                    sendUdpFaild(null);
                    impDevice.sendUDPInstructionsFaild(dataType);
                } else {
                    // A status holding an 8 or a 9, such as "0900", shows a toast unless isReSend
                    // is set. The success callback still runs for every status that is not "0000".
                    if ((status.contains("8") || status.contains("9")) && !WifiService.getInstance().isReSend) {
                        sendUdpFaild(null);
                        // Characters 4 and 5 are the error code. For example, "090003" gives "03",
                        // which maps to local_wifi_error_code03.
                        ToastUtils.showShort(getErrorTips(usermessage.substring(4, 6)));
                        AppLog.d("getErrorTips="+ConnectionSDK.getAppContext().getString(getErrorTips(usermessage.substring(4, 6))));
                    }
                    impDevice.sendUDPInstructionsSucccess(dataType, usermessage);
                }
                // Unsubscribes after the first reply, so each call handles one answer.
                this.unsubscribe();
            }
        };


        // subscribeOn keeps the blocking socket work off the main thread. The timeout errors if no
        // reply arrives within 5000 ms, and observeOn moves the callbacks to the UI thread.
        addSubscription(subscription=observable.subscribeOn(Schedulers.io()).timeout(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(mDeviceInfoSubscriber));

    }

    private void sendUdpFaild(Throwable e) {
        Log.d("","==>>sendUdpFaild1111");
    }


    /**
     * Maps a two-character code to a string resource id. Codes 01 to 04, 06 and 10 to 12 have
     * their own text, and anything else, such as "05", gets the unknown-error text.
     */
    private int getErrorTips(String tips) {
        switch (tips) {
            case "01":
                return R.string.local_wifi_error_code01;
            case "02":
                return R.string.local_wifi_error_code02;
            case "03":
                return R.string.local_wifi_error_code03;
            case "04":
                return R.string.local_wifi_error_code04;
            case "06":
                return R.string.local_wifi_error_code06;
            case "10":
                return R.string.local_wifi_error_code10;
            case "11":
                return R.string.local_wifi_error_code11;
            case "12":
                return R.string.local_wifi_error_code12;
            default:
                return R.string.local_wifi_error_unknow;
        }
    }


}
