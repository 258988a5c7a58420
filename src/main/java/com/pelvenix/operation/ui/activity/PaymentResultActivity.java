/*
 * Shows the outcome of paying a card recharge order, using values passed in the launch intent: a
 * success or failure icon and text, the paid sum as given, and the pay type. The first button
 * opens the order detail for the same order number and closes this screen; the second button only
 * closes it. When the intent says paid, a presenter is asked to close the push reminder form. Its
 * three callbacks are empty, so the screen shows neither progress nor the outcome of that call.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.view.IPaymentResultView;
import com.pelvenix.operation.ui.view.PaymentResultPresenter;

/**
 * Outcome of paying a card recharge order: paid or not, the sum and the pay type. Once paid, the
 * cloud's renewal reminder is closed. The order opens from here with the cloud's pay state.
 */
public class PaymentResultActivity extends BaseActivity implements IPaymentResultView {
    /**
     * Intent extra keys; launch writes them and initViews reads them back.
     */
    private static final String ORDER_NO = "orderNo";
    private static final String PAY_SUM = "paySum";
    private static final String PAY_TYPE = "payType";
    private static final String PAID = "paid";

    private PaymentResultPresenter presenter;

    public static void launch(Context context, String orderNo, String paySum, String payType, boolean paid) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        intent.putExtra(PAY_SUM, paySum);
        intent.putExtra(PAY_TYPE, payType);
        intent.putExtra(PAID, paid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.payment_result);
        // A missing flag reads as false, so the failure image and text are shown.
        boolean paid = getIntent().getBooleanExtra(PAID, false);
        ((ImageView) findViewById(R.id.iv_pay_result)).setImageResource(paid ? R.drawable.ic_pay_success : R.drawable.ic_pay_failed);
        ((TextView) findViewById(R.id.tv_pay_result)).setText(paid ? R.string.payment_paid : R.string.payment_not_completed);
        ((TextView) findViewById(R.id.tv_pay_count)).setText(getIntent().getStringExtra(PAY_SUM));
        ((TextView) findViewById(R.id.tv_pay_type)).setText(DataRechargeActivity.ALIPAY.equals(getIntent().getStringExtra(PAY_TYPE))
                ? R.string.pay_type_alipay : R.string.pay_type_wechat);
        // Opens the order detail and then finishes, so Back from the detail skips this result
        // screen.
        findViewById(R.id.bnt1).setOnClickListener(v -> {
            OrderDetailActivity.launch(this, getIntent().getStringExtra(ORDER_NO));
            finish();
        });
        findViewById(R.id.bnt2).setOnClickListener(v -> finish());
        // The presenter is created on every open, paid or not, and onDestroy releases it.
        presenter = new PaymentResultPresenter(this);
        if (paid) {
            presenter.closePushMessageForm();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null only when initViews never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * All three presenter callbacks are left empty, so closing the reminder runs without any
     * visible feedback.
     */
    @Override
    public void closePushMessageFormNotifyStart() {
    }

    @Override
    public void closePushMessageFormNotifySuccess() {
    }

    @Override
    public void closePushMessageFormNotifyFail() {
    }
}
