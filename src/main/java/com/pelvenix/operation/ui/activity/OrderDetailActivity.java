/*
 * Loads one card recharge order from the order service, using the number passed in the launch
 * intent, and fills the detail views with it. load runs the blocking service call on an IO thread
 * and delivers the result to show on the main thread. Pull-to-refresh calls load again, which
 * first cancels any request still running, and onDestroy cancels the last one so no result reaches
 * a destroyed screen. A thrown error and a null order both stop the refresh spinner and show the
 * same failure toast.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.model.MyOrderDetail;
import com.pelvenix.operation.service.IOrderService;
import com.pelvenix.operation.service.impl.OrderServiceImpl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One card recharge order as the cloud holds it: state, number, cards, years, sums, coupon, pay
 * type, time and invoice title.
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the order number; launch writes it and load reads it on every refresh.
     */
    private static final String ORDER_NO = "orderNo";

    private final IOrderService orderService = new OrderServiceImpl();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The request in flight, kept so that a new load or onDestroy can cancel it.
     */
    private Subscription subscription;

    public static void launch(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.order_detail);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::load);
        // Loads once on open; every later load comes from the pull gesture.
        load();
    }

    private void load() {
        String orderNo = getIntent().getStringExtra(ORDER_NO);
        // Cancelling the previous request first means an older answer arriving late is dropped
        // rather than shown over a newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Observable.fromCallable(() -> orderService.getOrderDetail(orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> {
                    // Error path: the spinner must be stopped here, or it keeps spinning after a
                    // failure.
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(R.string.order_load_failed);
                });
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void show(MyOrderDetail order) {
        swipeRefreshLayout.setRefreshing(false);
        if (order == null) {
            ToastUtils.showShort(R.string.order_load_failed);
            return;
        }
        // Each sum is followed by a space and the currency, e.g. a sum of 120 with currency CNY
        // shows as "120 CNY".
        String currency = " " + order.getCurrency();
        text(R.id.tv_current_state, getString(order.isPaid() ? R.string.order_paid : R.string.order_unpaid));
        text(R.id.tv_current_state_notice, getString(order.isPaid() ? R.string.order_paid_notice : R.string.order_unpaid_notice));
        text(R.id.tv_order_number, order.getOrderNo());
        text(R.id.tv_commodity_title, getString(R.string.card_recharge));
        // The quantity string picks the singular or plural wording from the year count, and each
        // IoT number in the comma-separated list then goes on its own line, e.g. "A1,B2" becomes
        // two lines.
        text(R.id.tv_commodity_details, getResources().getQuantityString(R.plurals.card_years, order.getYears(), order.getYears())
                + "\n" + order.getIotNos().replace(",", "\n"));
        text(R.id.tv_order_sum, order.getOrderSum() + currency);
        // The coupon is shown as a deduction, with a leading minus before the sum.
        text(R.id.tv_order_coupon, "-" + order.getCouponSum() + currency);
        text(R.id.tv_order_pay, order.getPaySum() + currency);
        // Only the Alipay constant shows as Alipay; any other pay type, null included, shows as
        // WeChat.
        text(R.id.tv_pay_mode, getString(DataRechargeActivity.ALIPAY.equals(order.getPayType()) ? R.string.pay_type_alipay : R.string.pay_type_wechat));
        text(R.id.tv_order_time, order.getCreateTime());
        // The invoice block is hidden when the title is null or empty.
        boolean invoice = !TextUtils.isEmpty(order.getInvoiceTitle());
        findViewById(R.id.ll_invoice).setVisibility(invoice ? View.VISIBLE : View.GONE);
        text(R.id.tv_invoice_title, order.getInvoiceTitle());
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
