/*
 * Maps a stored daily energy reply. The data key is parsed into a list of per-day entries, each
 * holding a day string and a daily sum string. Next to that list sit a sum, a value date, a plant
 * uid and a sequence string, plus an error code and message. All values stay as the strings Gson
 * reads, with no conversion here.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreDayDataResponse {
    public ArrayList<ArrayData> getArrayDatas() {
        return arrayDatas;
    }

    public void setArrayDatas(ArrayList<ArrayData> arrayDatas) {
        this.arrayDatas = arrayDatas;
    }

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    ArrayList<ArrayData> arrayDatas;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }


    /**
     * The error fields read the Respone_error_code and Respone_error_msg keys, while the list
     * comes from the plain data key.
     */
    @SerializedName("Respone_error_code")
    String error_code;
    @SerializedName("Respone_error_msg")
    String error_msg;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * A String, so a numeric sum in the JSON is stored as its text, and callers parse it before
     * doing arithmetic.
     */
    @SerializedName("sum")
    String sum;

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    @SerializedName("valueDate")
    String valueDate;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    @SerializedName("plantUid")
    String plantUid;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @SerializedName("seq")
    String seq;

    /**
     * Non-static inner class, so each entry belongs to an enclosing StoreDayDataResponse.
     */
    public class ArrayData{
        @SerializedName("day")
        String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getE_sum() {
            return e_sum;
        }

        public void setE_sum(String e_sum) {
            this.e_sum = e_sum;
        }

        /**
         * The daily value is held as a string, like day, so parsing falls to the caller.
         */
        @SerializedName("e_sum")
        String e_sum;
    }

}
