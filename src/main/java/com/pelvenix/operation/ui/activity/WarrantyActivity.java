/*
 * Lets the user extend device warranties. load asks in parallel for the fee table (priceInfo) and
 * for up to 100 warranty devices; the device list fills the adapter and the fee table enables
 * pricing. Checked devices are kept by serial number in checked, and every change to a check or to
 * the years field recomputes the total shown. submit checks the choice and the years against the
 * table's maximum, posts the order with serials, years, total and pay type, and hands the returned
 * data to WarrantyPayment.pay.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.model.WarrantyPriceInfo;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.warranty.WarrantyNetUtils;
import com.pelvenix.operation.warranty.WarrantyPayment;
import com.pelvenix.operation.warranty.response.GetWarrantyListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Warranty extension: the user's devices with their warranty end, the ones checked are extended by
 * the years entered at the cloud's fee per year and device type; the order is made and paid with
 * the pay type chosen. The action lists the warranty orders.
 */
public class WarrantyActivity extends BaseActivity {
    /** Terminal the fees are asked for: the app. */
    private static final int TERMINAL_APP = 2;

    /**
     * Serial numbers of checked devices. The LinkedHashSet keeps them unique and in the order they
     * were checked, which is the order sent in deviceSns.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private BaseQuickAdapter<GetWarrantyListResponse.DataBean, BaseViewHolder> adapter;
    /**
     * Fee table from the cloud. It is null until it arrives, which keeps the total at 0 and makes
     * submit refuse any number of years.
     */
    private WarrantyPriceInfo priceInfo;
    private EditText etYears;
    private TextView tvTotal;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WarrantyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warranty;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.warranty_extension_title);
        TextView tvOrders = findViewById(R.id.tv_action_2);
        tvOrders.setText(R.string.warranty_orders);
        tvOrders.setOnClickListener(v -> WarrantyOrderListActivity.launch(this));

        etYears = findViewById(R.id.et_years);
        tvTotal = findViewById(R.id.tv_total);
        adapter = new BaseQuickAdapter<GetWarrantyListResponse.DataBean, BaseViewHolder>(R.layout.view_item_warranty_content, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, GetWarrantyListResponse.DataBean item) {
                helper.setText(R.id.tv_card_number, item.getSn())
                        .setText(R.id.tv_plant_name, item.getPlantName())
                        .setText(R.id.tv_date_due, getString(R.string.warranty_until, item.getDeviceWarrantyEndDate()));
                CheckBox cb = helper.getView(R.id.cb_card_item);
                // The listener is removed before setChecked; otherwise a recycled row's old
                // listener would toggle the previous item's serial.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(checked.contains(item.getSn()));
                // Checked state lives in checked, not in the row, so it survives scrolling and
                // recycling.
                cb.setOnCheckedChangeListener((button, isChecked) -> toggle(item.getSn(), isChecked));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String sn = adapter.getItem(position).getSn();
            // Tapping the row toggles the same set as the box, and notifyItemChanged redraws the
            // row so the box matches.
            toggle(sn, !checked.contains(sn));
            adapter.notifyItemChanged(position);
        });
        RecyclerView rv = findViewById(R.id.rv_devices);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        etYears.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Every edit of the years, each keystroke included, recomputes the total.
                showTotal();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        load();
    }

    private void toggle(String sn, boolean isChecked) {
        if (isChecked) {
            checked.add(sn);
        } else {
            checked.remove(sn);
        }
        // Every toggle refreshes the total.
        showTotal();
    }

    private void load() {
        User user = AuthManager.getInstance().getUser();
        // Fees are requested for the app terminal. A non-zero error code shows the cloud's message
        // and leaves priceInfo null.
        JsonHttpClient.getInstence().getJsonApiService().getWarrantyFeeList(user.getToken(), user.getUserUid(), TERMINAL_APP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getError_code() != 0) {
                        ToastUtils.showShort(response.getError_msg());
                        return;
                    }
                    priceInfo = response.getData();
                    showTotal();
                }, e -> ToastUtils.showShort(R.string.pay_request_failed));
        // Only the first page of up to 100 devices is loaded; errors go to ApiExceptionConsumer.
        WarrantyNetUtils.getWarrantyList(1, 100, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> adapter.setList(response.getData()), new ApiExceptionConsumer());
    }

    /** Years entered, 0 when none or not a number. */
    private int years() {
        try {
            // e.g. "3" gives 3, while "", "abc" or a value beyond int range throw and give 0, so
            // the total then shows 0.00.
            return Integer.parseInt(etYears.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sums year fee times years over the listed devices whose serial is checked; e.g. fees of 10
     * and 25 with 2 years give 70.0. A checked serial that is not in the list adds nothing.
     */
    private double total() {
        double sum = 0;
        if (priceInfo != null) {
            for (GetWarrantyListResponse.DataBean device : adapter.getData()) {
                if (checked.contains(device.getSn())) {
                    sum += priceInfo.getYearFee(device.getType()) * years();
                }
            }
        }
        return sum;
    }

    private void showTotal() {
        // Before the fee table arrives, the currency is empty and the amount is 0.00.
        String currency = priceInfo == null ? "" : priceInfo.getCurrency();
        // Locale.ROOT keeps a dot as the decimal separator, e.g. 70 shows as "70.00".
        tvTotal.setText(getString(R.string.warranty_total, String.format(Locale.ROOT, "%.2f", total()), currency));
    }

    private void submit() {
        int years = years();
        // Devices are checked before years, so with neither set only the device message shows.
        if (checked.isEmpty()) {
            ToastUtils.showShort(R.string.warranty_choose_device);
            return;
        }
        // Without a fee table the maximum is 0, so every number of years is refused; with a
        // maximum of 5, 0 and 6 are refused and 1 to 5 pass.
        int maxYears = priceInfo == null ? 0 : priceInfo.getMaxYears();
        if (years < 1 || years > maxYears) {
            ToastUtils.showShort(getString(R.string.warranty_years_range, maxYears));
            return;
        }
        // Any choice other than the Alipay button, including none, pays by WeChat.
        String payType = ((RadioGroup) findViewById(R.id.rg_pay_type)).getCheckedRadioButtonId() == R.id.rb_alipay
                ? WarrantyPayment.ALIPAY : WarrantyPayment.WECHAT;
        // The sum sent is the same formatted figure the user sees, and the same string goes on to
        // the payment step.
        String orderSum = String.format(Locale.ROOT, "%.2f", total());
        User user = AuthManager.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("token", user.getToken());
        map.put("passKey", user.getUserUid());
        // Serials are joined in check order, e.g. "SN1,SN2".
        map.put("deviceSns", android.text.TextUtils.join(",", checked));
        map.put("years", String.valueOf(years));
        map.put("orderSum", orderSum);
        map.put("payType", payType);
        JsonHttpClient.getInstence().getJsonApiService().submitOrderOfWarranty(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero error code shows the cloud's message, and no payment starts.
                    if (response.getError_code() != 0) {
                        ToastUtils.showShort(response.getError_msg());
                        return;
                    }
                    // The payment step gets the order data together with the same sum and pay type
                    // that were sent.
                    WarrantyPayment.pay(this, response.getData(), orderSum, payType);
                }, e -> ToastUtils.showShort(R.string.pay_request_failed));
    }
}
