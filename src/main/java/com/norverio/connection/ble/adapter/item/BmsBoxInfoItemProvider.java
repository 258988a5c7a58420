/*
 * Renders one collapsible BMS box card from the InfoItem's bmsBoxInfoItem: a header with the box
 * number, BMS serial and version rows, optional DCDC version rows, and a nested list of
 * per-battery rows. The expanded state lives in InfoItem.isOpen, so convert restores it on every
 * bind and the header click flips it and updates the views directly. Each bind builds a fresh
 * inner adapter for the battery list.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutBmsBoxBinding;
import com.norverio.connection.databinding.ViewH2HighBatInfoLibBinding;

/**
 *  作用： BMS BOX信息显示，可展开显示各电池信息
 */
public class BmsBoxInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        // View type value that routes InfoItems to this provider's layout.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_bms_box;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutBmsBoxBinding binding = LocalLayoutBmsBoxBinding.bind(helper.itemView);
        BmsBoxInfoItem boxInfoItem = data.bmsBoxInfoItem;
        // Title is tip, or the localized battery-control-box label when tip is empty, followed by
        // num; e.g. tip "Box " and num "2" gives "Box 2".
        binding.tvBatteryName.setText(String.format("%s%s", !TextUtils.isEmpty(data.tip) ? data.tip : getContext().getString(R.string.local_battery_control_box), boxInfoItem.num));
        // With num "2" the labels read "BMS 2 SN", then "BMS2 " plus the localized software or
        // hardware version label.
        binding.tvBmsSnName.setText(String.format("BMS %s SN", boxInfoItem.num));
        binding.tvBmsSoftVersionName.setText(String.format("BMS%s %s", boxInfoItem.num, getContext().getString(R.string.local_soft_version)));
        binding.tvBmsHardwareName.setText(String.format("BMS%s %s", boxInfoItem.num, getContext().getString(R.string.local_hardware_version)));
        // A missing serial or version shows "N/A"; a version such as "1.2" is shown as "V1.2".
        binding.tvBmsSn.setText(!TextUtils.isEmpty(boxInfoItem.sn1) ? boxInfoItem.sn1 : "N/A");
        binding.tvBmsSoftVersion.setText(!TextUtils.isEmpty(boxInfoItem.softwareVer) ? "V" + boxInfoItem.softwareVer : "N/A");
        binding.tvBmsHardware.setText(!TextUtils.isEmpty(boxInfoItem.hardwareVer) ? "V" + boxInfoItem.hardwareVer : "N/A");

        binding.tvDcdcSoftwareName.setText(String.format("DCDC%s %s", boxInfoItem.num, getContext().getString(R.string.local_soft_version)));
        // DCDC versions fall back to "--" rather than "N/A"; both DCDC rows are removed with GONE
        // when showDcdcVer is false.
        binding.tvDcdcSoftware.setText(!TextUtils.isEmpty(boxInfoItem.dcdcSoftwareVer) ? "V" + boxInfoItem.dcdcSoftwareVer : "--");
        binding.layoutDcdcSoftware.setVisibility(boxInfoItem.showDcdcVer ? View.VISIBLE : View.GONE);

        binding.tvDcdcHardwareName.setText(String.format("DCDC%s %s", boxInfoItem.num, getContext().getString(R.string.local_hardware_version)));
        binding.tvDcdcHardware.setText(!TextUtils.isEmpty(boxInfoItem.dcdcHardwareVer) ? "V" + boxInfoItem.dcdcHardwareVer : "--");
        binding.layoutDcdcHardware.setVisibility(boxInfoItem.showDcdcVer ? View.VISIBLE : View.GONE);

        // Restore the expand state from data.isOpen because the view may have been recycled from
        // another box; the arrow points up when open.
        binding.llBmsContent.setVisibility(data.isOpen ? View.VISIBLE : View.GONE);
        binding.ivJump.setImageResource(data.isOpen ? R.drawable.ic_battry_info_up : R.drawable.ic_battry_info_down);

        // Debounced so a fast double tap does not toggle twice; the toggle writes data.isOpen back
        // so a later rebind keeps the same state, and it changes only this card's views without
        // notifying the adapter.
        ClickUtils.applySingleDebouncing(binding.rlBmsTitle, view -> {
            if (data.isOpen) {
                data.isOpen = false;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_down);
                binding.llBmsContent.setVisibility(View.GONE);
            } else {
                data.isOpen = true;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_up);
                binding.llBmsContent.setVisibility(View.VISIBLE);
            }
        });

        // A null or empty battery list hides the nested list and nothing is bound to it.
        if (boxInfoItem.bmsInfoItemList == null || boxInfoItem.bmsInfoItemList.isEmpty()) {
            binding.rvBatInfo.setVisibility(View.GONE);
        } else {
            binding.rvBatInfo.setVisibility(View.VISIBLE);

            // A new adapter is made on each bind and filled by setList below; each row shows one
            // battery's serial and versions.
            BaseQuickAdapter<BmsInfoItem, BaseViewHolder> adapter = new BaseQuickAdapter<BmsInfoItem, BaseViewHolder>(R.layout.local_layout_bat_info) {
                @Override
                protected void convert(BaseViewHolder helper, BmsInfoItem item) {
                    ViewH2HighBatInfoLibBinding binding1 = ViewH2HighBatInfoLibBinding.bind(helper.itemView);

                    // For num "3": "BAT3 SN", then "BAT3 " plus the localized version labels;
                    // empty values show "N/A", others get a "V" prefix.
                    binding1.tvName1.setText(String.format("BAT%s SN", item.num));
                    binding1.tvValue1.setText(!TextUtils.isEmpty(item.bmsSN) ? item.bmsSN : "N/A");

                    // Inside this anonymous adapter, getContext() resolves to the inner adapter's
                    // own method, not the provider's.
                    binding1.tvName2.setText(String.format("BAT%s %s", item.num, getContext().getString(R.string.local_soft_version)));
                    binding1.tvValue2.setText(!TextUtils.isEmpty(item.softwareVersion) ? "V" + item.softwareVersion : "N/A");

                    binding1.tvName3.setText(String.format("BAT%s %s", item.num, getContext().getString(R.string.local_hardware_version)));
                    binding1.tvValue3.setText(!TextUtils.isEmpty(item.hardwareVersion) ? "V" + item.hardwareVersion : "N/A");

                }
            };

            binding.rvBatInfo.setAdapter(adapter);
            // The linear layout manager lists the batteries vertically.
            binding.rvBatInfo.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setList(boxInfoItem.bmsInfoItemList);
        }
    }
}
