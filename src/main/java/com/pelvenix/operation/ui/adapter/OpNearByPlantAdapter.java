/*
 * Shows each string from the inherited list as one row of item_plant_operation, using the row's
 * root view directly as the text.
 */
package com.pelvenix.operation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;

/**
 * Names of the plants near a monitoring device.
 */
public class OpNearByPlantAdapter extends ListBaseAdapter<String> {

    public OpNearByPlantAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_plant_operation, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getData().get(position));
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
