/*
 * Fills a fixed layout with the module's identity fields and three network sections. initView
 * labels every row once, gives each network-mode row its fixed text and wires the copy and
 * settings buttons. It then calls refreshData, which asks the view model to load. setDataView
 * later writes the loaded BasicInfoModel into the rows and shows only the network sections whose
 * flags are set. The loading dialog follows the view model's own loadingDialogState.
 */
package com.norverio.connection.sep.basic_info;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmsBasicInfoBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.basic_info.BasicInfoModel;
import com.norverio.connection.ems.basic_info.BasicInfoViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * The eManager's basic information, under its module information: model, serial (copyable), PC
 * code, firmware and hardware versions, and the network it is on (4G, Ethernet, Wi-Fi), read from
 * the cloud or from the module as the energy managers' information is; the title's setting icon
 * opens the module's settings.
 */
public class EManagerBasicInfoFragment extends BaseEmsFragment<LocalFragmentEmsBasicInfoBinding, BasicInfoModel, BasicInfoViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Bound before refreshData at the end of initView starts the first load, so that load's
        // loading state reaches the dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // The module's settings, where the menu grants them.
        if (mViewModel.isWithModuleSetting()) {
            // The title's edit icon is reused as the settings button; when the view model does not
            // allow module settings, the icon keeps whatever state the layout gives it and gets no
            // click action.
            mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_setting);
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
            // Debounced, so a quick double tap opens the settings screen once.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view ->
                    BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_MODULE_SETTING"));
        }
        mViewBinding.layoutEmsModel.tvTip.setText(R.string.local_model);
        mViewBinding.layoutEmsSn.tvTip.setText(R.string.local_sn);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEmsSn.ivCopy, view -> {
            // Copies whatever the serial row shows at the time of the tap, so before data arrives
            // it copies the row's current text, not a loaded serial.
            ClipboardUtils.copyText(mViewBinding.layoutEmsSn.tvContent.getText().toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.layoutEmsPc.tvTip.setText(R.string.local_pc_code);
        mViewBinding.layoutEmsFirmwareVersion.tvTip.setText(R.string.local_firmware_version);
        mViewBinding.layoutEmsHardwareVersion.tvTip.setText(R.string.local_hardware_version);
        // 4G
        mViewBinding.layoutEms4g.tvTip.setText(R.string.local_net_mode);
        // The mode row of each network section has fixed text; only the section's visibility
        // follows the data.
        mViewBinding.layoutEms4g.tvContent.setText(R.string.local_blufi_4g);
        mViewBinding.layoutEms4gMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEms4gIp.tvTip.setText(R.string.local_ip);
        // Ethernet
        mViewBinding.layoutEmsEth.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsEth.tvContent.setText(R.string.local_ethernet);
        mViewBinding.layoutEmsEthMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsEthIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsEthMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsEthGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsEthDns.tvTip.setText(R.string.local_dns);
        // Wi-Fi
        mViewBinding.layoutEmsWifi.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsWifi.tvContent.setText(R.string.local_wifi);
        mViewBinding.layoutEmsWifiConnect.tvTip.setText(R.string.local_link);
        mViewBinding.layoutEmsWifiMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsWifiIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsWifiMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsWifiGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsWifiSsid.tvTip.setText(R.string.local_router_ssid);
        mViewBinding.layoutEmsWifiRssi.tvTip.setText(R.string.local_router_singal);
        // Starts the first load only after every label and listener is in place.
        refreshData();
    }

    @Override
    protected void setDataView(BasicInfoModel dataModel) {
        super.setDataView(dataModel);
        // Every row is rewritten on each call, not only the fields that changed.
        mViewBinding.layoutEmsModel.tvContent.setText(dataModel.model);
        mViewBinding.layoutEmsSn.tvContent.setText(dataModel.sn);
        mViewBinding.layoutEmsPc.tvContent.setText(dataModel.pcCode);
        mViewBinding.layoutEmsFirmwareVersion.tvContent.setText(dataModel.firmwareVer);
        mViewBinding.layoutEmsHardwareVersion.tvContent.setText(dataModel.hardwareVer);
        // A section is shown only when its flag is set, but its rows are filled either way, so a
        // hidden section still holds the latest values.
        mViewBinding.net4gInfo.setVisibility(dataModel.show4G ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEms4gMac.tvContent.setText(dataModel.mac4G);
        mViewBinding.layoutEms4gIp.tvContent.setText(dataModel.ip4G);
        mViewBinding.netEthInfo.setVisibility(dataModel.showEth ? View.VISIBLE : View.GONE);
        mViewBinding.layoutEmsEthMac.tvContent.setText(dataModel.macEth);
        mViewBinding.layoutEmsEthIp.tvContent.setText(dataModel.ipEth);
        mViewBinding.layoutEmsEthMask.tvContent.setText(dataModel.maskEth);
        mViewBinding.layoutEmsEthGateway.tvContent.setText(dataModel.gatewayEth);
        mViewBinding.layoutEmsEthDns.tvContent.setText(dataModel.dnsEth);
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
        // The view model's getData takes a context; requireContext throws if the fragment is not
        // attached, so this must run while it is.
        mViewModel.getData(requireContext());
    }
}
