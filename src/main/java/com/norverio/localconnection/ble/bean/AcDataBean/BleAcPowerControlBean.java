/*
 * Holds a reactive-power setting decoded from a hex-character reply: a mode and a raw value read
 * at fixed offsets, plus the raw value reformatted by set3PointData.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleAcPowerControlBean {

    private String ReactiveMode;//无功调节模式
    private String ReactiveValue;//无功调节功率值，格式化后
    private String ReactiveValueNormal;//无功调节功率值

    /**
     * The mode comes from characters 6..10 and the raw value from 10..14. There is no try/catch,
     * so input shorter than 14 characters throws to the caller, and ReactiveMode is already
     * overwritten if only the value slice fails.
     */
    public void parseData(String data) {
        ReactiveMode = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("ReactiveMode:" + ReactiveMode);

        ReactiveValueNormal = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("ReactiveValueNormal:" + ReactiveValueNormal);

        ReactiveValue = BleUtils.set3PointData(ReactiveValueNormal);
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
