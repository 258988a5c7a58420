/*
 * Shows a numbered list of error events in a RecyclerView: each row has a 1-based index, the error
 * time, the error code and the error name, plus an optional extra label/value line. The base
 * adapter holds the items and supplies them through getItem. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder passes the position to the holder's bind, which fills
 * every view from that item.
 */
package com.norverio.connection.ble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.adapter.ListBaseAdapter;

/**
 * 类描述:实时数据,事件信息,列表,适配器
 */
public class BleEventInfoAdapter extends ListBaseAdapter<BleErrorDataList> {
    /**
     * Overwritten each time a holder is created, so it only ever refers to the most recently
     * inflated row.
     */
    private View itemView;
    /**
     * Used to inflate rows and, in bind, to read the string resources for the extra line.
     */
    private Context mCntext;

    public BleEventInfoAdapter(Context mCntext, RecyclerView recyclerView) {
        super(recyclerView);
        this.mCntext = mCntext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        itemView = LayoutInflater.from(mCntext).inflate(R.layout.view_event_info_item_lib, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder instances are filled, and any other holder is left unchanged.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind(position);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_item_num;
        TextView tv_datetime;
        TextView tv_number;
        TextView tv_content;
        LinearLayout ll_item;
        //集群描述
        ViewGroup layout_cluster_des;
        /**
         * The tip is the label and the num is the value of the extra line inside
         * layout_cluster_des.
         */
        TextView tv_cluster_tip;
        TextView tv_cluster_num;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_num = (TextView) itemView.findViewById(R.id.tv_item_num);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

            //集群描述
            layout_cluster_des = itemView.findViewById(R.id.layout_cluster_des);
            tv_cluster_tip = itemView.findViewById(R.id.tv_cluster_tip);
            tv_cluster_num = itemView.findViewById(R.id.tv_cluster_num);
        }

        /**
         * The extra line is chosen in priority order: a cluster number description, then DesTip
         * with DesContent, otherwise the line is hidden. Each branch sets visibility, so a
         * recycled row never keeps a state left over from an earlier item.
         */
        void bind(int position) {
            BleErrorDataList mBleErrorDataList = getItem(position);
            // Positions are zero-based, so the first row shows "1".
            tv_item_num.setText(String.valueOf(position + 1));
            tv_datetime.setText(mBleErrorDataList.getErrorTime());
            tv_number.setText(mBleErrorDataList.getErrCode());
            tv_content.setText(mBleErrorDataList.getErrName());

            if (!TextUtils.isEmpty(mBleErrorDataList.getClusterNumDescription())) {
                layout_cluster_des.setVisibility(View.VISIBLE);
                tv_cluster_tip.setText(String.format("%s:", mCntext.getString(R.string.local_battery_cluster_owner)));
                // The cluster string and the description are joined with no separator between
                // them.
                tv_cluster_num.setText(String.format("%s%s", mCntext.getString(R.string.local_cluster),
                        mBleErrorDataList.getClusterNumDescription()));
            } else if (!TextUtils.isEmpty(mBleErrorDataList.getDesTip())) {
                layout_cluster_des.setVisibility(View.VISIBLE);
                tv_cluster_tip.setText(String.format("%s:", mBleErrorDataList.getDesTip()));
                // With "%s", a null DesContent appears as the text "null".
                tv_cluster_num.setText(String.format("%s", mBleErrorDataList.getDesContent()));
            } else {
                layout_cluster_des.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }


}
