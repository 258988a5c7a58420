/*
 * Shows six fixed rows of device information in a list and reloads them from a presenter when the
 * view is built or the user pulls to refresh. The presenter calls back into this fragment: the
 * start callback shows the refresh spinner, and the failure and success callbacks hide it. On
 * success the response is stored in deviceBaseInfo and pushed into the adapter, and the device run
 * status is passed to the hosting NetBasicInfoActivity. Before any data arrives, each row shows
 * its label with "N/A".
 */
package com.norverio.localconnection.net.fragment;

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
import com.norverio.localconnection.common.presenter.view.NetGridInfoView;
import com.norverio.localconnection.net.activity.NetBasicInfoActivity;
import com.norverio.localconnection.net.presenter.NetGridInfoPresenter;
import com.norverio.localconnection.net.response.DeviceBaseInfoResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetGridInfoFragment extends BaseFragment implements NetGridInfoView {

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Last successful response. It stays null until getDeviceBaseInfoSuccess assigns it.
     */
    private DeviceBaseInfoResponse.DataBean deviceBaseInfo;
    private NetGridInfoPresenter netGridInfoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_basic_content_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On first creation deviceBaseInfo is still null, so the list starts with every value
        // showing "N/A" until the request succeeds.
        basicInfoAdapter = new BasicInfoAdapter(deviceBaseInfo);
        lvBasicInfo.setAdapter(basicInfoAdapter);

        initData();
    }

    private void initData() {
        // The presenter is created once and reused for every later refresh.
        if (netGridInfoPresenter == null) {
            netGridInfoPresenter = new NetGridInfoPresenter(this);
        }
        netGridInfoPresenter.getDeviceBaseInfo();
    }

    @Override
    public void setListener() {
        // A pull only re-issues the request; the spinner is turned on and off by the presenter
        // callbacks.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
    }

    @Override
    public void getDeviceBaseInfoStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceBaseInfoFaild(String msg) {
        AppLog.e("getDeviceBaseInfoFaild");
        // The spinner must be stopped here, or the refresh indicator would keep spinning after a
        // failed load.
        swipeRefreshLayout.setRefreshing(false);

        // A null or empty message falls back to the generic data-error string.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean deviceInfo) {
        AppLog.d("getDeviceBaseInfoSuccess");
        swipeRefreshLayout.setRefreshing(false);

        deviceBaseInfo = deviceInfo;
        // Covers a success that arrives while no adapter exists; otherwise the existing adapter is
        // updated in place.
        if (basicInfoAdapter == null) {
            basicInfoAdapter = new BasicInfoAdapter(deviceInfo);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } else {
            basicInfoAdapter.setData(deviceInfo);
        }

        ((NetBasicInfoActivity) mContext).refreshPowerStatus(String.valueOf(deviceInfo.getRunStatus()));
    }

    /**
     * Maps each of the six list positions to a fixed label and one getter of the response bean.
     */
    private class BasicInfoAdapter extends BaseAdapter {
        private DeviceBaseInfoResponse.DataBean deviceInfoBean;

        public BasicInfoAdapter(DeviceBaseInfoResponse.DataBean deviceInfo) {
            deviceInfoBean = deviceInfo;
        }

        public void setData(DeviceBaseInfoResponse.DataBean deviceInfo) {
            deviceInfoBean = deviceInfo;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count is fixed at 6 whatever the data, and it must match cases 0 to 5 in
            // getView.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as a Long, because getItemId returns position as a long;
            // position 3 gives 3L.
            return getItemId(position);
        }

        @Override
        public long getItemId( int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the TextViews cached in the tag, so findViewById only runs for
            // newly inflated rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Shown for every row while deviceInfoBean is null.
            String na = "N/A";
            switch (position) {
                case 0:
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDeviceType() : na);
                    break;
                case 1:
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitSN() : na);
                    break;
                case 2:
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitType() : na);
                    break;
                case 3:
                    holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDisplayfw() : na);
                    break;
                case 4:
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMastermcufw() : na);
                    break;
                case 5:
                    holder.tv_name.setText(R.string.local_from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSlavemcufw() : na);
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Caches the label and value views of one row.
         */
        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }
    }
}
