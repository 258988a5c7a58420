/*
 * Rows come from a flat list of DeviceItem values whose type picks both the layout and how the row
 * is filled. Callers build rows with DeviceItem's factory methods and pass them to setData, which
 * replaces the whole list and redraws every row. The three header types use one layout and show
 * only a name; every other type uses the device layout and gets a click listener. Listeners read
 * clickCallback when the click happens, so the callback may be set or changed after rows are
 * bound.
 */
package com.norverio.localconnection.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.blufi.model.MainInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a BluFi module reports, in groups: a header row per group (module, inverters with
 * their count, meters with their count), a row per device, and the firmware upgrade entry.
 * A device row or the upgrade entry is clicked through IDeviceItemClickCallback.
 */
public class UpgradeDeviceListAdapter extends RecyclerView.Adapter<UpgradeDeviceListAdapter.Holder> {

    /**
     * These values are DeviceItem.type itself; getItemViewType returns them unchanged, so
     * RecyclerView recycles holders only between rows of the same type.
     */
    public static final int TYPE_MODULE_HEAD = 0;
    public static final int TYPE_MODULE = 1;
    public static final int TYPE_INVERTER_HEAD = 2;
    public static final int TYPE_INVERTER = 3;
    public static final int TYPE_METER_HEAD = 4;
    public static final int TYPE_METER = 5;
    public static final int TYPE_FIRMWARE_UPGRADE = 6;

    /**
     * Used only for its context, to resolve string resources while binding.
     */
    private final RecyclerView recyclerView;
    /**
     * The adapter's own copy: setData copies the caller's list into it, so later changes to that
     * list have no effect until setData is called again.
     */
    private final List<DeviceItem> data = new ArrayList<>();
    private IDeviceItemClickCallback clickCallback;

    public UpgradeDeviceListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setClickCallback(IDeviceItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * A null list empties the adapter; notifyDataSetChanged rebinds all rows without per-item
     * animations.
     */
    public void setData(List<DeviceItem> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The firmware upgrade entry is not a header and so uses the device layout; the header
        // cases below set only name.
        boolean head = viewType == TYPE_MODULE_HEAD || viewType == TYPE_INVERTER_HEAD || viewType == TYPE_METER_HEAD;
        View view = LayoutInflater.from(parent.getContext()).inflate(head
                ? R.layout.item_upgrade_device_head_lib : R.layout.item_upgrade_device_lib, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceItem item = data.get(position);
        android.content.Context context = recyclerView.getContext();
        // For example, inverterHead(3) renders as the inverter string followed by " (3)".
        switch (item.type) {
            case TYPE_MODULE_HEAD:
                holder.name.setText(R.string.local_communication_module);
                break;
            case TYPE_INVERTER_HEAD:
                holder.name.setText(context.getString(R.string.local_inverter) + " (" + item.count + ")");
                break;
            case TYPE_METER_HEAD:
                holder.name.setText(context.getString(R.string.local_meter) + " (" + item.count + ")");
                break;
            case TYPE_MODULE:
                holder.name.setText(item.module.getSerialnumber());
                holder.info.setText(context.getString(R.string.local_firmware_version) + ": " + item.module.getFirmwareversion());
                // The listener is set on every bind so it replaces the one left by the holder's
                // previous item of the same type; the lambda captures this item.
                holder.itemView.setOnClickListener(v -> {
                    if (clickCallback != null) clickCallback.onModuleClick(item.module);
                });
                break;
            case TYPE_INVERTER:
                holder.name.setText(item.inverter.getSn());
                holder.info.setText(context.getString(R.string.local_communication_address) + ": " + item.inverter.getAddr());
                holder.itemView.setOnClickListener(v -> {
                    if (clickCallback != null) clickCallback.onInverterClick(item.inverter);
                });
                break;
            case TYPE_METER:
                holder.name.setText(item.meter.getSn());
                holder.info.setText(context.getString(R.string.local_communication_address) + ": " + item.meter.getAddr());
                holder.itemView.setOnClickListener(v -> {
                    // item.count here is the position passed to meterContent, not a group size.
                    if (clickCallback != null) clickCallback.onMeterClick(item.meter, item.count);
                });
                break;
            case TYPE_FIRMWARE_UPGRADE:
            // Any type not matched above also renders as the upgrade entry, with its info text
            // cleared.
            default:
                holder.name.setText(R.string.local_firmware_upgade);
                holder.info.setText("");
                holder.itemView.setOnClickListener(v -> {
                    if (clickCallback != null) clickCallback.onFirmwareUpgradeClick();
                });
                break;
        }
    }

    /**
     * The two text views are looked up once per inflated view and reused on each rebind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
            info = itemView.findViewById(R.id.tv_device_info);
        }
    }

    /**
     * One row. For a meter, count is its position in the module's meter list; for a header, the
     * number of devices in its group.
     */
    public static class DeviceItem {
        /**
         * Fixed at creation; of the other fields, each factory sets only those its type needs and
         * leaves the rest null or 0.
         */
        private final int type;
        private MainInfo.ModuleinformationBean module;
        private MainInfo.InverterlistBean inverter;
        private MainInfo.MeterlistBean meter;
        private int count;

        /**
         * Private, so rows can be created only through the factory methods below.
         */
        private DeviceItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * The module is stored, but binding a module header does not read it.
         */
        public static DeviceItem moduleHead(MainInfo.ModuleinformationBean module) {
            DeviceItem item = new DeviceItem(TYPE_MODULE_HEAD);
            item.module = module;
            return item;
        }

        public static DeviceItem moduleContent(MainInfo.ModuleinformationBean module) {
            DeviceItem item = new DeviceItem(TYPE_MODULE);
            item.module = module;
            return item;
        }

        public static DeviceItem inverterHead(int count) {
            DeviceItem item = new DeviceItem(TYPE_INVERTER_HEAD);
            item.count = count;
            return item;
        }

        public static DeviceItem inverterContent(MainInfo.InverterlistBean inverter) {
            DeviceItem item = new DeviceItem(TYPE_INVERTER);
            item.inverter = inverter;
            return item;
        }

        public static DeviceItem meterHead(int count) {
            DeviceItem item = new DeviceItem(TYPE_METER_HEAD);
            item.count = count;
            return item;
        }

        public static DeviceItem meterContent(MainInfo.MeterlistBean meter, int position) {
            DeviceItem item = new DeviceItem(TYPE_METER);
            item.meter = meter;
            item.count = position;
            return item;
        }

        public static DeviceItem firmwareUpgrade() {
            return new DeviceItem(TYPE_FIRMWARE_UPGRADE);
        }
    }

    /**
     * The module and inverter rows are always clickable; meters and the upgrade entry only where
     * the list shows them.
     */
    public interface IDeviceItemClickCallback {
        void onModuleClick(MainInfo.ModuleinformationBean bean);

        void onInverterClick(MainInfo.InverterlistBean bean);

        /**
         * The default bodies do nothing, so an implementer that ignores meters or the upgrade
         * entry leaves those clicks without effect.
         */
        default void onMeterClick(MainInfo.MeterlistBean bean, int position) {
        }

        default void onFirmwareUpgradeClick() {
        }
    }
}
