package com.norverio.connection.ble.bean.AcDataBean;

import java.util.List;

/**
 * One choice of a setting: the device value and the text shown for it.
 */
public class ValueBean {
    private String value;
    private String name;

    public ValueBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The choice whose value equals the given one; when none does, a choice showing the value.
     */
    public static ValueBean getSelectValue(List<ValueBean> list, String value) {
        if (list != null) {
            for (ValueBean bean : list) {
                if (bean.getValue() != null && bean.getValue().equals(value)) {
                    return bean;
                }
            }
        }
        return new ValueBean(value, value == null ? "" : value);
    }
}
