package com.norverio.connection.ems.data.ems;

/**
 * The EMS module's parameter JSON: the module, network, safety standard, meter and SIM.
 */
public class EmsParamBean {
    private BaseBean base;
    private NetworkBean network;
    private SafetyTypeBean safetyType;
    private MeterBean meter;
    private SIMBean SIM;

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public NetworkBean getNetwork() {
        return network;
    }

    public void setNetwork(NetworkBean network) {
        this.network = network;
    }

    public SafetyTypeBean getSafetyType() {
        return safetyType;
    }

    public void setSafetyType(SafetyTypeBean safetyType) {
        this.safetyType = safetyType;
    }

    public MeterBean getMeter() {
        return meter;
    }

    public void setMeter(MeterBean meter) {
        this.meter = meter;
    }

    public SIMBean getSIM() {
        return SIM;
    }

    public void setSIM(SIMBean SIM) {
        this.SIM = SIM;
    }

    /**
     * The module itself: serial, model, firmware and hardware versions, and whether it manages loads.
     */
    public static class BaseBean {
        private String sn;
        private String model;
        private String fwVersion;
        private String hwVersion;
        private boolean withLoad;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getFwVersion() {
            return fwVersion;
        }

        public void setFwVersion(String fwVersion) {
            this.fwVersion = fwVersion;
        }

        public String getHwVersion() {
            return hwVersion;
        }

        public void setHwVersion(String hwVersion) {
            this.hwVersion = hwVersion;
        }

        public boolean isWithLoad() {
            return withLoad;
        }

        public void setWithLoad(boolean withLoad) {
            this.withLoad = withLoad;
        }
    }

    /**
     * Network settings of the module.
     */
    public static class NetworkBean {
    }

    /**
     * Grid safety standard of the site.
     */
    public static class SafetyTypeBean {
    }

    /**
     * Meter settings.
     */
    public static class MeterBean {
    }

    /**
     * SIM card settings.
     */
    public static class SIMBean {
    }
}
