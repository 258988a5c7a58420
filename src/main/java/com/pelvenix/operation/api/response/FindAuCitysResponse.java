/*
 * Holds the Australian areas the server returns as a list. Each area is a parcelable bean, so it
 * can be passed between Android components, and it is rebuilt from a parcel by reading its four
 * strings in the order they were written.
 */
package com.pelvenix.operation.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * Australian areas (state, region, sub-region) a plant can stand in.
 */
public class FindAuCitysResponse extends DefaultResponse {
    private List<AusCityDataBean> data;

    public List<AusCityDataBean> getData() {
        return data;
    }

    public static class AusCityDataBean implements Parcelable {
        private String cityId;
        private String state;
        private String region;
        private String subRegion;

        public String getCityId() {
            return cityId;
        }

        public String getState() {
            return state;
        }

        public String getRegion() {
            return region;
        }

        public String getSubRegion() {
            return subRegion;
        }

        /** An area as a saved plant names it. */
        public AusCityDataBean(String cityId, String state, String region, String subRegion) {
            this.cityId = cityId;
            this.state = state;
            this.region = region;
            this.subRegion = subRegion;
        }

        /**
         * Reads cityId, state, region and subRegion in the same order that writeToParcel writes
         * them. Changing one order without the other would swap values between fields without
         * raising any error.
         */
        protected AusCityDataBean(Parcel in) {
            cityId = in.readString();
            state = in.readString();
            region = in.readString();
            subRegion = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityId);
            dest.writeString(state);
            dest.writeString(region);
            dest.writeString(subRegion);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only strings and no file descriptors.
            return 0;
        }

        /**
         * Android looks up this field by name when unparcelling. newArray only creates a sized
         * array of nulls.
         */
        public static final Creator<AusCityDataBean> CREATOR = new Creator<AusCityDataBean>() {
            @Override
            public AusCityDataBean createFromParcel(Parcel in) {
                return new AusCityDataBean(in);
            }

            @Override
            public AusCityDataBean[] newArray(int size) {
                return new AusCityDataBean[size];
            }
        };
    }
}
