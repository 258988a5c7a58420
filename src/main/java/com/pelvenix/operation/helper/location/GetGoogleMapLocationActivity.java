/*
 * Lets the user type a pin as coordinates, checks it, and hands it back to the calling screen as
 * an activity result. initViews wires the back icon and the title, binds the three fields and
 * hooks the confirm button to confirm. confirm parses both coordinates. Text that is not a number
 * or lies out of range shows a toast and keeps the screen open; otherwise the screen finishes with
 * RESULT_OK.
 */
package com.pelvenix.operation.helper.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

/**
 * Pins a plant's position for the plant form: latitude, longitude and the address found there,
 * answered as "lat", "lon" and "address". The map view itself is left to the map SDK; here the
 * pin is given by its coordinates.
 */
public class GetGoogleMapLocationActivity extends BaseActivity {
    private EditText etLat;
    private EditText etLon;
    private EditText etAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_map_location;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.map_pick_position);
        etLat = findViewById(R.id.et_lat);
        etLon = findViewById(R.id.et_lon);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String lat = etLat.getText().toString().trim();
        String lon = etLon.getText().toString().trim();
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(R.string.map_position_invalid);
            return;
        }
        // The bounds are inclusive: 90 and -180 pass, 90.5 fails. A latitude of -91 therefore gets
        // the same toast as non-numeric input.
        if (Math.abs(la) > 90 || Math.abs(lo) > 180) {
            ToastUtils.showShort(R.string.map_position_invalid);
            return;
        }
        Intent data = new Intent();
        // The extras carry the trimmed text as typed, not the parsed doubles, so "lat" and "lon"
        // arrive as strings; parsing above only validates them.
        data.putExtra("lat", lat);
        data.putExtra("lon", lon);
        String address = etAddress.getText().toString().trim();
        // An empty address leaves the extra out entirely, so the caller finds no "address" key
        // rather than an empty string.
        if (!TextUtils.isEmpty(address)) data.putExtra("address", address);
        setResult(RESULT_OK, data);
        finish();
    }
}
