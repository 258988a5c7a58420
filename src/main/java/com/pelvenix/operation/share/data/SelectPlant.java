/*
 * Holds a plant's uid and name as a Parcelable value, so a chosen plant can be passed between
 * Android components; equality and hashing use only the uid.
 */
package com.pelvenix.operation.share.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectPlant implements Parcelable {
    private String plantUid;
    private String PlantName;

    public SelectPlant(String plantUid, String plantName) {
        this.plantUid = plantUid;
        PlantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getPlantName() {
        return PlantName;
    }

    public void setPlantName(String plantName) {
        PlantName = plantName;
    }



    /**
     * Two instances with the same uid but different names are equal, which lets list lookups and
     * removals match by uid alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectPlant that = (SelectPlant) o;

        return plantUid.equals(that.plantUid);
    }

    @Override
    public int hashCode() {
        return plantUid != null ? plantUid.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the uid then the name; the Parcel constructor reads them back in this same order, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.plantUid);
        dest.writeString(this.PlantName);
    }

    protected SelectPlant(Parcel in) {
        this.plantUid = in.readString();
        this.PlantName = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<SelectPlant> CREATOR = new Creator<SelectPlant>() {
        @Override
        public SelectPlant createFromParcel(Parcel source) {
            return new SelectPlant(source);
        }

        @Override
        public SelectPlant[] newArray(int size) {
            return new SelectPlant[size];
        }
    };
}
