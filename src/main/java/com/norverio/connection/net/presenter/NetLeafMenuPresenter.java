/*
 * Requests one menu level through LocalNetManager.getLeafMenu rather than the JSON client, and
 * passes the returned data to an INetLeafMenuView. The caller's tc_num, three_num and two_num
 * strings and the show flag are passed on with the current user's credentials. A single
 * Subscription stops a second request while one is pending and is released in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.view.INetLeafMenuView;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetLeafMenuPresenter extends IPresenter<INetLeafMenuView> {
    /**
     * The only request field in this presenter, shared by every getLeafMenu call whatever its
     * arguments.
     */
    private Subscription getNonLeafMenuSubscription;

    public NetLeafMenuPresenter(INetLeafMenuView iView) {
        super(iView);
    }

    /**
     * While an earlier request is still pending, a call with different tc_num, three_num or
     * two_num values is dropped silently, so the view keeps showing the earlier result.
     */
    public void getLeafMenu(String tc_num,String three_num,String two_num,boolean show){
        if (getNonLeafMenuSubscription != null && !getNonLeafMenuSubscription.isUnsubscribed()){
            return;
        }
        iView.getLeafMenuStarted();
        // The caller's arguments and show go through unchanged, with the plant uid placed before
        // show.
        getNonLeafMenuSubscription = LocalNetManager.getLeafMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), tc_num, three_num, two_num,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid(),show)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLeafMenuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // The error is logged, and then the view gets an empty message.
                        iView.getLeafMenuFailed("");
                    }

                    @Override
                    public void onNext(GetLeafMenuResponse getLeafMenuResponse) {
                        // The error code "0" passes the response data to the view. A non-null
                        // response with another code forwards its error_msg, and a null response
                        // falls back to "".
                        if (getLeafMenuResponse != null&&getLeafMenuResponse.getError_code().equals("0")){
                            iView.getLeafMenuSuccess(getLeafMenuResponse.getData());
                        }else if (getLeafMenuResponse != null){
                            iView.getLeafMenuFailed(getLeafMenuResponse.getError_msg());
                        }else{
                            iView.getLeafMenuFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The single subscription is handed to unSubscribe after the base cleanup.
        super.onDestroy();
        unSubscribe(getNonLeafMenuSubscription);
    }
}
