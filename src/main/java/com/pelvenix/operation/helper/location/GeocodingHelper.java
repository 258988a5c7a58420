package com.pelvenix.operation.helper.location;

import android.location.Address;
import android.location.Geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.android.gms.maps.model.LatLng;
import com.pelvenix.operation.AppContext;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Turns a city name into its coordinates: AMap's geocoder in a Chinese setting, the platform's
 * (Google's) geocoder elsewhere. Each observable emits one position or fails when the city is
 * not found.
 */
public class GeocodingHelper {

    public static Observable<LatLng> getGaodePositionFromCity(final String city) {
        return Observable.fromCallable(() -> {
            GeocodeSearch search = new GeocodeSearch(AppContext.getInstance());
            // the city doubles as the search area
            List<GeocodeAddress> found = search.getFromLocationName(new GeocodeQuery(city, city));
            if (found == null || found.isEmpty() || found.get(0).getLatLonPoint() == null) {
                throw new IOException("No position for " + city);
            }
            LatLonPoint point = found.get(0).getLatLonPoint();
            return new LatLng(point.getLatitude(), point.getLongitude());
        });
    }

    public static Observable<LatLng> getGooglePositionFromCity(final String city) {
        return Observable.fromCallable(() -> {
            List<Address> found = new Geocoder(AppContext.getInstance(), Locale.getDefault()).getFromLocationName(city, 1);
            if (found == null || found.isEmpty()) {
                throw new IOException("No position for " + city);
            }
            return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
        });
    }
}
