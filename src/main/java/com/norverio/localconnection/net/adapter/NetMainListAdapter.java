/*
 * Shows each ListBean as a row with an icon and a name. Tapping a row opens a device screen picked
 * by that item's id, and the serial and type given to the constructor are passed through to it.
 * Rows are built in onCreateViewHolder and filled through onBindViewHolder, then bind, then
 * setData, all reading getItem(position). A tap goes from onClick to gotoDevice.
 */
package com.norverio.localconnection.net.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.localconnection.net.activity.NetBasicInfoActivity;
import com.norverio.localconnection.net.activity.NetDeviceMaintainActivity;
import com.norverio.localconnection.net.activity.NetDeviceSetActivity;

public class NetMainListAdapter extends ListBaseAdapter<ListBean> {

    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View itemView;
    /**
     * Passed unchanged to whichever activity gotoDevice launches, together with cloudDeviceType.
     */
    private String cloudDeviceSn;
    private String cloudDeviceType;

    public NetMainListAdapter(RecyclerView recyclerView, String cloudDeviceSn, String cloudDeviceType) {
        super(recyclerView);
        this.cloudDeviceSn = cloudDeviceSn;
        this.cloudDeviceType = cloudDeviceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only BleItemViewHolder, so this check lets every row created
        // here through and skips any other holder type.
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            tv_name = view.findViewById(R.id.tv_name);
            // The whole row is the click target, and the holder handles its own clicks.
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            this.setData(position);
        }

        private void setData(int position) {
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at click time by the holder's current adapter position. Any
            // exception from that lookup or from the launch is printed, and the tap then does
            // nothing more.
            try {
                gotoDevice(getItem(getAdapterPosition()).getId());
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void gotoDevice(int id) {
        // Id 0 opens basic info and id 1 opens maintenance. Ids 2 to 9 all open
        // NetDeviceSetActivity with the id passed on as its second argument, so id 5 launches it
        // with 5. Any other id is ignored.
        switch (id) {
            case 0:
                NetBasicInfoActivity.launch(mContext, cloudDeviceSn, cloudDeviceType);
                break;
            case 1:
                NetDeviceMaintainActivity.launch(mContext, cloudDeviceSn, cloudDeviceType);
                break;
            case 2:
                NetDeviceSetActivity.launch(mContext, 2, cloudDeviceSn, cloudDeviceType);
                break;
            case 3:
                NetDeviceSetActivity.launch(mContext, 3, cloudDeviceSn, cloudDeviceType);
                break;
            case 4:
                NetDeviceSetActivity.launch(mContext, 4, cloudDeviceSn, cloudDeviceType);
                break;
            case 5:
                NetDeviceSetActivity.launch(mContext, 5, cloudDeviceSn, cloudDeviceType);
                break;
            case 6:
                NetDeviceSetActivity.launch(mContext, 6, cloudDeviceSn, cloudDeviceType);
                break;
            case 7:
                NetDeviceSetActivity.launch(mContext, 7, cloudDeviceSn, cloudDeviceType);
                break;
            case 8:
                NetDeviceSetActivity.launch(mContext, 8, cloudDeviceSn, cloudDeviceType);
                break;
            case 9:
                NetDeviceSetActivity.launch(mContext, 9, cloudDeviceSn, cloudDeviceType);
                break;
            default:
                break;
        }
    }
}
