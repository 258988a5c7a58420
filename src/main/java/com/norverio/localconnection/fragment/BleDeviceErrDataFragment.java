/*
 * Shows the device's stored error records in a list, reading them over BLE once when the page
 * first becomes visible and again on every swipe-to-refresh. A read takes two round trips.
 * readEventData writes a fixed count query and sets nowMode to 39. notifyDataEvent runs on the
 * main thread through EventBus and parses the count. getErrEventData then either shows an empty
 * list for a count of "0", or writes a second query built from the count and sets nowMode to 3.
 * The second reply is stored on the shared R5 device bean from BleDataManager and pushed to the
 * adapter through setErrorData, and nowMode returns to 0 so later replies are ignored.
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
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataBean;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceErrDataFragment extends BaseFragment {
    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BleEventInfoAdapter bleEventInfoAdapter;

    /**
     * Set true in initView and cleared by the first getEventData that reads, so the automatic read
     * runs at most once per view creation; swipe refresh does not check it.
     */
    private boolean isFirstVisible;
    /**
     * Mirrors the last setUserVisibleHint value; the automatic read waits until this is true.
     */
    private boolean isVisibleToUser;

    /**
     * Tags which reply the next notify event belongs to: 39 after the count query, 3 after the
     * record query, 0 when idle.
     */
    private int nowMode = 0;
    /**
     * Copy of the records last handed to the adapter, refilled on each notifyEventData.
     */
    private List<ErrorDataList> errorData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(mContext, eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        // Covers the case where the visibility hint arrived before the views were bound.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // If the hint arrives before initView, isFirstVisible still has its default false, so
        // nothing is written until initView calls getEventData.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The layout's own spinner is stopped at once; progress is shown through showProgress
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    private void readEventData() {
        showProgress();
        // Must be set before the write so the reply is routed to the count branch.
        nowMode = 39;
        byte[] pulse = HexUtil.hexStringToBytes("01030136000165F8");
        BleManager.getInstance().writeBleData(pulse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event != null && event.getData() != null && !event.isException()) {
            try {
                BleUtils.isErrorCode(event.getData());
                if (nowMode == 39) {
                    String data = event.getData();
                    // Characters 6 to 9 of the reply's hex text (four characters) go through
                    // checkErrData, and the result is stored as the error count that
                    // getErrEventData compares with "0".
                    BleDataManager.getInstance().getR5DeviceBean().setErrorCount(BleUtils.checkErrData(data.substring(6, 10)));
                    // Progress stays shown here; it is hidden by the "0" branch or by the second
                    // reply.
                    getErrEventData();
                } else if (nowMode == 3) {
                    hideProgress();
                    BleDataManager.getInstance().getR5DeviceBean().setBasicErrorInfo(event.getData());
                    setErrorData(BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean());
                    // Back to idle so stray notifications are not parsed again.
                    nowMode = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
                nowMode = 0;
            }
        } else if (event != null && (event.isTimeout() || event.isException())) {
            hideProgress();
            nowMode = 0;
            ToastUtils.showShort(R.string.data_error);
        }
    }

    private void getErrEventData() {
        // The count is compared as text, so only the exact string "0" takes the empty path.
        if ("0".equals(BleDataManager.getInstance().getR5DeviceBean().getErrorCount())) {
            nowMode = 0;
            hideProgress();
            if (BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean() != null && BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean().getDataLists() != null) {
                // Clears records kept from an earlier read so they are not shown after the device
                // reports none.
                BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean().getDataLists().clear();
            }
            setErrorData(BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean());
        } else {
            try {
                nowMode = 3;
                // The count, converted by tenTo16, becomes the last part of the command, and
                // sendData turns the string into the bytes written.
                String command = "0103" + "0B00" + BleUtils.tenTo16(BleDataManager.getInstance().getR5DeviceBean().getErrorCount());
                BleManager.getInstance().writeBleData(BleUtils.sendData(command));
            } catch (Exception e) {
                // nowMode is already 3 here and the progress is not hidden.
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bean, null list or empty list shows the placeholder; otherwise the list is shown.
     * Either way the adapter is refreshed.
     */
    private void setErrorData(ErrorDataBean errorDataBean) {
        try {
            if (errorDataBean != null && errorDataBean.getDataLists() != null && !errorDataBean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            notifyEventData(errorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter contents wholesale, then redraws every row.
     */
    private void notifyEventData(ErrorDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.removeAll();
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
