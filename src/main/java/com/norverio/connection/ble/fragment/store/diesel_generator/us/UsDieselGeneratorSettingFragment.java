/*
 * Settings screen for a diesel generator that builds its rows from a UsDieselGeneratorSettingModel
 * and reads or saves them either over the network view model or through the base class path. The
 * NetFunDetailViewModel shared at activity scope decides which path is used and supplies the
 * device serial and menu id for network calls. getItemList chooses the rows from the model's
 * current port, work mode and maintenance values, and the selection rows that change those values
 * call refreshData.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * description: 美规柴油机设置
 */
@ReceiveBinding
public class UsDieselGeneratorSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, UsDieselGeneratorSettingModel, UsDieselGeneratorSettingViewModel> {
    /**
     * Set in initView from the activity's ViewModelProvider, so it is the instance shared with
     * other fragments of that activity. readData, saveData and getItemList need initView to have
     * run first.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap below every row and no other margin.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Any state other than 0 hides the progress indicator, not only a finished one.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            // 0 = loading
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Only the network path validates here. The first item whose checkData returns false
            // stops the save with no request sent, and a null adapter skips validation entirely.
            if (infoAdapter != null) {
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData()) {
                        return;
                    }
                }
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        } else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, UsDieselGeneratorSettingModel model) {
        // The port row always comes first; when the port value is 0 it is the only row.
        itemList.add(model.port.toHomeSingleSelectListItem((v) -> {
            mViewModel.refreshData();
        }));

        if (model.isEnable()) {
            itemList.add(model.externalEnable.toHomeSwitchItem((v) -> {}));
            itemList.add(model.workEnable.toHomeSwitchItem((v) -> {}));
            itemList.add(model.workMode.toHomeSingleSelectListItem((v) -> {
                mViewModel.refreshData();
            }));

            // Manual mode shows only the manual start switch. Any other work mode value, including
            // none selected, shows the automatic thresholds and maintenance settings.
            if (model.isManualMode()) {
                itemList.add(model.manualModeEnable.toHomeSwitchItem((v) -> {}));
            } else {
                itemList.add(model.ratedPower.toHomeEditItem());
                itemList.add(model.rateCurrent.toHomeEditItem());
                itemList.add(model.startTime.toHomeEditItem());
                itemList.add(model.closeTime.toHomeEditItem());
                itemList.add(model.startBatteryVolt.toHomeEditItem());
                itemList.add(model.exitBatteryVolt.toHomeEditItem());
                itemList.add(model.startSoc.toHomeEditItem());
                itemList.add(model.exitSoc.toHomeEditItem());
                itemList.add(model.chargeBatteryEnable.toHomeSwitchItem((v) -> {}));
                itemList.add(model.chargeBatteryPower.toHomeEditItem());
                itemList.add(model.startWaitingTime.toHomeEditItem());
                itemList.add(model.maintenance.toHomeSingleSelectListItem((v) -> {
                    mViewModel.refreshData();
                }));
                // The maintenance window, frequency and notes appear only when maintenance is set
                // to "1".
                if (model.isMaintenanceEnable()) {
                    itemList.add(model.maintenanceStartTime.toTimeSelectItem((v) -> {
                        mViewModel.refreshData();
                    }));
                    itemList.add(model.maintenanceEndTime.toTimeSelectItem((v) -> {
                        mViewModel.refreshData();
                    }));
                    itemList.add(model.maintenanceFreq.toHomeEditItem());
                    // Shown only for network data with a nonempty nextPeriod. The span colours the
                    // first place nextPeriod occurs in the formatted text; for example, a
                    // 10-character value found at index 14 colours indexes 14 to 23.
                    if (netFunDetailViewModel.isFromNet() && !TextUtils.isEmpty(model.nextPeriod)) {
                        String content = getString(R.string.local_diesel_next_period_tip, model.nextPeriod);
                        SpannableString spannableString = new SpannableString(content);
                        int start = content.indexOf(model.nextPeriod);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_accent)), start, start + model.nextPeriod.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemList.add(InfoItem.tipBottomRightItem(spannableString));
                    }
                    itemList.add(model.maintenanceTip.toHomeTextItem());
                }

            }
        }
    }
}
