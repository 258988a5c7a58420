/*
 * Edits EMS network settings: a mode selector plus the fields that mode needs, with static address
 * fields shown only while that mode's DHCP switch is off. Changing the mode, a switch or the
 * chosen wifi calls the view model's refreshData so the list is rebuilt from the model. The bottom
 * button validates every item before saving. A success signalled through setNetworkSuccess reloads
 * the data and then either completes the init flow or shows a toast. A non-null iBaseInitActivity
 * marks the init flow, which changes the button label and hides the diagnosis entry.
 */
package com.norverio.connection.sep.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.ems.net_setting.SelectWifiListActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.List;

public class EManagerNetworkSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EManagerNetworkSettingModel, EManagerNetworkSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_network_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 13 dp gap below every item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // Debounced so that rapid taps do not start several saves. The loop returns at the first
        // item whose checkData fails, so saveData runs only when every item passes; a null adapter
        // saves nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            if (infoAdapter == null) {
                return;
            }
            for (InfoItem item : infoAdapter.getData()) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.saveData(requireContext());
        });
        // Inside the init flow the button moves the setup on; otherwise it saves in place.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        // 设置网络
        mViewModel.setNetworkSuccess.observe(this, unused -> {
            // Reloads after saving so the form shows the device's current values. The completion
            // callback given here is what either advances the flow or shows the toast.
            mViewModel.getData(requireContext(), () -> {
                if (iBaseInitActivity != null) {
                    complete();
                } else {
                    ToastUtils.show(R.string.local_set_success);
                }
            });
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerNetworkSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        // Choosing a mode triggers a refresh, so the fields of the new mode replace those of the
        // old one.
        itemList.add(dataModel.netMode.toEmsSingleSelectListItem(data -> mViewModel.refreshData()));
        if (dataModel.isEth()) {
            itemList.add(dataModel.dhcp.toEmsSwitchItem(isEnable -> mViewModel.refreshData()));
            // While DHCP is on, the four static address fields are left out of the list entirely.
            if (!dataModel.dhcp.isEnable()) {
                itemList.add(dataModel.ip.toEmsEditIpItem());
                itemList.add(dataModel.mask.toEmsEditIpItem());
                itemList.add(dataModel.gateway.toEmsEditIpItem());
                itemList.add(dataModel.dns.toEmsEditIpItem());
            }
        }
        if (dataModel.is4G()) {
            itemList.add(dataModel.apn.toEmsEditTextItem());
            itemList.add(dataModel.apnUser.toEmsEditTextItem());
            itemList.add(dataModel.apnPwd.toEmsEditTextItem());
        }
        if (dataModel.isWifi()) {
            // The wifi name is set by picking from SelectWifiListActivity in goWifiList, not by
            // typing here.
            itemList.add(dataModel.wifiSsid.toEmsAction3Item(v -> {
                // 跳转到选择WiFi列表页面
                goWifiList();
            }));
            itemList.add(dataModel.wifiPwd.toEmsEditTextItem());
            itemList.add(dataModel.dhcpWifi.toEmsSwitchItem(isEnable -> mViewModel.refreshData()));
            if (!dataModel.dhcpWifi.isEnable()) {
                itemList.add(dataModel.ipWifi.toEmsEditIpItem());
                itemList.add(dataModel.maskWifi.toEmsEditIpItem());
                itemList.add(dataModel.gatewayWifi.toEmsEditIpItem());
                itemList.add(dataModel.dnsWifi.toEmsEditIpItem());
            }
        }
        // The diagnosis entry appears only outside the init flow and launches BleEmsSetActivity
        // with key "3".
        if (iBaseInitActivity == null) {
            itemList.add(InfoItem.emsAction2Item(getString(R.string.local_network_dingosis),
                    view -> BleEmsSetActivity.launch(requireActivity(), "3")));
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A null callback means a plain reload with nothing run afterwards.
        mViewModel.getData(requireContext(), null);
    }

    public void goWifiList() {
        Intent intent = new Intent(mContext, SelectWifiListActivity.class);
        ActResultRequest activityHelper = new ActResultRequest(mContext);
        // The SSID changes only on RESULT_OK with a non-null intent and a non-null "result"
        // parcelable. A cancel or an empty result keeps the previous name.
        activityHelper.startForResult(intent, (resultCode, data) -> {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    EmsWifiListBean.WifiListBean wifiListBean = data.getParcelableExtra("result");
                    if (wifiListBean != null) {
                        mViewModel.getDataModel().wifiSsid.setValue(wifiListBean.getSsid());
                        // Refreshes so the wifi name item shows the chosen SSID.
                        mViewModel.refreshData();
                    }
                }
            }
        });
    }


}
