/*
 * Binds the user's card orders into item_my_order rows and handles deleting them. setData replaces
 * the rows and addAll appends them, and a tap on a row opens OrderDetailActivity by order number.
 * The delete link shows only on unpaid orders. It calls the order service on an IO thread; after
 * an error code of "0" it removes the order from the list and the view, then scrolls to the top.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.OrderNoResponse;
import com.pelvenix.operation.model.MyOrderDetail;
import com.pelvenix.operation.service.IOrderService;
import com.pelvenix.operation.service.impl.OrderServiceImpl;
import com.pelvenix.operation.ui.activity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The card orders: number, state, sum and time; a row opens the order, an unpaid order can be
 * deleted from its row.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> {
    private final Context context;
    private final RecyclerView recyclerView;
    private final List<MyOrderDetail> orders = new ArrayList<>();
    /**
     * Created with the adapter and used only for deleting.
     */
    private final IOrderService orderService = new OrderServiceImpl();

    public MyOrderAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setData(List<MyOrderDetail> data) {
        orders.clear();
        orders.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<MyOrderDetail> data) {
        int from = orders.size();
        orders.addAll(data);
        notifyItemRangeInserted(from, data.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderDetail order = orders.get(position);
        holder.number.setText(order.getOrderNo());
        holder.state.setText(order.isPaid() ? R.string.order_paid : R.string.order_unpaid);
        holder.sum.setText(order.getPaySum() + " " + order.getCurrency());
        holder.time.setText(order.getCreateTime());
        // Visibility is set on every bind because recycled rows may come from a paid or unpaid
        // order.
        holder.delete.setVisibility(order.isPaid() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> OrderDetailActivity.launch(context, order.getOrderNo()));
        // The order object, not the position, is captured, since rows shift as others are deleted.
        holder.delete.setOnClickListener(v -> delete(order));
    }

    private void delete(MyOrderDetail order) {
        // deleteOrder runs synchronously inside fromCallable on the IO thread; anything it throws
        // reaches the error handler.
        Observable.fromCallable(() -> orderService.deleteOrder(order.getOrderNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderNoResponse response) -> {
                    // A null reply shows the generic delete failure. A code other than "0" shows
                    // the server's message, and the row stays.
                    if (response == null || !"0".equals(response.getErrorCode())) {
                        ToastUtils.showShort(response == null ? context.getString(R.string.order_delete_failed) : response.getErrorMsg());
                        return;
                    }
                    // The index is found when the reply arrives. Example: order C was bound at row
                    // 2, but row 0 was removed meanwhile; C is found at 1, so notifyItemRemoved(1)
                    // removes the right row.
                    int at = orders.indexOf(order);
                    if (at >= 0) {
                        orders.remove(at);
                        notifyItemRemoved(at);
                    }
                    ToastUtils.showShort(R.string.order_deleted);
                    recyclerView.scrollToPosition(0);
                }, e -> ToastUtils.showShort(R.string.order_delete_failed));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView state;
        final TextView sum;
        final TextView time;
        final TextView delete;

        Holder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_order_number);
            state = view.findViewById(R.id.tv_order_state);
            sum = view.findViewById(R.id.tv_order_sum);
            time = view.findViewById(R.id.tv_order_time);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
