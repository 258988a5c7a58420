/*
 * Reads the device's fault events over BLE and lists them, or shows an empty-state panel when
 * there are none. Each read sends a fixed request and sets nowMode. notifyDataEvent receives
 * replies through EventBus, uses nowMode to decide which step a reply answers, and stores the
 * result on the GridDeviceBean held by BleDataManager. The first request fetches the fault count;
 * when the count is non-zero, a second request built from it fetches the events.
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
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceErrDataFragment extends BaseFragment {
    @BindView(R2.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;

    //    加载事件数据
    private BleEventInfoAdapter bleEventInfoAdapter;
    //    事件数据
    private List<BleErrorDataList> errorData = new ArrayList<>();

    /**
     * Tracks which request is waiting for a reply: 39 after the count request, 3 after the events
     * request, 0 when idle, and replies that arrive at 0 are ignored.
     */
    private int nowMode = 0;
    private boolean isVisibleToUser;
    //判断是否是第一次获取数据事件
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_error_data_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // setUserVisibleHint may run before or after initView. If it runs before, isFirstVisible
        // is still false there, and the call just below reads because isVisibleToUser is already
        // true. If it runs after, the hint triggers the read, so only one automatic read happens.
        isFirstVisible = true;
        bleEventMonitor();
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

    @Override
    public void setListener() {
        // The swipe spinner stops at once and showProgress covers the refresh; a refresh reads
        // regardless of isFirstVisible.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    private void bleEventMonitor() {
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(mContext, eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
    }

    //    故障事件
    private void readEventData() {
        showProgress();
        nowMode = 39;
        BleManager.getInstance().writeBleData(BleUtils.sendData("010301360001"));
    }

    /**
     * Runs on the main thread, so it may touch views. Every registered subscriber receives each
     * NotifyDataEvent, so nowMode alone ties a reply to this fragment's pending request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // A timeout ends the pending read and shows a toast. A reply with null data or with the
        // exception flag is ignored.
        if (event != null && event.getData() != null && !event.isException()) {
            try {
                if (BleUtils.isErrorCode(event.getData())) {
                    hideProgress();
                    nowMode = 0;
                    return;
                }
                if (nowMode == 39) {
                    String data = event.getData();
                    // Keeps the four characters at positions 6 to 9 and passes them to
                    // BleUtils.checkErrData for the stored count. A reply shorter than ten
                    // characters throws, and the catch below prints it, leaving nowMode at 39 and
                    // the progress still shown.
                    data = data.substring(6, 10);
                    BleDataManager.getInstance().getGridDeviceBean().setErrorCount(BleUtils.checkErrData(data));
                    getErrEventData();
                } else if (nowMode == 3) {
                    hideProgress();
                    BleDataManager.getInstance().getGridDeviceBean().setBasicErrorInfo(event.getData());
                    setErrorData(BleDataManager.getInstance().getGridDeviceBean().getErrorDataBean());
                    nowMode = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != null && event.isTimeout()) {
            hideProgress();
            nowMode = 0;
            ToastUtils.showShort(R.string.local_data_error);
        }

    }

    /**
     * 按故障条数读取故障事件
     */
    private void getErrEventData() {
        // The count is compared with the string "0". In that case no second request is sent, and
        // the stored list is cleared so earlier events do not reappear.
        if ("0".equals(BleDataManager.getInstance().getGridDeviceBean().getErrorCount())) {
            nowMode = 0;
            hideProgress();
            if (BleDataManager.getInstance().getGridDeviceBean().getErrorDataBean() != null && BleDataManager.getInstance().getGridDeviceBean().getErrorDataBean().getDataLists() != null){
                BleDataManager.getInstance().getGridDeviceBean().getErrorDataBean().getDataLists().clear();
            }
            setErrorData(BleDataManager.getInstance().getGridDeviceBean().getErrorDataBean());
            return;
//            如果等于0，这显示没有数据
        } else {
            try {
                nowMode = 3;
                // The second request is the fixed prefix followed by the count as returned by
                // BleUtils.tenTo16, so the number of events requested follows the count just read.
                String errDataStr = "01030B00" + BleUtils.tenTo16(BleDataManager.getInstance().getGridDeviceBean().getErrorCount());
                byte[] sData = BleUtils.sendData(errDataStr);
                BleManager.getInstance().writeBleData(sData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 确定数据是否需要显示
     */
    private void setErrorData(BleErrorDataBean errorDataBean) {
        try {
            if (errorDataBean != null && errorDataBean.getDataLists() != null && !errorDataBean.getDataLists().isEmpty()) {
                ll_no_data.setVisibility(View.GONE);
                eventRecyclerview.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                eventRecyclerview.setVisibility(View.GONE);
            }
            // If notifyEventData throws, for example when the bean has no list, the catch keeps
            // the visibility chosen above.
            notifyEventData(errorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData(BleErrorDataBean errorDataBean) {
        // errorData and the adapter are both emptied before they are refilled, so each update
        // replaces the shown events instead of appending to them.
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
