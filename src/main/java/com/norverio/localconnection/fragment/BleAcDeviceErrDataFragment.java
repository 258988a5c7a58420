/*
 * Shows a device's error event records, read over BLE, in a paged list. readEventData sends the
 * first-page request and sets nowMode. Replies arrive as NotifyDataEvent on the main thread, and
 * nowMode decides whether a reply replaces the list (first page) or is appended to it (later
 * pages). Scrolling to the end sends the next page's request from UDP_AC_GET_EVENT_ARRAYs, up to
 * page 20, unless the parser's empty count is 5. The first read runs once, when the view exists
 * and the fragment is visible, and pull-to-refresh starts again from page 1.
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
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.ACEventDataBean;
import com.norverio.localconnection.utils.wifi.protocol.WifiAcParam;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcDeviceErrDataFragment extends BaseFragment {
    @BindView(R.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Last value passed to setUserVisibleHint; together with isFirstVisible it gates the single
     * automatic read.
     */
    private boolean isVisibleToUser;
    private List<ErrorDataList> errorData = new ArrayList<>();
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Starts at 1, is raised before each load-more request, and is used both as the index into
     * UDP_AC_GET_EVENT_ARRAYs and as the 20-page cap.
     */
    private int pageNo = 1;
    /**
     * Names the request awaiting a reply, or "" when none; each branch resets it so the same
     * request's reply is handled once and later notifications are ignored.
     */
    private String nowMode = "";
    /**
     * One parser reused for every page; created on the first-page reply, and load-more does
     * nothing while it is null.
     */
    private ACEventDataBean errorDataBean;
    /**
     * Defaults to false, so a setUserVisibleHint(true) arriving before initView triggers no read
     * against unbound views; initView sets it and then reads if already visible.
     */
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Called before super so the visibility just stored is what getEventData checks; after the
        // first read, later visibility changes send nothing.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            if (nowMode.equals("UDP_AC_DEVICE_EVENT")) {
                nowMode = "";
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new ACEventDataBean();
                }
                //接收到报文后，发给Bean类去解析
                errorDataBean.setEventData(event.getData());
                setErrorData(errorDataBean);
            } else if (nowMode.equals("UDP_AC_EVENT_WITH_PAGE")) {
                nowMode = "";
                hideProgress();
                //接收到的最后一条全是FF的报文，过滤掉，并提示没有更多数据
                String response = event.getData().substring(6);
                String endSuccessResponse2 = "ffffffffffffffffffffffffffffffffffffffffffffffffffffff";
                if (response.startsWith(endSuccessResponse2)) {
                    ToastUtils.showShort(R.string.no_more);
                    // Returning here also skips the timeout check below, which is harmless since
                    // progress was already hidden.
                    return;
                }
                // Later pages are appended only once the first page has created the parser and
                // while pageNo is at most 20.
                if (errorDataBean != null && pageNo <= 20) {
                    errorDataBean.setEventData(event.getData());
                    addGridEventDataMore(errorDataBean);
                }
            }
            // This runs after either branch and also when nowMode is "", so a timeout with no
            // pending request still hides the progress.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            nowMode = "";
            hideProgress();
        }
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips loading more while a pull-to-refresh is in progress.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            // pageNo rises before the checks, even when the empty count is 5; from
                            // page 20 the next scroll makes it 21 and takes the final branch, and
                            // each later scroll keeps raising it.
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            if (num == 5) {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.no_more);
                            } else if (pageNo <= 20) {
                                nowMode = "UDP_AC_EVENT_WITH_PAGE";
                                // The page number is the array index, so the first load-more after
                                // a refresh sends entry 2.
                                BleManager.getInstance().writeBleData(BleUtils.sendData(WifiAcParam.UDP_AC_GET_EVENT_ARRAYs[pageNo]));
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.no_more);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    };

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because readEventData shows its own progress.
            swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    private void readEventData() {
        showProgress();
        //从第1页开始读取
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        //先读取首页
        nowMode = "UDP_AC_DEVICE_EVENT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010324000032"));
    }

    /**
     * 设置故障信息结果
     */
    private void setErrorData(ACEventDataBean errorDataBean) {
        try {
            // A null parser, a null list or an empty list shows the empty-state view instead of
            // the list.
            if (errorDataBean == null || errorDataBean.getDataLists() == null || errorDataBean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(errorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页数据适配
     */
    private void notifyEventData(ACEventDataBean errorDataBean) {
        // Used for the first page: setData replaces whatever the adapter held.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 第N页数据加载更多
     */
    private void addGridEventDataMore(ACEventDataBean errorDataBean) {
        // errorData is refilled with only this page's records before addAll, so after a load-more
        // it holds just the latest page rather than the whole list.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
