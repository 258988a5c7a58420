/*
 * Holds the load manager's settings for a single load as plain mutable beans. The contact block
 * says which output switches the load and how long it must stay on or off, and the schedule lists
 * tasks. Each task pairs a time window and a day mask with three condition blocks, for PV power,
 * export power and SOC. Each block has its own enable flag and may be null. Nothing here checks
 * ranges or fills defaults, so unset objects read null and unset numbers read 0.
 */
package com.norverio.connection.ems.data.ems;

import java.util.List;

/**
 * The EMS module's load-manager JSON: the first load's dry contact and its task schedule.
 */
public class EmsLoadBean {
    /**
     * This is the only load field. A new bean leaves it null, so callers must check it before
     * reading the contact or the schedule.
     */
    private Load1Bean load1;

    public Load1Bean getLoad1() {
        return load1;
    }

    public void setLoad1(Load1Bean load1) {
        this.load1 = load1;
    }

    /**
     * The first load: the contact that switches it and the times it may run.
     */
    public static class Load1Bean {
        private ContactCtrlBean contactCtrl;
        private ScheduleBean schedule;

        public ContactCtrlBean getContactCtrl() {
            return contactCtrl;
        }

        public void setContactCtrl(ContactCtrlBean contactCtrl) {
            this.contactCtrl = contactCtrl;
        }

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        /**
         * The dry-contact output (port), whether it is used, and the least time it stays on and
         * off (minutes).
         */
        public static class ContactCtrlBean {
            /**
             * port is a plain int. Nothing here limits it to the outputs the module has.
             */
            private int port;
            /**
             * keepOn and keepOff are stored without a range check. A value of 0 means no hold time
             * is set.
             */
            private int keepOn;
            private int keepOff;
            private boolean enable;

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }

            public int getKeepOn() {
                return keepOn;
            }

            public void setKeepOn(int keepOn) {
                this.keepOn = keepOn;
            }

            public int getKeepOff() {
                return keepOff;
            }

            public void setKeepOff(int keepOff) {
                this.keepOff = keepOff;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        /**
         * The tasks, in the order set.
         */
        public static class ScheduleBean {
            /**
             * ScheduleBean has no setter, so its task list comes only from the constructor. The
             * getter returns that same list, so tasks are added or removed by changing it in
             * place.
             */
            private List<TimeBean> time;

            /**
             * Leaves time null, so getTime returns null, not an empty list.
             */
            public ScheduleBean() {
            }

            /**
             * Keeps a reference to the given list, not a copy, so later changes to that list show
             * through this bean.
             */
            public ScheduleBean(List<TimeBean> time) {
                this.time = time;
            }

            public List<TimeBean> getTime() {
                return time;
            }

            /**
             * One task: its window ("HH:mm"), its days (bit 0 once, bits 1 to 7 the weekdays),
             * its mode, and the conditions that switch the load (PV power, export power, SOC).
             */
            public static class TimeBean {
                /**
                 * The window bounds are kept as text. Nothing here parses them or checks that the
                 * start comes before the end.
                 */
                private String startTime;
                private String endTime;
                /**
                 * For example, 1 means once, 6 sets bits 1 and 2 for two weekdays, and 254 sets
                 * bits 1 to 7 for every weekday. The setter stores any int, including higher bits.
                 */
                private int date;
                private String mode;
                /**
                 * Each task has its own enable flag, separate from the contact's enable and from
                 * the enable of each condition block.
                 */
                private boolean enable;
                private PvControlBean pvControl;
                private GridControlBean gridControl;
                /**
                 * This is the task's own SocControlBean, which holds a single value, not the min
                 * and max range of EmsEnergyBean's class of the same name.
                 */
                private SocControlBean socControl;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getDate() {
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public PvControlBean getPvControl() {
                    return pvControl;
                }

                public void setPvControl(PvControlBean pvControl) {
                    this.pvControl = pvControl;
                }

                public GridControlBean getGridControl() {
                    return gridControl;
                }

                public void setGridControl(GridControlBean gridControl) {
                    this.gridControl = gridControl;
                }

                public SocControlBean getSocControl() {
                    return socControl;
                }

                public void setSocControl(SocControlBean socControl) {
                    this.socControl = socControl;
                }

                /**
                 * The PV-power condition. power, keep and operate are stored as given, and operate
                 * is free text with no fixed set of keys here.
                 */
                public static class PvControlBean {
                    private boolean enable;
                    private int power;
                    private int keep;
                    private String operate;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    public int getPower() {
                        return power;
                    }

                    public void setPower(int power) {
                        this.power = power;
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
                }

                /**
                 * The export-power condition. It has the same fields as PvControlBean but is a
                 * separate class, so one cannot be passed where the other is expected.
                 */
                public static class GridControlBean {
                    private boolean enable;
                    private int power;
                    private int keep;
                    private String operate;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    public int getPower() {
                        return power;
                    }

                    public void setPower(int power) {
                        this.power = power;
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
                }

                /**
                 * The SOC condition: one value paired with an operate string, where the energy
                 * manager's class of this name holds a min and max range.
                 */
                public static class SocControlBean {
                    private boolean enable;
                    /**
                     * value defaults to 0 and is stored without a range check.
                     */
                    private int value;
                    private String operate;

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    public String getOperate() {
                        return operate;
                    }

                    public void setOperate(String operate) {
                        this.operate = operate;
                    }
                }
            }
        }
    }
}
