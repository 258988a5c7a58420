package com.norverio.connection.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location (GPS) state for BLE scans, which need it on Android 6 and later. While the presenter
 * lives, changes of the location switch are passed to the GPS_Interface.
 */
public class GPS_Presenter {

    private final GPS_Interface gpsInterface;
    private final Context appContext;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gpsInterface.gpsSwitchState(gpsIsOpen(context));
        }
    };

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.gpsInterface = gpsInterface;
        appContext = context.getApplicationContext();
        appContext.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void openGpsSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Stops following the location switch. */
    public void onDestroy() {
        appContext.unregisterReceiver(receiver);
    }
}
