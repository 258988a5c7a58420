/*
 * Holds one cancellation reason, a numeric type and its text, and lets it travel between Android
 * components as a Parcelable. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.pelvenix.operation.security.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelReasonListBean implements Parcelable {
    private int cancelReasonType;
    private String cancelReason;

    /**
     * Reads the fields in the same order that writeToParcel writes them, int then string; changing
     * one order without the other misaligns every field.
     */
    protected CancelReasonListBean(Parcel in) {
        this.cancelReasonType = in.readInt();
        this.cancelReason = in.readString();
    }

    public int getCancelReasonType() {
        return cancelReasonType;
    }

    public void setCancelReasonType(int cancelReasonType) {
        this.cancelReasonType = cancelReasonType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cancelReasonType);
        dest.writeString(this.cancelReason);
    }

    public static final Creator<CancelReasonListBean> CREATOR = new Creator<CancelReasonListBean>() {
        @Override
        public CancelReasonListBean createFromParcel(Parcel source) {
            return new CancelReasonListBean(source);
        }

        @Override
        public CancelReasonListBean[] newArray(int size) {
            return new CancelReasonListBean[size];
        }
    };
}
