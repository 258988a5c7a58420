/*
 * Draws markers on a Google map from API response beans, and each marker holds its bean as a tag.
 * addHomePoint and addLibPoint share the markers list and clear it first, so only one of their
 * batches is shown at a time. addMakers fills a separate markers2 list with 20 generated points.
 * moveToLocation drops a marker at given coordinates and jumps the camera there. All state is
 * static and shared across maps and callers.
 */
package com.pelvenix.operation.helper.map;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/*
* google 地图绘点
* */
public class GoogleMapUtils {
    /**
     * Markers from addHomePoint or addLibPoint; clearMarkers empties it.
     */
    private static ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Markers from addMakers; emptied only at the start of that method.
     */
    private static ArrayList<Marker> markers2 = new ArrayList<>();

    /**
     * 清除点
     */
    public static void clearMarkers( ) {

        try {
            // Removes each marker from the map and then empties the list. Exceptions are
            // swallowed, and the list is then left uncleared.
            if (markers != null && !markers.isEmpty()) {
                for (Marker mark : markers) {
                    mark.remove();
                }
                markers.clear();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 将马克点添加到地图上
     *
     * @param aMap
     * @param dataBeans
     */
    public static void addHomePoint(GoogleMap aMap, List<GetMaintainPlantListResponse.DataBean> dataBeans) {
        clearMarkers();
        BitmapDescriptor orderLocalDescriptor = null;
        //添加新的点
        for (int i = 0; i < dataBeans.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f);
            // Status 6 picks the finished icon; any other status picks the pending icon.
            if (dataBeans.get(i).getStatus() == 6) {
                orderLocalDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.oder_finished);//完成
            } else {
                orderLocalDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.oder_location);//待完成
            }

            markerOption.icon(orderLocalDescriptor);
            // The title is the row index as text, so marker i maps back to dataBeans entry i as
            // well as through its tag.
            markerOption.title(String.valueOf(i));
            markerOption.position(new LatLng(dataBeans.get(i).getLatitude(), dataBeans.get(i).getLongitude()));
            // This marker carries the bean as its tag and is tracked for clearing.
            Marker marker2 = aMap.addMarker(markerOption);
            marker2.setTag(dataBeans.get(i));
            markers.add(marker2);
        }
    }

    /**
     * 将马克点添加到地图上
     *
     * @param aMap
     * @param mDataBeanList
     */
    public static void addLibPoint(GoogleMap aMap, List<GetOpOfficeListResponse.ListBean> mDataBeanList, int rID) {
        clearMarkers();
        //添加新的点
        for (int i = 0; i < mDataBeanList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f);
            // Builds a descriptor for each marker from the same resource ID.
            markerOption.icon(BitmapDescriptorFactory.fromResource(rID));
            markerOption.title(String.valueOf(i));
            markerOption.position(new LatLng(mDataBeanList.get(i).getLatitude(), mDataBeanList.get(i).getLongitude()));
            Marker marker2 = aMap.addMarker(markerOption);
            marker2.setTag(mDataBeanList.get(i));
            markers.add(marker2);
        }
    }

    public static void addMakers(GoogleMap googleMap,List<Object>listBeans){
        //添加点
        for (Marker mark : markers2) {
            mark.remove();
        }
        markers2.clear();
        // Even indices spread points over ±0.05 degrees and odd ones over ±0.005 degrees.
        // Math.random() - 0.5 lies in [-0.5, 0.5), so, for example, a draw of 0.8 gives 0.1 * 0.3
        // = 0.03 degrees.
        for (int i = 0; i < 20; i++) {
            double randomLatitude=0,randomLongitude=0;
            //保证都在中国范围内
            if (i%2==0) {
                randomLatitude = 0.1*(Math.random() - 0.5);
                randomLongitude = 0.1*(Math.random() - 0.5);
            } else {
                randomLatitude = 0.01*(Math.random() - 0.5);
                randomLongitude = 0.01*(Math.random() - 0.5);
            }
            MarkerOptions markerLibOption = new MarkerOptions();
            markerLibOption.anchor(0.5f, 0.5f);
            markerLibOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning_company_icon));
            markerLibOption.title(String.valueOf(i));
                // Offsets are added to one fixed centre coordinate, so all 20 points cluster
                // around it.
                markerLibOption.position(new LatLng(randomLatitude + 23.190219, randomLongitude + 113.456986));
            Marker marker = googleMap.addMarker(markerLibOption);
            markers2.add(marker);
        }
    }

    /**
     * 在指定坐标添加标记并将镜头移到该处
     *
     * @param googleMap
     */
    public static void moveToLocation(GoogleMap googleMap,Double latitude,Double longitude) {
        // A null map is ignored; a null latitude or longitude fails when it is unboxed below.
        if (googleMap==null)return;
        // Zoom 16 is applied with moveCamera, so the jump is immediate rather than animated.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude)).zoom(16f).build();
        // Adds a new marker on every call; these markers are not tracked in either list.
        Marker marker=googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
        marker.setTitle("");
        googleMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));
    }
}
