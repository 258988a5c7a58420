/*
 * Runs the image service's blocking avatar upload on an IO thread and turns its boolean result
 * into the view's success or failure callback on the main thread. A stored subscription keeps
 * uploads from overlapping, and onDestroy hands it to unSubscribe.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.ui.view.IImageService;
import com.pelvenix.operation.ui.view.IUploadImageView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a new avatar (a base64 data URI) for the current user.
 */
public class UploadImagePresenter extends IPresenter<IUploadImageView> {
    /**
     * One service instance per presenter. Its updateHeadImg call returns the outcome directly,
     * which is why it is wrapped in fromCallable below.
     */
    private final IImageService iImageService = new GetImageServiceImpl();
    private Subscription updateHeadImgSubscription;

    public UploadImagePresenter(IUploadImageView iView) {
        super(iView);
    }

    public void updateHeadImg(String image) {
        // While an upload is running, a new call returns at once and its image is dropped.
        if (updateHeadImgSubscription != null && !updateHeadImgSubscription.isUnsubscribed()) {
            return;
        }
        iView.updateHeadImgStart();
        // fromCallable defers the upload until subscription, so it runs on the IO scheduler rather
        // than the caller's thread. Anything it throws is delivered to onError.
        updateHeadImgSubscription = Observable.fromCallable(() -> iImageService.updateHeadImg(image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.updateHeadImgFailed();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // A false result and a thrown error both end in updateHeadImgFailed, so
                        // the view cannot tell them apart.
                        if (success) {
                            iView.updateHeadImgSuccess();
                        } else {
                            iView.updateHeadImgFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(updateHeadImgSubscription);
    }
}
