/*
 * Shows a storage device's details as a scrolling list and fetches them over a send-and-receive
 * channel. initView connects a RecyclerView adapter to the activity-scoped view model's LiveData,
 * and each emission rebuilds every row. Reads start once, when the fragment is both initialized
 * and visible, or again on pull-to-refresh. Replies arrive in receive, which routes each function
 * key to a view model parser. Some replies start further reads: the function flag leads to LCD
 * versions, battery brand leads to battery info, group count leads to group BMS, pack and battery,
 * pile enable leads to slot and then pile info, and DCDC count leads to per-module BMS and version
 * reads.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreDeviceInfoFragment extends BaseViewBindingFragment<FragmentBleStoreDeviceInfoLibBinding> implements IReceiveCallback {
    /**
     * Built in initView with this fragment as the callback, so it is null before then;
     * readDeviceData checks for that.
     */
    private SendHelper sendHelper;
    /**
     * Taken from the activity scope, so any other fragment of the same activity that asks for this
     * view model class gets the same instance and data.
     */
    private BleStoreDeviceInfoViewModel mViewModel;
    private InfoAdapter infoAdapter;
    /**
     * One-shot gate for the automatic read. initView sets it true, and the first getRealData call
     * that also sees the fragment visible clears it, so each view init triggers at most one
     * automatic read.
     */
    private boolean isFirstVisible;
    /**
     * Last value passed to setUserVisibleHint. It starts false, so initView alone does not read
     * until a true hint has arrived.
     */
    private boolean isVisibleToUser;


    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(requireActivity()).get(BleStoreDeviceInfoViewModel.class);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        // Each non-null emission builds a fresh row list from scratch and replaces the adapter
        // contents. A null emission is ignored and leaves the current rows in place.
        mViewModel.bleStoreDeviceInfoModelLiveData.observe(this, bleStoreDeviceInfoModel -> {
            if (bleStoreDeviceInfoModel == null) return;
            List<InfoItem> infoItemList = new ArrayList<>();
            // 设备型号
            String model;
            // With EMS module logic the model comes from the EMS data manager; otherwise it comes
            // from the BLE device info.
            if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                model = EmsDataManager.getInstance().getControlDeviceModel();
            } else {
                model = BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
            }
            // A null or empty model falls back to the connection type, so the row shows the
            // connection type rather than a blank value.
            model = TextUtils.isEmpty(model) ? BleDataManager.getInstance().getBleDeviceInfo().getConnectType() : model;
            infoItemList.add(InfoItem.basicInfo(getString(R.string.local_equipment_model), model));
            // 模块SN码
            infoItemList.add(InfoItem.basicInfo(
                    getString(R.string.local_module_of_sn_code),
                    bleStoreDeviceInfoModel.deviceInfoBean.getSN_MOD()));
            // 模块软件版本
            infoItemList.add(InfoItem.basicInfo(
                    getString(R.string.local_module_software_version),
                    bleStoreDeviceInfoModel.deviceInfoBean.getMOD_Version()));
            // 显示版本
            infoItemList.add(InfoItem.basicInfo(
                    getString(R.string.local_display_version),
                    bleStoreDeviceInfoModel.deviceInfoBean.getDV()));
            // The US protocol adds master and slave control versions, an SBU version only for
            // high-voltage units, and an AFCI version. Other protocols show a single control
            // version row that reads the same MCV value.
            if (mViewModel.isUsProtocol) {
                // 主控版本
                infoItemList.add(InfoItem.basicInfo(
                        getString(R.string.local_master_control_version),
                        bleStoreDeviceInfoModel.deviceInfoBean.getMCV()));
                // 从控版本
                infoItemList.add(InfoItem.basicInfo(
                        getString(R.string.local_slave_control_version),
                        bleStoreDeviceInfoModel.deviceInfoBean.getSCV()));

                if (mViewModel.isUsHighVolt) {
                    // SBU控制板版本号
                    infoItemList.add(InfoItem.basicInfo(
                            getString(R.string.local_sbu_version),
                            bleStoreDeviceInfoModel.deviceInfoBean.getSBU_SWVersion()));
                }
                // AFCI控制板版本号
                infoItemList.add(InfoItem.basicInfo(
                        getString(R.string.local_afci_version),
                        bleStoreDeviceInfoModel.deviceInfoBean.getAFCI_SWVersion()));
            } else {
                // 控制版本
                infoItemList.add(InfoItem.basicInfo(
                        getString(R.string.local_control_version),
                        bleStoreDeviceInfoModel.deviceInfoBean.getMCV()));
            }

            // The same model flag that receive checks after parsing the function flag, to decide
            // whether to request the LCD versions.
            if (bleStoreDeviceInfoModel.isWithLcdVer()) {
                // Lcd软件版本
                infoItemList.add(InfoItem.basicInfo(getString(R.string.local_lcd_software_ver),
                        bleStoreDeviceInfoModel.deviceInfoBean.getLcdSoftwareVer()));
                // Lcd硬件版本
                infoItemList.add(InfoItem.basicInfo(getString(R.string.local_lcd_hardware_ver),
                        bleStoreDeviceInfoModel.deviceInfoBean.getLcdHardwareVer()));
            }
            // 电池容量
            if (!DeviceTypeUtil.isGridSnFromH2(bleStoreDeviceInfoModel.deviceInfoBean.getSN())) {
                // Both branches show the same battery capacity value and differ only in the label.
                // The whole row is skipped for SNs that isGridSnFromH2 accepts.
                if (mViewModel.isH2_15_30k) {
                    infoItemList.add(InfoItem.basicInfo(
                            getString(R.string.local_battery_level),
                            bleStoreDeviceInfoModel.deviceInfoBean.getBatteryCapacity()));
                } else {
                    infoItemList.add(InfoItem.basicInfo(
                            getString(R.string.local_battery_capacity2),
                            bleStoreDeviceInfoModel.deviceInfoBean.getBatteryCapacity()));
                }
            }
            // 多电池组信息
            if (mViewModel.supportMultiBatteryGroupCmd) {
                // Groups whose box list is null or empty add no row.
                for (BmsGroupInfoItem bmsGroupInfoItem : bleStoreDeviceInfoModel.multiGroupHelper.bmsGroupInfoItemList) {
                    if (bmsGroupInfoItem.bmsBoxInfoItemList == null
                            || bmsGroupInfoItem.bmsBoxInfoItemList.isEmpty()) continue;
                    for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                        // This overwrites showDcdcVer on the box items held by the model on every
                        // rebuild, so a change in isWithDcdc takes effect at the next emission.
                        bmsBoxInfoItem.showDcdcVer = mViewModel.isWithDcdc;
                    }
                    infoItemList.add(InfoItem.bmsGroupInfoItem(bmsGroupInfoItem));
                }
            } else {
                // BMS 信息
                for (BmsInfoItem bmsInfoItem : bleStoreDeviceInfoModel.bmsInfoItemList) {
                    // Without multi-group support, plain BMS rows come first, followed by BMS box
                    // rows.
                    infoItemList.add(InfoItem.bmsInfoItem(bmsInfoItem));
                }
                // Bms Box
                for (BmsBoxInfoItem bmsBoxInfoItem : bleStoreDeviceInfoModel.bmsBoxInfoItemList) {
                    infoItemList.add(InfoItem.bmsBoxInfoItem(bmsBoxInfoItem));
                }
            }
            // 充电桩
            if (mViewModel.withPileSetting) {
                // Piles are numbered from 1 for display. For example, list index 0 becomes pile 1
                // and index 2 becomes pile 3.
                for (int i = 0; i < bleStoreDeviceInfoModel.chargePileHelper.basicInfoList.size(); i++) {
                    ChargePileBasicInfo item = bleStoreDeviceInfoModel.chargePileHelper.basicInfoList.get(i);
                    infoItemList.add(InfoItem.chargePileBasicInfo(item, i + 1, true));
                }
            }
            // Replaces the whole adapter list on each emission rather than appending to it.
            infoAdapter.setList(infoItemList);
        });
        // The flag is set only after the observer is registered. An early setUserVisibleHint(true)
        // that arrives before initView finds the flag still false and does nothing. This call then
        // performs that pending read, and it is the only place the flag becomes true.
        isFirstVisible = true;
        getRealData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getRealData runs because that check reads it. Only the first
        // true hint after initView triggers a read, and later hints do nothing.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Both conditions must hold. The flag is cleared before reading so that re-entry cannot start
     * a second automatic read.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    private void readDeviceData() {
        // Guards a call made before initView has created the helper and view model.
        if (mViewModel == null || sendHelper == null) return;
        List<SendDataBean> sendDataBeanList = mViewModel.getReadCmdList();
        // An empty command list returns before the progress indicator is shown, so the indicator
        // is never left up with nothing pending.
        if (sendDataBeanList.isEmpty()) return;
        // In this fragment the indicator is hidden on an error code, a timeout, a null read result
        // or an exception in receive.
        showProgress();
        sendHelper.readData(sendDataBeanList);
    }

    @Override
    public void receive(ReceiveDataBean data) {
        // Any exception thrown while handling a reply hides the progress indicator and is logged
        // instead of propagating.
        try {
            // An error reply is dropped without a message. A timeout also shows a short toast.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            // Only read replies are handled; other reply kinds fall through and are ignored.
            if (data.isRead()) {
                // A null result from receiveRead ends handling of this reply and hides progress.
                sendHelper.receiveRead(data, s -> {
                    if (s == null) {
                        hideProgress();
                        return;
                    }
                    // The LCD version read is chained here because the LCD flag is only known
                    // after the function flag has been parsed.
                    if (BleStoreParam.getFunFlag1().equals(data.getFunKey())) {
                        mViewModel.parseFunFlag1(data.getData());
                        if (mViewModel.getBleStoreDeviceInfoModel().isWithLcdVer()) {
                            // 读取Lcd版本
                            sendHelper.exReadData(mViewModel.getLcdVerCmd());
                        }
                    } else if (BleStoreParam.STORE_GET_LCD_VERSION.equals(data.getFunKey())) {
                        mViewModel.parseLcdInfo(data.getData());
                    } else if ("STORE_DEVICEINF01_BASE".equals(data.getFunKey())) {
                        mViewModel.parseBasicInfo1(data.getData());
                    } else if ("STORE_DEVICEINF02_BASE".equals(data.getFunKey())) {
                        mViewModel.parseBasicInfo2(data.getData());
                    } else if ("STORE_DEVICEINF03".equals(data.getFunKey())) {
                        mViewModel.parseBasicInfo3(data.getData());
                        // The battery brand is read only for SNs that isGridSnFromH2 rejects.
                        // Because the brand reply is what requests the battery info list, grid SNs
                        // never start that chain from here.
                        if (!DeviceTypeUtil.isGridSnFromH2(mViewModel.getBleStoreDeviceInfoModel().deviceInfoBean.getSN())) {
                            // 读取电池品牌
                            sendHelper.exReadData(mViewModel.getBatteryBrandCmd());
                        }
                    } else if ("STORE_GET_BATTERY_TYPE_KEY".equals(data.getFunKey())) {
                        // Parsing the brand comes first so it is in the view model before the
                        // battery info commands are sent.
                        mViewModel.parseBatteryBrand(data.getData());
                        // 读取电池组信息
                        sendHelper.exReadData(mViewModel.getBatteryInfoCmdList());
                    } else if ("STORE_BATTETRY_CAPACITY".equals(data.getFunKey())) {
                        mViewModel.parseBatteryCapacity(data.getData());
                    } else if ("STORE_STORE_BMS_INFO1".equals(data.getFunKey())) {
                        mViewModel.parseBmsInfo1(data.getData());
                    } else if ("STORE_STORE_BMS_INFO2".equals(data.getFunKey())) {
                        mViewModel.parseBmsInfo2(data.getData());
                    } else if ("STORE_GET_BAT_ONLINE_KEY".equals(data.getFunKey())) {
                        mViewModel.parseBatOnline(data.getData());
                    } else if ("STORE_H2_BMS_INFO1".equals(data.getFunKey())) {
                        // The eight box keys map to zero-based slots: INFO1 goes to index 0 and
                        // INFO8 to index 7.
                        mViewModel.parseBmsBoxInfo(data.getData(), 0);
                    } else if ("STORE_H2_BMS_INFO2".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 1);
                    } else if ("STORE_H2_BMS_INFO3".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 2);
                    } else if ("STORE_H2_BMS_INFO4".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 3);
                    } else if ("STORE_H2_BMS_INFO5".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 4);
                    } else if ("STORE_H2_BMS_INFO6".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 5);
                    } else if ("STORE_H2_BMS_INFO7".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 6);
                    } else if ("STORE_H2_BMS_INFO8".equals(data.getFunKey())) {
                        mViewModel.parseBmsBoxInfo(data.getData(), 7);
                    } else if (BleStoreParam.STORE_US_GET_SBU_INFO.equals(data.getFunKey())) {
                        mViewModel.parseSbuInfo(data.getData());
                    } else if (BleStoreParam.STORE_US_GET_AFCI_INFO.equals(data.getFunKey())) {
                        mViewModel.parseAfciInfo(data.getData());
                    } else if (BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO.equals(data.getFunKey())) {
                        mViewModel.parseMultiGroupBatteryCapacity(data.getData());
                    } else if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(data.getFunKey())) {
                        // 解析电池组数量
                        mViewModel.getMultiGroupHelper().parseGroupCount(data.getData());
                        // The UI is refreshed with the group count before the per-group BMS reads
                        // are sent.
                        mViewModel.refreshData();
                        // 继续读取电池组内电池信息
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBmsCmdList());
                    } else if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(data.getFunKey())) {
                        // 解析电池组内电池信息
                        mViewModel.getMultiGroupHelper().parseGroupClusterInfo(data.getData());
                        mViewModel.refreshData();
                        // While the helper still returns BMS commands, reading continues with
                        // those. Once it returns null, reading moves on to the battery commands.
                        List<SendDataBean> cmdList = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();
                        if (cmdList != null) {
                            sendHelper.exReadData(cmdList);
                        } else {
                            sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBatteryCmdList());
                        }
                    } else if (mViewModel.getMultiGroupHelper().getGroupPackKey().equals(data.getFunKey())) {
                        // 解析电池组Pack信息
                        mViewModel.getMultiGroupHelper().parseGroupPackInfo(data.getData());
                        mViewModel.refreshData();
                        // Battery reads continue only while the helper returns a non-null list; a
                        // null list ends this chain.
                        List<SendDataBean> cmdList = mViewModel.getMultiGroupHelper().getGroupBatteryCmdList();
                        if (cmdList != null) {
                            sendHelper.exReadData(cmdList);
                        }
                    } else if (mViewModel.getChargePileHelper().parseHex(data.getFunKey(), data.getData())) {
                        // The enable reply starts the slot query and the slot reply starts the
                        // pile info query. Every pile reply refreshes the UI, whether or not it
                        // starts another query.
                        if (mViewModel.getChargePileHelper().getChangePileEnableKey().equals(data.getFunKey())) {
                            // 查询槽位
                            sendHelper.exReadData(mViewModel.getChargePileHelper().getChargeIndexCmd());
                        } else if (mViewModel.getChargePileHelper().getChargeIndexKey().equals(data.getFunKey())) {
                            // 查询充电桩信息
                            sendHelper.exReadData(mViewModel.getChargePileHelper().getChargePileInfoCmd());
                        }
                        mViewModel.refreshData();
                    } else if (mViewModel.getDcdcInfoHelper().getGroupCountKey().equals(data.getFunKey())) {
                        // DCDC Module数量
                        mViewModel.getDcdcInfoHelper().parseGroupCount(data.getData());
                        // No per-module reads are sent when the count is zero or less.
                        if (mViewModel.getDcdcInfoHelper().dcdcCountModel.groupTotal > 0) {
                            // 查询对应DCDC的bms、版本信息
                            List<SendDataBean> sendDataBeanList = new ArrayList<>();
                            // BMS and version commands go out as one batch.
                            sendDataBeanList.addAll(mViewModel.getDcdcInfoHelper().getGroupBmsInfoCmdList());
                            sendDataBeanList.addAll(mViewModel.getDcdcInfoHelper().getGroupDeviceInfoCmdList());
                            if (!sendDataBeanList.isEmpty()) {
                                // The old BMS list is cleared just before the batch is sent, so
                                // the replies rebuild it from empty.
                                mViewModel.getDcdcInfoHelper().clearBmsInfoList();
                                sendHelper.exReadData(sendDataBeanList);
                            }
                        }
                    } else if (data.getFunKey().contains(mViewModel.getDcdcInfoHelper().getGroupBmsInfoKey())) {
                        // DCDC bms
                        String values = data.getFunKey().replaceAll(
                                mViewModel.getDcdcInfoHelper().getGroupBmsInfoKey(), "");
                        String[] strings = values.split("_");
                        // Keys with fewer than two underscore-separated parts are ignored.
                        if (strings.length >= 2) {
                            mViewModel.getDcdcInfoHelper().parseBmsInfo(
                                    strings[0], strings[1], data.getData());
                        }
                    } else if (data.getFunKey().contains(mViewModel.getDcdcInfoHelper().getGroupDeviceInfoKey())) {
                        // DCDC 版本信息
                        String values = data.getFunKey().replaceAll(
                                mViewModel.getDcdcInfoHelper().getGroupDeviceInfoKey(), "");
                        String[] strings = values.split("_");
                        if (strings.length >= 2) {
                            // The parsed versions are stored in the view model under the BMS SN
                            // that the parser returns.
                            DcdcInfoHelper.DcdcDeviceInfo dcdcDeviceInfo = mViewModel.getDcdcInfoHelper().parseDeviceInfo(
                                    strings[0], strings[1], data.getData());
                            mViewModel.setDcdcVersionInfo(dcdcDeviceInfo.bmsSn,
                                    dcdcDeviceInfo.dcdcHardwardVer, dcdcDeviceInfo.dcdcSoftwareVer);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Because every reply shares this catch, one failing reply stops only its own chain of
            // follow-up reads.
            hideProgress();
            AppLog.d(e.toString());
        }
    }


    /**
     * Pull-to-refresh reads again each time, whatever the one-shot flag is.
     */
    @Override
    public void setListener() {
        super.setListener();
        // 手动进行刷新
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is turned off right away, and readDeviceData shows its own
            // progress indicator instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }
}
