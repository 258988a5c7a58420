/*
 * Shows the orders of the user held by AuthManager as a paged vertical list. OrderListPresenter
 * loads each page and reports back through getOrderStarted, getOrderSuccess and getOrderFailed.
 * All of them share pageNo: page 1 replaces the adapter data and controls the empty view, and
 * later pages are appended. Pull-to-refresh and onResume set pageNo back to 1. The scroll listener
 * raises it and asks for the next page after 100 ms, but only while the last response's totalPage
 * allows. The activity registers on the default EventBus in onCreate, unregisters in onDestroy,
 * and closes itself when a PayResultEvent arrives.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.PayResultEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.adapter.MyOrderAdapter;
import com.pelvenix.operation.ui.presenter.OrderListPresenter;
import com.pelvenix.operation.ui.view.IOrderView;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements IOrderView {
    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView_order)
    RecyclerView mRecyclerViewOrder;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * 1-based page index sent with every request; the callbacks compare it with 1 to choose
     * between replacing the list and appending to it.
     */
    private int pageNo = 1;
    private MyOrderAdapter mMyOrderAdapter;
    private OrderListPresenter mOrderListPresenter;
    /**
     * Last response received, stored even when null or empty; onLoadMore and onResume read its
     * totalPage, and both dereference it.
     */
    private GetOrderlistResponse mGetOrderlistResponse;
    private LinearLayoutManager mLayoutManager;

    /**
     * Paging listener: an empty response removes it so scrolling stops asking for pages, and each
     * non-empty page adds it back.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadMore() {
            // getOrderStarted turns the spinner on and both result callbacks turn it off, so no
            // extra page is requested while it shows.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // Raised before the totalPage check. With totalPage 3 and pageNo 3, it becomes 4, the
            // no_more toast shows and pageNo stays 4; onResume then sees 4 > 3 and skips its
            // reload.
            pageNo++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageNo <= mGetOrderlistResponse.getTotalPage()) {
                        mOrderListPresenter.getOrderList(AuthManager.getInstance().getUser().getUserUid(), pageNo);
                    } else {
                        ToastUtils.showShort(R.string.no_more);
                    }
                }
            }, 100);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back icon's click to this activity.
        ButterKnife.bind(this);
        // Needed for onPayResultEvent to be delivered; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(R.string.my_order);
        tv_no_data.setVisibility(View.GONE);
        mRecyclerViewOrder.setVisibility(View.VISIBLE);
        tv_no_data.setText(R.string.no_oder_data);
        initData();
    }


    private void initData() {
        mLayoutManager = new LinearLayoutManager(MyOrderActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewOrder.setLayoutManager(mLayoutManager);
        mMyOrderAdapter = new MyOrderAdapter(this,mRecyclerViewOrder);
        mRecyclerViewOrder.setAdapter(mMyOrderAdapter);
        mRecyclerViewOrder.addOnScrollListener(onScrollListener);
        mRecyclerViewOrder.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewOrder.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mOrderListPresenter = new OrderListPresenter(this);
        // First request, always for page 1, so its success replaces the adapter data.
        mOrderListPresenter.getOrderList(AuthManager.getInstance().getUser().getUserUid(), pageNo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads from page 1, replacing the list. This happens only after
        // a first response exists and while pageNo is within totalPage.
        if (mGetOrderlistResponse == null ||pageNo > mGetOrderlistResponse.getTotalPage() ) {
            return;
        }
        pageNo = 1;
        mOrderListPresenter.getOrderList(AuthManager.getInstance().getUser().getUserUid(), pageNo);
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again from page 1 makes getOrderSuccess replace the rows instead of
                // appending.
                pageNo = 1;
                mOrderListPresenter.getOrderList(AuthManager.getInstance().getUser().getUserUid(), pageNo);
            }
        });
    }

    @OnClick({R.id.iv_action_1})
    public void onClick(View view) {
        // Only the back icon is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
        }
    }

    /**
     * Starts the screen from any Context; no extras are passed.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getOrderStarted() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getOrderSuccess(GetOrderlistResponse getOrderlistResponse) {
        // Clears the spinner and shows the list first; an empty first page hides the list again
        // just below.
        swipeRefreshLayout.setRefreshing(false);
        tv_no_data.setVisibility(View.GONE);
        mRecyclerViewOrder.setVisibility(View.VISIBLE);
        mGetOrderlistResponse = getOrderlistResponse;
        if (mGetOrderlistResponse == null || mGetOrderlistResponse.getData() == null || mGetOrderlistResponse.getData().isEmpty()) {
            // An empty later page keeps the rows already loaded and only stops paging.
            if (pageNo == 1) {
                ToastUtils.showShort(R.string.chart_tv_no_data);
                tv_no_data.setVisibility(View.VISIBLE);
                mRecyclerViewOrder.setVisibility(View.GONE);
            }
            mRecyclerViewOrder.removeOnScrollListener(onScrollListener);
            return;
        }
        if (pageNo == 1) {
            mMyOrderAdapter.setData(mGetOrderlistResponse.getData());
        } else {
            mMyOrderAdapter.addAll(mGetOrderlistResponse.getData());
        }
        // Removing before adding keeps the listener registered once and restores it if an earlier
        // empty page removed it.
        mRecyclerViewOrder.removeOnScrollListener(onScrollListener);
        mRecyclerViewOrder.addOnScrollListener(onScrollListener);
    }

    @Override
    public void getOrderFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // A failure hides the list only on the first page. A later page is asked again on the
        // next scroll.
        if (pageNo == 1) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerViewOrder.setVisibility(View.GONE);
        } else {
            // Undoes the increment from onLoadMore; a failed page 3 leaves pageNo at 2.
            pageNo--;
        }
        ToastUtils.showShort(R.string.chart_tv_no_data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent PayResultEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
