package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.base.BaseObserver;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.WarrantyOrderDetail;
import com.pelvenix.operation.ui.view.IWarrantyOrderDetailView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarrantyOrderDetailPresenter extends IPresenter<IWarrantyOrderDetailView> {
    public WarrantyOrderDetailPresenter(IWarrantyOrderDetailView iTaskOrderDetailView) {
        super(iTaskOrderDetailView);
    }

    /**
     * Sends the token, user uid and task id to getWarrantyOrderInfo. On error code 0 the
     * response's data goes to getOrderDetailSuccess.
     */
    public void getOrderDetailList(String taskId) {
        // The user is read on every call, so the request uses whatever token is current at the
        // time of the call.
        String authorization = AuthManager.getInstance().getUser().getToken();
        String userId = AuthManager.getInstance().getUser().getUserUid();
        Subscription subscription = JsonHttpClient.getInstence()
                .getJsonApiService()
                .getWarrantyOrderInfo(authorization, userId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<WarrantyOrderDetail>>(iView) {
                    @Override
                    public void onError(Throwable e) {
                        // Lets BaseObserver handle the error first, then tells the view the detail
                        // could not be loaded.
                        super.onError(e);
                        iView.getOrderDetailFailed();
                    }

                    @Override
                    protected void next(BaseResponse<WarrantyOrderDetail> response) {
                        // Success is decided by the response body, not by the transport. For
                        // example, a reply with error code 0 reaches getOrderDetailSuccess, and a
                        // reply with any other code, such as 1, reaches getOrderDetailFailed.
                        if (response.getError_code() == 0) {
                            iView.getOrderDetailSuccess(response.getData());
                        } else {
                            iView.getOrderDetailFailed();
                        }
                    }
                });
        // The started callback runs only after the request has been subscribed. Results come back
        // through the main-thread scheduler.
        iView.getOrderDetailStarted();
        addSubscription(subscription);

    }

    /**
     * Asks the server to delete the order with this task id. Only the error code of the untyped
     * response is checked; its data is ignored.
     */
    public void deleteOrder(String taskId) {
        String authorization = AuthManager.getInstance().getUser().getToken();
        String userId = AuthManager.getInstance().getUser().getUserUid();
        Subscription subscription = JsonHttpClient.getInstence()
                .getJsonApiService()
                .delWarrantyOrder(authorization, userId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse response) {
                        if (response.getError_code() == 0) {
                            iView.deleteOrderSuccess();
                        } else {
                            iView.deleteOrderFailed();
                        }
                    }
                });
        iView.deleteOrderStarted();
        addSubscription(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
