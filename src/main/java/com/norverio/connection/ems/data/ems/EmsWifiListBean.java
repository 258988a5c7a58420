/*
 * Maps the module's Wi-Fi scan reply, a list of routers, and lets each entry travel between
 * Android components as a Parcelable.
 */
package com.norverio.connection.ems.data.ems;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The routers the module's Wi-Fi found: each its SSID and signal level in dBm.
 */
public class EmsWifiListBean {
    /**
     * Null when the reply has no wifiList key, so check it before iterating.
     */
    private List<WifiListBean> wifiList;

    public List<WifiListBean> getWifiList() {
        return wifiList;
    }

    /**
     * One router; passed back to the network page in an intent.
     */
    public static class WifiListBean implements Parcelable {
        private String ssid;
        private int level;

        public WifiListBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them, string then int; changing
         * either order without the other corrupts the rebuilt entry.
         */
        protected WifiListBean(Parcel in) {
            ssid = in.readString();
            level = in.readInt();
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public int getLevel() {
            return level;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ssid);
            dest.writeInt(level);
        }

        @Override
        public int describeContents() {
            // 0 because the entry carries no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild entries from a Parcel.
         */
        public static final Creator<WifiListBean> CREATOR = new Creator<WifiListBean>() {
            @Override
            public WifiListBean createFromParcel(Parcel in) {
                return new WifiListBean(in);
            }

            @Override
            public WifiListBean[] newArray(int size) {
                return new WifiListBean[size];
            }
        };
    }
}
