/*
 * Shows the remote-control menu for the logged-in user's device over the network. The header shows
 * the title, the connection type and the SN taken from LocalAuthManager, and below it is a
 * vertical list of NetItem entries. Each entry carries its own action, and a tap runs that entry's
 * Runnable, so a new menu entry only needs a name, an icon and an action. The list holds a single
 * entry, which opens NetFunDetailActivity with the key "KEY_AIO3_UPLOAD_SETTING" and the
 * upload-setting title.
 */
package com.norverio.connection.net.aio3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.net.us.NetFunDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NetMainMenuAio3Activity extends BaseViewBindingActivity<ActivityNetMainLibBinding> {

    private BaseQuickAdapter<NetItem, BaseViewHolder> mAdapter;

    public static void launch(Context context) {
        Intent starter = new Intent(context, NetMainMenuAio3Activity.class);
        context.startActivity(starter);
    }

    /**
     * One menu row. The action may be null, in which case the row is still shown but a tap on it
     * does nothing.
     */
    public static final class NetItem {
        public String name;
        public int image;
        public Runnable action;

        public NetItem(String name, int image, Runnable action) {
            this.name = name;
            this.image = image;
            this.action = action;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));

        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        (mAdapter = new BaseQuickAdapter<NetItem, BaseViewHolder>(R.layout.view_ble_device_item_lib) {
            @Override
            protected void convert(BaseViewHolder holder, NetItem netItem) {
                holder.setText(R.id.tv_name, netItem.name)
                        .setImageResource(R.id.imageView, netItem.image);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // Looks up the tapped row by its position in the adapter's current data and runs its
            // action only if one is set.
            if (mAdapter.getData().get(position).action != null)
                mAdapter.getData().get(position).action.run();
        });

        mViewBinding.recyclerViewList.setAdapter(mAdapter);
        // Pull-to-refresh is turned off because the list is built once here and never reloaded.
        mViewBinding.swipeRefreshLayout.setEnabled(false);

        List<NetItem> list = new ArrayList<>();
        // The device SN is read from LocalAuthManager when the entry is tapped, not when the list
        // is built.
        list.add(new NetItem(getString(R.string.local_upload_setting), R.drawable.remotely_equipment_icon, () -> NetFunDetailActivity.launch(NetMainMenuAio3Activity.this, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), "KEY_AIO3_UPLOAD_SETTING", getString(R.string.local_upload_setting), false)));
        mAdapter.setList(list);
    }

}
