package com.norverio.connection.ems.data.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * The data points of an EMS read or write by data id; SettingDeviceCreator puts it into the
 * request. A request names one device (its serial) and, per data point, its id and, for a write,
 * its value.
 */
public class DataIdBean {
    private String SN;
    private List<String> Id;
    private List<String> Value;

    public String getSN() {
        return SN;
    }

    public List<String> getId() {
        return Id;
    }

    public List<String> getValue() {
        return Value;
    }

    /**
     * The points of one device, with the values they hold now.
     */
    public static DataIdBean as(String sn, IdBean... beans) {
        DataIdBean bean = new DataIdBean();
        bean.SN = sn;
        bean.Id = new ArrayList<>();
        bean.Value = new ArrayList<>();
        for (IdBean idBean : beans) {
            bean.Id.add(idBean.getId());
            bean.Value.add(idBean.getValue());
        }
        return bean;
    }

    /**
     * One data point: its id in the EMS's data table, a name and unit to show, and its value.
     */
    public static class IdBean {
        private String id;
        public String name;
        private String unit;
        private String value;
        private boolean isNum = true;

        /** False for a value that is text (a time), true for a number. */
        public boolean isNum() {
            return isNum;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static final class Builder {
            private final IdBean bean = new IdBean();

            public static Builder aIdBean(String id) {
                Builder builder = new Builder();
                builder.bean.id = id;
                return builder;
            }

            public Builder name(String name) {
                bean.name = name;
                return this;
            }

            public Builder unit(String unit) {
                bean.unit = unit;
                return this;
            }

            public Builder isNum(boolean isNum) {
                bean.isNum = isNum;
                return this;
            }

            public IdBean build() {
                return bean;
            }
        }
    }
}
