package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's parallel settings: its mode ("0" single, "1" in parallel), the number of
 * inverters in the parallel system and this inverter's ID among them.
 */
public class GetParallelSettingsResponse extends BaseResponse<GetParallelSettingsResponse.Data> {

    public static class Data {
        private String parallelMode;
        private int parallelNumber;
        private String parallelId;

        public String getParallelMode() {
            return parallelMode;
        }

        public int getParallelNumber() {
            return parallelNumber;
        }

        public String getParallelId() {
            return parallelId;
        }
    }
}
