/*
 * Lists the nine self-test items by name, each row's Integer being an index into
 * SelfTestAdapter.ITEM_NAMES, and passes a tapped row's position to the listener set through
 * setOnSetItemClickListener.
 */
package com.norverio.connection.wifi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;

import java.util.Arrays;

/**
 * The self-test items whose results can be read; a tap hands the item's position on.
 */
public class SelfTestResultListAdapter extends ListBaseAdapter<Integer> {

    public interface OnSetItemClickListener {
        void ItemClick(int position);
    }

    private OnSetItemClickListener onSetItemClickListener;

    public SelfTestResultListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Items 0 to 8 index SelfTestAdapter.ITEM_NAMES, so the rows show the picker's nine names
        // in the same order, and the value is the row's position.
        setData(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));
    }

    public void setOnSetItemClickListener(OnSetItemClickListener listener) {
        this.onSetItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.local_item_menu_main, parent, false);
        // The body is empty because RecyclerView.ViewHolder is abstract; the row's text view is
        // looked up at bind time rather than kept in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(SelfTestAdapter.ITEM_NAMES[getItem(position)]);
        holder.itemView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (onSetItemClickListener != null) {
                // The position is read at tap time, so it stays right if rows moved after binding;
                // it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                onSetItemClickListener.ItemClick(holder.getAdapterPosition());
            }
        });
    }
}
