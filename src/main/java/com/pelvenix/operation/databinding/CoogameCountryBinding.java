/*
 * Binds the coogame_country layout: a search field, a clear-text icon, a list, a SideBar and a
 * dialog text view under a LinearLayout root. inflate creates the view tree and hands it to bind.
 * bind resolves the five children in a fixed order and stops at the first one that is missing. The
 * child under country_sidebar must be an instance of the app's SideBar, or the typed assignment in
 * bind fails with ClassCastException.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.CountryCodeTools.SideBar;

public final class CoogameCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryDialog;

    @NonNull
    public final EditText countryEtSearch;

    @NonNull
    public final ImageView countryIvCleartext;

    @NonNull
    public final ListView countryLvList;

    /**
     * Typed as the app's own SideBar class from CountryCodeTools rather than as a framework
     * widget.
     */
    @NonNull
    public final SideBar countrySidebar;

    /**
     * Private constructor; the only caller is bind, after every lookup has returned a non-null
     * view.
     */
    private CoogameCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView countryDialog,
        @NonNull EditText countryEtSearch, @NonNull ImageView countryIvCleartext,
        @NonNull ListView countryLvList, @NonNull SideBar countrySidebar) {
        this.rootView = rootView;
        this.countryDialog = countryDialog;
        this.countryEtSearch = countryEtSearch;
        this.countryIvCleartext = countryIvCleartext;
        this.countryLvList = countryLvList;
        this.countrySidebar = countrySidebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root even when it is not attached. With
        // attachToParent true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.coogame_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoogameCountryBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is dialog, search field, clear icon, list, then sidebar. If both the list
        // and the sidebar were absent, id stops at country_lv_list and the exception names only
        // that one.
        missingId:
        {
            id = R.id.country_dialog;
            TextView countryDialog = ViewBindings.findChildViewById(rootView, id);
            if (countryDialog == null) {
                break missingId;
            }

            id = R.id.country_et_search;
            EditText countryEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (countryEtSearch == null) {
                break missingId;
            }

            id = R.id.country_iv_cleartext;
            ImageView countryIvCleartext = ViewBindings.findChildViewById(rootView, id);
            if (countryIvCleartext == null) {
                break missingId;
            }

            id = R.id.country_lv_list;
            ListView countryLvList = ViewBindings.findChildViewById(rootView, id);
            if (countryLvList == null) {
                break missingId;
            }

            id = R.id.country_sidebar;
            SideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
            if (countrySidebar == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups pass; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new CoogameCountryBinding((LinearLayout) rootView, countryDialog,
                countryEtSearch, countryIvCleartext, countryLvList, countrySidebar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
