/*
 * Lists the module's setting pages as action rows. refreshData asks the view model for the granted
 * menu keys. getItemList turns each known key into a row whose tap launches BleEmsSetActivity with
 * that same key; unknown keys add no row. Rows appear in the order the keys have in the model.
 */
package com.norverio.connection.sep.module;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

/**
 * The module's settings, opened from its basic information: a row for each setting page granted,
 * each opening its page in the settings host.
 */
public class ModuleSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, ModuleSettingModel, ModuleSettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_communication_module_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 13 dp gap below it.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // setMenuData builds and filters the key list at once, with no request, and then triggers
        // the list rebuild.
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, ModuleSettingModel model) {
        super.getItemList(itemList, model);
        // When no key is granted, this loop adds no rows.
        for (String menuKey : model.menuKeyList) {
            switch (menuKey) {
                // Each case passes its own key string on to BleEmsSetActivity, so a row always
                // opens the page it is named for.
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_remote_control_communication_config), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_COMMUNICATION_SETTING")));
                    break;
                case "REMOTE_NLM_REPORTCYCLE_SETTING":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_upload_interval_setting), v ->
                            BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_REPORTCYCLE_SETTING")));
                    break;
            }
        }
    }
}
