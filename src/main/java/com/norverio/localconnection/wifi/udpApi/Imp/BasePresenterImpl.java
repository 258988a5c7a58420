/*
 * Gathers RxJava subscriptions into one CompositeSubscription so that a single unsubcrible call
 * cancels them all. addSubscription makes a new container when there is none or the old one is
 * already unsubscribed, so the presenter can be used again after cancelling.
 */
package com.norverio.localconnection.wifi.udpApi.Imp;

import com.norverio.localconnection.wifi.udpApi.present.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of the UDP exchanges started, so they can all be cancelled at once.
 */
public class BasePresenterImpl implements BasePresenter {

    private CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so it
        // is replaced here rather than reused.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void unsubcrible() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }
}
