/*
 * Builds the list of address choices shown under a map. After a reverse-geocode result arrives,
 * setData rebuilds mAddressInfoList with one entry for the map centre's formatted address,
 * followed by the nearby POIs. getView renders each row and shows a check icon on the selected
 * one. The registered AMapLocationInfoCallBack is told whether any rows exist, and on every row
 * bind it receives the whole list and the selected index, so it must be set before setData or
 * getView runs. selectedPosition is reset to 0 on every rebuild, so the first row starts selected.
 */
package com.pelvenix.operation.helper.location;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.pelvenix.operation.R;
import com.pelvenix.operation.model.AddressInfoBean;
import com.pelvenix.operation.ui.callback.AMapLocationInfoCallBack;
import com.pelvenix.operation.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class LocationAddressAdapter extends BaseAdapter {

    /**
     * Row data in display order; index 0 is the centre address when one was produced, and the rest
     * are POIs.
     */
    private List<AddressInfoBean> mAddressInfoList = new ArrayList<>();

    private AMapLocationInfoCallBack aMapLocationInfoCallBack;

    private Activity mContext;

    /**
     * Index of the highlighted row; setSelectedPosition only stores it, so rows change when the
     * list view next binds them.
     */
    private int selectedPosition=0;

    public LocationAddressAdapter(Activity context) {
        this.mContext=context;
    }

    public void setMapLocationListner(AMapLocationInfoCallBack lis){
        aMapLocationInfoCallBack = lis;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so the list view shows no rows.
        if (mAddressInfoList != null && mAddressInfoList.size() > 0) {
            return mAddressInfoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mAddressInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // Inflates the row layout only when no recycled view is given, and caches its child views
        // in a ViewHolder tag so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_getlocation_adress_item, null);
            holder.tv_title = convertView.findViewById(R.id.tv_adress_title);
            holder.tv_adaress = convertView.findViewById(R.id.tv_adress);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(mAddressInfoList.get(position).getAddressTitle());
        holder.tv_adaress.setText(mAddressInfoList.get(position).getDetailAddress());
        // Both branches set every state, since a recycled row may still carry the selected look of
        // the row it showed before.
        if (selectedPosition == position) {
            //如果当前位置与选中的位置相等  就赋予当前状态
            convertView.setSelected(true);
            convertView.setPressed(true);
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {//否则还原
            convertView.setSelected(false);
            convertView.setPressed(false);
            holder.iv_select.setVisibility(View.GONE);
        }
        // Runs on each row bind, so the callback receives the list and selection repeatedly, not
        // once per data change.
        aMapLocationInfoCallBack.aMapLocationAddressInfo(mAddressInfoList, selectedPosition);
        return convertView;
    }

    class ViewHolder {
        public TextView tv_title;
        public TextView tv_adaress;
        public ImageView iv_select;
    }

    public void setData(AMap aMap, RegeocodeAddress address) {
        // Order matters: clear first, then the centre entry, then the POIs, so the centre address,
        // when present, is always row 0 and the POI offset in addPoisAddress is 0 or 1.
        clear();
        addNormalList(address, aMap.getCameraPosition().target);
        addPoisAddress(address);
        if (mAddressInfoList.isEmpty()) {
            aMapLocationInfoCallBack.noData();
        } else {
            aMapLocationInfoCallBack.hasData();
        }
    }

    private void addPoisAddress(RegeocodeAddress address) {
        try {
            // Copies the POI list so duplicates can be removed without changing the list held by
            // the geocode result.
            List<PoiItem> pois = new ArrayList<>(address.getPois());
            // Number of rows before the POIs, used to map POI index j to row base + j during
            // duplicate removal.
            int base = mAddressInfoList.size();
            AppLog.d("addPoisAddress,pois.size()：" + pois.size());
            for (int i = 0; i < pois.size(); i++) {
                AddressInfoBean addressInfoBean = new AddressInfoBean();
                addressInfoBean.setLat(pois.get(i).getLatLonPoint().getLatitude());
                addressInfoBean.setLng(pois.get(i).getLatLonPoint().getLongitude());
                addressInfoBean.setCountry(address.getCountry());
                addressInfoBean.setProvince(address.getProvince());
                addressInfoBean.setCity(address.getCity());
                addressInfoBean.setDistrict(address.getDistrict());
                addressInfoBean.setAddressTitle(pois.get(i).getTitle());
                // Detail text joins city name, area name and snippet with no separator.
                addressInfoBean.setDetailAddress(pois.get(i).getCityName() + pois.get(i).getAdName() + pois.get(i).getSnippet());
                addressInfoBean.setAdCode(pois.get(i).getAdCode());
                mAddressInfoList.add(addressInfoBean);
            }
            //在 pois 中去除重复位置
            for (int i = 0; i < pois.size(); i++) {
                // Removing from pois and from row base + j together keeps the two lists aligned,
                // and j-- re-checks the element shifted into slot j. Example: with base 1 and pois
                // [A, B, A], the rows are [N, A, B, A]; at i=0, j=2 matches, so pois becomes [A,
                // B] and row 3 is removed, leaving [N, A, B].
                for (int j = i + 1; j < pois.size(); j++) {
                    if (pois.get(i).equals(pois.get(j))) {
                        pois.remove(j);
                        removeList(base + j);
                        j--;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public void addNormalList(RegeocodeAddress address, LatLng target) {
        try {
            // Without a formatted address no centre entry is added, so the POIs start at row 0.
            if (address.getFormatAddress() == null || address.getFormatAddress().isEmpty()) {
                return;
            }
            AddressInfoBean addressInfoBean = new AddressInfoBean();
            // Uses the camera target coordinates rather than a geocoded point, so the entry
            // matches the map centre.
            addressInfoBean.setLat(target.latitude);
            addressInfoBean.setLng(target.longitude);
            addressInfoBean.setCountry(address.getCountry());
            //一般都是中国
            addressInfoBean.setProvince(address.getProvince());
            addressInfoBean.setCity(address.getCity());
            addressInfoBean.setDistrict(address.getDistrict());
            // Strips a prefix as long as province + city + district, on the basis that the
            // formatted address begins with them. For example, province "P", city "C", district
            // "D" and formatted "PCD Road 1" yield " Road 1". If the formatted address is shorter
            // than that prefix, substring throws, the catch logs it and no centre entry is added.
            String trimmedAddress = address.getFormatAddress().substring((address.getProvince() + address.getCity() + address.getDistrict()).length());
            addressInfoBean.setAddressTitle(trimmedAddress);
            addressInfoBean.setDetailAddress(trimmedAddress);
            addressInfoBean.setAdCode(address.getAdCode());
            mAddressInfoList.add(addressInfoBean);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    private void clear() {
        mAddressInfoList.clear();
        // Resetting the selection keeps it on row 0 of the new data rather than on an index from
        // the old list.
        selectedPosition =0;
    }

    private void removeList(int position) {
        mAddressInfoList.remove(position);
    }
}
