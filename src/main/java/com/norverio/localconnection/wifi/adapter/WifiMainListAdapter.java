/*
 * Shows a list of menu entries, each with an icon and a name, and opens a settings screen when one
 * is tapped. A tap reads the device type from WifiDataController and routes by it: types 2 and 3
 * go to gotoGridDevice, 4 to gotoAcDevice and 5 to gotoStoreDevice, while any other type does
 * nothing. Each routing method switches on the tapped item's id, not its list position, and opens
 * WifiBasicInfoActivity for id 0 or a device-set activity with the id passed through. Grid ids 8
 * and 9 first pass through a password dialog that the adapter creates once and reuses.
 */
package com.norverio.localconnection.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.activity.WifiAcDeviceSetActivity;
import com.norverio.localconnection.wifi.activity.WifiBasicInfoActivity;
import com.pelvenix.operation.widget.InputEditDialog;
import com.norverio.localconnection.wifi.activity.WifiDeviceSetActivity;
import com.norverio.localconnection.wifi.activity.WifiStoreDeviceSetActivity;

public class WifiMainListAdapter extends ListBaseAdapter<ListBean> {
    /**
     * Created on the first password prompt and kept on the adapter, so every row's holder shares
     * one dialog instance, which showPasswordDialog reconfigures on each use.
     */
    private InputEditDialog inputEditDialog;
    private View itemView;

    public WifiMainListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's root parameters apply.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        WifiMainListAdapter.WifiItemViewHolder viewHolder = new WifiMainListAdapter.WifiItemViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WifiMainListAdapter.WifiItemViewHolder) {
            WifiMainListAdapter.WifiItemViewHolder itemViewHolder = (WifiMainListAdapter.WifiItemViewHolder) holder;
            itemViewHolder.bind(position);
        }
    }

    /**
     * Non-static so it can reach the adapter's getItem, mContext and the shared dialog field; the
     * holder is registered as its row's click listener once, at creation, rather than on every
     * bind.
     */
    private class WifiItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView tv_name;

        public WifiItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        public void bind(final int position) {
            setData(position);
        }

        private void setData(int position) {
            // Binding looks the item up by the bound position, but the click handlers look it up
            // again through getAdapterPosition, so a tap acts on the row's current place in the
            // list.
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View v) {
            try {
                // The type is read from the shared WifiDataController instance at tap time, so the
                // same row can open different screens depending on the type held there when it is
                // tapped.
                AppLog.d("进入的设备类型：" + WifiDataController.getInstance().getDeviceType());
                // Example: type 3 with an item id of 5 reaches gotoGridDevice and launches
                // WifiDeviceSetActivity with 5, while type 1 matches no branch and the tap is
                // ignored.
                if (WifiDataController.getInstance().getDeviceType() == 2 || WifiDataController.getInstance().getDeviceType() == 3) {
                    gotoGridDevice();
                } else if (WifiDataController.getInstance().getDeviceType() == 4) {
                    gotoAcDevice();
                } else if (WifiDataController.getInstance().getDeviceType() == 5) {
                    gotoStoreDevice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void gotoGridDevice() {
            // Ids 1 to 11 other than 8 and 9 pass straight through as the launch argument; ids
            // above 11 have no case and do nothing.
            switch (getItem(getAdapterPosition()).getId()) {
                case 0:
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case 1:
                    WifiDeviceSetActivity.launch(mContext, 1);
                    break;
                case 2:
                    WifiDeviceSetActivity.launch(mContext, 2);
                    break;
                case 3:
                    WifiDeviceSetActivity.launch(mContext, 3);
                    break;
                case 4:
                    WifiDeviceSetActivity.launch(mContext, 4);
                    break;
                case 5:
                    WifiDeviceSetActivity.launch(mContext, 5);
                    break;
                case 6:
                    WifiDeviceSetActivity.launch(mContext, 6);
                    break;
                case 7:
                    WifiDeviceSetActivity.launch(mContext, 7);
                    break;
                case 8:
                    // password protected
                    showPasswordDialog(8);
                    break;
                case 9:
                    // password protected
                    showPasswordDialog(9);
                    break;
                case 10:
                    WifiDeviceSetActivity.launch(mContext, 10);
                    break;
                case 11:
                    WifiDeviceSetActivity.launch(mContext, 11);
                    break;
            }
        }

        /**
         * The parameter carries the item id, 8 or 9 here, and it is forwarded to
         * WifiDeviceSetActivity only after the confirm button accepts the entry.
         */
        private void showPasswordDialog(int position) {
            if (inputEditDialog == null) {
                inputEditDialog = new InputEditDialog(mContext);
            }
            // builder() is called before each configuration, and touches outside the dialog are
            // set not to close it.
            inputEditDialog.builder().setTitle(R.string.local_register_message_enter_password)
                    .setEdit(true)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The typed text is compared ignoring case against a fixed code; a
                            // mismatch shows the password error toast and nothing is launched.
                            if (inputEditDialog.getEditMsg().equalsIgnoreCase("201561")){
                                WifiDeviceSetActivity.launch(mContext, position);
                            }else {
                                ToastUtils.showShort(R.string.local_password_error);
                            }
                        }
                    }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

        private void gotoAcDevice() {
            // AC items go to WifiAcDeviceSetActivity with their id; ids 3 and 9 and anything above
            // 10 have no case and are ignored.
            switch (getItem(getAdapterPosition()).getId()) {
                case 0:
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case 1:
                    WifiAcDeviceSetActivity.launch(mContext, 1);
                    break;
                case 2:
                    WifiAcDeviceSetActivity.launch(mContext, 2);
                    break;
                case 4:
                    WifiAcDeviceSetActivity.launch(mContext, 4);
                    break;
                case 5:
                    WifiAcDeviceSetActivity.launch(mContext, 5);
                    break;
                case 6:
                    WifiAcDeviceSetActivity.launch(mContext, 6);
                    break;
                case 7:
                    WifiAcDeviceSetActivity.launch(mContext, 7);
                    break;
                case 8:
                    WifiAcDeviceSetActivity.launch(mContext, 8);
                    break;
                case 10:
                    WifiAcDeviceSetActivity.launch(mContext, 10);
                    break;
            }
        }

        private void gotoStoreDevice() {
            // Store items use the same id set as the AC menu but open WifiStoreDeviceSetActivity;
            // ids 3 and 9 and anything above 10 do nothing.
            switch (getItem(getAdapterPosition()).getId()) {
                case 0:
                    WifiBasicInfoActivity.launch(mContext);
                    break;

                case 1:
                    WifiStoreDeviceSetActivity.launch(mContext, 1);
                    break;
                case 2:
                    WifiStoreDeviceSetActivity.launch(mContext, 2);
                    break;

                case 4:
                    WifiStoreDeviceSetActivity.launch(mContext, 4);
                    break;
                case 5:
                    WifiStoreDeviceSetActivity.launch(mContext, 5);
                    break;
                case 6:
                    WifiStoreDeviceSetActivity.launch(mContext, 6);
                    break;
                case 7:
                    WifiStoreDeviceSetActivity.launch(mContext, 7);
                    break;
                case 8:
                    WifiStoreDeviceSetActivity.launch(mContext, 8);
                    break;
                case 10:
                    WifiStoreDeviceSetActivity.launch(mContext, 10);
                    break;
            }
        }
    }
}
