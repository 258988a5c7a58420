/*
 * Drives the generator-port settings screen over either a cloud path or a Bluetooth path. The
 * choice comes from the activity-scoped NetFunDetailViewModel: when it reports isFromNet, readData
 * and saveData call the view model's network methods, and otherwise they defer to the base class.
 * getItemList assembles the rows for the current port type (diesel generator, smart load or
 * microinverter). It leaves out rows whose gating switch or mode is off, and gating controls call
 * refreshData when changed.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class GENPortSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, GENPortSettingModel, GENPortSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Adds 10 dp of space under every row; the other three offsets are zero.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
        // Scoped to the activity, so the host and sibling fragments share this instance, and its
        // isFromNet flag picks the data source throughout this fragment.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // The device type code comes from the network view model on the cloud path and from the
        // connected Bluetooth device info otherwise.
        if(netFunDetailViewModel.isFromNet()) {
            mViewModel.setDeviceTypeCode(netFunDetailViewModel.deviceTypeCode);
        }else {
            mViewModel.setDeviceTypeCode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }

        // state 0 means loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // Any state other than 0 hides the progress indicator, not only a success state.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        // The cloud path fetches by device serial number and menu id, then returns early so the
        // base Bluetooth read is not issued as well.
        if(netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return ;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        // On the cloud path nothing happens until the adapter exists, and the save is abandoned if
        // checkData rejects the current rows.
        if(netFunDetailViewModel.isFromNet()) {
            if (infoAdapter == null ) {
                return;
            }
            List<InfoItem> items = infoAdapter.getData();
            if (!mViewModel.checkData(items)) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return ;
        }else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> items, GENPortSettingModel data) {
        items.add(data.port.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        if (data.isDieselPort()) {//柴油机
            // This callback does nothing, so toggling external enable triggers no refresh and no
            // rows depend on it.
            items.add(data.externalEnable.toHomeSwitchItem(isEnable -> {
            }));
            items.add(data.workEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
            // With the work switch off, only the port, external and work rows are shown.
            if (!data.workEnable.isEnable()) {
                return;
            }
            items.add(data.workMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            // Manual mode shows only the manual switch and the battery-charging pair; the rated
            // values, thresholds, timing and maintenance rows appear only in the other mode.
            if (data.isManualMode()) {
                items.add(data.manualModeEnable.toHomeSwitchItem(isEnable -> {
                }));
                items.add(data.chargeBatteryEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
                if (data.chargeBatteryEnable.isEnable()) {
                    items.add(data.chargeBatteryPower.toHomeEditNumItem());
                }
            } else {
                items.add(data.ratedPower.toHomeEditNumItem());
                items.add(data.rateCurrent.toHomeEditNumItem());
                items.add(data.startTime.toHomeEditNumItem());
                items.add(data.closeTime.toHomeEditNumItem());
                // The battery kind comes from the smart-load model: no battery means no threshold
                // rows, an acid battery gets voltage rows, and any other battery gets SOC rows.
                if (!data.smartLoadSettingModel.isNoBattery()) {
                    if (data.smartLoadSettingModel.isAcidBattery()) {
                        items.add(data.startBatteryVolt.toHomeEditNumItem());
                        items.add(data.exitBatteryVolt.toHomeEditNumItem());
                    } else {
                        items.add(data.startSoc.toHomeEditNumItem());
                        items.add(data.exitSoc.toHomeEditNumItem());
                    }
                }
                items.add(data.chargeBatteryEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
                if (data.chargeBatteryEnable.isEnable()) {
                    items.add(data.chargeBatteryPower.toHomeEditNumItem());
                }
                items.add(data.startWaitingTime.toHomeEditNumItem());
                items.add(data.timingEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
                if (data.timingEnable.isEnable()) {
                    items.add(data.timeValue1.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                    items.add(data.timeValue2.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                    items.add(data.timeValue3.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                    items.add(data.timeValue4.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                }
                items.add(data.maintenance.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
                if (data.isMaintenanceEnable()) {
                    items.add(data.maintenanceStartTime.toTimeSelectItem(time -> mViewModel.refreshData()));
                    items.add(data.maintenanceEndTime.toTimeSelectItem(time -> mViewModel.refreshData()));
                    items.add(data.maintenanceFreq.toHomeEditNumItem());
                    // This tip appears only on the cloud path and only when nextPeriod is
                    // non-empty.
                    if(netFunDetailViewModel.isFromNet() && !TextUtils.isEmpty(data.nextPeriod)){
                        String nextPeriodTip = getString(R.string.local_diesel_next_period_tip, data.nextPeriod);
                        SpannableString nextPeriodStr = new SpannableString(nextPeriodTip);
                        // indexOf finds the first occurrence of nextPeriod in the formatted text,
                        // and the colour span covers exactly its length. For example, a value of
                        // length 10 found at index 12 colours characters 12 to 21.
                        int indexOf = nextPeriodTip.indexOf(data.nextPeriod);
                        nextPeriodStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_accent)), indexOf, indexOf + data.nextPeriod.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        items.add(InfoItem.tipBottomRightItem(nextPeriodStr));
                    }
                    items.add(data.maintenanceTip.toHomeTextItem());
                }
            }
        } else if (data.isSmartLoadPort()) {//智能负载
            items.add(data.smartLoadSettingModel.handSwitchEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
            if (!data.smartLoadSettingModel.handSwitchEnable.isEnable()) {
                return;
            }
            items.add(data.smartLoadSettingModel.gridAlwaysEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
            // Once the grid is always on, no thresholds follow; with no battery only the PV power threshold.
            if (data.smartLoadSettingModel.gridAlwaysEnable.isEnable()) {
                return;
            }
            if (data.smartLoadSettingModel.isNoBattery()) {
                items.add(data.smartLoadSettingModel.onPvPower.toHomeEditNumItem());
                return;
            }
            // Acid batteries add a control-method picker. SOC or voltage rows follow only for
            // those two methods, and the PV power row is added in every case.
            if (data.smartLoadSettingModel.isAcidBattery()) {
                items.add(data.smartLoadSettingModel.controlMethod.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
                if (data.smartLoadSettingModel.isSocControlMethod()) {
                    items.add(data.smartLoadSettingModel.onSoc.toHomeEditNumItem());
                    items.add(data.smartLoadSettingModel.offSoc.toHomeEditNumItem());
                } else if (data.smartLoadSettingModel.isVoltControlMethod()) {
                    items.add(data.smartLoadSettingModel.onVolt.toHomeEditNumItem());
                    items.add(data.smartLoadSettingModel.offVolt.toHomeEditNumItem());
                }
                items.add(data.smartLoadSettingModel.onPvPower.toHomeEditNumItem());
            } else {
                items.add(data.smartLoadSettingModel.onSoc.toHomeEditNumItem());
                items.add(data.smartLoadSettingModel.offSoc.toHomeEditNumItem());
                items.add(data.smartLoadSettingModel.onPvPower.toHomeEditNumItem());
            }
        } else if (data.isMicroInvPort()) {//亚洲逆变器
            // Microinverter rows use the smart-load model's battery kind, applying the same
            // no-battery, acid and other rules as the diesel thresholds.
            items.add(data.microInvSettingModel.workEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
            if (!data.microInvSettingModel.workEnable.isEnable()) {
                return;
            }
            if (!data.smartLoadSettingModel.isNoBattery()) {
                if (data.smartLoadSettingModel.isAcidBattery()) {
                    items.add(data.microInvSettingModel.onVolt.toHomeEditNumItem());
                    items.add(data.microInvSettingModel.offVolt.toHomeEditNumItem());
                } else {
                    items.add(data.microInvSettingModel.onSoc.toHomeEditNumItem());
                    items.add(data.microInvSettingModel.offSoc.toHomeEditNumItem());
                }
            }
            // Shown whenever the work switch is on, whatever the battery kind.
            items.add(data.microInvSettingModel.microInvFreHigh.toHomeEditNumItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_gen_setting;
    }

}
