/*
 * Static helpers that draw markers on a Google map. addHomePoint and addLibPoint share the markers
 * list: each first removes that list's markers, then adds one marker per item, with the item
 * stored as the tag and its index as the title, so calling either one replaces what the other
 * drew. addMakers keeps its own list, markers2, and moveToLocation marks a point and centers the
 * camera on it.
 */
package com.pelvenix.operation.utils.map;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api_json.Response.GetOpOfficeListResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapUtils {

    /**
     * Markers of addHomePoint and addLibPoint, emptied by clearMarkers.
     */
    private static ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Markers of addMakers, removed only at the start of that method.
     */
    private static ArrayList<Marker> markers2 = new ArrayList<>();

    /**
     * 首界面巡检服务商标记，有状态
     */
    public static void addHomePoint(GoogleMap googleMap, List<GetMaintainPlantListResponse.DataBean> list)
    {
        clearMarkers();
        for (int i = 0; i < list.size(); i++)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f);
            // Status 6 shows the finished icon, and every other status shows the location icon.
            if(list.get(i).getStatus()==6)
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_finished));
            else
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_location));
            // The title is the item index as text, e.g. "0" for the first item.
            markerOption.title(String.valueOf(i));
            markerOption.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
            Marker marker = googleMap.addMarker(markerOption);
            // The tag lets a click handler get the item back from the marker.
            marker.setTag(list.get(i));//存入一些数据(作为判断点击的TAG)
            markers.add(marker);
        }
    }

    /**
     * 按列表添加标记，图标由imgRes指定
     */
    public static void addLibPoint(GoogleMap googleMap,  List<GetOpOfficeListResponse.ListBean> list,int imgRes)
    {
        clearMarkers();
        for (int i = 0; i < list.size(); i++)
        {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f);
            // A descriptor is built from imgRes for each marker.
            markerOption.icon(BitmapDescriptorFactory.fromResource(imgRes));
            markerOption.title(String.valueOf(i));
            markerOption.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
            Marker marker = googleMap.addMarker(markerOption);
            marker.setTag(list.get(i));//存入一些数据(作为判断点击的TAG)
            markers.add(marker);
        }
    }

    public static void addMakers(GoogleMap googleMap, List<Object> list)
    {
        // Removes the markers of the previous call before scattering new ones.
        for (Marker m : markers2) m.remove();
        markers2.clear();
        for(int i=0;i<20;i++){
            double latOffset,lnOffset;
            // Even indexes spread up to 0.05 degrees from the center on each axis, odd ones up to
            // 0.005; e.g. a random value of 0.8 on an even index gives (0.8 - 0.5) * 0.1 = 0.03.
            if(i%2==0){
                latOffset =(Math.random()-0.5)*0.1;
                lnOffset =(Math.random()-0.5)*0.1;
            }else{
                latOffset =(Math.random()-0.5)*0.01;
                lnOffset =(Math.random()-0.5)*0.01;
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning_company_icon));
            markerOption.title(String.valueOf(i));
            // The offsets are added to one fixed coordinate, so each call gives a new random
            // layout of 20 markers around the same point.
            markerOption.position(new LatLng(23.190219 + latOffset, 113.456986 + lnOffset));
            Marker marker = googleMap.addMarker(markerOption);
            markers2.add(marker);
        }
    }

    public static void clearMarkers(){
        try {
            // Exceptions during removal are swallowed.
            if (markers != null && !markers.isEmpty()) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
            }
        } catch (Exception e) {

        }

    }


    public static void moveToLocation(GoogleMap googleMap, Double lat, Double lng)
    {
        // A null map makes this a no-op.
        if(googleMap==null){
            return;
        }
        // Targets the point at zoom 16; moveCamera below jumps there with no animation.
        CameraPosition mCameraPosition = new CameraPosition.Builder()
                .target(new LatLng(lat,lng)).zoom(16)
                .build();

        // A default marker with an empty title is placed at the point on each call, and markers
        // from earlier calls are neither tracked nor removed.
        googleMap.addMarker(new MarkerOptions().
                position(new LatLng(lat,lng))).setTitle("");

        //Move the camera to the position
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
    }
}
