package com.norverio.connection.ems.upgrade;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

/**
 * The EMS's firmware upgrade list: its model and serial, then each upgradable part with the
 * version it runs and the newest the firmware server holds, or that it runs the newest already.
 */
public class EmsUpgradeListFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EmsUpgradeListModel, EmsUpgradeListViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_firmware_upgade;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        refreshData();
    }

    @Override
    protected void refreshData() {
        mViewModel.getInfo(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EmsUpgradeListModel model) {
        if (model.sn == null) {
            return;
        }
        infoItemList.add(InfoItem.basicInfo(getString(R.string.local_model), model.model));
        infoItemList.add(InfoItem.basicInfo(getString(R.string.local_sn), model.sn));
        for (EmsUpgradeListModel.Part part : model.parts) {
            infoItemList.add(InfoItem.basicInfo(getString(R.string.local_ems_firmware), part.version));
            if (part.newestVersion != null) {
                infoItemList.add(InfoItem.basicInfo(getString(R.string.local_ems_newest_version), part.hasNewer()
                        ? part.newestVersion + " · " + getString(R.string.local_new_version)
                        : getString(R.string.local_cur_version)));
            }
        }
    }
}
