/*
 * Binds an already-added device row: serial from tip, model from content, optional name from
 * content2, an action icon, and a grey background when lock is set. Taps on the action icon call
 * actionCallback, while taps elsewhere on the row call actionCallback2; both pass null.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsConnectAddedDeviceBinding;

public class EmsConnectDeviceAddedDeviceProvider extends BaseInfoItemProvider {

    /**
     * Registering iv_action as a child-click view is what makes onChildClick fire for the icon.
     */
    public EmsConnectDeviceAddedDeviceProvider() {
        addChildClickViewIds(R.id.iv_action);
    }

    @Override
    public int getItemViewType() {
        return 51;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_connect_added_device;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemEmsConnectAddedDeviceBinding binding = LocalLayoutItemEmsConnectAddedDeviceBinding.bind(helper.itemView);
        binding.tvSn.setText(data.tip);
        binding.tvModel.setText(data.content);
        binding.ivAction.setImageResource(data.iconRes);
        // The name line is hidden when content2 is empty, so a recycled view does not keep an old
        // name.
        if (!TextUtils.isEmpty(data.content2)) {
            binding.tvName.setText(data.content2);
            binding.tvName.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setVisibility(View.GONE);
        }
        // lock picks the disabled background color; otherwise the row is white.
        binding.layoutBg.setLayoutBackground(ContextCompat.getColor(getContext(), data.lock ? R.color.local_bg_disable : R.color.white));
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        // The base handling runs first, then the callback only if one is set.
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
