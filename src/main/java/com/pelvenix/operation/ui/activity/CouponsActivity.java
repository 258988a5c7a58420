/*
 * Shows the user's coupons in four tabs: three use states loaded a page at a time, and the
 * recharge coupons loaded as one list. Every load goes through load(page), which picks the request
 * from the current tab; the refresh and load-more gestures call it with page 1 or the next page.
 * tab and pageNo are shared state: a tab switch resets both and the list before loading, and an
 * answer is ignored if the tab has changed since its request.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.User;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * My coupons by state (unused, used, expired), paged, and the coupons a card recharge can use.
 */
public class CouponsActivity extends BaseActivity {
    /**
     * Sent to the server as the page size and also used to detect the last page: a page shorter
     * than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /** Tabs: the use states 0, 1, 2, then the recharge coupons. */
    private static final int TAB_RECHARGE = 3;
    /** Business type of the card recharge. */
    private static final int BUSINESS_RECHARGE = 1;

    /**
     * Index of the selected tab; for tabs 0 to 2 it is also the use state sent to getCouponsList.
     */
    private int tab;
    /**
     * The last page shown, so load-more asks for pageNo + 1. It is set only on success, so a page
     * that failed is requested again.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;
    private TextView tvRefreshError;
    private BaseQuickAdapter<Coupons, BaseViewHolder> adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CouponsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_coupon);
        tvRefreshError = findViewById(R.id.tv_refresh_error);
        adapter = new BaseQuickAdapter<Coupons, BaseViewHolder>(R.layout.item_coupon, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Coupons item) {
                // Sums use two decimals under Locale.ROOT, so the decimal point does not depend on
                // the device locale; 5 shows as "5.00".
                helper.setText(R.id.tv_coupon_sum, String.format(Locale.ROOT, "%.2f", item.getCouponSum()))
                        .setText(R.id.tv_coupon_name, item.getCouponName())
                        .setText(R.id.tv_coupon_rule, getString(R.string.coupon_rule, String.format(Locale.ROOT, "%.2f", item.getFullSum())))
                        .setText(R.id.tv_coupon_date, item.getStartDate() + " - " + item.getEndDate());
            }
        };
        RecyclerView rv = findViewById(R.id.recyclerView_coupons);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh always starts again from page 1 and replaces the list.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(pageNo + 1));

        TabLayout tabs = findViewById(R.id.coupons_tb_navigation);
        for (int res : new int[]{R.string.coupon_unused, R.string.coupon_used, R.string.coupon_expired, R.string.coupon_recharge}) {
            tabs.addTab(tabs.newTab().setText(res));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                tab = t.getPosition();
                // Reset together with the list, so a load-more made before the new answer arrives
                // asks for page 1.
                pageNo = 0;
                adapter.setList(new ArrayList<>());
                load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        load(1);
    }

    private void load(int page) {
        User user = AuthManager.getInstance().getUser();
        // The recharge request carries no page number or size, only the recharge business type,
        // and the paged request sends tab as the use state.
        Observable<BaseResponse<List<Coupons>>> request = tab == TAB_RECHARGE
                ? JsonHttpClient.getInstence().getJsonApiService().getRechargeCouponsList(user.getToken(), user.getUserUid(),
                        user.getUserUid(), null, BUSINESS_RECHARGE)
                : JsonHttpClient.getInstence().getJsonApiService().getCouponsList(user.getToken(), user.getUserUid(),
                        user.getUserUid(), tab, page, PAGE_SIZE);
        // Captures the tab this request was made for, so an answer that arrives after a tab switch
        // does not fill the new tab's list.
        int shownTab = tab;
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both indicators are stopped on every answer, even an ignored one, because
                    // either gesture may have started this load.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (shownTab != tab) {
                        return;
                    }
                    // A non-zero code shows the server's message and leaves the list and pageNo
                    // unchanged.
                    if (response.getError_code() != 0) {
                        tvRefreshError.setText(response.getError_msg());
                        tvRefreshError.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<Coupons> data = response.getData() == null ? new ArrayList<>() : response.getData();
                    // pageNo moves only here, after success; page 1 replaces the list and later
                    // pages are appended.
                    pageNo = page;
                    if (page == 1) {
                        adapter.setList(data);
                    } else {
                        adapter.addData(data);
                    }
                    // the recharge coupons come in one list
                    refreshLayout.setNoMoreData(tab == TAB_RECHARGE || data.size() < PAGE_SIZE);
                    // The empty text replaces any earlier error and is shown only when the whole
                    // list is empty; an empty page 2 after ten coupons keeps the list and hides
                    // the text.
                    tvRefreshError.setText(R.string.coupon_none);
                    tvRefreshError.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A failed request keeps whatever list is showing and only reports the
                    // failure.
                    tvRefreshError.setText(R.string.coupon_load_failed);
                    tvRefreshError.setVisibility(View.VISIBLE);
                });
    }
}
