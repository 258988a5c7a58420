package com.norverio.localconnection.ble.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.activity.BleTimeOfUseModeActivity;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;

/**
 * The charge (type 1) or discharge (type 2) periods of the time-of-use mode, one row each with
 * its times, days and power; a row opens the period in BleTimeOfUseModeActivity. The device
 * keeps seven periods of each kind.
 */
public class BleChargeSetAdapter extends ListBaseAdapter<BleWorkDays> {

    private static final int MAX_PERIODS = 7;
    private static final int[] DAYS = {R.string.local_monday, R.string.local_tuesday,
            R.string.local_wednesday, R.string.local_thursday, R.string.local_friday,
            R.string.local_saturday, R.string.local_sunday};

    private final int type;

    public BleChargeSetAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView);
        this.type = type;
    }

    /**
     * A new blank period after the last one, not yet in the list (the period screen hands it
     * back when saved); null when all seven are in use.
     */
    public BleWorkDays addEmptyItem() {
        if (data.size() >= MAX_PERIODS) {
            ToastUtils.showShort(R.string.local_time_period_max);
            return null;
        }
        BleWorkDays workDays = new BleWorkDays("00:00", "00:00", "00000000".toCharArray(), "0");
        workDays.setType(type);
        workDays.setIndex(data.size());
        return workDays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeriodHolder(mInflater.inflate(R.layout.item_ble_charge_set_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BleWorkDays workDays = data.get(position);
        PeriodHolder periodHolder = (PeriodHolder) holder;
        periodHolder.tvTime.setText(workDays.getStartTime() + " - " + workDays.getEndTime());
        StringBuilder days = new StringBuilder();
        for (int d = 0; d < DAYS.length; d++) {
            if (workDays.isDay(d)) {
                if (days.length() > 0) {
                    days.append(", ");
                }
                String day = mContext.getString(DAYS[d]);
                days.append(day.length() > 3 ? day.substring(0, 3) : day);
            }
        }
        periodHolder.tvDays.setText(days);
        periodHolder.tvPower.setText(workDays.getPower() + "%");
        periodHolder.itemView.setOnClickListener(v -> {
            // read periods carry no kind or place: the list gives them theirs
            workDays.setType(type);
            workDays.setIndex(holder.getAdapterPosition());
            BleTimeOfUseModeActivity.launch(mContext, workDays);
        });
    }

    private static class PeriodHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvDays;
        final TextView tvPower;

        PeriodHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_period_time);
            tvDays = itemView.findViewById(R.id.tv_period_days);
            tvPower = itemView.findViewById(R.id.tv_period_power);
        }
    }
}
