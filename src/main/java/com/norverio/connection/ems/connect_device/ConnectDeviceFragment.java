/*
 * Shows two lists of devices, newly found ones that can be added and ones already added, and lets
 * the user add, delete, lock or unlock them or open a device's own screens. The view model loads
 * the data in initView and refreshData, and setDataView rebuilds both lists from the model each
 * time. A successful save offers a reboot, and a finished reboot starts a countdown that, over
 * Bluetooth only, ends in a reconnect. Opening an added inverter over Bluetooth starts a chain of
 * reads answered in receive: device type first, then safety type, then the next screen.
 */
package com.norverio.connection.ems.connect_device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentEmsConnectDeviceBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.TipDialog;
import com.pelvenix.operation.widget.BottomListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class ConnectDeviceFragment extends BaseEmsFragment<LocalFragmentEmsConnectDeviceBinding, ConnectDeviceModel, ConnectDeviceViewModel> implements IReceiveCallback {

    /**
     * Created in initView and bound to rvNewDevice; setDataView only swaps its list, so it must
     * not run before initView.
     */
    private InfoAdapter newDeviceAdapter;
    /**
     * Created in initView and bound to rvAddDevice; holds meter rows and inverter rows side by
     * side.
     */
    private InfoAdapter addDeviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_connect_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus rejects a second registration of the same subscriber, so the check covers a
        // view that is rebuilt; onDestroyView undoes it, tying the subscription to the view's
        // lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);

        newDeviceAdapter = new InfoAdapter();
        mViewBinding.rvNewDevice.setAdapter(newDeviceAdapter);
        mViewBinding.rvNewDevice.setLayoutManager(new LinearLayoutManager(requireContext()));

        addDeviceAdapter = new InfoAdapter();
        mViewBinding.rvAddDevice.setAdapter(addDeviceAdapter);
        mViewBinding.rvAddDevice.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The snapshot copy keeps the save working on a fixed set even if a refresh clears and
        // refills the model's newDeviceList meanwhile; true is the same flag the per-row add uses,
        // while delete passes false.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddAll, v -> {
            List<ConnectDeviceModel.ConnectDevice> addList = new ArrayList<>(mViewModel.getDataModel().newDeviceList);
            mViewModel.saveDevices(requireContext(), addList, true);
        });

        // Any successful save asks for a reboot: cancel only closes the dialog, confirm asks the
        // view model to reboot the device.
        mViewModel.saveDeviceSuccessEvent.observe(getViewLifecycleOwner(), o -> new TipDialog(getContext())
                .setTitle(getString(R.string.tips))
                .setContent(getString(R.string.local_reboot_tip_when_change_device))
                .setCancelString(getString(R.string.local_later_to_say_again), null)
                .setConfirmString(getString(R.string.local_restart_now), () -> mViewModel.reboot(requireContext()))
                .show());

        // A finished reboot opens a 60-second countdown.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), o -> showTimeDialog(60));

        mViewModel.getData(requireContext(), false);
    }

    /**
     * reSetTime is in seconds and becomes milliseconds for the dialog, so 60 gives 60000. The
     * reconnect flag is set before the dialog appears, and the dialog cannot be dismissed by back
     * or an outside touch.
     */
    private void showTimeDialog(int reSetTime) {
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownDialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(reSetTime * 1000)
                .setCanceShowFinishNotice(false);
        // Only the Bluetooth path reconnects when the countdown ends; its loading indicator is
        // closed by onReconnectResultEvent. On the network path the dialog just runs out.
        if (!mViewModel.isFromNet()) {
            countdownDialog.setFinishedConfirmListener(() -> {
                showLoadingProgress(R.string.local_connectting);
                BleFunManager.getInstance().reConnect();
            });
        }
        countdownDialog.show();
    }

    @Override
    protected void setDataView(ConnectDeviceModel dataModel) {
        super.setDataView(dataModel);

        // With both lists empty only the empty view shows; otherwise each section is hidden or
        // shown on its own list.
        if (dataModel.newDeviceList.isEmpty() && dataModel.addDeviceList.isEmpty()) {
            mViewBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutDevice.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
            mViewBinding.layoutDevice.setVisibility(View.VISIBLE);
            if (dataModel.newDeviceList.isEmpty()) {
                mViewBinding.layoutNewDevice.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutNewDevice.setVisibility(View.VISIBLE);
                // The title carries the count, e.g. three new devices give the label followed by
                // "(3)".
                mViewBinding.tvNewDeviceTitle.setText(String.format("%s(%s)", getString(R.string.local_find_new_device), dataModel.newDeviceList.size()));
                List<InfoItem> newList = new ArrayList<>();
                for (int i = 0; i < dataModel.newDeviceList.size(); i++) {
                    // The lambda needs an effectively final copy of i; on click it reads the entry
                    // at that index from the model's list and saves just that one device with the
                    // add flag.
                    final int index = i;
                    newList.add(InfoItem.emsConnectDeviceNewDeviceItem(dataModel.newDeviceList.get(i).sn,
                            String.format("%s %s", getString(R.string.local_equipment_model), dataModel.newDeviceList.get(i).model),
                            R.drawable.charge_settings_added_icon, v -> {
                                List<ConnectDeviceModel.ConnectDevice> addList = new ArrayList<>();
                                addList.add(dataModel.newDeviceList.get(index));
                                mViewModel.saveDevices(requireContext(), addList, true);
                            }));
                }
                newDeviceAdapter.setList(newList);
            }

            if (dataModel.addDeviceList.isEmpty()) {
                mViewBinding.layoutAddDevice.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutAddDevice.setVisibility(View.VISIBLE);
                mViewBinding.tvAddDeviceTitle.setText(String.format("%s(%s)", getString(R.string.local_already_add_device), dataModel.addDeviceList.size()));
                List<InfoItem> addList = new ArrayList<>();
                for (int i = 0; i < dataModel.addDeviceList.size(); i++) {
                    // Meters get a row with the meter name and a detail click only; every other
                    // type gets the lock state, a more icon that opens the action dialog, and a
                    // detail click.
                    if (dataModel.addDeviceList.get(i).isMeter()) {
                        final int index = i;
                        addList.add(InfoItem.emsConnectDeviceAddedMeterItem(dataModel.addDeviceList.get(i).sn,
                                String.format("%s %s", getString(R.string.local_equipment_model), dataModel.addDeviceList.get(i).model),
                                EmsMeterInfoModel.getMeterName(requireContext(), dataModel.addDeviceList.get(i).sn),
                                v -> goDeviceDetail(dataModel.addDeviceList.get(index))));
                    } else {
                        final int index = i;
                        addList.add(InfoItem.emsConnectDeviceAddedInverterItem(dataModel.addDeviceList.get(i).sn,
                                String.format("%s %s", getString(R.string.local_equipment_model), dataModel.addDeviceList.get(i).model),
                                R.drawable.local_ic_more, dataModel.addDeviceList.get(i).isLock(), v -> showActionDialog(dataModel.addDeviceList.get(index)),
                                v -> goDeviceDetail(dataModel.addDeviceList.get(index))));
                    }
                }
                addDeviceAdapter.setList(addList);
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), false);
    }

    /**
     * Replies come in order: an error code or a timeout ends the chain with the progress hidden,
     * the timeout also with a toast. Read replies are routed by function key, and keys not matched
     * here are ignored.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                // The device type is parsed together with the name of the connected Bluetooth
                // device; only a successful parse goes on to read the safety type, which reports
                // back here under the second key.
                if ("readDeviceType".equals(receiveDataBean.getFunKey())) {
                    boolean isParse = InverterInfoUtils.parseDeviceTypeInfo(receiveDataBean.getData(),
                            BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                    if (isParse) {
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(receiveDataBean.getFunKey())) {
                    // After a 500 ms delay the progress closes and the parsed safety type picks
                    // the next screen: one that SafeTypeUtil.hasSafeType accepts goes to the init
                    // activity, anything else to the main menu.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        if (SafeTypeUtil.hasSafeType(InverterInfoUtils.parseSafeTypeCheck(receiveDataBean.getData()))) {
                            InverterInfoUtils.goInitActivity(requireContext());
                        } else {
                            MenuMainActivity.launch(requireContext(), false);
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Runs on the main thread, so it can close the loading indicator shown when the countdown
     * ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The lock entry appears only for a non-empty serial that EmsDeviceBean.isCM1 accepts, and its
     * label, title and text follow the current lock state. Confirming saves the opposite state, so
     * a locked device gets false.
     */
    private void showActionDialog(ConnectDeviceModel.ConnectDevice item) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.sn) && EmsDeviceBean.isCM1(item.sn)) {
            list.add(new BottomListDialog.ItemList(getString(item.isLock() ? R.string.local_unlock : R.string.local_lock), data -> {
                new TipDialog(requireContext())
                        .setTitle(getString(item.isLock() ? R.string.local_confirm_to_unlock : R.string.local_confirm_to_lock))
                        .setContent(getString(item.isLock() ? R.string.local_unlock_tip : R.string.local_lock_tip))
                        .setCancelString(getString(R.string.local_cancel), null)
                        .setConfirmString(getString(R.string.local_confirm), () -> {
                            List<ConnectDeviceModel.ConnectDevice> devices = new ArrayList<>();
                            devices.add(item);
                            mViewModel.saveDevicesLock(requireContext(), devices, !item.isLock());
                        }).show();
                return true;
            }));
        }
        // Delete is always offered and goes through saveDevices with false, the same call the add
        // paths use with true.
        list.add(new BottomListDialog.ItemList(getString(R.string.local_delete), data -> {
            List<ConnectDeviceModel.ConnectDevice> devices = new ArrayList<>();
            devices.add(item);
            mViewModel.saveDevices(requireContext(), devices, false);
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.local_cancel), () -> dialog.dismiss())
                .setNewData(list).show();
    }

    /**
     * Inverters on the network path open the network menu for that serial. On the Bluetooth path
     * the progress shows, the device address resets and model, uuid and serial are stored in
     * EmsDataManager before the device-type read starts, so the later steps in receive work on
     * this device.
     */
    private void goDeviceDetail(ConnectDeviceModel.ConnectDevice item) {
        if (item.isInverter()) {
            if (mViewModel.isFromNet()) {
                // The serial is written into the local user first, then the user's project, uid,
                // token and plant are passed with the API url.
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.sn);
                LocalInfo localInfo = LocalAuthManager.getInstance().getLocalUser();
                NetMainMenuActivity.launch(mContext, LocalApiConstants.getInstance().getUrl(),
                        localInfo.getAppProjectName(), item.sn, localInfo.getUserUid(), localInfo.getToken(),
                        localInfo.getPlantUid());
            } else {
                showProgress();
                BleFunManager.getInstance().resetDeviceAddress();
                EmsDataManager.getInstance().setControlDeviceModel(item.model);
                EmsDataManager.getInstance().setControlDeviceUUID(item.uuid);
                EmsDataManager.getInstance().setControlDeviceSn(item.sn);
                InverterInfoUtils.readDeviceTypeInfo(this);
            }
        } else if (item.isMeter()) {
            // Meters open the settings screen with "10" and their serial and model only over
            // Bluetooth; on the network path, and for types that are neither inverter nor meter, a
            // click does nothing.
            if (!mViewModel.isFromNet()) {
                Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "10");
                intent.putExtra("meter_sn", item.sn);
                intent.putExtra("meter_model", item.model);
                startActivity(intent);
            }
        }
    }

}
