/*
 * Builds the settings screen for a diesel generator as a list of editable rows and routes loading
 * and saving either to a network path or to the base class's own path. An activity-scoped view
 * model decides which path is used and supplies the device serial and menu id for network calls.
 * getItemList reads the model's current values to choose which rows appear: port enable first,
 * then the manual-mode or automatic-mode groups, then the nested charge, timing and maintenance
 * sub-rows. Rows whose value gates later rows call mViewModel.refreshData on change.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.low;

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

@ReceiveBinding
public class UsDieselGeneratorSettingFragment
        extends BaseSendFragment<LocalActivityEmsMenuListBinding, UsDieselGeneratorSettingModel, UsDieselGeneratorSettingViewModel> {
    /**
     * Taken from the activity, so the fragment shares it with whatever else the activity hosts.
     * readData, saveData and getItemList all dereference it, so they rely on initView having
     * assigned it first.
     */
    private NetFunDetailViewModel netFunDetailViewModel;
    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces whatever the superclass set with a bottom-only gap of 10dp under every
                // row, so rows are spaced without any side or top inset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // state 0 means loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // Only state 0 shows the progress indicator; every other state value hides it.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        // In network mode the fetch goes through the view model using the shared serial and menu
        // id, and the base class read is skipped entirely.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // With no adapter there are no edited rows to validate, so saving is silently dropped.
            if (infoAdapter == null) {
                return;
            }
            // Validation runs on the adapter's current rows; if it fails, nothing is sent.
            if (!mViewModel.checkData(infoAdapter.getData())) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return;
        }
        super.saveData();
    }


    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> dataList, UsDieselGeneratorSettingModel model) {
        // Port comes first and is always shown; every other row depends on model.isEnable, so a
        // change here triggers a refresh.
        dataList.add(model.port.toHomeSingleSelectListItem(value -> {
            mViewModel.refreshData();
        }));
        if (model.isEnable()) {
            // These switches have empty callbacks because no other row in this list depends on
            // their values.
            dataList.add(model.externalEnable.toHomeSwitchItem(value -> {

            }));
            dataList.add(model.workEnable.toHomeSwitchItem(value -> {

            }));
            dataList.add(model.workMode.toHomeSingleSelectListItem(value -> {
                mViewModel.refreshData();
            }));
            // Manual mode shows only the manual switch and the battery-charge pair; all timing,
            // threshold and maintenance rows belong to the other branch.
            if (model.isManualMode()) {
                dataList.add(model.manualModeEnable.toHomeSwitchItem(value -> {

                }));
                dataList.add(model.chargeBatteryEnable.toHomeSwitchItem(value -> {
                    mViewModel.refreshData();
                }));
                // The charge power field is listed only while charging is switched on, directly
                // after its switch.
                if (model.chargeBatteryEnable.isEnable()) {
                    dataList.add(model.chargeBatteryPower.toHomeEditNumItem());
                }
            } else {
                dataList.add(model.ratedPower.toHomeEditNumItem());
                dataList.add(model.rateCurrent.toHomeEditNumItem());
                dataList.add(model.startTime.toHomeEditNumItem());
                dataList.add(model.closeTime.toHomeEditNumItem());
                dataList.add(model.startBatteryVolt.toHomeEditNumItem());
                dataList.add(model.exitBatteryVolt.toHomeEditNumItem());
                dataList.add(model.startSoc.toHomeEditNumItem());
                dataList.add(model.exitSoc.toHomeEditNumItem());
                dataList.add(model.chargeBatteryEnable.toHomeSwitchItem(value -> {
                    mViewModel.refreshData();
                }));
                if (model.chargeBatteryEnable.isEnable()) {
                    dataList.add(model.chargeBatteryPower.toHomeEditNumItem());
                }
                dataList.add(model.startWaitingTime.toHomeEditNumItem());
                dataList.add(model.timingEnable.toHomeSwitchItem(value -> {
                    mViewModel.refreshData();
                }));
                // All four time slots appear together only when timing is enabled.
                if (model.timingEnable.isEnable()) {
                    dataList.add(model.timeValue1.toMultiTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                    dataList.add(model.timeValue2.toMultiTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                    dataList.add(model.timeValue3.toMultiTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                    dataList.add(model.timeValue4.toMultiTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                }
                dataList.add(model.maintenance.toHomeSingleSelectListItem(value -> {
                    mViewModel.refreshData();
                }));
                if (model.isMaintenanceEnable()) {
                    dataList.add(model.maintenanceStartTime.toTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                    dataList.add(model.maintenanceEndTime.toTimeSelectItem(value -> {
                        mViewModel.refreshData();
                    }));
                    dataList.add(model.maintenanceFreq.toHomeEditNumItem());
                    // The next-period hint is added only in network mode and only when the model
                    // holds a non-empty value.
                    if (netFunDetailViewModel.isFromNet()) {
                        if (!TextUtils.isEmpty(model.nextPeriod)) {
                            String nextPeriodString = getString(R.string.local_diesel_next_period_tip,
                                    model.nextPeriod);
                            SpannableString nextPeriodSpan = new SpannableString(nextPeriodString);
                            // The first occurrence of the value in the formatted text marks where
                            // the accent colour starts. For example, if the value has 10
                            // characters and starts at index 5, the span covers indices 5 to 14.
                            // Because the span is INCLUSIVE_EXCLUSIVE, text inserted at its start
                            // is coloured and text appended at its end is not.
                            int strIndex = nextPeriodString.indexOf(model.nextPeriod);
                            nextPeriodSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                                            R.color.local_color_accent)),
                                    strIndex,
                                    strIndex + model.nextPeriod.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            dataList.add(InfoItem.tipBottomRightItem(nextPeriodSpan));
                        }
                    }
                    // The maintenance tip text row is added after the hint, last in the
                    // maintenance group.
                    dataList.add(model.maintenanceTip.toHomeTextItem());
                }
            }

        }
    }
}
