/*
 * Binds service companies from the inherited list into item_operation_lib rows, filling in the
 * name, rating bar, order count and distance. A tap launches ServiceProviderActivity with the
 * company's user id and its coordinates as strings.
 */
package com.pelvenix.operation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.ui.activity.ServiceProviderActivity;
import com.pelvenix.operation.utils.Utils;

/**
 * Rows of the O&M service companies: name, score, orders served and distance. A tap opens the
 * company's page.
 */
public class OperationLibListAdapter extends ListBaseAdapter<GetOpOfficeListResponse.ListBean> {

    public OperationLibListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_operation_lib, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetOpOfficeListResponse.ListBean bean = getData().get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_lib_item_name)).setText(bean.getName());
        ((RatingBar) v.findViewById(R.id.rb_lib_item_score)).setRating(bean.getSynthesizeScore());
        ((TextView) v.findViewById(R.id.tv_lib_item_orders)).setText(mContext.getString(R.string.op_lib_orders, bean.getOperationNum()));
        ((TextView) v.findViewById(R.id.tv_lib_item_distance)).setText(mContext.getString(R.string.op_service_distance,
                Utils.setRounded(bean.getDistance() / 1000.0)));
        // Latitude and longitude are turned into strings by concatenation with an empty string.
        v.setOnClickListener(view -> ServiceProviderActivity.launch(mContext, bean.getUserId(),
                bean.getLatitude() + "", bean.getLongitude() + "", 1, false));
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
