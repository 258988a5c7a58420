/*
 * Binds each order in the base adapter's data list to one item_operation_order row, and makes the
 * row a gate to RepairOrderActivity. A tap runs three checks in a fixed order: the demo check, the
 * user's ifCanOrder flag, then the ifPayDeposit flag. The first check that fails stops the tap,
 * and the two flag checks show a toast when they do. The user is read from AuthManager at tap
 * time, not at bind time, so a deposit paid after the row was drawn counts at once.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.utils.Utils;

/**
 * Rows of the orders open for service nearby: plant, what is asked for, distance, price and time
 * left. A tap opens the order to receive it, as the map's order window does: only for a user who
 * may take orders and has paid the O&M deposit.
 */
public class OperationListAdapter extends ListBaseAdapter<GetMaintainPlantListResponse.DataBean> {

    public OperationListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_operation_order, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows index straight into getData(), so the list and getItemCount must stay in step with
        // each notify.
        final GetMaintainPlantListResponse.DataBean bean = getData().get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_op_item_plant)).setText(bean.getPlantName());
        ((TextView) v.findViewById(R.id.tv_op_item_type)).setText(bean.getPerationTypeName());
        ((TextView) v.findViewById(R.id.tv_op_item_question)).setText(bean.getQuestionTypeNames());
        ((TextView) v.findViewById(R.id.tv_op_item_distance)).setText(TextUtils.isEmpty(bean.getDistance()) ? ""
                : mContext.getString(R.string.op_service_distance, bean.getDistance()));
        ((TextView) v.findViewById(R.id.tv_op_item_price)).setText(TextUtils.isEmpty(bean.getOfferPrice()) ? ""
                : mContext.getString(R.string.op_order_price, bean.getOfferPrice()));
        ((TextView) v.findViewById(R.id.tv_op_item_time)).setText(mContext.getString(R.string.op_order_left,
                bean.getRemainingTime(), bean.getFinishTime()));
        v.setOnClickListener(view -> {
            // The demo check comes first and returns without a toast of its own.
            if (Utils.demoCheck()) {
                return;
            }
            if (AuthManager.getInstance().getUser().getIfCanOrder() == 0) {
                ToastUtils.showShort(R.string.unable_to_order);
                return;
            }
            if (AuthManager.getInstance().getUser().getIfPayDeposit() == 0) {
                ToastUtils.showShort(R.string.no_maintenance_margin_paid);
                return;
            }
            // Only reached when both user flags are non-zero; the order number identifies which
            // order the screen loads.
            RepairOrderActivity.launch(mContext, 1, bean.getOrderNo());
        });
    }

    @Override
    public int getItemCount() {
        // The count is the data list's size, so an empty list shows no rows.
        return getData().size();
    }
}
