/*
 * Fetches cloud-link device information and reports the outcome to an ImpInverterEdit view.
 * getCloudLinkDevice shows a loading state and runs the request on the io scheduler. Back on the
 * main thread it ends the loading state, then delivers either the response or a failure callback.
 */
package com.pelvenix.operation.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.ui.view.ImpInverterEdit;
import com.pelvenix.operation.utils.Utils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditInveterPresenterImp extends BasePresenterImpl {
    private ImpInverterEdit impInverterEdit;
    private Context context;

    public EditInveterPresenterImp(Context context, ImpInverterEdit impInverterEdit) {
        this.context = context;
        this.impInverterEdit = impInverterEdit;
    }

    /**
     * 获取云联网设备信息
     */
    public void getCloudLinkDevice(String params0, String params1, String checkcode, String salt) {
        impInverterEdit.showGetStarted();
        // The subscription is handed to addSubscription from BasePresenterImpl rather than kept in
        // a field of this class.
        addSubscription(JsonHttpClient
                .getInstence()
                .getJsonApiCloudControlService()
                .getCloudLinkDevice(params0, params1, checkcode, salt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloudLinkDeviceResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getCloudLinkDevice: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getCloudLinkDevice   onError:" + e);
                        // Network or parsing errors pass the Throwable itself, so the view can
                        // tell them apart from server-side failures, which pass null.
                        impInverterEdit.showGetFinish();
                        impInverterEdit.getCloudLinkDeviceField(e);
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse ObjectResponse) {
                        impInverterEdit.showGetFinish();
                        // Only an error code of "0" counts as success. A null response, or one
                        // with any other code, goes to getCloudLinkDeviceField(null), and a
                        // non-null one also toasts its error_msg.
                        if (null != ObjectResponse && ObjectResponse.getError_code().equals("0")) {
                            impInverterEdit.getCloudLinkDevice(ObjectResponse);
                        } else {
                            impInverterEdit.getCloudLinkDeviceField(null);
                            if (null != ObjectResponse) {
                                String errorInfo = ObjectResponse.getError_msg();
                                Utils.handleToast(errorInfo);
                            }
                        }
                    }
                })
        );
    }
}
