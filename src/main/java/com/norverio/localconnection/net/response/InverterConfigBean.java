package com.norverio.localconnection.net.response;

/**
 * A cloud device's maintenance state as deviceAssert/findAssertInfo answers it: per operation the
 * state of its last command ("0"/"4" none, "1" done, "2" running, "3" failed), the on/off switch's
 * position and when a timed shutdown was set.
 */
public class InverterConfigBean {
    private DeviceSwitch deviceSwitch;
    private DeviceTimeSwitch deviceTimeSwitch;
    private DeviceReStart deviceReStart;
    private DeviceClearPower deviceClearPower;
    private DeviceClearFault deviceClearFault;
    private DeviceRestore deviceRestore;

    public DeviceSwitch getDeviceSwitch() {
        return deviceSwitch;
    }

    public DeviceTimeSwitch getDeviceTimeSwitch() {
        return deviceTimeSwitch;
    }

    public DeviceReStart getDeviceReStart() {
        return deviceReStart;
    }

    public DeviceClearPower getDeviceClearPower() {
        return deviceClearPower;
    }

    public DeviceClearFault getDeviceClearFault() {
        return deviceClearFault;
    }

    public DeviceRestore getDeviceRestore() {
        return deviceRestore;
    }

    /** The state of one maintenance operation's last command. */
    public static class Operation {
        private String status = "";

        public String getStatus() {
            return status;
        }
    }

    /** On/off: "0" off, "1" on. */
    public static class DeviceSwitch extends Operation {
        private String onOff = "";

        public String getOnOff() {
            return onOff;
        }
    }

    /** Timed shutdown: when it was set, empty when none is. */
    public static class DeviceTimeSwitch extends Operation {
        private String createTime = "";

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class DeviceReStart extends Operation {
    }

    public static class DeviceClearPower extends Operation {
    }

    public static class DeviceClearFault extends Operation {
    }

    public static class DeviceRestore extends Operation {
    }
}
