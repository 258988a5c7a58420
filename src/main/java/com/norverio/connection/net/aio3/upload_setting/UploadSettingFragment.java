/*
 * Upload-setting screen built on BaseSendFragment. Data either comes from the network by device SN
 * or goes through the base class's read and save path, chosen by the activity-scoped
 * NetFunDetailViewModel's isFromNet. The view model fills UploadSettingModel, and getItemList
 * turns it into two rows: the enable choice and a tip text. Progress is shown and hidden from the
 * view model's lceState.
 */
package com.norverio.connection.net.aio3.upload_setting;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

@ReceiveBinding
public class UploadSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, UploadSettingModel, UploadSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Adds a 10dp gap below every row and no other spacing.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Scoped to the host activity, so the fragment sees the SN and source the activity stored.
        // readData and saveData use it, so they depend on initView having run first.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // The spinner shows only in LOADING. Every other state, including error, hides it.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            // 0 is the loading state
            if (state == LceState.LOADING) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected int getTitle() {
        return R.string.local_upload_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> list, UploadSettingModel uploadSettingModel) {
        // A new selection is already written into the model through its value binding, and
        // refreshData redraws the list from it.
        list.add(uploadSettingModel.uploadEnable.toHomeSingleSelectListItem(valueBean -> {
            mViewModel.refreshData();
        }));
        list.add(uploadSettingModel.tip.toHomeTextItem());

    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            if (infoAdapter != null) {
                // Saving stops at the first row whose checkData fails and nothing is sent. If
                // infoAdapter is null, no check runs.
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData())
                        return;
                }
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
        } else {
            super.saveData();
        }
    }
}
