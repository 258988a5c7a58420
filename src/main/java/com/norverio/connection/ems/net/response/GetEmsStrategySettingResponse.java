/*
 * Holds a strategy setting and converts it between three forms: the integer codes in strategyType
 * and timeStrategyType, the string keys used by the curPolicy and policyTimeFactor accessors, and
 * a parameter map. setPolicyList turns a list of PolicyItem into either the week list or the month
 * list, chosen by the time factor string passed to it. toParamMap then reads the integer codes to
 * decide which fields and which list to serialise with EmsCmdManager.GSON. The codes and the
 * filled list must therefore agree before toParamMap is called.
 */
package com.norverio.connection.ems.net.response;

import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.PolicyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetEmsStrategySettingResponse {

    private List<EmsTimeStrategyMonthListDTO> emsTimeStrategyMonthList;
    private List<EmsTimeStrategyWeekListDTO> emsTimeStrategyWeekList;
    private String settingId;
    /**
     * 策略类型 0 自用 1 分时 2 离网
     */
    private int strategyType;
    /**
     * getCurPolicy and setCurPolicy map codes 0, 1 and 2 to modeHand, modeTime and modeOffGrid.
     */
    public static final int STRATEGY_MODE_HAND = 0;//自用
    public static final int STRATEGY_MODE_PEAK = 1;//分时
    public static final int STRATEGY_MODE_OFF_GRID = 2;//离网
    /**
     * 分时策略类型 0 按天设置 1 按月设置
     */
    private int timeStrategyType;
    /**
     * Codes 0 to 3 map to dayMode and to monthMode1 through monthMode3. Codes 2 and 3 are both
     * month-based but split each month into several day groups in setPolicyList.
     */
    public static final int TIME_STRATEGY_DAY_NONE = 0;//按天设置
    public static final int TIME_STRATEGY_MONTH_NONE = 1;//按月设置
    public static final int TIME_STRATEGY_MONTH_WEEK_DAY_END = 2;//按月设置
    public static final int TIME_STRATEGY_MONTH_WEEK_SAT_SUN = 3;//按月设置
    /**
     * maxSoc and minSoc are strings and go into the parameter map only when strategyType is
     * STRATEGY_MODE_OFF_GRID.
     */
    private String maxSoc;
    private String minSoc;
    /**
     * Soc保护使能 0 禁用 1 启用
     */
    private int socEnable;

    public List<EmsTimeStrategyMonthListDTO> getEmsTimeStrategyMonthList() {
        return emsTimeStrategyMonthList;
    }

    public void setEmsTimeStrategyMonthList(List<EmsTimeStrategyMonthListDTO> emsTimeStrategyMonthList) {
        this.emsTimeStrategyMonthList = emsTimeStrategyMonthList;
    }

    public List<EmsTimeStrategyWeekListDTO> getEmsTimeStrategyWeekList() {
        return emsTimeStrategyWeekList;
    }

    public void setEmsTimeStrategyWeekList(List<EmsTimeStrategyWeekListDTO> emsTimeStrategyWeekList) {
        this.emsTimeStrategyWeekList = emsTimeStrategyWeekList;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public int getTimeStrategyType() {
        return timeStrategyType;
    }

    public void setTimeStrategyType(int timeStrategyType) {
        this.timeStrategyType = timeStrategyType;
    }

    public String getMaxSoc() {
        return maxSoc;
    }

    public void setMaxSoc(String maxSoc) {
        this.maxSoc = maxSoc;
    }

    public String getMinSoc() {
        return minSoc;
    }

    public void setMinSoc(String minSoc) {
        this.minSoc = minSoc;
    }

    public int getSocEnable() {
        return socEnable;
    }

    public void setSocEnable(int socEnable) {
        this.socEnable = socEnable;
    }


    /**
     * Any code other than 0, 1 or 2 gives an empty string rather than an error.
     */
    public String getCurPolicy() {
        if (STRATEGY_MODE_PEAK == strategyType) {
            return "modeTime";
        } else if (STRATEGY_MODE_HAND == strategyType) {
            return "modeHand";
        } else if (STRATEGY_MODE_OFF_GRID == strategyType) {
            return "modeOffGrid";
        }
        return "";
    }


    /**
     * A null or unknown key leaves strategyType unchanged, because equals is called on the
     * literal; a failed lookup keeps the previous mode.
     */
    public void setCurPolicy(String curPolicy) {
        if ("modeTime".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_PEAK;
        } else if ("modeHand".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_HAND;
        }else if("modeOffGrid".equals(curPolicy)) {
            strategyType = STRATEGY_MODE_OFF_GRID;
        }
    }

    /**
     * Same mapping style as getCurPolicy: for example, timeStrategyType 2 returns monthMode2 and 5
     * returns an empty string.
     */
    public String getPolicyTimeFactor() {
        if (TIME_STRATEGY_DAY_NONE == timeStrategyType) {
            return "dayMode";
        } else if (TIME_STRATEGY_MONTH_NONE == timeStrategyType) {
            return "monthMode1";
        } else if (TIME_STRATEGY_MONTH_WEEK_DAY_END == timeStrategyType) {
            return "monthMode2";
        } else if (TIME_STRATEGY_MONTH_WEEK_SAT_SUN == timeStrategyType) {
            return "monthMode3";
        }
        return "";
    }

    /**
     * A null or unknown factor is ignored, and timeStrategyType keeps its old value.
     */
    public void setPolicyTimeFactor(String policyTimeFactor) {
        if ("dayMode".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_DAY_NONE;
        } else if ("monthMode1".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_NONE;
        } else if ("monthMode2".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_WEEK_DAY_END;
        } else if ("monthMode3".equals(policyTimeFactor)) {
            timeStrategyType = TIME_STRATEGY_MONTH_WEEK_SAT_SUN;
        }
    }
    /**
     * Rebuilds one list from policyList but never sets timeStrategyType, so setPolicyTimeFactor
     * must get the same factor for toParamMap to pick the list built here. An unknown factor
     * changes nothing. A null policyList with a known factor throws a NullPointerException in the
     * loop. The other list is left as it was.
     */
    public void setPolicyList(List<PolicyItem> policyList, String policyTimeFactor) {
        if("dayMode".equals(policyTimeFactor)){
            List<EmsTimeStrategyWeekListDTO> emsTimeStrategyWeekList = new ArrayList<>();
            for (PolicyItem policyItem : policyList) {
                EmsTimeStrategyWeekListDTO dto = new EmsTimeStrategyWeekListDTO();
                // Indexes start at 1 and follow policyList order: three items get indexes 1, 2 and
                // 3, each taking only policy1's value.
                dto.setIndex(emsTimeStrategyWeekList.size() + 1);
                dto.setTemplateId(policyItem.policy1.value);
                emsTimeStrategyWeekList.add(dto);
            }
            setEmsTimeStrategyWeekList(emsTimeStrategyWeekList);
        }else if("monthMode1".equals(policyTimeFactor)
                ||"monthMode2".equals(policyTimeFactor)
                ||"monthMode3".equals(policyTimeFactor)){
            List<EmsTimeStrategyMonthListDTO> emsTimeStrategyMonthList =  new ArrayList<>();
            for (PolicyItem policyItem : policyList) {
                EmsTimeStrategyMonthListDTO dto = new EmsTimeStrategyMonthListDTO();
                // Months are numbered from 1 by position, so the first item becomes month 1 and
                // the twelfth becomes month 12.
                dto.setMonth(emsTimeStrategyMonthList.size() + 1);
                List<EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO> detailListDTOS = new ArrayList<>();
                // The detail list is attached before it is filled. The entries added below still
                // appear, because the DTO holds the same list reference.
                dto.setEmsTimeStrategyMonthDetailList(detailListDTOS);
                emsTimeStrategyMonthList.add(dto);

                EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO detailListDTO1 = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                detailListDTO1.setTemplateId(policyItem.policy1.value);
                // Every month gets a policy1 entry, typed MONTH_TYPE_ALL (0) for monthMode1 and
                // MONTH_WEEKDAY (1) otherwise.
                detailListDTO1.setMonthType("monthMode1".equals(policyTimeFactor)?MONTH_TYPE_ALL:MONTH_WEEKDAY);
                detailListDTOS.add(detailListDTO1);
                if("monthMode2".equals(policyTimeFactor)
                        ||"monthMode3".equals(policyTimeFactor)){
                    EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO detailListDTO2 = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                    detailListDTO2.setTemplateId(policyItem.policy2.value);
                    // The second entry comes from policy2, typed MONTH_WEEKEND (2) for monthMode2
                    // and MONTH_SAT (3) for monthMode3. For example, monthMode3 gives each month
                    // three entries with types 1, 3 and 4.
                    detailListDTO2.setMonthType("monthMode2".equals(policyTimeFactor)?MONTH_WEEKEND: MONTH_SAT);
                    detailListDTOS.add(detailListDTO2);
                }
                // Only monthMode3 reads policy3; in the other modes policy3 is never touched.
                if("monthMode3".equals(policyTimeFactor)){
                    EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO detailListDTO3 = new EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO();
                    detailListDTO3.setTemplateId(policyItem.policy3.value);
                    detailListDTO3.setMonthType(MONTH_SUN);
                    detailListDTOS.add(detailListDTO3);
                }
            }
            setEmsTimeStrategyMonthList(emsTimeStrategyMonthList);
        }
    }
    /**
     * Builds a new map on each call. strategyType is always present. Mode 0 adds nothing more,
     * off-grid adds the three SOC fields, and mode 1 adds timeStrategyType plus one JSON string.
     * Example: strategyType 1 with timeStrategyType 2 gives the keys strategyType,
     * timeStrategyType and emsTimeStrategyMonthJson.
     */
    public Map<String, Object> toParamMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("strategyType", getStrategyType());
        if (STRATEGY_MODE_OFF_GRID == strategyType) {
            map.put("socEnable", getSocEnable());
            map.put("maxSoc", getMaxSoc());
            map.put("minSoc", getMinSoc());
        }else if(STRATEGY_MODE_PEAK == strategyType) {
            map.put("timeStrategyType", getTimeStrategyType());
            // Each list is put in as a JSON string, not as a nested object. An unset list becomes
            // the text null, and a timeStrategyType outside 0 to 3 adds no JSON key.
            if (TIME_STRATEGY_DAY_NONE == timeStrategyType) {
                map.put("emsTimeStrategyWeekJson", EmsCmdManager.GSON.toJson(getEmsTimeStrategyWeekList()));
            } else if (TIME_STRATEGY_MONTH_NONE == timeStrategyType||
                    TIME_STRATEGY_MONTH_WEEK_DAY_END == timeStrategyType||
                    TIME_STRATEGY_MONTH_WEEK_SAT_SUN == timeStrategyType ) {
                map.put("emsTimeStrategyMonthJson", EmsCmdManager.GSON.toJson(getEmsTimeStrategyMonthList()));
            }
        }
        return map;
    }




    /**
     * One month entry. When built by setPolicyList, month is its 1-based position and the detail
     * list holds one to three day-group entries.
     */
    public static class EmsTimeStrategyMonthListDTO {
        private List<EmsTimeStrategyMonthDetailListDTO> emsTimeStrategyMonthDetailList;
        private int month;

        public List<EmsTimeStrategyMonthDetailListDTO> getEmsTimeStrategyMonthDetailList() {
            return emsTimeStrategyMonthDetailList;
        }

        public void setEmsTimeStrategyMonthDetailList(List<EmsTimeStrategyMonthDetailListDTO> emsTimeStrategyMonthDetailList) {
            this.emsTimeStrategyMonthDetailList = emsTimeStrategyMonthDetailList;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public static class EmsTimeStrategyMonthDetailListDTO {
            /**
             * color and templateName are not set by setPolicyList, so they stay null unless set by
             * other code.
             */
            private String color;
            /**
             * 1-仅工作日
             * 2-仅非工作日
             */
            private int monthType;
            private String templateId;
            private String templateName;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getMonthType() {
                return monthType;
            }

            public void setMonthType(int monthType) {
                this.monthType = monthType;
            }

            public String getTemplateId() {
                return templateId;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }
        }
    }

    /**
     * One entry of the day-mode list. setPolicyList fills only index and templateId, leaving color
     * and templateName null.
     */
    public static class EmsTimeStrategyWeekListDTO {
        private String color;
        private int index;
        private String templateId;
        private String templateName;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }
    }

    /**
     * Day-group codes that setPolicyList writes into monthType. Code 0 is used when a month has a
     * single detail entry, which is the monthMode1 case.
     */
    public static final int MONTH_TYPE_ALL = 0;
    public static final int MONTH_WEEKDAY = 1;//仅工作日
    public static final int MONTH_WEEKEND = 2;//仅周末
    public static final int MONTH_SAT = 3;//仅周末 仅周六
    public static final int MONTH_SUN = 4;//仅周末 仅周日

}
