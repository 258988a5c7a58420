package com.norverio.connection.sep.device.edit;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The eManager's devices being edited: those on each RS485 port, those on its LAN, all RS485 ones
 * as read from the module, and the SG Ready device's port, name and model.
 */
public class EManagerEditDeviceModel {
    public final List<EmsDeviceBean> rs1List = new ArrayList<>();
    public final List<EmsDeviceBean> rs2List = new ArrayList<>();
    public final List<EmsDeviceBean> rs3List = new ArrayList<>();
    public final List<EmsDeviceBean> allRsDeviceList = new ArrayList<>();
    public final List<EmsDeviceBean> lanList = new ArrayList<>();
    public String sgPort = "0";
    public String sgDeviceName = "";
    public String sgDeviceModel = "";

    /**
     * Whether a device with this serial is on any port already.
     */
    public boolean isSnExist(String sn) {
        for (List<EmsDeviceBean> list : portLists()) {
            for (EmsDeviceBean bean : list) {
                if (sn.equals(bean.getSn())) {
                    return true;
                }
            }
        }
        for (EmsDeviceBean bean : lanList) {
            if (sn.equals(bean.getSn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next free communication address on the port: one above the highest in use, 1 on an
     * empty port.
     */
    public String getAddress(String port) {
        int max = 0;
        for (List<EmsDeviceBean> list : portLists()) {
            for (EmsDeviceBean bean : list) {
                if (port.equals(bean.getPort())) {
                    try {
                        max = Math.max(max, Integer.parseInt(bean.getSlave()));
                    } catch (NumberFormatException | NullPointerException e) {
                        // an address the module did not give does not count
                    }
                }
            }
        }
        return String.valueOf(max + 1);
    }

    private List<List<EmsDeviceBean>> portLists() {
        List<List<EmsDeviceBean>> lists = new ArrayList<>();
        lists.add(rs1List);
        lists.add(rs2List);
        lists.add(rs3List);
        return lists;
    }
}
