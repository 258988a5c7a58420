/*
 * Shows the device's basic information in a list, filled from the GridDeviceBean held by
 * BleDataManager and refreshed by two chained BLE reads. initView first shows whatever the bean
 * already holds, then sends the basic-info request. The reply under nowMode 1 is stored, shown and
 * followed by the module-info request, whose reply under nowMode 44 is stored and shown again. A
 * swipe refresh restarts the chain from the first request.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.adapter.BleR5BasicInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceInfoFragment extends BaseFragment {
    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BleR5BasicInfoAdapter basicInfoAdapter;

    /**
     * Tracks which request is waiting for a reply: 1 for basic info, 44 for module info, 0 when
     * idle, and replies that arrive at 0 are ignored.
     */
    private int nowMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_basic_content_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Showing the stored bean before reading lets earlier values appear while the request is
        // pending.
        initData(BleDataManager.getInstance().getGridDeviceBean());
        readBasicInfo();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readBasicInfo();
        });
    }

    //    读取基本信息
    private void readBasicInfo() {
        showProgress();
        nowMode = 1;
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F00001E"));
    }

    private void readModuleInfo() {
        showProgress();
        nowMode = 44;
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F1E0020"));
    }


    /**
     * The adapter is built on first use and afterwards only given the new bean, so the ListView
     * keeps a single adapter; a null bean leaves the list untouched.
     */
    private void initData(BleGridDeviceInfoBean basicInfoBean) {
        if (basicInfoBean == null) {
            return;
        }
        try {
            if (basicInfoAdapter == null) {
                basicInfoAdapter = new BleR5BasicInfoAdapter(mContext, basicInfoBean);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            } else {
                basicInfoAdapter.setData(basicInfoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. Error-code replies and timeouts end the chain and reset nowMode,
     * and a timeout also shows a toast; replies flagged as exceptions or carrying null data are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event != null && event.getData() != null && !event.isException()) {
            try {
                boolean isError = BleUtils.isErrorCode(event.getData());
                if (isError) {
                    nowMode = 0;
                    hideProgress();
                    return;
                }
                if (nowMode == 1) {
                    BleDataManager.getInstance().getGridDeviceBean().setDeviceInfoBean(false, event.getData());

                    initData(BleDataManager.getInstance().getGridDeviceBean());
                    // The progress indicator stays up across both requests, because it is hidden
                    // only after the module-info reply or on an error.
                    readModuleInfo();
                } else if (nowMode == 44) {
                    nowMode = 0;
                    hideProgress();
                    BleDataManager.getInstance().getGridDeviceBean().setModuleInfo(event.getData());
                    initData(BleDataManager.getInstance().getGridDeviceBean());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (event != null && event.isTimeout()) {
            ToastUtils.showShort(R.string.local_data_error);
            nowMode = 0;
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
