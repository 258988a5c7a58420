/*
 * Shows a map of maintenance plants around the current camera centre and lets the user select one
 * to start an order. It uses either an AMap MapView or a Google SupportMapFragment, chosen from
 * environment checks. initView picks which container is visible and posts a delayed runnable that
 * builds that map and the OpHomePresenter. On the AMap side, activate starts LocationTask,
 * getLocationChange moves the camera and the position marker, and onCameraChangeFinish asks the
 * presenter for plants at the camera target. getMaintainPlantListSuccess then draws the plant
 * points. A plant marker click stores tempMark, which the tv_content click reads to launch
 * RepairOrderActivity.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.LoadMap;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.OpHomePresenter;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the callbacks of both map providers, but each set is registered only in its own init
 * method (initGaoDeMap or onMapReady), so only the provider chosen in setInitView delivers events.
 */
public class OperationMapFragment extends BaseFragment implements
        AMap.OnMapClickListener, AMap.OnMapTouchListener, AMap.OnMapLoadedListener,
        OnLocationChangeLister, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, IMaintainPlantListView,
        LocationSource, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter {
    public static final String TAG = "OperationMapFragment";

    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;
    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;

    /**
     * Filled only by initGoogleMap from the child fragment manager and stays null on the AMap
     * path, which is why the lifecycle methods test it before forwarding calls.
     */
    private SupportMapFragment googleMapView;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.iv_new_op1)
    ImageView iv_new_op1;
    @BindView(R.id.iv_new_op2)
    ImageView iv_new_op2;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private AMap aMap;  //高德地图
    /**
     * Icon for mInitialMark. It is loaded before initGaoDeMap so the icon exists when
     * createInitialPosition first runs.
     */
    private BitmapDescriptor initBitmap;
    /**
     * Kept after createInitialPosition so refreshIcon can reuse the same options and only change
     * the position.
     */
    private MarkerOptions lcationMarkerOptions;

    private Marker mInitialMark;  //初始标记：用来标记初始位置与地图中心位置的campainer
    private Marker tempMark;  //点击的标记
    private boolean mIsFirst = true;  //标记第一个campainer
    private boolean mIsFirstShow = true;  //标记第一次进入地图,第一次标记画面中心点
    private LocationTask locationTask;
    private LatLng mStartPosition;        //进入时开始的定位点  用以在refresh时返回当前位置
    private LatLng initLocation;           //定位初始点
    private LatLng mRecordPositon;         //在跳转campainer时记录mInitialMark得位置
    /**
     * Set by an AMap marker click so the camera move that follows does not record a new centre or
     * refetch the list; clickInitInfo clears it.
     */
    private boolean isClickIdentification = false; //点击标记
    private GoogleMap googleMap;   //谷歌地图
    private com.google.android.gms.maps.model.Marker mGoogleMarker;
    /**
     * Latest plant list from the presenter. The Google info window reads entries from it by the
     * index parsed from a marker title.
     */
    private List<GetMaintainPlantListResponse.DataBean> data;

    private OpHomePresenter opHomePresenter;

    /**
     * Set once in initView. The same test, !Utils.isChineseEnv() && !isCN, picks the provider
     * here, in setInitView and in getMaintainPlantListSuccess.
     */
    private boolean isCN; //是否是中国

    /**
     * activate and onMapReady read this array by index: position 0 is coarse and position 1 is
     * fine location.
     */
    private String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private String[] notNecessaryPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Forwards the bundle to the AMap view; initGaoDeMap later passes the saved bundle back to
     * gaodeMapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (gaodeMapView != null) {
            gaodeMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_map;
    }

    /**
     * Holds the initView bundle so the delayed runnable can still hand it to gaodeMapView.onCreate
     * after initView has returned.
     */
    private Bundle savedInstanceState1;

    /**
     * The delayed map setup posted in initView, removed in onDestroy if it has not run yet.
     */
    private Runnable initMapRunnable;

    @Override
    public void initView(Bundle savedInstanceState) {
        this.savedInstanceState1 = savedInstanceState;
        //判断国家区域，是不是在中国
        isCN = Utils.isCN(mContext) && Utils.isChinaSimCard(mContext);
        // The Google container is shown only when both checks are false. For example, isChineseEnv
        // false with isCN true still shows AMap. iv_new_op2 is hidden in both branches, and
        // onResume later decides its final visibility.
        if (!Utils.isChineseEnv() && !isCN) {
            flGaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
            iv_new_op2.setVisibility(View.GONE);
        } else {
            flGaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
            iv_new_op2.setVisibility(View.GONE);
        }
        // Map setup and presenter creation wait 2000 ms on the app handler, so aMap, googleMap and
        // opHomePresenter stay null until then. The runnable is kept in a field so onDestroy can
        // cancel it.
        AppContext.getInstance().getHandler().postDelayed(initMapRunnable = new Runnable() {
            @Override
            public void run() {
        //初始化地图
        setInitView(savedInstanceState1);
        // The presenter is created right after setInitView returns. The map listeners registered
        // there call it (onCameraChangeFinish, onCameraMove), so they rely on it being set before
        // they first fire.
        opHomePresenter = new OpHomePresenter(OperationMapFragment.this);
            }
        }, 2000);
    }

    private void setInitView(Bundle savedInstanceState) {
        if (!Utils.isChineseEnv() && !isCN) {
            //国际环境
            initGoogleMap();
        } else {
            //中国环境
            initBitmap();

            initGaoDeMap(savedInstanceState);
        }
    }


    private void initBitmap() {
        initBitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
    }

    /**
     * gaodeMapView.onCreate runs on every call, but listeners are registered only while aMap is
     * null. Registering this fragment as LocationSource with the location layer enabled is how
     * activate gets called, and activate starts location updates.
     */
    private void initGaoDeMap(Bundle savedInstanceState) {
        gaodeMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = gaodeMapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //定位一次图标
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            //设置定位源及地图事件监听
            aMap.setLocationSource(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapTouchListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(markerClickListener);
            aMap.setInfoWindowAdapter(this);
            //启用定位图层
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Binds the singleton LocationTask to this fragment, so fixes arrive in getLocationChange.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.setOnLocationGetListener(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the first camera change has finished, becoming visible again re-registers this
        // fragment so getLocationChange keeps receiving fixes from the shared LocationTask.
        if (isVisibleToUser && !mIsFirst) locationTask.setOnLocationGetListener(this);
    }


    /**
     * Adds the position marker at the first camera target, centred on its icon by the 0.5/0.5
     * anchor. It is not clickable, so the plant click listener never selects it.
     */
    private void createInitialPosition(LatLng latLng) {
        lcationMarkerOptions = new MarkerOptions();
        lcationMarkerOptions.anchor(0.5f, 0.5f);
        lcationMarkerOptions.icon(initBitmap);
        lcationMarkerOptions.position(latLng);
        mInitialMark = aMap.addMarker(lcationMarkerOptions);
        mInitialMark.setClickable(false);
    }

    /**
     * Needs createInitialPosition to have run first, because it sets both lcationMarkerOptions and
     * mInitialMark.
     */
    private void refreshIcon(LatLng latLng) {
        lcationMarkerOptions.position(latLng);
        mInitialMark.setMarkerOptions(lcationMarkerOptions);
    }

    @OnClick({R.id.tv_content, R.id.iv_my_location, R.id.iv_new_op1,R.id.iv_new_op2})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: demo mode, the user's order flag at 0, and the deposit flag at
            // 0 each stop with a message. Only then is the selected plant's order number used. Any
            // exception from the cast or launch is caught and nothing happens.
            case R.id.tv_content: {
                //运维订单
                if (Utils.demoCheck()) {
                    return;
                }

                if(AuthManager.getInstance().getUser().getIfCanOrder()==0){
                    ToastUtils.showShort(R.string.unable_to_order);
                    return;
                }
                if(AuthManager.getInstance().getUser().getIfPayDeposit()==0){
                    ToastUtils.showShort(R.string.no_maintenance_margin_paid);
                    return;
                }

                if (tempMark != null) {
                    try {
                        GetMaintainPlantListResponse.DataBean bean = (GetMaintainPlantListResponse.DataBean) tempMark.getObject();
                        RepairOrderActivity.launch(mContext, 1,bean.getOrderNo());
                    }catch (Exception e){}
                }
            }
            break;

            case R.id.iv_my_location: {
                //回到初始位置
                if (mStartPosition != null) {
                    clickRefresh();
                }
            }
            break;

            case R.id.iv_new_op1: {
                // Ignored on a fast repeat click or in demo mode. Only the Chinese environment
                // opens RepairOrderActivity_toC; elsewhere a toast is shown.
                if (Utils.isFastClick()) return;
                if (Utils.demoCheck()) {
                    return;
                }
                if (Utils.isChineseEnv()){
                    RepairOrderActivity_toC.launch(mContext, 0);
                }else {
                    ToastUtils.showShort(R.string.to_be_later_open);
                }
            }
                break;
            case R.id.iv_new_op2:
                // Centres the toast before showing the notice.
                ToastUtils.setGravity(Gravity.CENTER,0,0);
                ToastUtils.showShort(R.string.please_look_forward_next);
                break;
        }
    }


    // 高德地图标记点击监听
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            isClickIdentification = true;
            if (tempMark != null) {
                if (marker.getObject() != null) {
                    tempMark.hideInfoWindow();
                    tempMark = null;
                }
            }

            if (marker.getObject() != null) {
                tempMark = marker;
                AmapUtils.startAnim(marker);
                marker.setPosition(marker.getPosition());
                marker.showInfoWindow();
                GetMaintainPlantListResponse.DataBean dataBean = (GetMaintainPlantListResponse.DataBean) marker.getObject();
                if (dataBean.getStatus() == 6) {
                    hintBottomItem(View.GONE, View.GONE);
                } else {
                    hintBottomItem(View.GONE, View.VISIBLE);
                }

            }
            return true;
        }
    };

    /**
     * Inflates a new view on every call and fills it in render from the marker's plant object.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = View.inflate(mContext, R.layout.info_window, null);
        render(marker, view);
        return view;
    }


    /**
     * For status 6, shows the finish time, completion label and offer price. For other statuses,
     * offerType 2 shows the evaluate text instead of a price, and the remaining time is shown with
     * the deadline label. The cast assumes the marker object is a DataBean.
     */
    public void render(Marker marker, View view) {
        TextView distance = view.findViewById(R.id.tv_distance);
        TextView plant_name = view.findViewById(R.id.tv_plant_name);
        TextView op_type = view.findViewById(R.id.tv_op_type);
        TextView qa_type = view.findViewById(R.id.tv_qa_type);
        TextView price = view.findViewById(R.id.tv_price);
        TextView last_time = view.findViewById(R.id.tv_last_time);
        TextView last_time_name = view.findViewById(R.id.tv_last_time_name);
        GetMaintainPlantListResponse.DataBean bean = (GetMaintainPlantListResponse.DataBean) marker.getObject();
        distance.setText(String.format(mContext.getString(R.string.distance), String.valueOf(bean.getDistance())));
        plant_name.setText(bean.getPlantName());
        if (bean.getStatus() == 6) {
            last_time.setText(bean.getFinishTime());
            last_time_name.setText(R.string.order_completion_time);
            price.setText("¥" + bean.getOfferPrice());
        } else {
            if (bean.getOfferType() == 2) {
                price.setText("¥" + mContext.getString(R.string.to_evaluate));
            } else {
                price.setText("¥" + bean.getOfferPrice());
            }
            last_time.setText(bean.getRemainingTime());
            last_time_name.setText(R.string.acceptance_deadline);
        }
        op_type.setText(bean.getPerationTypeName());
        qa_type.setText(bean.getQuestionTypeNames());
    }

    @Override
    public View getInfoContents(Marker marker) {
        Log.e(TAG, "getInfoContents");
        return null;
    }

    /**
     * A tap on empty map closes the selection and returns to the last recorded centre.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Log.e(TAG, "onMapClick");
        clickMap();
    }


    /**
     * 点击刷新
     */
    private void clickRefresh() {
        clickInitInfo();
        if (initLocation != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(initLocation, 16);
            aMap.animateCamera(update);
        }
    }

    /**
     * Restores the default bottom items (op icon shown, content hidden) and clears the selection.
     * It then flies back to mRecordPositon, the last centre recorded while no marker was selected.
     */
    private void clickMap() {
        hintBottomItem(View.VISIBLE, View.GONE);
        clickInitInfo();
        if (mRecordPositon != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(mRecordPositon, 16);
            aMap.animateCamera(update);
        }
    }

    /**
     * Clearing isClickIdentification lets the next onCameraChangeFinish record the centre and
     * refetch plants again.
     */
    private void clickInitInfo() {
        isClickIdentification = false;
        if (tempMark != null) {
            if (tempMark.getObject() != null) {
                tempMark.hideInfoWindow();
                tempMark = null;
            }
        }
    }


    private void hintBottomItem(int opIconVisibility, int contentVisibility) {
        // In demo mode, or when the API is not set for China, both items stay GONE whatever is
        // passed. opIconVisibility drives iv_new_op1 and contentVisibility drives tv_content.
        iv_new_op1.setVisibility(Utils.isDemo() || !ApiConstants.getInstance().isChina ? View.GONE : opIconVisibility);
        tv_content.setVisibility(Utils.isDemo() || !ApiConstants.getInstance().isChina ? View.GONE : contentVisibility);
    }


    /**
     * The variable holds the pointer count. With two or more fingers, such as a pinch, panning is
     * turned off so the gesture only zooms; one finger turns it back on.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        //两个手指滑动时，禁止
        int action = motionEvent.getPointerCount();
        if (action >= 2) {
            aMap.getUiSettings().setScrollGesturesEnabled(false);
        } else {
            aMap.getUiSettings().setScrollGesturesEnabled(true);
        }
    }

    @Override
    public void onMapLoaded() {  //地图加载完成调用，初次定位
        AmapUtils.moveToLocation(aMap);
    }

    /**
     * Every fix updates mStartPosition, initLocation, the position marker and the user's stored
     * coordinates. Only the first fix animates the camera to zoom 16 and posts LoadMap. The
     * location button is made visible while the first camera change has not yet finished.
     */
    @Override
    public void getLocationChange(PositionEntity positionSource) {  //定位更新回调
        if (mIsFirst) {
            iv_my_location.setVisibility(View.VISIBLE);
        }
        mStartPosition = new LatLng(positionSource.getLatitue(), positionSource.getLongitude());
        if (mIsFirstShow) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(mStartPosition, 16);// 放大级别16
            aMap.animateCamera(update);
            mIsFirstShow = false;
            EventBus.getDefault().post(new LoadMap());
        }
        initLocation = mStartPosition;
        // Relies on mInitialMark, which the first onCameraChangeFinish creates.
        refreshIcon(mStartPosition);
        // These stored coordinates are what updateLocationUI reads on the Google path when
        // latitude is nonzero.
        AuthManager.getInstance().getUser().setLatitude(mStartPosition.latitude);
        AuthManager.getInstance().getUser().setLongitude(mStartPosition.longitude);
    }

    //地图位置变化回调
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //当位置变化结束的时候回调
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // After a user pan, the new target is recorded and plants are requested there, with
        // coordinates sent as strings. After a marker click, both steps are skipped.
        if (!isClickIdentification) {  //过滤自己的点击
            mRecordPositon = cameraPosition.target;
            opHomePresenter.getMaintainPlantList(cameraPosition.target.latitude + "",
                    cameraPosition.target.longitude + "", 1, 1);
        }

        // Only the first finished camera change creates the position marker. Clearing mIsFirst
        // here also enables the locate stop/start in onPause and onResume and the re-registration
        // in setUserVisibleHint.
        if (mIsFirst) {
            createInitialPosition(cameraPosition.target);
            mIsFirst = false;
            EventBus.getDefault().post(new LoadMap());
        }

        // Keeps the position marker drawn above the plant markers after each move.
        if (mInitialMark != null) {
            mInitialMark.setToTop();
        }
        AmapUtils.setPosMarkToTop();
    }


    @Override
    public void onPause() {
        super.onPause();
        // An open selection is closed before pausing. This also animates the camera back to
        // mRecordPositon.
        if (tempMark != null) {
            clickMap();
        }
        if (gaodeMapView != null) {
            gaodeMapView.onPause();
        }
        if (googleMapView != null) {
            googleMapView.onPause();
        }
        // Location stops only after the first camera change has finished, matching the restart in
        // onResume.
        if (!mIsFirst) {
            if (locationTask != null) {
                locationTask.stopLocate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeMapView != null) {
            gaodeMapView.onResume();
        }
        if (googleMapView != null) {
            googleMapView.onResume();
        }
        if (!mIsFirst) {
            if (locationTask != null) {
                locationTask.startLocate();
            }
        }
        // Each resume clears any selection and recentres on the last fix.
        clickRefresh();

        // Overrides the GONE set in initView: both items show unless in demo mode or the API is
        // not set for China.
        iv_new_op1.setVisibility(Utils.isDemo() || !ApiConstants.getInstance().isChina ? View.GONE : View.VISIBLE);
        iv_new_op2.setVisibility(Utils.isDemo() || !ApiConstants.getInstance().isChina ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delayed setup first, so the map and presenter are not built after
        // destruction if 2000 ms have not passed.
        AppContext.getInstance().getHandler().removeCallbacks(initMapRunnable);
        AmapUtils.removeMarkers();
        if (locationTask != null) {
            locationTask.stopLocate();
            locationTask.onDestroy();
        }
        if (gaodeMapView != null) {
            gaodeMapView.onDestroy();
        }
        if (googleMapView != null) {
            // Any exception from destroying the Google fragment is caught and ignored.
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void getMaintainPlantListStarted() {
    }

    @Override
    public void getMaintainPlantListSuccess(GetMaintainPlantListResponse response) {
        // Points are drawn only for a non-null list, through the same provider test as
        // setInitView. The bottom items are reset either way.
        data = response.getData();
        if (data != null) {
            if (!Utils.isChineseEnv() && !isCN) {
                GoogleMapUtils.addHomePoint(googleMap, data);
            } else {
                AmapUtils.addHomePoint(aMap, mInitialMark, data);
            }
        }
        hintBottomItem(View.VISIBLE, View.GONE);
    }

    @Override
    public void getMaintainPlantListFailed(String msg) {
        // An empty message shows no toast.
        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener argument is not stored; fixes reach getLocationChange through LocationTask.
        // Location starts at once only if all five permissions (location, storage and phone state)
        // are held. Otherwise the location pair and the storage pair are requested separately, and
        // only a location grant starts locating.
        initLocation();
        if (PermissionsUtil.hasPermission(mContext, needPermissions[0], needPermissions[1], notNecessaryPermissions[0], notNecessaryPermissions[1],
                Manifest.permission.READ_PHONE_STATE)) {
            locationTask.startLocate();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    locationTask.startLocate();
                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {

                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);
        }
    }

    /**
     * Nothing happens here; locating is stopped in onPause and onDestroy.
     */
    @Override
    public void deactivate() {

    }

    private void initGoogleMap() {
        // The map fragment comes from the layout; getMapAsync calls back into onMapReady once the
        // map is ready.
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Sets up the map listeners and the location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);
        // Markers with a non-empty title are treated as plants, and the title is parsed as an
        // index into data for getInfoWindow. If the title is not a number, the exception is logged
        // and the previous index is kept. Returning true consumes every click.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                if (!marker.getTitle().isEmpty()) {
                    googleMapTempMaker = marker;
                    try {
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        AppLog.d("addLibPoint;Exception: " + e);
                    }
                    marker.showInfoWindow();
                }
                return true;
            }
        });
        // Only the location pair is checked here. When it is missing, location and storage are
        // requested separately, and a grant from either calls updateLocationUI.
        if (PermissionsUtil.hasPermission(mContext, needPermissions[1], needPermissions[0])) {
            updateLocationUI();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    updateLocationUI();

                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);
        }
    }

    @Override
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        return null;
    }

    private void updateLocationUI() {
        try {
            // Returns without setup unless fine or coarse location is granted.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
            if (googleMap == null) {
                return;
            }
            // On the Google path, plants are requested on every camera move, not only when a move
            // finishes as on the AMap path.
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    com.google.android.gms.maps.model.LatLng latLng = googleMap.getCameraPosition().target;
                    opHomePresenter.getMaintainPlantList(latLng.latitude + "",
                            latLng.longitude + "", 1, 1);
                }
            });
            // A stored latitude of 0 counts as "no location yet". In that case the system location
            // is read, stored in AppContext and used. If it is null, the method returns without
            // posting LoadMap.
            if (AuthManager.getInstance().getUser().getLatitude() != 0) {
                GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
            } else {
                Location location = GoogleLocationTask.getLocationWithSystemApi(mContext);
                if (location == null) {
                    return;
                }
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                AppContext.currLatitude = latitude;
                AppContext.currLongitude = longitude;
                GoogleMapUtils.moveToLocation(googleMap, latitude, longitude);
            }
            EventBus.getDefault().post(new LoadMap());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index into data parsed from the title of the last clicked Google marker.
     */
    private Integer googleMakerIndex;
    private com.google.android.gms.maps.model.Marker googleMapTempMaker;

    @Override
    public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        // An untitled marker returns null while data has entries. Otherwise the window is filled
        // from data at googleMakerIndex; for example, a marker titled "3" shows data.get(3).
        if (marker.getTitle().isEmpty() && data != null && !data.isEmpty()) {
            return null;
        } else {
            View view = View.inflate(mContext, R.layout.info_window, null);
            TextView distance = view.findViewById(R.id.tv_distance);
            TextView plant_name = view.findViewById(R.id.tv_plant_name);
            TextView op_type = view.findViewById(R.id.tv_op_type);
            TextView qa_type = view.findViewById(R.id.tv_qa_type);
            TextView price = view.findViewById(R.id.tv_price);
            TextView last_time = view.findViewById(R.id.tv_last_time);
            TextView last_time_name = view.findViewById(R.id.tv_last_time_name);

            distance.setText(String.format(mContext.getString(R.string.distance), String.valueOf(data.get(googleMakerIndex).getDistance())));
            plant_name.setText(data.get(googleMakerIndex).getPlantName());
            // Unlike render, the offerType 2 check here applies whatever the status, so a
            // completed order can still show the evaluate text.
            if (data.get(googleMakerIndex).getOfferType() == 2) {
                price.setText("¥" + getString(R.string.to_evaluate));
            } else {
                price.setText("¥" + data.get(googleMakerIndex).getOfferPrice());
            }
            if (data.get(googleMakerIndex).getStatus() == 6) {
                last_time.setText(data.get(googleMakerIndex).getFinishTime());
                last_time_name.setText(R.string.order_completion_time);
            } else {
                last_time.setText(data.get(googleMakerIndex).getRemainingTime());
                last_time_name.setText(R.string.acceptance_deadline);
            }
            op_type.setText(data.get(googleMakerIndex).getPerationTypeName());
            qa_type.setText(data.get(googleMakerIndex).getQuestionTypeNames());
            return view;
        }
    }

    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        // A map tap closes the info window of the last clicked Google marker and forgets that
        // marker.
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }


}
