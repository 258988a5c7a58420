/*
 * Fills a ListView with six fixed label/value rows of device information. getView reuses each row
 * through a ViewHolder kept in the view's tag, then chooses the label and value by position. Row 0
 * reads the model from the EMS or BLE singleton managers, and rows 1 to 5 read fields of the bean.
 * setData swaps in a new bean and asks the list to redraw. While the bean is null, getView leaves
 * the text views as they are.
 */
package com.norverio.connection.ble.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;

/**
 * 类描述: 设备信息
 */
public class BleGridBasicInfoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null. In that case no row text is set.
     */
    private BleGridDeviceInfoBean deviceInfoBean;

    class ViewHolder {
        TextView tv_name;
        TextView tv_content;
    }

    public BleGridBasicInfoAdapter(Activity mContext, BleGridDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.mContext = mContext;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as a Long, not the bean.
        return getItemId(i);
    }

    @Override
    public int getCount() {
        // Fixed at six to match cases 0 to 5 in getView, so adding a row means changing both.
        return 6;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout parameters of the item's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            // The tag keeps the holder so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while filling a row is printed, and the row is returned with whatever was
        // already set.
        try {
            if (deviceInfoBean != null) {
                switch (position) {
                    case 0:
                        holder.tv_name.setText(R.string.local_equipment_model);
                        String modelName = null;
                        // Which manager supplies the model depends on whether the EMS module logic
                        // is active.
                        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                            modelName = EmsDataManager.getInstance().getControlDeviceModel();
                        } else {
                            modelName = BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
                        }
                        if (!TextUtils.isEmpty(modelName)) {
                            holder.tv_content.setText(modelName);
                        } else {
                            // When the model is empty, the part of the connect type before the
                            // first colon is shown, for example "ABC:123" gives "ABC". For "::",
                            // split returns an empty array and indexing throws, so the catch shows
                            // the raw connect type instead.
                            try {
                                String con = BleDataManager.getInstance().getBleDeviceInfo().getConnectType().split(":")[0];
                                holder.tv_content.setText(con);
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.tv_content.setText(BleDataManager.getInstance().getBleDeviceInfo().getConnectType());
                            }
                        }
                        break;
                    case 1:
                        holder.tv_name.setText(R.string.local_module_of_sn_code);
                        // Only null becomes "N/A". An empty string is shown as empty.
                        holder.tv_content.setText(deviceInfoBean.getSN_MOD() != null ? deviceInfoBean.getSN_MOD() : "N/A");
                        break;
                    case 2:
                        holder.tv_name.setText(R.string.local_module_software_version);
                        // Shows "N/A" when the version is null or exactly "V" in any case. For
                        // example "v" gives "N/A" and "V1.2" is shown as is.
                        holder.tv_content.setText(deviceInfoBean.getMOD_Version() == null ? "N/A" : (!"V".equalsIgnoreCase(deviceInfoBean.getMOD_Version()) ? deviceInfoBean.getMOD_Version() : "N/A"));
                        break;
                    case 3:
                        holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                        holder.tv_content.setText(deviceInfoBean.getDV() != null ? deviceInfoBean.getDV() : "N/A");
                        break;
                    case 4:
                        holder.tv_name.setText(R.string.local_master_control_board_software_version);
                        holder.tv_content.setText(deviceInfoBean.getMCV() != null ? deviceInfoBean.getMCV() : "N/A");
                        break;
                    case 5:
                        holder.tv_name.setText(R.string.local_from_control_software_version);
                        holder.tv_content.setText(deviceInfoBean.getSCV() != null ? deviceInfoBean.getSCV() : "N/A");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * notifyDataSetChanged makes the ListView call getView again for the rows on screen, which
     * then read the new bean.
     */
    public void setData(BleGridDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        notifyDataSetChanged();
    }

}
