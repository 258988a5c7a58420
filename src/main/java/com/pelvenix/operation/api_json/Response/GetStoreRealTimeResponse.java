package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the storage plant's real-time curve: power of PV, battery, grid and load at each time
 * of the day.
 */
public class GetStoreRealTimeResponse {
    @SerializedName("Respone_error_code")
    private String error_code;
    @SerializedName("Respone_error_msg")
    private String error_msg;
    @SerializedName("data")
    private List<Point> points = new ArrayList<>();

    public String getError_code() {
        return error_code;
    }

    /** The same code as a number; -1 when absent. */
    public int getRespone_error_code() {
        return error_code == null ? -1 : Integer.parseInt(error_code);
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<Point> getPoints() {
        return points;
    }

    public static class Point {
        private String time;
        private String pvPower;
        private String batPower;
        private String gridPower;
        private String loadPower;

        public String getTime() {
            return time;
        }

        public String getPvPower() {
            return pvPower;
        }

        public String getBatPower() {
            return batPower;
        }

        public String getGridPower() {
            return gridPower;
        }

        public String getLoadPower() {
            return loadPower;
        }
    }
}
