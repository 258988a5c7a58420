/*
 * Shows a device's basic information as label/value rows in one ListView. setData fills
 * mBasicInfoLink with Entry pairs from a DeviceInfoBean, choosing the row set by inverterType and
 * writing "N/A" when the bean is null. BasicInfoAdapter reads that list directly and also shows
 * "N/A" for empty values. initView must create the adapter before setData runs, and
 * setInverterType only takes effect at the next setData call.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.pelvenix.operation.base.BaseFragment;
import com.nanchen.compresshelper.StringUtil;

import java.util.ArrayList;

public class InverterBasicDetailFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;
    private BasicInfoAdapter basicInfoAdapter;
    private DeviceInfoBean deviceInfoBean;
    /**
     * Starts at 0, which setData treats the same as type 1.
     */
    private int inverterType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inverter_basic_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        basicInfoAdapter = new BasicInfoAdapter();
        lvBasicInfo.setAdapter(basicInfoAdapter);
        // A null bean gives placeholder rows with every value "N/A" until real data arrives.
        setData(null);
    }

    private class BasicInfoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mBasicInfoLink.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed as a Long, since rows are read from
            // mBasicInfoLink by index.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and looks up the two TextViews only when there is no recycled row; a
            // recycled row brings its ViewHolder in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // With a null parent, the layout parameters on the layout's root element are not
                // applied.
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.device_information_basic, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mBasicInfoLink.get(position).getKey());
            // Values that StringUtil.isEmpty treats as empty are shown as "N/A" as well.
            holder.tv_content.setText(StringUtil.isEmpty(mBasicInfoLink.get(position).getValue()) ? "N/A" : mBasicInfoLink.get(position).getValue());
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_content;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Needs basicInfoAdapter, so it must not run before initView. Types 0 and 1 give six rows and
     * type 2 gives five; any other type leaves the list empty, so the ListView shows nothing.
     */
    public void setData(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean = deviceInfoBean;
        mBasicInfoLink.clear();
        switch (inverterType) {
            case 0:
            case 1:
                mBasicInfoLink.add(new Entry(getString(R.string.equipment_model), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getDeviceType()));
                mBasicInfoLink.add(new Entry(getString(R.string.module_of_sn_code), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getSN_MOD()));
                mBasicInfoLink.add(new Entry(getString(R.string.module_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getMOD_Version()));
                mBasicInfoLink.add(new Entry(getString(R.string.bulletin_board_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getDV()));
                mBasicInfoLink.add(new Entry(getString(R.string.master_control_board_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getMCV()));
                mBasicInfoLink.add(new Entry(getString(R.string.from_control_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getSCV()));
                break;
            // Type 2 shows getDisplayfw in place of the getDV row and has no getSCV row.
            case 2:
                mBasicInfoLink.add(new Entry(getString(R.string.equipment_model), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getDeviceType()));
                mBasicInfoLink.add(new Entry(getString(R.string.module_of_sn_code), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getSN_MOD()));
                mBasicInfoLink.add(new Entry(getString(R.string.module_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getMOD_Version()));
                mBasicInfoLink.add(new Entry(getString(R.string.monitoring_soft_ver_slave_machine), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getDisplayfw()));
                mBasicInfoLink.add(new Entry(getString(R.string.master_control_board_software_version), this.deviceInfoBean == null ? "N/A" : this.deviceInfoBean.getMCV()));
                break;
        }
        basicInfoAdapter.notifyDataSetChanged();
    }


    /**
     * Only stores the type; call setData afterwards to rebuild the rows for it.
     */
    public void setInverterType(int inverterType) {
       this.inverterType = inverterType;
    }

    /**
     * Row data shared by setData, which rewrites it, and BasicInfoAdapter, which reads it.
     */
    private ArrayList<Entry> mBasicInfoLink = new ArrayList<>();

    /**
     * One label/value pair; the label is a localized title and the value is the bean field or
     * "N/A".
     */
    private class Entry {
        String key;
        String value;


        public Entry( String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
