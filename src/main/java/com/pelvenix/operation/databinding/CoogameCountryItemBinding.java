/*
 * Binds one coogame_country_item view, holding its catalog, name and phone-code text views under a
 * LinearLayout root. Instances come only from bind, directly or through either inflate overload.
 * bind checks all three ids and returns nothing partial: it either returns a full binding or
 * throws.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class CoogameCountryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryCatalog;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final TextView phoneCode;

    /**
     * Three parameters share the TextView type, so their order must match the call in bind, or a
     * swap would still compile but bind the wrong views.
     */
    private CoogameCountryItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView countryCatalog, @NonNull TextView countryName,
        @NonNull TextView phoneCode) {
        this.rootView = rootView;
        this.countryCatalog = countryCatalog;
        this.countryName = countryName;
        this.phoneCode = phoneCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoogameCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoogameCountryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new root is appended to parent with addView. With false,
        // the caller decides where the root goes, but parent still shapes its layout params.
        View root = inflater.inflate(R.layout.coogame_country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoogameCountryItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is catalog, name, phoneCode. If country_name is absent, the break
        // leaves id at R.id.country_name, and the message names that id even if phoneCode is also
        // missing.
        missingId:
        {
            id = R.id.country_catalog;
            TextView countryCatalog = ViewBindings.findChildViewById(rootView, id);
            if (countryCatalog == null) {
                break missingId;
            }

            id = R.id.country_name;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            id = R.id.phoneCode;
            TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneCode == null) {
                break missingId;
            }

            // Any of the three views may be a TextView subclass in the layout, since only the
            // TextView type is needed here.
            return new CoogameCountryItemBinding((LinearLayout) rootView, countryCatalog,
                countryName, phoneCode);
        }
        // Builds the message from the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
