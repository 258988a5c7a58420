package com.norverio.connection.common.bean;

import java.util.List;

/**
 * One choice of a list: the text shown (name) and the value the device uses (value).
 */
public class DataCommonBean {
    private String name;
    private String value;

    public DataCommonBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The choice whose value equals the given one; when none does, a choice showing the value
     * itself, so a caller can always read getName().
     */
    public static DataCommonBean getSelectValue(List<DataCommonBean> list, String value) {
        if (list != null) {
            for (DataCommonBean bean : list) {
                if (bean.getValue() != null && bean.getValue().equals(value)) {
                    return bean;
                }
            }
        }
        return new DataCommonBean(value == null ? "" : value, value);
    }

    /**
     * Whether one of the choices has the given value (a value read from the device that the list
     * does not hold is not a choice).
     */
    public static boolean checkDataExist(List<DataCommonBean> list, String value) {
        if (list != null && value != null) {
            for (DataCommonBean bean : list) {
                if (value.equals(bean.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }
}
