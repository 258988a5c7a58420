/*
 * Shows the main menu of a connected BLE device as icon-and-name rows built from ListBean items,
 * and opens a screen when a row is tapped. On a tap it reads the device type from BleDataManager.
 * Type 3 goes through gotoGridDevice to BleDeviceSetActivity and type 4 through gotoAcDevice to
 * BleACDeviceSetActivity; for both, an id of 0 opens BleBasicInfoActivity. The value passed on is
 * the item's id, not its row position, so reordering the menu does not change what each item
 * opens.
 */
package com.norverio.localconnection.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.activity.BleACDeviceSetActivity;
import com.norverio.localconnection.activity.BleBasicInfoActivity;
import com.norverio.localconnection.activity.BleDeviceSetActivity;
import com.norverio.localconnection.bean.ListBean;
import com.norverio.localconnection.utils.ble.BleDataManager;

public class BleMainListAdapter extends ListBaseAdapter<ListBean> {

    private View itemView;

    public BleMainListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BleItemViewHolder)
            ((BleItemViewHolder) holder).bind(position);

    }

    /**
     * Maps a menu id to a screen for device type 3. Id 0 opens the basic info screen. Ids 1, 2, 3,
     * 5, 6, 7, 8 and 9 open the settings screen with the same number. Any other id, including 4,
     * opens nothing.
     */
    private void gotoGridDevice(int position) {

        switch (position) {

            case 0:

                BleBasicInfoActivity.launch(mContext);

                break;

            case 1:

                BleDeviceSetActivity.launch(mContext, 1);
                break;
            case 2:

                BleDeviceSetActivity.launch(mContext, 2);
                break;

            case 3:

                BleDeviceSetActivity.launch(mContext, 3);
                break;

            case 5:

                BleDeviceSetActivity.launch(mContext, 5);
                break;
            case 6:

                BleDeviceSetActivity.launch(mContext, 6);
                break;

            case 7:
                BleDeviceSetActivity.launch(mContext, 7);
                break;

            case 8:
                BleDeviceSetActivity.launch(mContext, 8);
                break;
            case 9:
                BleDeviceSetActivity.launch(mContext, 9);
                break;

        }

    }

    /**
     * Same mapping for device type 4, except ids 1 to 10 open the AC settings screen with the same
     * number. Ids outside 0 to 10 open nothing.
     */
    private void gotoAcDevice(int position) {

        switch (position) {

            case 0:

                BleBasicInfoActivity.launch(mContext);

                break;

            case 1:

                BleACDeviceSetActivity.launch(mContext, 1);
                break;
            case 2:

                BleACDeviceSetActivity.launch(mContext, 2);
                break;

            case 3:

                BleACDeviceSetActivity.launch(mContext, 3);
                break;

            case 4:

                BleACDeviceSetActivity.launch(mContext, 4);
                break;

            case 5:

                BleACDeviceSetActivity.launch(mContext, 5);
                break;
            case 6:

                BleACDeviceSetActivity.launch(mContext, 6);
                break;

            case 7:
                BleACDeviceSetActivity.launch(mContext, 7);
                break;

            case 8:
                BleACDeviceSetActivity.launch(mContext, 8);
                break;
            case 9:
                BleACDeviceSetActivity.launch(mContext, 9);
                break;
            case 10:
                BleACDeviceSetActivity.launch(mContext, 10);
                break;


        }

    }

    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;

        public BleItemViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(this);

        }

        public void bind(int position) {

            setData(position);

        }

        private void setData(int position) {

            // Both values come from the item at this position. getIcon must return a drawable
            // resource id, because it goes straight to setImageResource.
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());

        }

        @Override
        public void onClick(View v) {

            try {

                // Any device type other than 3 or 4 makes the tap do nothing.
                if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 3) {

                    gotoGridDevice(getItem(getAdapterPosition()).getId());

                } else if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 4) {

                    gotoAcDevice(getItem(getAdapterPosition()).getId());

                }

            } catch (Exception e) {

                // Any exception while reading the device info or the item is printed and
                // swallowed, so the tap then has no effect.
                e.printStackTrace();

            }


        }
    }

}
