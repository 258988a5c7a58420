/*
 * Binds a label/value device row with an action icon and a next arrow. The icon click goes to
 * actionCallback and the row click to actionCallback2; the arrow shows only when actionCallback2
 * is set, so it marks rows that react to a tap.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsConnectDeviceContentBinding;

public class EmsConnectDeviceContentProvider extends BaseInfoItemProvider {

    public EmsConnectDeviceContentProvider() {
        // Registers the action icon for child clicks so onChildClick fires for it.
        addChildClickViewIds(R.id.iv_action);
    }

    @Override
    public int getItemViewType() {
        return 38;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_connect_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemEmsConnectDeviceContentBinding binding = LocalLayoutItemEmsConnectDeviceContentBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        binding.tvContent.setText(data.content);
        binding.ivAction.setImageResource(data.iconRes);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
        // whether or not the icon shows.
        binding.ivAction.setVisibility(data.showIcon ? View.VISIBLE : View.INVISIBLE);
        binding.ivNext.setVisibility(data.actionCallback2 == null ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.actionCallback2 != null) {
            data.actionCallback2.action(null);
        }
    }
}
