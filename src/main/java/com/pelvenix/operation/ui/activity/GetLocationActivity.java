/*
 * Lets the user pick a location and returns it to the caller as a result Intent with "lat", "lon"
 * and a UserLocate. It shows either an AMap map or a Google map, depending on a locale and SIM
 * check, and initialises both. On the AMap side, each camera stop reverse-geocodes the map centre
 * into a list of nearby addresses. Keyword input-tips and POI search results also fill that list
 * and move the camera. The save button sets canGetInfo and starts a reverse geocode, or a
 * background geocoder task outside China. The next reverse-geocode result then builds the
 * UserLocate and finishes the activity.
 */
package com.pelvenix.operation.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.UserLocate;
import com.pelvenix.operation.ui.adapter.LocationAdressAdapter;
import com.pelvenix.operation.ui.callback.MapLocationCallBack;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives AMap reverse-geocode results in onRegeocodeSearched and POI search results in
 * onPoiSearched, because it passes itself as the listener for both searches.
 */
public class GetLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * In MOVE_MODE, each finished camera move reverse-geocodes the centre and reloads the address
     * list.
     */
    private static final int MOVE_MODE = 0;
    /**
     * Set before a move driven by a list tap or a search, so the next camera stop skips geocoding.
     * That stop then resets the mode to MOVE_MODE, so CHOOSE_MODE is consumed by exactly one
     * camera-change-finish.
     */
    private static final int CHOOSE_MODE = 1;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;
    @BindView(R.id.iv_location_search)
    ImageView iv_location_search;
    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;
    @BindView(R.id.rl_gaode_amap)
    RelativeLayout rl_gaode_amap;
    @BindView(R.id.rl_google_map)
    RelativeLayout rl_google_map;
    @BindView(R.id.lv_location_adress)
    ListView lv_location_adress;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    private AMap aMap;
    /**
     * Pin drawn at the pixel position of the camera target once the map loads, so it stays put on
     * screen while the map pans under it.
     */
    private com.amap.api.maps.model.Marker screenMarker;
    private LocationAdressAdapter mAdressAdapter;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * mLatitude, mLongitude, mCity and mStreet are copied from the parallel lists by
     * getLocationInfo. A non-empty mStreet makes the save path use the selected entry instead of
     * the geocoded POI.
     */
    private double mLatitude;
    private double mLongitude;
    private String mStreet;
    private SupportMapFragment googleMapView;
    private GoogleMap googleMap;
    private String mCity;
    private Place googlePlace;
    /**
     * These four lists are parallel: the same index gives one address entry. The adapter replaces
     * them wholesale through mapLocationInfo.
     */
    List<String> mAdressList = new ArrayList<>();
    List<Double> mLatList = new ArrayList<>();
    List<Double> mLonList = new ArrayList<>();
    List<String> mCityList = new ArrayList<>();
    /**
     * The code treats rCode 1000 as success; any other code only shows a toast. On success it
     * keeps the Tip list so a dropdown index can be mapped back to a Tip. It then rebuilds the
     * dropdown from the tip names. The dropdown is forced open only on the first successful
     * result, tracked by isfirstinput.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == 1000) {
                autoTips = tipList;
                List<String> listString = new ArrayList<String>();
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(),
                        R.layout.route_inputs,
                        listString);
                searchText.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (isfirstinput) {
                    isfirstinput = false;
                    searchText.showDropDown();
                }
            } else {
                Utils.toast("erroCode: " + rCode);
            }
        }
    };
    /**
     * Replaced with a new instance on every lanLonConvertAddress call.
     */
    GeocodeSearch geocoderSearch;
    /**
     * Index into the parallel lists. It starts at 0, so saving without tapping an entry reads
     * entry 0.
     */
    private int mSelectedPosition;
    private UIHelper uiHelper;
    private List<Tip> autoTips;
    private int locationMode = MOVE_MODE;
    /**
     * Raised by the save button and cleared in setRegisterAdressInfo. A reverse-geocode result
     * that arrives while it is true ends the activity; results that arrive while it is false only
     * refresh the list.
     */
    private boolean canGetInfo = false;
    /**
     * True after a Places selection, and cleared by any Google camera move. While true, saving
     * returns the selected Place without geocoding.
     */
    private boolean isGoogleSearch = false;
    /**
     * Camera target captured when save is pressed. GeocodeAsyncTask also falls back to these
     * fields when it finds no address.
     */
    private double lat;
    private double lon;
    private LatLng mGoogleLatLng;
    private com.google.android.gms.maps.model.Marker mMarker;
    private boolean isfirstinput = true;

    /**
     * Both maps are set up here; only the visibility of their containers decides which one the
     * user sees. The address list gets its adapter later, in onRegeocodeSearched, so it stays
     * empty until the first reverse-geocode result.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        ivAction1.setVisibility(View.VISIBLE);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setVisibility(View.VISIBLE);
        ivAction2.setImageResource(R.drawable.ic_save);
        tvTitle.setText(R.string.get_location);


        initGoogleMap();
        initGaoDeMap(savedInstanceState);

        // Same region test as in onConfigurationChanged and the save branch: a Chinese
        // environment, or Utils.isCN together with a China SIM card, selects AMap.
        if (Utils.isChineseEnv() || (Utils.isCN(this) && Utils.isChinaSimCard(this))) {
            rl_gaode_amap.setVisibility(View.VISIBLE);
            rl_google_map.setVisibility(View.GONE);
        } else {
            rl_gaode_amap.setVisibility(View.GONE);
            rl_google_map.setVisibility(View.VISIBLE);
        }
        uiHelper = UIHelper.attachToActivity(this);

        mAdressAdapter = new LocationAdressAdapter(this);
        lv_location_adress.setDivider(null);

        // The adapter pushes its current parallel lists and selection back through this callback,
        // and toggles the list's visibility when it has or lacks rows.
        mAdressAdapter.setMapLocationListner(new MapLocationCallBack() {
            @Override
            public void locationMode(int mode) {
                locationMode = mode;
            }

            @Override
            public void mapLocationInfo(List<Double> latList, List<Double> lonList, List<String> cityList, List<String> adressList, int position) {
                mLatList = latList;
                mLonList = lonList;
                mCityList = cityList;
                mAdressList = adressList;
                mSelectedPosition = position;
            }

            @Override
            public void nodata() {
                lv_location_adress.setVisibility(View.GONE);
            }

            @Override
            public void hasData() {
                lv_location_adress.setVisibility(View.VISIBLE);
            }
        });
        lv_location_adress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The mode must be CHOOSE_MODE before the camera moves, so the camera-finish
                // handler does not re-geocode and overwrite the list. getLocationInfo must run
                // before moveToMyLocation because the move reads mLatitude and mLongitude.
                locationMode = CHOOSE_MODE;
                getLocationInfo(position);
                mSelectedPosition = position;
                moveToMyLocation(mLatitude, mLongitude);

                mAdressAdapter.setSelectedPosition(position);
                mAdressAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Any exception is swallowed, for example an index past the end of a list. Fields already
     * assigned keep their new values and the rest keep the old ones: if only mCityList is too
     * short, latitude and longitude update but city and street do not.
     */
    private void getLocationInfo(int position) {
        try {
            mLatitude = mLatList.get(position);
            mLongitude = mLonList.get(position);
            mCity = mCityList.get(position);
            mStreet = mAdressList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initGaoDeMap(Bundle savedInstanceState) {
        // Forwards the saved state to the MapView before the map is fetched, as the MapView
        // lifecycle requires.
        gaodeMapView.onCreate(savedInstanceState);
        aMap = gaodeMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        //设定是否显示默认的定位按钮
        uiSettings.setMyLocationButtonEnabled(false);

        //显示放大缩小按钮
        uiSettings.setZoomControlsEnabled(true);
        // 定位类型：只定位一次
        aMap.setMyLocationType(1);

        // 设置定位监听
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                // The client is created only on the first activate, and deactivate does nothing,
                // so it lives until onDestroy. It makes one high-accuracy fix and passes it to the
                // map's location listener, which feeds aMap.getMyLocation used by the my-location
                // button.
                if (mlocationClient == null) {
                    mlocationClient = new AMapLocationClient(GetLocationActivity.this);
                    mLocationOption = new AMapLocationClientOption();
                    mlocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            onLocationChangedListener.onLocationChanged(aMapLocation);
                        }
                    });
                    // 设置为高精度定位模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置为单次定位
                    mLocationOption.setOnceLocation(true);
                    //设置定位参数
                    mlocationClient.setLocationOption(mLocationOption);
                    mlocationClient.startLocation();//启动定位

                }
            }

            @Override
            public void deactivate() {

            }
        });
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationEnabled(true);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Converts the camera target to screen pixels once the map has loaded, giving the
                // fixed pin the point that onCameraChangeFinish geocodes.
                com.amap.api.maps.model.LatLng latLng = aMap.getCameraPosition().target;
                Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
                screenMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker(0.0f)));
                //设置Marker在屏幕上,不跟随地图移动
                screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            }
        });
        //实时获取地图可视区域内中心地点的经纬度信息
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only user panning (MOVE_MODE) scrolls the list to the top and reverse-geocodes
                // the new centre, with this activity as the listener.
                if (locationMode == MOVE_MODE) {
                    //点击附近地点后无需刷新附近地点适配器
                    if (mAdressAdapter != null) {
                        lv_location_adress.setSelection(0);
                    }
                    try {
                        lanLonConvertAddress(cameraPosition.target.latitude, cameraPosition.target.longitude, GetLocationActivity.this);//位置转换成地址
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (locationMode == CHOOSE_MODE) {
                    locationMode = MOVE_MODE;
                }
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only or empty text sends no request. Suggestions are limited to the
                // user's stored local city through setCityLimit. Any exception while building the
                // query drops that keystroke's request silently.
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    InputtipsQuery inputquery = null;
                    try {
                        inputquery = new InputtipsQuery(newText, AuthManager.getInstance().getUserLocate().getLocalcity());
                        Inputtips inputTips = new Inputtips(GetLocationActivity.this, inputquery);
                        inputquery.setCityLimit(true);
                        inputTips.setInputtipsListener(inputtipsListener);
                        inputTips.requestInputtipsAsyn();
                    } catch (Exception e) {
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //根据自动补完输入按内容搜索到的位置
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The size check guards against a dropdown index that does not match the stored
                // tips. The chosen tip's name runs a full POI search in CHOOSE_MODE, which later
                // fills the list and moves the camera.
                if (autoTips != null && autoTips.size() > position) {
                    locationMode = CHOOSE_MODE;
                    Tip tip = autoTips.get(position);
                    poi_Search(tip.getName());
                    ViewUtils.hiddenKeyBoard(GetLocationActivity.this);
                }

            }
        });

    }

    /**
     * Fetches the Google map asynchronously. Once it is ready, the location UI is enabled only
     * with a location permission; otherwise permissions are requested with code 100, which
     * onRequestPermissionsResult checks.
     */
    private void initGoogleMap() {

        googleMapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;

                map.getUiSettings().setZoomControlsEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);

                // Before Android M, permissions are granted at install time. After that, either
                // the fine or the coarse grant is enough.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ActivityCompat.checkSelfPermission(GetLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(GetLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    updateLocationUI();
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                }
            }
        });


        // Comes from the platform fragment manager, not the support one used for the map fragment.
        // A selection stores the Place and its LatLng for the save path, then moves the Google
        // camera there.
        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                isGoogleSearch = true;
                mGoogleLatLng = place.getLatLng();
                googlePlace = place;
                //获得地址所在地图中的位置

                moveToGoogleMapLocation(place.getLatLng());
            }

            @Override
            public void onError(com.google.android.gms.common.api.Status status) {
                Log.e("", "An error occurred: " + status);
            }
        });

    }


    /**
     * Returns silently until the Google map is ready. Otherwise it moves the marker and jumps the
     * camera to the target at zoom 16, with no animation.
     */
    private void moveToGoogleMapLocation(LatLng latLng) {
        if (googleMap == null)
            return;
        mMarker.setPosition(latLng);

        com.google.android.gms.maps.model.CameraPosition cp = new com.google.android.gms.maps.model.CameraPosition.Builder()
                .target(new LatLng(latLng.latitude, latLng.longitude))
                .zoom(16)
                .build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both result entries must be present, and either grant is enough. A denial shows a dialog
        // whose button finishes the activity, since the Google map cannot then be used.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults.length > 1 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                updateLocationUI();
            } else {
                ViewUtils.buildSimpleDialog(GetLocationActivity.this, getString(R.string.hint), getString(R.string.map_permission), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * Returns when neither location permission is held. Otherwise it enables the my-location layer
     * and adds a marker at the camera target. A move listener keeps the marker on the target and
     * clears isGoogleSearch.
     */
    private void updateLocationUI() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        if (googleMap == null) {
            return;
        }

        mMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().anchor(0.5f, 0.5f)
                .position(new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude))
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0.0f)));

        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                com.google.android.gms.maps.model.CameraPosition cameraPosition = googleMap.getCameraPosition();
                LatLng latLng = cameraPosition.target;
                mMarker.setPosition(latLng);
                isGoogleSearch = false;
            }
        });
        // 延迟点击地图内置的定位按钮
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((ViewGroup)((ViewGroup)((ViewGroup) googleMapView.getView()).getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to whichever map objects exist, so the maps keep in step with the
        // activity lifecycle.
        if (gaodeMapView != null){

            gaodeMapView.onResume();
        }
        if (googleMapView != null)
            googleMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any reverse-geocode progress still showing, since its result callback may never
        // hide it once the activity is paused.
        uiHelper.hideDarkProgress();

        if (gaodeMapView != null)
            gaodeMapView.onPause();
        if (googleMapView != null)
            googleMapView.onPause();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The second block also tests gaodeMapView and then nulls it, so the location client and
        // uiHelper teardown runs at most once.
        if(gaodeMapView != null)
            gaodeMapView.onDestroy();
        if (gaodeMapView != null) {
            gaodeMapView = null;
            mlocationClient.onDestroy();//销毁定位客户端。
            mlocationClient = null;
            mLocationOption = null;
            uiHelper.destroy();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the region test on a configuration change, but toggles the inner map views
        // rather than the outer containers that initViews toggles.
        if (Utils.isChineseEnv() || (Utils.isCN(this) && Utils.isChinaSimCard(this))) {
            gaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
        } else {
            gaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_action_1, R.id.iv_action_2, R.id.bnt_location_search, R.id.iv_location_search, R.id.iv_my_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_location:
                // aMap.getMyLocation stays null until the one-shot AMap fix arrives; before that,
                // the button does nothing.
                if (aMap.getMyLocation() == null) {
                    return;
                }
                moveToMyLocation(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                break;
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.bnt_location_search:
            case R.id.iv_location_search:
                search();
                break;
            case R.id.iv_action_2:
                //逆地理编码:经纬度转化为地址
                canGetInfo = true;
                // AMap path: loads the selected list entry into mLatitude, mLongitude and mStreet,
                // then geocodes the camera target. setRegisterAdressInfo then returns that entry
                // if mStreet is non-empty, or the geocoded first POI otherwise.
                if (Utils.isChineseEnv() || (Utils.isCN(this) && Utils.isChinaSimCard(this))) {
                    try {
                        getLocationInfo(mSelectedPosition);
                        com.amap.api.maps.model.LatLng latLng = aMap.getCameraPosition().target;
                        lat = latLng.latitude;
                        lon = latLng.longitude;
                        setGaodeAdressInfo(lat, lon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Google path: with no map or camera, it zeroes lat and lon and shows a toast.
                    // A pending Places pick is returned directly. Otherwise the camera target goes
                    // through the same geocode as the AMap path.
                    if (googleMap == null || googleMap.getCameraPosition() == null) {
                        lat = 0;
                        lon = 0;
                        Utils.toast(R.string.unknow_address);
                        break;
                    }
                    if (isGoogleSearch) {
                        setUserGoogleAdress();
                        break;
                    }
                    com.google.android.gms.maps.model.CameraPosition cameraPosition = googleMap.getCameraPosition();
                    lat = cameraPosition.target.latitude;
                    lon = cameraPosition.target.longitude;
                    try {
                        setGaodeAdressInfo(lat, lon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Searches the trimmed box text in CHOOSE_MODE, the same flow as picking an input tip.
     */
    private void search() {
        locationMode = CHOOSE_MODE;
        poi_Search(searchText.getText().toString().trim());
        ViewUtils.hiddenKeyBoard(GetLocationActivity.this);
    }

    /**
     * Truncates toward zero to 6 decimals; for example, 31.2304167 becomes 31.230416 and
     * -0.1278009 becomes -0.127800. If either coordinate is exactly 0 after this, for instance
     * 0.0000004, it only shows a toast. Points that Utils.outOfChina reports as outside go to the
     * background geocoder; others go to the AMap reverse geocode. The local lat and lon shadow the
     * fields.
     */
    private void setGaodeAdressInfo(double dlat, double dlon) throws Exception {

        BigDecimal bg = new BigDecimal(dlat);
        double lat = bg.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        bg = new BigDecimal(dlon);
        double lon = bg.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        if (lat == 0 || lon == 0) {
            Utils.toastShort(R.string.unknow_address);
        } else {
            if (Utils.outOfChina(lat, lon)) {
                new GeocodeAsyncTask(GetLocationActivity.this, uiHelper).execute(lat, lon);

            } else {
                lanLonConvertAddress(lat, lon, this);//位置转换成地址
            }
        }
    }


    private void poi_Search(String key) {
        // Requests one page of up to 10 results, with no sub-POIs; onPoiSearched receives the
        // result.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        // keyWord表示搜索字符串，
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        query.requireSubPois(false);//不返回POI的子POI信息
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are used only while still in CHOOSE_MODE. They replace the adapter rows and move
        // the camera to the first hit; because the mode is still CHOOSE_MODE, that move's camera
        // stop skips geocoding.
        if (i == 1000) {
            if (poiResult != null) {
                List<PoiItem> poiList = poiResult.getPois();//取得poiItem列表
                if (locationMode == CHOOSE_MODE) {

                    mAdressAdapter.setSearchData(poiList, aMap);
                    mAdressAdapter.notifyDataSetChanged();
                    lv_location_adress.setSelection(0);
                    if (poiList != null && !poiList.isEmpty()) {
                        moveToMyLocation(poiList.get(0).getLatLonPoint().getLatitude(), poiList.get(0).getLatLonPoint().getLongitude());
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * aMap.clear removes every marker, including screenMarker, so the marker added here becomes
     * the pin. The camera animates over 500 ms to zoom 16. The marker is then pinned by pixels to
     * the screen point of the camera target read right after the animation starts.
     */
    private void moveToMyLocation(double lat, double lon) {
        aMap.clear();
        com.amap.api.maps.model.Marker marker = aMap.addMarker(
                new MarkerOptions()
                        .position(new com.amap.api.maps.model.LatLng(lat, lon))
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(0.0f)));
        // 以动画切换地图中心点和缩放级别
        aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.newCameraPosition(new CameraPosition(new com.amap.api.maps.model.LatLng(lat, lon), 16, 0, 0)), 500, null);
        com.amap.api.maps.model.LatLng latLng = aMap.getCameraPosition().target;
        //保持marker在屏幕中心
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }


    /**
     * Shows the progress overlay, which onRegeocodeSearched or onPause hides. It queries
     * AMap-coordinate addresses within 200 of the point, and the callback goes to the given
     * listener.
     */
    private void lanLonConvertAddress(double lat, double lon, GeocodeSearch.OnGeocodeSearchListener listener) throws Exception {
        uiHelper.showDarkProgress();
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(listener);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 位置，范围，坐标类型
        //发送地址请求query，根据给定的LatLonPoint进行异步逆地理编码，返回结果和回调监听通过异步回调
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Hides progress before checking the result, so a failed or empty result still clears it.
        // In MOVE_MODE the list is reloaded with nearby addresses and the first row is selected.
        // The result is then offered to setRegisterAdressInfo, which acts only after save.
        uiHelper.hideDarkProgress();
        if (i != 1000 || regeocodeResult == null) {
            return;
        }
        UserLocate tempLocate = new UserLocate();
        RegeocodeAddress addressBean = regeocodeResult.getRegeocodeAddress();
        lv_location_adress.setAdapter(mAdressAdapter);

        if (locationMode == MOVE_MODE) {
            mAdressAdapter.setData(addressBean, aMap);
            mAdressAdapter.setSelectedPosition(0);
            mAdressAdapter.notifyDataSetChanged();
        }
        setRegisterAdressInfo(tempLocate, addressBean);
    }

    /**
     * A non-empty mStreet means a list entry was loaded, so that entry's coordinates and street
     * are returned. Otherwise the first POI of this geocode result is used. canGetInfo is cleared
     * either way, so only one result finishes the activity.
     */
    private void setRegisterAdressInfo(UserLocate tempLocate, RegeocodeAddress addressBean) {
        if (canGetInfo) {
            if (mStreet != null && !mStreet.isEmpty())
                gotoSetLocationInfo(tempLocate, addressBean);
            else gotoAutoLocationInfo(tempLocate, addressBean);
            canGetInfo = false;
        }
    }

    /**
     * Returns the Places selection with its own coordinates and address. Zone and country come
     * from Utils; province, city, district and adcode are left unset.
     */
    private void setUserGoogleAdress() {
        UserLocate tempLocate = new UserLocate();
        tempLocate.setZoneUTC(Utils.getUTCZone(mGoogleLatLng.latitude, mGoogleLatLng.longitude));
        tempLocate.setCountryName(Utils.getCountryName(mGoogleLatLng.latitude, mGoogleLatLng.longitude));
        tempLocate.setStreet("" + googlePlace.getAddress());
        tempLocate.setLatitude("" + mGoogleLatLng.latitude);
        tempLocate.setLongitude("" + mGoogleLatLng.longitude);
        Intent intent = new Intent();
        intent.putExtra("lat", String.valueOf(mGoogleLatLng.latitude));
        intent.putExtra("lon", String.valueOf(mGoogleLatLng.longitude));
        intent.putExtra("UserLocate", tempLocate);
        GetLocationActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void gotoAutoLocationInfo(UserLocate tempLocate, RegeocodeAddress addressBean) {
        // Coordinates come from the first POI of the geocode result, or from
        // AppContext.currLatitude and currLongitude when there is none. The street is that POI's
        // snippet, or "" when there is none. The administrative fields always come from the
        // geocoded address.
        List<PoiItem> poiItems = addressBean.getPois();
        LatLonPoint poiLatLng = null;
        if (poiItems != null && poiItems.size() != 0) {
            poiLatLng = poiItems.get(0).getLatLonPoint();
        }
        double lat = poiLatLng == null ? AppContext.currLatitude : poiLatLng.getLatitude();
        double lon = poiLatLng == null ? AppContext.currLongitude : poiLatLng.getLongitude();
        tempLocate.setZoneUTC(Utils.getUTCZone(lat, lon));
        tempLocate.setCountryName(Utils.getCountryName(lat, lon));
        tempLocate.setStreet(poiItems == null || poiItems.size() == 0 ? "" : poiItems.get(0).getSnippet());
        tempLocate.setLatitude("" + lat);
        tempLocate.setLongitude("" + lon);
        tempLocate.setProvince(addressBean.getProvince());
        tempLocate.setLocalcity(addressBean.getCity());
        tempLocate.setAreas(addressBean.getDistrict());
        tempLocate.setAdCode(addressBean.getAdCode());

        Intent intent = new Intent();
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lon", String.valueOf(lon));
        intent.putExtra("UserLocate", tempLocate);
        GetLocationActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Coordinates and street come from the selected list entry, while province, city, district and
     * adcode come from the geocoded camera target, so the two can describe different points.
     */
    private void gotoSetLocationInfo(UserLocate tempLocate, RegeocodeAddress addressBean) {
        tempLocate.setZoneUTC(Utils.getUTCZone(mLatitude, mLongitude));
        tempLocate.setCountryName(Utils.getCountryName(mLatitude, mLongitude));
        tempLocate.setStreet(mStreet);
        tempLocate.setLatitude("" + mLatitude);
        tempLocate.setLongitude("" + mLongitude);
        tempLocate.setProvince(addressBean.getProvince());
        tempLocate.setLocalcity(addressBean.getCity());
        tempLocate.setAreas(addressBean.getDistrict());
        tempLocate.setAdCode(addressBean.getAdCode());
        Intent intent = new Intent();
        intent.putExtra("lat", String.valueOf(mLatitude));
        intent.putExtra("lon", String.valueOf(mLongitude));
        intent.putExtra("UserLocate", tempLocate);
        GetLocationActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_location;
    }

    /**
     * Reverse-geocodes points outside China through Utils.getUserAddressInfo off the main thread.
     * It expects params in the order latitude, longitude, then stores and returns the result.
     */
    class GeocodeAsyncTask extends AsyncTask<Double, Void, UserLocate> {
        Activity activity;
        UIHelper uiHelper;

        public GeocodeAsyncTask(Activity activity, UIHelper uiHelper) {
            this.activity = activity;
            this.uiHelper = uiHelper;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the overlay covers the whole
            // lookup.
            uiHelper.showDarkProgress();
        }

        @Override
        public UserLocate doInBackground(Double... doubles) {
            double lat = doubles[0];
            double lon = doubles[1];
            UserLocate userLocate = Utils.getUserAddressInfo(activity, lat, lon);
            if (userLocate != null) return userLocate;
            else return null;
        }

        @Override
        public void onPostExecute(UserLocate result) {
            // Stores the result in AuthManager even when it is null. It always returns RESULT_OK:
            // it uses the result's coordinates when present, and otherwise the activity's lat and
            // lon fields with a null UserLocate.
            uiHelper.hideDarkProgress();
            AuthManager.getInstance().setUserLocate(result);
            Intent intent = new Intent();
            if (result != null) {
                intent.putExtra("lat", String.valueOf(result.getLatitude()));
                intent.putExtra("lon", String.valueOf(result.getLongitude()));
                intent.putExtra("UserLocate", result);
            } else {
                intent.putExtra("lat", String.valueOf(lat));
                intent.putExtra("lon", String.valueOf(lon));
                intent.putExtra("UserLocate", result);
            }
            GetLocationActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
