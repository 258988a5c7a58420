/*
 * Shows the upload interval settings screen as a list of rows built from EmsUploadSettingModel,
 * and lets the user save them. initView sets the loading dialog, the row spacing and the Save
 * button, then calls refreshData, which asks the view model to load the current values.
 * getItemList always adds the normal interval row and the accelerate switch. It adds the
 * accelerate interval and duration rows only while the switch is on.
 */
package com.norverio.connection.ems.upload;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class EmsUploadSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EmsUploadSettingModel, EmsUploadSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_upload_interval_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row and no other inset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Single debouncing keeps a quick double tap from starting two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EmsUploadSettingModel infoModel) {
        // Each row's change callback calls the view model's refreshData. The switch uses this so
        // the two conditional rows below can be added or removed when it changes.
        itemList.add(infoModel.normalUploadInverter.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        itemList.add(infoModel.uploadAccelerateSetting.toHomeSwitchItem(open -> mViewModel.refreshData()));
        // isEnable is read when the list is built, so the accelerate rows follow the switch's
        // state at that moment.
        if (infoModel.uploadAccelerateSetting.isEnable()) {
            itemList.add(infoModel.uploadAccelerateInterval.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            itemList.add(infoModel.duration.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The base refresh runs first, then the values are fetched again from the device or the
        // cloud.
        mViewModel.getInfo(requireContext());
    }
}
