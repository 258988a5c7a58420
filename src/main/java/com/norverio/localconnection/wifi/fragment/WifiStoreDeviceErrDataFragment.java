/*
 * Shows a device's stored event records as a list, loaded over Wi-Fi one page at a time. The first
 * read runs once, when the view has been built and the fragment is visible. Swipe-to-refresh
 * starts it again. Requests go out through the WifiDataController singleton, and each reply comes
 * back as a WifiNotifyDataEvent on the EventBus main thread. The event's data type decides what
 * happens: the first page replaces the rows, later pages are appended, and a timeout ends the
 * wait. The reused errorDataBean and the pageNo counter link the reply handler to the scroll
 * listener, which asks for the next page once a first read has arrived.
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
import com.norverio.localconnection.common.param.WifiStoreParam;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StoreEventDataBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceErrDataFragment extends BaseFragment {
    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Scratch list that is cleared and refilled from the bean on every reply before it is handed
     * to the adapter.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Together these make the first read happen once, whichever of initView or setUserVisibleHint
     * runs last with the fragment visible. isFirstVisible starts false, so a visible hint that
     * arrives before initView does nothing, and initView then loads.
     */
    private boolean isVisibleToUser, isFirstVisible;
    private StoreEventDataBean errorDataBean;
    /**
     * Holds 1 after a full read. Each load-more raises it and uses it as the page index, capped at
     * 20.
     */
    private int pageNo = 1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Set before getEventData, so a visible hint received earlier can trigger the load here.
        isFirstVisible=true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(),eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);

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
            readEventData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // A null data type or a malformed payload throws here; the catch at the end logs the
            // error and the event is dropped.
            if (event.getDataType().equals("UDP_STORE_DEVICE_EVENT")) {
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new StoreEventDataBean();
                }
                // The single bean is reparsed in place. Load-more later reads getEmptyNum from it,
                // so it always reflects the latest reply.
                errorDataBean.setEventData(event.getData());
                setErrorData(errorDataBean);
            }else if (event.getDataType().equals("UDP_STORE_EVENT_WITH_PAGE")) {
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                // A page filled with 0xFF means there are no further events
                String substring = event.getData().substring(6, event.getData().length());
                if (substring.startsWith("ffffffffffffffffffffffffffffffffffffffff")) {
                    // Returning here leaves the rows already shown unchanged.
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                }
                // Pages are appended only after a first full read has created the bean, and only
                // while pageNo is at most 20.
                if (errorDataBean != null&&pageNo<=20) {
                    errorDataBean.setEventData(event.getData());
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
                // The pull indicator is cleared at once and the progress dialog is shown instead.
                // Load-more treats a showing indicator as a page request in flight, and TIME_OUT
                // only steps pageNo back while it shows, so a full reread must not leave it on.
                swipeRefreshLayout.setRefreshing(false);
                readEventData();
            }
        });
    }

    private void readEventData() {
        showProgress();
        // Resetting to 1 makes the next load-more ask for page index 2.
        pageNo=1;
        AppLog.d("pageNo0="+pageNo);
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICE_EVENT", "010324000032");
    }

    /**
     * A null bean or an empty list shows the no-data panel instead of the list. The rows are still
     * passed on to the adapter.
     */
    private void setErrorData(StoreEventDataBean errorDataBean) {
        try {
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
     * Replaces all adapter rows with the bean's list.
     */
    private void notifyEventData(StoreEventDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();

    }

    /**
     * Appends this page's rows after the ones the adapter already holds.
     */
    private void addGridEventDataMore(StoreEventDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // A showing refresh indicator means a page request is already pending, so no second
            // one is sent.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            // Example: after a full read pageNo is 1. Scrolls send array indexes
                            // 2, 3 and so on up to 20. The next scroll makes it 21, sends nothing
                            // and shows the no-more toast, so the array needs at least 21 entries.
                            pageNo++;
                            AppLog.d("pageNo1="+pageNo);
                            int emptyNum = errorDataBean.getEmptyNum();
                            AppLog.d("num="+emptyNum);
                            // An empty count of 5 in the last parsed reply, or passing page 20,
                            // stops paging.
                            if (emptyNum==5||pageNo>20) {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                            } else {
                                // Turning the indicator on marks this request as in flight for
                                // both the guard above and the TIME_OUT handler.
                                swipeRefreshLayout.setRefreshing(true);
                                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_EVENT_WITH_PAGE", WifiStoreParam.UDP_STORE_GET_EVENT_ARRAYs[pageNo]);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 100);

        }
    };

}
