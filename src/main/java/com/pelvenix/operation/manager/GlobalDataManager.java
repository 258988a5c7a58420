/*
 * Caches country, zone and currency lists fetched from the JSON API service and offers a time-zone
 * query. init starts three independent background requests whose results replace the cached lists
 * in place, so the getters hand out the same list objects before and after loading. Callers that
 * read them before the requests finish see empty lists. getTimeZoneList fetches nothing into the
 * cache; it returns an Observable built with the current user's passKey and token.
 */
package com.pelvenix.operation.manager;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetTimeZoneListResponse;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.Currency;
import com.pelvenix.operation.model.Zone;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class GlobalDataManager {
    private static GlobalDataManager globalDataManager;

    public static synchronized GlobalDataManager getInstance() {
        if (globalDataManager == null)
            globalDataManager = new GlobalDataManager();
        return globalDataManager;
    }

    /**
     * Returns the live list that init fills, not a copy.
     */
    public List<CountryStore> getCountryStoreList() {
        return countryStoreList;
    }

    /**
     * The observers write into whatever list this field holds when results arrive, so a list set
     * here is the one a later fetch fills.
     */
    public void setCountryStoreList(List<CountryStore> countryStoreList) {
        this.countryStoreList = countryStoreList;
    }

    /**
     * Only this list is copy-on-write; zoneList and currencyList are plain ArrayLists that init
     * modifies from an I/O thread.
     */
    private List<CountryStore> countryStoreList = new CopyOnWriteArrayList<>();
    private List<Zone> zoneList = new ArrayList<>();
    private List<Currency> currencyList = new ArrayList<>();

    /**
     * The three requests run concurrently with no ordering between them and no observeOn, so each
     * onNext runs on an I/O scheduler thread; calling init again re-fetches and overwrites.
     */
    public void init() {
        Observable.fromCallable(new Callable<List<CountryStore>>() {
            @Override
            public List<CountryStore> call() throws Exception {
                // execute() runs the request synchronously on the I/O thread; any exception thrown
                // here, including one from a null body, is delivered to onError.
                return JsonHttpClient.getInstence().getJsonApiService().getCountryList()
                        .execute().body().getCountryList();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<List<CountryStore>>() {

            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so a failed fetch leaves the previous contents in place, which
            // are empty on first load.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<CountryStore> countryStores) {
                // A null or empty response keeps the old list rather than clearing it.
                if (countryStores != null && !countryStores.isEmpty()) {
                    countryStoreList.clear();
                    countryStoreList.addAll(countryStores);
                }
            }
        });

        Observable.fromCallable(new Callable<List<Zone>>() {
            @Override
            public List<Zone> call() throws Exception {
                return JsonHttpClient.getInstence().getJsonApiService().getZoneList("")
                        .execute().body().getZoneList();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<List<Zone>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Zone> zones) {
                if (zones != null && !zones.isEmpty()) {
                    zoneList.clear();
                    zoneList.addAll(zones);
                }
            }
        });

        Observable.fromCallable(new Callable<List<Currency>>() {
            @Override
            public List<Currency> call() throws Exception {
                return JsonHttpClient.getInstence().getJsonApiService().getCurrencyList()
                        .execute().body().getCurrencyList();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<List<Currency>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Currency> currencies) {
                if (currencies != null && !currencies.isEmpty()) {
                    currencyList.clear();
                    currencyList.addAll(currencies);
                }
            }
        });
    }

    public List<Zone> getZoneList() {
        return zoneList;
    }

    public List<Currency> getCurrencyList() {
        return currencyList;
    }


    /**
     * passKey and token are read from AuthManager's current user at call time; the map goes
     * through SaltEnCodeHelper.toEncodeMap and the response through ShareNetUtil.filterStatus.
     */
    public Observable<GetTimeZoneListResponse> getTimeZoneList(String countryCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        // A null or empty countryCode is left out of the map entirely rather than sent blank.
        if (!TextUtils.isEmpty(countryCode)) {
            params.put("countryCode", countryCode);
        }
        return JsonHttpClient.getInstence().getJsonApiService().getTimeZoneList(SaltEnCodeHelper.toEncodeMap(params)).compose(ShareNetUtil.<GetTimeZoneListResponse>filterStatus());
    }
}
