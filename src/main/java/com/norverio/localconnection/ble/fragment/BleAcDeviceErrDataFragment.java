/*
 * Shows a device's event records, read over BLE, in a pull-to-refresh list that loads more pages
 * as the user scrolls. Each read writes a command through BleManager and stores the kind of reply
 * it expects in nowMode. Replies arrive as NotifyDataEvent on the main thread through EventBus,
 * and onNotifyDataEvent uses nowMode to decide whether a reply replaces the list or is added to
 * it. The first read waits until the fragment has both been set up and been made visible.
 * Pull-to-refresh restarts at page 1, and scrolling to the end requests the next page.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcEventDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.wifi.protocol.WifiAcParam;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcDeviceErrDataFragment extends BaseFragment {
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * One bean is reused for every reply: each reply is loaded into it with setEventData, and its
     * parsed lists feed the adapter. It stays null until the first full-read reply arrives, so
     * paging does nothing before then.
     */
    private BleAcEventDataBean errorDataBean;
    /**
     * Holds the rows of the latest reply before they are handed to the adapter; it is cleared on
     * every reply.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Index into WifiAcParam.UDP_AC_GET_EVENT_ARRAYs. A full read resets it to 1, and it is raised
     * before each page request.
     */
    private int pageNo = 1;
    /**
     * Kind of reply awaited. It is set just before each write and reset to empty once the reply is
     * handled, so replies that arrive with no request pending match no branch.
     */
    private String nowMode = "";
    /**
     * Together with isFirstVisible, this makes getEventData issue the first read only once both
     * initView and a visible hint have happened.
     */
    private boolean isVisibleToUser;
    private boolean isFirstVisible;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replies are delivered to onNotifyDataEvent until onDestroy unregisters.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(),eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);
        // If the visible hint arrived before the views existed, this call makes the first read. If
        // the fragment is not yet visible, it does nothing and setUserVisibleHint triggers the
        // read later.
        getEventData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Before initView runs, isFirstVisible is still false, so this call has an effect only
        // once the views are set up.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Clearing isFirstVisible makes the full read run at most once per initView.
     */
    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // No page is requested while a pull-to-refresh is showing.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            //加载更多功能的代码
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Paging starts only after a full-read reply has created errorDataBean.
                        if (errorDataBean != null) {
                            pageNo = pageNo + 1;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // Paging stops when the parsed reply reports getEmptyNum of 5, or when
                            // the next page would pass 20. For example, after page 20 the next
                            // scroll makes pageNo 21, and only the toast is shown.
                            if (num == 5 || pageNo > 20) {
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                                return;
                            }
                            showProgress();
                            nowMode = "UDP_AC_EVENT_WITH_PAGE";
                            // The page command is looked up by pageNo, so pageNo must stay within
                            // UDP_AC_GET_EVENT_ARRAYs; the check above bounds it at 20.
                            BleManager.getInstance().writeBleData(BleUtils.sendData(WifiAcParam.UDP_AC_GET_EVENT_ARRAYs[pageNo]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

        }
    };

    //接收设备返回的数据事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            AppLog.d(nowMode + ":" + event.getData());
            // For a full-read reply, the parsed rows replace the list and the empty view is
            // toggled.
            if (nowMode.equals("UDP_AC_DEVICE_EVENT")) {
                AppLog.d("WifiAcParam.UDP_AC_DEVICE_EVENT:" + event.getData());
                nowMode = "";
                hideProgress();
                if (null == errorDataBean) {
                    errorDataBean = new BleAcEventDataBean();
                }
                errorDataBean.setEventData(event.getData());
                setErrorData(errorDataBean);
            } else if (nowMode.equals("UDP_AC_EVENT_WITH_PAGE")) {
                AppLog.d("pape:" + pageNo + ",WifiAcParam.UDP_AC_EVENT_WITH_PAGE:" + event.getData());
                nowMode = "";
                hideProgress();
                // The first six characters are skipped. A reply whose rest begins with this run of
                // f characters shows the no-more toast instead of being added.
                if (event.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                } else {
                    if (null != errorDataBean) {
                        if (pageNo <= 20) {
                            errorDataBean.setEventData(event.getData());
                            addGridEventDataMore(errorDataBean);
                        }
                    }
                }
            }
            // Timeout events hide the progress indicator whatever the mode, but replies that hit
            // the no-more branch return before reaching this check.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure while parsing clears the pending mode, so later replies are not treated
            // as the answer to this request.
            AppLog.d(e.toString());
            nowMode = "";
            hideProgress();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is dropped at once; readEventData shows its own progress and
            // restarts from page 1.
            swipeRefreshLayout.setRefreshing(false);
            readEventData();//下拉刷新的代码
        });
    }

    private void readEventData() {
        showProgress();
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        nowMode = "UDP_AC_DEVICE_EVENT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010324000032"));
    }

    private void setErrorData(BleAcEventDataBean bleAcEventDataBean) {
        try {
            // The empty view shows when there is no bean, no row list, or an empty row list;
            // otherwise the list shows.
            if (null == bleAcEventDataBean ||
                    bleAcEventDataBean.getDataLists()==null ||
                    bleAcEventDataBean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }

            notifyEventData(bleAcEventDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData(BleAcEventDataBean bleAcEventDataBean) {
        errorData.clear();
        errorData.addAll(bleAcEventDataBean.getDataLists());
        // setData gives the adapter this reply's rows as its full content.
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(BleAcEventDataBean bleAcEventDataBean) {
        errorData.clear();
        errorData.addAll(bleAcEventDataBean.getDataLists());
        // Unlike notifyEventData, this passes only the latest page's rows to addAll rather than
        // setData.
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, replies no longer reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
