/*
 * Shows a device's basic information as label/value rows, filled from replies to UDP instructions
 * sent through WifiDataController. initView shows whatever bean the controller already holds. A
 * swipe-to-refresh starts a chain: the first info reply fills part of the bean and triggers the
 * second request, whose reply completes the bean and, in LoRa mode, triggers a meter SN read.
 * Replies arrive as EventBus events on the main thread and are written into one bean shared with
 * the adapter, which redraws on each setData call.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridDeviceinfoFragment extends BaseFragment {
    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Bean being shown: the controller's cached copy, or one created on the first DEVICEINFO1
     * reply, and every later reply writes into this same object.
     */
    private DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }

    /**
     * 初始化
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registered before any instruction goes out, so the replies handled in
            // onWifiNotifyDataEvent are delivered to this fragment.
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            if (deviceInfoBean == null) {
                // No bean yet: start with no rows. setData sets the row count when the replies arrive.
                basicInfoAdapter = new BasicInfoAdapter(null, 0);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            } else if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                // LoRa mode gets a seventh row, position 6, for the meter SN; other modes stop at
                // the six module and board rows.
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 7);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            } else {
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 6);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            }
            // Only a cached LoRa bean needs the meter SN fetched on open; the progress shown here
            // is hidden by the SN reply or a timeout event.
            if (deviceInfoBean != null && WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            // Dispatches on the reply's type string, which matches the name the request was sent
            // under.
            if (wifiNotifyDataEvent.getDataType().equals("UDP_BASE_GRID_DEVICEINFO1")) {
                if (deviceInfoBean == null) {
                    deviceInfoBean = new DeviceInfoBean();
                }
                // true marks this as the first of the two info replies; the second is requested
                // only after it arrives, so the two requests never overlap.
                deviceInfoBean.setBasicInfo(wifiNotifyDataEvent.getData(), true);
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO2", "01038F1E0020");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_BASE_GRID_DEVICEINFO2")) {
                hideProgress();
                // The second reply is merged with false into the bean the first reply filled, then
                // setData recomputes the row count from the bean's SN_MOD.
                deviceInfoBean.setBasicInfo(wifiNotifyDataEvent.getData(), false);
                basicInfoAdapter.setData(deviceInfoBean);
                if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Keeps the 16 characters at indexes 6 through 21 of the reply data, e.g. a
                // 30-character reply loses its first 6 and last 8; a reply shorter than 22
                // characters throws and is only logged by the catch below.
                deviceInfoBean.setMeterSn(wifiNotifyDataEvent.getData().substring(6, 22));
                basicInfoAdapter.setData(deviceInfoBean);
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears the progress indicator; rows keep their previous values.
                hideProgress();
            }
        } catch (Exception exception) {
            AppLog.d(exception.toString());
        }
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, and the fragment's own progress indicator
                // covers the request until the chained replies or a timeout hide it.
                swipeRefreshLayout.setRefreshing(false);
                showProgress();
                // Starts the whole refresh chain with the first info request.
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO1", "01038F00001D");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adapter over fixed rows, with len deciding how many of positions 0 to 6 are drawn.
     */
    private class BasicInfoAdapter extends BaseAdapter {
        private DeviceInfoBean deviceInfoBean;
        private int len;

        public BasicInfoAdapter(DeviceInfoBean deviceInfoBean, int len) {
            this.deviceInfoBean = deviceInfoBean;
            this.len = len;
        }

        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, since rows are read straight from the bean
            // rather than from a backing list.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled row views keep their holder in the tag, so findViewById runs only when a
            // row is first inflated.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_content = view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Each position maps to one label resource and one bean getter; position 6 is reached
            // only when len is 7.
            switch (position) {
                case 0:
                    //设备型号
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean.getConnectType());
                    break;
                case 1:
                    //模块sn码
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean.getSN_MOD());
                    break;
                case 2:
                    //模块软件版本号
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMOD_Version());
                    break;
                case 3:
                    //公告板软件版本号
                    holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    //主控板软件版本号
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMCV());
                    break;
                case 5:
                    //从控软件版本号
                    holder.tv_name.setText(R.string.local_from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean.getSCV());
                    break;
                case 6:
                    //电表sn
                    holder.tv_name.setText(R.string.local_electric_meter_sn);
                    holder.tv_content.setText(deviceInfoBean.getMeterSn());
                    break;
            }
            return view;
        }

        public void setData(DeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            // The row count follows the SN_MOD test on every update, so the meter SN row appears
            // or disappears with the mode.
            if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                len = 7;
            } else {
                len = 6;
            }
            // Makes the ListView re-query getCount and redraw the visible rows.
            this.notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }

    }
}
