/*
 * Fetches help-section titles and article lists from the operation API and reports each outcome to
 * an ImpGetHelpInfo view. Both request methods follow the same path: tell the view loading has
 * started, run the call on an io thread, deliver results on the Android main thread, and register
 * the subscription through addSubscription so the base presenter holds it. A response whose error
 * code is "0" hands its list to the view's success callback. Any other response calls the failure
 * callback with null and posts the server message as a short toast, while a transport error passes
 * the Throwable instead.
 */
package com.pelvenix.operation.ui.presenter;

import android.util.Log;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.HelpContentListResponse;
import com.pelvenix.operation.api.response.HelpTitleResponse;
import com.pelvenix.operation.ui.view.ImpGetHelpInfo;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHelpInfoImp extends BasePresenterImpl implements GetHelpInfoPresenter {
    /**
     * The view that receives the start, success and failure callbacks; set once by the
     * constructor.
     */
    private ImpGetHelpInfo impGetHelpInfo;

    public GetHelpInfoImp(ImpGetHelpInfo impGetHelpInfo) {
        this.impGetHelpInfo = impGetHelpInfo;
    }

    @Override
    public void getHelpTitle() {
        // Called before subscribing, so the view's start callback comes ahead of this request's
        // success or failure callback.
        impGetHelpInfo.getHelpinfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOperationService().getHelpTitle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpTitleResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getHelpTitle: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getHelpTitle   onError:" + e);
                        // Network or parsing failures reach the view with the Throwable, which
                        // lets it tell them apart from server-side rejections, where null is
                        // passed.
                        impGetHelpInfo.getHelpTitleField(e);
                    }

                    @Override
                    public void onNext(HelpTitleResponse response) {

                        // Success needs both a non-null response and error code "0"; a code such
                        // as "1" falls through to the failure branch.
                        if (response != null && response.getError_code().equals("0")) {
                            impGetHelpInfo.getHelpTitle(response.getList());

                        } else {
                            final String msg = response.getError_msg();
                            impGetHelpInfo.getHelpTitleField(null);
                            // The toast is posted through the application handler rather than
                            // shown inline, and the message is held in a final local so the
                            // Runnable can read it.
                            AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(msg);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Same flow as getHelpTitle, but for a page of articles; gcID and pageSize are forwarded
     * unchanged to the API call.
     */
    @Override
    public void getarticleList(String gcID, String pageSize) {

        impGetHelpInfo.getHelpinfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOperationService().getarticleList(gcID, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpContentListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getHelpTitle: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getHelpTitle   onError:" + e);
                        impGetHelpInfo.getarticleListField(e);
                    }

                    @Override
                    public void onNext(HelpContentListResponse response) {
                        if (response != null && response.getError_code().equals("0")) {
                            impGetHelpInfo.getarticleList(response.getList());
                        } else {
                            final String msg = response.getError_msg();
                            // Failure is signalled with null here, unlike onError, which passes
                            // the Throwable.
                            impGetHelpInfo.getarticleListField(null);
                            AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(msg);
                                }
                            });
                        }
                    }
                }));
    }

}
