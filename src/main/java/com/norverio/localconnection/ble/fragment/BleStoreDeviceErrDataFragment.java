/*
 * Lists device event records read over BLE: a first page is loaded once when the fragment is first
 * visible, and further pages are requested as the list reaches its end. nowMode names the
 * outstanding request; readEventData sets it for the first page, the scroll listener for later
 * pages, and onNotifyDataEvent clears it once a reply is handled. One errorDataBean is reused for
 * all pages: each reply is fed into it, and its parsed rows either replace the adapter's data
 * (first page) or are appended (later pages). pageNo indexes
 * BleStoreH1Param.STORE_GET_EVENT_ARRAYs and is capped at 20.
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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.adapter.BleEventInfoAdapter;
import com.norverio.localconnection.ble.bean.R5DataBean.BleErrorDataList;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.common.param.BleStoreH1Param;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreDeviceErrDataFragment extends BaseFragment {

    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    private BleEventInfoAdapter bleEventInfoAdapter;

    /**
     * Scratch list refilled from each parsed reply before it is handed to the adapter.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    /**
     * Null until the first-page reply; paging does nothing while it is null.
     */
    private BleStoreEventDataBean errorDataBean;

    private boolean isVisibleToUser;
    /**
     * Together with isVisibleToUser this makes the automatic load happen once, and only while
     * visible.
     */
    private boolean isFirstVisible;
    private int pageNo = 1;
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // isFirstVisible is false until here, so a visibility hint delivered earlier does nothing;
        // the getEventData call below loads if the fragment is already visible.
        this.isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        eventRecyclerview.addOnScrollListener(onScrollListener);

        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // After the first load isFirstVisible is false, so later hints only record visibility.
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
            // A refresh rereads the first page, which also resets pageNo and restarts paging.
            swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // No page is requested while a pull-to-refresh is in progress.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Paging waits until the pending first-page read has its reply.
                        if (errorDataBean == null || "STORE_DEVICE_EVENT".equals(nowMode)) {
                            return;
                        }
                        // Example: after the first page pageNo is 1, so the first scroll sends
                        // STORE_GET_EVENT_ARRAYs[2]; once pageNo passes 20, or getEmptyNum returns
                        // 5, only the "no more" toast is shown.
                        pageNo = pageNo + 1;
                        AppLog.d("pageNo1=" + pageNo);
                        int num = errorDataBean.getEmptyNum();
                        AppLog.d("num=" + num);
                        if (num == 5 || pageNo > 20) {
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtils.showShort(R.string.local_no_more);
                        } else {
                            showProgress();
                            nowMode = "STORE_EVENT_WITH_PAGE";
                            // nowMode is set before the write so the reply is parsed as a later
                            // page.
                            BleManager.getInstance().writeBleData(BleUtils.sendData(BleStoreH1Param.STORE_GET_EVENT_ARRAYs[pageNo]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    };

    /**
     * 监听蓝牙返回的数据
     *
     * @param event 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            AppLog.d(nowMode + ":" + event.getData());
            // First-page reply: the bean is created once and its rows replace the list.
            if (nowMode.equals("STORE_DEVICE_EVENT")) {
                AppLog.d("BleStoreH1Param.STORE_DEVICE_EVENT:" + event.getData());
                nowMode = "";
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new BleStoreEventDataBean();
                }
                errorDataBean.setEventData(event.getData());
                setErrorData(errorDataBean);
            } else if (nowMode.equals("STORE_EVENT_WITH_PAGE")) {
                AppLog.d("pape:" + pageNo + ",BleStoreH1Param.STORE_EVENT_WITH_PAGE:" + event.getData());
                nowMode = "";
                hideProgress();
                // The first 6 hex characters are skipped; a payload that starts with this run of
                // 'f' characters is treated as having no more records, and the list is left
                // unchanged.
                String dataC = event.getData().substring(6);
                if (dataC.startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                }
                // Pages are only appended after a first page has created the bean and while the
                // page cap holds.
                if (errorDataBean != null && pageNo <= 20) {
                    errorDataBean.setEventData(event.getData());
                    addGridEventDataMore(errorDataBean);
                }
            }
            // Checked after either branch, so a timed-out exchange always hides the progress.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            // nowMode is cleared so a late reply is not parsed as the failed request.
            nowMode = "";
            hideProgress();
        }
    }

    private void readEventData() {
        showProgress();
        // Resetting pageNo makes the next scroll start again from page 2.
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        nowMode = "STORE_DEVICE_EVENT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010324000032"));
    }

    private void setErrorData(BleStoreEventDataBean bleEventData) {
        try {
            // A null bean or empty row list shows the no-data view instead of the list; the
            // adapter is refreshed afterwards in either case.
            if (bleEventData == null || bleEventData.getDataLists() == null || bleEventData.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(bleEventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData(BleStoreEventDataBean bleEventData) {
        // Replaces all adapter rows with this page.
        errorData.clear();
        errorData.addAll(bleEventData.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(BleStoreEventDataBean bleEventData) {
        // errorData holds only this page's rows here, so the adapter's addAll appends them after
        // the rows already shown.
        errorData.clear();
        errorData.addAll(bleEventData.getDataLists());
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
