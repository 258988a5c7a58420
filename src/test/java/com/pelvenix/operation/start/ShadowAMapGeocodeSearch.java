package com.pelvenix.operation.start;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap's reverse geocoder on the host, in place of its servers: a query is answered on the main
 * looper with the success code 1000 from the same places as the phone's geocoder
 * ({@link ShadowPhoneGeocoder#near}). The nearest place gives the province (its admin area), city,
 * district and, as AMap writes it, a format address that begins with those three, and it stands as
 * the only POI (name as title, address as snippet, its position). A point near none of them gets
 * an empty address without POIs, as the library answers an empty result. With {@link #offline} set,
 * a query is answered as the library does without a network: its error code and no result.
 */
@Implements(GeocodeSearch.class)
public class ShadowAMapGeocodeSearch {
    private static final int SUCCESS = 1000;

    /** The phone has no network for AMap's servers. */
    public static boolean offline;

    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Resetter
    public static void reset() {
        offline = false;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected final void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected final void getFromLocationAsyn(RegeocodeQuery query) {
        GeocodeSearch.OnGeocodeSearchListener to = listener;
        RegeocodeResult result = offline ? null : new RegeocodeResult(query, address(query.getPoint()));
        int code = offline ? AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION : SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to != null) to.onRegeocodeSearched(result, code);
        });
    }

    private static RegeocodeAddress address(LatLonPoint point) {
        RegeocodeAddress address = new RegeocodeAddress();
        List<PoiItem> pois = new ArrayList<>();
        address.setPois(pois);
        List<Object[]> near = ShadowPhoneGeocoder.near(point.getLatitude(), point.getLongitude());
        if (near.isEmpty()) return address;
        Object[] p = near.get(0);
        address.setProvince((String) p[5]);
        address.setCity((String) p[4]);
        address.setDistrict((String) p[8]);
        address.setFormatAddress((String) p[5] + p[4] + p[8] + p[0]);
        address.setCountry((String) p[6]);
        pois.add(new PoiItem((String) p[0], new LatLonPoint((Double) p[2], (Double) p[3]), (String) p[0], (String) p[1]));
        return address;
    }
}
