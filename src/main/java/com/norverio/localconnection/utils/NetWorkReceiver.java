package com.norverio.localconnection.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.norverio.connection.wifi.WiFiManager;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Network changes of the phone (Wi-Fi switched, joined or left): each is posted as a
 * NetworkStateEvent holding the name of the Wi-Fi network the phone is on now.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    /** The changes the Wi-Fi screens follow. */
    public static IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateEvent event = new NetworkStateEvent();
        event.setNetState(WiFiManager.getConnectedDeveceTypeName());
        EventBus.getDefault().post(event);
    }
}
