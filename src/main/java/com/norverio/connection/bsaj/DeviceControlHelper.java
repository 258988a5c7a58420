package com.norverio.connection.bsaj;

/**
 * How commands reach the devices of a parallel system behind one module: to the master's Modbus
 * address only, or sent to each device in turn (multi-send).
 */
public class DeviceControlHelper {

    /**
     * Modbus address of a device on the module's bus.
     */
    public static class BusAddress {
        private final int address;

        public BusAddress(int address) {
            this.address = address;
        }

        public int getAddress() {
            return address;
        }
    }

    /**
     * A device of a parallel system a page sends to: its bus address, and whether it is the
     * master.
     */
    public static class BusAddressInfo {
        private final BusAddress busAddress;
        private final boolean master;

        public BusAddressInfo(BusAddress busAddress, boolean master) {
            this.busAddress = busAddress;
            this.master = master;
        }

        public BusAddress getBusAddress() {
            return busAddress;
        }

        public boolean isMaster() {
            return master;
        }
    }

    /**
     * The bus address the frames carry when no device is chosen: 01.
     */
    private static final BusAddress DEFAULT_BUS_ADDRESS = new BusAddress(1);

    private boolean enableMultiSend;
    private boolean disableParallelWhenSupport;
    private int masterAddress = DEFAULT_BUS_ADDRESS.getAddress();

    public static BusAddress getDefaultBusAddress() {
        return DEFAULT_BUS_ADDRESS;
    }

    public boolean isEnableMultiSend() {
        return enableMultiSend;
    }

    public void setEnableMultiSend(boolean enableMultiSend) {
        this.enableMultiSend = enableMultiSend;
    }

    /**
     * True when the device could run in parallel but the parallel functions are switched off.
     */
    public boolean isDisableParallelWhenSupport() {
        return disableParallelWhenSupport;
    }

    public void setDisableParallelWhenSupport(boolean disableParallelWhenSupport) {
        this.disableParallelWhenSupport = disableParallelWhenSupport;
    }

    /**
     * Rated power in W that a limit sent to the devices of a multi-send may reach, for a device
     * of the given phase count. The module reports only the connected device's rated power (its
     * sub type), so that is the bound.
     */
    public String getTotalPower(int phase) {
        long rated = Long.parseLong(com.norverio.connection.ble.activity.BleDataManager.getInstance()
                .getBleDeviceInfo().getSubType());
        return String.valueOf(rated);
    }

    public int getMasterAddress() {
        return masterAddress;
    }

    public void setMasterAddress(int masterAddress) {
        this.masterAddress = masterAddress;
    }
}
