/*
 * Shows the BLE settings menu as a RecyclerView list of icon-and-name rows taken from ListBean
 * entries, and turns a tap into navigation. A click first picks the device family: grid-tied when
 * BleUtils reports type 2 or 3, otherwise AC-coupled or energy storage when the BleDataManager
 * device info reports 4 or 5. One of three switch methods then maps the tapped item's id to a
 * basic-info page, a settings page opened with that id, or a password prompt. The prompt's dialog
 * is created once per adapter, and a correct code opens the settings page for the same id after
 * repeating the family checks.
 */
package com.norverio.localconnection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.activity.BleAcDeviceSetActivity;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.activity.BleDeviceSetActivity;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.widget.InputEditDialog;

/**
 * Items come from the ListBaseAdapter base through getItem(position), and mContext is inherited
 * from it; that context both inflates rows and launches every page.
 */
public class BleMainListAdapter extends ListBaseAdapter<ListBean> {

    /**
     * Built lazily on the first password prompt and reused for later prompts, so the confirm
     * listener reads the typed text from this same instance.
     */
    private InputEditDialog inputEditDialog;
    /**
     * Overwritten by each newly inflated row, so it holds only the last row created, not any
     * particular bound row.
     */
    private View itemView;


    public BleMainListAdapter(RecyclerView rv) {
        super(rv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches the returned view itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_blufi_setting_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    /**
     * Holds the icon and name views for one row and is also that row's click listener; being an
     * inner class lets it call the adapter's getItem and navigation methods.
     */
    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The whole row reacts to taps, not only the icon or the text.
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            // The icon is a drawable resource id and the name is text, both read from the ListBean
            // at this position.
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View v) {
            try {
                // The grid-tied check runs first and uses BleUtils; the BleDataManager device info
                // is consulted only when it fails, so a device matching both sources counts as
                // grid-tied. Types other than 2, 3, 4 and 5 make the tap do nothing.
                if (BleUtils.getDeviceType() == 2
                        || BleUtils.getDeviceType() == 3) {
                    //并网
                    AppLog.d("并网");
                    // getAdapterPosition is read at click time, so the id passed on belongs to the
                    // item shown now rather than the one bound earlier.
                    gotoGridDevice(getItem(getAdapterPosition()).getId());
                } else {
                    if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 4) {
                        //交流耦合
                        AppLog.d("交流耦合");
                        gotoAcDevice(getItem(getAdapterPosition()).getId());
                    } else if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 5) {
                        //储能
                        AppLog.d("储能");
                        gotoStoreDevice(getItem(getAdapterPosition()).getId());
                    }
                }
            } catch (Exception e) {
                // Any exception from reading the device type, the item or launching a page is only
                // printed, so a failed tap leaves the screen as it was.
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        }
    }

    // Opens the page for a grid-tied device menu item id
    private void gotoGridDevice(int deviceType) {
        // The argument is the tapped item's id, not a device type: 0 opens basic info, 1 asks for
        // the password, and 2, 3, 5 to 9 and 14 open BleDeviceSetActivity with the same number;
        // any other id, including 4, does nothing.
        switch (deviceType) {
            case 0:
                BleBasicInfoActivity.launch(mContext);
                break;
            case 1:
                showPasswordDialog(1);
                break;
            case 2:
                BleDeviceSetActivity.launch(mContext, 2);
                break;
            case 3:
                BleDeviceSetActivity.launch(mContext, 3);
                break;
            case 14:
                BleDeviceSetActivity.launch(mContext, 14);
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

    // Opens the page for an AC-coupled device menu item id
    private void gotoAcDevice(int deviceType) {
        // Ids 1, 6 and 10 sit behind the password and 0 opens basic info; 2 to 5, 7 to 9, 11, 13,
        // 14 and 88 open BleAcDeviceSetActivity with the id unchanged; unlisted ids such as 12 are
        // ignored.
        switch (deviceType) {
            case 0:
                BleBasicInfoActivity.launch(mContext);
                break;
            case 1:
                showPasswordDialog(1);
                break;
            case 2:
                BleAcDeviceSetActivity.launch(mContext, 2);
                break;
            case 3:
                BleAcDeviceSetActivity.launch(mContext, 3);
                break;
            case 4:
                BleAcDeviceSetActivity.launch(mContext, 4);
                break;
            case 5:
                BleAcDeviceSetActivity.launch(mContext, 5);
                break;
            case 6:
                showPasswordDialog(6);
                break;
            case 7:
                BleAcDeviceSetActivity.launch(mContext, 7);
                break;
            case 8:
                BleAcDeviceSetActivity.launch(mContext, 8);
                break;
            case 9:
                BleAcDeviceSetActivity.launch(mContext, 9);
                break;
            case 10:
                showPasswordDialog(10);
                break;
            case 11:
                BleAcDeviceSetActivity.launch(mContext, 11);
                break;
            case 13:
                BleAcDeviceSetActivity.launch(mContext, 13);
                break;
            case 14:
                BleAcDeviceSetActivity.launch(mContext, 14);
                break;
            case 88:
                BleAcDeviceSetActivity.launch(mContext, 88);
                break;
        }
    }

    // Opens the page for an energy storage device menu item id
    private void gotoStoreDevice(int deviceType) {
        // Same shape as the AC mapping, but 12 is also behind the password: protected ids are 1,
        // 6, 10 and 12, while every other listed id from 2 to 14, plus 88, goes straight to
        // BleStoreDeviceSetActivity.
        switch (deviceType) {
            case 0:
                BleBasicInfoActivity.launch(mContext);
                break;
            case 1:
                showPasswordDialog(1);
                break;
            case 2:
                BleStoreDeviceSetActivity.launch(mContext, 2);
                break;
            case 3:
                BleStoreDeviceSetActivity.launch(mContext, 3);
                break;
            case 4:
                BleStoreDeviceSetActivity.launch(mContext, 4);
                break;
            case 5:
                BleStoreDeviceSetActivity.launch(mContext, 5);
                break;
            case 6:
                showPasswordDialog(6);
                break;
            case 7:
                BleStoreDeviceSetActivity.launch(mContext, 7);
                break;
            case 8:
                BleStoreDeviceSetActivity.launch(mContext, 8);
                break;
            case 9:
                BleStoreDeviceSetActivity.launch(mContext, 9);
                break;
            case 10:
                showPasswordDialog(10);
                break;
            case 11:
                BleStoreDeviceSetActivity.launch(mContext, 11);
                break;
            case 12:
                showPasswordDialog(12);
                break;
            case 13:
                BleStoreDeviceSetActivity.launch(mContext, 13);
                break;
            case 14:
                BleStoreDeviceSetActivity.launch(mContext, 14);
                break;
            case 88:
                BleStoreDeviceSetActivity.launch(mContext, 88);
                break;
        }
    }

    /**
     * position is the item id to open after a correct code; the confirm listener captures it and
     * picks the target page only when confirm is pressed, so the family checks read the device
     * info at that moment.
     */
    private void showPasswordDialog(final int position) {
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(mContext);
        }
        // builder() is called on the reused dialog every time, and the title, editable field, no
        // cancel on outside touch and both buttons are set again before show.
        inputEditDialog.builder().setTitle(R.string.local_register_message_enter_password)
                .setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is compared, ignoring case, with a fixed code; on a match
                        // the family is checked in the reverse order of onClick, with the AC and
                        // storage types from the device info first and BleUtils for grid-tied
                        // last.
                        if (inputEditDialog.getEditMsg().equalsIgnoreCase("201561")) {
                            if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 4) {
                                //交流
                                BleAcDeviceSetActivity.launch(mContext, position);
                            } else if (BleDataManager.getInstance().getBleDeviceInfo().getDeviceType() == 5) {
                                //储能
                                BleStoreDeviceSetActivity.launch(mContext, position);
                            } else {
                                // If no family matches, a correct code opens nothing and shows no
                                // message.
                                if (BleUtils.getDeviceType() == 2
                                        || BleUtils.getDeviceType() == 3) {
                                    //并网
                                    BleDeviceSetActivity.launch(mContext, position);
                                }
                            }
                        } else {
                            //返回密码提示
                            ToastUtils.showShort(R.string.local_password_error);
                        }
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    // Cancel adds no behaviour of its own.
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
