/*
 * Lists a device's firmware parts in a RecyclerView, each row showing a part name and its version.
 * setData replaces the adapter's own list and redraws every row. partName turns each part code
 * into a localized name, using the RecyclerView's context to read the string resources. A code
 * without a name is shown as it is.
 */
package com.norverio.localconnection.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The firmware parts of a device with their versions (the running ones, or those of a new
 * firmware).
 */
public class VersionInfoAdapter extends RecyclerView.Adapter<VersionInfoAdapter.Holder> {

    private final RecyclerView recyclerView;
    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach the rows
     * until setData is called again.
     */
    private final List<VersionInfo> data = new ArrayList<>();

    public VersionInfoAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setData(List<VersionInfo> list) {
        data.clear();
        // A null list empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached; the RecyclerView adds it to the parent
        // itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_device_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VersionInfo info = data.get(position);
        holder.name.setText(partName(info.getCode()));
        holder.info.setText(info.getVersion());
    }

    private String partName(String code) {
        int res;
        switch (code) {
            case "0x00":
                res = R.string.local_slave_control_version;
                break;
            case "0x01":
                res = R.string.local_master_control_version;
                break;
            case "0x03":
                res = R.string.local_display_version;
                break;
            case "0x04":
                res = R.string.local_bms_version;
                break;
            case "0xF1":
                res = R.string.local_module_partition_version;
                break;
            case "0xF2":
                res = R.string.local_module_app_version;
                break;
            default:
                // A code with no name in this switch, for example "0x02", is shown as the raw
                // code.
                return code;
        }
        return recyclerView.getContext().getString(res);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
            info = itemView.findViewById(R.id.tv_device_info);
        }
    }
}
