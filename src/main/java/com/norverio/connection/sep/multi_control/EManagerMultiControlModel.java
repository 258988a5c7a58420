/*
 * Holds the multi-control menu state: the chosen menu keys, plus the safety code and load flag
 * that decide whether the DRM, RCR and dry-contact entries are offered.
 */
package com.norverio.connection.sep.multi_control;

import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

public class EManagerMultiControlModel {

    public final List<String> menuKeyList = new ArrayList<>();

    public String safety;

    public boolean withLoad;

    public boolean withRcrSetting() {
        return EmsDataManager.getInstance().withRcrSetting(safety);
    }

    public boolean withDrmSetting() {
        return EmsDataManager.getInstance().withDrmSetting(safety);
    }

    public boolean withDryContactSetting() {
        return withLoad;
    }
}
