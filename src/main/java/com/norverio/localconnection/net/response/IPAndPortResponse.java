package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud's answer with a device's data-upload server: its IP address (or host name) and port.
 */
public class IPAndPortResponse {
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    @SerializedName("data")
    IPParam ipParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public IPParam getIpParam() {
        return ipParam;
    }

    public class IPParam {
        @SerializedName("ip")
        String ip;
        @SerializedName("port")
        String port;

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }
    }
}
