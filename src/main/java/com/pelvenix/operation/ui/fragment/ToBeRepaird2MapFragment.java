/*
 * Shows one repair order's plant on either an AMap map or a Google map, and around it the order's
 * contact details, a navigation popup, a call dialog and a marker info window. The order data
 * comes from RepairOrderActivity's static fields. initView picks the map from the locale and SIM
 * checks and posts a Runnable that, two seconds later, builds the chosen map and creates the
 * presenter; onDestroy removes that Runnable if it has not run. On AMap, the first camera settle
 * creates the position and plant markers, and location updates then move the position marker. On
 * Google, each camera move queries the presenter, and a successful reply draws the first result at
 * the order's coordinates.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.utils.imageutil.adapter.PickAdapter;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.pelvenix.operation.ui.callback.NavigationCallBack;
import com.pelvenix.operation.ui.presenter.OpHomePresenter;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.pelvenix.operation.utils.ButtonUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.audiohelp.UPlayer;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.pelvenix.operation.widget.ExpandGridView;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.SwitchMapPopView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for both map SDKs, so the AMap and Google callbacks share
 * overloaded names such as onMapClick and getInfoWindow and are told apart only by their parameter
 * types.
 */
public class ToBeRepaird2MapFragment extends BaseFragment implements AMap.OnMapClickListener,
        AMap.OnMapTouchListener,
        AMap.OnMapLoadedListener,
        OnLocationChangeLister,
        AMap.OnCameraChangeListener,
        AMap.InfoWindowAdapter,
        IMaintainPlantListView,
        LocationSource,
        OnMapReadyCallback,
        GoogleMap.OnMapClickListener,
        GoogleMap.InfoWindowAdapter{

    public static final String TAG = "ToBeRepaird2MapFragment";

    @BindView(R.id.iv_guide)
    ImageView iv_guide;

    @BindView(R.id.iv_show_marks_tob)
    ImageView iv_show_marks_tob;
    @BindView(R.id.tv_repair_contact_name)
    TextView tv_repair_contact_name;
    @BindView(R.id.tv_repair_contact_phone)
    TextView tv_repair_contact_phone;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;
    @BindView(R.id.tv_repair_contact_adress)
    TextView tv_repair_contact_adress;
    @BindView(R.id.tv_write_repair_result)
    TextView tv_write_repair_result;

    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;

    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    @BindView(R.id.rl_gaode_mapView)
    RelativeLayout rl_gaode_mapView;

    /**
     * Assigned only in initGaoDeMap, so it stays null when the Google branch is chosen; onTouch,
     * onMapLoaded and the location callbacks reach it only through AMap listeners.
     */
    private AMap aMap;

    /**
     * Icon for the centre-anchored position marker; initBitmap() must run before
     * createInitialPosition, or the marker gets a null icon.
     */
    private BitmapDescriptor initBitmap;

    /**
     * Set from the same drawable as bigIdentificationBitmap, so the swaps between the two on
     * select and deselect reuse one image resource.
     */
    private BitmapDescriptor smallIdentificationBitmap;

    private BitmapDescriptor bigIdentificationBitmap;

    private LatLng mRecordPositon;

    /**
     * Latest fix from getLocationChange; initLocation is then pointed at the same LatLng.
     */
    private LatLng mStartPosition;

    private LatLng initLocation;

    /**
     * Created on the first camera settle, titled POINTROUND and not clickable; getLocationChange
     * moves it only once it exists.
     */
    private Marker mInitialMark;

    /**
     * Guards onCameraChangeFinish so the markers are created once; later camera settles do
     * nothing.
     */
    private boolean mIsFirst = true;

    /**
     * Limits the zoom-16 camera animation to the first location fix, so later fixes do not pull
     * the camera back while the user pans.
     */
    private boolean mIsFirstShow = true;
    /**
     * Set to true by any AMap marker click and reset to false by clickInitInfo.
     */
    private boolean isClickIdentification = false;

    /**
     * Location pair requested by activate and onMapReady; only a grant of this group starts AMap
     * location.
     */
    String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Requested as a separate group; a denial only shows a toast, and on Google a grant also runs
     * updateLocationUI.
     */
    String[] notNecessaryPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Name handed to navigation; within this class it is assigned only in initPlantMarks, so it
     * stays empty until the first AMap camera settle.
     */
    String plantName = "";
    /**
     * The plant coordinates, filled by setLaunchUserInfo; 0 doubles as "unknown". Navigation needs
     * both values non-zero, while getGaodeMarks gives up only when both are zero, so latitude 0
     * with longitude 113 yields a marker but a navigation error toast.
     */
    private double plant_Latitude;
    private double plant_Longitude;
    private NavigationHelper navigationUtils;

    /**
     * Found in initGoogleMap, so it is null on the AMap path and the lifecycle forwards skip it.
     */
    private SupportMapFragment googleMapView;
    private GoogleMap googleMap;
    private com.google.android.gms.maps.model.Marker mGoogleMarker;
    /**
     * Google marker whose info window was opened by a click; onMapClick hides that window and
     * clears the field.
     */
    private com.google.android.gms.maps.model.Marker googleMapTempMaker;
    /**
     * Last plant list from the presenter; the Google getInfoWindow reads it to decide whether to
     * fall back to the default window.
     */
    private List<GetMaintainPlantListResponse.DataBean> data;

    /**
     * True only when both the locale check and the China SIM check pass; together with
     * isChineseEnv it selects AMap.
     */
    private boolean isCN;

    /**
     * The callback is invoked with true when the write-result view is clicked.
     */
    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    CustomCallBack customCallBack;

    String city = "";
    /**
     * Shared LocationTask instance set in initLocation; onDestroy stops it when it was obtained.
     */
    private LocationTask locationTask;

    /**
     * Background animation of the voice icon in the AMap info window, taken from the view in
     * render; the voice toggle starts and stops it.
     */
    AnimationDrawable animationDrawable;
    List<AnimationDrawable> mAnimationDrawables;
    /**
     * Created in render only when the order has a voice note; while null, the voice click listener
     * does nothing.
     */
    private UPlayer remarkPlayer;
    private OpHomePresenter opHomePresenter;
    PickAdapter pickAdapter_remark;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The AMap view saves its state even on the Google path, because gaodeMapView is always
        // bound from the layout.
        gaodeMapView.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_repaird;
    }

    /**
     * Kept so the delayed Runnable can pass the saved state to gaodeMapView.onCreate after
     * initView has returned.
     */
    private Bundle savedInstanceState1;

    private Runnable initMapRunnable;

    @Override
    public void initView(Bundle savedInstanceState) {
        navigationUtils = new NavigationHelper(mContext);
        savedInstanceState1 = savedInstanceState;
        // Both checks must hold; for example, a Chinese locale with a foreign SIM gives false
        // here.
        isCN = Utils.isCN(getActivity()) && Utils.isChinaSimCard(getActivity());
        // Google is shown only when neither the Chinese environment nor isCN holds; setInitView
        // tests the inverse condition, so the visible container and the initialised map match.
        if (!Utils.isChineseEnv() && !isCN){
            rl_gaode_mapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
        }else{
            rl_gaode_mapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
        }
        // Fires right away, before the maps exist (they are built two seconds later), and only if
        // the callback was set before initView.
        if (completeCallback != null) {
            completeCallback.CompleteCallback();
        }
        if (iv_show_marks_tob!=null){
            iv_show_marks_tob.setVisibility(View.GONE);
        }

        initMapRunnable = new Runnable() {
            @Override
            public void run() {
                setInitView(savedInstanceState1);
                opHomePresenter = new OpHomePresenter(ToBeRepaird2MapFragment.this);

            }
        };
        // Map creation and presenter creation both wait 2000 ms on the application handler;
        // onDestroy removes this Runnable so it cannot run on a destroyed fragment.
        AppContext.getInstance().getHandler().postDelayed(initMapRunnable, 2000);
    }

    private void setInitView(Bundle savedInstanceState) {
        // The bitmaps are loaded before the AMap setup because the markers created later on camera
        // settle and on click use them.
        if (Utils.isChineseEnv() || isCN) {
            initBitmap();
            initGaoDeMap(savedInstanceState);
        }else{
            initGoogleMap();
        }
    }

    /**
     * Fills the contact views and the phone used by the call button from the static order. Both
     * coordinates are parsed before either field is assigned, so a value such as "abc", or null,
     * throws inside the try and leaves both previous values unchanged.
     */
    public void setLaunchUserInfo(){
        if (RepairOrderActivity.opOrderData != null) {
            tv_repair_contact_name.setText(RepairOrderActivity.opOrderData.getContacts());
            launchUserPhone = RepairOrderActivity.opOrderData.getContactPhone();
            tv_repair_contact_phone.setText(launchUserPhone);
            tv_repair_contact_adress.setText(RepairOrderActivity.opOrderData.getPlantAddress());
            try {
                double plantLatitude = Double.valueOf(RepairOrderActivity.opOrderData.getLatitude());
                double plantLongitude = Double.valueOf(RepairOrderActivity.opOrderData.getLongitude());
                plant_Latitude = plantLatitude;
                plant_Longitude = plantLongitude;
            } catch (Exception e) {
            }
        }
    }

    private void initBitmap() {
        initBitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
        smallIdentificationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.oder_location);
        bigIdentificationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.oder_location);
    }

    /**
     * onCreate must run before getMap; the aMap null check registers the listeners and settings
     * only once per fragment.
     */
    private void initGaoDeMap(Bundle savedInstanceState) {
        gaodeMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = gaodeMapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            // With this location source set, enabling my-location in the last step makes AMap call
            // activate, which starts location through LocationTask.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapTouchListener(this);
            aMap.setOnMapClickListener(this);
            // The marker listener consumes every click, so AMap's default marker handling never
            // runs.
            aMap.setOnMarkerClickListener(markerClickListener);
            aMap.setInfoWindowAdapter(this);
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Registers this fragment with the shared LocationTask so that fixes arrive in
     * getLocationChange.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.setOnLocationGetListener(this);
    }

    /**
     * Places the position marker at the given camera target, anchored at its centre so the icon's
     * middle sits on the coordinate.
     */
    private void createInitialPosition(double target_latitude, double target_longitude) {
        MarkerOptions initOptions = new MarkerOptions();
        initOptions.anchor(0.5f, 0.5f);
        initOptions.position(new LatLng(target_latitude, target_longitude));
        initOptions.icon(initBitmap);
        mInitialMark = aMap.addMarker(initOptions);
        mInitialMark.setClickable(false);
        mInitialMark.setTitle(POINTROUND);
    }

    private MarkerOptions markerOptionsCustomer;
    private Marker customer;
    private Marker tempMark;
    private String CUSTOMER = "CUSTOMER";
    private String POINTROUND = "POINTROUND";

    /**
     * The coordinates are parsed as doubles. If either fails to parse, no plant marker is added.
     * plantName is read from the static order, not from the parameter; the one caller passes that
     * same object.
     */
    private void initPlantMarks(OperationOrder opOrderData) {
        if (opOrderData == null) {
            return;
        }
        markerOptionsCustomer = new MarkerOptions();
        markerOptionsCustomer.setFlat(true);
        markerOptionsCustomer.icon(BitmapDescriptorFactory.fromResource(R.drawable.oder_location));
        plantName = RepairOrderActivity.opOrderData.getPlantName();
        try {
            double latitude = Double.valueOf(opOrderData.getLatitude());
            double longitude = Double.valueOf(opOrderData.getLongitude());
            LatLng latLng = new LatLng(latitude, longitude);
            markerOptionsCustomer.position(latLng);
        } catch (Exception e) {
            return;
        }
        // Reached only after both coordinates parsed; the CUSTOMER title is how the marker click
        // listener recognises the plant marker.
        customer = aMap.addMarker(markerOptionsCustomer);
        customer.setClickable(true);
        customer.setTitle(CUSTOMER);
    }

    /**
     * Builds options for the plant marker from the parsed fields, or null when both are 0, the
     * value they hold before setLaunchUserInfo succeeds.
     */
    private MarkerOptions getGaodeMarks() {
        if (plant_Latitude == 0 && plant_Longitude == 0) {
            return null;
        }
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        options.icon(bigIdentificationBitmap);
        options.title(CUSTOMER);
        options.position(new LatLng(plant_Latitude, plant_Longitude));
        return options;
    }

    @OnClick({R.id.iv_guide, R.id.tv_write_repair_result, R.id.iv_show_marks_tob, R.id.iv_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guide:
                // The popup is created once and reused; its callback reads the plant fields at
                // click time, so it sees coordinates set after the popup was built.
                if (poup_check_map == null) {
                    poup_check_map = new SwitchMapPopView(getActivity());
                    poup_check_map.setNavigationCallback(new NavigationCallBack() {
                        @Override
                        public void startNavigateCallback(int mapType) {
                            if (plant_Latitude != 0 && plant_Longitude != 0) {
                                navigationUtils.startNavigate(plantName, mapType, plant_Latitude,plant_Longitude);
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.plant_location_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
                // Shown only if not already showing, anchored to the AMap container found through
                // the activity.
                if (!poup_check_map.isShowing()) {
                    poup_check_map.showAtLocation((View) getActivity().findViewById(R.id.rl_gaode_mapView),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_write_repair_result:
                customCallBack.customCallback(true);
                break;

            case R.id.iv_show_marks_tob:
                // Recentres through AmapUtils on the AMap instance.
                AmapUtils.moveToLocation(aMap);
                break;
            case R.id.iv_tel:
                // The number comes from setLaunchUserInfo; an empty or unset number only shows an
                // error toast.
                if (!TextUtils.isEmpty(launchUserPhone)){
                    showCallDialog(launchUserPhone);
                }else{
                    ToastUtils.showShort(R.string.op_error_phone);
                }
                break;
        }
    }
    /**
     * Dials only after the positive button is pressed; both buttons dismiss the dialog, and
     * touches outside it are ignored.
     */
    private void showCallDialog(String phone) {
        final GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(R.string.nav_call_title)
                .setMsg(phone)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.nav_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.callPhone(mContext,phone);
                        goodAlertDialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                }).show();
    }

    View infoWindow;


    /**
     * The view is inflated and rendered only on the first request and then cached, so every later
     * marker gets the same view with the contents from that first render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = View.inflate(getActivity(), R.layout.info_window_operation, null);
            // Width is two thirds of AppContext.W; for W = 1080 that is 720 px.
            infoWindow.setLayoutParams(new ViewGroup.LayoutParams(AppContext.W * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            render(marker, infoWindow);
        }
        return infoWindow;
    }

    /**
     * Fills the info window from the static order and the optional receive response; the marker
     * argument is not read.
     */
    public void render(Marker marker, View view) {
        TextView tv_distance = view.findViewById(R.id.tv_distance);
        TextView tv_plant_name = view.findViewById(R.id.tv_plant_name);
        TextView tv_op_type = view.findViewById(R.id.tv_op_type);
        TextView tv_qa_type = view.findViewById(R.id.tv_qa_type);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_repair_time = view.findViewById(R.id.tv_repair_time);
        TextView tv_warranty_remark = view.findViewById(R.id.tv_warranty_remark);
        TextView tv_voice_time = view.findViewById(R.id.tv_voice_time);
        LinearLayout ll_voice = view.findViewById(R.id.ll_voice);
        ImageView img_tohas_repair = view.findViewById(R.id.img_tohas_repair);
        ExpandGridView gv_remark_photo = view.findViewById(R.id.gv_remark_photo);
        TableRow row_desComment = view.findViewById(R.id.row_desComment);
        LinearLayout ll_desphoto = view.findViewById(R.id.ll_desphoto);
        TableRow row_desvoice = view.findViewById(R.id.row_desvoice);

        // Returning here leaves the looked-up views unfilled and attaches no voice listener.
        if (RepairOrderActivity.opOrderData == null) {
            return;
        }

        // Distance and estimated time are filled only when the receive response and its detail
        // both exist.
        if (RepairOrderActivity.receiveResponse != null && RepairOrderActivity.receiveResponse.getOrderDetailReceive() != null){
            tv_distance.setText(RepairOrderActivity.receiveResponse.getOrderDetailReceive().getDistance());
            tv_repair_time.setText(RepairOrderActivity.receiveResponse.getOrderDetailReceive().getEstimateTime());
        }
        tv_plant_name.setText(RepairOrderActivity.opOrderData.getPlantName());

        tv_op_type.setText(RepairOrderActivity.opOrderData.getPerationTypeName());
        tv_qa_type.setText(RepairOrderActivity.opOrderData.getQuestionTypeNames());
        tv_price.setText(RepairOrderActivity.opOrderData.getOfferPrice());
        tv_voice_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (remarkPlayer != null) {
                    // A fast second tap on the voice view is ignored, so one gesture cannot start
                    // and stop playback.
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_voice_time)) {
                        return;
                    }
                    // Stopping rewinds the icon animation to frame 0; starting first resets every
                    // tracked animation through resetAnim, then runs this one.
                    if (remarkPlayer.isPlaying()) {
                        remarkPlayer.stop();
                        remarkPlayer.isPlaying = false;
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                    } else {
                        remarkPlayer.start();
                        remarkPlayer.isPlaying = true;
                        resetAnim(mAnimationDrawables, animationDrawable);
                        animationDrawable.start();
                    }
                }

            }
        });
        String desComment = RepairOrderActivity.opOrderData.getDesComment();
        String desVoice = RepairOrderActivity.opOrderData.getDesVoice();
        String desVoiceLen = RepairOrderActivity.opOrderData.getDesVoiceLen();
        String desPhotos = RepairOrderActivity.opOrderData.getDesPhotos();
        // When both the comment and the voice are empty, all three rows are hidden, but the photo
        // row can be shown again below if photos exist.
        if (TextUtils.isEmpty(desComment) && TextUtils.isEmpty(desVoice)){
            row_desComment.setVisibility(View.GONE);
            ll_desphoto.setVisibility(View.GONE);
            row_desvoice.setVisibility(View.GONE);
        }
        // A fresh list each render; resetAnim adds the current drawable to it the first time
        // playback starts.
        mAnimationDrawables = new ArrayList<>();
        animationDrawable = (AnimationDrawable) img_tohas_repair.getBackground();
        tv_warranty_remark.setText(RepairOrderActivity.opOrderData.getDesComment());
        if (!TextUtils.isEmpty(desVoice)) {
            remarkPlayer = new UPlayer(desVoice, mContext, tv_voice_time, mAnimationDrawables, animationDrawable);
            // The voice length gets a '' suffix, so "12" is shown as 12''.
            tv_voice_time.setText(desVoiceLen + "''");
        } else {
            row_desvoice.setVisibility(View.GONE);
        }
        pickAdapter_remark = new PickAdapter(mContext, false, 5, false);
        gv_remark_photo.setAdapter(pickAdapter_remark);

        if (TextUtils.isEmpty(desPhotos)){
            ll_desphoto.setVisibility(View.GONE);
        }else{
            String[] split = null;
            List<String> list = new ArrayList<String>();
            // Comma-separated values are split; for example, "a.jpg,b.jpg" gives two entries and
            // "a.jpg" gives one. String.split drops trailing empty pieces, so ",," leaves an empty
            // list and hides the photo row.
            if(desPhotos!=null&&desPhotos.contains(",")){
                split = desPhotos.split(",");
            }else{
                if(desPhotos!=null){
                    list.add(desPhotos);
                }
            }
            if(split!=null){
            list.clear();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            }
            if (list.size()>0){
                ll_desphoto.setVisibility(View.VISIBLE);
                pickAdapter_remark.setNewData(list);
            }else{
                ll_desphoto.setVisibility(View.GONE);
            }
            // The grid is set to the same two-thirds width as the info window.
            ViewGroup.LayoutParams params = gv_remark_photo.getLayoutParams();
            params.width = AppContext.W * 2 / 3;
            gv_remark_photo.setLayoutParams(params);
        }


    }

    /**
     * Adds the given drawable once, then rewinds each tracked animation to frame 0 and stops it,
     * so before a start none is left mid-frame.
     */
    private void resetAnim(List<AnimationDrawable> animationDrawableList, AnimationDrawable animationDrawable) {
        if (!animationDrawableList.contains(animationDrawable)) {
            animationDrawableList.add(animationDrawable);
        }
        for (AnimationDrawable mAnimationDrawable : animationDrawableList) {
            mAnimationDrawable.selectDrawable(0);
            mAnimationDrawable.stop();
        }
    }

    /**
     * Returns null; since getInfoWindow supplies the whole view, AMap uses that view instead.
     */
    @Override
    public View getInfoContents(Marker marker) {
        Log.e(TAG, "getInfoContents");
        return null;
    }

    /**
     * A tap on empty map clears the marker selection through clickInitInfo.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Log.e(TAG, "onMapClick");
        clickMap();

    }

    private void clickMap() {
        clickInitInfo();
    }

    /**
     * Restores the small icon, hides the open info window and forgets the marker, so a later click
     * starts from no selection.
     */
    private void clickInitInfo() {
        isClickIdentification = false;
        if (tempMark!=null){
            tempMark.setIcon(smallIdentificationBitmap);
            tempMark.hideInfoWindow();
            tempMark = null;
        }
    }

    private SwitchMapPopView poup_check_map;

    String launchUserPhone;

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            isClickIdentification = true;
            // Only a previously selected CUSTOMER marker is reset here.
            if (tempMark != null) {
                if (CUSTOMER.equals(tempMark.getTitle())) {
                    tempMark.setIcon(smallIdentificationBitmap);
                    tempMark.hideInfoWindow();
                    tempMark = null;
                }
            }
            // Every clicked marker is animated and becomes tempMark; only a CUSTOMER marker also
            // gets the big icon and its info window.
            AmapUtils.startAnim(marker);
            tempMark = marker;
            if (CUSTOMER.equals(marker.getTitle())) {
                AmapUtils.startAnim(marker);
                tempMark = marker;
                marker.setIcon(bigIdentificationBitmap);
                marker.setPosition(marker.getPosition());
                marker.showInfoWindow();

            }
            // Returning true consumes the click, so AMap's default marker handling does not run.
            return true;
        }
    };

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Scrolling is turned off while two or more fingers are down, so a pinch zooms without
        // also panning the map.
        if (motionEvent.getPointerCount() >= 2) {
            aMap.getUiSettings().setScrollGesturesEnabled(false);
        } else {
            aMap.getUiSettings().setScrollGesturesEnabled(true);
        }
        // Until the finger lifts, the parent is told not to intercept, so an enclosing scroll
        // container cannot take over map drags.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            gaodeMapView.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            gaodeMapView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Once the tiles load, the camera is recentred through AmapUtils; the settle that follows
     * triggers onCameraChangeFinish.
     */
    @Override
    public void onMapLoaded() {
        AmapUtils.moveToLocation(aMap);
    }

    /**
     * Receives fixes from LocationTask once activate has started it.
     */
    @Override
    public void getLocationChange(PositionEntity positionEntity) {
        mStartPosition = new LatLng(positionEntity.getLatitue(), positionEntity.getLongitude());
        // Only the first fix animates the camera, to zoom level 16.
        if (mIsFirstShow) {
            CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(mStartPosition, 16f);
            aMap.animateCamera(mUpdate);
            mIsFirstShow = false;
        }
        if (mInitialMark != null) {
            mInitialMark.setPosition(mStartPosition);
        }
        initLocation = mStartPosition;
    }

    /**
     * Converts latLng to screen pixels and pins a new, non-clickable default marker there, raised
     * above the others; the customerMarker argument is not read.
     */
    public static void moveToLocation(AMap aMap, Marker customerMarker, LatLng latLng) {
        Point point = aMap.getProjection().toScreenLocation(latLng);
        Marker HomeMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(0)));
        HomeMarker.setPositionByPixels(point.x, point.y);
        HomeMarker.setClickable(false);
        HomeMarker.setToTop();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Runs its body only once, on the first camera settle. The position marker is created at the
     * camera target and the plant marker from the order, both before the AmapUtils helpers that
     * receive them. getLocationChange moves mInitialMark only once it exists.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (mIsFirst) {
            createInitialPosition(position.target.latitude, position.target.longitude);
            initPlantMarks(RepairOrderActivity.opOrderData);
            mIsFirst = false;
            if (mInitialMark != null) {
                mInitialMark.setToTop();
            }
            AmapUtils.setPosMarkToTop();
            //添加电站点
            if (customer != null) {
                // The service link is drawn only when initPlantMarks managed to add the plant
                // marker.
                AmapUtils.addMakerBy_Service(aMap, mInitialMark, customer);
            }
            AmapUtils.startAnim(mInitialMark);
            //自适应地图坐标
            AmapUtils.autoShowMapMakers(aMap);
        }
    }

    /**
     * Invoked only from initView, so a callback set after initView never fires.
     */
    private CompleteUICallback completeCallback;


    public void setCompleteCallback(CompleteUICallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    public interface CompleteUICallback {
        public void CompleteCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any selected marker so that no info window stays open across the pause.
        if (tempMark!=null)
        clickMap();
        // Map lifecycle calls go to every map view that is non-null.
        if (gaodeMapView!=null)
        gaodeMapView.onPause();
        if (googleMapView!=null)
        googleMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeMapView!=null)
        gaodeMapView.onResume();
        if (googleMapView!=null)
        googleMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the Runnable stops a map setup that is still pending from running after
        // destroy.
        if (initMapRunnable != null)
        AppContext.getInstance().getHandler().removeCallbacks(initMapRunnable);
        AmapUtils.removeMarkers();
        if (locationTask!=null)
        locationTask.stopLocate();
        if (gaodeMapView!=null)
        gaodeMapView.onDestroy();
        if (googleMapView!=null){
        if (googleMapView!=null) {
            try {
                // Any exception from the Google fragment's onDestroy is swallowed here.
                googleMapView.onDestroy();
            }catch (Exception e){
            }
        }
    }
    }

    @Override
    public void getMaintainPlantListStarted() {
    }

    @Override
    public void getMaintainPlantListFailed(String msg) {
        // Empty messages produce no toast.
        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Only the first result is used. Its coordinates are replaced by the order's when both parse;
     * otherwise it keeps the server's values. For example, a reply with three plants draws a
     * single point.
     */
    @Override
    public void getMaintainPlantListSuccess(GetMaintainPlantListResponse response) {
        data = response.getData();
        if (data != null && !data.isEmpty()) {
            if (!Utils.isChineseEnv() && !isCN){
                GetMaintainPlantListResponse.DataBean dataBean = data.get(0);
                try {
                    dataBean.setLatitude(Double.valueOf(RepairOrderActivity.opOrderData.getLatitude()));
                    dataBean.setLongitude(Double.valueOf(RepairOrderActivity.opOrderData.getLongitude()));
                }catch (Exception e){
                }
                List<GetMaintainPlantListResponse.DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(dataBean);
                // The same locale test as initView picks which helper draws the point, so the
                // helper matches the visible map.
                GoogleMapUtils.addHomePoint(googleMap,dataBeans);
            }else{
                GetMaintainPlantListResponse.DataBean dataBean = data.get(0);
                try {
                    dataBean.setLatitude(Double.valueOf(RepairOrderActivity.opOrderData.getLatitude()));
                    dataBean.setLongitude(Double.valueOf(RepairOrderActivity.opOrderData.getLongitude()));
                }catch (Exception e){
                }
                List<GetMaintainPlantListResponse.DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(dataBean);
                AmapUtils.addHomePoint(aMap, mInitialMark, dataBeans);
            }
        }
    }

    /**
     * Called by AMap because this fragment is its location source. Location starts at once only
     * when all five permissions are already held.
     */
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        initLocation();
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            locationTask.startLocate();
        } else {
            // Otherwise the two groups are requested separately, and only the location group's
            // grant starts locating.
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    locationTask.startLocate();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);
        }
    }

    /**
     * Empty, so locating continues until onDestroy calls stopLocate.
     */
    public void deactivate() {

    }

    /**
     * The Google map is a child fragment declared in the layout; getMapAsync delivers it later to
     * onMapReady.
     */
    private void initGoogleMap() {
        googleMapView = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                // A marker with an empty title gets no info window, but the click is still
                // consumed.
                if (!marker.getTitle().isEmpty()) {
                    googleMapTempMaker = marker;
                    try {
                        // A marker title that is not an integer leaves googleMakerIndex at its
                        // previous value.
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        Log.d("addLibPoint", "Exception: " + e);
                    }
                    // 显示窗口标记
                    marker.showInfoWindow();
                }
                return true;
            }
        });
        // With either permission group granted, updateLocationUI runs, so it can run once per
        // group.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocationUI();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);
        }
    }

    /**
     * Numeric title of the last clicked Google marker whose title parsed as an integer.
     */
    private Integer googleMakerIndex;

    private void updateLocationUI() {
        // Exits unless at least one location permission is held.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);

        if (googleMap == null) {
            return;
        }
        // Every camera move sends the camera target, as strings with arguments 1 and 1, to the
        // presenter, so frequent moves cause frequent requests; the reply reaches
        // getMaintainPlantListSuccess.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                com.google.android.gms.maps.model.LatLng latLng = googleMap.getCameraPosition().target;
                opHomePresenter.getMaintainPlantList("" + latLng.latitude, "" + latLng.longitude, 1, 1);
            }
        });


        // A stored latitude of 0 is treated as having no saved position, and the system's location
        // is used instead; if that is null the camera stays put.
        if (AuthManager.getInstance().getUser().getLatitude() != 0) {
            GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
        } else {
            try {

                Location location = GoogleLocationTask.getLocationWithSystemApi(getActivity());
                if (location == null) return;
                GoogleMapUtils.moveToLocation(googleMap, location.getLatitude(), location.getLongitude());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public View getInfoWindow(final com.google.android.gms.maps.model.Marker marker) {
        // The default window is used for untitled markers once plant data has arrived.
        if (marker.getTitle().isEmpty() && data != null && !data.isEmpty()) {
            return null;
        }
        // A new view is inflated on each call; the fields are looked up but left with the layout's
        // own text.
        View infoWindow = View.inflate(getActivity(), R.layout.info_window_operation, null);
        TextView tv_distance = infoWindow.findViewById(R.id.tv_distance);
        TextView tv_plant_name = infoWindow.findViewById(R.id.tv_plant_name);
        TextView tv_op_type = infoWindow.findViewById(R.id.tv_op_type);
        TextView tv_qa_type = infoWindow.findViewById(R.id.tv_qa_type);
        TextView tv_price = infoWindow.findViewById(R.id.tv_price);
        TextView tv_repair_time = infoWindow.findViewById(R.id.tv_repair_time);
        return infoWindow;
    }

    /**
     * Returns null for the contents, since getInfoWindow already provides the whole window.
     */
    public View getInfoContents(final com.google.android.gms.maps.model.Marker marker) {
        return null;
    }

    /**
     * A tap on the Google map closes the window opened by the last marker click.
     */
    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }

    }
}
