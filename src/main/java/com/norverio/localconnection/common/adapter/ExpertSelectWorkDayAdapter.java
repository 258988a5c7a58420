/*
 * Shows a fixed seven-row weekly list, Sunday first through Saturday, in which each row's label
 * joins two string resources. A check image shows the select flag of the WorkingDayBean at the
 * same index in the inherited data list. Tapping a row flips that bean's flag between 1 and 0 and
 * rebinds every row. Labels are set even while data is empty, but once data is non-empty, binding
 * and clicks read data.get for positions 0 to 6.
 */
package com.norverio.localconnection.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.common.bean.WorkingDayBean;

public class ExpertSelectWorkDayAdapter extends ListBaseAdapter<WorkingDayBean> {

    private Context context;

    public ExpertSelectWorkDayAdapter(RecyclerView mRecyclerView, Context context) {
        super(mRecyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workingday_lib, parent, false);
        return new ItemSetDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemSetDayViewHolder) {
            ((ItemSetDayViewHolder) holder).bind(position, (ItemSetDayViewHolder) holder);
            Log.d("", "==>>ItemSetDayViewHolder:" + holder);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at seven rows, one per weekday, independent of how many beans data holds.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the row
        // at the same position.
        return position;
    }

    /**
     * 星期
     */
    private class ItemSetDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_work_day;
        ImageView img_work_day;
        LinearLayout layout_work_day;

        public ItemSetDayViewHolder(View itemView) {
            super(itemView);
            tv_work_day = itemView.findViewById(R.id.tv_work_day);
            img_work_day = itemView.findViewById(R.id.img_work_day);
            layout_work_day = itemView.findViewById(R.id.layout_work_day);
            layout_work_day.setOnClickListener(this);
        }

        void bind(int position, ItemSetDayViewHolder vh) {
            // Records the bound position so onClick can check that it still matches the holder's
            // adapter position.
            layout_work_day.setTag(position);
            // For example, position 3 shows the "every" string followed directly by the Wednesday
            // string.
            switch (position) {  //星期绑定和默认初始化显示
                case 0:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_sunday));
                    break;
                case 1:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_monday));
                    break;
                case 2:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_tuesday));
                    break;
                case 3:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_wednesday));
                    break;
                case 4:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_thursday));
                    break;
                case 5:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_friday));
                    break;
                case 6:
                    tv_work_day.setText(getStringDay(R.string.local_every, R.string.local_saturday));
                    break;
            }
            // With no data the label is shown but the check image keeps whatever visibility it
            // already had.
            if (data.isEmpty()) {
                return;
            }
            int select = data.get(position).getSelect();
            // 1 means selected; INVISIBLE rather than GONE keeps the image's space so the label
            // does not shift.
            if (select == 1) {
                img_work_day.setVisibility(View.VISIBLE);
            } else {
                img_work_day.setVisibility(View.INVISIBLE);
            }
        }

        private String getStringDay(int resid, int day) {
            // The two strings are joined with no separator between them.
            return mContext.getString(resid) + mContext.getString(day);
        }

        @Override
        public void onClick(View v) {
            // Without data there is no bean to toggle, so the tap is ignored.
            if (data.isEmpty()) {
                return;
            }
            int index = getAdapterPosition();
            // NO_POSITION is returned while the holder has no current adapter position, so the tap
            // is dropped.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            int select = data.get(index).getSelect();
            int setSelect;
            // Any value other than 1 counts as unselected, so it becomes 1; only 1 becomes 0.
            if (select == 1) {
                setSelect = 0;
            } else {
                setSelect = 1;
            }
            int position = (int) layout_work_day.getTag();
            // The flag is written only when the position tagged at bind time equals the current
            // adapter position.
            if (position == index) {
                data.get(index).setSelect(setSelect);
            }
            // Rebinds all seven rows so the check images follow the new flags; this also runs when
            // nothing was written.
            notifyDataSetChanged();
        }
    }
}
