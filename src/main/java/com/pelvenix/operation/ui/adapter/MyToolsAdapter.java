/*
 * Binds the inherited list of smart O&M devices into item_my_tools rows through Holder, which
 * looks up the two text views once per row view. A tap launches OperationDeviceMainActivity with
 * the row's plant uid and device SN.
 */
package com.pelvenix.operation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.operation_device.GetOpDeviceListResponse;
import com.pelvenix.operation.ui.operation_device.OperationDeviceMainActivity;
import com.norverio.connection.common.adapter.ListBaseAdapter;

/**
 * The user's smart O&M devices: plant name and device SN; a tap opens the device.
 */
public class MyToolsAdapter extends ListBaseAdapter<GetOpDeviceListResponse.DataBean> {

    public MyToolsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.item_my_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetOpDeviceListResponse.DataBean item = getData().get(position);
        // The cast holds because onCreateViewHolder creates only Holder.
        Holder itemHolder = (Holder) holder;
        itemHolder.tvPlantName.setText(item.getPlantName());
        itemHolder.tvDeviceSn.setText(item.getWisdomDeviceSn());
        // The listener captures this row's item, so the launch uses the device bound here even
        // after recycling rebinds the view.
        itemHolder.itemView.setOnClickListener(v ->
                OperationDeviceMainActivity.launch(mContext, item.getPlantUid(), item.getWisdomDeviceSn()));
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvPlantName;
        final TextView tvDeviceSn;

        Holder(View itemView) {
            super(itemView);
            tvPlantName = itemView.findViewById(R.id.tv_plant_name);
            tvDeviceSn = itemView.findViewById(R.id.tv_device_sn);
        }
    }
}
