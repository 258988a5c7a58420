/*
 * Binds a newly found device row with serial (tip), model (content) and an action icon. Only the
 * icon has a handler here: its click, registered in the constructor, calls actionCallback with
 * null when set; row clicks are not overridden.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsConnectNewDeviceBinding;

public class EmsConnectDeviceNewDeviceProvider extends BaseInfoItemProvider {

    public EmsConnectDeviceNewDeviceProvider() {
        addChildClickViewIds(R.id.iv_action);
    }

    @Override
    public int getItemViewType() {
        return 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_connect_new_device;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemEmsConnectNewDeviceBinding binding = LocalLayoutItemEmsConnectNewDeviceBinding.bind(helper.itemView);
        binding.tvSn.setText(data.tip);
        binding.tvModel.setText(data.content);
        binding.ivAction.setImageResource(data.iconRes);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }
}
