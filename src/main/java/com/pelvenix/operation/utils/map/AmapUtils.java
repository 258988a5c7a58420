/*
 * Static helpers for an AMap view built on shared state: a marker pinned at the screen center and
 * two marker lists, markers and markers2, which the add methods fill and the clear helpers empty.
 * Each list-based add method first runs setMakersOptions, which removes the chosen list's markers,
 * wipes the map, re-adds the caller's marker and re-pins the center marker. It then adds one
 * marker per list item, with the item attached for click lookup. Some add methods finish by
 * fitting the camera to every marker in a list, and animMarker bounces the center marker with one
 * shared animator.
 */
package com.pelvenix.operation.utils.map;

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
import com.pelvenix.operation.api_json.Response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api_json.Response.GetOpOfficeListResponse;
import com.pelvenix.operation.api_json.Response.WaitForConfirmedResponse;

import java.util.ArrayList;
import java.util.List;

public class AmapUtils {

    /**
     * Marker pinned at the screen center; it is reassigned on each moveToLocation call, so
     * setPosMarkToTop raises only the latest one.
     */
    private static Marker screenMarker;

    //在地图中心添加固定在屏幕上的标记
    public static void moveToLocation(AMap aMap)
    {
        // Converts the camera target to pixels so the marker can be fixed at that screen point;
        // with the 0.5/0.5 anchor its center sits on the target.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(0f)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x,screenPosition.y);
        // The marker ignores taps and is drawn above other markers.
        screenMarker.setClickable(false);
        screenMarker.setToTop();
    }

    public static void setPosMarkToTop()
    {
        // Does nothing until moveToLocation has run once.
        if(screenMarker!=null)
        {
            screenMarker.setToTop();
        }
    }

    /**
     * Markers of addHomePoint, addReceivedMarks and addMakerBy_Service; removed when
     * setMakersOptions runs with type 1.
     */
    private static ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Markers of addOpLibPoint and addMaker, read by autoShowMapMakers; removed when
     * setMakersOptions runs with type 2.
     */
    private static ArrayList<Marker> markers2 = new ArrayList<>();

    public static void startAnim(Marker marker)
    {
        // Grows the marker from 1.0 to 1.3 times its size on both axes over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f);
        //定义动画持续时间
        scaleAnimation.setDuration(300);
        //设置动画
        marker.setAnimation(scaleAnimation);
        //开始动画
        marker.startAnimation();
    }


    /**
     * One animator for the whole class: it is built on the first animMarker call and restarted by
     * later ones.
     */
    private static ValueAnimator markerAnimator ;
    public static void animMarker(final MapView mapView ,final Marker marker)
    {
        if(marker == null)
        {
            return;
        }

        // After the first call the animator is only restarted, so it keeps moving the marker and
        // view captured then, whatever is passed now.
        if(markerAnimator!=null)
        {
            markerAnimator.start();
            return;
        }
        // Runs from half the view height to 30 px above it; e.g. a 1000 px tall view gives 500 to
        // 470.
        markerAnimator = ValueAnimator.ofFloat(mapView.getHeight()/2,mapView.getHeight()/2-30);
        markerAnimator.setInterpolator(new DecelerateInterpolator());//差值器
        markerAnimator.setDuration(150);  //时间
        // One reverse repeat gives a 150 ms lift and a 150 ms drop back, 300 ms in all.
        markerAnimator.setRepeatCount(1);  //循环播放次数
        markerAnimator.setRepeatMode(ValueAnimator.REVERSE); //重复模式,反转
        markerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                Float value = (Float) animation.getAnimatedValue();
                // Keeps the marker horizontally centered and rounds the animated y to whole
                // pixels.
                marker.setPositionByPixels(mapView.getWidth()/2,Math.round(value)) ;
            }

        });
        markerAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // When the bounce ends, the icon is set to the default marker with hue 0.
                BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0f);
                marker.setIcon(icon);
            }
        });

        markerAnimator.start();
    }

    private void endAnim()
    {
        if(markerAnimator!=null && markerAnimator.isRunning())
        {
            markerAnimator.end();
        }
    }

    public static void addHomePoint(AMap aMap,Marker mMarker, List<GetMaintainPlantListResponse.DataBean> list)
    {
        setMakersOptions(1,aMap,mMarker);
        for (int i = 0; i < list.size(); i++)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);//设置marker平贴地图效果
            markerOption.anchor(0.5f, 0.5f);
            // Items with status 6 get the finished icon, and every other status gets the location
            // icon.
            if(list.get(i).getStatus()==6)
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_finished));
            else
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_location));
            markerOption.title(list.get(i).getOrderNo());
            markerOption.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
            Marker marker = aMap.addMarker(markerOption);
            // The item is attached so that a click handler can read it back from the marker.
            marker.setObject(list.get(i));//存入一些数据
            markers.add(marker);
        }
    }

    public static void addOpLibPoint(AMap aMap,Marker posMarker, List<GetOpOfficeListResponse.ListBean> list,int iconRes)
    {
        // Type 2 clears the markers2 list; a single descriptor is built and shared by all markers
        // below.
        BitmapDescriptor bitmapDescriptor = setMakersOptions(2,aMap,posMarker,iconRes);

        for (int i = 0; i < list.size(); i++)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);//设置marker平贴地图效果
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(bitmapDescriptor);
            markerOption.title(list.get(i).getUserId());
            markerOption.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(list.get(i));//存入一些数据
            markers2.add(marker);
        }
    }

    public static void addReceivedMarks(AMap aMap,Marker mMarker, List<WaitForConfirmedResponse.ComfirmedBean> list,int iconRes)
    {
        BitmapDescriptor bitmapDescriptor = setMakersOptions(1,aMap,mMarker,iconRes);

        for (int i = 0; i < list.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);//设置marker平贴地图效果
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(bitmapDescriptor);
            markerOption.title(list.get(i).getUserId());
            // An item with an empty or unparsable latitude or longitude still gets a marker, but
            // with no position set; the parse error is swallowed so the loop goes on.
            try
            {//列表中可能有人的经纬度非法
                if( TextUtils.isEmpty(list.get(i).getLatitude())==false &&
                        TextUtils.isEmpty(list.get(i).getLongitude())==false )
                    markerOption.position(new LatLng(Double.valueOf(list.get(i).getLatitude()), Double.valueOf( list.get(i).getLongitude())));
            }catch (Exception e) {
            }
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(list.get(i));//存入一些数据

            markers.add(marker);
        }

        // The caller's marker joins the list so the bounds include it too.
        markers.add(mMarker);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // animateCamera runs on every step with the bounds grown so far; the last call covers all
        // markers with 100 px padding.
        for(int i=0;i<markers.size();i++){
            builder.include(markers.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    public static void addMaker(AMap aMap,MarkerOptions marker1,MarkerOptions marker){
        // Only the list is reset and markers from earlier calls stay on the map; the two new ones
        // go into markers2 for autoShowMapMakers.
        markers2.clear();
        Marker mm=aMap.addMarker(marker1);
        Marker mm2=aMap.addMarker(marker);
        markers2.add(mm);
        markers2.add(mm2);
    }
    //服务商
    public static void addMakerBy_Service(AMap aMap,Marker marker1,Marker marker){
        markers.clear();
        // A new marker is built on the map from marker's options, while the original objects go
        // into the list for the bounds.
        aMap.addMarker(marker.getOptions());
        markers.add(marker);
        markers.add(marker1);
        //调整缩放比例
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i=0;i<markers.size();i++){
            builder.include(markers.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }
    //显示所有的标记
    public static void autoShowMapMakers(AMap aMap){
        // With an empty markers2 the loop never runs and the camera stays put.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i=0;i<markers2.size();i++){
            builder.include(markers2.get(i).getPosition());
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    private static void setMakersOptions(int type,AMap aMap,Marker marker)
    {
        // type 1 empties markers, type 2 empties markers2, and any other value empties neither.
        if (type == 1)
            clearMarkers(markers);
        else if (type == 2)
            clearMarkers(markers2);
        // clear wipes everything drawn on the map, including the center marker, which is why
        // moveToLocation runs afterwards; the caller's marker comes back as a new marker built
        // from its options.
        aMap.clear();
        if(marker!=null)
            aMap.addMarker(marker.getOptions());
        moveToLocation(aMap);
    }

    private static BitmapDescriptor setMakersOptions(int type,AMap aMap,Marker marker,int iconRes)
    {
        BitmapDescriptor bitmapDescriptor = null;

        if (type == 1)
            clearMarkers(markers);
        else if (type == 2)
            clearMarkers(markers2);
        aMap.clear();
        if(marker!=null)
            aMap.addMarker(marker.getOptions());
        moveToLocation(aMap);

        // Same steps as the three-argument overload, then a descriptor is built from iconRes for
        // the caller's markers.
        bitmapDescriptor =BitmapDescriptorFactory.fromResource(iconRes);

        return bitmapDescriptor;
    }

    public static void clearMarkers(ArrayList<Marker> markers){
        try {
            // Removes each marker from the map, then empties the list; a null or empty list is
            // left as it is, and any exception is swallowed.
            if (markers != null && !markers.isEmpty()) {
                for (Marker marker : markers) {
                    marker.remove();
                }

                markers.clear();
            }
        } catch (Exception e) {

        }

    }

    public static void removeMarkers()
    {

    }

}
