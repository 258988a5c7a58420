package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the server address and port the device's module reports to; the app reads its error fields.
 */
public class IPAndPortResponse {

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

    @SerializedName("data")
    IPParam ipParam;

    public IPParam getIpParam() {
        return ipParam;
    }

    public static class IPParam {
        @SerializedName("ip")
        String ip;
        @SerializedName("port")
        String port;

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public String getPort() {
            return port == null ? "" : port;
        }
    }
}
