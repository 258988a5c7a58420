/*
 * Shows grid error events as a paged list. The first load runs once, only after the fragment has
 * both a view and the visible hint, whichever comes last. Pull-to-refresh resets pageNo to 1.
 * Scrolling to the end raises pageNo and loads the next page after a short delay. The success and
 * failure callbacks share pageNo with those triggers. An empty page, a failure or an exhausted
 * list rolls pageNo back and stops load-more.
 */
package com.norverio.localconnection.net.fragment;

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
import com.norverio.connection.net.view.INetGridErrView;
import com.norverio.connection.net.presenter.NetGridErrPresenter;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.EndlessRecyclerOnScrollListener;

import java.util.List;

public class NetGridErrDataFragment extends BaseFragment implements INetGridErrView {

    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    private NetGridErrPresenter netGridErrPresenter;
    private BleEventInfoAdapter eventInfoAdapter;

    /**
     * The page last requested. It is 1 for a first load or refresh, and it drops back by one when
     * a later page fails or comes back empty.
     */
    private int pageNo = 1;
    /**
     * Stays false until initView sets it, so a visible hint that arrives before the view exists
     * cannot start a load.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before getEventData, so if the visible hint came earlier, the first load happens
        // here. Otherwise it happens when the hint arrives.
        isFirstVisible = true;

        eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        eventInfoAdapter = new BleEventInfoAdapter(mContext, eventRecyclerview);
        eventRecyclerview.setAdapter(eventInfoAdapter);
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getEventData reads it, so a hint of true after initView
        // triggers the one-time load.
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before reading, so later hints never reload; only refresh and load-more
            // fetch again.
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, and getDeviceEventInfoStart turns it back on when
            // the request begins.
            swipeRefreshLayout.setRefreshing(false);
            pageNo = 1;
            readEventData();
        });
    }

    private void readEventData() {
        if (netGridErrPresenter == null) {
            netGridErrPresenter = new NetGridErrPresenter(this);
        }
        netGridErrPresenter.getDeviceEventInfo(pageNo);
    }


    //////////////////////////    获取电网异常信息   /////////////////////////////////
    @Override
    public void getDeviceEventInfoStart(){
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceEventInfoFailed(String msg){
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNo returns to 2
        // so the next scroll asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_no_more);
        }
    }

    @Override
    public void getDeviceEventInfoSuccess(List<BleErrorDataList> response){
        swipeRefreshLayout.setRefreshing(false);
        if (response != null && !response.isEmpty()) {
            // Page 1 replaces the adapter's data, and later pages are appended.
            if (pageNo == 1) {
                eventInfoAdapter.setData(response);
            } else {
                eventInfoAdapter.addAll(response);
            }
            // Removing before adding keeps exactly one copy of the listener attached across
            // repeated successes.
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            eventRecyclerview.addOnScrollListener(onScrollListener);
            ll_no_data.setVisibility(View.GONE);
            eventRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // Detaching stops further load-more until a non-empty page attaches the listener
            // again. The no-data view only replaces the list when page 1 is empty.
            eventRecyclerview.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            // Reuses the failure path to roll pageNo back and show the no-more text.
            getDeviceEventInfoFailed(null);
        }
    }

    //////////////////////////   列表滑动监听   /////////////////////////////////
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips while a request is shown as running, so pageNo does not rise twice for one
            // pending page.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageNo++;
            // The request runs on the base fragment's handler after 100 ms, and any exception from
            // it is printed instead of thrown.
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
