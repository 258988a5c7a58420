/*
 * Lists historical power readings in a RecyclerView, one row per BleGridPowerBean from the base
 * adapter. Each row shows the reading's time and its power formatted into a kWh label. Rows are
 * inflated with the base adapter's mContext.
 */
package com.norverio.localconnection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;

public class BleHisPowerAdapter  extends ListBaseAdapter<BleGridPowerBean> {

    private View itemView;

    public BleHisPowerAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_power_item_lib, parent, false);
        return new BleHisPowerAdapter.ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleHisPowerAdapter.ItemViewHolder)
            ((BleHisPowerAdapter.ItemViewHolder) holder).bind(position);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_num;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);

        }

        /**
         * Reads the bean at this position and fills both text views from it.
         */
        public void bind(int position) {

            BleGridPowerBean powerBean = getItem(position);

            tv_name.setText(powerBean.getTime());

            // Uses the string resource as a format pattern with the power as its only argument. If
            // the pattern were "%s kWh", a power of 12.5 would read "12.5 kWh".
            tv_num.setText(String.format(mContext.getString(R.string.plant_detail_kwh), powerBean.getPower()));

        }

    }

}
