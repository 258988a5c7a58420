/*
 * Shows one warranty order, fetched by the order number that launch puts in the intent. The
 * presenter loads the order on every onResume and reports back through getOrderDetailSuccess. That
 * callback fills the fields, keeps the order in detail, and hides pay and delete once the order is
 * paid. Pay reads the kept order, while delete and load read the number straight from the intent.
 * A successful delete closes the screen.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.model.WarrantyOrderDetail;
import com.pelvenix.operation.ui.presenter.WarrantyOrderDetailPresenter;
import com.pelvenix.operation.ui.view.IWarrantyOrderDetailView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.warranty.WarrantyPayment;

/**
 * One warranty extension order as the cloud holds it: number, devices, years, sum, time and pay
 * state. An unpaid order can be paid or deleted.
 */
public class WarrantyOrderDetailActivity extends BaseActivity implements IWarrantyOrderDetailView {
    /**
     * Extra key written by launch and read by the load and delete calls.
     */
    private static final String ORDER_NO = "orderNo";

    private WarrantyOrderDetailPresenter presenter;
    /**
     * Null until the first load succeeds, so the pay button does nothing before then.
     */
    private WarrantyOrderDetail detail;

    public static void launch(Context context, String orderNo) {
        Intent intent = new Intent(context, WarrantyOrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warranty_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.warranty_order_detail);
        // Created before the listeners below and onResume can use it.
        presenter = new WarrantyOrderDetailPresenter(this);
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            if (detail != null) {
                // Any pay type other than ALIPAY, null included, is paid through WECHAT.
                WarrantyPayment.pay(this, detail.getOrderNo(), detail.getOrderSum(),
                        WarrantyPayment.ALIPAY.equals(detail.getPayType()) ? WarrantyPayment.ALIPAY : WarrantyPayment.WECHAT);
            }
        });
        // Uses the intent's order number rather than detail, so delete works even if the load
        // failed.
        findViewById(R.id.btn_delete).setOnClickListener(v -> presenter.deleteOrder(getIntent().getStringExtra(ORDER_NO)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the pay state is fetched again
        // after the user returns, for instance from paying.
        presenter.getOrderDetailList(getIntent().getStringExtra(ORDER_NO));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void getOrderDetailStarted() {
    }

    @Override
    public void getOrderDetailSuccess(WarrantyOrderDetail detail) {
        this.detail = detail;
        ((TextView) findViewById(R.id.tv_order_number)).setText(detail.getOrderNo());
        ((TextView) findViewById(R.id.tv_order_devices)).setText(detail.getDeviceSns());
        ((TextView) findViewById(R.id.tv_order_years)).setText(String.valueOf(detail.getYears()));
        ((TextView) findViewById(R.id.tv_order_sum)).setText(detail.getOrderSum() + " " + detail.getCurrency());
        ((TextView) findViewById(R.id.tv_order_time)).setText(detail.getCreateTime());
        ((TextView) findViewById(R.id.tv_current_state)).setText(detail.isPaid() ? R.string.order_paid : R.string.order_unpaid);
        // A paid order can be neither paid again nor deleted, so both buttons leave the layout.
        findViewById(R.id.btn_pay).setVisibility(detail.isPaid() ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_delete).setVisibility(detail.isPaid() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getOrderDetailFailed() {
        ToastUtils.showShort(R.string.order_load_failed);
    }

    @Override
    public void deleteOrderStarted() {
    }

    @Override
    public void deleteOrderSuccess() {
        ToastUtils.showShort(R.string.order_deleted);
        finish();
    }

    @Override
    public void deleteOrderFailed() {
        ToastUtils.showShort(R.string.order_delete_failed);
    }

    @Override
    public void showGetStarted() {
    }

    @Override
    public void showGetFinish() {
    }

    @Override
    public void showGetError(Throwable throwable) {
        // The only show* callback that reacts; it shows the pay request failure text.
        ToastUtils.showShort(R.string.pay_request_failed);
    }
}
