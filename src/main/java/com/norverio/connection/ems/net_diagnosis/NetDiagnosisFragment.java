/*
 * Page that starts the module's network check and shows its two results as rows. The button calls
 * diagnose on the view model, which parses the reply into the model and redraws, and the list is
 * then rebuilt from router and server.
 */
package com.norverio.connection.ems.net_diagnosis;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

/**
 * Network diagnosis: the module pings its router and its server and the page shows how many of
 * the pings came back.
 */
public class NetDiagnosisFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, NetDiagnosisModel, NetDiagnosisViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_network_dingosis;
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog state must be bound here, before any diagnose call tries to show it.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.bntNext.setText(R.string.local_diagnosis_start);
        // Debounced, so rapid taps send one ping request rather than several.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> mViewModel.diagnose(requireContext()));
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, NetDiagnosisModel dataModel) {
        super.getItemList(itemList, dataModel);
        // The rows show the model's text exactly as stored, which is "--" before any check has
        // answered.
        itemList.add(InfoItem.emsAction3Item(getString(R.string.local_diagnosis_gateway), dataModel.router, null));
        itemList.add(InfoItem.emsAction3Item(getString(R.string.local_diagnosis_server), dataModel.server, null));
    }
}
