/*
 * Holds the EMS module's parameter JSON as plain Gson-mapped fields, with one nested bean per
 * section of the JSON and one field per key inside each section. Nothing here parses, checks or
 * converts values. Each getter returns whatever the parsed JSON or a setter put in the field. A
 * section whose key is absent stays null, so callers must check each section getter before reading
 * into it. The DRM, RCR and export-limit sections share SwitchBean's enable flag, and G100Bean
 * reuses AntiControlBean's shape whole.
 */
package com.norverio.connection.ems.data.ems;

import com.google.gson.annotations.SerializedName;

/**
 * The EMS module's parameter JSON: the module, network, safety standard, meter and SIM.
 */
public class EmsParamBean {
    private BaseBean base;
    private NetworkBean network;
    private SafetyTypeBean safetyType;
    private MeterBean meter;
    /**
     * With Gson's default naming the JSON key is the field name as written, so the upper-case
     * names SIM, DRM, RCR, SGReady and G100 are the keys matched in the module's JSON; renaming
     * one of these fields changes the key unless a SerializedName is added.
     */
    private SIMBean SIM;
    private Module4GBean module4G;
    private WifiInfoBean wifi;
    private PortBean port;
    private MqttBean mqtt;
    private DrmBean DRM;
    private RcrInfoBean RCR;
    private AntiControlBean antiControl;
    private SGReadyBean SGReady;
    /**
     * G100 is parsed separately from antiControl even though both sections carry the same enable,
     * anti and antiMax keys.
     */
    private G100Bean G100;

    /**
     * SGReady has a getter but no setter, so its value comes only from parsed JSON.
     */
    public SGReadyBean getSGReady() {
        return SGReady;
    }

    public G100Bean getG100() {
        return G100;
    }

    public void setG100(G100Bean G100) {
        this.G100 = G100;
    }

    public DrmBean getDRM() {
        return DRM;
    }

    public void setDRM(DrmBean DRM) {
        this.DRM = DRM;
    }

    public RcrInfoBean getRCR() {
        return RCR;
    }

    public void setRCR(RcrInfoBean RCR) {
        this.RCR = RCR;
    }

    public AntiControlBean getAntiControl() {
        return antiControl;
    }

    public void setAntiControl(AntiControlBean antiControl) {
        this.antiControl = antiControl;
    }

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

    public Module4GBean getModule4G() {
        return module4G;
    }

    public void setModule4G(Module4GBean module4G) {
        this.module4G = module4G;
    }

    public SIMBean getSIM() {
        return SIM;
    }

    public void setSIM(SIMBean SIM) {
        this.SIM = SIM;
    }

    public WifiInfoBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiInfoBean wifi) {
        this.wifi = wifi;
    }

    public PortBean getPort() {
        return port;
    }

    public void setPort(PortBean port) {
        this.port = port;
    }

    public MqttBean getMqtt() {
        return mqtt;
    }

    public void setMqtt(MqttBean mqtt) {
        this.mqtt = mqtt;
    }

    /**
     * The module itself: serial, model, firmware and hardware versions, and whether it manages loads.
     */
    public static class BaseBean {
        /**
         * Identity fields are kept as text exactly as the module sends them; nothing here checks
         * their format.
         */
        private String sn;
        private String model;
        private String fwVersion;
        private String hwVersion;
        /**
         * Primitive, so a JSON without withLoad reads as false.
         */
        private boolean withLoad;
        private String pc;
        /**
         * Which links the module has: 4G, Ethernet, Wi-Fi.
         */
        @SerializedName("4G")
        private boolean with4G;
        /**
         * eth and wifi take their keys from the field names, while with4G needs the SerializedName
         * above because a Java name cannot begin with a digit; all three are primitives with only
         * is-getters, so a missing key reads as false and only parsed JSON sets them.
         */
        private boolean eth;
        private boolean wifi;
        /**
         * Set once the first setup of the module is done.
         */
        private Boolean init;
        /**
         * The link the module reports over: "ethernet", "wifi" or "4G".
         */
        private String networkType;

        /**
         * Returned as raw text; nothing here checks that it is one of the three values, so callers
         * comparing it must match the exact spelling and case.
         */
        public String getNetworkType() {
            return networkType;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        /**
         * init is a Boolean rather than a boolean, so a missing key leaves null, which stays
         * distinct from an explicit false.
         */
        public void setInit(Boolean init) {
            this.init = init;
        }

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public boolean is4G() {
            return with4G;
        }

        public boolean isEth() {
            return eth;
        }

        public boolean isWifi() {
            return wifi;
        }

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
        /**
         * Addresses are kept as text exactly as sent; none is validated here.
         */
        private String lan1Mac;
        private String lan1Ip;
        private String lan1Mask;
        private String lan1Gw;
        private String lan1Dns;
        /**
         * "DHCP" or "HAND" (the address fields as given).
         */
        private String lan1Mode;

        /**
         * Matches "DHCP" exactly and case-sensitively, so null, "HAND", lower-case "dhcp" or any
         * other text returns false; lan1Mode has no getter, so callers see the mode only through
         * this test.
         */
        public boolean isLan1EnableDhcp() {
            return "DHCP".equals(lan1Mode);
        }

        public void setLan1Mode(String lan1Mode) {
            this.lan1Mode = lan1Mode;
        }

        public String getLan1Mac() {
            return lan1Mac;
        }

        public void setLan1Mac(String lan1Mac) {
            this.lan1Mac = lan1Mac;
        }

        public String getLan1Ip() {
            return lan1Ip;
        }

        public void setLan1Ip(String lan1Ip) {
            this.lan1Ip = lan1Ip;
        }

        public String getLan1Mask() {
            return lan1Mask;
        }

        public void setLan1Mask(String lan1Mask) {
            this.lan1Mask = lan1Mask;
        }

        public String getLan1Gw() {
            return lan1Gw;
        }

        public void setLan1Gw(String lan1Gw) {
            this.lan1Gw = lan1Gw;
        }

        public String getLan1Dns() {
            return lan1Dns;
        }

        public void setLan1Dns(String lan1Dns) {
            this.lan1Dns = lan1Dns;
        }
    }

    /**
     * Grid safety standard of the site.
     */
    public static class SafetyTypeBean {
        /**
         * Country and standard as four hex digits, as the inverters' safety register holds them.
         */
        private String hexType;
        /**
         * The same four hex digits as one decimal number, as the module takes a new standard.
         */
        private String type;

        /**
         * type and hexType are separate strings with separate setters; setting one leaves the
         * other unchanged, so code that changes the standard has to keep both in step itself.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHexType() {
            return hexType;
        }

        public void setHexType(String hexType) {
            this.hexType = hexType;
        }
    }

    /**
     * Meter settings.
     */
    public static class MeterBean {
        /**
         * The EMS's wiring: a bit a meter point (1 export limit, 2 storage, 10 PV, 20 bypass load,
         * 21 PV controller).
         */
        private Integer wiringMode;

        /**
         * Returns the boxed value, which is null when the JSON has no wiringMode; unboxing it
         * straight to int would then throw NullPointerException.
         */
        public Integer getWiringMode() {
            return wiringMode;
        }

        public void setWiringMode(Integer wiringMode) {
            this.wiringMode = wiringMode;
        }

        /**
         * The eManager's meter: its wiring ("1" three-phase four-wire, "3" single-phase), its CT
         * channel ("0" outer, "1" inner) and the outer CT's ratio.
         */
        private String wire;
        /**
         * Unlike wiringMode these are strings, so values such as "1", "3" or "0" must be compared
         * as text, not as numbers.
         */
        private String ct;
        /**
         * Under Gson's default naming the key is "I_ratio" with its capital and underscore, so the
         * field name must stay as it is.
         */
        private String I_ratio;

        public String getWire() {
            return wire;
        }

        public void setWire(String wire) {
            this.wire = wire;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getI_ratio() {
            return I_ratio;
        }

        public void setI_ratio(String i_ratio) {
            I_ratio = i_ratio;
        }
    }

    /**
     * SIM card settings.
     */
    public static class SIMBean {
        /**
         * Only mac, ip and apn are mapped; Gson skips any other key in this section by default.
         */
        private String mac;
        private String ip;
        private String apn;

        public String getApn() {
            return apn;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }

    /**
     * The 4G link of the eManager's module: the access point and its sign-in.
     */
    public static class Module4GBean {
        /**
         * apnUser and apnPwd stay plain strings and are null when the JSON leaves them out.
         */
        private String apn;
        private String apnUser;
        private String apnPwd;

        public String getApn() {
            return apn;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public String getApnUser() {
            return apnUser;
        }

        public void setApnUser(String apnUser) {
            this.apnUser = apnUser;
        }

        public String getApnPwd() {
            return apnPwd;
        }

        public void setApnPwd(String apnPwd) {
            this.apnPwd = apnPwd;
        }
    }

    /**
     * The module's Wi-Fi link: state, addresses and the router it joined; mode "DHCP" takes its
     * address from the router, "HAND" uses the one given.
     */
    public static class WifiInfoBean {
        /**
         * mode has a setter but no getter; it is read only through isEnableDhcp.
         */
        private String mode;
        private String dns;
        private String status;
        private String mac;
        private String ip;
        private String netmask;
        private String gateway;
        private String ssid;
        /**
         * rssi arrives as text, so a caller must parse it before comparing signal strengths.
         */
        private String rssi;
        private String password;

        /**
         * Same exact, case-sensitive test as NetworkBean.isLan1EnableDhcp: null or any text but
         * "DHCP" gives false.
         */
        public boolean isEnableDhcp() {
            return "DHCP".equals(mode);
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getDns() {
            return dns;
        }

        public void setDns(String dns) {
            this.dns = dns;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getNetmask() {
            return netmask;
        }

        public void setNetmask(String netmask) {
            this.netmask = netmask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }
    }

    /**
     * The four RS485 ports.
     */
    public static class PortBean {
        /**
         * Each port is its own nested object under the keys rs4851 to rs4854; a port the JSON
         * leaves out is null, so each getter's result needs a null check.
         */
        private Rs485Bean rs4851;
        private Rs485Bean rs4852;
        private Rs485Bean rs4853;
        private Rs485Bean rs4854;

        public Rs485Bean getRs4851() {
            return rs4851;
        }

        public void setRs4851(Rs485Bean rs4851) {
            this.rs4851 = rs4851;
        }

        public Rs485Bean getRs4852() {
            return rs4852;
        }

        public void setRs4852(Rs485Bean rs4852) {
            this.rs4852 = rs4852;
        }

        public Rs485Bean getRs4853() {
            return rs4853;
        }

        public void setRs4853(Rs485Bean rs4853) {
            this.rs4853 = rs4853;
        }

        public Rs485Bean getRs4854() {
            return rs4854;
        }

        public void setRs4854(Rs485Bean rs4854) {
            this.rs4854 = rs4854;
        }

        public static class Rs485Bean {
            /**
             * Kept as text, so any numeric use needs parsing by the caller.
             */
            private String baudRate;

            public String getBaudRate() {
                return baudRate;
            }

            public void setBaudRate(String baudRate) {
                this.baudRate = baudRate;
            }
        }
    }

    /**
     * Reporting to the cloud: the normal interval and the accelerated reporting (on or off, its
     * interval and how long it lasts), all in seconds.
     */
    public static class MqttBean {
        /**
         * Intervals and durations are strings holding seconds; sReportEnable is a primitive, so an
         * absent key reads as false, which is accelerated reporting off.
         */
        private String reportCycle;
        private boolean sReportEnable;
        private String sReportCycle;
        private String sReportTime;
        /**
         * server and serverPort form one endpoint and backServer and backServerPort a second, each
         * port kept as text.
         */
        private String server;
        private String serverPort;
        private String backServer;
        private String backServerPort;

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getServerPort() {
            return serverPort;
        }

        public void setServerPort(String serverPort) {
            this.serverPort = serverPort;
        }

        public String getBackServer() {
            return backServer;
        }

        public void setBackServer(String backServer) {
            this.backServer = backServer;
        }

        public String getBackServerPort() {
            return backServerPort;
        }

        public void setBackServerPort(String backServerPort) {
            this.backServerPort = backServerPort;
        }

        public String getReportCycle() {
            return reportCycle;
        }

        public void setReportCycle(String reportCycle) {
            this.reportCycle = reportCycle;
        }

        /**
         * The accessors keep the lower-case s prefix as issReportEnable, setsReportEnable,
         * getsReportCycle and so on; Gson reads the field names, not these methods, so renaming
         * the methods does not change the JSON keys.
         */
        public boolean issReportEnable() {
            return sReportEnable;
        }

        public void setsReportEnable(boolean sReportEnable) {
            this.sReportEnable = sReportEnable;
        }

        public String getsReportCycle() {
            return sReportCycle;
        }

        public void setsReportCycle(String sReportCycle) {
            this.sReportCycle = sReportCycle;
        }

        public String getsReportTime() {
            return sReportTime;
        }

        public void setsReportTime(String sReportTime) {
            this.sReportTime = sReportTime;
        }
    }

    /**
     * A function the module switches on or off (DRM, RCR, export limit).
     */
    public static class SwitchBean {
        /**
         * Primitive, so a section that is present without an enable key reads as off; DrmBean,
         * RcrInfoBean, AntiControlBean and through it G100Bean all inherit this flag.
         */
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /** Demand response modes: on or off. */
    public static class DrmBean extends SwitchBean {
    }

    /** Export limit: on or off, the limit in watts and the most the module takes. */
    public static class AntiControlBean extends SwitchBean {
        /**
         * anti is boxed, but getAnti turns a missing value into 0 and setAnti takes an int, so
         * once set in code it can no longer be null; for example, a JSON of {"enable":true} gives
         * getAnti() 0.
         */
        private Integer anti;
        /**
         * Text with no setter, so only parsed JSON fills it.
         */
        private String antiMax;

        public int getAnti() {
            return anti == null ? 0 : anti;
        }

        public void setAnti(int anti) {
            this.anti = anti;
        }

        public String getAntiMax() {
            return antiMax;
        }
    }

    /** G100 (the UK's export limitation): on or off, the limit in watts and the most the module takes. */
    public static class G100Bean extends AntiControlBean {
    }

    /** Ripple control receiver: on or off and the power of its four levels in percent. */
    public static class RcrInfoBean extends SwitchBean {
        /**
         * Each level is boxed and its getter returns 0 for a missing key; for example,
         * {"enable":true,"level_1":100} gives getLevel_1() 100 and getLevel_2() to getLevel_4() 0.
         */
        private Integer level_1;
        private Integer level_2;
        private Integer level_3;
        private Integer level_4;

        public int getLevel_1() {
            return level_1 == null ? 0 : level_1;
        }

        public void setLevel_1(int level_1) {
            this.level_1 = level_1;
        }

        public int getLevel_2() {
            return level_2 == null ? 0 : level_2;
        }

        public void setLevel_2(int level_2) {
            this.level_2 = level_2;
        }

        public int getLevel_3() {
            return level_3 == null ? 0 : level_3;
        }

        public void setLevel_3(int level_3) {
            this.level_3 = level_3;
        }

        public int getLevel_4() {
            return level_4 == null ? 0 : level_4;
        }

        public void setLevel_4(int level_4) {
            this.level_4 = level_4;
        }
    }

    /** The SG Ready heat pump the module switches: its dry-contact port ("0" none), name and model. */
    public static class SGReadyBean {
        /**
         * The class has no setters, so port, name and type come only from parsed JSON and stay
         * null when their keys are absent.
         */
        private String port;
        private String name;
        private String type;

        public String getPort() {
            return port;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
