/*
 * Shows five rows of basic AC device information and refreshes them through a chain of Wi-Fi
 * reads. A pull-to-refresh sends the first read. Each reply handler, on the main thread, feeds the
 * payload into the shared ACDeviceInfoBean, stores it back in WifiDataController, redraws the list
 * and sends the next read. The steps run INF01, INF02, INF03 and then, only when
 * WifiUtils.isLoraMode accepts the module serial, the meter serial read. The progress indicator
 * shown at refresh is hidden by the third step, the serial reply or a timeout.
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
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceinfoFragment extends BaseFragment {
    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Bean shared with WifiDataController. Its first value comes from the controller and may be
     * null, in which case every row shows N/A.
     */
    private ACDeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
            basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean,5);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_DEVICEINF01_BASE")) {
                // Only the first step creates a bean when none exists; the later steps use this
                // one without a null check.
                if (deviceInfoBean==null) deviceInfoBean = new ACDeviceInfoBean();
                deviceInfoBean.setACBasicInfoByWifi(wifiNotifyDataEvent.getData(),true);
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                // The next read is sent only after this reply is handled, which keeps the reads in
                // order.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF02_BASE", "01038F0D0010");
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_DEVICEINF02_BASE")) {
                deviceInfoBean.setACBasicInfoByWifi(wifiNotifyDataEvent.getData(),false);
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF03", "01038F280016");
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_DEVICEINF03")) {
                hideProgress();
                deviceInfoBean.setACBasicInfoByWifi3(wifiNotifyDataEvent.getData());
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                // The meter serial is read only when the module serial just parsed passes
                // WifiUtils.isLoraMode; otherwise the chain ends here.
                if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())){
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
                }
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Takes 16 characters of the reply, from index 6 up to 22, as the meter serial.
                deviceInfoBean.setMeterSn(wifiNotifyDataEvent.getData().substring(6,22));
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
            }else if(wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)){
                // A timeout only hides the progress indicator. The chain stops at the step that
                // timed out, and the rows keep the values already parsed.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once, and the progress indicator is shown
                // instead until the chain ends.
                swipeRefreshLayout.setRefreshing(false);
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF01_BASE", "01038F00000D");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //设备信息
    private class BasicInfoAdapter extends BaseAdapter {
        private ACDeviceInfoBean deviceInfoBean;
        /**
         * Row count: the constructor gets 5 and setData restores 5, matching the five cases in
         * getView.
         */
        private int len;

        public BasicInfoAdapter(ACDeviceInfoBean deviceInfoBean,int len) {
            this.deviceInfoBean = deviceInfoBean;
            this.len = len;
        }

        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as a Long, since rows have no separate item object.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated and its two text views cached in the tag only when the list
            // has no recycled view to offer.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each position maps to a fixed label and bean getter, and a null bean shows N/A.
            // Positions above 4 leave the row untouched.
            switch (position) {
                case 0:
                    viewHolder.tv_name.setText(R.string.equipment_model);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getConnectType() : "N/A");
                    break;
                case 1:
                    viewHolder.tv_name.setText(R.string.module_of_sn_code);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : "N/A");
                    break;
                case 2:
                    viewHolder.tv_name.setText(R.string.module_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A");
                    break;
                case 3:
                    viewHolder.tv_name.setText(R.string.monitoring_soft_ver_slave_machine);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    viewHolder.tv_name.setText(R.string.master_control_board_software_version);
                    viewHolder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : "N/A");
                    break;
                default:
                    break;
            }
            return convertView;
        }

        //刷新数据
        public void setData(ACDeviceInfoBean deviceInfoBean) {
            // Swaps in the bean and redraws every row; the reply handlers pass the controller's
            // bean here.
            this.deviceInfoBean = deviceInfoBean;
            this.len = 5;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }
    }
}
