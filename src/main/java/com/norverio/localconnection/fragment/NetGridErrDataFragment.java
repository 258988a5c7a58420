/*
 * Lists device error events page by page in a RecyclerView, loading the first page only once the
 * fragment is both set up and visible to the user. The presenter answers with start, success and
 * failure callbacks. pageNo is raised by the endless scroll listener and lowered again when a page
 * fails or comes back empty. Pull-to-refresh resets to page 1 and replaces the adapter data, while
 * later pages are appended.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.adapter.BleEventInfoAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridErrPresenter;
import com.norverio.localconnection.presenter.view.INetGridErrView;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备日志
 */
public class NetGridErrDataFragment extends BaseFragment implements INetGridErrView {

    @BindView(R.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private NetGridErrPresenter netGridErrPresenter;
    /**
     * Set in initView and cleared by the first load, so visibility triggers only one automatic
     * load.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;
    private BleEventInfoAdapter eventInfoAdapter;
    /**
     * Page sent with the next request; 1 means the list is replaced rather than appended.
     */
    int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        eventInfoAdapter = new BleEventInfoAdapter(mContext, eventRecyclerview);
        eventRecyclerview.setAdapter(eventInfoAdapter);
        getEventData();
    }

    /**
     * The hint can arrive before or after initView. Before it, isFirstVisible is still false, so
     * nothing loads until initView sets it and calls getEventData itself; after it, the first
     * visible hint loads once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (!isVisibleToUser || !isFirstVisible) {
            return;
        }
        isFirstVisible = false;
        readEventData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Drops the spinner before the request, so from here on its state follows the start
            // and result callbacks.
            swipeRefreshLayout.setRefreshing(false);
            pageNo = 1;
            readEventData();
        });
    }

    final void readEventData() {
        if (netGridErrPresenter == null) {
            netGridErrPresenter = new NetGridErrPresenter(this);
        }
        netGridErrPresenter.getDeviceEventInfo(pageNo);
    }

    @Override
    public void getDeviceEventInfoStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Undoes the page step of a failed load-more, so the next scroll asks for the same page again;
     * page 1 is never lowered.
     */
    @Override
    public void getDeviceEventInfoFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.no_more);
        }
    }

    @Override
    public void getDeviceEventInfoSuccess(List<ErrorDataList> list) {
        swipeRefreshLayout.setRefreshing(false);
        // An empty page ends paging by removing the scroll listener, and only on page 1 does it
        // also switch to the empty view. It then reports through the failure path, so for page 3
        // pageNo falls back to 2 and the "no more" toast is shown.
        if (list == null || list.isEmpty()) {
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                eventInfoAdapter.setData(new ArrayList<>());
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            getDeviceEventInfoFailed(null);
        } else {
            if (pageNo == 1) {
                eventInfoAdapter.setData(list);
            } else {
                eventInfoAdapter.addAll(list);
            }
            // Removing before adding keeps a single copy of the listener, and re-adding restores
            // paging after an earlier empty page.
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            eventRecyclerview.addOnScrollListener(onScrollListener);
            ll_no_data.setVisibility(View.GONE);
            eventRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips while the spinner is showing, so scrolling during a request does not raise the
            // page again.
            if (swipeRefreshLayout.isRefreshing()) return;
            pageNo++;
            // The request runs after 100 ms on the handler; pageNo is already raised, so it asks
            // for the next page.
            mHandler.postDelayed(() -> {
                try {
                    readEventData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 100);
        }
    };

}
