/*
 * Parses a reactive-power control reply into string fields. The reply is a hex string whose first
 * six characters are skipped and whose four-character words follow. The code keeps both the
 * converted word and a set3PointData version of it.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleStorePowerControlBean {
    /**
     * All three fields are null until parseData runs or a setter is called.
     */
    private String ReactiveMode;
    private String ReactiveValue;
    private String ReactiveValueNormal ;
    public void parseData(String value){
        //  indix
        //     0103020000E80000
        //     0000   无功式
        //     00E8   无功值
        //     0000   有功优先
        ReactiveMode = BleUtils.unit16TO10_int(value.substring(6,10));
        AppLog.d("ReactiveMode:" + ReactiveMode);

        // Word 1 (chars 10 to 14) is kept as converted and must be assigned before ReactiveValue,
        // which is derived from it. Word 2 is not read, so the reply needs only 14 characters.
        ReactiveValueNormal = BleUtils.unit16TO10_int(value.substring(10, 14));
        AppLog.d("ReactiveValueNormal:" + ReactiveValueNormal);

        ReactiveValue =  BleUtils.set3PointData(ReactiveValueNormal);
        AppLog.d("ReactiveValue:" + ReactiveValue);

    }


    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }

    public String getReactiveValueNormal() {
        return ReactiveValueNormal;
    }

    public void setReactiveValueNormal(String reactiveValueNormal) {
        ReactiveValueNormal = reactiveValueNormal;
    }
}
