/*
 * Lists the remote menu entries of a device, each drawn with its name and an optional icon, and
 * opens the matching screen when an entry is tapped. Entries flagged as password protected go to
 * the registered listener instead, which can later call gotoNext with the entered password.
 * gotoNext chooses the target by testing the menu id, the new-API flag, the translation key, the
 * leaf flag and the operation type in a fixed order, and the first match wins. The parallel batch
 * flag set from outside is forwarded to the screens that take it.
 */
package com.norverio.connection.net.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.net.activity.NetDeviceErrDataActivity;
import com.norverio.connection.net.activity.NetDeviceRealTimeInfoActivity;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.activity.NetMenuListActivity;
import com.norverio.connection.net.activity.NetSecDetailActivity;
import com.norverio.connection.net.activity.sec.SecDeviceInfoActivity;
import com.norverio.connection.net.check_device.CheckDeviceActivity;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetRemoteConfig;
import com.norverio.connection.utils.AppLog;

public class NetListAdapter extends ListBaseAdapter<NetListBean> {

    private View itemView;
    private OnItemClickListener onItemClickListener;
    /**
     * Set by the owner before taps. It is forwarded to the menu list, settings detail and function
     * screens, but not to the check-device, real-time, error or secondary screens.
     */
    private boolean isParallelBatchSetting;

    public NetListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    public void setParallelBatchSetting(boolean parallelBatchSetting) {
        isParallelBatchSetting = parallelBatchSetting;
    }

    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
            tv_name = v.findViewById(R.id.tv_name);
            v.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            try {
                NetListBean item = getItem(position);
                tv_name.setText(item.getName());
                // An empty icon URL hides the image view; otherwise the icon is loaded, with a
                // fallback drawable shown on error.
                if (TextUtils.isEmpty(item.getIconImg())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(TextUtils.isEmpty(item.getIconImg()) ? item.getImage() : item.getIconImg())
                            .error(R.drawable.remotely_equipment_icon).into(imageView);
                }
            } catch (Exception e) {
                AppLog.e("setData: " + e.toString());
            }
        }

        @Override
        public void onClick(View view) {
            try {
                NetListBean item = getItem(getBindingAdapterPosition());
                // A protected row with no registered listener is opened directly with an empty
                // password.
                if (item.getIsPwd() != null && "1".equalsIgnoreCase(item.getIsPwd()) && onItemClickListener != null) {
                    onItemClickListener.itemClick(getBindingAdapterPosition(), item);
                } else {
                    gotoNext(item, "");
                }
            } catch (Exception e) {
                // Any exception while routing is logged and the tap is dropped.
                AppLog.e("onClick: " + e.toString());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void gotoNext(NetListBean item, String password) {
        // One fixed menu id always opens the function detail screen, ahead of every other check.
        if ("d15b3c01ee323f54d8dea32d4642959c".equals(item.getMenuId())) {
            NetFunDetailActivity.launch(mContext, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), item.getMenuId(), item.getName(), isParallelBatchSetting);
            return;
        }

        // With the new-API flag set, four special cases are tried in order, and each returns after
        // its launch. If none matches, routing continues with the leaf flag below.
        if (item.getIsUseNewApi() == 1) {
            if (NetRemoteConfig.isCheckDeviceMenuId(item.getMenuId())) {
            NetFunDetailActivity.launch(mContext, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), item.getMenuId(), item.getName(), isParallelBatchSetting);
                return;
            }
            // REMOTE_NLM_MEASUREING_DEVICE
            if ("REMOTE_NLM_MEASUREING_DEVICE".contentEquals(item.getNameTranslationKey())) {
                CheckDeviceActivity.launch(mContext, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), item.getMenuId(), item.getName());
                return;
            }
            // This case also passes the translation key to the function screen.
            if (NetRemoteConfig.isSpecialKey(item.getNameTranslationKey())) {
                NetFunDetailActivity.launch(mContext, item.getNameTranslationKey(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), item.getMenuId(), item.getName(), isParallelBatchSetting);
                return;
            }
            if (NetRemoteConfig.isSpecialMenu(item.getMenuId())) {
            NetFunDetailActivity.launch(mContext, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), item.getMenuId(), item.getName(), isParallelBatchSetting);
                return;
            }
        }

        // The leaf flag picks the target: 0 opens a sub-menu list, the only screen given the
        // password; 1 opens a leaf screen; -1 opens a secondary screen; any other value launches
        // nothing.
        if (item.getIsLeaf() == 0) {
            NetMenuListActivity.launch(mContext, item.getName(), item.getMenuId(), password, isParallelBatchSetting);
        } else if (item.getIsLeaf() == 1) {
            // Among leaves, the real-time key is checked before the operation type. Otherwise type
            // 23 opens the error data screen, and every other type opens the settings detail with
            // an empty extra argument.
            if ("REMOTE_NLM_REAL_TIME_INFO".equals(item.getNameTranslationKey())) {
                //realTime  REMOTE_NLM_REAL_TIME_INFO
                NetDeviceRealTimeInfoActivity.launch(mContext, mContext.getString(R.string.local_real_time_information), item.getMenuId(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            } else {
                if (item.getOperType() == 23) {
                    NetDeviceErrDataActivity.launch(mContext, item.getName());
                } else {
                    NetDeviceSetDetailActivity.launch(mContext, item.getName(), item.getMenuId(), "", isParallelBatchSetting);
                }
            }
        } else if (item.getIsLeaf() == -1) {
            // Type 0 opens the secondary device info for the local user's device; any other type
            // opens the secondary detail by name.
            if (item.getOperType() == 0) {
                SecDeviceInfoActivity.launch(mContext, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            } else {
                NetSecDetailActivity.launch(mContext, item.getName());
            }
        }
    }

    /**
     * Implemented by the owner to handle protected rows, for example by asking for a password and
     * then calling gotoNext with it.
     */
    public interface OnItemClickListener {
        void itemClick(int position, NetListBean netListBean);
    }
}
