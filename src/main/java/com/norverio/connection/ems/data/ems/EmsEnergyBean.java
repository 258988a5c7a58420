/*
 * Holds the energy manager's settings as plain mutable fields with getters and setters and no
 * checks, so any field left unset reads null, 0 or false. TimeBasePeriod turns each
 * TemplatesBean.TimeBean into an editable period and builds a new TimeBean from it on save,
 * converting power between W and kW on the way. The nested bean types group each template's
 * control blocks. SocControlBean also serves, at top level, as the off-grid SOC range.
 */
package com.norverio.connection.ems.data.ems;

import java.util.List;
import java.util.Map;

/**
 * The EMS module's energy-manager JSON: its strategy templates by name, and the strategy that uses
 * them: the current policy ("modeHand", "modeTime", "modeOffGrid"), for time of use how it repeats
 * ("dayMode", "monthMode1" to "monthMode3") and per weekday or month the templates of its slots,
 * for off grid the SOC range kept.
 */
public class EmsEnergyBean {
    /**
     * Templates are looked up by string key. Nothing here ties a key to the template's own name
     * field, or checks that each template named in policyList has an entry. The map is null until
     * set.
     */
    private Map<String, TemplatesBean> templates;
    private String curPolicy;
    private String policyTimeFactor;
    /**
     * The getter hands out this same list object, so changing what it returns changes the bean
     * without calling the setter.
     */
    private List<List<String>> policyList;
    /**
     * Reuses the template's SocControlBean type, so the off-grid range has the same enable, min
     * and max fields as a template's battery protection.
     */
    private TemplatesBean.SocControlBean offGridSoc;

    public String getCurPolicy() {
        return curPolicy;
    }

    public void setCurPolicy(String curPolicy) {
        this.curPolicy = curPolicy;
    }

    /**
     * Returns the repeat key as stored. It is null until set, and any string other than the four
     * keys in the class comment is kept unchanged.
     */
    public String getPolicyTimeFactor() {
        return policyTimeFactor;
    }

    public void setPolicyTimeFactor(String policyTimeFactor) {
        this.policyTimeFactor = policyTimeFactor;
    }

    public List<List<String>> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<List<String>> policyList) {
        this.policyList = policyList;
    }

    public TemplatesBean.SocControlBean getOffGridSoc() {
        return offGridSoc;
    }

    public void setOffGridSoc(TemplatesBean.SocControlBean offGridSoc) {
        this.offGridSoc = offGridSoc;
    }

    public Map<String, TemplatesBean> getTemplates() {
        return templates;
    }

    public void setTemplates(Map<String, TemplatesBean> templates) {
        this.templates = templates;
    }

    /**
     * One strategy template of the energy manager.
     */
    public static class TemplatesBean {
        private String name;
        private String mode;
        private SocControlBean socControl;
        private DemandControlBean demandControl;
        private AntiControlBean antiControl;
        private BackModeBean backMode;
        private SelfModeBean selfMode;
        /**
         * Null until set. Nothing here sorts the periods or checks them for overlaps or gaps.
         */
        private List<TimeBean> time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public SocControlBean getSocControl() {
            return socControl;
        }

        public void setSocControl(SocControlBean socControl) {
            this.socControl = socControl;
        }

        public DemandControlBean getDemandControl() {
            return demandControl;
        }

        public void setDemandControl(DemandControlBean demandControl) {
            this.demandControl = demandControl;
        }

        public AntiControlBean getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(AntiControlBean antiControl) {
            this.antiControl = antiControl;
        }

        public BackModeBean getBackMode() {
            return backMode;
        }

        public void setBackMode(BackModeBean backMode) {
            this.backMode = backMode;
        }

        public SelfModeBean getSelfMode() {
            return selfMode;
        }

        public void setSelfMode(SelfModeBean selfMode) {
            this.selfMode = selfMode;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        /**
         * Battery protection: the SOC range the battery is kept in.
         */
        public static class SocControlBean {
            private boolean enable;
            /**
             * min and max default to 0. They are stored without any check that min is at most max,
             * or that both lie within 0 to 100.
             */
            private int min;
            private int max;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }
        }

        /**
         * Demand control: the grid import limit in W.
         */
        public static class DemandControlBean {
            private boolean enable;
            /**
             * demand is a long, while every other power value in these beans is an int.
             */
            private long demand;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public long getDemand() {
                return demand;
            }

            public void setDemand(long demand) {
                this.demand = demand;
            }
        }

        /**
         * Export limitation: mode, limit in W, current limit and on-grid balance (1 on).
         */
        public static class AntiControlBean {
            private boolean enable;
            private int mode;
            private int anti;
            private int antiCurr;
            /**
             * balance is an int, not a boolean, and the setter stores any value unchanged,
             * including values other than 0 and 1.
             */
            private int balance;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getAnti() {
                return anti;
            }

            public void setAnti(int anti) {
                this.anti = anti;
            }

            public int getAntiCurr() {
                return antiCurr;
            }

            public void setAntiCurr(int antiCurr) {
                this.antiCurr = antiCurr;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }
        }

        /**
         * Backup mode: the SOC kept for outages.
         */
        public static class BackModeBean {
            private boolean enable;
            /**
             * backupSoc is stored as given, with no range check. It defaults to 0, with enable
             * false.
             */
            private int backupSoc;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getBackupSoc() {
                return backupSoc;
            }

            public void setBackupSoc(int backupSoc) {
                this.backupSoc = backupSoc;
            }
        }

        /**
         * Self-consumption mode.
         */
        public static class SelfModeBean {
            private boolean enable;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        /**
         * One period: start and end "HH:mm", mode (standby, chg, dischg) and power in W.
         */
        public static class TimeBean {
            /**
             * TimeBasePeriod splits these on ':' and reads two ints. A value without ':' gives a
             * null time, and a part that is not a number makes Integer.parseInt throw.
             */
            private String startTime;
            private String endTime;
            /**
             * TimeBasePeriod.getPolicyString gives names only for standby, chg and dischg. Any
             * other mode, or null, shows as an empty string.
             */
            private String mode;
            /**
             * In kW mode, TimeBasePeriod divides this by 1000f, so 2500 reads as 2.5. Saving from
             * kW multiplies by 1000 and rounds, so 2.5 gives 2500. In W mode, a text of 1.5 rounds
             * to 2. An empty power text leaves the new TimeBean's power at 0.
             */
            private int power;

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

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }
        }
    }
}
