/*
 * Collects subscriptions in one lazily created CompositeSubscription and ends them all together.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters that collect their requests and end them all in unsubcrible().
 */
public class BasePresenterImpl implements BasePresenter {

    private CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        // Created on the first add, so a presenter that never sends a request holds none.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void unsubcrible() {
        if (compositeSubscription != null) {
            // clear() unsubscribes the current subscriptions but leaves the composite usable, so
            // addSubscription still works afterwards.
            compositeSubscription.clear();
        }
    }
}
