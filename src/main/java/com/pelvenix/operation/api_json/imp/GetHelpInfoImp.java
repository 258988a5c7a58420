/*
 * Fetches help-centre data for a view. Each public method first tells the view that loading has
 * started, then requests one endpoint of the JSON operation service and sends the outcome back to
 * the same view. The request runs on the io scheduler, results arrive on the Android main thread,
 * and each subscription is handed to the inherited addSubscription. A response counts as success
 * only when it is non-null and its error code is the string "0". Any other response calls the
 * view's failure callback with null and, when the response exists, toasts its error message
 * through the app handler.
 */
package com.pelvenix.operation.api_json.imp;

import android.util.Log;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api_json.Impview.ImpGetHelpInfo;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.HelpContentListResponse;
import com.pelvenix.operation.api_json.Response.HelpTitleResponse;
import com.pelvenix.operation.api_json.presenter.GetHelpInfoPresenter;
import com.pelvenix.operation.utils.Utils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHelpInfoImp extends BasePresenterImpl implements GetHelpInfoPresenter {

    /**
     * Receives every start, success and failure callback from both requests; it is set once in the
     * constructor.
     */
    private ImpGetHelpInfo impGetHelpInfo;

    public GetHelpInfoImp(ImpGetHelpInfo impGetHelpInfo){
        this.impGetHelpInfo = impGetHelpInfo;
    }

    @Override
    public void getHelpTitle() {
        // Signalled before the request is built, so the view can show its loading state even when
        // the call fails right away.
        impGetHelpInfo.getHelpinfoStart();
        Observable<HelpTitleResponse> observable = JsonHttpClient.getInstence().getJsonApiOperationService().getHelpTitle();
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpTitleResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getHelpTitle: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("","==>>getHelpTitle   onError:"+ e);
                        // A transport error passes the exception itself, while the failure branch
                        // in onNext passes null, so the view can tell the two cases apart by the
                        // argument.
                        impGetHelpInfo.getHelpTitleField(e);
                    }

                    @Override
                    public void onNext(HelpTitleResponse result) {
                        // For example, an error code of "0" sends the title list to the view,
                        // while "1" or any other code takes the failure branch.
                        if(result!=null && result.getError_code().equals("0")){
                            impGetHelpInfo.getHelpTitle(result.getList());
                        }else {
                            // The message is copied into a final local so the posted Runnable can
                            // read it; a null response posts nothing, and the view gets only the
                            // null failure call.
                            final String msg = result != null ? result.getError_msg() : null;
                            impGetHelpInfo.getHelpTitleField(null);
                            if (result != null) AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.toast(msg);
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public void getarticleList(String categoryId, String title) {
        impGetHelpInfo.getHelpinfoStart();
        // Both filters go to the service unchanged; nothing here checks them for null or empty
        // values.
        Observable<HelpContentListResponse> observable = JsonHttpClient.getInstence().getJsonApiOperationService().getarticleList( categoryId,  title);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpContentListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getHelpTitle: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("","==>>getHelpTitle   onError:"+ e);
                        // Same failure routing as the title request, but through the article-list
                        // callbacks of the view.
                        impGetHelpInfo.getarticleListField(e);
                    }

                    @Override
                    public void onNext(HelpContentListResponse result) {
                        if(result!=null && result.getError_code().equals("0")){
                            impGetHelpInfo.getarticleList(result.getList());
                        }else {
                            final String msg = result != null ? result.getError_msg() : null;
                            impGetHelpInfo.getarticleListField(null);
                            if (result != null) AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.toast(msg);
                                }
                            });
                        }
                    }
                }));
    }

}
