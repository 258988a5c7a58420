/*
 * Fetches three pieces of server data for floating windows: the float-window info, the window
 * activity, and whether to remind the user to renew an IoT plan. Each call sends the signed-in
 * user's uid and token from AuthManager and runs on Schedulers.io(). On the main thread it hands
 * the response to the view only when its error code is the string "0". Failures and nonzero codes
 * are only logged. Each subscription is kept in a field, which blocks duplicate calls while one is
 * pending and lets onDestroy cancel it.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetFloatWindowResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IFloatWindowInfoView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能模块:根据服务器返回数据显示：浮动窗（网络卡)，浮动窗(Text)
 */

public class GetFloatWindowPresenter extends IPresenter<IFloatWindowInfoView> {

    /**
     * One field per request; a value that is not yet unsubscribed means that request is still
     * pending.
     */
    private Subscription getFloatWindowInfoSubscribe;
    private Subscription checkUserIfRemindIotRenewSubscription;
    private Subscription getWindowsActivitySubscription;

    public GetFloatWindowPresenter(IFloatWindowInfoView iView) {
        super(iView);
    }

    public void getFloatWindowInfo() {

        // Skips the call while an earlier one is still running; after its onError or onCompleted
        // the subscriber is unsubscribed and a new call can go out.
        if (getFloatWindowInfoSubscribe != null && !getFloatWindowInfoSubscribe.isUnsubscribed())
            return;

        getFloatWindowInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getFloadWindowInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFloatWindowResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and the view gets no callback, the same as in the
                        // other two requests.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetFloatWindowResponse getFloatWindowResponse) {
                        if (getFloatWindowResponse.getErrorCode().equals("0")) {
                            // Only the data part is passed for float-window info, while the other
                            // two requests pass the whole response.
                            iView.getFloatWindowInfoSuccess(getFloatWindowResponse.getData());
                        } else {
                            AppLog.e(getFloatWindowResponse.getErrorMsg());
                        }
                    }
                });
    }

    public void getWindowsActivity() {
        if (null != getWindowsActivitySubscription && !getWindowsActivitySubscription.isUnsubscribed()) {
            return;
        }
        // Uses the operation service, as checkUserIfRemindIotRenew does, whereas
        // getFloatWindowInfo uses the plain JSON service.
        getWindowsActivitySubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getWindowsActivity(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWindowsActivityResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetWindowsActivityResponse response) {
                        if (response.getErrorCode().equals("0")) {
                            iView.getWindowsActivitySuccess(response);
                        } else {
                            AppLog.e(response.getErrorMsg());
                        }
                    }
                });
    }

    public void checkUserIfRemindIotRenew() {
        if (null != checkUserIfRemindIotRenewSubscription && !checkUserIfRemindIotRenewSubscription.isUnsubscribed()) {
            return;
        }
        checkUserIfRemindIotRenewSubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .checkUserIfRemindIotRenew(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCheckUserIfRemindIotRenewResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetCheckUserIfRemindIotRenewResponse response) {
                        if (response.getErrorCode().equals("0")) {
                            iView.checkUserIfRemindIotRenewSuccess(response);
                        } else {
                            AppLog.e(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each of the three stored requests after the base cleanup, so a response that
        // arrives later is not delivered to the view.
        unSubscribe(getFloatWindowInfoSubscribe);
        unSubscribe(checkUserIfRemindIotRenewSubscription);
        unSubscribe(getWindowsActivitySubscription);
    }
}
