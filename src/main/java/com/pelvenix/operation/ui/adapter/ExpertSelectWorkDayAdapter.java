/*
 * Shows a fixed list of seven weekdays, Sunday through Saturday, each with a check mark that the
 * user toggles by tapping the row. The row text is built from string resources. The checked state
 * is read from and written to the inherited data list of WorkingdayBean entries, where a select
 * value of 1 means chosen. A tap flips that row's value and then rebinds every row, so the mark
 * follows the stored state.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.WorkingdayBean;
import com.pelvenix.operation.ui.callback.WeekDaysSetCallBack;

public class ExpertSelectWorkDayAdapter extends ListBaseAdapter<WorkingdayBean> {

    WeekDaysSetCallBack weekDaysSetCallBack;
    ExpertSelectWorkDayAdapter.ItemSetDayViewHolder setViewHolder;

    public void setWeekDaysSetCallBack(WeekDaysSetCallBack weekDaysSetCallBack) {
        this.weekDaysSetCallBack = weekDaysSetCallBack;
    }

    private Context context;

    public ExpertSelectWorkDayAdapter(RecyclerView recyclerView, Context context) {

        super(recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workingday, parent, false);
        ExpertSelectWorkDayAdapter.ItemSetDayViewHolder itemSetDayViewHolder = new ExpertSelectWorkDayAdapter.ItemSetDayViewHolder(item);

        return itemSetDayViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only ItemSetDayViewHolder is ever created here, so the cast is expected to succeed.
        if (holder instanceof ItemSetDayViewHolder) {

            ItemSetDayViewHolder itemSetDayViewHolder = (ItemSetDayViewHolder) holder;
            itemSetDayViewHolder.bind(position, itemSetDayViewHolder);

            Log.d("", "==>>ItemSetDayViewHolder:" + holder);
        }
    }

    private class ItemSetDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_work_day;
        ImageView img_work_day;
        LinearLayout layout_work_day;

        public ItemSetDayViewHolder(View view) {

            super(view);

            tv_work_day = (TextView) view.findViewById(R.id.tv_work_day);
            img_work_day = (ImageView) view.findViewById(R.id.img_work_day);
            layout_work_day = (LinearLayout) view.findViewById(R.id.layout_work_day);
            // The whole row is the tap target, and onClick filters on this layout's id.
            layout_work_day.setOnClickListener(this);

        }

        void bind(int position, ItemSetDayViewHolder itemSetDayViewHolder) {

            // The tag records which position this holder was last bound to, and onClick compares
            // it with the adapter position before writing.
            layout_work_day.setTag(position);

            // Position maps to a weekday with 0 as Sunday; for example, position 3 gives the every
            // string followed by the Wednesday string.
            switch (position) {

                case 0:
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

            // With no data the rows still show day names, but the check mark keeps the visibility
            // the layout or a previous bind gave it. With data, the list needs an entry for each
            // of the 7 positions, or get(position) throws.
            if (data.isEmpty()) {
                return;
            }

            if (data.get(position).getSelect() == 1) {

                img_work_day.setVisibility(View.VISIBLE);
            } else {

                img_work_day.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Concatenates the two resources with no separator, using the inherited mContext rather
         * than the context field set in the constructor.
         */
        private String getStringDay(int id, int id2) {

            return mContext.getString(id) + mContext.getString(id2);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.layout_work_day) {

                if (data.isEmpty()) {
                    return;
                }

                // NO_POSITION means the holder is no longer tied to an adapter row, for example
                // while a change is pending, so the tap is ignored.
                int position = getAdapterPosition();

                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // 切换当前这一天的选中状态
                int select = data.get(position).getSelect();

                // Only 1 counts as selected, so 0 or any other value toggles to 1.
                if (select == 1) {

                    select = 0;
                } else {

                    select = 1;
                }

                int tag = (int) layout_work_day.getTag();

                if (tag == position) {

                    data.get(position).setSelect(select);
                }

                // Rebinding all rows refreshes every check mark from data.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {

        // The count is fixed at 7 whatever the data size, one row per weekday.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position makes each of the 7 rows its own view type, so RecyclerView never
        // reuses one weekday's holder for another.
        return position;
    }
}
