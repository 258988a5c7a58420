/*
 * Models dry-contact settings as a three-level tree of plain beans. The top level holds integer
 * flags, keepOff and keepOn values, a port number and a list of schedule entries. Each schedule
 * entry carries a date, a start and end time, a mode and three control sub-beans: SocControlBean,
 * PvControlBean and GridControlBean. None of the classes adds logic beyond getters and setters, so
 * every flag stays a raw int and every time or power value stays a string. Lists and sub-beans
 * stay null until they are set.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class GetDryContactSettingsResponse {

    /**
     * This class has no boolean helpers, so enable and the three had* fields are only available as
     * raw ints.
     */
    private int enable;
    private int hadAntiEnable;
    private int hadDrmEnable;
    private int hadRcrEnable;
    /**
     * keepOff and keepOn are plain ints with no unit or range check here; any value, including a
     * negative one, is stored as given.
     */
    private int keepOff;
    private int keepOn;
    private int port;
    /**
     * Null until setScheduleList is called. The setter stores the passed list reference itself, so
     * later changes to that list show through getScheduleList.
     */
    private List<ScheduleListBean> scheduleList;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getHadAntiEnable() {
        return hadAntiEnable;
    }

    public void setHadAntiEnable(int hadAntiEnable) {
        this.hadAntiEnable = hadAntiEnable;
    }

    public int getHadDrmEnable() {
        return hadDrmEnable;
    }

    public void setHadDrmEnable(int hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable;
    }

    public int getHadRcrEnable() {
        return hadRcrEnable;
    }

    public void setHadRcrEnable(int hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable;
    }

    public int getKeepOff() {
        return keepOff;
    }

    public void setKeepOff(int keepOff) {
        this.keepOff = keepOff;
    }

    public int getKeepOn() {
        return keepOn;
    }

    public void setKeepOn(int keepOn) {
        this.keepOn = keepOn;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * One schedule entry. It is a static nested class, so it can be created without an enclosing
     * GetDryContactSettingsResponse instance.
     */
    public static class ScheduleListBean {
        /**
         * date is an int, while startTime and endTime are strings. Nothing checks the window, so
         * an end that comes before the start is stored unchanged.
         */
        private int date;
        private int enable;
        private String endTime;
        /**
         * The three control sub-beans are independent references, and any of them is null when it
         * has not been set.
         */
        private GridControlBean gridControl;
        /**
         * mode is a free string; nothing here limits it to a fixed set of values.
         */
        private String mode;
        private PvControlBean pvControl;
        private SocControlBean socControl;
        private String startTime;

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public GridControlBean getGridControl() {
            return gridControl;
        }

        public void setGridControl(GridControlBean gridControl) {
            this.gridControl = gridControl;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public PvControlBean getPvControl() {
            return pvControl;
        }

        public void setPvControl(PvControlBean pvControl) {
            this.pvControl = pvControl;
        }

        public SocControlBean getSocControl() {
            return socControl;
        }

        public void setSocControl(SocControlBean socControl) {
            this.socControl = socControl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * operate is a string and value an int, with enable kept as a raw int flag like the outer
         * classes.
         */
        public static class SocControlBean {
            private int enable;
            private String operate;
            private int value;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getOperate() {
                return operate;
            }

            public void setOperate(String operate) {
                this.operate = operate;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * PvControlBean and GridControlBean have identical fields but are separate types, so a
         * change to the shape of one does not carry over to the other.
         */
        public static class PvControlBean {
            private int enable;
            private int keep;
            private String operate;
            /**
             * power is a string, not a number, so any numeric use needs parsing first.
             */
            private String power;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getKeep() {
                return keep;
            }

            public void setKeep(int keep) {
                this.keep = keep;
            }

            public String getOperate() {
                return operate;
            }

            public void setOperate(String operate) {
                this.operate = operate;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }
        }

        public static class GridControlBean {
            private int enable;
            private int keep;
            private String operate;
            private String power;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getKeep() {
                return keep;
            }

            public void setKeep(int keep) {
                this.keep = keep;
            }

            public String getOperate() {
                return operate;
            }

            public void setOperate(String operate) {
                this.operate = operate;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }
        }
    }
}
