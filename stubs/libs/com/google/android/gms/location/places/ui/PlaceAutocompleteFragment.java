// Stand-in for the legacy Google Places autocomplete (play-services-places is not served): a
// platform fragment with a search field and a search button. The typed words are looked up in a
// small gazetteer standing in for the Places database (a place matches when every word is in its
// name or address); the first match goes to onPlaceSelected, none to onError.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class PlaceAutocompleteFragment extends Fragment {

    /** name, address, latitude, longitude, locality, admin area, country, country code, district */
    private static final Object[][] PLACES = {
            {"Alexanderplatz", "Alexanderplatz 1, 10178 Berlin, Germany", 52.521918, 13.413215, "Berlin", "Berlin", "Germany", "DE", "Mitte"},
            {"Marienplatz", "Marienplatz 8, 80331 Munich, Germany", 48.137154, 11.576124, "Munich", "Bavaria", "Germany", "DE", "Altstadt-Lehel"},
            {"Sydney Opera House", "Bennelong Point, Sydney NSW 2000, Australia", -33.856784, 151.215297, "Sydney", "New South Wales", "Australia", "AU", "Sydney"},
            {"Kings Park", "Fraser Ave, Perth WA 6005, Australia", -31.961000, 115.832000, "Perth", "Western Australia", "Australia", "AU", "Perth"},
            {"People's Square", "People's Square, Huangpu, Shanghai, China", 31.232273, 121.475281, "Shanghai", "Shanghai", "China", "CN", "Huangpu"},
    };

    /** The places the search knows, rows as in PLACES; the phone's geocoder on the host answers from them too. */
    public static Object[][] places() {
        return PLACES.clone();
    }

    private PlaceSelectionListener listener;
    private EditText input;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        input = new EditText(context);
        input.setId(id(context, "place_autocomplete_search_input"));
        input.setHint("Search a place");
        Button search = new Button(context);
        search.setId(id(context, "place_autocomplete_search_button"));
        search.setText("Search");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                find(input.getText().toString());
            }
        });
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(search);
        return root;
    }

    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private void find(String query) {
        if (listener == null) return;
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (final Object[] p : PLACES) {
            String text = (p[0] + " " + p[1]).toLowerCase(Locale.ROOT);
            boolean all = !query.trim().isEmpty();
            for (String w : words) all &= text.contains(w);
            if (all) {
                input.setText((String) p[1]);
                listener.onPlaceSelected(new Place() {
                    @Override
                    public LatLng getLatLng() {
                        return new LatLng((Double) p[2], (Double) p[3]);
                    }

                    @Override
                    public CharSequence getAddress() {
                        return (String) p[1];
                    }
                });
                return;
            }
        }
        listener.onError(new Status(CommonStatusCodes.ERROR, "No place found"));
    }
}
