/*
 * Shows the communication-system settings page as a list of two rows built from the shared model,
 * and loads it through the view model when the view is set up. The bottom button is debounced,
 * labelled either for a setup step or for a plain save, and shown only when the view model reports
 * that the page is editable.
 */
package com.norverio.connection.net.activity.communication_sys;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

public class CommunicationSysSettingFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, CommunicationSysSettingModel, CommunicationSettingViewModel> {
    
    @Override
    protected int getTitle() {
        return R.string.local_Communication_system_config;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view model holds the dialog state, so its requests can show and hide the dialog this
        // fragment displays.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp below each row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Debouncing drops repeated taps within the debounce window, so a quick double tap starts
        // only one save.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            saveInfo();
        });
        // With a host init activity the button reads as a next step; otherwise it reads as a save.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        // A null or false value hides the button. The observer is registered before refreshData
        // below starts the load whose result sets it.
        mViewModel.canEdit.observe(this, aBoolean -> {
            mViewBinding.bntNext.setVisibility(aBoolean != null && aBoolean ? View.VISIBLE : View.GONE);
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> result, CommunicationSysSettingModel dataModel) {
        super.getItemList(result, dataModel);
        result.add(dataModel.moduleSn.toHomeEditTextItem());
        // Picking a node calls the view model's refreshData, not this fragment's override, which
        // is the one that calls getData.
        result.add(dataModel.uploadPoint.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Each refresh fetches again from the server for the local user's device.
        mViewModel.getData(requireContext(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
    }
}
