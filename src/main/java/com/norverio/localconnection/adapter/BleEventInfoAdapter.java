/*
 * Lists device error events in a RecyclerView, one row per ErrorDataList item held by the base
 * adapter. Each row shows a 1-based index, the error time, the error code, and an error name in
 * the current language. Rows are inflated from the Context passed to the constructor.
 */
package com.norverio.localconnection.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

public class BleEventInfoAdapter extends ListBaseAdapter<ErrorDataList> {

    private Context mCntext;
    private View itemView;

    public BleEventInfoAdapter(Context mCntext,RecyclerView recyclerView) {
        super(recyclerView);
        this.mCntext=mCntext;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field only keeps the most recently inflated row. Each holder gets its own view
        // through the constructor argument.
        itemView = LayoutInflater.from(mCntext).inflate(R.layout.view_event_info_item_lib, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder)
            ((ItemViewHolder) holder).bind(position);
    }

    /**
     * Finds its text views and the row layout once, when created. bind then fills them in for each
     * position.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_item_num, tv_datetime, tv_number, tv_content;
        LinearLayout ll_item;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_num = (TextView) itemView.findViewById(R.id.tv_item_num);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        void bind(int position) {

            ErrorDataList errorDataList = getItem(position);

            // Shows position plus one, so the first event reads "1".
            tv_item_num.setText(String.valueOf(position+1));
            tv_datetime.setText(errorDataList.getErrorTime());
            tv_number.setText(errorDataList.getErrCode());

            // Uses the Chinese name when CommonUtils reports a Chinese environment, and the
            // English name otherwise.
            if (CommonUtils.isChineseEnv()){

                tv_content.setText(errorDataList.getErrName_zh());

            }else{

                tv_content.setText(errorDataList.getErrName_en());

            }

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
            }

        }

    }

}
