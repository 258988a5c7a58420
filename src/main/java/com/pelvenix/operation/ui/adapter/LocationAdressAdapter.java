/*
 * Feeds a ListView with addresses from AMap reverse-geocoding or POI search results and moves the
 * map for the chosen entry. setData or setSearchData clears the state, then keeps each POI with a
 * non-empty snippet by appending it to six parallel lists. Later entries whose full address
 * repeats an earlier one are dropped, and hasData or nodata is reported to the
 * MapLocationCallBack. getView draws a row, marks the selected one and hands all lists and the
 * selected index to the callback. On the first row drawn it moves the map to entry 0, so the
 * callback and an AMap from a set call must both be present before rows are drawn.
 */
package com.pelvenix.operation.ui.adapter;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.activity.GetLocationActivity;
import com.pelvenix.operation.ui.callback.MapLocationCallBack;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocationAdressAdapter extends BaseAdapter {


    /**
     * The six lists other than mPoiItems are parallel: index i in each describes the same POI, so
     * addList, removeList and clear must touch all of them together.
     */
    private List<String> mAdressList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private List<Double> mLatList = new ArrayList<>();
    private List<Double> mLonList = new ArrayList<>();
    private List<String> mCityList = new ArrayList<>();
    private List<PoiItem> mPoiItems = new ArrayList<>();
    private List<String> mAdressInfoList = new ArrayList<>();

    private int selectedPosition = 0;
    private AMap aMap;
    private List<PoiItem> mAddress;

    /**
     * This flag is set once per adapter and is not reset by clear, so the map moves to entry 0
     * only for the first row ever drawn, not after later data loads.
     */
    private boolean isFirst = true;
    GetLocationActivity mContext;

    private MapLocationCallBack mapLocationListner;

    public LocationAdressAdapter(GetLocationActivity context) {
        this.mContext = context;
    }

    public void setMapLocationListner(MapLocationCallBack mapLocationListner) {
        this.mapLocationListner = mapLocationListner;
    }

    public void setSelectedPosition(int position) {

        selectedPosition = position;
    }

    @Override
    public int getCount() {
        //取地址列表的长度
        return mAdressList != null ? mAdressList.size() > 0 ? mAdressList.size() : 0 : 0;
    }

    @Override
    public Object getItem(int i) {
        return mAdressList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_getlocation_adress_item, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_adress_title);
            holder.tv_adaress = (TextView) view.findViewById(R.id.tv_adress);
            holder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_title.setText(mTitleList.get(i));
        holder.tv_adaress.setText(mAdressList.get(i));

        if (selectedPosition == i) {

            view.setSelected(true);
            view.setPressed(true);
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {

            view.setSelected(false);
            view.setPressed(false);
            holder.iv_select.setVisibility(View.GONE);
        }


        // This runs on every getView, so the callback receives the current lists and selection
        // each time a row is drawn; a null listener throws here.
        mapLocationListner.mapLocationInfo(
                mLatList,
                mLonList,
                mCityList,
                mAdressInfoList,
                selectedPosition

        );

        if (isFirst) {

            isFirst = false;
            // Entry 0 is the one selected after clear, so the map starts on the default selection.
            moveToLocation(mLatList.get(0), mLonList.get(0));
        }

        return view;
    }


    class ViewHolder {
        TextView tv_title;
        TextView tv_adaress;
        ImageView iv_select;

    }

    private void moveToLocation(double latitude, double longitude) {

        // Removes every overlay from the map first, so only the new marker remains.
        aMap.clear();

        MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        Marker m = aMap.addMarker(options);

        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latitude, longitude), 16f, 0, 0)), 500, null);


        LatLng curLatlng = aMap.getCameraPosition().target;
        Projection proj = aMap.getProjection();
        Point locationPoint = proj.toScreenLocation(curLatlng);

        // Pins the marker to the screen pixel of the camera target read just above.
        m.setPositionByPixels(locationPoint.x, locationPoint.y);
    }

    // 根据逆地理编码结果放入到adapter
    public void setData(RegeocodeAddress poiResult, AMap aMap) {
        mAddress = poiResult.getPois();
        this.aMap = aMap;

        // clear resets selectedPosition to 0, so each new result starts with the first entry
        // selected.
        clear();

        for (int i = 0; i < mAddress.size(); i++) {

            // POIs with an empty snippet are skipped and never reach the lists.
            if (mAddress != null && !poiResult.getPois().get(i).getSnippet().isEmpty()) {

                addList(mAddress, i);
            }
        }

        // 去掉重复的地址
        for (int i = 0; i < mAdressList.size(); i++) {

            for (int j = i + 1; j < mAdressList.size(); j++) {

                if (mAdressList.get(i).equals(mAdressList.get(j))) {
                    removeList(j);
                    // Removal shifts the next entry into j, so j steps back to test it; for
                    // addresses A, B, A, A the result is A, B.
                    j--;
                }
            }
        }


        // Emptiness is judged after filtering and de-duplication, so a result whose POIs all lack
        // snippets also reports nodata.
        if (mAdressList == null || mAdressList.isEmpty() || mAdressList.size() == 0) {

            Utils.toast(R.string.no_relevant_address);

            mapLocationListner.nodata();

        } else {

            mapLocationListner.hasData();
        }
    }


    public void setSearchData(List<PoiItem> poiResult, AMap aMap) {
        mPoiItems = poiResult;
        this.aMap = aMap;

        clear();


        // Here emptiness is checked on the raw list before snippets are filtered, and mPoiItems
        // keeps that raw list.
        if (poiResult == null || poiResult.isEmpty() || poiResult.size() == 0) {

            Utils.toast(R.string.no_relevant_address);

            mapLocationListner.nodata();
            return;

        } else {

            mapLocationListner.hasData();
        }


        for (int i = 0; i < poiResult.size(); i++) {

            if (!poiResult.get(i).getSnippet().isEmpty()) {

                addList(poiResult, i);
            }
        }

        // 去掉重复的地址
        for (int i = 0; i < mAdressList.size(); i++) {

            for (int j = i + 1; j < mAdressList.size(); j++) {

                if (mAdressList.get(i).equals(mAdressList.get(j))) {
                    removeList(j);
                    j--;
                }
            }
        }
    }


    /**
     * mPoiItems is left untouched here; only the six parallel lists are emptied and the selection
     * reset.
     */
    private void clear() {

        mAdressList.clear();
        mLatList.clear();
        mLonList.clear();
        mTitleList.clear();
        mCityList.clear();
        mAdressInfoList.clear();
        selectedPosition = 0;
    }

    private void addList(List<PoiItem> poiResult, int i) {

        mTitleList.add(poiResult.get(i).getTitle());
        // City, district and snippet are joined without separators, so X, Y and Z give XYZ. This
        // full string is the de-duplication key, while mAdressInfoList keeps only YZ.
        mAdressList.add(
                poiResult.get(i).getCityName() +
                        poiResult.get(i).getAdName() +
                        poiResult.get(i).getSnippet());

        mAdressInfoList.add(poiResult.get(i).getAdName() + poiResult.get(i).getSnippet());

        mLatList.add(poiResult.get(i).getLatLonPoint().getLatitude());
        mLonList.add(poiResult.get(i).getLatLonPoint().getLongitude());

        mCityList.add(poiResult.get(i).getCityName());
    }

    /**
     * Removes the entry at position from all six lists so they stay aligned.
     */
    private void removeList(int position) {

        mTitleList.remove(position);
        mAdressList.remove(position);
        mLatList.remove(position);
        mLonList.remove(position);
        mCityList.remove(position);
        mAdressInfoList.remove(position);

    }
}
