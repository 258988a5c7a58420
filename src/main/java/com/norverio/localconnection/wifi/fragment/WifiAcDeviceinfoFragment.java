/*
 * Shows five device-information rows, seeded from the bean cached in WifiDataController and
 * updated by a pull-to-refresh chain of requests. Each reply handler parses into deviceInfoBean,
 * stores it back in the controller, redraws the adapter and only then sends the next request. The
 * order is DEVICEINF01_BASE, DEVICEINF02_BASE, DEVICEINF03 and, when WifiUtils.isLoraMode accepts
 * the module SN, a LoRa meter-SN read. Because each step is triggered by the previous reply, a
 * timeout or an exception stops the chain at that step. Progress is shown when the chain starts
 * and hidden at step three, at the LoRa reply or on timeout.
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
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.WifiAcDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceinfoFragment extends BaseFragment {
    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WifiAcDeviceInfoBean deviceInfoBean;
    private BasicInfoAdapter basicInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            EventBus.getDefault().register(this);
            // May be null when nothing is cached yet; the adapter then shows "N/A" in every row.
            deviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
            // Always five rows; positions 0 to 4 map to the fields shown in getView.
            basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 5);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_DEVICEINF01_BASE")) {
                // Only the first step creates the bean; later steps reuse this instance.
                if (deviceInfoBean == null) {
                    deviceInfoBean = new WifiAcDeviceInfoBean();
                }
                // The same parser handles the first two replies; the flag is true here and false
                // at step two.
                deviceInfoBean.setACBasicInfoByWifi(event.getData(), true);
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                // Sending the next request from inside this handler is what keeps the steps in
                // order.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF02_BASE", "01038F0D0010");
            } else if (event.getDataType().equals("UDP_AC_DEVICEINF02_BASE")) {
                // Relies on a bean from step one or from the cache. If it is null, the exception
                // is logged by the catch below and no further request is sent.
                deviceInfoBean.setACBasicInfoByWifi(event.getData(),false);
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF03", "01038F280016");
            }
            else if (event.getDataType().equals("UDP_AC_DEVICEINF03")) {
                // Progress ends here because the LoRa step that may follow is optional.
                hideProgress();
                deviceInfoBean.setACBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setAcDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
                // The meter-SN read is sent only for a module SN that WifiUtils.isLoraMode
                // accepts; otherwise the chain ends at step three.
                if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())){
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
                }
            } else if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Skips the first six characters and keeps the next sixteen (indices 6 to 21) as
                // the meter SN.
                deviceInfoBean.setMeterSn(event.getData().substring(6, 22));
                basicInfoAdapter.setData(WifiDataController.getInstance().getAcDeviceInfoBean());
            }
            else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears the progress; the chain is not retried until the next
                // pull-down.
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
                // The pull-down spinner is cleared at once and the progress view marks the running
                // chain instead.
                swipeRefreshLayout.setRefreshing(false);
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF01_BASE", "01038F00000D");

            }
        });
    }

    /**
     * A fixed-count list: each position picks a label string and one bean getter. A null bean
     * shows "N/A".
     */
    private class BasicInfoAdapter extends BaseAdapter {

        private WifiAcDeviceInfoBean deviceInfoBean;
        private int len;

        public BasicInfoAdapter(WifiAcDeviceInfoBean deviceInfoBean, int len) {
            this.deviceInfoBean = deviceInfoBean;
            this.len = len;
        }

        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, as the item.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered and keeps its two TextViews in
            // a tag, so recycled rows skip findViewById.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_content = view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Any position outside 0 to 4 leaves the recycled row's old text in place.
            switch (position) {
                case 0:
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getConnectType() : "N/A");
                    break;
                case 1:
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : "N/A");
                    break;
                case 2:
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A");
                    break;
                case 3:
                    holder.tv_name.setText(R.string.local_monitoring_soft_ver_slave_machine);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : "N/A");
                    break;
                default:
                    break;
            }

            return view;
        }

        /**
         * Resets the count to 5 and redraws with the new bean.
         */
        public void setData(WifiAcDeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            this.len=5;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

}
