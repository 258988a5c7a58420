/*
 * Runs proxy-user account operations for one IProxyUserView: listing and searching end users,
 * adding one, sending a notice, resetting a password, and checkAgentUserIfAddCheck. Each method
 * reads the signed-in user's token and uid from AuthManager. It then subscribes to a proxy-service
 * call on an RxJava IO thread, with results observed on the main thread. Every reply's numeric
 * error code becomes a success or failure callback on the view, with 0 meaning success, and each
 * subscription is passed to addSubscription from IPresenter.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.ProxyUserListResponse;
import com.pelvenix.operation.base.BaseObserver;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IProxyUserView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProxyUserPresenter extends IPresenter<IProxyUserView> {

    public ProxyUserPresenter(IProxyUserView iView) {
        super(iView);
        this.iView = iView;
    }

    public void getProxyUserList(int pageNo, int pageCount) {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        // Page number and size are sent as decimal strings, e.g. page 2 with 20 per page becomes
        // "2" and "20". The last argument is always an empty string.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .getproxyUserList(token, userUid, "" + pageNo, "" + pageCount, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProxyUserListResponse>(iView) {
                    @Override
                    protected void next(ProxyUserListResponse response) {
                        // Code 0 passes the user list to the view, and any other code passes only
                        // the server message.
                        if (response.getError_code() == 0) {
                            iView.getProxyUserListSuccess(response.getProxyUserList());
                        } else {
                            iView.getProxyUserListFail(response.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);

    }

    public void getSearchProxyUser(String searchKey) {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        // Search shows no loading state, unlike the other calls in this presenter.
        Subscription subscribe1 = JsonHttpClient.getInstence().getJsonProxyService()
                .getSearchProxyUser(token, userUid, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProxyUserListResponse>(iView) {
                    @Override
                    protected void next(ProxyUserListResponse response) {
                        if (response.getError_code() == 0) {
                            iView.getSearchProxyUserSuccess(response.getProxyUserList());
                        } else {
                            iView.getSearchProxyUserFail(response.getError_msg());
                        }
                    }
                });
        addSubscription(subscribe1);
    }

    public void addProxyUser(String name, String password, String mail, String phone, String code, String countyCode) {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        // countyCode is not sent with the request; it is only kept for the success callback.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .addProxyUser(token, userUid, name, password, mail, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse response) {
                        if (response.getError_code() == 0) {
                            // The view gets back the entered values, password included, rather
                            // than data from the reply.
                            iView.addProxyUserSuccess(name, countyCode, phone, mail, password);
                        } else {
                            // Failure passes the numeric code along with the message.
                            iView.addProxyUserFail(response.getError_code(), response.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void getProxySendNotice2EndUser(String title, String content, String mEndUserId, String isAllEndUser) {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        // Title, content, target id and isAllEndUser are passed through unchanged.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxySendNotice2EndUser(token, userUid, title, content, mEndUserId, isAllEndUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse response) {
                        if (response.getError_code() == 0) {
                            iView.getProxySendNotice2EndUserSuccess();
                        } else {
                            iView.getProxySendNotice2EndUserFail(response.getError_code(), response.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void proxyResetPwd(String mEndUserId, String mConfirmNewPass, String mNewPass) {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        // The confirmation is passed before the new password in this call.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyResetPwd(token, userUid, mEndUserId, mConfirmNewPass, mNewPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse response) {
                        if (response.getError_code() == 0) {
                            // On success the view receives the new password that was sent.
                            iView.getProxyResetPwdSuccess(mNewPass);
                        } else {
                            iView.getProxyResetPwdFail(response.getError_code(), response.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void checkAgentUserIfAddCheck() {
        String token = AuthManager.getInstance().getUser().getToken();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .checkAgentUserIfAddCheck(token, userUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<Integer>>(iView) {
                    @Override
                    protected void next(BaseResponse<Integer> response) {
                        if (response.getError_code() == 0) {
                            // Null data counts as false, and only the value 1 counts as true, e.g.
                            // 1 gives true, and 0 or null gives false. The null check comes first,
                            // so unboxing cannot throw.
                            iView.checkAgentUserIfCheckSuccess(response.getData() != null && response.getData() == 1);
                        } else {
                            iView.checkAgentUserIfCheckFail(response.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

}
