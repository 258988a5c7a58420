/*
 * Shows a list of LocalListBean rows, each with an icon and a name, and turns a tap on a row into
 * opening a screen for the device SN and type given to the constructor. The row's id, not its list
 * position, picks where to go. Ids 0 and 1 open the basic-info and maintenance screens, ids 2 to 6
 * and 8 to 11 open the settings screen with that id, and id 7 asks for a password first. One
 * InputEditDialog is built on first use and reused for later taps.
 */
package com.norverio.connection.net.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.localconnection.net.activity.NetBasicInfoActivity;
import com.norverio.connection.net.activity.NetDeviceMaintainActivity;
import com.norverio.localconnection.net.activity.NetDeviceSetActivity;
import com.pelvenix.operation.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetMainListAdapter extends ListBaseAdapter<LocalListBean> {

    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the row inflated most
     * recently.
     */
    private View itemView;
    private String cloudDeviceSn;
    private String cloudDeviceType;
    private InputEditDialog inputEditDialog;

    public NetMainListAdapter(RecyclerView rv, String sn, String deviceType) {
        super(rv);
        this.cloudDeviceSn = sn;
        this.cloudDeviceType = deviceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but the row is not attached, because RecyclerView
        // attaches rows itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }


    /**
     * Registers itself as the click listener of the whole row, so a tap anywhere on the row goes
     * to gotoDevice.
     */
    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View v) {
            // Any exception from looking up the tapped item or launching its screen is printed,
            // and the tap does nothing.
            try {
                gotoDevice(getItem(getAdapterPosition()).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ids outside 0 to 11 match no case and are ignored. For example, id 5 opens
     * NetDeviceSetActivity with 5, and id 12 does nothing.
     */
    private void gotoDevice(int id) {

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
                // password protected entry
                showPasswordDialog(7);
                break;
            case 8:
                NetDeviceSetActivity.launch(mContext, 8, cloudDeviceSn, cloudDeviceType);
                break;
            case 9:
                NetDeviceSetActivity.launch(mContext, 9, cloudDeviceSn, cloudDeviceType);
                break;
            case 10:
                NetDeviceSetActivity.launch(mContext, 10, cloudDeviceSn, cloudDeviceType);
                break;
            case 11:
                NetDeviceSetActivity.launch(mContext, 11, cloudDeviceSn, cloudDeviceType);
                break;
        }

    }

    /**
     * Each call sets the title, edit mode and both buttons again on the same dialog instance, so
     * the id captured by the current call is the one launched.
     */
    private void showPasswordDialog(int id) {
        if (inputEditDialog == null)
            inputEditDialog = new InputEditDialog(mContext).builder();
        inputEditDialog.setTitle(R.string.local_register_message_enter_password).setEdit(true).setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    // The text is compared ignoring case. On a match, the settings screen opens
                    // with the id passed in, otherwise an error toast is shown. The cancel
                    // listener is empty.
                    if (inputEditDialog.getEditMsg().equalsIgnoreCase("201561")) {
                        NetDeviceSetActivity.launch(mContext, id, cloudDeviceSn, cloudDeviceType);
                    } else ToastUtils.showShort(R.string.local_password_error);

                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

}
