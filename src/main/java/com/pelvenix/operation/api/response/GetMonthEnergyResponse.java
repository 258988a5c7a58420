/*
 * Gson fills this from the monthly energy reply. The error code and message come from the
 * "Respone_" keys, and the figures come from a nested ResponeDataBean. The setters store the
 * reference they get, so a list passed to setKeys or setValues is shared with the caller, not
 * copied.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the monthly energy reply. The "Respone" spelling in the keys must match the
 * payload as written, even if the fields are renamed.
 */
public class GetMonthEnergyResponse {

    /**
     * Stays null if "Respone_data" is missing, so callers must guard it before reading any figure.
     */
    @SerializedName("Respone_data")
    private ResponeDataBean ResponeData;
    /**
     * An absent key reads 0, since the field is a primitive int.
     */
    @SerializedName("Respone_error_code")
    private int ResponeErrorCode;
    @SerializedName("Respone_error_msg")
    private String ResponeErrorMsg;

    public ResponeDataBean getResponeData() {
        return ResponeData;
    }

    public void setResponeData(ResponeDataBean ResponeData) {
        this.ResponeData = ResponeData;
    }

    public int getResponeErrorCode() {
        return ResponeErrorCode;
    }

    public void setResponeErrorCode(int ResponeErrorCode) {
        this.ResponeErrorCode = ResponeErrorCode;
    }

    public String getResponeErrorMsg() {
        return ResponeErrorMsg;
    }

    public void setResponeErrorMsg(String ResponeErrorMsg) {
        this.ResponeErrorMsg = ResponeErrorMsg;
    }

    public static class ResponeDataBean {

        @SerializedName("DateStr")
        private String DateStr;
        /**
         * SUM reads 0.0 when missing, and any fraction sent, e.g. 1234.5, is kept as is.
         */
        @SerializedName("SUM")
        private double SUM;
        @SerializedName("ItemId")
        private String ItemId;
        @SerializedName("ValueStr")
        private String ValueStr;
        @SerializedName("SEQ")
        private String SEQ;
        /**
         * Cells are typed Object, so numbers arrive as Double (42 reads 42.0) and strings as
         * String. Each cell needs a cast or an instanceof check.
         */
        @SerializedName("Keys")
        private List<List<Object>> Keys;
        @SerializedName("Values")
        private List<List<Object>> Values;

        public String getDateStr() {
            return DateStr;
        }

        public void setDateStr(String DateStr) {
            this.DateStr = DateStr;
        }

        public double getSUM() {
            return SUM;
        }

        public void setSUM(double SUM) {
            this.SUM = SUM;
        }

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getValueStr() {
            return ValueStr;
        }

        public void setValueStr(String ValueStr) {
            this.ValueStr = ValueStr;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public List<List<Object>> getKeys() {
            return Keys;
        }

        public void setKeys(List<List<Object>> Keys) {
            this.Keys = Keys;
        }

        public List<List<Object>> getValues() {
            return Values;
        }

        public void setValues(List<List<Object>> Values) {
            this.Values = Values;
        }
    }
}
