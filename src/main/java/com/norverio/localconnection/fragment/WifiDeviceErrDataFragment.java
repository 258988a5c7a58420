/*
 * Lists error events read from a device over Wi-Fi, one page per request. A request goes out
 * through WifiDataController when the fragment first becomes visible, on pull-to-refresh, or when
 * the list scrolls to its end. Each answer arrives later as a WifiNotifyDataEvent on the main
 * thread, and its data type decides what happens: the list is replaced, a page is appended, or a
 * timeout is handled. pageNo and errorDataBean are shared by the scroll listener, the refresh path
 * and the event handler. A running swipe spinner marks a load-more request as pending.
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
import com.norverio.localconnection.utils.wifi.bean.GridEventDataBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.wifi.protocol.WifiGridParam;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDeviceErrDataFragment extends BaseFragment {

    /**
     * Scratch list that is refilled from the bean before each hand-off to the adapter. It holds
     * only the latest page.
     */
    private List<ErrorDataList>  errorData = new ArrayList<ErrorDataList>();
    private BleEventInfoAdapter bleEventInfoAdapter;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.event_recyclerview)
    RecyclerView eventRecyclerview;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean isVisibleToUser;
    /**
     * Created by the first UDP_GRID_ERROREVENT reply and reused after that. Load-more does nothing
     * while it is still null.
     */
    private GridEventDataBean errorDataBean;
    /**
     * Starts false and is set to true only in initView. A visibility hint that arrives before the
     * views are bound therefore cannot start a read.
     */
    private boolean isFirstVisible;
    private int pageNo = 1;



    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadMore() {

            // A running spinner means a page request is still pending, so further scroll triggers
            // are dropped until it clears.
            if (swipeRefreshLayout.isRefreshing()){return;}

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (errorDataBean != null) {


                            // pageNo is advanced before the limit check. For example, 20 becomes
                            // 21, the check then fails, and no more is shown without sending a
                            // request.
                            pageNo++;
                            num = errorDataBean.getEmptyNum();
                            AppLog.d("errorDataBean,pageNo = " + pageNo);
                            AppLog.d("errorDataBean,num = " + num);



                            // No request is sent once the bean reports an empty count of 5 or the
                            // page passes 20. Otherwise the spinner is turned on first, so
                            // overlapping scroll triggers are ignored while this page is pending.
                            if (num != 5 && pageNo <= 20) {

                                swipeRefreshLayout.setRefreshing(true);

                                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT_MORE", WifiGridParam.UDP_EVENT_MSGS[pageNo]);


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

    private int num;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }


    @Override
    public void initView(Bundle bundle) {
        // Registered here and unregistered in onDestroy. Replies are received only between those
        // two calls.
        EventBus.getDefault().register(this);
        isFirstVisible = true;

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
        if (isVisibleToUser){
            // The flag is cleared before the read, so only the first visible moment loads data.
            // After that, the list changes only on refresh or scroll.
            if (isFirstVisible) {
                isFirstVisible = false;
                readEventData();
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {

        try {
                // A first-page reply replaces the whole list, and the empty placeholder is chosen
                // from the list that results.
                if (event.getDataType().equals("UDP_GRID_ERROREVENT")) {
                    swipeRefreshLayout.setRefreshing(false);

                    hideProgress();

                    if (errorDataBean == null) {

                        errorDataBean = new GridEventDataBean();
                    }
                    errorDataBean.setErrorDataBean(event.getData(),0);
                    setErrorData(errorDataBean);


                }else if (event.getDataType().equals("UDP_GRID_ERROREVENT_MORE")) {
                    swipeRefreshLayout.setRefreshing(false);

                    hideProgress();

                    // A load-more reply is ignored if no first page was ever received. Otherwise
                    // the page is appended to what the adapter already holds.
                    if (errorDataBean != null) {
                        if (pageNo <= 20) {
                            errorDataBean.setErrorDataBean(event.getData(),0);


                            addGridEventDataMore(errorDataBean);
                        }
                    }
                }else if ( event.getDataType().equals(WifiDataController.TIME_OUT)){
                   // A timeout clears the spinners. A timed-out load-more steps pageNo back, so
                   // the next scroll asks for the same page again.
                   if (swipeRefreshLayout.isRefreshing() && pageNo > 1) {
                       pageNo--;
                   }
                   hideProgress();
                   swipeRefreshLayout.setRefreshing(false);
                }

        }catch (Exception e){
            AppLog.d(e.toString());

        }
    }

    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The pull spinner is stopped at once, and readEventData shows its own progress
                // instead. Because the spinner is off, a timeout for this request does not step
                // pageNo back.
                swipeRefreshLayout.setRefreshing(false);
                num = 0;
                readEventData();
            }
        });
    }




    private void readEventData() {

        // Every full read restarts at page 1. The request is sent under the UDP_GRID_ERROREVENT
        // type, which the event handler treats as a reply that replaces the list.
        pageNo = 1;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT", WifiGridParam.UDP_EVENT_MSGS[pageNo]);

    }

    private void setErrorData( GridEventDataBean gridEventDataBean ) {
        try {
            if (gridEventDataBean != null && gridEventDataBean.getDataLists() !=null && !gridEventDataBean.getDataLists().isEmpty()) {

                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            } else {

                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            notifyEventData(gridEventDataBean);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData( GridEventDataBean gridEventDataBean) {

        // The list is handed to adapter.setData, which replaces the adapter's contents.
        // addGridEventDataMore passes its page to adapter.addAll instead.
        errorData.clear();

        errorData.addAll(gridEventDataBean.getDataLists());

        bleEventInfoAdapter.setData(errorData);

        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore( GridEventDataBean gridEventDataBean ) {
        errorData.clear();
        errorData.addAll(gridEventDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
