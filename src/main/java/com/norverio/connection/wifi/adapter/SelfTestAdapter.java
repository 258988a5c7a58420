package com.norverio.connection.wifi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;

import java.util.Arrays;

/**
 * The grid self-test items (row n is test code n + 1; the last runs them all): one is chosen,
 * and the inverter's test state is shown on the chosen row.
 */
public class SelfTestAdapter extends ListBaseAdapter<Integer> {

    /**
     * Names of the test items, in the order of their test codes.
     */
    public static final int[] ITEM_NAMES = {R.string.local_self_test_ovp1, R.string.local_self_test_ovp2,
            R.string.local_self_test_uvp1, R.string.local_self_test_uvp2, R.string.local_self_test_ofp1,
            R.string.local_self_test_ofp2, R.string.local_self_test_ufp1, R.string.local_self_test_ufp2,
            R.string.local_self_test_all};

    private int selectPosition = -1;
    private int status = -1;

    public SelfTestAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        setData(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The inverter's test state: 0 started, 1 testing, 2 passed, 3 failed; -1 or another value
     * when no test has run.
     */
    public void setStatusData(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Text of a test state.
     */
    public static int statusText(int status) {
        switch (status) {
            case 0:
                return R.string.local_self_test_started;
            case 1:
                return R.string.local_self_test_testing;
            case 2:
                return R.string.local_self_test_passed;
            case 3:
                return R.string.local_self_test_failed;
            default:
                return R.string.local_self_test_not_tested;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.local_item_self_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        h.tvName.setText(ITEM_NAMES[getItem(position)]);
        boolean chosen = position == selectPosition;
        h.rbCheck.setChecked(chosen);
        h.tvStatus.setVisibility(chosen ? View.VISIBLE : View.GONE);
        h.tvStatus.setText(statusText(status));
        h.itemView.setOnClickListener(v -> {
            selectPosition = h.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvStatus;
        final RadioButton rbCheck;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            rbCheck = view.findViewById(R.id.rb_check);
        }
    }
}
