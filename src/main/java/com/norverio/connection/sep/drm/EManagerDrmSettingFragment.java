/*
 * Shows the DRM setting screen as a single switch item and reloads its state from the view model
 * on each refresh. The button saves through a debounced click. Its label and what happens after a
 * successful save depend on iBaseInitActivity: when it is set, the button reads "next step" and
 * success calls complete(); otherwise it reads "save", shows a toast and quietly reloads. Before
 * saving, saveExCheck asks for confirmation when anti control and DRM are both on.
 */
package com.norverio.connection.sep.drm;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerDrmSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EManagerDrmSettingModel, EManagerDrmSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_energy_drm_set;
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment shares the view model's loading state, so the view model's show and hide
        // calls drive this screen's dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 10dp bottom gap and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Debouncing means a quick double tap triggers only one saveInfo call.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            saveInfo();
        });

        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        // setDrmSuccess fires only after a successful save; the reload passes false so no loading
        // dialog appears.
        mViewModel.setDrmSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                mViewModel.getData(requireContext(), false);
            }
        });
        refreshData();
    }


    @Override
    protected boolean saveExCheck() {
        // When this returns false, the dialog takes over: confirm calls the view model's saveInfo
        // directly, and cancel does nothing.
        if (mViewModel.needAntiControlCheck()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_drm_setting_when_anti_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        mViewModel.saveInfo(requireContext());
                    }).show();
            return false;
        } else {
            return super.saveExCheck();
        }

    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerDrmSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        // The DRM switch is added after the base items, with an empty click listener.
        itemList.add(dataModel.drmEnable.toEmsSwitchItem(view -> {
        }));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Each refresh reloads the setting with the loading dialog shown.
        mViewModel.getData(requireContext(), true);
    }
}
