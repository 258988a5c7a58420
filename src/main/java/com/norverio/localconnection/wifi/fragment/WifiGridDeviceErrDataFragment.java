/*
 * Shows a paged list of device error events read over Wi-Fi. It sends a numbered request through
 * WifiDataController and receives the reply as a WifiNotifyDataEvent on the EventBus. The first
 * page is requested once, the first time the fragment is both visible and has its views set up,
 * and again on each pull-to-refresh. Scrolling to the end asks for the next page after a short
 * delay. Both kinds of reply are parsed into one shared GridEventDataBean, and pageNo, shared by
 * the scroll listener and the event handler, tracks the page last requested.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.utils.wifi.protocol.WifiGridParam;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.GridEventDataBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 设备运行故障数据
public class WifiGridDeviceErrDataFragment extends BaseFragment {
    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Receives the whole list for a first-page reply and has rows appended for each later page.
     */
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Scratch list reused for every reply: it is cleared and refilled from the bean before being
     * handed to the adapter.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    /**
     * Index into WifiGridParam.UDP_EVENT_MSGS for the page last requested; readEventData resets it
     * to 1, and requests are only sent while it is at most 20.
     */
    private int pageNo = 1;
    /**
     * Copy of the bean's getEmptyNum from the most recent reply; a value of 5 stops further
     * paging.
     */
    private int num;
    /**
     * Created by the first first-page reply and reused afterwards; while it is null, the scroll
     * listener and the more-data branch do nothing.
     */
    private GridEventDataBean errorDataBean;
    private boolean isVisibleToUser;
    /**
     * Set in initView so the automatic first load happens once per view creation; getEventData
     * clears it.
     */
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Armed before getEventData below, so a fragment that is already visible requests its
        // first page now; otherwise a later setUserVisibleHint(true) triggers it.
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getEventData so the check inside sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData(){
        // Both flags are required, so whichever of initView and setUserVisibleHint(true) comes
        // second makes the single request.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }


    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Load-more turns the indicator on when it sends a request, so a running indicator
            // means a request is still outstanding and no second one is sent.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // Runs 100 ms later on the fragment's mHandler; any exception inside is caught and
            // printed.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            // pageNo rises before the check: after page 1, the first scroll makes
                            // it 2 and sends UDP_EVENT_MSGS[2]; once it reaches 21, every further
                            // scroll only shows the no-more toast.
                            pageNo++;
                            num = errorDataBean.getEmptyNum();
                            AppLog.d("errorDataBean,pageNo = " + pageNo);
                            AppLog.d("errorDataBean,num = " + num);
                            if (num != 5 && pageNo <= 20) {
                                swipeRefreshLayout.setRefreshing(true);
                                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT_MORE", WifiGridParam.UDP_EVENT_MSGS[pageNo]);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }, 100);
        }
    };


    /**
     * Delivered on the main thread, so the view calls below run without a thread switch; any
     * exception is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_ERROREVENT")) {
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                // Creating the bean here is also what lets the scroll listener start paging.
                if (errorDataBean == null) {
                    errorDataBean = new GridEventDataBean();
                }
                // A first-page reply replaces the whole list and shows or hides the no-data view
                // through setErrorData.
                errorDataBean.setErrorDataBean(event.getData(),0);
                setErrorData(errorDataBean);
            } else if (event.getDataType().equals("UDP_GRID_ERROREVENT_MORE")) {
                // Later-page replies are only appended once a first page exists and while pageNo
                // is within 20; they never change the no-data view.
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                if (errorDataBean != null && pageNo <= 20) {//判断是否过了第一次请求
                    errorDataBean.setErrorDataBean(event.getData(),0);
                    addGridEventDataMore(errorDataBean);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timed-out load-more steps pageNo back, so the next scroll asks for it again.
                if (swipeRefreshLayout.isRefreshing() && pageNo > 1) {
                    pageNo--;
                }
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is turned off at once; readEventData shows its own progress
                // display for the reload instead.
                swipeRefreshLayout.setRefreshing(false);
                num = 0;
                readEventData();
            }
        });

    }

    private void readEventData() {
        // Resetting pageNo to 1 means the next scroll requests page 2 again, and a first-page
        // request always uses entry 1 of UDP_EVENT_MSGS.
        pageNo = 1;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT", WifiGridParam.UDP_EVENT_MSGS[pageNo]);
    }

    private void setErrorData(GridEventDataBean errorDataBean) {
        try {
            // A null bean, a null list and an empty list all show the no-data view and hide the
            // list.
            if (errorDataBean == null || errorDataBean.getDataLists() == null || (errorDataBean.getDataLists().isEmpty())) {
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
     * 刷新数据
     */
    private void notifyEventData(GridEventDataBean errorDataBean) {
        // Replaces the adapter's data with a fresh copy of the bean's current rows.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    private void addGridEventDataMore(GridEventDataBean errorDataBean) {
        // Only the rows from the latest reply go into errorData, and the adapter's addAll appends
        // them after the rows it already shows.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so events stop reaching
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
