package com.norverio.connection.chargepile.utils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed tables of the charge pile (EV charger).
 */
public class ChargePileConstants {

    /**
     * The pile's working state as its run information gives it: 0 available, 1 preparing,
     * 2 charging, 3 suspended by the car, 4 paused by the pile, 5 finished, 6 fault.
     */
    public static List<DataCommonBean> getWorkMode() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_can_use), "0"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_preparing), "1"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_charging), "2"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_suspend), "3"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_pause), "4"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_finish), "5"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_charge_status_error), "6"));
        return list;
    }
}
