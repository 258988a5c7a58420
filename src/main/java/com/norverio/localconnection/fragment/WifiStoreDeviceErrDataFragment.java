/*
 * Shows a device's stored event records in a paged list, loaded over Wi-Fi through
 * WifiDataController, whose replies come back as WifiNotifyDataEvent on the EventBus main thread.
 * The first page loads once, when the view is built and the fragment is visible, and it loads
 * again on pull-to-refresh. Scrolling to the end asks for further pages, up to page 20.
 * errorDataBean parses every reply and pageNo tracks the page. The swipe spinner doubles as the
 * "page request in flight" flag that holds back overlapping load-more calls.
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
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.BleEventInfoAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StoreEventDataBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.wifi.protocol.WifiStoreParam;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceErrDataFragment extends BaseFragment {

    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    private boolean isVisibleToUser;
    /**
     * Starts false and is set true only in initView, so a visibility hint that arrives before the
     * views exist cannot trigger a load.
     */
    private boolean isFirstVisible;
    /**
     * Scratch buffer that holds only the rows of the latest reply, not the whole list on screen.
     */
    private List<ErrorDataList> errorData = new ArrayList<>();
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * 1-based page counter, reset to 1 by every full reload; pages 2 to 20 index into
     * WifiStoreParam.UDP_STORE_GET_EVENT_ARRAYs.
     */
    private int pageNo = 1;
    /**
     * Created on the first first-page reply and reused for every later page; load-more does
     * nothing while it is still null.
     */
    private StoreEventDataBean errorDataBean;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 注册事件订阅
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);

        //加载更多
        eventRecyclerview.addOnScrollListener(onScrollListener);

        // Called here and from setUserVisibleHint because either may come last; the load fires on
        // whichever call finds both flags true.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;

            //加载
            readEventData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // A first-page reply replaces the whole list; the data type matches the tag sent in
            // readEventData.
            if (event.getDataType().equals("UDP_STORE_DEVICE_EVENT")) {
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new StoreEventDataBean();
                }

                String data = event.getData();
                errorDataBean.setEventData(data);
                setErrorData(errorDataBean);

            } else if (event.getDataType().equals("UDP_STORE_EVENT_WITH_PAGE")) {
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                String eventData = event.getData();
                // Skips the first six characters; if the rest starts with a run of 40 'f'
                // characters the page is treated as empty and nothing is appended. A reply shorter
                // than six characters throws here and is logged by the catch below.
                if (eventData.substring(6, eventData.length()).startsWith("ffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.no_more);
                    return;
                }
                // A page is appended only after a first page has been parsed and while the counter
                // is within the 20-page limit.
                if (errorDataBean != null && pageNo <= 20) {
                    errorDataBean.setEventData(event.getData());
                    addGridEventDataMore(errorDataBean);
                }

            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timed-out load-more steps pageNo back, so the next scroll asks for the same page again.
                if (swipeRefreshLayout.isRefreshing() && pageNo > 1) {
                    pageNo--;
                }
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception s) {
            AppLog.d(s.toString());
        }
    }

    @Override
    public void setListener() {
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载数据
                swipeRefreshLayout.setRefreshing(false);
                readEventData();
            }
        });
    }

    private void readEventData() {
        showProgress();

        // A refresh restarts paging, so the next scroll asks for page 2 again.
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICE_EVENT", "010324000032");
    }

    private void setErrorData(StoreEventDataBean bean) {
        try {
            // An empty or missing list swaps in the no-data placeholder; the adapter is still
            // refilled below, so stale rows are cleared.
            if (bean == null || bean.getDataLists() == null || bean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }

            notifyEventData(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData(StoreEventDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(StoreEventDataBean dataBean) {
        // The buffer is refilled with only the new page, and the adapter's addAll appends it after
        // the rows already shown.
        errorData.clear();
        errorData.addAll(dataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    //加载更多
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // A true spinner means a page request from an earlier scroll is still waiting for its
            // reply or timeout.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // The request runs 100 ms later on the handler that BaseFragment provides.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            // Incremented before the checks: after the first page pageNo is 1, so
                            // the first scroll sends entry [2]. Once it reaches 21 every later
                            // scroll stops with "no more".
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // Paging also stops when the parsed bean reports an empty count of
                            // exactly 5.
                            if (num == 5 || pageNo > 20) {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.no_more);
                                return;
                            }
                            // Marks the request as in flight; the page reply or the timeout branch
                            // clears it.
                            swipeRefreshLayout.setRefreshing(true);
                            WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_EVENT_WITH_PAGE", WifiStoreParam.UDP_STORE_GET_EVENT_ARRAYs[pageNo]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so the destroyed fragment gets no more replies.
        EventBus.getDefault().unregister(this);
    }
}
