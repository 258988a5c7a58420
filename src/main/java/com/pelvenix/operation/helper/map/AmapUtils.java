/*
 * Draws and manages markers on an AMap: a marker pinned to the screen centre, a bounce animation
 * for it, and batches of order, office or customer markers built from API response beans. State is
 * shared statically across calls and maps: screenMarker, one markerAnimator, and two tracking
 * lists, markers and markers2, which the add methods fill and clear. Each batch method first calls
 * a setMakersOptions overload, which empties one tracking list, wipes the whole map, re-adds the
 * location marker from its options and re-creates the centre marker. It then adds new markers that
 * carry their bean via setObject. Several methods then fit the camera around a tracking list with
 * 100 px padding.
 */
package com.pelvenix.operation.helper.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;

import java.util.ArrayList;
import java.util.List;

public class AmapUtils {
    /**
     * Last centre marker created by moveToLocation; each call replaces the reference with a new
     * marker.
     */
    private static Marker screenMarker;
    /**
     * Single shared bounce animator; animMarker cancels it before building a new one.
     */
    private static ValueAnimator markerAnimator;
    /**
     * Tracks markers added by addHomePoint and addReceivedMarks and the two from
     * addMakerBy_Service; setMakersOptions with index 1 clears it.
     */
    private static ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Tracks markers from addOpLibPoint and addMaker; setMakersOptions with index 2 clears it, and
     * autoShowMapMakers frames it.
     */
    private static ArrayList<Marker> markers2 = new ArrayList<>();


    /**
     * 获取当前地图中心点 设置图标  操作marker始终位于屏幕中心点
     *
     * @param amap
     */
    public static void moveToLocation(AMap amap) {
        //记录到当前屏幕中心点坐标
        LatLng latLng = amap.getCameraPosition().target;
        //由于Marker的位置固定 要动态设置 必须获取到其位于屏幕中心点的像素坐标 此处对屏幕中央像素坐标点进行保存
        Point p = amap.getProjection().toScreenLocation(latLng);
        // The default hue-0 marker is anchored at its middle, so its centre sits on the saved
        // pixel point.
        screenMarker = amap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(0)));
        //根据保存的像素坐标设置Marker的屏幕像素坐标
        screenMarker.setPositionByPixels(p.x, p.y);
        screenMarker.setClickable(false);//公共屏幕marker 不做onclicklistnoor
        // setToTop raises it above markers added earlier; setPosMarkToTop repeats this after later
        // additions.
        screenMarker.setToTop();
    }

    public static void setPosMarkToTop() {
        if (screenMarker != null) {
            screenMarker.setToTop();
        }
    }

    public static void startAnim(Marker marker) {
        // Scales from 1 to 1.3 on both axes over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(1, 1.3f, 1, 1.3f);
        animation.setDuration(300);
        marker.setAnimation(animation);
        marker.startAnimation();

    }

    /**
     * * 使屏幕中心的Marker 从地图中跳动一下
     *
     * @param marker
     */
    public static void animMarker(MapView mapView, Marker marker) {
        if (marker == null) {
            return;
        }
        // A previous animator is stopped and rebuilt, so its listeners act on the given marker
        // and mapView.
        if (markerAnimator != null) {
            markerAnimator.removeAllUpdateListeners();
            markerAnimator.removeAllListeners();
            markerAnimator.cancel();
        }
        //根据屏幕距离计算需要移动的目标点
        Point startPoint = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        Point endPoint = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2 - 30);
        markerAnimator = ValueAnimator.ofFloat(startPoint.y, endPoint.y);
        markerAnimator.setInterpolator(new DecelerateInterpolator());
        markerAnimator.setDuration(150);
        markerAnimator.setRepeatCount(1);
        markerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        markerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame reads the view width again and re-pins the marker at its centre x and
                // the rounded animated y.
                Float f = (Float) valueAnimator.getAnimatedValue();
                marker.setPositionByPixels(mapView.getWidth() / 2, Math.round(f));
            }
        });
        markerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the bounce, the icon is reset to the default hue-0 marker.
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(0));
            }
        });
        markerAnimator.start();

    }

    private void endAnim() {
        if (markerAnimator != null && markerAnimator.isRunning()) {
            markerAnimator.end();
        }
    }

    public static void removeMarkers() {
    }


    /**
     * 将马克点添加到地图上
     *
     * @param aMap
     * @param marker  当前的定位点
     * @param dataBeans
     */
    public static void addHomePoint(AMap aMap, Marker marker, List<GetMaintainPlantListResponse.DataBean> dataBeans) {
        // Index 1 clears markers, and then the map is wiped and rebuilt, so only the location
        // marker, the centre marker and this batch remain drawn.
        setMakersOptions(1, aMap, marker);
        //添加新的点
        for (int i = 0; i < dataBeans.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            markerOption.anchor(0.5f, 0.5f);
            // Status 6 selects the finished-order icon; every other status selects the plain order
            // icon.
            if (dataBeans.get(i).getStatus() == 6) {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_finished)); //完成订单
            } else {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_location)); //订单
            }

            // The title carries the order number, and setObject below attaches the full bean so it
            // can be read back from the marker.
            markerOption.title(dataBeans.get(i).getOrderNo());
            markerOption.position(new LatLng(dataBeans.get(i).getLatitude(), dataBeans.get(i).getLongitude()));
            // This marker carries the data bean and is tracked in markers.
            Marker marker2 = aMap.addMarker(markerOption);
            marker2.setObject(dataBeans.get(i));
            markers.add(marker2);
        }
    }

    /**
     * 将马克点添加到地图上
     *
     * @param aMap
     * @param marker 当前的定位点
     * @param mDataBeanList
     */
    public static void addOpLibPoint(AMap aMap, Marker marker, List<GetOpOfficeListResponse.ListBean> mDataBeanList, int rID) {
        // Index 2 clears markers2; one descriptor built from rID is shared by every marker in the
        // batch.
        BitmapDescriptor descriptor = setMakersOptions(2, aMap, marker, rID);
        //添加新的点
        for (int i = 0; i < mDataBeanList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(descriptor);
            markerOption.title(mDataBeanList.get(i).getUserId());
            markerOption.position(new LatLng(mDataBeanList.get(i).getLatitude(), mDataBeanList.get(i).getLongitude()));
            Marker marker2 = aMap.addMarker(markerOption);
            marker2.setObject(mDataBeanList.get(i));
            markers2.add(marker2);
        }
    }

    /**
     * 个人顾问客户或者待抢单分布
     *
     * @param aMap
     * @param marker
     * @param mOpComfirmedBeans
     * @param imgResid
     */
    public static void addReceivedMarks(AMap aMap, Marker marker, List<WaitForConfirmedResponse.ComfirmedBean> mOpComfirmedBeans, int imgResid) {
        // Index 1 clears markers first, so the bounds below cover only this batch and the location
        // marker.
        BitmapDescriptor descriptor = setMakersOptions(1, aMap, marker, imgResid);
        //添加新的点
        for (int i = 0; i < mOpComfirmedBeans.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(descriptor);
            markerOption.title(mOpComfirmedBeans.get(i).getUserId());
            try {
                // Position is set only when both coordinate strings are non-empty. A parse failure
                // is swallowed, and the marker is still added with whatever position the options
                // hold.
                if (!TextUtils.isEmpty(mOpComfirmedBeans.get(i).getLatitude()) && !TextUtils.isEmpty(mOpComfirmedBeans.get(i).getLongitude()))
                    markerOption.position(new LatLng(Double.valueOf(mOpComfirmedBeans.get(i).getLatitude()), Double.valueOf(mOpComfirmedBeans.get(i).getLongitude())));

            } catch (Exception e) {

            }

            Marker marker2 = aMap.addMarker(markerOption);
            marker2.setObject(mOpComfirmedBeans.get(i));
            markers.add(marker2);
        }
        //重新把定位加进去
        markers.add(marker);


        // 构建 LatLngBounds
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        // Bounds grow one marker at a time and the camera is animated after each include, so the
        // last call frames every tracked marker with 100 px padding.
        for (int i = 0; i < markers.size(); i++) {
            boundsBuilder.include(markers.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        }
    }

    /**
     * 添加坐标
     * @param aMap
     * @param locationMaker
     * @param targetMarker
     */
    public static void addMaker(AMap aMap, MarkerOptions locationMaker, MarkerOptions targetMarker) {
        //清空集合再添加
        markers2.clear();
        // Only the list is emptied before this, so markers already on the map stay drawn; the two
        // new ones become what autoShowMapMakers frames.
        markers2.add(aMap.addMarker(locationMaker));
        markers2.add(aMap.addMarker(targetMarker));
    }

    /**
     * 添加订单的两个点
     *
     * @param aMap
     * @param locationMarker 定位点
     * @param targetMarker   跳转点
     */
    public static void addMakerBy_Service(AMap aMap, Marker locationMarker, Marker targetMarker) {

        // A new map marker is drawn from targetMarker's options, while the list keeps the passed
        // Marker objects, whose positions set the camera bounds below.
        markers.clear();
        //位置点和目标点加进去
        aMap.addMarker(targetMarker.getOptions());

        markers.add(targetMarker);
        markers.add(locationMarker);


        // 构建 LatLngBounds
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (int i = 0; i < markers.size(); i++) {
            boundsBuilder.include(markers.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        }
    }

    /**
     * 自动调整 地图上点的显示
     *
     * @param aMap
     */
    public static void autoShowMapMakers(AMap aMap) {
        // 构建 LatLngBounds
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        // Frames whatever markers2 holds; with an empty list no camera move happens.
        for (int i = 0; i < markers2.size(); i++) {
            boundsBuilder.include(markers2.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        }

    }

    private static void setMakersOptions(int index, AMap aMap, Marker marker) {
        if (index == 1) {//清除markercollection类型a点
            clearMarkers(markers);
        } else if (index == 2) {
            clearMarkers(markers2);
        }

        // Removes every marker on the map, including those in the other tracking list, while that
        // list keeps its entries.
        aMap.clear();
        //重新添加本地点a
        if (marker != null)
            aMap.addMarker(marker.getOptions());
        //重新把屏幕中心点坐标加进去
        moveToLocation(aMap);
    }

    private static BitmapDescriptor setMakersOptions(int index, AMap aMap, Marker marker, int imgid) {
        if (index == 1) {//清除markercollection类型a点
            clearMarkers(markers);
        } else if (index == 2) {
            clearMarkers(markers2);
        }
        aMap.clear();
        //重新添加本地点a
        if (marker != null)
            aMap.addMarker(marker.getOptions());
        //重新把屏幕中心点坐标加进去
        moveToLocation(aMap);
        // Returns the icon built from imgid for the caller's batch; the map reset above matches
        // the three-argument overload.
        return BitmapDescriptorFactory.fromResource(imgid);
    }

    /**
     * 清除点
     *
     * @param makers
     */
    public static void clearMarkers(ArrayList<Marker> makers) {
        try {
            // Each marker is removed from the map before the list is emptied. Any exception is
            // swallowed, and the list is then left uncleared.
            if (makers != null && !makers.isEmpty()) {
                for (Marker mark : makers) {
                    mark.remove();
                }
                makers.clear();
            }
        } catch (Exception e) {

        }

    }

}
