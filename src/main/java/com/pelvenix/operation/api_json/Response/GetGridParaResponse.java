package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the device's grid parameters (country and safety standard); the app reads its error fields.
 */
public class GetGridParaResponse {

    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /** The device's grid settings: country and safety standard (names and codes) and its clock. */
    @SerializedName("data")
    GridPara gridPara;

    public GridPara getGridPara() {
        return gridPara;
    }

    public static class GridPara {
        @SerializedName("county")
        String county;
        @SerializedName("countyCode")
        String countyCode;
        @SerializedName("safetyType")
        String safetyType;
        @SerializedName("safetyCode")
        String safetyCode;
        @SerializedName("timeStr")
        String timeStr;

        public String getCounty() {
            return county == null ? "" : county;
        }

        public String getCountyCode() {
            return countyCode == null ? "" : countyCode;
        }

        public String getSafetyType() {
            return safetyType == null ? "" : safetyType;
        }

        public String getSafetyCode() {
            return safetyCode == null ? "" : safetyCode;
        }

        public String getTimeStr() {
            return timeStr == null ? "" : timeStr;
        }
    }
}
