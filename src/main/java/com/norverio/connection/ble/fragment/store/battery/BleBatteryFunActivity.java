/*
 * Lists the totals of each battery group of a multi-group system. Each read first asks for the
 * group count, and that reply queues one read per group, built from the group numbers. Those
 * replies are parsed into dataBean's battery list. When the read helper reports a null reply,
 * showGroups copies that list into the adapter and scrolls to the group given at launch. dataBean,
 * multiGroupHelper and groupList live across refreshes, so each is cleared before it is refilled.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreRealTimeDataBean;
import com.norverio.connection.ble.fragment.store.basic_info.BatteryVaw;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery function screen of a multi-group (CM1) storage system, opened from the real-time page's
 * battery title with the function key "battery_group_data" and the number of the group shown
 * first. It reads how many groups the system has, then each group's totals (power, current,
 * voltage) from the group's block, and lists them.
 */
@ReceiveBinding
public class BleBatteryFunActivity extends BaseActivity implements IReceiveCallback {

    /**
     * Intent extra keys written by launch; initViews reads back the index.
     */
    private static final String EXTRA_FUN_KEY = "funKey";
    private static final String EXTRA_INDEX = "index";
    /**
     * Prefix of each group's read key, followed by the group number, for example
     * GET_GROUP_TOTAL_3. receive parses that number back out of the key.
     */
    private static final String GROUP_TOTAL_KEY = "GET_GROUP_TOTAL_";
    /**
     * Group blocks lie 0x32 registers apart from 0x0480; ten registers of a block end with its
     * totals (power at 6..7, current at 8, voltage at 9).
     */
    private static final int GROUP_BLOCK_START = 0x0480;
    private static final int GROUP_BLOCK_STEP = 0x32;

    /**
     * Holds the group count that is read first, and the group list used both for the per-group
     * reads and for matching the launch index.
     */
    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
    /**
     * Collects the parsed group totals; its battery list is what showGroups displays.
     */
    private final BleStoreRealTimeDataBean dataBean = new BleStoreRealTimeDataBean();
    /**
     * Backing list given to the adapter. It is changed only in showGroups, which then calls
     * notifyDataSetChanged.
     */
    private final List<BatteryVaw> groupList = new ArrayList<>();
    private SendHelper sendHelper;
    private GroupAdapter adapter;
    private RecyclerView rvGroup;
    private int index;

    /**
     * index is a group number to scroll to, not a position in the list.
     */
    public static void launch(Activity from, String funKey, int index) {
        from.startActivity(new Intent(from, BleBatteryFunActivity.class)
                .putExtra(EXTRA_FUN_KEY, funKey)
                .putExtra(EXTRA_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_ble_battery_fun;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_battery_group_data);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Falls back to group 1 when no index was passed.
        index = getIntent().getIntExtra(EXTRA_INDEX, 1);
        rvGroup = findViewById(R.id.rv_battery_group);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rvGroup.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new GroupAdapter(groupList);
        rvGroup.setAdapter(adapter);
        SwipeRefreshLayout refresh = findViewById(R.id.swipeRefreshLayout);
        refresh.setOnRefreshListener(() -> {
            // The spinner stops at once, and the progress dialog covers the new read.
            refresh.setRefreshing(false);
            readData();
        });
        sendHelper = new SendHelper(this);
        readData();
    }

    private void readData() {
        // The progress is hidden by an error, a timeout, or the null reply that ends the reads.
        showProgress();
        sendHelper.readData(multiGroupHelper.getGroupCountCmd());
    }

    @Override
    public void receive(ReceiveDataBean data) {
        if (data.isErrorCode()) {
            // An error or a timeout stops the remaining queued reads and leaves the list as it
            // was.
            sendHelper.stopSend();
            hideProgress();
            return;
        }
        if (data.isTimeOut()) {
            ToastUtils.showShort(R.string.local_timeout);
            sendHelper.stopSend();
            hideProgress();
            return;
        }
        sendHelper.receiveRead(data, reply -> {
            // A null reply is taken as the end of the reads: the progress goes away and whatever
            // totals were parsed are shown.
            if (reply == null) {
                hideProgress();
                showGroups();
                return;
            }
            String key = reply.getFunKey();
            if (multiGroupHelper.getGroupCountKey().equals(key)) {
                multiGroupHelper.parseGroupCount(reply.getData());
                // The old totals are cleared before the per-group reads are queued, so a refresh
                // does not show any group twice.
                dataBean.getBatteryVawList().clear();
                sendHelper.exReadData(getGroupTotalCmdList());
            } else if (key.startsWith(GROUP_TOTAL_KEY)) {
                // The group number after the prefix tells parseGroupTotalInfo which group the data
                // belongs to.
                dataBean.parseGroupTotalInfo(reply.getData(), Integer.parseInt(key.substring(GROUP_TOTAL_KEY.length())));
            }
        });
    }

    /**
     * Builds one ten-register read per group, keyed by the group's number. It loops getGroupTotal
     * times over the group list, so that list must hold at least that many entries.
     */
    private List<SendDataBean> getGroupTotalCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        List<BatteryCountModel.GroupCountInfo> groups = multiGroupHelper.batteryCountModel.getGroupList();
        for (int i = 0; i < multiGroupHelper.batteryCountModel.getGroupTotal(); i++) {
            int num = groups.get(i).num;
            // For group number 3 the start is 0x0480 + 0x32 × 2 = 0x04E4, passed on as hex text.
            String start = LocalUtils.tenTo16(GROUP_BLOCK_START + GROUP_BLOCK_STEP * (num - 1));
            list.add(new SendDataBean(GROUP_TOTAL_KEY + num, ModbusCmdFactory.read33Cmd(start, 10)));
        }
        return list;
    }

    private void showGroups() {
        groupList.clear();
        groupList.addAll(dataBean.getBatteryVawList());
        adapter.notifyDataSetChanged();
        List<BatteryCountModel.GroupCountInfo> groups = multiGroupHelper.batteryCountModel.getGroupList();
        // The i-th battery entry is paired with the i-th group, and the list scrolls to the
        // position whose group number equals index.
        for (int i = 0; i < groupList.size() && i < groups.size(); i++) {
            if (groups.get(i).num == index) {
                rvGroup.scrollToPosition(i);
            }
        }
    }

    static class GroupAdapter extends BaseQuickAdapter<BatteryVaw, BaseViewHolder> {
        GroupAdapter(List<BatteryVaw> data) {
            super(R.layout.local_item_info_columns, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BatteryVaw item) {
            holder.setText(R.id.tv_tip, item.name);
            holder.setText(R.id.tv_content, item.volt);
            holder.setText(R.id.tv_content2, item.curr);
            holder.setText(R.id.tv_content3, item.power);
            // The fourth column is hidden, since a group shows only voltage, current and power.
            holder.setGone(R.id.tv_content4, true);
        }
    }
}
