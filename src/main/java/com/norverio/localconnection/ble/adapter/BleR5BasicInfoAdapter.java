/*
 * Fills a fixed six-row ListView of label and value pairs from a BleGridDeviceInfoBean: the device
 * model, the module serial number and four software version fields. Rows reuse recycled views
 * through a ViewHolder kept in the view's tag, and setData swaps the bean and asks the list to
 * redraw.
 */
package com.norverio.localconnection.ble.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;

public class BleR5BasicInfoAdapter extends BaseAdapter {

    private BleGridDeviceInfoBean deviceInfoBean;
    private Context mContext;

    public BleR5BasicInfoAdapter(Activity mContext, BleGridDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Always six rows, one for each switch case in getView, whether or not a bean is present.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as a Long, since the rows are not backed by item
        // objects.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the XML layout params of the row's root are not applied;
            // the holder is stored as the tag so recycled views skip findViewById.
            view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        try {
            // With no bean, labels and values stay as inflated or as the recycled row last showed
            // them.
            if (deviceInfoBean != null) {
                switch (position) {
                    case 0:
                        holder.tv_name.setText(R.string.local_equipment_model);
                        try {
                            // Shows only the part before the first colon, e.g. "AB12:xyz" shows
                            // "AB12"; a null connect type makes split throw, and the catch then
                            // sets that raw null value.
                            holder.tv_content.setText(deviceInfoBean.getConnectType().split(":")[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.tv_content.setText(deviceInfoBean.getConnectType());
                        }
                        break;
                    case 1:
                        holder.tv_name.setText(R.string.local_module_of_sn_code);
                        holder.tv_content.setText(deviceInfoBean.getSN_MOD() == null ? "N/A" : deviceInfoBean.getSN_MOD());
                        break;
                    case 2:
                        holder.tv_name.setText(R.string.local_module_software_version);
                        // Null, or a bare "V" in either case, shows N/A; e.g. "v" gives N/A while
                        // "V1.2" is shown as is.
                        holder.tv_content.setText(deviceInfoBean.getMOD_Version() == null ? "N/A" : (!"V".equalsIgnoreCase(deviceInfoBean.getMOD_Version()) ? deviceInfoBean.getMOD_Version() : "N/A"));
                        break;
                    case 3:
                        holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                        holder.tv_content.setText(deviceInfoBean.getDV() == null ? "N/A" : deviceInfoBean.getDV());
                        break;
                    case 4:
                        holder.tv_name.setText(R.string.local_master_control_board_software_version);
                        holder.tv_content.setText(deviceInfoBean.getMCV() == null ? "N/A" : deviceInfoBean.getMCV());
                        break;
                    case 5:
                        holder.tv_name.setText(R.string.local_from_control_software_version);
                        holder.tv_content.setText(deviceInfoBean.getSCV() == null ? "N/A" : deviceInfoBean.getSCV());
                        break;
                }
            }
        } catch (Exception e) {
            // Any other failure while filling a row is printed, and the row is still returned.
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Replaces the bean, which may be null, and notifyDataSetChanged makes the list call getView
     * again for the visible rows.
     */
    public void setData(BleGridDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_content;
    }
}
