package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

import java.util.List;

/**
 * Reply with a device's parallel and meter settings: single ("0") or in parallel ("1"), and the
 * meter connection chosen from those the device offers.
 */
public class GetParallelAndMeterSettingsResponse extends BaseResponse<GetParallelAndMeterSettingsResponse.Data> {

    public static class Data {
        private String parallelMode;
        private String meterType;
        private List<MeterType> meterTypes;

        public String getParallelMode() {
            return parallelMode;
        }

        public String getMeterType() {
            return meterType;
        }

        public List<MeterType> getMeterTypes() {
            return meterTypes;
        }
    }

    public static class MeterType {
        private String rawValue;
        private String name;

        public String getRawValue() {
            return rawValue;
        }

        public String getName() {
            return name;
        }
    }
}
