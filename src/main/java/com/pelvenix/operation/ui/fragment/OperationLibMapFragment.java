/*
 * Shows nearby service offices on a map, using the Gaode (AMap) SDK or Google Maps depending on a
 * locale and SIM check made in setInitView. initView prepares marker icons, both maps, the shared
 * LocationTask and the presenter; the AMap path starts locating once the map loads. When the
 * camera settles, and no office marker is selected, the presenter is asked for offices around the
 * camera center, and getOpOfficeListSuccess draws them on whichever map is visible. Tapping a
 * marker opens an info window built from that office's record. Selection state is shared across
 * callbacks through tempMark, isClickIdentification, dataBean, data and googleMakerIndex.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.activity.ServiceProviderActivity;
import com.pelvenix.operation.ui.presenter.OpLibPresenter;
import com.pelvenix.operation.ui.view.IOpLibListView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class OperationLibMapFragment extends BaseFragment implements
        AMap.OnMapClickListener, AMap.OnMapTouchListener, AMap.OnMapLoadedListener,
        OnLocationChangeLister, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, IOpLibListView
        , LocationSource, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter {

    public static final String TAG = "OperationMapFragment";
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;
    @BindView(R.id.iv_new_op1)
    ImageView iv_new_op1;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    /**
     * Child SupportMapFragment found in initGoogleMap; the lifecycle methods null-check it because
     * they can run when it was never assigned.
     */
    private SupportMapFragment googleMapView;
    /**
     * Last location fix from getLocationChange; clickRefresh moves the camera only once this is
     * non-null, so before the first fix the button only clears the selection.
     */
    private LatLng initLocation;
    private GoogleMap googleMap;

    /**
     * Camera center saved by onCameraChangeFinish while no marker is selected; clickMap animates
     * back to it at zoom 16.
     */
    private LatLng mRecordPositon;
    private LatLng mStartPosition;
    /**
     * 地图
     */
    private AMap aMap;
    /**
     * 第一次创建定位标识
     */
    private boolean mIsFirst = true;
    /**
     * 第一次定位时移动地图到当前位置
     */
    private boolean mIsFirstShow = true;
    /**
     * 是否第一次进入加载
     */
    private boolean mIsFirstLoad = true;
    /**
     * 定位信息
     */
    private LocationTask locationTask;
    /**
     * 起点Icon
     */
    private BitmapDescriptor initBitmap;
    /**
     * 中心标识
     */
    private Marker mInitialMark;

    private OpLibPresenter opLibPresenter;

    /**
     * 按下的  跳转到另一个界面
     */
    private GetOpOfficeListResponse.ListBean dataBean;
    /**
     * LatLng点击修改数据构造的Icon
     */
    private BitmapDescriptor moveBitmap;

    /**
     * 记录上次点击的Marker
     */
    private Marker tempMark;
    /**
     * 选中状态Maker 图标
     */
    private BitmapDescriptor bigIdentificationBitmap;
    /**
     * 普通状态成 小的Maker ICON
     */
    private BitmapDescriptor smallIdentificationBitmap;
    /**
     * 是否点击了Identification
     */
    private boolean isClickIdentification = false;
    /**
     * google map 上次点击的maker
     */
    private com.google.android.gms.maps.model.Marker googleMapTempMaker;
    /**
     * Latest office list from the presenter, replaced on every success even when null or empty;
     * Google marker titles are indexes into it.
     */
    private List<GetOpOfficeListResponse.ListBean> data;
    /**
     * Null until a Google marker with a numeric title is tapped; getInfoWindow for Google reads
     * data at this index.
     */
    private Integer googleMakerIndex;
    /**
     * True only when both the locale check and the China SIM check pass; getOpOfficeListSuccess
     * repeats the same test so markers go to the map that setInitView made visible.
     */
    private boolean isCN;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_map;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The AMap MapView keeps its own state and receives it back through onCreate in
        // initGaoDeMap.
        gaodeMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides this entry button; its click case stays wired.
        iv_new_op1.setVisibility(View.GONE);
        // Order matters: the icons exist before any AMap marker is built, the location listener is
        // registered before the map can start locating, and opLibPresenter is assigned last, so
        // the camera callbacks that call it must not run before initView returns.
        initBitmap();
        initGoogleMap();
        initGaoDeMap(savedInstanceState);
        initLocation();
        setInitView();
        opLibPresenter = new OpLibPresenter(this);

    }

    /**
     * 点击按钮
     *
     * @param view 控制按钮
     */
    @OnClick({R.id.iv_new_op1, R.id.iv_my_location, R.id.tv_content})
    public void onClick(View view) {
        // tv_content and iv_new_op1 do the same thing, but only iv_new_op1 is guarded by
        // Utils.isFastClick against double taps.
        switch (view.getId()) {
            case R.id.tv_content:
                if (Utils.isChineseEnv()) {
                    RepairOrderActivity_toC.launch(mContext, 0);
                } else {
                    ToastUtils.showShort(R.string.to_be_later_open);
                }
                break;
            case R.id.iv_my_location:
                clickRefresh();
                break;
            case R.id.iv_new_op1:
                if (Utils.isFastClick()) return;
                if (Utils.isChineseEnv()) {
                    RepairOrderActivity_toC.launch(mContext, 0);
                } else {
                    ToastUtils.showShort(R.string.to_be_later_open);
                }

                break;
        }
    }

    /**
     * 根据环境切换显示高德地图或谷歌地图
     */
    private void setInitView() {
        // Gaode is chosen when either test holds; for example, a Chinese-language environment
        // shows Gaode even if the SIM check fails.
        isCN = Utils.isCN(getActivity()) && Utils.isChinaSimCard(getActivity());
        if (Utils.isChineseEnv() || isCN) {
            flGaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
        } else {
            flGaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化地图Bitmap
     */
    private void initBitmap() {
        // Descriptors are built once and shared by every marker; a tapped marker switches to
        // bigIdentificationBitmap, and deselecting it restores smallIdentificationBitmap.
        initBitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
        smallIdentificationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.positioning_company_icon);
        bigIdentificationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.positioning_company_icon);
    }

    /**
     * 初始化GAODE地图
     */
    private void initGaoDeMap(Bundle savedInstanceState) {
        // MapView.onCreate must run before getMap, and the null check below keeps the listeners
        // from being registered twice on the same AMap.
        gaodeMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = gaodeMapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(1);
            //设置Location Sour
            aMap.setLocationSource(this);
            //设置地图加载完成监听
            aMap.setOnMapLoadedListener(this);
            //设置中心点改变触发
            aMap.setOnCameraChangeListener(this);
            //设置地图TOUCH
            aMap.setOnMapTouchListener(this);
            //点击地图监听
            aMap.setOnMapClickListener(this);
            //点击覆盖物MARKET
            aMap.setOnMarkerClickListener(markerClickListener);
            //InfoWrapper
            aMap.setInfoWindowAdapter(this);
        }
    }

    /**
     * 点击识别
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Set before anything else and cleared only by clickInitInfo, so while a marker is
            // selected onCameraChangeFinish neither reloads the list nor overwrites
            // mRecordPositon.
            isClickIdentification = true;
            // Deselects the previous marker before a new one is chosen; tapping a marker with no
            // attached object only clears the old selection.
            if (tempMark != null) {
                tempMark.setIcon(smallIdentificationBitmap);
                tempMark.hideInfoWindow();
                tempMark = null;
            }
            Object object = marker.getObject();
            // Only office markers carry a record object; the location marker is made non-clickable
            // in createInitialPosition.
            if (object != null) {
                tempMark = marker;
                AmapUtils.startAnim(marker);
                marker.setIcon(bigIdentificationBitmap);
                marker.setPosition(marker.getPosition());
                marker.showInfoWindow();
            }
            // Returning true consumes the tap, so the SDK's default marker handling is skipped.
            return true;
        }
    };


    /**
     * 初始化定位信息
     */
    private void initLocation() {
        // LocationTask is a shared instance, and this fragment registers itself as its location
        // listener.
        locationTask = LocationTask.getInstance();
        LocationTask.getInstance().setOnLocationGetListener(this);
    }


    /**
     * 再次可见时重新注册定位信息的Listen回调
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("onLocationChanged", "isVisibleToUser121=>" + isVisibleToUser);
        Log.e("onLocationChanged", "mIsFirstLoad=>" + mIsFirstLoad);
        // The first visible call only clears mIsFirstLoad because initLocation already registered;
        // later ones register this fragment again. The null check covers calls that arrive before
        // initView.
        if (isVisibleToUser) {
            if (!mIsFirstLoad) {
                if (locationTask != null)
                    locationTask.setOnLocationGetListener(this);
            } else {
                mIsFirstLoad = false;
            }
        }
    }

    /**
     * 显示当前位置
     *
     * @param latitude  lat
     * @param longitude log
     */
    private void createInitialPosition(double latitude, double longitude) {
        //添加Marker显示定位位置
        MarkerOptions markerOptions = new MarkerOptions();
        //定位点居中
        markerOptions.anchor(0.5f, 0.5f);
        //设置经纬度
        markerOptions.position(new LatLng(latitude, longitude));
        //设置marker图标
        markerOptions.icon(initBitmap);
        // Created once, at the first camera stop in onCameraChangeFinish; later fixes only move it
        // in getLocationChange.
        mInitialMark = aMap.addMarker(markerOptions);
        mInitialMark.setClickable(false);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for every window. dataBean is overwritten each time, and both
        // render and the click listener read it, so the click opens the record of the most
        // recently rendered window.
        View info = View.inflate(getActivity(), R.layout.lib_map_info_window, null);
        dataBean = (GetOpOfficeListResponse.ListBean) marker.getObject();
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isChineseEnv()) {
                    ServiceProviderActivity.launch(getActivity(), dataBean.getUserId(), dataBean.getLatitude() + "", dataBean.getLongitude() + "", 1, false);
                } else {
                    ToastUtils.showShort(R.string.to_be_later_open);
                }
            }
        });
        render(marker, info);
        return info;
    }

    public void render(Marker marker, View view) {
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        TextView tvName = view.findViewById(R.id.tv_plant_name);
        TextView opNum = view.findViewById(R.id.get_order_num);
        MaterialRatingBar materialRatingBar = view.findViewById(R.id.decimal_ratingbar);
        // The distance is divided by 1000.0, so 2500 becomes 2.5, then rounded by Utils.setRounded
        // and formatted into the distance string.
        tvDistance.setText(String.format(mContext.getString(R.string.distance), Utils.setRounded(Double.valueOf(dataBean.getDistance() / 1000.0))));
        tvName.setText(dataBean.getName());
        opNum.setText(dataBean.getOperationNum() + getString(R.string.single));
        materialRatingBar.setRating((float) dataBean.getSynthesizeScore());
    }

    @Override
    public View getInfoContents(Marker marker) {
        Log.e("OperationMapFragment", "getInfoContents");
        // Returning null here leaves getInfoWindow's full custom view in use.
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.e("OperationMapFragment", "onMapClick");
        clickMap();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 点击重定位
     */
    private void clickRefresh() {
        // Clearing the selection first means the camera stop caused by the animation reloads the
        // office list around the fix.
        clickInitInfo();
        if (initLocation != null) {
            CameraUpdate next = CameraUpdateFactory.newLatLngZoom(initLocation, 16);
            aMap.animateCamera(next);
        }
    }

    /**
     * 点击地图后移动到上次记录的中心点
     */
    private void clickMap() {
        // Clears the selection so onCameraChangeFinish resumes loading, then returns to the last
        // center recorded while nothing was selected.
        clickInitInfo();

        if (mRecordPositon != null) {
            CameraUpdate next = CameraUpdateFactory.newLatLngZoom(mRecordPositon, 16);
            aMap.animateCamera(next);
        }
    }

    /**
     * Shared deselect step for clickRefresh and clickMap: it clears the flag, restores the small
     * icon and closes the open window.
     */
    private void clickInitInfo() {
        isClickIdentification = false;
        if (tempMark != null) {
            tempMark.setIcon(smallIdentificationBitmap);
            tempMark.hideInfoWindow();
            tempMark = null;
        }
    }

    /**
     * 监听地图TOUCH事件，多指触控时禁用拖动
     *
     * @param motionEvent 触摸事件
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // With two or more pointers, panning is turned off so a pinch only zooms; the next
        // single-pointer event turns it back on.
        if (motionEvent.getPointerCount() >= 2) {
            aMap.getUiSettings().setScrollGesturesEnabled(false);
        } else {
            aMap.getUiSettings().setScrollGesturesEnabled(true);
        }
    }


    /**
     * 地图加载完成后开始定位
     */
    @Override
    public void onMapLoaded() {
        //开始定位功能
        locationTask.startLocate();
        //更新地图
        AmapUtils.moveToLocation(aMap);
    }


    /**
     * 获取位置信息
     *
     * @param positionEntity 位置信息
     */
    @Override
    public void getLocationChange(PositionEntity positionEntity) {
        // The my-location button appears only after the first fix.
        iv_my_location.setVisibility(View.VISIBLE);
        mStartPosition = new LatLng(positionEntity.getLatitue(), positionEntity.getLongitude());
        // Only the first fix moves the camera, at zoom 10; later fixes update the marker and
        // initLocation without moving the view.
        if (mIsFirstShow) {
            CameraUpdate next = CameraUpdateFactory.newLatLngZoom(mStartPosition, 10);
            aMap.animateCamera(next);
            mIsFirstShow = false;
        }
        // The marker is null until the first camera stop has created it.
        if (mInitialMark != null)
            mInitialMark.setPosition(mStartPosition);
        initLocation = mStartPosition;
    }


    /**
     * 设置地图中心点改变监听回调
     *
     * @param cameraPosition cp
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Requests page 1 with 20 items, passing longitude before latitude, centered on the
        // settled camera target.
        if (!isClickIdentification) {
            mRecordPositon = cameraPosition.target;
            opLibPresenter.getOpOfficeList(1, 20, 2, 2,
                    cameraPosition.target.longitude, cameraPosition.target.latitude);
        }
        // The location marker starts at the first camera center, not at a fix; the next fix moves
        // it to the real position.
        if (mIsFirst) {
            createInitialPosition(cameraPosition.target.latitude, cameraPosition.target.longitude);
            mIsFirst = false;
        }
        //保持显示在最顶端
        if (mInitialMark != null)
            mInitialMark.setToTop();
        AmapUtils.setPosMarkToTop();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        // MapView and SupportMapFragment both need pause and resume forwarded to keep rendering in
        // step with the fragment.
        if (gaodeMapView != null)
            gaodeMapView.onPause();

        if (googleMapView != null)
            googleMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gaodeMapView != null)
            gaodeMapView.onResume();

        if (googleMapView != null)
            googleMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除Marker信息
        AmapUtils.removeMarkers();
        // Stops the shared LocationTask so it no longer produces updates after the fragment is
        // destroyed.
        if (locationTask != null)
            locationTask.stopLocate();
        if (gaodeMapView != null)
            gaodeMapView.onDestroy();
        if (googleMapView != null)
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    @Override
    public void getOpOfficeListStarted() {

    }

    @Override
    public void getOpOfficeListFailed(String msg) {
        // An empty message produces no toast.
        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getOpOfficeListSuccess(GetOpOfficeListResponse response) {
        data = response.getList();
        if (data != null && !data.isEmpty()) {
            // Same choice as setInitView, so the points land on the visible map; with no data
            // nothing is drawn.
            if (Utils.isChineseEnv() || isCN) {
                AmapUtils.addOpLibPoint(aMap, mInitialMark, data, R.drawable.positioning_company_icon);
            } else {
                GoogleMapUtils.addLibPoint(googleMap, data, R.drawable.positioning_company_icon);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The fast path needs all five permissions. Otherwise two requests are made: the required
        // location pair, which starts locating when granted, and the optional ones, which only
        // show a toast when denied.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE)) {

            //开始定位功能
            locationTask.startLocate();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(),
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            //开始定位功能
                            locationTask.startLocate();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtils.showShort(R.string.map_permission);
                        }
                    }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(),
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {

                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtils.showShort(R.string.map_other_permission);
                        }
                    }, notNecessaryPermissions);
        }


    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {

    }

    /**
     * These arrays are instance fields set at construction, so they exist before activate or
     * onMapReady use them.
     */
    String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION};
    String[] notNecessaryPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs the map choice again after a configuration change, for example a locale change.
        setInitView();
    }

    private void initGoogleMap() {
        // The cast expects the layout to hold a SupportMapFragment with this id; getMapAsync later
        // calls onMapReady.
        googleMapView = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.setInfoWindowAdapter(this);
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull com.google.android.gms.maps.model.Marker marker) {
                // Office markers store their index into data as the title, so "3" selects
                // data.get(3). Markers with an empty title are ignored, and a title that fails to
                // parse leaves the previous index in place.
                if (!marker.getTitle().isEmpty()) {
                    googleMapTempMaker = marker;

                    // marker title holds the index into data
                    try {
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        Log.d("addLibPoint", "Exception: " + e);
                    }
                    marker.showInfoWindow();
                }
                return true;
            }
        });

        // Both grant callbacks call updateLocationUI, which checks the location permissions again
        // itself, so granting only the optional set returns early there.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocationUI();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(),
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            updateLocationUI();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtils.showShort(R.string.map_permission);
                        }
                    }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(),
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            updateLocationUI();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtils.showShort(R.string.map_other_permission);
                        }
                    }, notNecessaryPermissions);
        }
    }

    private void updateLocationUI() {
        // Returns unless at least one of fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);

        if(googleMap == null) return;

        // OnCameraMoveListener fires repeatedly while the camera moves, so the list is requested
        // for each move event rather than once per stop as on AMap.
        this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                com.google.android.gms.maps.model.LatLng latLng = googleMap.getCameraPosition().target;
                opLibPresenter.getOpOfficeList(1, 20, 2, 2,
                        latLng.longitude, latLng.latitude);
            }
        });

        // Uses the signed-in user's stored coordinates when latitude is nonzero; otherwise it
        // falls back to the system's location, and a null location leaves the camera where it is.
        if (AuthManager.getInstance().getUser().getLatitude() != 0) {
            GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
        } else {
            try {
                Location location = GoogleLocationTask.getLocationWithSystemApi(mContext);
                if(location == null) return;
                GoogleMapUtils.moveToLocation(googleMap, location.getLatitude(), location.getLongitude());
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        // Returns null, meaning the default window, only when the title is empty and data is
        // non-empty. Otherwise the view is built from data at googleMakerIndex, which the marker
        // click listener sets before calling showInfoWindow.
        if (marker.getTitle().isEmpty() &&
                (data != null && !data.isEmpty())) {
            return null;
        }
        View info = View.inflate(getActivity(), R.layout.lib_map_info_window, null);
        TextView tvDistance = info.findViewById(R.id.tv_distance);
        TextView tvName = info.findViewById(R.id.tv_plant_name);
        TextView opNum = info.findViewById(R.id.get_order_num);
        MaterialRatingBar materialRatingBar = info.findViewById(R.id.decimal_ratingbar);
        // Same conversion as the AMap window: the distance is divided by 1000.0, rounded and
        // formatted.
        tvDistance.setText(String.format(mContext.getString(R.string.distance), Utils.setRounded(Double.valueOf(data.get(googleMakerIndex).getDistance() / 1000.0))));
        tvName.setText(data.get(googleMakerIndex).getName());
        opNum.setText(data.get(googleMakerIndex).getOperationNum() + getString(R.string.single));
        materialRatingBar.setRating((float) data.get(googleMakerIndex).getSynthesizeScore());
        return info;
    }

    @Override
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        // A map tap closes the open window and forgets the marker; googleMakerIndex keeps its
        // value until the next marker tap.
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }
}
