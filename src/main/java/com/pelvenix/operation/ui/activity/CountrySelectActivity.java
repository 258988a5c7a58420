package com.pelvenix.operation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CountryStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker for phone numbers: lists the cached countries and returns the chosen one's
 * name, code and phone zone code ("countryName", "countryCode", "phoneCode").
 */
public class CountrySelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<CountryStore> countries = GlobalDataManager.getInstance().getCountryStoreList();
        List<String> rows = new ArrayList<>();
        for (CountryStore country : countries) {
            rows.add(country.getName() + "  +" + country.getZoneCode());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CountryStore country = countries.get(position);
            Intent data = new Intent();
            data.putExtra("countryName", country.getName());
            data.putExtra("countryCode", country.getCode());
            data.putExtra("phoneCode", country.getZoneCode());
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(listView);
    }
}
