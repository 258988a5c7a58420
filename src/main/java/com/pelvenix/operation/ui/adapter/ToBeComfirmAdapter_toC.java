/*
 * Lists the receivers of an end-user order for confirmation. It shows one placeholder row of a
 * separate layout when hasData is false or the list is empty. Tapping a receiver's confirm button
 * switches to state 1 and records that row as payPosition. The full rebind then opens the payment
 * panel on that row alone. The panel's two buttons ask GetOpOrderImp for a WeChat or Alipay
 * signature for the receiver's price, using the order in RepairOrderActivity_toC.opOrderData.
 * setStatus, changeComfirmBtnStatus and showNodataView change state from outside, and each rebinds
 * every row.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;

import java.util.ArrayList;
import java.util.List;

/**
 * The "confirm" stage of an end-user order: the service people who received it, each with price,
 * time and distance. Confirming one opens the payment of its price (state 1); state 2 only shows
 * the list, once a receiver was chosen or a cancel is pending.
 */
public class ToBeComfirmAdapter_toC extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** WeChat Pay's payment type for an order. */
    private static final String PAY_TYPE_ORDER = "1";

    private final GetOpOrderImp getOpOrderImp;
    private final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * getWaitComfirmList hands out this live list, so outside changes show up after the next
     * notify.
     */
    private final List<WaitForConfirmedResponse.ComfirmedBean> waitComfirmList = new ArrayList<>();
    private int state;
    /** The receiver whose payment is open in state 1, or -1. */
    private int payPosition = -1;
    private boolean hasData = true;
    private boolean comfirmEnabled = true;

    public ToBeComfirmAdapter_toC(RecyclerView recyclerView, int state, EndlessRecyclerOnScrollListener onScrollListener,
                                  GetOpOrderImp getOpOrderImp, SwipeRefreshLayout swipeRefreshLayout) {
        this.state = state;
        this.getOpOrderImp = getOpOrderImp;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The paging scroll listener is attached here, so the caller only passes it in.
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public int getState() {
        return state;
    }

    public void setStatus(int state) {
        this.state = state;
        // Leaving state 1 drops the open panel, so re-entering state 1 does not reopen it on an
        // old row.
        if (state != 1) payPosition = -1;
        notifyDataSetChanged();
    }

    public int getComfirmServiceNum() {
        return waitComfirmList.size();
    }

    /** 0 lets the receivers be confirmed again. */
    public void changeComfirmBtnStatus(int status) {
        comfirmEnabled = status == 0;
        notifyDataSetChanged();
    }

    /** false: nobody has received the order yet. */
    public void showNodataView(boolean hasData) {
        this.hasData = hasData;
        // Clearing the list with hasData false means the placeholder stays even if hasData is set
        // back before new data arrives.
        if (!hasData) waitComfirmList.clear();
        notifyDataSetChanged();
    }

    public void setWaitComfirmList(List<WaitForConfirmedResponse.ComfirmedBean> list) {
        waitComfirmList.clear();
        waitComfirmList.addAll(list);
        // A full reload ends the pull-to-refresh spinner; addAllWaitList, used for further pages,
        // leaves it alone.
        swipeRefreshLayout.setRefreshing(false);
        notifyDataSetChanged();
    }

    public List<WaitForConfirmedResponse.ComfirmedBean> getWaitComfirmList() {
        return waitComfirmList;
    }

    public void addAllWaitList(List<WaitForConfirmedResponse.ComfirmedBean> list) {
        waitComfirmList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_comfirm_nodata_toc : R.layout.item_comfirm_service_toc;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the list is either all receiver rows or the single
        // placeholder.
        return hasData && !waitComfirmList.isEmpty() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder layout has nothing to bind.
        if (getItemViewType(position) == 0) return;
        final WaitForConfirmedResponse.ComfirmedBean bean = waitComfirmList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_service_name)).setText(bean.getReceiveUserName());
        ((TextView) v.findViewById(R.id.tv_service_price)).setText(v.getContext().getString(R.string.op_order_price, bean.getPrice()));
        ((TextView) v.findViewById(R.id.tv_service_time)).setText(v.getContext().getString(R.string.op_service_time, bean.getEstimateTime()));
        // no distance when the plant has no place
        ((TextView) v.findViewById(R.id.tv_service_distance)).setText(TextUtils.isEmpty(bean.getDistance()) ? ""
                : v.getContext().getString(R.string.op_service_distance, bean.getDistance()));
        TextView comfirm = v.findViewById(R.id.tv_service_comfirm);
        // State 2 hides confirm on every row; states 0 and 1 show it, enabled only while
        // comfirmEnabled is true.
        comfirm.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        comfirm.setEnabled(comfirmEnabled);
        comfirm.setOnClickListener(view -> {
            state = 1;
            // The position is taken at tap time, and the full rebind moves the panel. Tapping row
            // 2 and then row 0 closes row 2's panel and opens row 0's.
            payPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
        View pay = v.findViewById(R.id.ll_service_pay);
        // Other rows hide the panel even in state 1, because a recycled view may still have it
        // open.
        pay.setVisibility(state == 1 && position == payPosition ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tv_pay_wechat).setOnClickListener(view -> pay(bean, true));
        v.findViewById(R.id.tv_pay_alipay).setOnClickListener(view -> pay(bean, false));
    }

    /** Asks the cloud to sign the payment of the receiver's price; the order screen then pays it. */
    private void pay(WaitForConfirmedResponse.ComfirmedBean bean, boolean wechat) {
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        if (order == null) return;
        String token = AuthManager.getInstance().getUser().getToken();
        String passKey = AuthManager.getInstance().getUser().getUserUid();
        if (wechat) {
            // Only the WeChat request carries the payment type; both send the receiver's id and
            // price.
            getOpOrderImp.getWxSign(token, passKey, order.getOrderNo(), bean.getReceiveId(), bean.getPrice(), PAY_TYPE_ORDER);
        } else {
            getOpOrderImp.getAliSign(token, passKey, order.getOrderNo(), bean.getReceiveId(), bean.getPrice());
        }
    }

    @Override
    public int getItemCount() {
        // With data, one row per receiver (3 receivers give 3 rows); otherwise exactly 1
        // placeholder row.
        return hasData && !waitComfirmList.isEmpty() ? waitComfirmList.size() : 1;
    }
}
