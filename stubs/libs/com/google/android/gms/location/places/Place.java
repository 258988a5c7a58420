// Stand-in for the legacy Google Places API (play-services-places is not served): a place found
// by the autocomplete, with only the members the app calls.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
