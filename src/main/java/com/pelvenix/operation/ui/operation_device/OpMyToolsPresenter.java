/*
 * Fetches one page of the current user's operation devices and reports the outcome to an
 * IOpToolView. Only one request runs at a time, its callbacks arrive on the main thread, and
 * onDestroy cancels any request still in flight.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpMyToolsPresenter extends IPresenter<IOpToolView> {
  private Subscription getOpDeviceListDataSubscribe;

  public OpMyToolsPresenter(IOpToolView iView) {
    super(iView);
  }

  public void getOpDeviceListData(int page, int num) {
    // While an earlier request is still subscribed, a new call is ignored entirely, with no start
    // callback, and its page and size are dropped.
    if (getOpDeviceListDataSubscribe != null && !getOpDeviceListDataSubscribe.isUnsubscribed()) {
      return;
    }
    iView.getOpDeviceListDataStart();
    // The user uid and token come from AuthManager. page and num are sent as strings, so page 2
    // with 10 per page becomes "2" and "10". The network work runs on the io scheduler.
    getOpDeviceListDataSubscribe = JsonHttpClient.getInstence()
        .getJsonApiService()
        .getOpDeviceListData(AuthManager.getInstance().getUser().getUserUid(),
            AuthManager.getInstance().getUser().getToken(), String.valueOf(page), String.valueOf(num))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetOpDeviceListResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // Transport or parsing errors are only logged, and the view receives an empty message.
            AppLog.e(e.toString());
            iView.getOpDeviceListDataFailed("");
          }

          @Override
          public void onNext(GetOpDeviceListResponse rsp) {
            // An error code of "0" means success. Any other code passes the server's message to
            // the view.
            if (rsp.getErrorCode().equals("0")) {
              iView.getOpDeviceListDataSuccess(rsp.getData());
            } else {
              iView.getOpDeviceListDataFailed(rsp.getErrorMsg());
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unSubscribe(getOpDeviceListDataSubscribe);
  }
}
