/*
 * Shows a paged, sortable and filterable list of plants and lets the user add, edit, delete and
 * favorite plants from it. All filter criteria, the sort code and the page number live in activity
 * fields, and every search path sends them together through PlantSearchPresenter.searchPlant.
 * Results come back through searchPlantsSuccess or searchPlantsFailed, which fill or clear the
 * adapter and add or remove the endless-scroll listener that requests the next page. EventBus
 * events refresh the list after a plant is added and swap in a new plant image. Launched through
 * launch_toC with ACTION 1, the screen switches to a search-only header and passes a static name
 * callback to the adapter.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpInverterEdit;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceBatteryParamResponse;
import com.pelvenix.operation.api_json.Response.DevicePatternParamResponse;
import com.pelvenix.operation.api_json.Response.DeviceRemoteParamResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.InverterDevice;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.adapter.PlantListAdapter;
import com.pelvenix.operation.ui.adapter.ToBeCreatedAdapter_toC;
import com.pelvenix.operation.ui.callback.PlantSelectCallBack;
import com.pelvenix.operation.ui.presenter.GetFavoritaPlantImp;
import com.pelvenix.operation.ui.presenter.PlantOperationPresenter;
import com.pelvenix.operation.ui.presenter.PlantSearchPresenter;
import com.pelvenix.operation.ui.view.IPlantListView;
import com.pelvenix.operation.ui.view.ImpFavoritePlant;
import com.pelvenix.operation.ui.view.IPlantOperationView;
import com.pelvenix.operation.ui.view.ISearchPlantView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.PlantSearchDFragment;
import com.pelvenix.operation.widget.PoupPlantSelect;
import com.pelvenix.operation.widget.Poup_running_select;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One screen serves as the view for listing, searching, plant operations, inverter editing and
 * favorites, so many inherited callbacks have empty bodies and only the list-related ones do work.
 */
public class PlantListActivity extends BaseActivity implements IPlantListView, ISearchPlantView, IPlantOperationView, ImpInverterEdit, ImpFavoritePlant {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;

    /**
     * Created on the first multi-filter tap and then reused, so its QR and search callbacks are
     * wired only once.
     */
    PlantSearchDFragment plantSearchDFragment;
    FragmentManager manager;
    /** Operation Search*/
    @BindView(R.id.search_header)
    View search_header;
    @BindView(R.id.view_plantlist_title)
    View view_plantlist_title;
    @BindView(R.id.view_basic_point)
    View view_basic_point;
    @BindView(R.id.view_select_header)
    View view_select_header;
    //创建时间
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.img_list_sort_install_date)
    ImageView img_list_sort_install_date;
    //容量
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;
    @BindView(R.id.img_list_sort_capacity)
    ImageView img_list_sort_capacity;
    //总发电量
    @BindView(R.id.tv_total_energy)
    TextView tv_total_energy;
    @BindView(R.id.img_list_sort_total_energy)
    ImageView img_list_sort_total_energy;
    //搜索
    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.iv_action_2)
    ImageView iv_action_2;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    //设备状态筛选
    @BindView(R.id.ll_list_running_select)
    LinearLayout ll_list_running_select;
    @BindView(R.id.ll_list_running_unselect)
    LinearLayout ll_list_running_unselect;
    @BindView(R.id.tv_running_status)
    TextView tv_running_status;
    @BindView(R.id.tv_bottom_line_running)
    TextView tv_bottom_line_running;
    @BindView(R.id.img_list_select_status)
    ImageView img_list_select_status;
    //电站类型筛选
    @BindView(R.id.ll_list_pvtype_select)
    LinearLayout ll_list_pvtype_select;
    @BindView(R.id.ll_list_pvtype_unselect)
    LinearLayout ll_list_pvtype_unselect;
    @BindView(R.id.tv_plant_type)
    TextView tv_plant_type;
    @BindView(R.id.tv_bottom_line_pvtype)
    TextView tv_bottom_line_pvtype;
    @BindView(R.id.img_list_select_pvtype)
    ImageView img_list_select_pvtype;
    //多选筛选
    @BindView(R.id.ll_list_muliti_select)
    LinearLayout ll_list_muliti_select;
    @BindView(R.id.ll_list_muliti_unselect)
    LinearLayout ll_list_muliti_unselect;
    @BindView(R.id.tv_bottom_line_muliti)
    TextView tv_bottom_line_muliti;
    @BindView(R.id.img_list_select_muliti)
    ImageView img_list_select_muliti;
    //按时间排序
    @BindView(R.id.ll_list_install_data)
    LinearLayout ll_list_install_data;
    /**
     * Direction flags for the three sort headers: false means the next tap picks the code paired
     * with the up arrow, true means the one paired with the down arrow.
     */
    boolean isInsatllRise;
    //按装机容量
    @BindView(R.id.ll_list_capacity)
    LinearLayout ll_list_capacity;
    boolean isCapacityRise;
    //按发电量
    @BindView(R.id.ll_list_totial_power)
    LinearLayout ll_list_totial_power;
    boolean isPowerRise;
    //电站条件筛选
    Poup_running_select poupRunningSelect, poupPlantTypeSelect;
    PoupPlantSelect poupPlantSelect;
    @BindView(R.id.ll_plant_list_group)
    LinearLayout ll_plant_list_group;
    //电站列表启动模式
    public static int searchMode;
    /**
     * Intent extra key read in initViews; a value of 1 switches the screen into search mode.
     */
    static final String ACTION = "ACTION";

    private PlantListAdapter plantListAdapter;

    /**
     * Page to request next, starting at 1; load-more increments it and an IOException on a later
     * page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Last total page count reported by a successful search, passed back on each request;
     * resetSearchView and the search button set it to 0.
     */
    private int totalPage;

    private PlantSearchPresenter plantSearchPresenter;

    private PlantOperationPresenter plantOperationPresenter;

    /**
     * Current search criteria sent with every request; an empty string is the cleared value that
     * resetSearchView restores and that the "all" popup choice stores.
     */
    String runningState = "", plantType_ = "", orderByIndex_ = "";
    String plantName_ = "", Sn_ = "";
    String countryCode_ = "", provinceCode_ = "", cnCityCode_ = "", areaCode_ = "", foreignCity_="";
    String capacity_min_ = "", capacity_max_ = "";

    GetFavoritaPlantImp favoritaPlantImp;//实现接口

    /**
     * True from the moment a filter popup is shown until its dismiss listener runs; onKeyDown
     * reads it to let Back close the popup first.
     */
    private boolean isPopShowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for the AddPlantEvent and UploadPlantImageEvent subscribers below; onDestroy
        // unregisters, so the two calls must stay paired.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private UIHelper uiHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the favorites helper's subscription, and searchMode is cleared because a static
        // value would otherwise carry into the next launch.
        favoritaPlantImp.unsubcrible();
        searchMode = 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Both presenters and the favorites helper must exist before the adapter is built, because
        // the adapter receives the operation presenter and the favorites helper.
        plantOperationPresenter = new PlantOperationPresenter(this);
        plantSearchPresenter = new PlantSearchPresenter(this);

        //实现收藏接口
        favoritaPlantImp = new GetFavoritaPlantImp(this);

        plantListAdapter = new PlantListAdapter(recyclerView, plantOperationPresenter, favoritaPlantImp);
        recyclerView.setAdapter(plantListAdapter);
        // The scroll listener field is already set when this runs, since field initializers
        // complete before any lifecycle callback.
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //无数据设置
        initNoDataView();

        uiHelper = UIHelper.attachToActivity(this);

        // Default sort is "2", shown as install date with the down arrow, matching what a swipe
        // refresh restores later.
        resetPage();
        orderByIndex_ = "2";
        isInsatllRise = false;
        tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
        img_list_sort_install_date.setImageResource(R.drawable.power_sequence_down_press);

        //入口启动参数设置
        iv_action_2.setVisibility(View.VISIBLE);
        iv_action_2.setImageResource(R.drawable.increase);
        //设置退出按钮
        iv_action_1.setImageResource(R.drawable.ic_exit);
        iv_action_1.setVisibility(View.VISIBLE );
        tv_title.setText(R.string.main_tab_list);

        // The first request goes out before the ACTION check, so even in search mode it uses sort
        // "2"; resetSearchView then clears the sort code to "" for the requests that follow.
        getPlantsList();
        Intent intent = getIntent();
        // Search mode hides the title and filter headers, shows the search header and hands the
        // static callback set by launch_toC to the adapter.
        if (intent != null && intent.getIntExtra(ACTION, 0) == 1) {
            resetSearchView();
            searchMode = 1;
            search_header.setVisibility(View.VISIBLE);
            view_plantlist_title.setVisibility(View.GONE);
            view_select_header.setVisibility(View.GONE);
            plantListAdapter.setCallback(plantNameCallback_toc);
        }
    }

    private void initNoDataView() {
        tv_nodata_message.setText(R.string.chart_tv_no_data);
    }


    /** 电站列表 */
    private void getPlantsList() {
        // Sends every stored criterion plus the current page; the tenth argument is always passed
        // as an empty string from this class.
        plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_,
                countryCode_, provinceCode_, cnCityCode_, areaCode_,
                foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
    }

    /**
     * Shows either the list or the no-data message, never both; true shows the list.
     */
    private void toggleRecycleViewVisibility(boolean showRecycleView) {
        tv_nodata_message.setVisibility(showRecycleView ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(showRecycleView ? View.VISIBLE : View.GONE);
    }

    /**
     * The overrides from here to settingRemoteParamField ignore their results on this screen, so
     * they have empty bodies.
     */
    @Override
    public void getPlants4bSuccess(PlantViewModel plantViewModel) {
    }

    @Override
    public void getPlants4bFaild(Throwable throwable) {
    }

    @Override
    public void getPlantCityList(List<PlantCityBean> plantItemBeanList) {
    }

    @Override
    public void getPlantCityListFaild(Throwable throwable) {
    }

    @Override
    public void getPlants_javaSuccess(Plant_javaViewModel plantViewModel) {
    }

    @Override
    public void getPlantsStarted() {

    }

    @Override
    public void getPlantsFailed(Throwable throwable) {
    }

    @Override
    public void showGetStarted() {
    }

    @Override
    public void showGetError(Throwable e) {
    }

    @Override
    public void showGetFinish() {
    }

    @Override
    public void noData() {
    }

    @Override
    public void getSharePlantsSuccess(SharePlantListBean sharePlantListBean) {

    }

    @Override
    public void getSiglePlants2Success(PlantViewModel plantViewModel) {

    }

    @Override
    public void getInverterParam(List<InverterDevice> inverterDevices) {
    }

    @Override
    public void getEnableStatus(String result) {
    }

    @Override
    public void regainDeviceParam(String result) {
    }

    @Override
    public void getError() {
    }

    @Override
    public void settingParamStart() {
    }

    @Override
    public void settingPattern(String result) {

    }

    @Override
    public void settingPatternField(Throwable t) {

    }

    @Override
    public void getDevicePatternParam(DevicePatternParamResponse.DevicePattern pattern) {
    }

    @Override
    public void getDevicePatternParamField(Throwable t) {
    }

    @Override
    public void getDeviceBatteryParam(DeviceBatteryParamResponse.DeviceBattery battery) {
    }

    @Override
    public void getDeviceBatteryParamField(Throwable t) {
    }

    @Override
    public void settingBattery(String result) {
    }

    @Override
    public void settingBatteryField(Throwable t) {

    }

    @Override
    public void getDeviceRemoteParam(DeviceRemoteParamResponse.RemotePattern pattern) {
    }

    @Override
    public void getDeviceRemoteParamField(Throwable t) {

    }

    @Override
    public void settingRemoteParam(String result) {
    }

    @Override
    public void settingRemoteParamField(Throwable t) {
    }

    /**
     * Request code 1 comes from the QR scan started in setDialogQRcodeCallback; the scanned
     * "result" text is written into the search dialog's SN field if the dialog has been created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (plantSearchDFragment != null) {
                String result = data.getStringExtra("result");
                plantSearchDFragment.setSnText(result);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(AddPlantEvent event) {
        // Re-arms load-more in case an empty page removed it, then reloads with the current
        // filters from page 1.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        pageIndex = 1;
        getPlantsList();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // A pull-to-refresh drops every filter and the search text, then reloads page 1 sorted by
        // code "2" with the install-date header highlighted again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetSearchView();
                plantSearchPresenter.resetPage();
                orderByIndex_ = "2";
                isInsatllRise = false;
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                img_list_sort_install_date.setImageResource(R.drawable.power_sequence_down_press);
                // The spinner is turned on here so that searchPlantsStarted sees it running and
                // skips the progress dialog; search results turn it off.
                swipeRefreshLayout.setRefreshing(true);
                getPlantsList();
            }
        });

        // The sort headers in onClick call through this field, so a sort tap before setListeners
        // has run would find it null.
        setPlantSortCallBack(new PlantSortCallBack() {
            @Override
            public void sorttingCallback(String orderBy) {
                // A sort change goes back to page 1 and keeps the current filters.
                orderByIndex_ = orderBy;
                pageIndex = 1;
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_,
                        provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState,
                        orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    interface PlantSortCallBack {
        void sorttingCallback(String orderBy);
    }

    PlantSortCallBack plantSortCallBack;

    /**
     * Stores the single sort listener used by all three sort headers.
     */
    private void setPlantSortCallBack(PlantSortCallBack callBack) {
        this.plantSortCallBack = callBack;
    }

    /**
     * Wires the search dialog: its QR button opens CaptureActivity for request code 1, and its
     * search button copies the dialog's criteria into the activity.
     */
    private void setDialogQRcodeCallback(PlantSearchDFragment dFragment) {
        dFragment.setGetQRcodeCallback(new PlantSearchDFragment.GetQRcodeCallback() {
            @Override
            public void QRcodeCallback() {
                Intent intent = new Intent(PlantListActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        dFragment.setSearchPlantCallback(new PlantSearchDFragment.SearchPlantCallback() {

            @Override
            public void searchPlantCallback(String plantName_, String Sn_, String capacity_min_, String capacity_max_,
                                            String countryCode_, String provinceCode_, String cnCityCode_, String areaCode_, String foreignCity_) {
                // The parameters share their names with the fields, so the qualified form is
                // needed to store them instead of assigning a parameter to itself.
                PlantListActivity.this.plantName_ = plantName_;
                PlantListActivity.this.Sn_ = Sn_;
                PlantListActivity.this.capacity_min_ = capacity_min_;
                PlantListActivity.this.capacity_max_ = capacity_max_;
                PlantListActivity.this.countryCode_ = countryCode_;
                PlantListActivity.this.provinceCode_ = provinceCode_;
                PlantListActivity.this.cnCityCode_ = cnCityCode_;
                PlantListActivity.this.areaCode_ = areaCode_;
                PlantListActivity.this.foreignCity_ = foreignCity_;

                plantSearchPresenter.resetPage();

                // Searches with the nine dialog criteria while keeping the current plant type,
                // running state and sort code.
                plantSearchPresenter.searchPlant(PlantListActivity.this.plantName_, PlantListActivity.this.Sn_,
                        PlantListActivity.this.capacity_min_, PlantListActivity.this.capacity_max_, PlantListActivity.this.countryCode_,
                        PlantListActivity.this.provinceCode_, PlantListActivity.this.cnCityCode_,
                        PlantListActivity.this.areaCode_, PlantListActivity.this.foreignCity_,  "",
                        PlantListActivity.this.plantType_, PlantListActivity.this.runningState, PlantListActivity.this.orderByIndex_,
                        PlantListActivity.this.pageIndex, PlantListActivity.this.totalPage);
            }
        });
    }

    /**
     * Requests the next page when the list nears its end; searchPlantsSuccess and
     * searchPlantsFailed remove it when no more pages should load.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skipped during a pull-to-refresh so that a page-1 reload and a next-page request do
            // not run together.
            if (swipeRefreshLayout.isRefreshing()) return;
            // The page is advanced before the delayed request runs; for example, after page 2
            // loads, scrolling down sets pageIndex to 3 and getPlantsList asks for page 3 about
            // 100 ms later through mHandler.
            pageIndex++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPlantsList();
                }
            }, 100L);
        }
    };

    @OnClick({R.id.iv_back, R.id.ll_list_running_select, R.id.ll_list_pvtype_select, R.id.iv_search, R.id.ll_list_install_data,
            R.id.ll_list_capacity, R.id.ll_list_totial_power, R.id.ll_list_muliti_select, R.id.iv_action_1,
            R.id.iv_action_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_list_muliti_select://多条件筛选
                // Opens the multi-criteria dialog and closes any open filter popup, so only one
                // filter surface is visible at a time.
                showDialogFragment();
                //dismiss
                popDismiss();
                break;
            case R.id.ll_list_running_select://状态筛选
                Poup_running_select selectView;
                // The two filter popups exclude each other: opening one closes the other first.
                if (poupPlantTypeSelect != null && poupPlantTypeSelect.isShowing()) {
                    poupPlantTypeSelect.dismiss();
                }
                if (poupRunningSelect == null) {
                    poupRunningSelect = new Poup_running_select(mContext, 0);
                    selectView = poupRunningSelect;
                    setSelectPlantCallback(poupRunningSelect);
                } else {
                    selectView = poupRunningSelect;
                }

                // A tap toggles the popup: a hidden popup is shown and its header highlighted, a
                // shown one is dismissed and its dismiss listener resets the header.
                if (!selectView.isShowing()) {
                    isPopShowing = true;
                    popShowAsDropDown(selectView, tv_bottom_line_running, 0);
                    selectStatusChange(1);
                } else {
                    selectView.dismiss();
                }
                // setView runs on every tap, whether the popup was just shown or just dismissed.
                selectView.setView(0);
                break;
            case R.id.ll_list_pvtype_select://电站类型筛选
                if (poupRunningSelect != null && poupRunningSelect.isShowing()) {
                    poupRunningSelect.dismiss();
                }
                if (poupPlantTypeSelect == null) {
                    poupPlantTypeSelect = new Poup_running_select(mContext, 1);
                    selectView = poupPlantTypeSelect;
                    setSelectPlantCallback(poupPlantTypeSelect);
                } else {
                    selectView = poupPlantTypeSelect;
                }

                if (!selectView.isShowing()) {
                    isPopShowing = true;
                    // This popup is anchored below the running-status underline, the same anchor
                    // used by the running-status popup.
                    popShowAsDropDown(selectView, tv_bottom_line_running, 0);
                    selectStatusChange(2);
                } else {
                    selectView.dismiss();
                }
                selectView.setView(1);
                break;
            case R.id.iv_action_1://退出
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_action_2://增加电站
                // In demo mode the add action only shows a toast and goes no further.
                if (demoCheck())
                    return;
                RegisterStationActivity.launch(this, 1);
                break;
            case R.id.iv_search: //搜索
                // A text search restarts from page 1 and replaces only the plant name; the other
                // filters and the sort stay as they are.
                pageIndex = 1;
                totalPage = 0;
                plantSearchPresenter.resetPage();
                plantName_ = et_search.getText().toString();
                getPlantsList();
                break;
            case R.id.ll_list_install_data: //安装时间排序
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));

                img_list_sort_capacity.setImageResource(R.drawable.power_sequence);
                img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);

                // Each tap flips the direction: with the default isInsatllRise false, the first
                // tap sends "1" with the up arrow and the next sends "2" with the down arrow;
                // capacity uses "3" and "4", total energy "5" and "6".
                if (!isInsatllRise) {
                    orderByIndex_ = "1";
                    isInsatllRise = true;
                    img_list_sort_install_date.setImageResource(R.drawable.power_sequence_up_press);
                } else {
                    orderByIndex_ = "2";
                    isInsatllRise = false;
                    img_list_sort_install_date.setImageResource(R.drawable.power_sequence_down_press);
                }

                plantSortCallBack.sorttingCallback(orderByIndex_);

                break;
            case R.id.ll_list_capacity: //装机容量
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));

                img_list_sort_install_date.setImageResource(R.drawable.power_sequence);
                img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);

                // The capacity and energy flags are not cleared when another header is picked, so
                // returning to a header continues from its own last direction.
                if (!isCapacityRise) {
                    orderByIndex_ = "3";
                    isCapacityRise = true;
                    img_list_sort_capacity.setImageResource(R.drawable.power_sequence_up_press);
                } else {
                    orderByIndex_ = "4";
                    isCapacityRise = false;
                    img_list_sort_capacity.setImageResource(R.drawable.power_sequence_down_press);
                }
                plantSortCallBack.sorttingCallback(orderByIndex_);
                break;
            case R.id.ll_list_totial_power: //发电量
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));

                img_list_sort_capacity.setImageResource(R.drawable.power_sequence);
                img_list_sort_install_date.setImageResource(R.drawable.power_sequence);

                if (!isPowerRise) {
                    orderByIndex_ = "5";
                    isPowerRise = true;
                    img_list_sort_total_energy.setImageResource(R.drawable.power_sequence_up_press);
                } else {
                    orderByIndex_ = "6";
                    isPowerRise = false;
                    img_list_sort_total_energy.setImageResource(R.drawable.power_sequence_down_press);
                }
                plantSortCallBack.sorttingCallback(orderByIndex_);
                break;
        }
    }

    /**
     * Clears every filter, the sort code, the search text and the paging state, and resets the
     * header visuals; callers that need a sort must set orderByIndex_ again afterwards.
     */
    private void resetSearchView() {
        tv_running_status.setText(R.string.plant_status_select);
        tv_plant_type.setText(R.string.register_plant_type);
        selectStatusChange(0);

        // Nulling the popups does not dismiss them; it only makes the next filter tap create new
        // ones.
        poupRunningSelect = null;
        poupPlantTypeSelect = null;
        tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));

        img_list_sort_capacity.setImageResource(R.drawable.power_sequence);
        img_list_sort_install_date.setImageResource(R.drawable.power_sequence);
        img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);

        et_search.setText("");
        runningState = "";
        plantType_ = "";
        orderByIndex_ = "";
        plantName_ = "";
        Sn_ = "";
        countryCode_ = "";
        provinceCode_ = "";
        cnCityCode_ = "";
        areaCode_ = "";
        foreignCity_ = "";
        capacity_min_ = "";
        capacity_max_ = "";
        isInsatllRise = false;
        isCapacityRise = false;
        isPowerRise = false;

        pageIndex = 1;
        totalPage = 0;
    }

    // 0: no filter open, 1: running status open, 2: plant type open
    private void selectStatusChange(int position) {
        // Highlights the running-status pill and puts the plant-type pill in its normal look; any
        // value other than 0, 1 or 2 changes nothing.
        if (position == 1) {
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_half_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown_click);
            tv_bottom_line_running.setBackground(null);

            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_pvtype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
        } else if (position == 2) {
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_running.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));

            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_half_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown_click);
            tv_bottom_line_pvtype.setBackground(null);
        } else if (position == 0) {
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_running.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));

            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_pvtype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
        }
    }


    private void setSelectPlantCallback(Poup_running_select pop) {
        // Runs on every dismissal, whether it comes from a selection, a second tap or Back, so the
        // headers always return to state 0 and Back stops being intercepted.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectStatusChange(0);
                isPopShowing = false;
            }
        });

        pop.setSelectCallBack(new PlantSelectCallBack() {
            @Override
            public void selectRunningPlantCallback(int textnum, String indexNum) {
                PlantListActivity.this.runningState = indexNum;
                switch (indexNum) {
                    case "":
                        tv_running_status.setText(R.string.search_plant_tv_all);
                        break;
                    case "1":
                        tv_running_status.setText(R.string.plant_running_online);
                        break;
                    case "2":
                        tv_running_status.setText(R.string.plant_running_alarm);
                        break;
                    case "3":
                        tv_running_status.setText(R.string.plant_running_offline);
                        break;
                }
                // Searches with the new running state and every other stored criterion, passing
                // the activity's current pageIndex and totalPage.
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_,
                        provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_,
                        PlantListActivity.this.runningState, orderByIndex_, pageIndex, totalPage);
            }

            @Override
            public void selectPlantTypeCallback(int textnum, String indexNum) {
                // "" means all, "0" grid, "1" storage, "2" mixed, "3" AC coupling.
                PlantListActivity.this.plantType_ = indexNum;
                switch (indexNum) {
                    case "":
                        tv_plant_type.setText(R.string.search_plant_tv_all);
                        break;
                    case "0":
                        tv_plant_type.setText(R.string.plant_type_grid);
                        break;
                    case "1":
                        tv_plant_type.setText(R.string.plant_type_store);
                        break;
                    case "2":
                        tv_plant_type.setText(R.string.plant_type_mixed);
                        break;
                    case "3":
                        tv_plant_type.setText(R.string.ac_coupling);
                        break;

                }
                // Same request as the running-state path, now with the new plant type.
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_,
                        provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_,
                        runningState, orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    private void popShowAsDropDown(PopupWindow pop, View v, int margin) {
        // Before API 24 the popup is placed with showAsDropDown; from 24 on its y position is
        // worked out from the anchor's window location.
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(v, 0, margin);
        } else {
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            // Top edge of the popup equals the anchor's bottom plus the margin: an anchor at
            // window y 300 with height 40 and margin 0 gives 340.
            int bottomOffset = loc[1] + v.getHeight() + margin;
            pop.showAtLocation(v, Gravity.NO_GRAVITY, 0, bottomOffset);
            // Applies the position just set to the shown popup window.
            pop.update();
        }
    }

    public void showDialogFragment() {
        // 显示DialogFragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment and its callbacks are created once; later taps show the same instance again
        // with its earlier input.
        if (plantSearchDFragment == null) {
            plantSearchDFragment = new PlantSearchDFragment();
            setDialogQRcodeCallback(plantSearchDFragment);
        }
        plantSearchDFragment.show(transaction, "dialogFragment");
    }

    private void popDismiss() {
        // Closes whichever filter popups are showing; each dismissal fires the listener that
        // clears isPopShowing.
        if (poupRunningSelect != null && poupRunningSelect.isShowing()) {
            poupRunningSelect.dismiss();
        }
        if (poupPlantTypeSelect != null && poupPlantTypeSelect.isShowing()) {
            poupPlantTypeSelect.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event of a press is intercepted, and only while a popup is open; the
        // next Back press goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isPopShowing) {
                popDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void comparePwdCallback(String result) {
    }

    /**
     * DEMO模式操作提示
     */
    private boolean demoCheck() {
        // Returns true after the toast when demo mode is on, so callers can return at once.
        if (Utils.isDemo()) {
            Utils.toast(R.string.do_not_edit);
            return true;
        } else
            return false;
    }

    /**
     * Starts the list in the given mode and keeps the callback in a static field, where initViews
     * picks it up when the mode is 1.
     */
    public static void launch_toC(Context context, int searchModeTOC, ToBeCreatedAdapter_toC.PlantNameCallback callback) {
        Intent intent = new Intent(context, PlantListActivity.class);
        intent.putExtra(ACTION, searchModeTOC);
        context.startActivity(intent);
        plantNameCallback_toc = callback;
    }

    static ToBeCreatedAdapter_toC.PlantNameCallback plantNameCallback_toc;

    //电站图片更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent e) {
        // Updates the stored image field of the first plant whose uid matches, so rows that are
        // rebound later show the new image.
        List<Plant> plantList = plantListAdapter.getData();
        for (int i = 0; i < plantList.size(); i++) {
            if (plantList.get(i).getPlantuid().equals(e.getPlantUid())) {
                plantList.get(i).setProjectpic(e.getImage());
                break;
            }
        }

        // The adapter's map links plant uids to image views; only the first match gets the new
        // image, decoded from Base64, and an empty string loads an empty byte array instead of
        // decoding.
        for (Map.Entry<String, ImageView> entry : plantListAdapter.hashMap.entrySet()) {
            if (entry.getKey().equals(e.getPlantUid())) {
                Glide.with(mContext)
                        .load(TextUtils.isEmpty(e.getBase64()) ? new byte[0] : Base64.decode(e.getBase64(), Base64.DEFAULT))
                        .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(entry.getValue());
                break;
            }
        }
    }


    //保存电站收藏状态
    @Override
    public void startSetFavoritePlant() {
        // The progress dialog appears only when the swipe spinner is not already showing, so the
        // user never sees two loading indicators; the same rule is used for delete and search.
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void setFavoritePlant(String s) {
        uiHelper.hideProgress();

        String toastInfo = "";
        // "0" reports that a favorite was removed and any other value that one was added; the same
        // code is passed on to pick the toast icon.
        if (s.equals("0")) {
            toastInfo = mContext.getString(R.string.plant_cancel_collect_success);
        } else {
            toastInfo = mContext.getString(R.string.plant_collect_success);
        }
        Utils.customToastWithIcon(toastInfo, s);
    }

    @Override
    public void setFavoritePlantField(Throwable throwable, String s) {
        uiHelper.hideProgress();
        // "0" means removing a favorite failed and "1" that adding one failed; null or any other
        // code hides the progress dialog with no toast.
        if (s != null && s.equals("0")) {
            Utils.toast(R.string.plant_cancel_collect_field);
        } else if (s != null && s.equals("1")) {
            Utils.toast(R.string.plant_collect_field);
        }
    }

    /**
     * 删除电站
     */
    @Override
    public void deletePlantStarted() {
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void deletePlantSuccess(Plant plant) {
        Utils.toast(R.string.plant_toast_plant_delete_success);
        uiHelper.hideProgress();
        // Removes the deleted plant from the adapter's data, then redraws the whole list.
        plantListAdapter.removeItem(plant);
        plantListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePlantFailed(Throwable t) {
        uiHelper.hideProgress();
    }

    /**
     * 更新电站
     *
     * @param plant_java
     */
    @Override
    public void updatePlant(Plant plant_java) {
        // Opens the registration screen filled with this plant so it can be edited.
        RegisterStationActivity.launch(this, plant_java);
    }

    @Override
    public void searchPlantsStarted() {
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void searchPlantsSuccess(PlantViewModel plantViewModel) {
        // Both indicators are turned off first, because either one may be showing for this
        // request.
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (plantViewModel != null && !plantViewModel.getPlantList().isEmpty()) {
            toggleRecycleViewVisibility(true);
            // Page 1 replaces the adapter data and later pages are appended, so pageIndex must
            // match the page that was requested.
            if (pageIndex == 1)
                plantListAdapter.setData(plantViewModel.getPlantList());
            else
                plantListAdapter.addAll(plantViewModel.getPlantList());
            totalPage = plantViewModel.getTotalPage();
            // Removing before adding keeps exactly one instance of the listener attached, even
            // when it was already attached.
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        } else {
            // An empty result stops load-more; on page 1 the no-data message is shown, on later
            // pages a "no more" toast appears and pageIndex keeps its advanced value.
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageIndex == 1)
                toggleRecycleViewVisibility(false);
            else
                Utils.toast(R.string.no_more);
        }
    }

    @Override
    public void resetPage() {
        // Puts paging back to page 1 and attaches the scroll listener again in case an empty or
        // failed page removed it.
        pageIndex = 1;
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void searchPlantSuccess(Plant_javaViewModel plantViewModel) {
    }

    @Override
    public void searchPlantsFailed(Throwable throwable) {
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // An IOException leaves the list and the scroll listener as they were and steps the page
        // number back, so paging can carry on after the connection returns. Any other error
        // empties page 1 and stops further load-more.
        if (throwable instanceof IOException && pageIndex > 1) {
            // For example, an IOException while page 3 loads sets pageIndex back to 2, so the next
            // scroll asks for page 3 again.
            pageIndex--;
        }
        if (!(throwable instanceof IOException)) {
            if (pageIndex == 1) {
                // Only page 1 is cleared; an error on a later page keeps the rows already shown
                // and just stops load-more.
                plantListAdapter.setData(new ArrayList<Plant>());
                toggleRecycleViewVisibility(false);
            }
            recyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void searchPlantFailed(Throwable t) {
    }

    /**
     * Favorites lists, cloud-link devices, user level, bulk plant lists and sharing are not used
     * by this screen, so these overrides do nothing.
     */
    @Override
    public void getFavoritePlant(PlantViewModel plantViewModel) {

    }

    @Override
    public void getFavoritePlantField(Throwable throwable) {

    }

    @Override
    public void getCloudLinkDevice(CloudLinkDeviceResponse response) {

    }

    @Override
    public void getCloudLinkDeviceField(Throwable t) {

    }

    @Override
    public void getUserLevel(String s) {

    }

    @Override
    public void getPlantsSuccess(List<PlantViewModel> plantViewModels) {

    }

    @Override
    public void sharePlantSuccess(String s) {

    }

    @Override
    public void sharePlantFailed(Throwable throwable) {

    }

    @Override
    public void sharePlantStarted() {

    }
}
