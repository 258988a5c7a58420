/*
 * Shows the module's Wi-Fi name and password, lets the user pick the name from the list in
 * SelectWifiListActivity, and saves both through the view model. Each call to this fragment's
 * refreshData reads the parameter config from the module again, so the rows show what the module
 * holds.
 */
package com.norverio.connection.ems.net_setting;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.List;

/**
 * Wi-Fi configuration of the EMS module: the router its Wi-Fi joins, picked from the routers it
 * finds, and the router's password.
 */
public class WifiConfigFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, WifiConfigModel, WifiConfigViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_wifi_config;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // With a setup activity attached, the page is one step of a flow and the button reads
        // "next". Otherwise it is a standalone save.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        // Reads the current config at once; getData gets no completion callback here.
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, WifiConfigModel dataModel) {
        super.getItemList(itemList, dataModel);
        // Tapping the name row opens the network list; the password row is typed into directly.
        itemList.add(dataModel.wifiSsid.toEmsAction3Item(v -> goWifiList()));
        itemList.add(dataModel.wifiPwd.toEmsEditTextItem());
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), null);
    }

    private void goWifiList() {
        Intent intent = new Intent(mContext, SelectWifiListActivity.class);
        // The chosen network comes back as a parcelable extra named "result". A cancel, or a
        // missing extra, leaves the name as it was.
        new ActResultRequest(mContext).startForResult(intent, (resultCode, data) -> {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // Only the name is taken; the password stays as typed.
                EmsWifiListBean.WifiListBean wifiListBean = data.getParcelableExtra("result");
                if (wifiListBean != null) {
                    mViewModel.getDataModel().wifiSsid.setValue(wifiListBean.getSsid());
                    // The fragment's own refreshData is not used here. It calls getData, which
                    // would set the name back to the one the module holds.
                    mViewModel.refreshData();
                }
            }
        });
    }
}
