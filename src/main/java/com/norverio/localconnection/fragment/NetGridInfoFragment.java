/*
 * Shows a six-row list of device base information and refreshes it through a presenter that calls
 * back into this fragment's view methods. `initView` attaches an adapter whose data is still null,
 * so every row reads "N/A" until the first load succeeds. `initData` starts that load, and a
 * swipe-to-refresh gesture runs it again. The start, failure and success callbacks drive the
 * refresh spinner. On success the adapter gets the new data, and the run status goes to the host,
 * which is cast to `NetBasicInfoActivity` through `mContext`, so the fragment only works inside
 * that activity.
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
import com.norverio.localconnection.activity.NetBasicInfoActivity;
import com.norverio.localconnection.api.response.DeviceBaseInfoResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridInfoPresenter;
import com.norverio.localconnection.presenter.view.NetGridInfoView;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;

/**
 * 并网数据
 */
public class NetGridInfoFragment extends BaseFragment implements NetGridInfoView {

    /**
     * Injected by ButterKnife from the inflated layout; both views must exist in
     * `fragment_ble_device_basic_content_lib`.
     */
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.lv_basic_info)
    ListView lvBasicInfo;

    /**
     * Created lazily in `initData` and reused for every later refresh.
     */
    private NetGridInfoPresenter netGridInfoPresenter;
    /**
     * Last successful result; it stays null until the first success, so the adapter built in
     * `initView` starts empty.
     */
    private DeviceBaseInfoResponse.DataBean deviceBaseInfo;

    private BasicInfoAdapter basicInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_basic_content_lib;
    }

    @Override
    public void initView(Bundle mBundle) {
        // `deviceBaseInfo` is normally still null at this point, so the list first draws six "N/A"
        // rows.
        basicInfoAdapter = new BasicInfoAdapter(deviceBaseInfo);
        lvBasicInfo.setAdapter(basicInfoAdapter);
        initData();
    }

    /**
     * Runs on first setup and on each pull-to-refresh. The presenter is built once, and every call
     * asks it to fetch again; results arrive through the callbacks below.
     */
    private void initData() {
        if (netGridInfoPresenter == null) {
            netGridInfoPresenter = new NetGridInfoPresenter(this);
        }
        netGridInfoPresenter.getDeviceBaseInfo();
    }

    @Override
    public void setListener() {
        // The pull gesture reruns the same load as the first display; the spinner is then set and
        // cleared by the presenter callbacks.
        swipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    public void getDeviceBaseInfoStart() {
        // The presenter calls this when a request begins, which also shows the spinner on the
        // first automatic load.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceBaseInfoFaild(String msg) {
        AppLog.e("getDeviceBaseInfoFaild");
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty server message falls back to the generic `data_error` text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean deviceInfoBean) {
        AppLog.d("getDeviceBaseInfoSuccess");
        swipeRefreshLayout.setRefreshing(false);
        this.deviceBaseInfo = deviceInfoBean;

        // The adapter is normally created in `initView`; this branch only builds one if none
        // exists yet, otherwise the data is swapped in place.
        if (basicInfoAdapter == null) {
            basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean);
            lvBasicInfo.setAdapter(basicInfoAdapter);
        } else {
            basicInfoAdapter.setData(deviceInfoBean);
        }

        ((NetBasicInfoActivity) mContext).refreshPowerStatus(String.valueOf(deviceInfoBean.getRunStatus()));
    }

    /**
     * Fixed-layout adapter: each position maps to one label resource and one getter on the bean,
     * and a null bean yields "N/A" in every value cell.
     */
    private class BasicInfoAdapter extends BaseAdapter {

        private DeviceBaseInfoResponse.DataBean deviceInfoBean;

        public BasicInfoAdapter(DeviceBaseInfoResponse.DataBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
        }

        /**
         * Replacing the bean and notifying makes the `ListView` call `getView` again for visible
         * rows, so all six values update together.
         */
        public void setData(DeviceBaseInfoResponse.DataBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count is hard-wired to 6 to match cases 0 through 5 in `getView`; adding a row
            // means changing both.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than a data object; callers cannot get
            // the bean through `getItem`.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // ViewHolder pattern: inflate and look up the two `TextView`s only for a new row, and
            // reuse them from the tag when a row is recycled.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every case sets both label and value, because a recycled row still holds the text of
            // the position it showed before.
            switch (position) {
                case 0:
                    holder.tv_name.setText(R.string.equipment_model);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDeviceType() : "N/A");
                    break;
                case 1:
                    holder.tv_name.setText(R.string.module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitSN() : "N/A");
                    break;
                case 2:
                    holder.tv_name.setText(R.string.module_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getKitType() : "N/A");
                    break;
                case 3:
                    holder.tv_name.setText(R.string.bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDisplayfw() : "N/A");
                    break;
                case 4:
                    holder.tv_name.setText(R.string.master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMastermcufw() : "N/A");
                    break;
                case 5:
                    holder.tv_name.setText(R.string.from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSlavemcufw() : "N/A");
                    break;
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }

    }

}
