/*
 * Returns the last known device location from the system LocationManager, using the best enabled
 * provider for coarse, low-power criteria with cost allowed and no altitude or bearing. Any
 * failure in the lookup yields null instead of an exception.
 */
package com.pelvenix.operation.helper.map;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.pelvenix.operation.R;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * 使用系统api获取定位
 */

public class GoogleLocationTask {
    public static Location getLocationWithSystemApi(Context context) throws Exception {
        Location location = null;
        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setBearingRequired(false);
            String provider = locationManager.getBestProvider(criteria, true);
            // 0 is PackageManager.PERMISSION_GRANTED. Without fine location, a toast is shown but
            // the lookup still runs, and any exception it raises is caught below.
            if ( ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 ) {
                ToastUtils.showShort(R.string.map_permission);
            }
            location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                return null;
            }
        } catch (Exception e) {
            return  null;
        }
        return location;
    }
}
