/*
 * Shows seven fixed rows, Monday to Sunday, each with a mark that is visible when that day is set
 * to working. The state lives in the caller's dayList: entry i is a map whose key i holds 1 for on
 * or 0 for off. A row tap flips that value in place, updates the mark and sends the whole list to
 * weekDaysSetCallBack. The list must therefore hold at least seven such maps, and the callback
 * must be set before any tap.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.bean.WeekDaysSetCallBack;

import java.util.List;
import java.util.Map;

public class SelectWorkingDayAdapter extends ListBaseAdapter<String> {

    private Context context;
    /**
     * Shared with the caller and changed in place by taps.
     */
    List<Map<Integer, Integer>> dayList;
    /**
     * Refers only to the holder bound most recently.
     */
    ItemSetDayViewHolder setViewHolder;
    WeekDaysSetCallBack weekDaysSetCallBack;

    public void setWeekDaysSetCallBack(WeekDaysSetCallBack weekDaysSetCallBack) {
        this.weekDaysSetCallBack = weekDaysSetCallBack;
    }

    public SelectWorkingDayAdapter(RecyclerView recyclerView, Context context,List<Map<Integer, Integer>> dayList) {
        super(recyclerView);
        this.context = context;
        this.dayList = dayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workingday_lib, parent, false);
        return new ItemSetDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemSetDayViewHolder) {
            setViewHolder = (ItemSetDayViewHolder) holder;
            setViewHolder.bind(position, setViewHolder);

            Log.d("", "==>>ItemSetDayViewHolder:" + holder);
        } else {
            Log.d("", "==>>onBindViewHolder:" + null);
        }
    }

    /**
     * Giving each position its own view type means a holder is reused only for the same weekday.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getItemCount() {
        // Always seven rows, whatever items the base adapter holds.
        return 7;
    }

    private class ItemSetDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_work_day;
        ImageView img_work_day;
        LinearLayout layout_work_day;

        public ItemSetDayViewHolder(View itemView) {
            super(itemView);
            tv_work_day = (TextView) itemView.findViewById(R.id.tv_work_day);
            img_work_day = (ImageView) itemView.findViewById(R.id.img_work_day);
            layout_work_day = (LinearLayout) itemView.findViewById(R.id.layout_work_day);

            layout_work_day.setOnClickListener(this);
        }

        /**
         * Tags the row with its position so a tap can check it. Positions outside 0–6 leave the
         * day text unchanged.
         */
        void bind(int positon, ItemSetDayViewHolder itemSetDayViewHolder) {

            layout_work_day.setTag(positon);
            img_work_day.setTag(positon);

            switch (positon) {
                case 0:
                    tv_work_day.setText(R.string.monday);
                    break;
                case 1:
                    tv_work_day.setText(R.string.tuesday);
                    break;
                case 2:
                    tv_work_day.setText(R.string.wednesday);
                    break;
                case 3:
                    tv_work_day.setText(R.string.thursday);
                    break;
                case 4:
                    tv_work_day.setText(R.string.friday);
                    break;
                case 5:
                    tv_work_day.setText(R.string.saturday);
                    break;
                case 6:
                    tv_work_day.setText(R.string.sunday);
                    break;
            }

            // The map must hold the key for its own index. A missing key fails when the value is
            // unboxed.
            int result = dayList.get(positon).get(positon);
            boolean state = (result == 1);  //1显示工作，0隐藏
            img_work_day.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_work_day:
                    int position = getAdapterPosition();
                    // 1 becomes 0, and any other value becomes 1. For example a day at 0 turns to
                    // 1 and its mark becomes visible.
                    int state = dayList.get(position).get(position);
                    int val = state == 1 ? 0 : 1;
                    // The write happens only when the bound tag equals the current adapter
                    // position.
                    if ((int) layout_work_day.getTag() == position) {
                        dayList.get(position).put(position, val);
                        img_work_day.setVisibility(val == 1 ? View.VISIBLE : View.INVISIBLE);
                    }
                    // The callback runs even when the tag check skipped the write, and it is
                    // called without a null check.
                    weekDaysSetCallBack.getWeekdaysCallback(dayList);
                    break;
            }
        }
    }
}
