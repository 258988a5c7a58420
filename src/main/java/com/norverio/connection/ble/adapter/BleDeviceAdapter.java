/*
 * Shows scanned BLE devices as a RecyclerView list. Each row inflates one layout with a name
 * TextView, and its holder shows a shortened device name taken from the base adapter's items. A
 * tap on a row is passed to the listener set through setOnItemClickListner, together with the
 * tapped view, the adapter position and the device.
 */
package com.norverio.connection.ble.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.common.adapter.ListBaseAdapter;

/**
 * 蓝牙列表 适配器
 */
public class BleDeviceAdapter extends ListBaseAdapter<BleDevice> {

    /**
     * Receives row taps. It must be set before any row is tapped, because onClick calls it without
     * checking for null.
     */
    private OnItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public BleDeviceAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_ble_list_lib, parent, false);
        return new DeviceItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceItemHolder) {
            ((DeviceItemHolder) holder).bind(position);
        }
    }

    private class DeviceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_ble_name;

        public DeviceItemHolder(View itemView) {
            super(itemView);
            tv_ble_name = (TextView) itemView.findViewById(R.id.tv_ble_name);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {

            try {

                // Keeps only the text before the first '|' and removes every "DTU:" in it. For the
                // name "DTU:Unit7|A1" the row shows "Unit7". A name with no '|' passes through
                // whole, because split then returns the name itself.
                tv_ble_name.setText(getItem(position).getName().split("\\|")[0].replace("DTU:",""));

            } catch (Exception e) {
                e.printStackTrace();
                // Used when trimming throws, for example when the name is null. In that case the
                // untrimmed name is shown.
                tv_ble_name.setText(getItem(position).getName());
            }


        }

        @Override
        public void onClick(View v) {
            // Reads the item again at the current adapter position, so the callback gets the
            // device that is in this row now, not the one it was bound with.
            onItemClickListner.onItemClickCallBack(v, getAdapterPosition(), getItem(getAdapterPosition()));
        }
    }

    public interface OnItemClickListner {

        void onItemClickCallBack(View v, int position, BleDevice item);
    }

}
