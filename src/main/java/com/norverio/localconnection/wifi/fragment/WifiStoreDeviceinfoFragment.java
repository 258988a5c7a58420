/*
 * Fills a six-row list of stored device details through a chain of Wi-Fi requests and the replies
 * that come back as EventBus events. A pull-to-refresh shows a progress indicator and sends the
 * first request. The subscriber handles each reply on the main thread. It merges the reply into a
 * StoreDeviceInfoBean that is shared through the WifiDataController singleton, redraws the list
 * from the controller's copy, and sends the next request. The third reply, a meter serial reply or
 * a timeout hides the progress. Registration happens in initView and is undone in onDestroy.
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
import com.norverio.localconnection.wifi.bean.StoreDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceinfoFragment extends BaseFragment {

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;

    /**
     * Always reports six rows; it reads its values from whichever bean it was last given.
     */
    private BasicInfoAdapter basicInfoAdapter;

    /**
     * Starts as the controller's bean, which may be null; only the first reply in the chain
     * creates one when it is missing.
     */
    private StoreDeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_info_lib;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registering here pairs with the unregister in onDestroy, so replies reach this
            // fragment only between the two calls.
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getStoreDeviceInfoBean();
            // The row count of 6 matches switch cases 0 to 5 in getView; with a null bean every
            // row shows N/A until replies arrive.
            basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 6);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode lets the adapter be updated directly from the event handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each reply's data type equals the tag its request was sent with, so the branches
            // below run as the steps of one chain.
            if (event.getDataType().equals("UDP_STORE_DEVICEINF01_BASE")) {
                // Only this first step creates the bean; the later steps assume a bean already
                // exists.
                if (deviceInfoBean == null) {
                    deviceInfoBean = new StoreDeviceInfoBean();
                }
                // The boolean tells the bean whether this payload is the first part of the basic
                // info (true) or the second part (false, below).
                deviceInfoBean.setBasicInfoByWifi(event.getData(), true);
                // Storing the bean back before setData matters, because the adapter is handed the
                // controller's copy rather than the local field.
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
                // Sending the next request from inside the reply handler keeps the steps in order;
                // its reply arrives under the tag given here.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF02_BASE", "01038F0D0010");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF02_BASE")) {
                deviceInfoBean.setBasicInfoByWifi(event.getData(), false);
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF03", "01038F280016");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF03")) {
                // Hiding the progress before parsing means a parse exception still dismisses it.
                hideProgress();
                deviceInfoBean.setBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setStoreDeviceInfoBean(deviceInfoBean);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
            } else if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Keeps characters 6 to 21, which is 16 characters; for a 30-character payload
                // that is indexes 6 through 21. A payload shorter than 22 characters throws, and
                // the catch below logs it.
                String sn = event.getData().substring(6, 22);
                deviceInfoBean.setMeterSn(sn);
                basicInfoAdapter.setData(WifiDataController.getInstance().getStoreDeviceInfoBean());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Errors are only logged, so the subscription stays active for later events.
            AppLog.e(e.toString());
        }

    }
    @Override
    public void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and the fragment's own progress indicator
                // stands in for it until a reply or timeout hides it.
                swipeRefreshLayout.setRefreshing(false);
                showProgress();
                // Starts the reply chain handled in onWifiNotifyDataEvent.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF01_BASE", "01038F00000D");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps list positions 0 to 5 to fixed label resources, with the matching bean getter for each
     * row's value.
     */
    private class BasicInfoAdapter extends BaseAdapter {

        private StoreDeviceInfoBean deviceInfoBean;

        private int len;

        public BasicInfoAdapter(StoreDeviceInfoBean deviceInfoBean, int len) {
            this.deviceInfoBean = deviceInfoBean;
            this.len = len;
        }

        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position boxed as a Long, because no per-row item object exists.
            return getItemId(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated once and then recycled, with the ViewHolder saving repeated
            // findViewById lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Shown in every row while no bean has been set.
            String notAvailable = "N/A";
            switch (i) {
                case 0:
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getConnectType() : notAvailable);
                    break;
                case 1:
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD().trim() : notAvailable);
                    break;
                case 2:
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : notAvailable);
                    break;
                case 3:
                    holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : notAvailable);
                    break;
                case 4:
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : notAvailable);
                    break;
                case 5:
                    holder.tv_name.setText(R.string.local_from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSCV() : notAvailable);
                    break;
                // Not reached while len is 6.
                default:
                    break;
            }
            return view;
        }

        public void setData(StoreDeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            // Resets the row count to 6 and asks the list to redraw every visible row from the new
            // bean.
            len = 6;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }
    }
}
