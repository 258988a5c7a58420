/*
 * Holds the view for subclasses and offers two ways to end subscriptions: a composite that
 * onDestroy clears, and unSubscribe for subscriptions kept in fields.
 */
package com.pelvenix.operation.ui.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the MVP presenters: holds the view and the subscriptions that onDestroy ends.
 */
public class IPresenter<V> {

    protected V iView;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public IPresenter(V iView) {
        this.iView = iView;
    }

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Skips null and already-ended subscriptions, so it can be called on fields that were never
     * assigned.
     */
    protected void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void onDestroy() {
        compositeSubscription.clear();
    }
}
