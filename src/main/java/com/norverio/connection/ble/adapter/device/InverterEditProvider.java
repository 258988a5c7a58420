/*
 * Draws rows of type TYPE_INVERTER_EDIT. It binds the row layout through view binding, shows the
 * name, the model and an optional communication address, and wires the remove icon to the item's
 * callback with single-click debouncing so that rapid taps fire it once.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemInverterEditBinding;

public class InverterEditProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_inverter_edit;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem deviceItem) {
        LocalLayoutItemInverterEditBinding binding = LocalLayoutItemInverterEditBinding.bind(baseViewHolder.itemView);

        binding.tvName.setText(deviceItem.sn);
        binding.tvType.setText(String.format("%s: %s", getContext().getString(R.string.local_equipment_model), deviceItem.model));
        // A null address hides the line, and visibility is set in both branches because rows are
        // recycled. An empty address still shows the label followed by a blank value.
        if (deviceItem.address == null) {
            binding.tv485Address.setVisibility(View.GONE);
        } else {
            binding.tv485Address.setVisibility(View.VISIBLE);
            binding.tv485Address.setText(String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), deviceItem.address));
        }
        // The remove icon gets a listener only when the item carries a callback.
        if (deviceItem.actionCallback != null) {
            ClickUtils.applySingleDebouncing(binding.ivRemove, v -> deviceItem.actionCallback.action(null));
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_INVERTER_EDIT;
    }
}
