package com.norverio.connection.common.base;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;

import java.util.List;

/**
 * A setup wizard that hosts its steps one after the other: a step calls next() when its settings
 * are written and last() to go back. The storage wizard also keeps what one step tells the later
 * ones.
 */
public interface IBaseInitActivity {

    void next();

    void last();

    default boolean isSkipCheckDevice() {
        return false;
    }

    default void setSkipCheckDevice(boolean skipCheckDevice) {
    }

    default boolean isWithParallelIdSetting() {
        return false;
    }

    default void setWithParallelIdSetting(boolean withParallelIdSetting) {
    }

    default void setBatteryGroupBrandList(List<BatteryCountModel.GroupCountInfo> list) {
    }
}
