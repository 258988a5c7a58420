/*
 * Turns one grid self-test reading into text rows for a RecyclerView table. setTestData builds a
 * header row plus one seven-column row for each chosen test and passes the list to setData.
 * onBindViewHolder then copies each row's strings into the cells of a shared row layout. The count
 * from setCount caps how many rows setTestData builds, so setCount has to be called first. Item
 * numbers 0 to 7 pick one test, and 8 picks them all.
 */
package com.norverio.localconnection.wifi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;
import com.norverio.localconnection.R;
import com.norverio.localconnection.wifi.bean.WifiGridSelfTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi grid self-test report: a header row, then one row a test with its limit, setting,
 * trip value, time limit, trip time and when it ran. Item 8 (all tests) shows the eight rows.
 */
public class SelfTestResultAdapter extends ListBaseAdapter<String[]> {

    /**
     * Row cap, with the header included. It stays 0 until setCount runs, and any value of 1 or
     * less leaves just the header.
     */
    private int count;

    public SelfTestResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Rows shown: the header and the tests (2 for one test, 9 for all).
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setTestData(WifiGridSelfTestBean bean, int selectItem) {
        List<String[]> rows = new ArrayList<>();
        // Header row. Its seven columns set the order that every array from row() must follow.
        rows.add(new String[]{mContext.getString(R.string.local_self_test_item), mContext.getString(R.string.local_self_test_limit),
                mContext.getString(R.string.local_self_test_setting), mContext.getString(R.string.local_self_test_trip_value),
                mContext.getString(R.string.local_self_test_time_limit), mContext.getString(R.string.local_self_test_trip_time),
                mContext.getString(R.string.local_self_test_time)});
        // The size check ends the loop once the cap is met. Example: selectItem 3 with count 2
        // skips items 0 to 2, adds item 3 and stops. selectItem 8 with count 5 gives the header
        // plus items 0 to 3. A selectItem outside 0 to 8 leaves only the header.
        for (int item = 0; item < 8 && rows.size() < count; item++) {
            if (selectItem == 8 || selectItem == item) {
                rows.add(row(bean, item));
            }
        }
        setData(rows);
    }

    /**
     * Only called with items 0 to 7. Items 0 to 3 take voltage getters with V, items 4 to 7 take
     * frequency getters with Hz, and both time columns get ms. The default branch serves item 7.
     */
    private String[] row(WifiGridSelfTestBean b, int item) {
        String name = mContext.getString(SelfTestAdapter.ITEM_NAMES[item]);
        switch (item) {
            case 0:
                return new String[]{name, b.getOvp_Vt() + "V", b.getOvp_Vs() + "V", b.getOvp_Vo() + "V", b.getOvp_Tt() + "ms", b.getOvp_To() + "ms", b.getOvp_Time()};
            case 1:
                return new String[]{name, b.getOvp10_Vt() + "V", b.getOvp10_Vs() + "V", b.getOvp10_Vo() + "V", b.getOvp10_Tt() + "ms", b.getOvp10_To() + "ms", b.getOvp10_Time()};
            case 2:
                return new String[]{name, b.getUvp_Vt() + "V", b.getUvp_Vs() + "V", b.getUvp_Vo() + "V", b.getUvp_Tt() + "ms", b.getUvp_To() + "ms", b.getUvp_Time()};
            case 3:
                return new String[]{name, b.getUvp2_Vt() + "V", b.getUvp2_Vs() + "V", b.getUvp2_Vo() + "V", b.getUvp2_Tt() + "ms", b.getUvp2_To() + "ms", b.getUvp2_Time()};
            case 4:
                return new String[]{name, b.getOfp_Ft() + "Hz", b.getOfp_Fs() + "Hz", b.getOfp_Fo() + "Hz", b.getOfp_Tt() + "ms", b.getOfp_To() + "ms", b.getOfp_Time()};
            case 5:
                return new String[]{name, b.getOfp2_Ft() + "Hz", b.getOfp2_Fs() + "Hz", b.getOfp2_Fo() + "Hz", b.getOfp2_Tt() + "ms", b.getOfp2_To() + "ms", b.getOfp2_Time()};
            case 6:
                return new String[]{name, b.getUfp_Ft() + "Hz", b.getUfp_Fs() + "Hz", b.getUfp_Fo() + "Hz", b.getUfp_Tt() + "ms", b.getUfp_To() + "ms", b.getUfp_Time()};
            default:
                return new String[]{name, b.getUfp2_Ft() + "Hz", b.getUfp2_Fs() + "Hz", b.getUfp2_Fo() + "Hz", b.getUfp2_Tt() + "ms", b.getUfp2_To() + "ms", b.getUfp2_Time()};
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The header and the test rows
        // share this layout and view type.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.local_item_self_test_result, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String[] row = getItem(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_item)).setText(row[0]);
        ((TextView) v.findViewById(R.id.tv_limit)).setText(row[1]);
        ((TextView) v.findViewById(R.id.tv_setting)).setText(row[2]);
        ((TextView) v.findViewById(R.id.tv_trip_value)).setText(row[3]);
        ((TextView) v.findViewById(R.id.tv_time_limit)).setText(row[4]);
        ((TextView) v.findViewById(R.id.tv_trip_time)).setText(row[5]);
        ((TextView) v.findViewById(R.id.tv_test_time)).setText(row[6]);
    }
}
