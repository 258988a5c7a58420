/*
 * Lists device error records in a RecyclerView: each row shows its 1-based position, the error
 * time, the error code and an error name in Chinese or English. The list data and getItem come
 * from ListBaseAdapter, while creation inflates one row layout per holder and binding reads the
 * record at the row's position.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.Utils;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.connection.common.adapter.ListBaseAdapter;

/**
 * 故障伯列表适配器
 */
public class EventInfoAdapter extends ListBaseAdapter<ErrorDataList> {

    /**
     * Context passed in by the caller, used here only to get the LayoutInflater for rows.
     */
    private Context mCntext;
    private View itemView;

    public EventInfoAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mCntext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // gives the row its layout params.
        itemView = LayoutInflater.from(mCntext).inflate(R.layout.view_event_info_item_lib, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).bind(position);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_item_num;
        TextView tv_datetime;
        TextView tv_number;
        TextView tv_content;
        LinearLayout ll_item;

        /**
         * Views are looked up once per holder, so rebinding a recycled row does no view search.
         */
        ItemViewHolder(View view) {

            super(view);

            tv_item_num = (TextView) view.findViewById(R.id.tv_item_num);
            tv_datetime = (TextView) view.findViewById(R.id.tv_datetime);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }

        void bind(int position) {

            ErrorDataList item = getItem(position);

            // Positions are 0-based, so the first row shows 1.
            tv_item_num.setText(String.valueOf(position + 1));
            tv_datetime.setText(item.getErrorTime());
            tv_number.setText(item.getErrCode());

            // The name follows the app's language check, and any non-Chinese environment gets the
            // English name.
            if (Utils.isChineseEnv()) {

                tv_content.setText(item.getErrName_zh());

            } else {
                tv_content.setText(item.getErrName_en());
            }
        }

        @Override
        public void onClick(View v) {

            v.getId();
        }
    }
}
