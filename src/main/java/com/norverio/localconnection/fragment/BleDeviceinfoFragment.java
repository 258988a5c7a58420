/*
 * Shows the device's basic information in a list built from the device bean shared through
 * BleDataManager. initView first fills the list from whatever that bean already holds, then sends
 * one read request, and pull-to-refresh sends it again. The reply arrives through EventBus, is
 * written into the same shared bean with setDeviceInfoBean, and the list is refreshed from it.
 * nowMode is 1 while a reply is awaited and 0 otherwise, so unrelated notifications are ignored.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.adapter.BleR5BasicInfoAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情界面：-基本信息
 */
public class BleDeviceinfoFragment extends BaseFragment {

    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created on the first non-null bean and reused after that. initData makes the choice.
     */
    private BleR5BasicInfoAdapter basicInfoAdapter;
    private int nowMode;    //当前操作功能


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_basic_content_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Shows the cached bean contents at once, before the new read returns. A null bean leaves
        // the list empty.
        initData(BleDataManager.getInstance().getR5DeviceBean());
        getFirstData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and the progress from readBasicInfo covers the
            // wait.
            swipeRefreshLayout.setRefreshing(false);
            nowMode = 1;
            readBasicInfo();
        });
    }

    private void getFirstData() {
        nowMode = 1;
        showProgress();
        readBasicInfo();
    }

    /**
     * 读取基本信息
     */
    private void readBasicInfo() {
        showProgress();
        nowMode = 1;
        // Sends one fixed request frame, whose reply is handled only while nowMode is 1.
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01038F00003EEECE"));
    }

    private void initData(BleR5DeviceInfoBean r5DeviceBean) {
        if (r5DeviceBean == null) {
            return;
        }
        try {
            // The adapter holds a bean, so later calls hand it the new bean instead of replacing
            // the ListView's adapter.
            if (basicInfoAdapter == null) {
                basicInfoAdapter = new BleR5BasicInfoAdapter(getActivity(), r5DeviceBean);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            } else {
                basicInfoAdapter.setData(r5DeviceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // ThreadMode.MAIN delivers on the main thread, so the list and progress updates below can
        // touch views. BleDevicePowerFragment receives the same events, so nowMode decides whether
        // a reply belongs to this screen.
        if (event != null && event.getData() != null && !event.isException()) {//蓝牙返回的数据
            try {
                // An error reply hides the progress but keeps nowMode at 1, so the next good reply
                // still fills the list.
                if (BleUtils.isErrorCode(event.getData())) {    //判断错误码
                    hideProgress();
                } else {
                    if (nowMode == 1) {
                        setSuccessData(event.getData());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != null && event.isTimeout()) {
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }
    }

    private void setSuccessData(String data) {
        // Checked again and cleared here, so a duplicate reply does not rewrite the bean.
        if (nowMode == 1) {
            nowMode = 0;
            hideProgress();
            // The reply is stored in the shared bean itself, so later readers of that bean,
            // BleDevicePowerFragment included, see the result.
            BleR5DeviceInfoBean r5DeviceBean = BleDataManager.getInstance().getR5DeviceBean();
            r5DeviceBean.setDeviceInfoBean(data);   //保存读取到的基本信息
            initData(BleDataManager.getInstance().getR5DeviceBean());

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
