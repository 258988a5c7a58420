/*
 * Lists the cloud device's error records through NetGridErrPresenter, which reports back through
 * the INetGridErrView methods here. pageNo is the shared state: the scroll listener raises it
 * before a load, a failure lowers it back, and pull-to-refresh sets it to 1. On success, pageNo
 * decides whether the records replace the list or are appended to it. The load-more listener is
 * attached only once a page with records has arrived.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.net.presenter.NetGridErrPresenter;
import com.norverio.connection.net.view.INetGridErrView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;

import java.util.List;

/**
 * The cloud device's error records, a page at a time: page 1 replaces the list, later pages are
 * appended as the list is scrolled to its end, pull-to-refresh starts again at page 1.
 */
public class NetDeviceErrDataActivity extends BaseActivity implements INetGridErrView {

    private RecyclerView eventRecyclerview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llNoData;

    private NetGridErrPresenter netGridErrPresenter;
    private BleEventInfoAdapter eventInfoAdapter;
    /**
     * The page to request; it starts at 1 and the failure path never takes it below 1.
     */
    private int pageNo = 1;

    public static void launch(Context context, String name) {
        Intent intent = new Intent(context, NetDeviceErrDataActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_device_err_data;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title falls back to the error-record string when no name was passed in.
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(name == null ? getString(R.string.local_error_record) : name);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        eventRecyclerview = findViewById(R.id.event_recyclerview);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        eventInfoAdapter = new BleEventInfoAdapter(this, eventRecyclerview);
        eventRecyclerview.setAdapter(eventInfoAdapter);
        readEventData();
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared here and shown again by getDeviceEventInfoStart once the
            // request begins.
            swipeRefreshLayout.setRefreshing(false);
            pageNo = 1;
            readEventData();
        });
    }

    private void readEventData() {
        // Created on first use, so the first load from initViews and every later page share one
        // presenter.
        if (netGridErrPresenter == null) {
            netGridErrPresenter = new NetGridErrPresenter(this);
        }
        netGridErrPresenter.getDeviceEventInfo(pageNo);
    }

    @Override
    public void getDeviceEventInfoStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceEventInfoFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // This undoes the increment made in onLoadMore, so the next scroll asks for the same page
        // again. For example, a failed request for page 3 leaves pageNo at 2, and the next
        // load-more requests 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            // A null or empty message, which is what the empty-page path passes, shows the
            // no-more-records text.
            ToastUtils.showShort(R.string.local_no_more);
        }
    }

    @Override
    public void getDeviceEventInfoSuccess(List<BleErrorDataList> response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response != null && !response.isEmpty()) {
            if (pageNo == 1) {
                eventInfoAdapter.setData(response);
            } else {
                eventInfoAdapter.addAll(response);
            }
            // Removing before adding keeps a single registration of the listener across pages.
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            eventRecyclerview.addOnScrollListener(onScrollListener);
            llNoData.setVisibility(View.GONE);
            eventRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // An empty page detaches load-more, so paging stops until a pull-to-refresh resets
            // pageNo to 1. The no-data view stays until a page with records comes.
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                llNoData.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            // Reused for its toast and to roll back the page number.
            getDeviceEventInfoFailed(null);
        }
    }

    private final EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // No further page is requested while the spinner shows a request in flight.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageNo++;
            // The load runs 100 ms later through the base activity's handler rather than inside
            // the scroll callback.
            mHandler.postDelayed(NetDeviceErrDataActivity.this::readEventData, 100);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if the activity is destroyed before initViews made the first request.
        if (netGridErrPresenter != null) {
            netGridErrPresenter.onDestroy();
        }
    }
}
