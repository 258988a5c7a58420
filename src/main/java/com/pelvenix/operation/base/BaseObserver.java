package com.pelvenix.operation.base;

import com.pelvenix.operation.ui.view.AbstractView;

import rx.Subscriber;

/**
 * Request subscriber that reports the end and errors to the view; next gets each reply.
 */
public abstract class BaseObserver<T> extends Subscriber<T> {
    private final AbstractView view;

    public BaseObserver(AbstractView view) {
        this.view = view;
    }

    protected abstract void next(T t);

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onCompleted() {
        view.showGetFinish();
    }

    @Override
    public void onError(Throwable e) {
        view.showGetFinish();
        view.showGetError(e);
    }
}
