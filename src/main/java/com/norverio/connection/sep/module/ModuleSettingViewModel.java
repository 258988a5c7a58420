package com.norverio.connection.sep.module;

import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's setting pages: communication and upload interval, as far as the menu grants them.
 */
public class ModuleSettingViewModel extends BaseEmsViewModel<ModuleSettingModel> {

    public void setMenuData() {
        List<String> menuKeyList = new ArrayList<>();
        menuKeyList.add("REMOTE_NLM_COMMUNICATION_SETTING");
        menuKeyList.add("REMOTE_NLM_REPORTCYCLE_SETTING");
        EmsDataManager.getInstance().filterMenu(menuKeyList);
        dataModel.menuKeyList.clear();
        dataModel.menuKeyList.addAll(menuKeyList);
        refreshData();
    }
}
