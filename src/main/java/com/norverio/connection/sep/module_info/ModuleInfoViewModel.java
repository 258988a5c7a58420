/*
 * Chooses the module info menu keys. The device-info entry always comes first, and the
 * module-alarm entry is added when a cloud serial is set or the BLE goto type is 1 or 2. The list
 * then goes through filterMenu before it replaces the model's keys.
 */
package com.norverio.connection.sep.module_info;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

public class ModuleInfoViewModel extends BaseEmsViewModel<ModuleInfoModel> {

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setMenuData() {
        List<String> menuKeyList = new ArrayList<>();
        menuKeyList.add("REMOTE_NLM_DEVICE_INFO_1");

        if (isFromNet()) {
            menuKeyList.add("REMOTE_NLM_MODULE_ALARM");
        } else if (BleDataManager.getInstance().getGotoType() == 1
                || BleDataManager.getInstance().getGotoType() == 2) {
            menuKeyList.add("REMOTE_NLM_MODULE_ALARM");
        }

        // The model receives the list as it stands after filterMenu, so entries it drops get no
        // row.
        EmsDataManager.getInstance().filterMenu(menuKeyList);
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(menuKeyList);

        // Publishes the updated model so the fragment rebuilds its items.
        refreshData();
    }

}
