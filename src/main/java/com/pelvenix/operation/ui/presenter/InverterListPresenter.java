/*
 * Looks up a device serial for the inverter list. checkDeviceSn signals the start and sends the
 * signed-in user's token and uid with the serial. On the main thread it then passes the returned
 * device info to the view, or shows the server's message as a toast. The subscription goes into
 * the base composite, which onDestroy clears.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.base.BaseObserver;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.ui.view.IInverterListView;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Device checks for a plant's inverter list: what a serial is (device type, already bound).
 */
public class InverterListPresenter extends IPresenter<IInverterListView> {

    public InverterListPresenter(IInverterListView iView) {
        super(iView);
    }

    /**
     * Asks the cloud about a serial; a known one goes to getDeviceOrPlantTypeInfo, an error code
     * shows the cloud's message.
     */
    public void checkDeviceSn(String deviceSn) {
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();
        iView.showGetStarted();
        // No in-flight guard: each call starts its own request, and several can run at once.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonApiService()
                .checkInverterDeviceSn(token, userUid, deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CheckInverterDeviceSnBean>>(iView) {
                    @Override
                    protected void next(BaseResponse<CheckInverterDeviceSnBean> response) {
                        // Error code 0 with null data also ends in the toast rather than a view
                        // callback; transport errors go to the BaseObserver subscriber.
                        if (response.getError_code() == 0 && response.getData() != null) {
                            iView.getDeviceOrPlantTypeInfo(response.getData());
                        } else {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
