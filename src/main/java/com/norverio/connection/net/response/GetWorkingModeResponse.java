package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

import java.util.List;

/**
 * Reply with a device's working mode settings: the mode now set with the modes the device offers,
 * and the battery's reserve SOC with its range.
 */
public class GetWorkingModeResponse extends BaseResponse<GetWorkingModeResponse.Data> {

    public static class Data {
        private String workMode;
        private List<Mode> workModes;
        private String reserveSoc;
        private String minReserveSoc;
        private String maxReserveSoc;

        public String getWorkMode() {
            return workMode;
        }

        public List<Mode> getWorkModes() {
            return workModes;
        }

        public String getReserveSoc() {
            return reserveSoc;
        }

        public String getMinReserveSoc() {
            return minReserveSoc;
        }

        public String getMaxReserveSoc() {
            return maxReserveSoc;
        }
    }

    public static class Mode {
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
