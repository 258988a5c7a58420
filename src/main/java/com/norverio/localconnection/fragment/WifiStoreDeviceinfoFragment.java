/*
 * Shows six rows of device information in a list and refreshes them through a chain of WiFi
 * requests driven by event replies. A swipe-to-refresh sends the first request. Each reply arrives
 * on the main thread through EventBus and is parsed into the shared StoreDeviceInfoBean, written
 * back to WifiDataController and pushed into the adapter; it then triggers the next request, so
 * the three reads run one after another. The progress indicator shown on refresh is hidden by the
 * last reply, a meter serial reply or a timeout event.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceinfoFragment extends BaseFragment {
    /**
     * Created in initView, so onWifiNotifyDataEvent relies on initView having run before any reply
     * arrives.
     */
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Working copy that each reply fills in and then stores back into WifiDataController.
     */
    private StoreDeviceInfoBean deviceInfoBean;
    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registration happens here and is undone in onDestroy, so replies are delivered for
            // the whole time between these two calls.
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getStoreDeviceInfoBean();
            // The 6 matches the six cases handled in BasicInfoAdapter.getView.
            basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 6);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode lets the handler touch the adapter and progress UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each branch handles one reply type, and each of the first two ends by sending the
            // request for the next step: 01_BASE then 02_BASE then 03.
            if (event.getDataType().equals("UDP_STORE_DEVICEINF01_BASE")) {
                // The first reply of a refresh can arrive before any bean exists, so one is
                // created here; later steps reuse it.
                if (deviceInfoBean == null) deviceInfoBean = new StoreDeviceInfoBean();
                // true marks the first part of the basic info; the 02_BASE reply below passes
                // false for the second part.
                deviceInfoBean.setBasicInfoByWifi(event.getData(), true);
                //收到响应 发送UDP_STORE_DEVICEINF02_BASE
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
                // The next request is sent only after this reply is stored, so replies never
                // overlap.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF02_BASE", "01038F0D0010");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF02_BASE")) {
                deviceInfoBean.setBasicInfoByWifi(event.getData(), false);
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF03", "01038F280016");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF03")) {
                hideProgress();
                // Last step of the chain, so the progress shown by the refresh is hidden first.
                deviceInfoBean.setBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
            } else if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Takes the 16 characters at indices 6 to 21 of the reply; data shorter than 22
                // characters throws and is logged by the catch below.
                deviceInfoBean.setMeterSn(event.getData().substring(6, 22));
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parse or string error in a reply is logged and the current rows stay as they
            // were.
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, and the dialog from showProgress shows the
            // wait instead.
            swipeRefreshLayout.setRefreshing(false);
            showProgress();
            // Starts the three-step read; the following steps are sent from onWifiNotifyDataEvent
            // as replies come in.
            WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF01_BASE", "01038F00000D");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设备信息适配器
     */
    private class BasicInfoAdapter extends BaseAdapter {
        /**
         * May be null; every row in getView then shows "N/A".
         */
        private StoreDeviceInfoBean deviceInfoBean;
        /**
         * Row count reported to the ListView; setData resets it to 6.
         */
        private int len;

        public BasicInfoAdapter(StoreDeviceInfoBean deviceInfoBean, int count) {
            this.deviceInfoBean = deviceInfoBean;
            len = count;
        }

        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int i) {
            // Rows have no item object of their own, so the position itself, boxed, stands in.
            return getItemId(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated only when the ListView has none to recycle; the holder stored
            // in the tag saves repeated findViewById calls.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_content = view.findViewById(R.id.tv_content);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Positions 0 to 5 each map to one label and one bean getter; any other position would
            // keep the recycled row's old text.
            switch (i) {
                case 0:
                    viewHolder.tv_name.setText(R.string.equipment_model);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getConnectType() : "N/A");
                    break;
                case 1:
                    viewHolder.tv_name.setText(R.string.module_of_sn_code);
                    // The module SN is trimmed, and a null SN shows "N/A" like a missing bean.
                    viewHolder.tv_content.setText(deviceInfoBean != null && deviceInfoBean.getSN_MOD() != null ? deviceInfoBean.getSN_MOD().trim() : "N/A");
                    break;
                case 2:
                    viewHolder.tv_name.setText(R.string.module_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A");
                    break;
                case 3:
                    viewHolder.tv_name.setText(R.string.bulletin_board_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    viewHolder.tv_name.setText(R.string.master_control_board_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : "N/A");
                    break;
                case 5:
                    viewHolder.tv_name.setText(R.string.from_control_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSCV() : "N/A");
                    break;
            }
            return view;
        }


        public void setData(StoreDeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            // notifyDataSetChanged makes the ListView call getView again for the visible rows with
            // the new bean.
            this.len = 6;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }
    }
}
