/*
 * Fills a fixed six-row ListView with basic information from a BleR5DeviceInfoBean. Each row pairs
 * a string-resource label with one bean value, in this order: model, SN, module version, then
 * three board versions. Views are reused through a ViewHolder kept in each row's tag. setData
 * swaps in a new bean and redraws the list, so the adapter can be created before the device info
 * arrives. Each row's binding is wrapped in a try block, so an exception only prints a stack trace
 * and leaves that row's value text as it was.
 */
package com.norverio.localconnection.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;

/**
 * 基本介绍列表
 */
public class BleR5BasicInfoAdapter extends BaseAdapter {

    private BleR5DeviceInfoBean deviceInfoBean;
    private Context mContext;

    public BleR5BasicInfoAdapter(FragmentActivity mContext, BleR5DeviceInfoBean deviceInfoBean) {

        this.deviceInfoBean = deviceInfoBean;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // Fixed at six to match cases 0 to 5 in getView.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not bean data.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();
            // Inflated without a parent, so layout params declared on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (position) {
            case 0:
                // The outer try catches a second failure from the fallback below, for example when
                // the bean itself is null. The list then keeps drawing, and this row's value stays
                // unchanged.
                try {

                    holder.tv_name.setText(R.string.equipment_model);

                    try {

                        // Keeps the text before the first ':'. For "R5-10K:xx" the row shows
                        // "R5-10K".
                        holder.tv_content.setText(deviceInfoBean.getConnectType().split(":")[0]);

                    } catch (Exception e) {

                        e.printStackTrace();

                        // Falls back to the whole connect type string when splitting throws.
                        holder.tv_content.setText(deviceInfoBean.getConnectType());

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;

            case 1:

                try {
                    holder.tv_name.setText(R.string.module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean.getSN_MOD());

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;
            case 2:

                try {

                    holder.tv_name.setText(R.string.module_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMOD_Version());

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;
            case 3:

                try {
                    holder.tv_name.setText(R.string.bulletin_board_software_version);
                    // Shows "N/A" for a null bean. Every other row relies on its catch block for
                    // that case.
                    holder.tv_content.setText(deviceInfoBean != null ?deviceInfoBean.getDV() : "N/A");

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;
            case 4:

                try {

                    holder.tv_name.setText(R.string.master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMCV());

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;
            case 5:

                try {

                    holder.tv_name.setText(R.string.from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean.getSCV());

                } catch (Exception e) {

                    e.printStackTrace();

                }

                break;

        }


        return convertView;
    }

    class ViewHolder {

        TextView tv_name, tv_content;

    }

    /**
     * 更新 本地数据
     */
    public void setData(BleR5DeviceInfoBean deviceInfoBean) {

        // Replaces the whole bean. notifyDataSetChanged makes the list call getView again for the
        // visible rows.
        this.deviceInfoBean=deviceInfoBean;

        notifyDataSetChanged();
    }
}
