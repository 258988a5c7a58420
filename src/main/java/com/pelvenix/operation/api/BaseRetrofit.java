/*
 * Builds proxies for Retrofit service interfaces that forward each call, via reflection, to a real
 * Retrofit service created from the subclass's getDefaultRetrofit() and cached per interface.
 * Methods returning Observable are wrapped in defer, so the service is looked up at subscription
 * time rather than when the method is called. clearServiceMap empties the cache, and the next call
 * rebuilds the service from the current Retrofit.
 */
package com.pelvenix.operation.api;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class BaseRetrofit {
    /**
     * Keyed by the interface's simple name, so two interfaces with the same simple name in
     * different packages would share one entry.
     */
    private Map<String, Object> serviceMap;

    protected abstract Retrofit getDefaultRetrofit();

    /**
     * Returns a new proxy on each call; it holds no service itself, so clearing the cache also
     * affects proxies obtained earlier.
     */
    protected synchronized <T> T obtainRetrofitService(final Class<T> serviceClass) {
        return createWrapperService(serviceClass);
    }

    private <T> T createWrapperService(final Class<T> serviceClass) {
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, (proxy, method, args) -> {
            // Observable methods make the real call inside defer, once per subscription.
            // Reflection failures are printed and delivered to the subscriber through onError.
            if (method.getReturnType() == Observable.class) {
                // Each subscription looks up the service and invokes the method again, so a
                // resubscription after clearServiceMap uses the rebuilt service.
                return Observable.defer(() -> {
                    T retrofitService = getRetrofitService(serviceClass);
                    try {
                        Object object = getRetrofitMethod(retrofitService, method).invoke(retrofitService, args);
                        // The request subscribes on the io scheduler, while the outer
                        // subscribeOn(newThread) runs the lookup and reflective call off the
                        // caller's thread.
                        return ((Observable<Object>) object).subscribeOn(Schedulers.io());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Observable.error(e);
                    }
                }).subscribeOn(Schedulers.newThread());
            }

            T retrofitService = getRetrofitService(serviceClass);
            return getRetrofitMethod(retrofitService, method).invoke(retrofitService, args);
        });
    }

    private synchronized <T> T getRetrofitService(final Class<T> serviceClass) {
        if (null == serviceMap) {
            serviceMap = new HashMap<>(4);
        }
        T service = (T) serviceMap.get(serviceClass.getSimpleName());
        if (null == service) {
            service = getDefaultRetrofit().create(serviceClass);
            serviceMap.put(serviceClass.getSimpleName(), service);
        }
        return service;
    }

    private <T> Method getRetrofitMethod(final T service, Method method) throws NoSuchMethodException {
        // Finds the matching public method on the Retrofit-generated implementation by name and
        // parameter types, which it shares with the interface method.
        return service.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    protected synchronized void clearServiceMap() {
        if (null != serviceMap) {
            serviceMap.clear();
        }
    }
}
