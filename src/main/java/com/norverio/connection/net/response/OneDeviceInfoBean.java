/*
 * Carries one device's readings from the getOneDeviceInfo reply: four int section flags and a
 * DeviceStatisticsDataBean. That block holds device totals, a second set of parall fields, an
 * isParallel flag and parallelId. It also has lists of PvListBean, BatteryListBean, LoadListBean
 * and GridListBean. Meter values come both as a flat MeterVoBean and as two MeterBean lists. Every
 * class here has private fields and only getters, so values are set when the reply is parsed and
 * only read afterwards.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * One device's live readings as getOneDeviceInfo answers them: which sections the device has
 * (flags 1 or 0) and the statistics block with the PV strings, batteries, loads, grid phases and
 * meters, values as the cloud formats them.
 */
public class OneDeviceInfoBean {
    /**
     * Plain ints, not booleans. Java's default 0 stands for a section the device lacks when a flag
     * is not set.
     */
    private int enablePvInfo;
    private int enableBatteryInfo;
    private int enableLoadInfo;
    private int enableGridInfo;
    /**
     * Null until set, so a reader must check it before reaching any of its lists.
     */
    private DeviceStatisticsDataBean deviceStatisticsData;

    /**
     * Returns the stored int as is; no mapping to true or false happens here.
     */
    public int getEnablePvInfo() {
        return enablePvInfo;
    }

    public int getEnableBatteryInfo() {
        return enableBatteryInfo;
    }

    public int getEnableLoadInfo() {
        return enableLoadInfo;
    }

    public int getEnableGridInfo() {
        return enableGridInfo;
    }

    /**
     * May return null, as the field starts unset.
     */
    public DeviceStatisticsDataBean getDeviceStatisticsData() {
        return deviceStatisticsData;
    }

    /**
     * Statistics block of one device. Its strings are display values, not numbers, so any code
     * that computes with them must parse them and handle text that is not numeric.
     */
    public static class DeviceStatisticsDataBean {
        /**
         * Device-level battery values; each entry in batteryList also carries its own batPower and
         * batEnergyPercent.
         */
        private String batEnergyPercent;
        private String batPower;
        private String batStatusName;
        /**
         * Int flag, 0 when unset, like the flags on the outer class.
         */
        private int enableSingleMachineEnergy;
        private String gridStatusName;
        /**
         * Kept as an int; getIsParallel hands it back unchanged, not as a boolean.
         */
        private int isParallel;
        /**
         * The parall fields form a second set beside batPower, batStatusName, gridStatusName and
         * the rest. Nothing in this class chooses between the two sets, so that choice rests with
         * the reader.
         */
        private String parallBatPower;
        private String parallBatStatusName;
        private String parallGridPower;
        private String parallGridStatusName;
        private String parallLoadPower;
        private String parallPVPower;
        private String parallSOC;
        /**
         * An int here, whereas the parallel settings replies carry parallelId as a String, so one
         * form must be converted before the two are compared.
         */
        private int parallelId;
        /**
         * Text, as sent, like the other totals.
         */
        private String powerNow;
        private String sysGridPowerwatt;
        private String totalLoadPowerwatt;
        /**
         * The four lists start as null, so an absent list and an empty list are two separate cases
         * for a reader.
         */
        private List<PvListBean> pvList;
        private List<BatteryListBean> batteryList;
        private List<LoadListBean> loadList;
        private List<GridListBean> gridList;
        /**
         * Meter readings come in two shapes: this flat object with numbered fields for meters A
         * and B, and the meterAList and meterBList lists of MeterBean.
         */
        private MeterVoBean meterVo;
        private List<MeterBean> meterAList;
        private List<MeterBean> meterBList;

        public String getBatEnergyPercent() {
            return batEnergyPercent;
        }

        public String getBatPower() {
            return batPower;
        }

        public String getBatStatusName() {
            return batStatusName;
        }

        public int getEnableSingleMachineEnergy() {
            return enableSingleMachineEnergy;
        }

        public String getGridStatusName() {
            return gridStatusName;
        }

        public int getIsParallel() {
            return isParallel;
        }

        public String getParallBatPower() {
            return parallBatPower;
        }

        public String getParallBatStatusName() {
            return parallBatStatusName;
        }

        public String getParallGridPower() {
            return parallGridPower;
        }

        public String getParallGridStatusName() {
            return parallGridStatusName;
        }

        public String getParallLoadPower() {
            return parallLoadPower;
        }

        public String getParallPVPower() {
            return parallPVPower;
        }

        public String getParallSOC() {
            return parallSOC;
        }

        public int getParallelId() {
            return parallelId;
        }

        public String getPowerNow() {
            return powerNow;
        }

        public String getSysGridPowerwatt() {
            return sysGridPowerwatt;
        }

        public String getTotalLoadPowerwatt() {
            return totalLoadPowerwatt;
        }

        /**
         * Returns the list itself, not a copy, so changes a caller makes to it show up in this
         * object.
         */
        public List<PvListBean> getPvList() {
            return pvList;
        }

        public List<BatteryListBean> getBatteryList() {
            return batteryList;
        }

        public List<LoadListBean> getLoadList() {
            return loadList;
        }

        public List<GridListBean> getGridList() {
            return gridList;
        }

        public MeterVoBean getMeterVo() {
            return meterVo;
        }

        public List<MeterBean> getMeterAList() {
            return meterAList;
        }

        public List<MeterBean> getMeterBList() {
            return meterBList;
        }

        /**
         * One PV entry. pvNo is a String, not an int, so it must be parsed before any numeric use.
         */
        public static class PvListBean {
            private String pvNo;
            private String pvvolt;
            private String pvcurr;
            private String pvpower;

            public String getPvNo() {
                return pvNo;
            }

            public String getPvvolt() {
                return pvvolt;
            }

            public String getPvcurr() {
                return pvcurr;
            }

            public String getPvpower() {
                return pvpower;
            }
        }
        /**
         * One battery. batType is an int code that is not mapped here. batCapacity and
         * unitOfCapacity come apart, so a display joins them itself.
         */
        public static class BatteryListBean {
            private int batType;
            private String batCapacity;
            private String unitOfCapacity;
            private String batVoltage;
            private String batCurrent;
            private String batPower;
            private String batEnergyPercent;

            public int getBatType() {
                return batType;
            }

            public String getBatCapacity() {
                return batCapacity;
            }

            public String getUnitOfCapacity() {
                return unitOfCapacity;
            }

            public String getBatVoltage() {
                return batVoltage;
            }

            public String getBatCurrent() {
                return batCurrent;
            }

            public String getBatPower() {
                return batPower;
            }

            public String getBatEnergyPercent() {
                return batEnergyPercent;
            }
        }
        /**
         * One load output, with its power given both as outPowerWatt and as outPowerVA.
         */
        public static class LoadListBean {
            private String outVolt;
            private String outCurr;
            private String outFreq;
            private String outPowerWatt;
            private String outPowerVA;

            public String getOutVolt() {
                return outVolt;
            }

            public String getOutCurr() {
                return outCurr;
            }

            public String getOutFreq() {
                return outFreq;
            }

            public String getOutPowerWatt() {
                return outPowerWatt;
            }

            public String getOutPowerVA() {
                return outPowerVA;
            }
        }
        /**
         * One grid entry, carrying both a number and a name, each as text.
         */
        public static class GridListBean {
            private String gridNo;
            private String gridName;
            private String gridVolt;
            private String gridCurr;
            private String gridPowerwatt;
            private String gridFreq;

            public String getGridNo() {
                return gridNo;
            }

            public String getGridName() {
                return gridName;
            }

            public String getGridVolt() {
                return gridVolt;
            }

            public String getGridCurr() {
                return gridCurr;
            }

            public String getGridPowerwatt() {
                return gridPowerwatt;
            }

            public String getGridFreq() {
                return gridFreq;
            }
        }
        /**
         * Flat meter readings in five kinds, Curr, Freq, PowerFactor, Powerwatt and Volt. Each is
         * numbered 1 to 3 for meter A and again for meter B, thirty fields in all.
         */
        public static class MeterVoBean {
            private String meterACurr1;
            private String meterACurr2;
            private String meterACurr3;
            private String meterAFreq1;
            private String meterAFreq2;
            private String meterAFreq3;
            private String meterAPowerFactor1;
            private String meterAPowerFactor2;
            private String meterAPowerFactor3;
            private String meterAPowerwatt1;
            private String meterAPowerwatt2;
            private String meterAPowerwatt3;
            private String meterAVolt1;
            private String meterAVolt2;
            private String meterAVolt3;
            /**
             * The meter B fields mirror the meter A fields above, number for number.
             */
            private String meterBCurr1;
            private String meterBCurr2;
            private String meterBCurr3;
            private String meterBFreq1;
            private String meterBFreq2;
            private String meterBFreq3;
            private String meterBPowerFactor1;
            private String meterBPowerFactor2;
            private String meterBPowerFactor3;
            private String meterBPowerwatt1;
            private String meterBPowerwatt2;
            private String meterBPowerwatt3;
            private String meterBVolt1;
            private String meterBVolt2;
            private String meterBVolt3;

            /**
             * Each getter returns its field as is, null when that reading was not set.
             */
            public String getMeterACurr1() {
                return meterACurr1;
            }

            public String getMeterACurr2() {
                return meterACurr2;
            }

            public String getMeterACurr3() {
                return meterACurr3;
            }

            public String getMeterAFreq1() {
                return meterAFreq1;
            }

            public String getMeterAFreq2() {
                return meterAFreq2;
            }

            public String getMeterAFreq3() {
                return meterAFreq3;
            }

            public String getMeterAPowerFactor1() {
                return meterAPowerFactor1;
            }

            public String getMeterAPowerFactor2() {
                return meterAPowerFactor2;
            }

            public String getMeterAPowerFactor3() {
                return meterAPowerFactor3;
            }

            public String getMeterAPowerwatt1() {
                return meterAPowerwatt1;
            }

            public String getMeterAPowerwatt2() {
                return meterAPowerwatt2;
            }

            public String getMeterAPowerwatt3() {
                return meterAPowerwatt3;
            }

            public String getMeterAVolt1() {
                return meterAVolt1;
            }

            public String getMeterAVolt2() {
                return meterAVolt2;
            }

            public String getMeterAVolt3() {
                return meterAVolt3;
            }

            public String getMeterBCurr1() {
                return meterBCurr1;
            }

            public String getMeterBCurr2() {
                return meterBCurr2;
            }

            public String getMeterBCurr3() {
                return meterBCurr3;
            }

            public String getMeterBFreq1() {
                return meterBFreq1;
            }

            public String getMeterBFreq2() {
                return meterBFreq2;
            }

            public String getMeterBFreq3() {
                return meterBFreq3;
            }

            public String getMeterBPowerFactor1() {
                return meterBPowerFactor1;
            }

            public String getMeterBPowerFactor2() {
                return meterBPowerFactor2;
            }

            public String getMeterBPowerFactor3() {
                return meterBPowerFactor3;
            }

            public String getMeterBPowerwatt1() {
                return meterBPowerwatt1;
            }

            public String getMeterBPowerwatt2() {
                return meterBPowerwatt2;
            }

            public String getMeterBPowerwatt3() {
                return meterBPowerwatt3;
            }

            public String getMeterBVolt1() {
                return meterBVolt1;
            }

            public String getMeterBVolt2() {
                return meterBVolt2;
            }

            public String getMeterBVolt3() {
                return meterBVolt3;
            }
        }
        /**
         * One meter reading in list form: volt, curr, freq and powerWatt. It has no power factor,
         * which only the flat MeterVoBean carries.
         */
        public static class MeterBean {
            private String volt;
            private String curr;
            private String freq;
            private String powerWatt;

            public String getVolt() {
                return volt;
            }

            public String getCurr() {
                return curr;
            }

            public String getFreq() {
                return freq;
            }

            /**
             * Like the other three getters, returns the raw text or null.
             */
            public String getPowerWatt() {
                return powerWatt;
            }
        }
    }
}
