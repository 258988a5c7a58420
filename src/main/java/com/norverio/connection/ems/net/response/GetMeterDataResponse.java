package com.norverio.connection.ems.net.response;

import java.util.Map;

/**
 * Payload of the energy manager's cloud call of the same name: a meter's last readings, each under
 * the data point id the module reads it by (for example "10" the total active power).
 */
public class GetMeterDataResponse {
    private String meterSn;
    private Map<String, String> dataMap;

    public String getMeterSn() {
        return meterSn;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }
}
