/*
 * Shows a seven-row weekday picker, Sunday at position 0 through Saturday at 6. A check image
 * appears on each day whose WorkingdayBean in the base adapter's data has select equal to 1.
 * Tapping a row flips that day's select flag between 0 and 1 in the shared data list and redraws
 * all rows, so the data list itself holds the chosen days. The row count is always seven whatever
 * the data size, so a non-empty data list needs at least seven beans in weekday order.
 */
package com.norverio.localconnection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.bean.WeekDaysSetCallBack;
import com.norverio.localconnection.bean.WorkingdayBean;

/**
 * 工作日 适配器
 */

public class ExpertSelectWorkDayAdapter extends ListBaseAdapter<WorkingdayBean> {

    WeekDaysSetCallBack weekDaysSetCallBack;

    public void setWeekDaysSetCallBack(WeekDaysSetCallBack weekDaysSetCallBack) {
        this.weekDaysSetCallBack = weekDaysSetCallBack;
    }

    ItemSetDayViewHolder setViewHolder;

    private Context context;

    public ExpertSelectWorkDayAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workingday_lib, parent, false);
        return new ItemSetDayViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemSetDayViewHolder) {

            ItemSetDayViewHolder hviewholder = (ItemSetDayViewHolder) holder;
            hviewholder.bind(position, hviewholder);
            Log.d("", "==>>ItemSetDayViewHolder:" + holder);

        }

    }

    @Override
    public int getItemCount() {
        // Always seven rows, even before data arrives. bind and onClick return early when the list
        // is empty.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {

        // Gives each position its own view type, so RecyclerView never reuses one weekday's holder
        // for another.
        return position;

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

        void bind(int position, ItemSetDayViewHolder holder) {

            // Stores the position in the tag so onClick can compare it with getAdapterPosition
            // before changing the data.
            layout_work_day.setTag(position);

            switch (position) {

                case 0:

                    // The label is the "every" string followed directly by the day name, joined by
                    // getStringDay with no space.
                    tv_work_day.setText(getStringDay(R.string.every, R.string.sunday));
                    break;
                case 1:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.monday));
                    break;
                case 2:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.tuesday));
                    break;
                case 3:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.wednesday));
                    break;
                case 4:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.thursday));
                    break;
                case 5:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.friday));
                    break;
                case 6:

                    tv_work_day.setText(getStringDay(R.string.every, R.string.saturday));
                    break;
            }

            // With no data the day labels are still shown, but the check image keeps whatever
            // visibility it had before.
            if (data.isEmpty()) {
                return;
            }

            if (data.get(position).getSelect() == 1) {

                img_work_day.setVisibility(View.VISIBLE);

            } else {

                // INVISIBLE, unlike GONE, keeps the image's space, so the row layout does not
                // shift when a day is unchecked.
                img_work_day.setVisibility(View.INVISIBLE);
            }

        }

        private String getStringDay(int every, int sunday) {
            // Uses mContext from the base adapter, not the context field set in this adapter's
            // constructor.
            return mContext.getString(every) + mContext.getString(sunday);
        }

        @Override
        public void onClick(View v) {

            if (data.isEmpty()) {
                return;
            }

            int position = getAdapterPosition();

            // NO_POSITION is returned while the row's position is not yet known to the adapter;
            // the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            int select;

            select = data.get(position).getSelect();
            if (select == 1) {
                select = 0;
            } else {
                select = 1;
            }

            // The flag is written only when the position saved in bind matches the current adapter
            // position.
            if ((Integer) layout_work_day.getTag() == position) {

                data.get(position).setSelect(select);
            }

            // Redraws every row, not just the tapped one.
            notifyDataSetChanged();//刷新

        }
    }

}
