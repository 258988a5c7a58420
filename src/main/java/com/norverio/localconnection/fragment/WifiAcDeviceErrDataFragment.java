/*
 * Shows a device's event list read over the Wi-Fi link, one page at a time. The first page is
 * requested once, the first time the fragment is both set up and visible, and again on every
 * pull-to-refresh. Replies arrive as WifiNotifyDataEvent posts on the main thread: the first page
 * replaces the adapter's data, and later pages go to its addAll. Scrolling near the end fires the
 * endless scroll listener, which requests the next page by index. The swipe spinner doubles as the
 * flag for a page request in flight, and pageNo, errorDataBean and errorData are shared by all
 * these paths.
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
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.ACEventDataBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.wifi.protocol.WifiAcParam;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceErrDataFragment extends BaseFragment {
    @BindView(R.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Holds the last value passed to setUserVisibleHint; the first page is requested only while
     * this is true.
     */
    private boolean isVisibleToUser;//是否可见
    /**
     * Starts false, so setUserVisibleHint calls that come before initView do nothing. initView
     * sets it true, and getEventData clears it once the request is sent, so the automatic load
     * happens at most once per initView.
     */
    private boolean isFirstVisible;//是否第一次可见
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Reused buffer that holds only the most recently received page; it is cleared and refilled on
     * every reply before the adapter gets it.
     */
    private List<ErrorDataList> errorData = new ArrayList<>();
    /**
     * Created by the first-page reply and reused to parse every later page; load-more and page
     * replies do nothing while it is still null.
     */
    private ACEventDataBean errorDataBean;
    /**
     * Index of the last page requested: readEventData resets it to 1, each load-more raises it
     * first, and it is capped at 20.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so replies are delivered only between
        // those two calls.
        EventBus.getDefault().register(this);

        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);
        // Covers the case where the fragment is already visible when its views are set up.
        getEventData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readEventData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            // First-page reply: its list replaces whatever the adapter held, and the no-data view
            // is toggled.
            if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_DEVICE_EVENT")) {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                if (errorDataBean == null) {
                    errorDataBean = new ACEventDataBean();
                }
                errorDataBean.setEventData(wifiNotifyDataEvent.getData());
                setErrorData(errorDataBean);
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_EVENT_WITH_PAGE")) {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                // A payload whose part after the first six characters starts with this run of f
                // characters is treated as having no further events. Nothing is appended and
                // pageNo stays as it is.
                if (wifiNotifyDataEvent.getData().substring(6,wifiNotifyDataEvent.getData().length()).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")){
                    ToastUtils.showShort(R.string.no_more);
                    return;
                }
                // Later pages are appended only after a first page exists and while pageNo is
                // within the 20-page cap.
                if (errorDataBean!=null&&pageNo<=20){
                    errorDataBean.setEventData(wifiNotifyDataEvent.getData());
                    addGridEventDataMore(errorDataBean);
                }
            }else if(wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)){
                // A timed-out load-more steps pageNo back, so the next scroll asks for it again.
                if (swipeRefreshLayout.isRefreshing() && pageNo > 1) {
                    pageNo--;
                }
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            // Any exception from parsing, or from substring on a short payload, is only logged.
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once because readEventData shows its own
                // progress indicator, and because onLoadMore treats a spinning refresh as a page
                // request in flight.
                swipeRefreshLayout.setRefreshing(false);
                readEventData();
            }
        });
    }

    /**
     * 读
     */
    private void readEventData() {
        showProgress();
        // Restarting at page 1 makes the next load-more request begin again from index 2.
        pageNo=1;
        AppLog.d("pageNo0="+pageNo);
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_EVENT", "010324000032");
    }

    /**
     *  错误信息数据进行更新
     */
    private void setErrorData(ACEventDataBean errorDataBean) {
        try{
            if (errorDataBean == null || errorDataBean.getDataLists() == null || errorDataBean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(errorDataBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void notifyEventData(ACEventDataBean errorDataBean) {
        // The first page reaches the adapter through setData, replacing its content rather than
        // appending.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(ACEventDataBean errorDataBean){
        // errorData is cleared first so that only the new page, not the rows already shown, goes
        // to the adapter's addAll.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }


    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips the scroll event while a page request is still in flight, so only one page is
            // requested at a time.
            if (swipeRefreshLayout.isRefreshing()) return;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean!=null){
                            // pageNo is raised before the checks, so a rejected attempt still
                            // moves it; readEventData resets it. Example: after page 20 is
                            // requested, the next scroll makes pageNo 21, which fails the cap and
                            // shows the no-more message without sending anything.
                            pageNo++;
                            AppLog.d("pageNo1="+pageNo);
                            int num =  errorDataBean.getEmptyNum() ;
                            AppLog.d("num="+num);
                            // A count of 5 from getEmptyNum on the last parsed page also ends
                            // paging.
                            if (num==5||pageNo>20) {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.no_more);
                                return;
                            }
                            // Setting the spinner marks the request as in flight; the page reply
                            // or a timeout clears it.
                            swipeRefreshLayout.setRefreshing(true);
                            // The request payload is looked up by pageNo, which only reaches this
                            // line with a value from 2 to 20.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_EVENT_WITH_PAGE", WifiAcParam.UDP_AC_GET_EVENT_ARRAYs[pageNo]);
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
        EventBus.getDefault().unregister(this);
    }
}
