/*
 * Lists the cached countries sorted by name, lets the user filter them and jump by letter, and
 * returns the tapped country. all holds the sorted copy loaded once in onCreate, and filter
 * rebuilds shown from it on every edit. The adapter, the item click and the letter index all read
 * shown, so a position always refers to the filtered list. initial assigns each country its
 * letter, both for the row headers and for the index.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.databinding.CoogameCountryBinding;
import com.pelvenix.operation.databinding.CoogameCountryItemBinding;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CountryStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Country picker for phone numbers: the cached countries by name under their initial letter,
 * searchable by name, code or phone code, with a letter index. A pick returns the country's
 * name, code and phone zone code ("countryName", "countryCode", "phoneCode").
 */
public class CountrySelectActivity extends AppCompatActivity {
    /**
     * Sorted once and never changed afterwards; shown is always a subset of it in the same order,
     * so the headers and the letter index see the list as displayed.
     */
    private final List<CountryStore> all = new ArrayList<>();
    private final List<CountryStore> shown = new ArrayList<>();
    private CoogameCountryBinding binding;
    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoogameCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        all.addAll(GlobalDataManager.getInstance().getCountryStoreList());
        // The comparison ignores case, so "albania" and "Algeria" are ordered by their letters,
        // not by capitalisation.
        Collections.sort(all, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        shown.addAll(all);
        adapter = new CountryAdapter();
        binding.countryLvList.setAdapter(adapter);
        binding.countryLvList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes shown, not all, so a pick made after filtering returns the
            // country that was displayed.
            CountryStore country = shown.get(position);
            Intent data = new Intent();
            data.putExtra("countryName", country.getName());
            data.putExtra("countryCode", country.getCode());
            data.putExtra("phoneCode", country.getZoneCode());
            setResult(RESULT_OK, data);
            finish();
        });
        binding.countrySidebar.setTextView(binding.countryDialog);
        binding.countrySidebar.setOnTouchingLetterChangedListener(letter -> {
            // Jumps to the first visible country under the touched letter; if the filter left none
            // under it, the list does not move.
            for (int i = 0; i < shown.size(); i++) {
                if (initial(shown.get(i)).equals(letter)) {
                    binding.countryLvList.setSelection(i);
                    return;
                }
            }
        });
        binding.countryIvCleartext.setOnClickListener(v -> binding.countryEtSearch.setText(""));
        binding.countryEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so spaces alone count as an empty search.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String key) {
        // The clear button appears only while there is search text.
        binding.countryIvCleartext.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        // The key is lower-cased and stripped of "+", so "+44" and "44" match the same phone
        // codes. For example, "4" matches every zone code starting with 4, and "de" matches names
        // containing "de" or the country code "de".
        String k = key.toLowerCase(Locale.ROOT).replace("+", "");
        shown.clear();
        for (CountryStore c : all) {
            // An empty key restores the full list.
            if (k.isEmpty() || c.getName().toLowerCase(Locale.ROOT).contains(k)
                    || c.getCode().toLowerCase(Locale.ROOT).equals(k) || String.valueOf(c.getZoneCode()).startsWith(k)) {
                shown.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The letter a country is listed under; "#" where the name starts with no Latin letter. */
    private static String initial(CountryStore country) {
        String name = country.getName();
        // An empty name goes under "#"; otherwise the first character is upper-cased, and anything
        // outside A–Z, accented letters included, also goes under "#".
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private class CountryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of inflating a new one.
            CoogameCountryItemBinding item = convertView == null
                    ? CoogameCountryItemBinding.inflate(getLayoutInflater(), parent, false)
                    : CoogameCountryItemBinding.bind(convertView);
            CountryStore country = shown.get(position);
            String letter = initial(country);
            // the letter heads the first country of its group
            boolean first = position == 0 || !initial(shown.get(position - 1)).equals(letter);
            // The header is hidden on the other rows, so a letter shows once per run; it is worked
            // out per row because filtering changes which row comes first.
            item.countryCatalog.setVisibility(first ? View.VISIBLE : View.GONE);
            item.countryCatalog.setText(letter);
            item.countryName.setText(country.getName());
            item.phoneCode.setText("+" + country.getZoneCode());
            return item.getRoot();
        }
    }
}
