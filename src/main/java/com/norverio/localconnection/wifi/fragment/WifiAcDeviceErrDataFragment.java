/*
 * Shows a paged list of device event records fetched over Wi-Fi and refreshed by pull-down or by
 * scrolling to the end. The first load runs only once the views exist and the fragment is visible.
 * initView and setUserVisibleHint both call getEventData, which fires readEventData once, when
 * both flags are set. readEventData sends the first-page request and resets pageNo. onLoadMore
 * sends later pages by index into WifiAcParam.UDP_AC_GET_EVENT_ARRAYs. Replies arrive through
 * EventBus on the main thread in onWifiNotifyDataEvent: a first-page reply replaces the list, a
 * later page is appended. Registration in initView is paired with unregistration in onDestroy.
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
import com.norverio.localconnection.utils.wifi.protocol.WifiAcParam;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiAcEventDataBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceErrDataFragment extends BaseFragment {

    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * False until initView sets it, so a visibility hint that arrives before the views are bound
     * sends nothing; cleared on the first load so later visibility changes don't refetch.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;
    /**
     * One bean is reused for every reply. setEventData overwrites its contents, so getDataLists
     * holds only the most recent page. It stays null until the first-page reply, which blocks
     * load-more.
     */
    private WifiAcEventDataBean errorDataBean;
    /**
     * The list instance given to the adapter; each reply clears and refills it.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    /**
     * Page 1 is the request sent by readEventData; load-more raises it before sending, so the
     * first scroll asks for page 2.
     */
    private int pageNo = 1;
    private BleEventInfoAdapter bleEventInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must precede any request, since every reply reaches this fragment only as an EventBus
        // event.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);
        // Covers the case where setUserVisibleHint(true) came before initView: the flag is already
        // true, so the load happens here.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Before initView, isFirstVisible is still false, so this does nothing until the views
        // exist.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // The refresh spinner doubles as the in-flight marker, so a scroll while a page
            // request is pending sends nothing.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // No paging until the first-page reply has created errorDataBean.
                        if (errorDataBean != null) {
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // Stops when the last parsed page reported 5 empty entries, or when
                            // paging passes page 20. For example, with pageNo at 20 a scroll makes
                            // it 21 and shows the no-more toast instead of sending.
                            if (num == 5 || pageNo > 20){
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                                return;
                            }
                            // Set before sending, so the guard above and the TIME_OUT branch can
                            // tell that a page request is pending.
                            swipeRefreshLayout.setRefreshing(true);
                            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_EVENT_WITH_PAGE", WifiAcParam.UDP_AC_GET_EVENT_ARRAYs[pageNo]);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },100);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Replies are matched by the same type string that was passed to sendWifiInstructions.
            if (event.getDataType().equals("UDP_AC_DEVICE_EVENT")) {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                // Created lazily by the first-page reply; until then onLoadMore does nothing.
                if (errorDataBean == null) {
                    errorDataBean = new WifiAcEventDataBean();
                }
                errorDataBean.setEventData(event.getData());
                setErrorData(errorDataBean);
            } else if (event.getDataType().equals("UDP_AC_EVENT_WITH_PAGE")) {
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                // Drops the first six characters of the reply before checking whether the rest
                // begins with the long run of 'f' characters, which is handled as the end of the
                // list.
                String s = event.getData().substring(6, event.getData().length());
                if (s.startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                }
                // Page replies are appended only while pageNo is within the 20-page limit.
                if (errorDataBean != null && pageNo <= 20) {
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
                // The pull-down spinner is cleared at once and showProgress takes over. This also
                // keeps the onLoadMore guard from blocking scrolling during the reload.
                swipeRefreshLayout.setRefreshing(false);
                readEventData();
            }
        });
    }

    /**
     * 刷新事件
     */
    private void readEventData() {
        showProgress();
        // Restarts paging, so the next scroll requests page 2 again.
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_EVENT", "010324000032");
    }

    /**
     * A null bean, a null list or an empty list shows the no-data view and hides the list. The
     * adapter is refreshed in every case.
     */
    private void setErrorData(WifiAcEventDataBean errorData) {
        try {
            if (errorData == null || errorData.getDataLists() == null || errorData.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(errorData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter contents with the current page only.
     */
    private void notifyEventData(WifiAcEventDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends through the adapter's addAll. The local list is cleared first, so it only carries
     * the newest page into the adapter.
     */
    private void addGridEventDataMore(WifiAcEventDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
