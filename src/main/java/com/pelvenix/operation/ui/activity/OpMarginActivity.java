/*
 * Shows the signed-in user's O&M deposit state and offers the matching action. A paid deposit can
 * be sent back through the presenter. When no deposit is paid, a background chain asks the cloud
 * for the deposit amount and a WeChat Pay order, then hands that order to the WeChat SDK. The
 * presenter reports the refund outcome through the IOpMarginView callbacks. The pay chain reports
 * to the main thread itself, and onDestroy ends both.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norverio.connection.widget.UIHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.ApplyResponse;
import com.pelvenix.operation.api.response.GetDepositResponse;
import com.pelvenix.operation.api.response.WalletWeChatPayResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityOpMarginBinding;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.presenter.IOperationServiceImpl;
import com.pelvenix.operation.ui.presenter.OpMarginPresenter;
import com.pelvenix.operation.ui.view.IOpMarginView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.wxapi.pay.WechatPayTools;
import com.pelvenix.operation.wxapi.pay.onRequestListener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The O&M deposit that lets a service person take orders: who he is, how much he paid. A paid
 * deposit can be asked back; without one, the deposit the cloud asks for is paid with WeChat Pay.
 */
public class OpMarginActivity extends BaseActivity implements IOpMarginView {
    /** Where the deposit goes back to: the WeChat account it was paid from. */
    private static final int BACK_TO_WECHAT = 2;

    /**
     * Bound to the ll_op_margin root in initViews; every screen update goes through it.
     */
    private ActivityOpMarginBinding binding;
    private OpMarginPresenter opMarginPresenter;
    private UIHelper uiHelper;
    /**
     * The pending pay chain, kept so onDestroy can cancel it.
     */
    private Subscription paySubscription;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, OpMarginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_op_margin;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The binding must exist before show and setListeners use it.
        binding = ActivityOpMarginBinding.bind(findViewById(R.id.ll_op_margin));
        opMarginPresenter = new OpMarginPresenter(this);
        uiHelper = UIHelper.attachToActivity(this);
        show();
    }

    private void show() {
        User user = AuthManager.getInstance().getUser();
        // Only a value of exactly 1 counts as paid; any other value shows the unpaid state and the
        // pay action.
        boolean paid = user.getIfPayDeposit() == 1;
        // The role name is shown when present, and the English user type otherwise.
        binding.tvUserType.setText(TextUtils.isEmpty(user.getRoleName()) ? user.getUserTypeEN() : user.getRoleName());
        binding.tvMoneyCount.setText(getString(R.string.op_deposit_amount, user.getDeposit()));
        binding.tvOpType.setText(paid ? R.string.op_deposit_paid : R.string.op_deposit_unpaid);
        binding.ivRound.setImageResource(paid ? R.drawable.shape_round_finish : R.drawable.shape_round_wait);
        binding.rlOpPaid.setVisibility(paid ? View.VISIBLE : View.GONE);
        binding.tvRefund.setText(paid ? R.string.op_deposit_refund : R.string.op_deposit_pay);
    }

    @Override
    public void setListeners() {
        binding.tvRefund.setOnClickListener(v -> {
            User user = AuthManager.getInstance().getUser();
            // Reads the user again at tap time, so the action follows the current deposit state
            // rather than the state when the screen opened.
            if (user.getIfPayDeposit() == 1) {
                // Asks for the whole deposit back to the WeChat account.
                opMarginPresenter.apply(user.getDeposit(), BACK_TO_WECHAT);
            } else {
                pay();
            }
        });
    }

    /** Asks the cloud how much the deposit is and for its WeChat Pay order, then pays it. */
    private void pay() {
        uiHelper.showDarkProgress();
        IOperationServiceImpl service = new IOperationServiceImpl();
        // Both requests run in order on an IO thread. If the deposit lookup fails or returns a
        // non-"0" code, null is emitted and handled below as a failure.
        paySubscription = Observable.fromCallable(() -> {
            GetDepositResponse deposit = service.getDeposit();
            if (deposit == null || !"0".equals(deposit.getErrorCode())) return null;
            // The amount comes from the cloud's answer, not from the user record shown on screen.
            return service.wxPay4Bond(deposit.getDeposit());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    uiHelper.hideDarkProgress();
                    // The spinner is hidden first on every path. A null order or a non-"0" code
                    // shows the server message, or the generic pay-failed text when that message
                    // is empty.
                    if (order == null || !"0".equals(order.getErrorCode())) {
                        ToastUtils.showShort(order == null || TextUtils.isEmpty(order.getErrorMsg()) ? getString(R.string.pay_failed) : order.getErrorMsg());
                        return;
                    }
                    payWithWechat(order);
                }, e -> {
                    uiHelper.hideDarkProgress();
                    AppLog.e(e.toString());
                    ToastUtils.showShort(R.string.pay_failed);
                });
    }

    private void payWithWechat(WalletWeChatPayResponse order) {
        // Passes every signing field of the cloud's order unchanged to the WeChat SDK.
        WechatPayTools.wechatPayApp(this, order.getAppid(), order.getPartnerid(), order.getPrepayid(), order.getNoncestr(),
                order.getPackageX(), order.getTimestamp(), order.getSign(), new onRequestListener() {
                    @Override
                    public void onSuccess(String msg) {
                        // Success only shows a toast; the paid state on screen is not redrawn
                        // here.
                        ToastUtils.showShort(R.string.opera_pay_success);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(R.string.opera_pay_field);
                    }

                    @Override
                    public void onCancel(String msg) {
                        // Cancelling is reported with the same text as an error.
                        ToastUtils.showShort(R.string.opera_pay_field);
                    }
                });
    }

    @Override
    public void applyStarted() {
        uiHelper.showDarkProgress();
    }

    @Override
    public void applyFailed(String message) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(TextUtils.isEmpty(message) ? getString(R.string.op_deposit_refund_field) : message);
    }

    @Override
    public void applySuccess(ApplyResponse response) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.op_deposit_refund_applied);
        // Disabled after a successful request so the refund cannot be asked for twice from this
        // screen.
        binding.tvRefund.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        opMarginPresenter.onDestroy();
        // Unsubscribing keeps a late result from reaching the views of a destroyed activity.
        if (paySubscription != null) paySubscription.unsubscribe();
    }
}
