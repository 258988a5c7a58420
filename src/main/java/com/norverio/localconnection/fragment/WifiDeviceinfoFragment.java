/*
 * Shows a device's basic information as a fixed list of name/value rows, filled from the WiFi
 * controller's shared device bean and refreshed by request/reply events. Swipe-to-refresh sends a
 * first info request, and its EventBus reply triggers a second. The second reply updates the list.
 * In LoRa mode, one more request fetches the electric meter SN, which adds a seventh row. Progress
 * is shown when a request starts and hidden on the final reply or a timeout event. The fragment
 * subscribes in initView and unsubscribes in onDestroy.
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
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDeviceinfoFragment extends BaseFragment {
    /**
     * Shared with the adapter, which holds the same reference and is handed it again on every
     * setData call after a reply is merged.
     */
    private DeviceInfoBean deviceInfoBean;
    private BasicInfoAdapter basicInfoAdapter;

    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public WifiDeviceinfoFragment() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            // The row count depends on mode. A LoRa device gets 7 rows, the last being the meter
            // SN, and any other device gets 6.
            if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 7);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            } else {
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 6);
                lvBasicInfo.setAdapter(basicInfoAdapter);
            }
            // On open in LoRa mode, only the meter SN is requested. The progress shown here is
            // hidden when the SN reply or a timeout event arrives.
            if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    // Handles data posted by the WiFi controller, on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Replies form a chain: the DEVICEINFO1 reply triggers the DEVICEINFO2 request. Only
            // the second reply updates the list, so nothing is shown after part one alone.
            if (event.getDataType().equals("UDP_BASE_GRID_DEVICEINFO1")) {
                if(deviceInfoBean==null){
                    deviceInfoBean = new DeviceInfoBean();
                }
                // The true flag marks this as the first half of the basic info. A bean is created
                // here only if none was available at startup.
                deviceInfoBean.setBasicInfo(event.getData(), true);
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO2", "01038F1E0020");
            } else if (event.getDataType().equals("UDP_BASE_GRID_DEVICEINFO2")) {
                hideProgress();
                // The second half is merged with flag false. setData then recomputes the row count
                // from the now-updated SN_MOD and redraws the list.
                deviceInfoBean.setBasicInfo(event.getData(),false);
                basicInfoAdapter.setData(deviceInfoBean);
                // In LoRa mode the meter SN is fetched after the basic info, so progress is hidden
                // here but the seventh row fills in later.
                if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
                }
            }else if(event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")){
                // 电表sn
                hideProgress();
                // Keeps characters 6 through 21, which is 16 characters. If a reply is shorter
                // than 22 characters, this throws. The exception is then only logged, after
                // progress was already hidden.
                deviceInfoBean.setMeterSn(event.getData().substring(6, 22));
                basicInfoAdapter.setData(deviceInfoBean);
            }else if(event.getDataType().equals(WifiDataController.TIME_OUT)){
                hideProgress();
            }
        }catch (Exception e){
            // Failures in any branch are logged and not shown to the user.
            AppLog.d(e.toString());
        }

    }

    @Override
    public void setListener() {
        super.setListener();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and the fragment's own progress indicator
                // is used until the chain's last reply or a timeout.
                swipeRefreshLayout.setRefreshing(false);
                showProgress();
                // Starts the DEVICEINFO1 to DEVICEINFO2 chain handled in onWifiNotifyDataEvent.
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO1", "01038F00001D");
            }
        });

    }

    /**
     * Renders up to seven fixed rows, each a label string resource paired with one getter of the
     * device bean.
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
            // Limits the list to 6 or 7 positions, so case 6 in getView is reached only in LoRa
            // mode.
            return len;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed as a Long.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // Recycled rows reuse the ViewHolder stored in the view's tag, so the two TextViews
            // are looked up only once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row order is fixed by position: model, module SN, module version, then the versions
            // from getDV, getMCV and getSCV, and last the meter SN.
            switch (position) {
                case 0:
                    holder.tv_name.setText(R.string.equipment_model);
                    holder.tv_content.setText(deviceInfoBean.getConnectType());
                    break;
                case 1:
                    holder.tv_name.setText(R.string.module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean.getSN_MOD());
                    break;
                case 2:
                    holder.tv_name.setText(R.string.module_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMOD_Version());
                    break;
                case 3:
                    holder.tv_name.setText(R.string.bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    holder.tv_name.setText(R.string.master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMCV());
                    break;
                case 5:
                    holder.tv_name.setText(R.string.from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean.getSCV());
                    break;
                case 6:
                    holder.tv_name.setText(R.string.electric_meter_sn);
                    holder.tv_content.setText(deviceInfoBean.getMeterSn());
                    break;
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }

        /**
         * Swaps in the bean, recomputes the row count the same way initView does, and notifies the
         * ListView so the rows are rebuilt.
         */
        public void setData(DeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                len =7;
            }else{
                len =6;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The unregister call pairs with the register in initView, so replies stop reaching this
        // fragment once it is destroyed.
        super.onDestroy();
        // unregister your object from being a subscriber.
        EventBus.getDefault().unregister(this);
    }

}
