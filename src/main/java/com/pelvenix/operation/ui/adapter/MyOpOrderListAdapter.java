/*
 * Binds operation orders from the inherited data list into item_my_op_order rows. Each bind works
 * out whether the logged-in user launched the order. It labels the row launched or received and
 * passes the same flag to the callback on a tap. pageType decides whether the status line shows.
 * statusText maps the server status code to a string resource, and an evaluated order overrides
 * that as finished.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

/**
 * Rows of my O&M orders: plant, order number, status, date and price. A tap hands the order to
 * the callback, saying whether the current user launched it or received it.
 */
public class MyOpOrderListAdapter extends ListBaseAdapter<OperationOrder> {
    private final int pageType;
    /**
     * Set after construction; while it is null, rows ignore taps.
     */
    private GetRepairInfoCallback getRepairInfoCallback;

    public MyOpOrderListAdapter(RecyclerView recyclerView, int pageType, GetOpOrderImp getOpOrderImp) {
        super(recyclerView);
        this.pageType = pageType;
    }

    public void setGetRepairInfoCallback(GetRepairInfoCallback getRepairInfoCallback) {
        this.getRepairInfoCallback = getRepairInfoCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_op_order, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OperationOrder order = getData().get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_op_plant_name)).setText(order.getPlantName());
        ((TextView) v.findViewById(R.id.tv_op_order_no)).setText(mContext.getString(R.string.op_order_no, order.getOrderNo()));
        ((TextView) v.findViewById(R.id.tv_op_order_time)).setText(order.getCreateDate());
        TextView price = v.findViewById(R.id.tv_op_order_price);
        // No price yet while the order waits for offers.
        price.setVisibility(TextUtils.isEmpty(order.getPrice()) ? View.INVISIBLE : View.VISIBLE);
        // Set even when hidden, so an empty price still leaves a formatted string in the invisible
        // view.
        price.setText(mContext.getString(R.string.op_order_price, order.getPrice()));
        // Worked out once per bind and shared by the role label and the click, so both agree.
        final boolean isLauncher = isLauncher(order);
        ((TextView) v.findViewById(R.id.tv_op_order_role)).setText(isLauncher ? R.string.op_order_launched : R.string.op_order_received);
        TextView status = v.findViewById(R.id.tv_op_order_status);
        // The status tabs hold one status each; only the "all" tab names it on every row.
        status.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
        // An evaluated order has gone through every step.
        status.setText("1".equals(order.getIsEvaluate()) ? R.string.op_order_finished : statusText(order.getStatus()));
        v.setOnClickListener(view -> {
            if (getRepairInfoCallback != null) {
                getRepairInfoCallback.repairInfoCallback(order, order.getOrderNo(), order.getLaunchUserId(), isLauncher);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /** The current user launched the order when its launch user is the logged-in user. */
    private static boolean isLauncher(OperationOrder order) {
        User user = AuthManager.getInstance().getUser();
        // No logged-in user, or a user without a uid, counts as not the launcher.
        return user != null && user.getUserUid() != null && user.getUserUid().equals(order.getLaunchUserId());
    }

    /**
     * Example: "3" gives the wait-repair label. "5", an empty string or any unlisted code falls to
     * finished, and null gives the all label.
     */
    static int statusText(String status) {
        if (status == null) return R.string.op_order_all;
        switch (status) {
            case "1":
                return R.string.op_order_wait_receive;
            case "2":
                return R.string.op_order_wait_comfirm;
            case "3":
                return R.string.op_order_wait_repair;
            case "4":
                return R.string.op_order_wait_acceptance;
            case "6":
                return R.string.op_order_wait_evaluate;
            default:
                return R.string.op_order_finished;
        }
    }

    public interface GetRepairInfoCallback {
        /**
         * Receives the tapped order, its number, its launcher's id and whether the current user
         * launched it.
         */
        void repairInfoCallback(OperationOrder opOrderListData, String orderNo, String launchUserId, boolean isLauncher);
    }
}
