/*
 * Shows a list of EMS multi-control setting entries, each opening BleEmsSetActivity with its own
 * key. initView registers with EventBus, binds the view model's loading dialog state and calls
 * refreshData, which asks the view model to load data. getItemList turns the model's menuKeyList
 * into action items. Safety change events arrive on the main thread and pass the new safety value
 * to the view model, which rebuilds the key list. The EventBus registration made in initView is
 * undone in onDestroyView.
 */
package com.norverio.connection.sep.multi_control;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EManagerMultiControlFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EManagerMultiControlModel, EManagerMultiControlViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_multi_control;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initView must not run again without a matching onDestroyView.
        EventBus.getDefault().register(this);
        setLoadingDialogState(mViewModel.loadingDialogState);
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerMultiControlModel dataModel) {
        super.getItemList(itemList, dataModel);
        // Items follow the order of menuKeyList as set by setMenuData and filterMenu. Any key
        // without a case here adds no item. Each action passes its own key to
        // BleEmsSetActivity.launch.
        for (String key : dataModel.menuKeyList) {
            switch (key) {
                case "REMOTE_NLM_SAFETY_SETTINGS":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_safty_setting), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_SAFETY_SETTINGS")));
                    break;
                case "REMOTE_NLM_STRATEGY_SETTINGS":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_policy_setting), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_STRATEGY_SETTINGS")));
                    break;
                case "REMOTE_NLM_DRY_CONTACT_SETTINGS":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_dry_contact_setting), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DRY_CONTACT_SETTINGS")));
                    break;
                case "REMOTE_NLM_ANTI_SETTINGS":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_remote_control_electric_meter), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_ANTI_SETTINGS")));
                    break;
                case "REMOTE_NLM_DRM_SETTING":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_energy_drm_set), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DRM_SETTING")));
                    break;
                case "REMOTE_NLM_RCR":
                    itemList.add(InfoItem.emsActionItem(getString(R.string.local_rcr_power_setting), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_RCR")));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收安规变化通知
     *
     * @param event 更新信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafetyChangeEvent(EmsSafetyChangeEvent event) {
        // setSafety rebuilds the menu keys with the new value, so DRM and RCR entries can appear
        // or disappear without a reload.
        mViewModel.setSafety(event.getType());
    }

}
