/*
 * Shows and saves a device's network settings as a list of rows built from NetworkSettingModel,
 * with NetworkSettingViewModel doing the reads and writes. initView wires the save button and
 * observes setNetworkSuccess, then refreshData loads the current config, and getItemList picks
 * rows by the selected mode. Tapping the button validates every row and calls saveData. A success
 * reloads the config and then calls complete() or shows a toast, depending on whether
 * iBaseInitActivity is set. goWifiList opens SelectWifiListActivity and copies back the chosen
 * SSID.
 */
package com.norverio.connection.ems.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.List;

public class NetworkSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, NetworkSettingModel, NetworkSettingViewModel> {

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
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 13 dp below each row and nothing on the other sides, spacing the items
                // apart.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, this::onClick);
        // With iBaseInitActivity set, the button reads as a next step and a success moves on
        // through complete(); otherwise it is a plain save and a success only shows a toast.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        mViewModel.setNetworkSuccess.observe(this, aVoid -> {
            // Reloads the config after a save so the rows show what the device now holds; the
            // follow-up runs only if this read succeeds.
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

    private void onClick(View view) {
        if (infoAdapter == null) {
            return;
        }
        // Stops at the first row whose checkData fails, so nothing is sent while any field is
        // invalid.
        for (InfoItem item : infoAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }
        mViewModel.saveData(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> items, NetworkSettingModel model) {
        super.getItemList(items, model);
        // Changing the mode or the DHCP switch asks the view model to refresh, since which rows
        // appear below depends on both.
        items.add(model.netMode.toEmsSingleSelectListItem(bean -> {
            mViewModel.refreshData();
        }));
        if (model.isEth()) {
            items.add(model.dhcp.toEmsSwitchItem(state -> mViewModel.refreshData()));
            // Manual address fields appear only for ethernet with DHCP off, matching saveData,
            // which sends them only in that case.
            if (!model.dhcp.isEnable()) {
                items.add(model.ip.toEmsEditIpItem());
                items.add(model.mask.toEmsEditIpItem());
                items.add(model.gateway.toEmsEditIpItem());
                items.add(model.dns.toEmsEditIpItem());
            }
        }
        if (model.is4G()) {
            items.add(model.apn.toEmsEditTextItem());
        }
        if (model.isWifi()) {
            items.add(model.wifiSsid.toEmsAction3Item(v -> {
                goWifiList();
            }));
            items.add(model.wifiPwd.toEmsEditTextItem());
        }
        // The diagnosis entry is offered only outside the iBaseInitActivity flow.
        if (iBaseInitActivity == null) {
            items.add(InfoItem.emsAction2Item(getString(R.string.local_network_dingosis), v -> BleEmsSetActivity.launch(requireActivity(), "3")));
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), null);
    }

    public void goWifiList() {
        Intent intent = new Intent(mContext, SelectWifiListActivity.class);
        new ActResultRequest(mContext).startForResult(intent, (resultCode, data) -> {
            if (Activity.RESULT_OK == resultCode) {
                if (data == null) {
                    return;
                }
                // Reads the same "result" key that SelectWifiListActivity writes; only the SSID is
                // copied, and the password row keeps its value.
                EmsWifiListBean.WifiListBean wifiListBean = data.getParcelableExtra("result");
                if (wifiListBean != null) {
                    mViewModel.getDataModel().wifiSsid.setValue(wifiListBean.getSsid());
                    mViewModel.refreshData();
                }
            }
        });
    }
}
