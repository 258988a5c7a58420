/*
 * Shows one plant's location on either an AMap (Gaode) map or a Google map and opens a map-picker
 * popup that starts navigation to it. The plant is read from the hosting context's intent, or from
 * saved state, under the "PLANT" key. If its coordinate strings are usable, the map is centred on
 * them. Otherwise the city name is geocoded asynchronously, and the result fills
 * plant_Latitude/plant_Longitude, which navigation reads. Centring is retried from several places
 * (Google map ready, 500 ms after AMap setup, onStart, configuration change), and each call to
 * move() adds another marker. The AMap view must receive onCreate/onResume/onPause/onDestroy from
 * this fragment, and the one geocoding subscription is cancelled before a new one starts and on
 * destroy.
 */
package com.pelvenix.operation.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.TileOverlay;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.location.GeocodingHelper;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.callback.NavigationCallBack;
import com.pelvenix.operation.ui.view.MapContainer;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.SwitchMapPopView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantMapDetailFragment extends BaseFragment{



    /**
     * Both navigation buttons run the same handler, which opens the map-picker popup.
     */
    @BindView(R.id.img_navi)
    ImageView img_navi;
    @BindView(R.id.img_navi_2)
    ImageView img_navi_2;

    // 高德地图
    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;
    /**
     * Wrapper whose visibility decides whether the Gaode map is shown; initView and
     * onConfigurationChanged toggle it opposite to fl_google_mapView.
     */
    @BindView(R.id.fl_gaode_mapView)
    FrameLayout fl_gaode_mapView;
    /**
     * Taken from gaodeMapView in initGaoDeMap; move() draws markers and camera moves on it
     * whenever the Gaode branch is chosen.
     */
    private AMap aMap;
    /**
     * Set only when a Gaode-branch position is outside China per Utils.outOfChina; removed in
     * onDestroy.
     */
    private TileOverlay mTileOverlay;

    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    /**
     * Not bound by ButterKnife; it is looked up in the child fragment manager by
     * R.id.google_mapView.
     */
    SupportMapFragment googleMapView;


    @BindView(R.id.map_container)
    MapContainer mapContainer;

    private Plant plant;

    /**
     * Zero on both axes means no location is known yet; filled by parsing the plant's strings in
     * initView or by a geocoding result, and read by setUserVisibleHint and the navigation
     * callback.
     */
    private double plant_Latitude, plant_Longitude;

    /**
     * Created lazily on the first button press and then reused, so its navigation callback is
     * registered only once.
     */
    private SwitchMapPopView poup_check_map;

    private NavigationHelper navigationUtils;
    /**
     * Stays null with the no-argument constructor; when present it is handed to mapContainer in
     * initView.
     */
    private FrameLayout scrollview;
    /**
     * Null until onMapReady fires; until then move() returns early on the Google branch.
     */
    private GoogleMap googleMap;


    Animation  shake_location;
    // 判断是否是中国大陆地区的移动运营商。
    private boolean isDomesticMap;


    /**
     * With this constructor scrollview stays null, so mapContainer is never given a scroll view.
     */
    public PlantMapDetailFragment(){}

    public PlantMapDetailFragment(FrameLayout scrollview){
        this.scrollview = scrollview;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_map_detail;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toast appears only if, when the fragment becomes visible, neither parsing nor a
        // geocoding result has set a coordinate yet; a geocode still in flight can fill them
        // afterwards.
        if(isVisibleToUser){
            if(plant_Latitude == 0 && plant_Longitude == 0 ){
                ToastUtils.showShort(R.string.unknow_address);
            }
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            // 电站信息
            plant = (Plant) mContext.getIntent().getSerializableExtra("PLANT");
        }else{
            // Restores the plant that onSaveInstanceState stored under the same key.
            plant = (Plant) savedInstanceState.getSerializable("PLANT");
        }

        navigationUtils = new NavigationHelper(mContext);

        // google 地图
        initGoogleMap();

        // 高德地图
        initGaoDeMap(savedInstanceState);

        // Computed after both maps are set up; the map callbacks that call move() run later (async
        // map-ready, 500 ms delay), so they read the final value.
        isDomesticMap = Utils.isCN(mContext) && Utils.isChinaSimCard(mContext);

        // The Gaode map wins if either test holds, e.g. a non-Chinese locale with a mainland SIM
        // still gets Gaode; img_navi is visible only alongside Gaode.
        if(Utils.isChineseEnv() || isDomesticMap){
            // 中文
            fl_gaode_mapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
            img_navi.setVisibility(View.VISIBLE);

        }else{
            // 非中文
            fl_gaode_mapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
            img_navi.setVisibility(View.GONE);
        }
        // 电站经纬度
        if(checkPosition()){
            // 电站坐标
            plant_Latitude =  Double.parseDouble(plant.getLatitude());
            // Safe to parse here because checkPosition just parsed the strings without an
            // exception.
            plant_Longitude = Double.parseDouble(plant.getLongitude());
        }else{
            // Geocodes the city without moving the camera, only to fill the navigation
            // coordinates; onStart's moveToDefaultPosition may cancel this and start a moving
            // lookup, which also sets them.
            getLocationFromNetwork(false);
        }
        shake_location = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_location);

        // Only true when the fragment was built with the scroll-view constructor.
        if(scrollview != null){
            mapContainer.setScrollview(scrollview);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-centres on every start; on the Google branch this does nothing until the map is
        // ready.
        if(checkPosition()){
            moveToPosition();
        }else{
            moveToDefaultPosition();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * Collects every installed package name into a list, then checks membership; a null package
     * list yields false.
     */
    public static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    public boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;

        }

        return false;
    }

    /**
     * 初始化高德地图
     */
    private void initGaoDeMap(Bundle savedInstanceState) {
        // The saved bundle is forwarded so the AMap view can restore its own state before getMap
        // is used.
        gaodeMapView.onCreate(savedInstanceState);

        aMap = gaodeMapView.getMap();

        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(true);// 设置默认缩放按钮是否显示

        // Turns on the AMap my-location layer in LOCATE mode, while its built-in location button
        // stays hidden.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);


        // Centring on the Gaode map is deferred by 500 ms through the base class handler instead
        // of running inside initView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(checkPosition()){
                    moveToPosition();
                }else{
                    moveToDefaultPosition();
                }
            }
        },500);
    }

    /**
     * 初始化Google地图
     */
    private void initGoogleMap() {
        // --------整合谷歌服务-----------
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // Storing the map here is what lets move() use the Google branch; until this runs,
                // moves on that branch are dropped.
                googleMap = map;
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(true);

                if(checkPosition()){
                    moveToPosition();
                }else{
                    moveToDefaultPosition();
                }
            }
        });


    }

    /**
     *   判断经纬度是否有效
     */
    private boolean checkPosition(){
        try{
            // Valid if either value is not 0. Unparseable or null values are caught and give
            // false. Both at 0 also give false and fall back to
            // the city.
            if(Double.valueOf(plant.getLatitude()) != 0 || Double.valueOf(plant.getLongitude()) != 0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     *  定位到电站坐标点
     */
    private void moveToPosition(){
        // Each axis is parsed on its own, so a longitude that throws NumberFormatException leaves
        // longtitude at 0 while the latitude still applies.
        double latitude = 0, longtitude = 0;
        try{
            // 纬度
            latitude = Double.valueOf(plant.getLatitude());
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        try{
            // 经度
            longtitude = Double.valueOf(plant.getLongitude());
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        move(latitude, longtitude);

    }

    /**
     * 根据城市名称获取经纬度并定位。
     */
    private void moveToDefaultPosition() {
        // With no city there is nothing to geocode and the map is left at its starting view.
        if(TextUtils.isEmpty(plant.getCity())){
            return;
        }
        getLocationFromNetwork(true);
    }

    private void getLocationFromNetwork(final boolean isMove){
        // Cancels any earlier lookup so only the latest one writes the coordinate fields and moves
        // the camera.
        if(reverseLocationSubscription != null && !reverseLocationSubscription.isUnsubscribed()){
            reverseLocationSubscription.unsubscribe();
        }
        // The geocoder is picked by language alone, while the map is picked by language or
        // isDomesticMap, so a domestic non-Chinese setup geocodes with Google and draws on Gaode.
        if(Utils.isChineseEnv()){   // 中文环境，则使用高德地图api
            reverseLocationSubscription = GeocodingHelper.getGaodePositionFromCity(plant.getCity())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<LatLng>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(LatLng latLng) {
                            // Stored even when isMove is false, so the navigation popup has
                            // coordinates to use.
                            plant_Latitude = latLng.latitude;
                            plant_Longitude = latLng.longitude;
                            if(isMove){
                                move(latLng.latitude, latLng.longitude);
                            }
                        }
                    });
        }else{                       // 使用google地图api
            reverseLocationSubscription = GeocodingHelper.getGooglePositionFromCity(plant.getCity())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<LatLng>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(LatLng latLng) {
                            plant_Latitude = latLng.latitude;
                            plant_Longitude = latLng.longitude;
                            if(isMove){
                                move(latLng.latitude, latLng.longitude);
                            }
                        }
                    });
        }


    }

    /**
     * Kept so the lookup can be cancelled by the next lookup or in onDestroy.
     */
    private Subscription reverseLocationSubscription;


    /**
     * 设置Marker位置
     */
    private void move(double lat, double lng) {

        // Gaode branch: zoom 16 with a 500 ms animation; Google branch: zoom 10 with an instant
        // camera jump.
        if(Utils.isChineseEnv() || isDomesticMap){
            aMap.addMarker(new com.amap.api.maps.model.MarkerOptions().position(new com.amap.api.maps.model.LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.defaultMarker((float) 0.0)));
            aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.newCameraPosition(new com.amap.api.maps.model.CameraPosition(new com.amap.api.maps.model.LatLng(lat, lng), 16, 0, 0)), 500, null);
            // 位置在中国境外时加载高德瓦片图
            if(Utils.outOfChina(lat, lng)){
                mTileOverlay = Utils.setGaodeMapTile(aMap);
            }
        }else{
            // The Google map is not ready yet; onMapReady repeats the centring once it is.
            if(googleMap == null){
                return;
            }
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(10).build();
            googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)));
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
       }
   }

    @OnClick({R.id.img_navi, R.id.img_navi_2})
    public void onClick(View view) {
        // Both ids lead to the same popup; there is no default case, so other ids are ignored.
        switch (view.getId()) {
            case R.id.img_navi:
                pop_SelectMap();
                break;
            case R.id.img_navi_2:
                pop_SelectMap();    // 地图选择
                break;
        }
    }


    // 地图选择popouwindow
    private void pop_SelectMap() {

        // The popup and its callback are built once and kept for later presses.
        if (poup_check_map == null) {
            poup_check_map = new SwitchMapPopView(getActivity());
            poup_check_map.setNavigationCallback(new NavigationCallBack() {
                @Override
                public void startNavigateCallback(int mapType) {
                    // Both axes must be nonzero, which is stricter than checkPosition: a plant at
                    // latitude 0, longitude 30 is centred on the map but gets the location-error
                    // toast here.
                    if(plant_Latitude != 0 && plant_Longitude != 0){
                        navigationUtils.startNavigate(plant.getPlantname(), mapType, plant_Latitude,
                                plant_Longitude);
                    }else{
                        ToastUtils.showShort(getResources().getString(R.string.plant_location_error));
                    }
                }
            });
        }

        if (!poup_check_map.isShowing()) {
            // Anchored to the activity's layout_plant_map_detail view at bottom centre, and shown
            // only if it is not already open.
            poup_check_map.showAtLocation((View) getActivity().findViewById(R.id.layout_plant_map_detail),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The AMap view depends on these forwarded lifecycle calls; the Google map is a child
        // fragment and gets them on its own.
        if(gaodeMapView !=null){
            gaodeMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(gaodeMapView !=null){
            gaodeMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(gaodeMapView != null){
            gaodeMapView.onDestroy();
        }
        // Stops a pending geocode so its onNext does not touch the map after destruction.
        if(reverseLocationSubscription != null && !reverseLocationSubscription.isUnsubscribed()){
            reverseLocationSubscription.unsubscribe();
        }

        if(mTileOverlay != null){
            mTileOverlay.remove();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so initView can rebuild the plant after recreation without reading the intent.
        outState.putSerializable("PLANT", plant);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Uses the language and isDomesticMap to pick the map, then re-centres the camera.
        if(Utils.isChineseEnv() || isDomesticMap){
            fl_gaode_mapView.setVisibility(View.VISIBLE);
            // Unlike initView, this also toggles the inner gaodeMapView, and img_navi visibility
            // is left unchanged.
            gaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);

        }else {
            fl_gaode_mapView.setVisibility(View.GONE);
            gaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);

        }

        // Each configuration change re-centres, which adds another marker on the chosen map.
        if(checkPosition()){
            moveToPosition();
        }else{
            moveToDefaultPosition();
        }
    }
}
