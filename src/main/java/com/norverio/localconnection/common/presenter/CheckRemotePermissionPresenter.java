/*
 * Asks the server whether remote operation is allowed on a device, and signs the request first.
 * checkRemotePermission takes one timestamp and builds the signature from it with sign(). It
 * passes both, plus the field list from signParams, to the service call on the io scheduler. The
 * view gets a start notice, then the permission value or an error message on the main thread. The
 * subscription field blocks overlapping checks and is released in onDestroy.
 */
package com.norverio.localconnection.common.presenter;

import com.norverio.localconnection.common.api.response.GetCheckRemotePermissionResponse;
import com.norverio.localconnection.common.presenter.view.ICheckRemotePermissionView;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.SecuritySHA1Utils;
import com.norverio.localconnection.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckRemotePermissionPresenter extends IPresenter<ICheckRemotePermissionView> {

    private IOperationService iOperationService = new IOperationServiceImpl();

    private Subscription checkRemotePermissionSubscription;

    public CheckRemotePermissionPresenter(ICheckRemotePermissionView baseView) {
        super(baseView);
    }

    public void checkRemotePermission(String passKey, String token, String plantUid, String deviceSn) {

        if (checkRemotePermissionSubscription != null && !checkRemotePermissionSubscription.isUnsubscribed()) {
            return;
        }
        iView.checkRemotePermissionStarted();

        // The timestamp is read once, so the signed value and the one sent with the request are
        // identical.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = sign(deviceSn, passKey, plantUid, timeStamp, token);
        checkRemotePermissionSubscription = Observable.fromCallable(() ->
                iOperationService.checkRemotePermission(passKey, token, plantUid, deviceSn, sign, signParams(), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckRemotePermissionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.checkRemotePermissionFailed("");
                    }

                    @Override
                    public void onNext(GetCheckRemotePermissionResponse checkRemotePermissionResponse) {
                        if ("0".equals(checkRemotePermissionResponse.getErrorCode()) && checkRemotePermissionResponse.getData() != null){
                            // On success the view receives the int remotePermission taken from the
                            // response data.
                            iView.checkRemotePermissionSuccess(checkRemotePermissionResponse.getData().getRemotePermission());
                        }
                        else {
                            iView.checkRemotePermissionFailed(checkRemotePermissionResponse.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Joins the five parameters as name=value pairs with & in alphabetical name order and appends
     * a key pair. It hashes the result with stringToMD5, then shaEncode, and upper-cases the
     * output. For example, deviceSn=A, passKey=p, plantUid=u, timeStamp=123 and token=t give input
     * starting deviceSn=A&passKey=p&plantUid=u&timeStamp=123&token=t&key=.
     */
    public String sign(String deviceSn, String passKey, String plantUid, String timeStamp, String token) {
        StringBuilder sb = new StringBuilder();
        sb.append("deviceSn=").append(deviceSn)
                .append("&passKey=").append(passKey)
                .append("&plantUid=").append(plantUid)
                .append("&timeStamp=").append(timeStamp)
                .append("&token=").append(token)
                .append("&key=").append("YOUR_SIGN_KEY");
        try {
            return SecuritySHA1Utils.shaEncode(StringUtils.stringToMD5(sb.toString())).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If hashing throws, the stack trace is printed and an empty signature is returned.
        // checkRemotePermission does not check for this, so the request is still sent.
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(checkRemotePermissionSubscription);
    }

    /**
     * Lists the signed field names in the same order sign() appends them.
     */
    public String signParams() {
        return "deviceSn,passKey,plantUid,timeStamp,token";
    }

}
