/*
 * Prices a recharge of the card numbers passed in, lets the user pick years, an invoice title and
 * a pay type, then creates and pays the order. The presenter loads the price, the year options and
 * the coupons, and answers through the IDataRechargeView callbacks. Every change to years, price,
 * coupons or invoice title goes through showSums, which recomputes the order sum and the best
 * coupon from fields instead of storing them. submit hands the order to the presenter;
 * submitOrderSuccess then sets the pay type, fetches the provider's sign off the main thread and
 * passes it to WeChat or Alipay, and paid ends the flow on the result screen.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.alipay.AliPayTools;
import com.pelvenix.operation.alipay.OnRequestListener;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.PayResultEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.model.PriceInfo;
import com.pelvenix.operation.ui.presenter.DataRechargePresenter;
import com.pelvenix.operation.ui.presenter.NetworkCardServiceImpl;
import com.pelvenix.operation.ui.view.IDataRechargeView;
import com.pelvenix.operation.wxapi.pay.WechatPayTools;
import com.pelvenix.operation.wxapi.pay.onRequestListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Recharge of the chosen cards: the years at the cloud's price per card and year, the best
 * recharge coupon the sum reaches, an invoice title when one is wanted, the pay type; the order is
 * made, its pay type set and it is paid with WeChat or Alipay.
 */
public class DataRechargeActivity extends BaseActivity implements IDataRechargeView {
    /**
     * Intent extra key under which launch passes the card numbers.
     */
    private static final String CARDS = "cards";
    /**
     * Request code of the invoice title picker, matched in onActivityResult.
     */
    private static final int PICK_TITLE = 1;
    /**
     * Pay type codes sent with the order and to the result screen; payType() returns one of these.
     */
    public static final String WECHAT = "1";
    public static final String ALIPAY = "2";

    private DataRechargePresenter presenter;
    /**
     * Card numbers to recharge; never null after initViews, so orderSum can use its size.
     */
    private ArrayList<String> cards;
    private PriceInfo priceInfo;
    private final List<Coupons> coupons = new ArrayList<>();
    /**
     * The selected years; while it is 0, the order sum is 0 and submit refuses.
     */
    private int years;
    private InvoiceTitle invoiceTitle;
    /**
     * Kept so that onDestroy can cancel a pay request still running.
     */
    private Subscription paySubscription;

    public static void launch(Context context, ArrayList<String> iotNos) {
        Intent intent = new Intent(context, DataRechargeActivity.class);
        intent.putStringArrayListExtra(CARDS, iotNos);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_recharge;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.card_recharge);
        cards = getIntent().getStringArrayListExtra(CARDS);
        if (cards == null) {
            cards = new ArrayList<>();
        }
        ((ListView) findViewById(R.id.lv_card_list)).setAdapter(new ArrayAdapter<>(this, R.layout.item_recharge_card, R.id.tv_card_number, cards));
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.card_chosen, cards.size()));
        ((RadioGroup) findViewById(R.id.radio_group_recharge)).setOnCheckedChangeListener((group, checkedId) -> {
            // The years are stored in each button's tag by getPriceAndYearSuccess; when no button
            // is found, years falls back to 0.
            RadioButton rb = group.findViewById(checkedId);
            years = rb == null ? 0 : (Integer) rb.getTag();
            showSums();
        });
        findViewById(R.id.ll_notice).setOnClickListener(v -> startActivityForResult(new Intent(this, InvoiceActivity.class), PICK_TITLE));
        findViewById(R.id.tv_pay_count).setOnClickListener(v -> submit());
        presenter = new DataRechargePresenter(this);
        // showSums runs now and again from each success callback, so the sums shown are right
        // whichever data has arrived.
        presenter.getPriceAndYear();
        presenter.getCouponsList(0);
        showSums();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_TITLE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the title as JSON under InvoiceActivity.TITLE; a cancel keeps the
            // current title.
            invoiceTitle = new com.google.gson.Gson().fromJson(data.getStringExtra(InvoiceActivity.TITLE), InvoiceTitle.class);
            showSums();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (paySubscription != null) {
            paySubscription.unsubscribe();
        }
    }

    private double orderSum() {
        // Price per card and year, times years, times cards: 12.5 for 2 years on 3 cards gives
        // 75.0. Without a price the sum is 0.
        return priceInfo == null ? 0 : priceInfo.getPrice() * years * cards.size();
    }

    /** The largest coupon whose full sum the order reaches, or null. */
    private Coupons bestCoupon() {
        Coupons best = null;
        for (Coupons c : coupons) {
            // Only coupons with use status 0 count, and the order must reach the coupon's full
            // sum; the strict > keeps the first of equal coupon sums. For a 75.0 order, coupons of
            // 10 off over 50 and 20 off over 100 leave only the first.
            if (c.getUseStatus() == 0 && orderSum() >= c.getFullSum() && (best == null || c.getCouponSum() > best.getCouponSum())) {
                best = c;
            }
        }
        return best;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private void showSums() {
        // The currency is appended, after a space, only once the price has loaded.
        String currency = priceInfo == null ? "" : " " + priceInfo.getCurrency();
        Coupons coupon = bestCoupon();
        // The payable sum is never shown below 0, even when a coupon exceeds the order;
        // submitOrderSuccess later reads that text as the paid sum.
        double off = coupon == null ? 0 : coupon.getCouponSum();
        ((TextView) findViewById(R.id.tv_payment)).setText(money(orderSum()) + currency);
        ((TextView) findViewById(R.id.tv_coupons_pay)).setText(coupon == null ? getString(R.string.coupon_none) : coupon.getCouponName());
        ((TextView) findViewById(R.id.tv_payment_sale)).setText("-" + money(off) + currency);
        ((TextView) findViewById(R.id.tv_payment_real)).setText(money(Math.max(0, orderSum() - off)) + currency);
        ((TextView) findViewById(R.id.tv_whether)).setText(invoiceTitle == null ? getString(R.string.invoice_none) : invoiceTitle.getTitle());
    }

    private void submit() {
        // Years must be chosen first; the price, coupon and title are taken as they currently
        // stand.
        if (years <= 0) {
            ToastUtils.showShort(R.string.card_choose_years);
            return;
        }
        // The coupon is chosen again from the current state, so it is the same one showSums
        // displays.
        Coupons coupon = bestCoupon();
        Map<String, String> map = new HashMap<>();
        map.put("userUid", AuthManager.getInstance().getUser().getUserUid());
        // Card numbers are joined by commas, e.g. "a,b,c"; an empty string is sent when there is
        // no coupon or no invoice title.
        map.put("iotNos", android.text.TextUtils.join(",", cards));
        map.put("years", String.valueOf(years));
        // orderSum is the sum before the coupon, with two decimals.
        map.put("orderSum", money(orderSum()));
        map.put("couponId", coupon == null ? "" : coupon.getCouponId());
        map.put("invoiceTitleId", invoiceTitle == null ? "" : invoiceTitle.getId());
        presenter.submitOrder(map);
    }

    private String payType() {
        // Anything other than the Alipay button, including no checked button, pays by WeChat.
        return ((RadioGroup) findViewById(R.id.rg_pay_type)).getCheckedRadioButtonId() == R.id.rb_alipay ? ALIPAY : WECHAT;
    }

    @Override
    public void getPriceAndYearStarted() {
    }

    @Override
    public void getPriceAndYearSuccess(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
        RadioGroup group = findViewById(R.id.radio_group_recharge);
        // Old year buttons are removed so that a second answer does not duplicate them; the years
        // field is not reset here.
        group.removeAllViews();
        for (Integer y : priceInfo.getYears()) {
            RadioButton rb = new RadioButton(this);
            // Each button needs its own id because RadioGroup reports the checked button by id.
            rb.setId(android.view.View.generateViewId());
            rb.setTag(y);
            // The plural form follows y, so 1 and 2 years can read differently.
            rb.setText(getResources().getQuantityString(R.plurals.card_years, y, y));
            group.addView(rb);
        }
        ((TextView) findViewById(R.id.tv_tip)).setText(getString(R.string.card_price, money(priceInfo.getPrice()), priceInfo.getCurrency()));
        showSums();
    }

    @Override
    public void getPriceAndYearFailed() {
        ToastUtils.showShort(R.string.card_load_failed);
    }

    @Override
    public void submitOrderStarted() {
    }

    @Override
    public void submitOrderSuccess(String orderNo) {
        // The pay type and sum are read from the views when the order comes back, so the result
        // screen gets the shown sum with the coupon applied and the currency included.
        String payType = payType();
        String paySum = ((TextView) findViewById(R.id.tv_payment_real)).getText().toString();
        NetworkCardServiceImpl service = new NetworkCardServiceImpl();
        // Both service calls run on an io thread; when the pay type update fails, the callable
        // returns null and no sign is requested.
        paySubscription = Observable.<Object>fromCallable(() -> {
            // the order keeps the pay type it is paid with; then the provider's sign of the order
            if (!service.updatePayType(orderNo, payType)) {
                return null;
            }
            // Alipay's sign is used as a String and WeChat's as a GetPrepareWechatPayResponse, and
            // the subscriber tells them apart by type.
            return ALIPAY.equals(payType) ? service.alipaySign(orderNo) : service.wechatPaySign(orderNo);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sign -> {
                    // A null result reports the request as failed, and the screen stays open.
                    if (sign == null) {
                        ToastUtils.showShort(R.string.pay_request_failed);
                    } else if (sign instanceof GetPrepareWechatPayResponse) {
                        GetPrepareWechatPayResponse w = (GetPrepareWechatPayResponse) sign;
                        WechatPayTools.wechatPayApp(this, w.getAppid(), w.getPartnerid(), w.getPrepayid(), w.getNoncestr(),
                                w.getPackageX(), w.getTimestamp(), w.getSign(), new onRequestListener() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        // Both WeChat outcomes apart from cancel go through paid,
                                        // which also closes this screen.
                                        paid(orderNo, paySum, payType, true);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtils.showShort(msg);
                                        paid(orderNo, paySum, payType, false);
                                    }

                                    // A cancel in WeChat does nothing and leaves this screen open.
                                    @Override
                                    public void onCancel(String msg) {
                                    }
                                });
                    } else {
                        // Alipay's listener has no cancel case; a failure there goes straight to
                        // the failed result screen without a toast.
                        AliPayTools.aliPay(this, (String) sign, new OnRequestListener() {
                            @Override
                            public void onSuccess(String msg) {
                                paid(orderNo, paySum, payType, true);
                            }

                            @Override
                            public void onError(String msg) {
                                paid(orderNo, paySum, payType, false);
                            }
                        });
                    }
                }, e -> ToastUtils.showShort(R.string.pay_request_failed));
    }

    private void paid(String orderNo, String paySum, String payType, boolean paid) {
        if (paid) {
            // Only a successful payment is posted, with its order number; both outcomes open the
            // result screen and close this one.
            EventBus.getDefault().post(new PayResultEvent(orderNo));
        }
        PaymentResultActivity.launch(this, orderNo, paySum, payType, paid);
        finish();
    }

    @Override
    public void submitOrderFailed(String error) {
        // An empty error falls back to the generic pay request message.
        ToastUtils.showShort(error.isEmpty() ? getString(R.string.pay_request_failed) : error);
    }

    @Override
    public void getCouponsListSuccess(List<Coupons> list) {
        // The list is replaced, not appended to; a null list leaves no coupons, so no discount is
        // shown.
        coupons.clear();
        if (list != null) {
            coupons.addAll(list);
        }
        showSums();
    }

    @Override
    public void getCouponsListFail(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showGetStarted() {
    }

    @Override
    public void showGetFinish() {
    }

    @Override
    public void showGetError(Throwable throwable) {
    }
}
