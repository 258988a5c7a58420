/*
 * Models the request and reply JSON of the module's device commands: a command name, a timestamp
 * and a context holding either data-id points or Modbus pass-through entries. SettingDeviceCreator
 * fills the context and picks the command name. Replies are parsed into the same class and told
 * apart by the Rsp tests, which compare Cmd with the request name plus "Rsp".
 */
package com.norverio.connection.ems.data.setting;

import java.util.List;

/**
 * The JSON of the EMS module's "+SETTINGDEVICE=" command and its reply. Cmd names the request
 * (SettingDevice, ReadingDevice, TransModbus) or its reply (the same with "Rsp"); Context carries
 * the request UUID and the per-device parts.
 */
public class SettingDeviceBean {

    public static final String SETTING_DEVICE = "SettingDevice";
    public static final String READING_DEVICE = "ReadingDevice";
    public static final String TRANS_MODBUS = "TransModbus";
    /**
     * Appended to a request name to form its reply name; for example, "ReadingDevice" plus "Rsp"
     * gives "ReadingDeviceRsp".
     */
    private static final String RSP = "Rsp";

    /**
     * Under Gson's default naming the capitalised field names are the JSON keys, so renaming them
     * changes the wire format.
     */
    private String Cmd;
    private long Time;
    private ContextBean Context;

    public SettingDeviceBean(String cmd, ContextBean context) {
        this.Cmd = cmd;
        this.Context = context;
        // Time is stamped in milliseconds since the epoch when a request is built; Gson by default
        // builds a parsed reply without running this constructor, since there is no no-argument
        // one, so a reply's Time is whatever its JSON held.
        this.Time = System.currentTimeMillis();
    }

    public String getCmd() {
        return Cmd;
    }

    public long getTime() {
        return Time;
    }

    public ContextBean getContext() {
        return Context;
    }

    /**
     * Each of the six tests is an exact, case-sensitive match on Cmd, and the six names differ, so
     * at most one of them is true for a given bean.
     */
    public boolean isSettingDeviceFun() {
        return SETTING_DEVICE.equals(Cmd);
    }

    public boolean isSettingDeviceRsp() {
        return (SETTING_DEVICE + RSP).equals(Cmd);
    }

    public boolean isReadingDeviceFun() {
        return READING_DEVICE.equals(Cmd);
    }

    public boolean isReadingDeviceRsp() {
        return (READING_DEVICE + RSP).equals(Cmd);
    }

    public boolean isModbusFun() {
        return TRANS_MODBUS.equals(Cmd);
    }

    public boolean isModbusRsp() {
        return (TRANS_MODBUS + RSP).equals(Cmd);
    }

    /**
     * A request from SettingDeviceCreator sets UUID and either DataId or TransModbus;
     * SettingDevice and ReadingDevice have no setters and are filled only when a reply is parsed.
     */
    public static class ContextBean {
        private String UUID;
        private DataIdBean DataId;
        private List<WriteDeviceBean> SettingDevice;
        private List<ReadingDeviceBean> ReadingDevice;
        private List<TransModbusBean> TransModbus;

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public DataIdBean getDataId() {
            return DataId;
        }

        public void setDataId(DataIdBean dataId) {
            DataId = dataId;
        }

        public List<WriteDeviceBean> getSettingDevice() {
            return SettingDevice;
        }

        public List<ReadingDeviceBean> getReadingDevice() {
            return ReadingDevice;
        }

        public List<TransModbusBean> getTransModbus() {
            return TransModbus;
        }

        public void setTransModbus(List<TransModbusBean> transModbus) {
            TransModbus = transModbus;
        }

        /**
         * Result of a write to one device; "0" is success.
         */
        public static class WriteDeviceBean {
            private String ErrCode;

            public String getErrCode() {
                return ErrCode;
            }
        }

        /**
         * Values read from one device, one error code per value ("0" is success).
         */
        public static class ReadingDeviceBean {
            /**
             * DataValue and ErrCode run in parallel: entry i of ErrCode is the result for entry i
             * of DataValue.
             */
            private String[] DataValue;
            private String[] ErrCode;
            private long Time;

            public String[] getDataValue() {
                return DataValue;
            }

            public void setDataValue(String[] dataValue) {
                DataValue = dataValue;
            }

            public String[] getErrCode() {
                return ErrCode;
            }

            public long getTime() {
                return Time;
            }

            public void setTime(long time) {
                Time = time;
            }
        }

        /**
         * A Modbus request passed through to the device with serial SN: function code, register
         * address ("0x4004"), register count (decimal) and, for writes, the register values as
         * hex text; the reply fills RegValue and ErrCode.
         */
        public static class TransModbusBean {
            private String SN;
            private String FuncCode;
            private String[] RegAddr;
            private String[] RegNum;
            private String[] RegValue;
            private String[] ErrCode;

            /**
             * Each argument is wrapped in a one-element array, so one entry addresses one register
             * block; a null regValue leaves RegValue null, which Gson's default settings leave out
             * of the JSON, as for a read; ErrCode is never set here and comes only from a reply.
             */
            public TransModbusBean(String sn, String funcCode, String regAddr, String regNum, String regValue) {
                this.SN = sn;
                this.FuncCode = funcCode;
                this.RegAddr = new String[]{regAddr};
                this.RegNum = new String[]{regNum};
                this.RegValue = regValue == null ? null : new String[]{regValue};
            }

            public String getSN() {
                return SN;
            }

            public String getFuncCode() {
                return FuncCode;
            }

            public String[] getRegAddr() {
                return RegAddr;
            }

            public String[] getRegNum() {
                return RegNum;
            }

            public String[] getRegValue() {
                return RegValue;
            }

            public String[] getErrCode() {
                return ErrCode;
            }
        }
    }
}
