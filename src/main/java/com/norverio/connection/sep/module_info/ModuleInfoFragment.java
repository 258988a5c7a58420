/*
 * Shows the module info menu. The view model picks the menu keys, and this fragment maps each
 * known key to a tappable item that opens BleEmsSetActivity with that same key. refreshData
 * rebuilds the keys, and getItemList turns them into rows in the order they were listed.
 */
package com.norverio.connection.sep.module_info;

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

public class ModuleInfoFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, ModuleInfoModel, ModuleInfoViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_module_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 13dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // Builds the menu once the view is ready.
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Each refresh recomputes the key list, so a change in cloud serial or goto type shows up
        // on the next refresh.
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, ModuleInfoModel model) {
        super.getItemList(itemList, model);
        for (String menuKey : model.menuKeuList) {
            // Keys without a case here add no row.
            switch (menuKey) {
                case "REMOTE_NLM_DEVICE_INFO_1":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_basic_info), v -> {
                        BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DEVICE_INFO_1");
                    }));
                    break;
                case "REMOTE_NLM_MODULE_ALARM":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_module_alarm), v -> {
                        BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_MODULE_ALARM");
                    }));
                    break;
            }
        }
    }
}
