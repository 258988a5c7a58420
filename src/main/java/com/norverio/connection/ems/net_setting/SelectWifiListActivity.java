/*
 * Lets the user pick a Wi-Fi network and hands it back to the caller as a RESULT_OK intent, with
 * the network under the "result" extra. The list comes from SelectWifiListViewModel, which is
 * asked for a scan on open and on each pull-to-refresh. Its loading events drive a scan animation
 * rather than a dialog. A network can be chosen by tapping a row or typed into a dialog, which
 * returns a bean holding only the SSID.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivitySelectWifiListLibBinding;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.pelvenix.operation.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class SelectWifiListActivity extends BaseViewBindingActivity<LocalActivitySelectWifiListLibBinding> {

    private SelectWifiListViewModel mViewModel;

    private BaseQuickAdapter<EmsWifiListBean.WifiListBean, BaseViewHolder> mAdapter;
    private AnimationDrawable mAnidraw;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SelectWifiListViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_choose_router);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_editor);

        // The edit icon lets the user type an SSID, for a network not in the list.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> {
            InputEditDialog dialog = new InputEditDialog(mContext).builder();
            // Auto-dismiss is off so that an empty entry keeps the dialog open after its toast;
            // confirm and cancel dismiss it themselves.
            dialog.setTitle(R.string.local_wifi_name)
                    .setEdit(true)
                    .setAutoDissmiss(false)
                    .setMaxLength(30)
                    .inputPassword(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        String ssid = dialog.getEditMsg();
                        if (TextUtils.isEmpty(ssid)) {
                            ToastUtils.showShort(getString(R.string.local_please_input) + " " + getString(R.string.local_wifi_name));
                            return;
                        }
                        // Only the SSID is set on this bean, and the caller's goWifiList reads
                        // just that field from the "result" extra.
                        EmsWifiListBean.WifiListBean wifiListBean = new EmsWifiListBean.WifiListBean();
                        wifiListBean.setSsid(ssid);
                        Intent intent = new Intent();
                        intent.putExtra("result", wifiListBean);
                        mContext.setResult(RESULT_OK, intent);
                        dialog.dismiss();
                        finish();
                    })
                    .setNegativeButton(R.string.local_cancel, v -> {
                        dialog.dismiss();
                    })
                    .show();
        });
        mAdapter = new BaseQuickAdapter<EmsWifiListBean.WifiListBean, BaseViewHolder>(R.layout.view_item_wifi_list_lib) {
            @Override
            protected void convert(BaseViewHolder holder, EmsWifiListBean.WifiListBean item) {
                holder.setText(R.id.tv_wifi_ssid, item.getSsid());
                // Maps signal level to one of four icons: at or above -55 gives wifi_icon_3, -70
                // to -56 gives 2, -80 to -71 gives 1, and lower gives 0. For example, -65 fails
                // the first test and passes the second, so it shows wifi_icon_2.
                if (item.getLevel() >= -55) {
                    holder.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_3);
                } else if (item.getLevel() >= -70) {
                    holder.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_2);
                } else if (item.getLevel() >= -80) {
                    holder.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_1);
                } else {
                    holder.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_0);
                }
            }
        };
        // Returns the tapped row's bean as is, with whatever fields it carries.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("result", mAdapter.getItem(position));
            mContext.setResult(RESULT_OK, intent);
            finish();
        });
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The scan image's background must be an AnimationDrawable, or this cast throws.
        mAnidraw = (AnimationDrawable) mViewBinding.imgWifiSacn.getBackground();
        mViewBinding.sfRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mViewBinding.sfRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Ends the pull header at once and leaves progress to the scan animation driven by the
            // loading events below.
            mViewBinding.sfRefreshLayout.finishRefresh();
            mViewModel.getWifiList(this);
        });
        // The first scan starts before the observers below are attached; LiveData still passes
        // them the latest value once they are.
        mViewModel.getWifiList(this);
        mViewModel.wifiListLiveData.observe(this, list -> {
            // A null list changes nothing; an empty one hides the list and shows the no-Wi-Fi
            // message.
            if (list != null) {
                if (!list.isEmpty()) {
                    mViewBinding.tvWifiStatus.setVisibility(View.GONE);
                    mViewBinding.recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setList(list);
                } else {
                    mViewBinding.tvWifiStatus.setVisibility(View.VISIBLE);
                    mViewBinding.recyclerView.setVisibility(View.GONE);
                    mViewBinding.tvWifiStatus.setText(R.string.local_no_wifi_finded);
                }
            }
        });
        // Show and hide events start and stop the scan animation and toggle its image, in place of
        // a loading dialog.
        mViewModel.loadingDialogState.getShowLoadingDialog().observe(this, s -> {
            mAnidraw.start();
            mViewBinding.imgWifiSacn.setVisibility(View.VISIBLE);
        });
        mViewModel.loadingDialogState.getHideLoadingDialog().observe(this, aVoid -> {
            mAnidraw.stop();
            mViewBinding.imgWifiSacn.setVisibility(View.GONE);
        });

    }
}
