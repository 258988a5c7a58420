/*
 * Carries a device-measurement reply made of an error code and message plus a nested data object.
 * The data object holds grid type, wiring mode and meter-maker choices, CT values and a device
 * type number. The code and the message each live in two fields, one snake_case and one camelCase:
 * the setters write both, and the getters prefer the snake_case field and fall back to the
 * camelCase one when it is null. Each option list entry carries a raw number, a name and a
 * selected flag, and each wiring mode also holds a list of diagrams with a description and a link.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetMeasureDeviceResponse {
    private DataBean data;
    /**
     * error_code and errCode hold the same value under two names, and so do error_msg and errMsg;
     * no getter reads errCode or errMsg directly, so they are reached only as the fallback.
     */
    private String error_code;
    private String error_msg;
    private String errCode;
    private String errMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError_code() {
        // Example: with error_code null and errCode "1", this returns "1"; after
        // setError_code("2") both fields hold "2" and "2" is returned. It returns null only when
        // both are null.
        return error_code == null ? this.errCode : this.error_code;
    }

    public void setError_msg(String error_msg) {
        // Writes both names so either getter path sees the new message; passing null clears both,
        // and getError_msg then returns null.
        this.error_msg = error_msg;
        this.errMsg = error_msg;
    }

    /**
     * Writing both fields keeps getError_code from falling back to an older errCode once a new
     * code is set.
     */
    public void setError_code(String error_code) {
        this.error_code = error_code;
        this.errCode = error_code;
    }

    public String getError_msg() {
        return error_msg == null ? this.errMsg : this.error_msg;
    }
    /**
     * Static nested class, so it can be created without an enclosing response; the three option
     * classes inside it are not static.
     */
    public static class DataBean {
        private String gridType;
        /**
         * Lists are null until set, and the getters return the same list object, so a change made
         * through a returned list shows in this bean.
         */
        private List<WiringMode> wiringModes;
        private String gridTypeUpdateTime;
        private String meterCnt;
        private String meterManufacturer;
        /**
         * The boolean flags read false when never set.
         */
        private boolean showGridTypeFlag;
        private String wiringModeUpdateTime;
        private List<GridType> gridTypes;
        private List<MeterManufacturer> meterManufacturers;
        private boolean showMeterManufacturerFlag;
        private String ct;
        private String ctRatio;
        /**
         * An int, so it reads 0 until set.
         */
        private int deviceType;

        public String getGridType() {
            return gridType;
        }

        public void setGridType(String gridType) {
            this.gridType = gridType;
        }

        public List<WiringMode> getWiringModes() {
            return wiringModes;
        }

        public void setWiringModes(List<WiringMode> wiringModes) {
            this.wiringModes = wiringModes;
        }

        public String getGridTypeUpdateTime() {
            return gridTypeUpdateTime;
        }

        public void setGridTypeUpdateTime(String gridTypeUpdateTime) {
            this.gridTypeUpdateTime = gridTypeUpdateTime;
        }

        public String getMeterCnt() {
            return meterCnt;
        }

        public void setMeterCnt(String meterCnt) {
            this.meterCnt = meterCnt;
        }

        public String getMeterManufacturer() {
            return meterManufacturer;
        }

        public void setMeterManufacturer(String meterManufacturer) {
            this.meterManufacturer = meterManufacturer;
        }

        public boolean isShowGridTypeFlag() {
            return showGridTypeFlag;
        }

        public void setShowGridTypeFlag(boolean showGridTypeFlag) {
            this.showGridTypeFlag = showGridTypeFlag;
        }

        public String getWiringModeUpdateTime() {
            return wiringModeUpdateTime;
        }

        public void setWiringModeUpdateTime(String wiringModeUpdateTime) {
            this.wiringModeUpdateTime = wiringModeUpdateTime;
        }

        public List<GridType> getGridTypes() {
            return gridTypes;
        }

        public void setGridTypes(List<GridType> gridTypes) {
            this.gridTypes = gridTypes;
        }

        public List<MeterManufacturer> getMeterManufacturers() {
            return meterManufacturers;
        }

        public void setMeterManufacturers(List<MeterManufacturer> meterManufacturers) {
            this.meterManufacturers = meterManufacturers;
        }

        public boolean isShowMeterManufacturerFlag() {
            return showMeterManufacturerFlag;
        }

        public void setShowMeterManufacturerFlag(boolean showMeterManufacturerFlag) {
            this.showMeterManufacturerFlag = showMeterManufacturerFlag;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getCtRatio() {
            return ctRatio;
        }

        public void setCtRatio(String ctRatio) {
            this.ctRatio = ctRatio;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * True only when deviceType is exactly 1; an unset deviceType (0) or any other number
         * gives false.
         */
        public boolean isYaFeiLa() {
            return 1 == deviceType;
        }

        /**
         * Inner, non-static class, so each instance is tied to an enclosing DataBean and, from
         * outside, must be created as dataBean.new WiringMode().
         */
        public class WiringMode {
            private int rawValue;
            private String name;
            private String description;
            private String deviceSeries;
            private int phase;
            /**
             * Each entry's selected flag is stored apart from the gridType and meterManufacturer
             * strings, and no code here keeps the flag matching those strings.
             */
            private boolean selected;
            private List<WiringDiagram> wiringDiagrams;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDeviceSeries() {
                return deviceSeries;
            }

            public void setDeviceSeries(String deviceSeries) {
                this.deviceSeries = deviceSeries;
            }

            public int getPhase() {
                return phase;
            }

            public void setPhase(int phase) {
                this.phase = phase;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<WiringDiagram> getWiringDiagrams() {
                return wiringDiagrams;
            }

            public void setWiringDiagrams(List<WiringDiagram> wiringDiagrams) {
                this.wiringDiagrams = wiringDiagrams;
            }

            /**
             * Inner class of WiringMode, so creating one needs a WiringMode instance, which in
             * turn needs a DataBean.
             */
            public class WiringDiagram {
                private String description;
                private String diagramUrl;

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getDiagramUrl() {
                    return diagramUrl;
                }

                public void setDiagramUrl(String diagramUrl) {
                    this.diagramUrl = diagramUrl;
                }
            }
        }

        /**
         * Same shape as GridType, a raw number, a name and a selected flag, and also an inner
         * class that needs a DataBean to be created.
         */
        public class MeterManufacturer {
            private int rawValue;
            private String name;
            private boolean selected;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public class GridType {
            private int rawValue;
            private String name;
            private boolean selected;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
