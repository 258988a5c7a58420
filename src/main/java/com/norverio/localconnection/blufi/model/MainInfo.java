package com.norverio.localconnection.blufi.model;

import java.util.List;

/**
 * What a BluFi module reports on "0AT+SINFO?" (its "0JSON=" reply): the module, the server it
 * reports to, the inverters and meters on its bus, and how its last firmware upgrade ended.
 * Field names are the JSON names the module sends.
 */
public class MainInfo {

    private ModuleinformationBean moduleinformation;
    private ServerinformationBean serverinformation;
    private List<InverterlistBean> inverterlist;
    private List<MeterlistBean> meterlist;
    private UpdaterInformationBean updaterinformation;

    public ModuleinformationBean getModuleinformation() {
        return moduleinformation;
    }

    public ServerinformationBean getServerinformation() {
        return serverinformation;
    }

    public List<InverterlistBean> getInverterlist() {
        return inverterlist;
    }

    public List<MeterlistBean> getMeterlist() {
        return meterlist;
    }

    public UpdaterInformationBean getUpdaterInformation() {
        return updaterinformation;
    }

    public static class ModuleinformationBean {
        private String serialnumber;
        private String model;
        private String productcode;
        private String firmwareversion;
        private String hardwareversion;
        private String supportmode;
        private String workmode;

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getModel() {
            return model;
        }

        public String getProductcode() {
            return productcode;
        }

        public String getFirmwareversion() {
            return firmwareversion;
        }

        public String getHardwareversion() {
            return hardwareversion;
        }

        public String getSupportmode() {
            return supportmode;
        }

        public String getWorkmode() {
            return workmode;
        }
    }

    public static class ServerinformationBean {
        private String host;
        private int port;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }

    /**
     * An inverter on the module's bus: its Modbus address and serial.
     */
    public static class InverterlistBean {
        private int addr;
        private String sn;
        private String type;

        public int getAddr() {
            return addr;
        }

        public String getSn() {
            return sn;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A meter on the module's bus and what it measures now (W, kWh).
     */
    public static class MeterlistBean {
        private int addr;
        private String sn;
        private String model;
        private String power;
        private String importenergy;
        private String exportenergy;

        public int getAddr() {
            return addr;
        }

        public String getSn() {
            return sn;
        }

        public String getModel() {
            return model;
        }

        public String getPower() {
            return power;
        }

        public String getImportenergy() {
            return importenergy;
        }

        public String getExportenergy() {
            return exportenergy;
        }
    }

    /**
     * 0 the last upgrade succeeded, 0xFFFF nothing to report, any other value its error code.
     */
    public static class UpdaterInformationBean {
        private int updaterresult = 0xFFFF;

        public int getUpdaterResult() {
            return updaterresult;
        }
    }
}
