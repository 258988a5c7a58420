/*
 * Screen for the export-limit setting, which can be edited either on its own or as one step of an
 * initial-setup flow. It loads the values through the view model, builds a switch item plus a
 * power-limit field that is shown only while the switch is on, and saves through saveInfo. Before
 * saving, saveExCheck may show a confirmation dialog when RCR or DRM is enabled together with the
 * export limit. A successful save either moves the setup flow on or shows a success toast.
 */
package com.norverio.connection.sep.anti_control;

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
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerAntiControlFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EManagerAntiControlModel, EManagerAntiControlViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_remote_control_electric_meter;
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds the shared loading dialog to the view model's state so both the read and the save
        // requests can show and hide it.
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp of space below every list item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // A non-null setup host means the screen is one step of a flow, so it gets Previous and
        // Next buttons. Otherwise Next is relabelled Save.
        if (iBaseInitActivity != null) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());

            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        }

        // Fires only after a local save succeeds. Within the setup flow it ends this step; on its
        // own it only shows a toast.
        mViewModel.setAntiControlSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
            }
        });

        refreshData();
    }

    @Override
    protected boolean saveExCheck() {
        // RCR is tested before DRM, so at most one warning is shown. Returning false stops the
        // default save, and only the dialog's confirm button calls saveInfo. Cancel does nothing.
        if (mViewModel.needCheckRcr()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_anti_setting_when_rcr_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        mViewModel.saveInfo(requireContext());
                    }).show();

            return false;
        } else if (mViewModel.needCheckDrm()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_anti_setting_when_drm_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        mViewModel.saveInfo(requireContext());
                    }).show();

            return false;
        } else {
            // When neither conflict applies, the base class decides whether saving goes ahead.
            return super.saveExCheck();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EManagerAntiControlModel dataModel) {
        super.getItemList(infoItemList, dataModel);

        // Toggling the switch asks for a refresh, so the list is rebuilt and the limit field
        // appears or disappears with the switch.
        infoItemList.add(dataModel.exportLimitEnable.toEmsSwitchItem(enable -> mViewModel.refreshData()));
        if (dataModel.exportLimitEnable.isEnable()) {
            infoItemList.add(dataModel.salePowerLimit.toHomeEditWhiteItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();

        // Every refresh reloads from the device or the cloud rather than reusing the current
        // model.
        mViewModel.getData(requireContext());
    }
}
