/*
 * Fills a fixed six-row ListView of basic device information from one BleAcDeviceInfoBean given at
 * construction. Each row sets a label from a string resource and a value from one bean getter, in
 * this order: model, SN, module version, then three board versions. All rows share one
 * two-TextView layout. The views are reused through a ViewHolder kept in the view's tag.
 */
package com.norverio.localconnection.adapter;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;

public class BleAcBasicInfoAdapter extends BaseAdapter {

    private BleAcDeviceInfoBean deviceInfoBean;
    private Context mContext;

    public BleAcBasicInfoAdapter(FragmentActivity mContext, BleAcDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Fixed at six to match cases 0 to 5 in getView. Adding a row means changing both.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long, not a data item.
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
            // Inflated with a null parent, so layout params declared on the layout's root are not
            // applied inside the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (position) {
            case 0:

                holder.tv_name.setText(R.string.equipment_model);

                try {

                    // Shows the part before the first ':'. For "ModelX:BLE" the row shows
                    // "ModelX". A value with no colon is shown whole.
                    holder.tv_content.setText(deviceInfoBean.getConnectType().split(":")[0]);

                } catch (Exception e) {

                    e.printStackTrace();
                    // Used when splitting throws, for example when the connect type is null. The
                    // unsplit value is shown instead.
                    holder.tv_content.setText(deviceInfoBean.getConnectType());

                }

                break;

            case 1:

                holder.tv_name.setText(R.string.module_of_sn_code);
                holder.tv_content.setText(deviceInfoBean.getSN());

                break;

            case 2:

                holder.tv_name.setText(R.string.module_software_version);
                holder.tv_content.setText(deviceInfoBean.getCtrlHWVersion());

                break;
            case 3:

                holder.tv_name.setText(R.string.bulletin_board_software_version);
                // This is the only row that checks for a null bean; it shows "N/A" in that case.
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
        }


        return convertView;
    }

    class ViewHolder {

        TextView tv_name, tv_content;

    }

}
