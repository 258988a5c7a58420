package com.pelvenix.operation.start;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The phone's geocoder on the host: a reverse lookup answers from the places the Places stand-in
 * holds (address line, locality, admin area, country name and code), nearest to the point first;
 * a point farther than 50 km from all of them has no address, as out at sea.
 */
@Implements(Geocoder.class)
public class ShadowPhoneGeocoder {
    private static final double REACH_KM = 50;

    @RealObject
    private Geocoder real;
    private Locale locale = Locale.getDefault();

    @Implementation
    protected void __constructor__(Context context, Locale locale) {
        this.locale = locale;
        Shadow.invokeConstructor(Geocoder.class, real, ClassParameter.from(Context.class, context),
                ClassParameter.from(Locale.class, locale));
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (latitude < -90 || latitude > 90) throw new IllegalArgumentException("latitude == " + latitude);
        if (longitude < -180 || longitude > 180) throw new IllegalArgumentException("longitude == " + longitude);
        List<Object[]> near = near(latitude, longitude);
        List<Address> found = new ArrayList<>();
        for (Object[] p : near.subList(0, Math.min(Math.max(maxResults, 0), near.size()))) {
            Address a = new Address(locale);
            a.setFeatureName((String) p[0]);
            a.setAddressLine(0, (String) p[1]);
            a.setLatitude((Double) p[2]);
            a.setLongitude((Double) p[3]);
            a.setLocality((String) p[4]);
            a.setAdminArea((String) p[5]);
            a.setCountryName((String) p[6]);
            a.setCountryCode((String) p[7]);
            found.add(a);
        }
        return found;
    }

    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    /** The Places stand-in's places within reach of the point, nearest first. */
    static List<Object[]> near(double latitude, double longitude) {
        List<Object[]> near = new ArrayList<>();
        for (Object[] p : PlaceAutocompleteFragment.places()) {
            if (km(latitude, longitude, p) <= REACH_KM) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> km(latitude, longitude, p)));
        return near;
    }

    /** Great-circle distance in km from the point to a place's position. */
    private static double km(double lat, double lon, Object[] p) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians((Double) p[2]);
        double dLat = la2 - la1, dLon = Math.toRadians((Double) p[3] - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
