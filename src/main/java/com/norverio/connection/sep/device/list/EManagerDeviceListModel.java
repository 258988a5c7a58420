package com.norverio.connection.sep.device.list;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices added to the eManager, by kind: inverters, meters (a built-in meter first) and the
 * others.
 */
public class EManagerDeviceListModel {
    public final List<EmsDeviceBean> inverterList = new ArrayList<>();
    public final List<EmsDeviceBean> meterList = new ArrayList<>();
    public final List<EmsDeviceBean> otherDeviceList = new ArrayList<>();

    public void reset() {
        inverterList.clear();
        meterList.clear();
        otherDeviceList.clear();
    }
}
