/*
 * Builds the server page: an optional tip, the node choice, and four edit rows for the main and
 * backup server addresses and ports, with a debounced Save button. Picking a node makes the view
 * model fill in the servers, then the list is rebuilt, and isCustom decides whether the four rows
 * can be edited. Edits are written directly into the model's StringValue fields. refreshData has
 * the view model read the current setting.
 */
package com.norverio.connection.sep.module.communication;

import android.text.TextUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.m2.data.StringValue;

import java.util.List;

/**
 * The module's communication settings: the server node chosen from the cloud's list fills the
 * main and backup servers; on the hand-entered node they are typed in. Saved to the cloud or the
 * module.
 */
public class CommunicationSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, CommunicationSettingModel, CommunicationSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_remote_control_communication_config;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, CommunicationSettingModel model) {
        // The tip row appears only when nodeTip has text; a null tip counts as empty.
        if (!TextUtils.isEmpty(model.nodeTip)) {
            itemList.add(InfoItem.homeTextItem(model.nodeTip));
        }
        // A node chosen from the list fills in its servers.
        itemList.add(model.node.toHomeSingleSelectListItem(bean -> {
            mViewModel.setSelectNodeInfo(bean.getValue());
            mViewModel.refreshData();
        }));
        // Checked on each rebuild, so the four rows become editable only after the list is rebuilt
        // with the hand-entered node chosen.
        boolean custom = model.isCustom();
        itemList.add(text(model.mainServerAddress, custom));
        itemList.add(port(model.mainServerPort, custom));
        itemList.add(text(model.backUpServerAddress, custom));
        itemList.add(port(model.backUpServerPort, custom));
    }

    /**
     * Each keystroke is written directly into the StringValue, so saveInfo sees the typed text
     * without a separate collection step.
     */
    private static InfoItem text(StringValue value, boolean canEdit) {
        return InfoItem.homeEditTextItem(value.name, value.getValue(), canEdit, value::setValue);
    }

    /**
     * Port rows are numeric and bounded by the value's min and max, 1 to 65535 in the model; a
     * null text is stored as an empty string.
     */
    private static InfoItem port(StringValue value, boolean canEdit) {
        return InfoItem.homeEditNumItem(value.name, value.getValue(), "", 0, value.min, value.max, false, canEdit, false,
                "", s -> value.setValue(TextUtils.isEmpty(s) ? "" : s));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // getInfo loads the current node and servers into the model, and the list is rebuilt from
        // it.
        mViewModel.getInfo(requireContext());
    }
}
