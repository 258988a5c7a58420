/*
 * Shows a device's basic information screen. initView sets the fixed labels for the identity rows
 * (model, serial, PC code, firmware and hardware versions) and for three network blocks (4G,
 * Ethernet, Wi-Fi), then calls refreshData, which asks the view model to load data. setDataView
 * copies each model value into its matching row and hides any block whose show flag is false. The
 * view model's loading state is handed to the base fragment, and a settings icon is wired into the
 * title only when the view model allows the module setting menu.
 */
package com.norverio.connection.ems.basic_info;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmsBasicInfoBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

public class BasicInfoFragment extends BaseEmsFragment<LocalFragmentEmsBasicInfoBinding, BasicInfoModel, BasicInfoViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // This is done before refreshData at the end of this method, so the loading state exists
        // before getData first shows the dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);

        // When this is false, the title icon keeps what the layout gives it and gets no click
        // handler here.
        if (mViewModel.isWithModuleSetting()) {
            mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_setting);
            // Debouncing stops rapid taps from opening the settings screen more than once; the id
            // passed here is the same one isWithModuleSetting checks.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view ->
                    BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_MODULE_SETTING"));
        }

        mViewBinding.layoutEmsModel.tvTip.setText(R.string.local_model);
        mViewBinding.layoutEmsSn.tvTip.setText(R.string.local_sn);
        // Copies whatever the serial row shows at tap time, so before data arrives it copies the
        // layout's text.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEmsSn.ivCopy, view -> {
            ClipboardUtils.copyText(mViewBinding.layoutEmsSn.tvContent.getText().toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.layoutEmsPc.tvTip.setText(R.string.local_pc_code);
        mViewBinding.layoutEmsFirmwareVersion.tvTip.setText(R.string.local_firmware_version);
        mViewBinding.layoutEmsHardwareVersion.tvTip.setText(R.string.local_hardware_version);

        //4G
        mViewBinding.layoutEms4g.tvTip.setText(R.string.local_net_mode);
        // Each block's mode row gets fixed text here because setDataView only toggles the block's
        // visibility and never writes into this row.
        mViewBinding.layoutEms4g.tvContent.setText(R.string.local_blufi_4g);
        mViewBinding.layoutEms4gMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEms4gIp.tvTip.setText(R.string.local_ip);
        //Ethernet
        mViewBinding.layoutEmsEth.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsEth.tvContent.setText(R.string.local_ethernet);
        mViewBinding.layoutEmsEthMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsEthIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsEthMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsEthGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsEthDns.tvTip.setText(R.string.local_dns);
        //WIFI
        mViewBinding.layoutEmsWifi.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsWifi.tvContent.setText(R.string.local_wifi);
        mViewBinding.layoutEmsWifiConnect.tvTip.setText(R.string.local_link);
        mViewBinding.layoutEmsWifiMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsWifiIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsWifiMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsWifiGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsWifiSsid.tvTip.setText(R.string.local_router_ssid);
        mViewBinding.layoutEmsWifiRssi.tvTip.setText(R.string.local_router_singal);

        // Runs after every label is set, so the first load fills rows whose captions are already
        // in place.
        refreshData();
    }

    @Override
    protected void setDataView(BasicInfoModel dataModel) {
        super.setDataView(dataModel);

        // A null field shows as empty text, because TextView treats null as an empty string.
        mViewBinding.layoutEmsModel.tvContent.setText(dataModel.model);
        mViewBinding.layoutEmsSn.tvContent.setText(dataModel.sn);
        mViewBinding.layoutEmsPc.tvContent.setText(dataModel.pcCode);
        mViewBinding.layoutEmsFirmwareVersion.tvContent.setText(dataModel.firmwareVer);
        mViewBinding.layoutEmsHardwareVersion.tvContent.setText(dataModel.hardwareVer);

        //4G
        mViewBinding.net4gInfo.setVisibility(dataModel.show4G ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEms4gMac.tvContent.setText(dataModel.mac4G);
        mViewBinding.layoutEms4gIp.tvContent.setText(dataModel.ip4G);
        //Ethernet
        mViewBinding.netEthInfo.setVisibility(dataModel.showEth ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEmsEthMac.tvContent.setText(dataModel.macEth);
        mViewBinding.layoutEmsEthIp.tvContent.setText(dataModel.ipEth);
        mViewBinding.layoutEmsEthMask.tvContent.setText(dataModel.maskEth);
        mViewBinding.layoutEmsEthGateway.tvContent.setText(dataModel.gatewayEth);
        mViewBinding.layoutEmsEthDns.tvContent.setText(dataModel.dnsEth);
        //WIFI
        mViewBinding.netWifiInfo.setVisibility(dataModel.showWifi ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEmsWifiConnect.tvContent.setText(dataModel.connectWifi);
        mViewBinding.layoutEmsWifiMac.tvContent.setText(dataModel.macWifi);
        mViewBinding.layoutEmsWifiIp.tvContent.setText(dataModel.ipWifi);
        mViewBinding.layoutEmsWifiMask.tvContent.setText(dataModel.maskWifi);
        mViewBinding.layoutEmsWifiGateway.tvContent.setText(dataModel.gatewayWifi);
        mViewBinding.layoutEmsWifiSsid.tvContent.setText(dataModel.ssidWifi);
        mViewBinding.layoutEmsWifiRssi.tvContent.setText(dataModel.rssiWifi);
    }

    @Override
    protected void refreshData() {
        super.refreshData();

        // requireContext throws if the fragment is not attached; the context is used only by the
        // Bluetooth load path.
        mViewModel.getData(requireContext());
    }
}
