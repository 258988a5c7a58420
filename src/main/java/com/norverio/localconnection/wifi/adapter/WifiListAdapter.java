/*
 * Lists Wi-Fi scan results and returns the one the user taps to the Activity that opened this
 * list. Each row shows the SSID, with a lock icon when the capabilities string names WPA, WEP or
 * SAE. A tap packs SSID, BSSID and capabilities into a WifiBean, sets it as the OK result and
 * finishes the Activity held in mContext.
 */
package com.norverio.localconnection.wifi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.R;
import com.norverio.localconnection.common.bean.WifiBean;

/**
 * The routers the phone's Wi-Fi scan found. A row shows the name and a lock for a secured
 * network; tapping it hands the router back to the screen that asked for the list and closes it.
 */
public class WifiListAdapter extends ListBaseAdapter<ScanResult> {

    public WifiListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list_lib, parent, false);
        return new WifiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WifiViewHolder) holder).bind(getItem(position));
    }

    /**
     * The holder is the click listener of its own row view, so a tap anywhere on the row selects
     * that network.
     */
    private class WifiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvWifiName;
        private final ImageView ivWifiLock;

        WifiViewHolder(View itemView) {
            super(itemView);
            tvWifiName = itemView.findViewById(R.id.tv_wifi_name);
            ivWifiLock = itemView.findViewById(R.id.iv_wifi_lock);
            itemView.setOnClickListener(this);
        }

        void bind(ScanResult result) {
            tvWifiName.setText(result.SSID);
            // Open networks have no key management in their capabilities.
            boolean secured = result.capabilities != null
                    && (result.capabilities.contains("WPA") || result.capabilities.contains("WEP")
                    || result.capabilities.contains("SAE"));
            // INVISIBLE rather than GONE keeps the icon's space, so names line up across rows. For
            // example "[WPA2-PSK-CCMP][ESS]" shows the lock, while "[ESS]" hides it.
            ivWifiLock.setVisibility(secured ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or the data is changing.
            // Reading the item then could pick the wrong entry or go out of range.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ScanResult result = getItem(position);
            Intent data = new Intent();
            // The chosen network travels in the "result" extra, so the receiving screen reads it
            // under that key.
            data.putExtra("result", new WifiBean(result.SSID, result.BSSID, result.capabilities));
            mContext.setResult(Activity.RESULT_OK, data);
            mContext.finish();
        }
    }
}
