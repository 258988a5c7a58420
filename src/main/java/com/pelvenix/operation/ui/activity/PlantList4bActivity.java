/*
 * Shows a paged, filterable and sortable list of plants, switchable to shared plants, and routes
 * row actions to other screens. getPlantsList sends every current filter field, the sort index and
 * pageIndex/pageSize to PlantSearchPresenter; the reply arrives in getPlants4bSuccess or
 * getSharePlantsSuccess, which replace the rows on page 1 and append them on later pages.
 * Scrolling to the end raises pageIndex, while the search box, filter dialog, sort popup, share
 * toggle, pull-to-refresh and EventBus events all go back to page 1 before fetching. initViews
 * registers with EventBus and onDestroy unregisters, so the two must stay paired.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.AddInverterEvent;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.DeleteInverterEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.adapter.PlantList4bAdapter;
import com.pelvenix.operation.ui.adapter.ToBeCreatedAdapter_toC;
import com.pelvenix.operation.ui.operation_device.AddOperationDeviceActivity;
import com.pelvenix.operation.ui.operation_device.OperationDeviceMainActivity;
import com.pelvenix.operation.ui.presenter.GetFavoritaPlantImp;
import com.pelvenix.operation.ui.presenter.GetModuleListPresenter;
import com.pelvenix.operation.ui.presenter.GetRepairUrlPresenter;
import com.pelvenix.operation.ui.presenter.PlantControlPresenter;
import com.pelvenix.operation.ui.presenter.PlantOperationPresenter;
import com.pelvenix.operation.ui.presenter.PlantSearchPresenter;
import com.pelvenix.operation.ui.register_plant.RegisterPlantActivity;
import com.pelvenix.operation.ui.view.IGetModuleListView;
import com.pelvenix.operation.ui.view.IGetMyServiceH5UrlView;
import com.pelvenix.operation.ui.view.IGetRepairUrlView;
import com.pelvenix.operation.ui.view.IPlantControlView;
import com.pelvenix.operation.ui.view.IPlantOperationView;
import com.pelvenix.operation.ui.view.ISearchPlantView;
import com.pelvenix.operation.ui.view.ImpFavoritePlant;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.utils.SignatureUtil;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.pelvenix.operation.widget.PlantSearch4bDFragment;
import com.pelvenix.operation.widget.PoupPlantSortbyEffice;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for seven presenter interfaces, so every callback below is called by one of the
 * presenters it creates or hands to the adapter.
 */
public class PlantList4bActivity extends BaseActivity implements ISearchPlantView,
        IPlantOperationView,
        ImpFavoritePlant,
        IPlantControlView, IGetModuleListView, IGetRepairUrlView, IGetMyServiceH5UrlView {

    /**
     * Sort code 2, which setPlantSortView labels plant_build_late; initViews applies it before the
     * first fetch.
     */
    private static final String ORDER_BY_DEFAULT = String.valueOf(2);
    /**
     * Static, so it is shared by every instance; initViews sets it to 1 for the ACTION 1 launch
     * and onDestroy puts it back to 0.
     */
    public static int searchMode;
    /**
     * Intent extra key; initViews treats the value 1 as the scan-list mode and any other value, or
     * none (read as 0), as the normal list.
     */
    static final String ACTION = "ACTION";

    /**
     * Static, so the last launchToC call wins and the callback outlives the activity; initViews
     * gives it to the adapter only in ACTION 1 mode.
     */
    static ToBeCreatedAdapter_toC.PlantNameCallback plantNameCallback_toc;
    private PlantSearchPresenter plantSearchPresenter;
    private PlantOperationPresenter plantOperationPresenter;
    private GetFavoritaPlantImp favoritaPlantImp;
    private PlantSearch4bDFragment plantSearch4bDFragment;
    boolean isInsatllRise;
    boolean isPowerRise;
    boolean isCapacityRise;
    /**
     * Set true when the filter dialog is shown, and false when it is dismissed or its filters are
     * applied.
     */
    private boolean canScan;
    private GetModuleListPresenter getModuleListPresenter;

    public static void launch(Activity context) {
        Intent starter = new Intent(context, PlantList4bActivity.class);
        context.startActivity(starter);
    }

    /**
     * 跳转到C扫码列表
     */
    public static void launchToC(Context context, int action, ToBeCreatedAdapter_toC.PlantNameCallback plantName_toC) {
        // Passes action as the ACTION extra; with 1, initViews shows only the search header, hides
        // the title and filter headers and sets displayShared to "2".
        Intent starter = new Intent(context, PlantList4bActivity.class);
        starter.putExtra(ACTION, action);
        context.startActivity(starter);
        plantNameCallback_toc = plantName_toC;
    }


    private PlantList4bAdapter plantList4bAdapter;
    /**
     * One listener instance is removed and re-added in many places: removing first keeps it from
     * being registered twice, and removing alone stops load-more after an empty page or a non-IO
     * failure until a later success re-adds it.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips load-more while pull-to-refresh is running, so a page-1 reload is not followed
            // by a request for page N+1.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // 加载更多
            pageIndex++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPlantsList();
                }
            }, 100); // 延时操作
        }
    };

    /**
     * 初始化界面控件
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;
    @BindView(R.id.view_plantlist_title)
    View view_plantlist_title;
    @BindView(R.id.view_select_header)
    View view_select_header;
    @BindView(R.id.search_header)
    View search_header;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_plant_select)
    TextView tv_plant_select;
    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.iv_action_2)
    ImageView iv_action_2;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_share_select)
    ImageView iv_share_select;
    @BindView(R.id.tv_share_select)
    TextView tv_share_select;
    @BindView(R.id.tv_plant_effice)
    TextView tv_plant_effice;
    @BindView(R.id.img_plant_effice)
    ImageView img_plant_effice;
    @BindView(R.id.view_basic_line)
    View view_basic_line;
    private PlantControlPresenter plantControlPresenter;
    private Plant loadModulePlant;
    private PoupPlantSortbyEffice poupPlantSortbyEffice;
    private GetRepairUrlPresenter getRepairUrlPresenter;

    /**
     * One-based; getPlants4bSuccess and getSharePlantsSuccess replace the rows when it is 1 and
     * append them otherwise.
     */
    private int pageIndex = 1;
    /**
     * Set to 10 in initViews and sent as the page size of every request.
     */
    private int pageSize;
    /**
     * Copied from each non-empty plant response; resetSearchView and the search button set it back
     * to 0.
     */
    private int totalPage;
    /**
     * Query fields sent as-is to getPlants5b; resetSearchView returns most of them to empty, but
     * not systempower, owner, orderByIndex_ or displayShared.
     */
    String runningState = "";
    String plantType_ = "";
    String orderByIndex_ = "";
    String plantName_ = "";
    String Sn_ = "";
    String countryCode_ = "";
    String provinceCode_ = "";
    String cnCityCode_ = "";
    String areaCode_ = "";
    String foreignCity_ = "";
    String capacity_min_ = "";
    String capacity_max_ = "";
    String systempower = "";
    String owner = "";
    /**
     * Taken from the logged-in user in initViews and used only for the city list request; they
     * stay empty when there is no user.
     */
    String passKey = "";
    String token = "";
    /**
     * "" means the normal list, "1" the shared list (sort index omitted), and "2" is set by the
     * ACTION 1 launch, which still counts as not shared.
     */
    String displayShared = "";
    String payMode = "";
    String gridNetType = "";
    String equipmentManufacturer = "";
    String orderNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_list_4b;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        favoritaPlantImp.unsubcrible();
        searchMode = 0;
    }

    /**
     * 监听添加电站后的刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(AddPlantEvent event) {
        // Removing before adding leaves exactly one listener even if an empty page had removed it;
        // the reload keeps the current filters and starts from page 1.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        pageIndex = 1;
        getPlantsList();
    }

    /**
     * 监听添加逆变器后的刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(AddInverterEvent event) {
        // Same reload as after adding a plant: one listener, page 1, current filters.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        pageIndex = 1;

        getPlantsList();
    }

    /**
     * 监听删除逆变器后的刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(DeleteInverterEvent event) {
        // Same reload after an inverter is deleted.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        pageIndex = 1;
        getPlantsList();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBus.getDefault().register(this);
        plantOperationPresenter = new PlantOperationPresenter(this);
        favoritaPlantImp = new GetFavoritaPlantImp(this);
        // The adapter gets both presenters, so delete and favorite actions on a row report back
        // here through the view interfaces.
        plantList4bAdapter = new PlantList4bAdapter(recyclerView, plantOperationPresenter, favoritaPlantImp);
        tv_title.setText(R.string.main_tab_list);
        iv_action_2.setVisibility(View.VISIBLE);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_proxy_user_swipe_divider));
        recyclerView.addItemDecoration(decoration); // 添加分割线
        recyclerView.setAdapter(plantList4bAdapter);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initNoDataView();
        pageSize = 10;
        isInsatllRise = false;
        plantSearchPresenter = new PlantSearchPresenter(this);
        iv_action_2.setImageResource(R.drawable.clin_plus);
        iv_action_1.setImageResource(R.drawable.ic_back);
        iv_action_1.setVisibility(View.VISIBLE);
        // Replaces the visibility set a few lines above, so demo users never see the add button.
        iv_action_2.setVisibility(Utils.isDemo() ? View.INVISIBLE : View.VISIBLE);
        User user = AuthManager.getInstance().getUser();
        if (user != null) {
            passKey = user.getUserUid();
            token = user.getToken();
        }
        resetSearchView();
        // A missing extra reads as 0, which keeps the normal list with both headers.
        if (getIntent().getIntExtra(ACTION, 0) == 1) {
            searchMode = 1;
            // "2" keeps isDisplayShareList false, so the sort index is still sent and the sort
            // label is drawn.
            displayShared = "2";
            search_header.setVisibility(View.VISIBLE);
            view_plantlist_title.setVisibility(View.GONE);
            view_select_header.setVisibility(View.GONE);
            plantList4bAdapter.setCallback(plantNameCallback_toc);
        }
        orderByIndex_ = ORDER_BY_DEFAULT;
        setPlantSortView();
        getPlantsList();
    }

    /**
     * 空数据提示
     */
    private void initNoDataView() {
        tv_nodata_message.setText(R.string.chart_tv_no_data);
    }

    /**
     * Only "1" counts, so "" and the "2" of ACTION 1 mode both behave as the normal list.
     */
    private boolean isDisplayShareList() {
        return "1".equals(displayShared);
    }

    private void getPlantsList() {
        // All filters travel together; e.g. page 3 with size 10 sends "3" and "10", and the sort
        // argument becomes null while the shared list is shown.
        plantSearchPresenter.getPlants5b(plantName_, Sn_, systempower, capacity_min_, capacity_max_, owner,
                countryCode_, provinceCode_, cnCityCode_,
                areaCode_, runningState, plantType_,
                isDisplayShareList() ? null : orderByIndex_, pageIndex + "", pageSize + "",
                displayShared, payMode, gridNetType, equipmentManufacturer, orderNum);
    }


    /**
     * Shows either the list or the no-data text, never both.
     */
    private void toggleRecycleViewVisibility(boolean dataVisible) {
        tv_nodata_message.setVisibility(dataVisible ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(dataVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Scan requests go to scanCode1, whose result comes back through getScanResult into the
     * dialog's SN field. Applying the dialog copies its values into the query fields; country,
     * province, area, systempower and owner are not touched, so they keep their earlier values.
     */
    private void setDialogQRcodeCallback(PlantSearch4bDFragment fragment) {
        fragment.setGetQRcodeCallback(this::scanCode1);
        fragment.setPlants4bCallback((plants) -> {
            canScan = false;
            plantName_ = plants.plantname;
            Sn_ = plants.snCode;
            capacity_min_ = plants.systemPowerLeast;
            capacity_max_ = plants.systemPowerMost;
            cnCityCode_ = plants.cityCode;
            // 新增筛选条件
            runningState = plants.running_;
            plantType_ = plants.plantType;
            // 付费方式
            payMode = plants.payMode;
            // 并离网
            gridNetType = plants.gridNetType;
            // 设备制造商
            equipmentManufacturer = plants.equipmentManufacturer;
            // 订单编号
            orderNum = plants.orderNum;
            // Clears the presenter's own page state before the new query goes out.
            plantSearchPresenter.resetPage();
            getPlantsList();
        });
    }

    @Override
    public void getScanResult(String scanResult) {
        AppLog.d("getScanResult:" + scanResult);
        // Once resetSearchView has dropped the dialog, a late scan result is ignored.
        if (plantSearch4bDFragment != null) {
            plantSearch4bDFragment.setSnText(scanResult);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Pull-to-refresh clears the filters and goes back to page 1 through resetSearchView, but
        // keeps the sort index and the share mode.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // 重置查询条件
            resetSearchView();
            plantSearchPresenter.resetPage();
            // 重置电站排序索引
            setPlantSortView();
            isInsatllRise = false;
            // Marking refresh as running first makes searchPlantsStarted skip the progress dialog,
            // so only the swipe spinner shows.
            swipeRefreshLayout.setRefreshing(true);
            getPlantsList();
        });

        plantList4bAdapter.setOnClickMenuItemListener(new PlantList4bAdapter.OnClickMenuItemListener() {
            @Override
            public void gotoLoadMonitoring(Plant p) {
                // Kept because getModuleListSuccess needs the plant to open the next screen; a
                // second tap before the reply replaces it.
                loadModulePlant = p;
                getModuleList(p.getPlantuid());
            }

            @Override
            public void gotoOperationDevicePlant(Plant p) {
                // "1" opens the installed device list; any other value opens the add-device screen
                // with mode 0.
                if ("1".equals(p.getIsInstallWisdomDevice())) {
                    // 联网操作 跳转到 操作设备列表
                    OperationDeviceMainActivity.launch(mContext, p.getPlantuid(), p.getWisdomDeviceSn());
                } else {
                    // 断网操作 1设备未注册 2 设备注册后 修改wifi
                    AddOperationDeviceActivity.launch(mContext, p.getPlantuid(), p.getWisdomDeviceSn(), 0);
                }
            }

            @Override
            public void gotoPlantAfterSalesService(Plant p) {
                // 售后服务 用户发起 电站用户uid为空
                getRepairUrl();
            }
        });
    }

    /**
     * 售后服务界面
     */
    private void getRepairUrl() {
        // Created on first use and reused for later requests.
        if (getRepairUrlPresenter == null) {
            getRepairUrlPresenter = new GetRepairUrlPresenter(this);
        }
        getRepairUrlPresenter.getRepairUrl("", "");
    }

    /**
     * showPlantSortPopupWindow
     */
    private void showPlantSortPopupWindow(String oderby) {
        // The popup and its callback are built once; choosing a sort clears displayShared, so
        // sorting also leaves the shared list, then relabels and reloads page 1.
        if (poupPlantSortbyEffice == null) {
            poupPlantSortbyEffice = new PoupPlantSortbyEffice(this);
            poupPlantSortbyEffice.setPlantSortCallBack(orderIndex -> {
                poupPlantSortbyEffice.dismiss();
                pageIndex = 1;
                orderByIndex_ = String.valueOf(orderIndex);
                displayShared = "";
                setPlantSortView();
                getPlantsList();
            });
        }
        // Marks the current sort code, e.g. "7" selects item 7.
        poupPlantSortbyEffice.setItemSelect(Integer.parseInt(oderby));
        // Shown right under view_basic_line with no vertical offset.
        popShowAsDropDown(poupPlantSortbyEffice, view_basic_line, 0);
    }

    /**
     * setPlantSortView
     * 设置电站排序
     */
    private void setPlantSortView() {
        // Shared mode highlights the share toggle and greys the sort label; otherwise the sort
        // label is highlighted and titled by code. Codes 1, 2, 5, 6, 7 and 8 have labels, e.g. 6
        // shows plant_pv_more, while any other code leaves the previous text.
        if (isDisplayShareList()) {
            tv_plant_effice.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
            img_plant_effice.setImageResource(R.drawable.power_filter_dropdown);
            tv_share_select.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
            iv_share_select.setImageResource(R.drawable.ic_share_select);
        } else {
            tv_share_select.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
            iv_share_select.setImageResource(R.drawable.ic_share_unselect);
            tv_plant_effice.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
            img_plant_effice.setImageResource(R.drawable.pink_drop_down);
            switch (Integer.parseInt(orderByIndex_)) {
                case 1:
                    tv_plant_effice.setText(R.string.plant_build_early);
                    break;
                case 2:
                    tv_plant_effice.setText(R.string.plant_build_late);
                    break;
                case 5:
                    tv_plant_effice.setText(R.string.plant_pv_slow);
                    break;
                case 6:
                    tv_plant_effice.setText(R.string.plant_pv_more);
                    break;
                case 7:
                    tv_plant_effice.setText(R.string.plant_efficiency_low);
                    break;
                case 8:
                    tv_plant_effice.setText(R.string.plant_efficiency_high);
                    break;

            }
        }

    }

    /**
     * 查询设备是否安装读取将离网信息
     */
    public void getModuleList(String plantuid) {
        // Created on first use; the reply goes to getModuleListSuccess or getModuleListFailed.
        if (getModuleListPresenter == null) {
            getModuleListPresenter = new GetModuleListPresenter(this);
        }
        getModuleListPresenter.getModuleList(plantuid);
    }

    /**
     * 在控件下方显示弹窗，flags 为纵向偏移
     */
    private void popShowAsDropDown(PopupWindow pw, View v, int flags) {
        // Below API 24 the popup is dropped under the anchor; from API 24 its y is worked out by
        // hand, e.g. an anchor at window y 300 with height 2 and flags 0 puts the popup at 302.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pw.showAsDropDown(v, 0, flags);
        } else {
            int[] location = new int[2];
            v.getLocationInWindow(location);  //获得位于当前窗口的坐标，透明区也包括，
            pw.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight() + flags);
            pw.update();//更新窗口状态
        }
    }

    /**
     * 初始化查询条件
     */
    private void resetSearchView() {
        // Dropping the dialog makes the next showDialogFragment build a new one with empty fields.
        plantSearch4bDFragment = null;
        et_search.setText("");
        runningState = "";
        plantType_ = "";
        // 新增筛选条件(设备制造商 订单编号)
        equipmentManufacturer = ""; // 设备制造商
        orderNum = ""; // 订单编号
        payMode = ""; // 付费方式
        gridNetType = ""; // 并离网
        plantName_ = "";
        Sn_ = "";
        countryCode_ = "";
        provinceCode_ = "";
        cnCityCode_ = ""; // 城市code
        areaCode_ = ""; // 大洲code
        foreignCity_ = "";
        capacity_min_ = "";
        capacity_max_ = "";
        isInsatllRise = false;
        isCapacityRise = false;
        isPowerRise = false;
        // Together with totalPage, sends the next fetch to page 1 with no known page count.
        pageIndex = 1;
        totalPage = 0;
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.iv_search, R.id.iv_back, R.id.iv_action_1, R.id.iv_action_2, R.id.ll_share,
            R.id.tv_plant_select, R.id.tv_plant_effice, R.id.img_plant_effice})
    public void onClick(View v) {
        // Each listed view shares this guard against repeated taps.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // 返回按钮
            case R.id.iv_action_1:
            case R.id.iv_back:
                finish();
                break;
            // 添加电站
            case R.id.iv_action_2:
                if (demoCheck()) return;
                RegisterPlantActivity.launch(this);
                break;
            case R.id.iv_search:
                // Searches by name only; the dialog filters already set are kept.
                pageIndex = 1;
                totalPage = 0;
                plantSearchPresenter.resetPage();
                plantName_ = et_search.getText().toString();
                getPlantsList();
                break;
            // 点击切换共享电站
            case R.id.ll_share:
                // Toggles between "" and "1"; from "2" in ACTION 1 mode the first tap goes to "1",
                // because "2" does not count as shared.
                displayShared = isDisplayShareList() ? "" : "1";
                setPlantSortView();
                pageIndex = 1;
                getPlantsList();
                break;
            case R.id.tv_plant_select:
                showDialogFragment();
                // 收起排序
                popDismiss();
                break;
            case R.id.tv_plant_effice:
            case R.id.img_plant_effice:
                showPlantSortPopupWindow(orderByIndex_);
                break;
            default:
                break;
        }
    }

    /**
     * 监听 按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only closes an open sort popup; a held key (repeat count above 0)
        // is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 关闭排序的popup
            if (poupPlantSortbyEffice != null && poupPlantSortbyEffice.isShowing()) {
                poupPlantSortbyEffice.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showDialogFragment() {
        if (!Utils.isFastClick()) return;
        // Built and wired once; the custom callback loads the city list only while the dialog has
        // none, so the request is not repeated on later openings.
        if (plantSearch4bDFragment == null) {
            plantSearch4bDFragment = new PlantSearch4bDFragment();
            setDialogQRcodeCallback(plantSearch4bDFragment);
            plantSearch4bDFragment.setCustomCallBack(z -> {
                if (plantSearch4bDFragment.cityBeanList == null || plantSearch4bDFragment.cityBeanList.isEmpty()) {
                    plantSearchPresenter.getPlantCityList(passKey, token);
                }
            });
        }
        // Removing an already-added fragment before show avoids the FragmentManager error for
        // adding the same fragment twice.
        if (plantSearch4bDFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(plantSearch4bDFragment).commit();
        }
        plantSearch4bDFragment.show(getSupportFragmentManager(), "dialogFragment");
        // The dismiss callback is set again on each show and clears canScan.
        plantSearch4bDFragment.setOnDismissCallback(() -> {
            canScan = false;
            AppLog.e("dismiss");
        });
        canScan = true;
    }

    private void popDismiss() {
        if (poupPlantSortbyEffice != null && poupPlantSortbyEffice.isShowing()) {
            poupPlantSortbyEffice.dismiss();

        }
    }


    /**
     * 判断是否是演示者
     */
    private boolean demoCheck() {
        // Demo users get a toast and the caller stops; used before opening plant registration.
        if (Utils.isDemo()) {
            ToastUtils.showShort(R.string.do_not_edit);
            return true;
        }
        return false;
    }

    @Override
    public void searchPlantsStarted() {
        // Shows the progress dialog only when the swipe spinner is not already running.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
    }

    @Override
    public void searchPlantsSuccess(PlantViewModel model) {
    }

    @Override
    public void searchPlantsFailed(Throwable throwable) {
    }

    @Override
    public void getPlants4bSuccess(PlantViewModel model) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (model != null && !model.getPlantList().isEmpty()) {
            toggleRecycleViewVisibility(true);
            // 下拉刷新
            if (pageIndex == 1) {
                plantList4bAdapter.setData(model.getPlantList());
            } else {
                plantList4bAdapter.addAll(model.getPlantList());
            }
            totalPage = model.getTotalPage();
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);

        } else {
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageIndex == 1) {
                toggleRecycleViewVisibility(false);
            } else {
                // 上拉加载
                ToastUtils.showShort(R.string.no_more);
            }
        }
    }

    /**
     * 共享电站列表
     *
     * @param sharePlantListBean
     */
    @Override
    public void getSharePlantsSuccess(SharePlantListBean sharePlantListBean) {
        // Same handling as the plant list for shared plants, except that no page count is stored.
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (sharePlantListBean != null && !sharePlantListBean.getData().isEmpty()) {
            toggleRecycleViewVisibility(true);
            // 下拉刷新
            if (pageIndex == 1) {
                plantList4bAdapter.setData(sharePlantListBean.getData());
            } else {
                plantList4bAdapter.addAll(sharePlantListBean.getData());
            }
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        } else {
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageIndex == 1) {
                toggleRecycleViewVisibility(false);
            } else {
                // 上拉加载
                ToastUtils.showShort(R.string.no_more);
            }
        }
    }

    @Override
    public void getFavoritePlant(PlantViewModel model) {

    }

    @Override
    public void getFavoritePlantField(Throwable throwable) {

    }

    @Override
    public void getPlants4bFaild(Throwable throwable) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // An IOException keeps the current rows and the load-more listener, and steps the page back
        // so the next scroll asks for the failed page again. Any other error clears the list when on
        // page 1 and always stops load-more.
        if (!(throwable instanceof IOException)) {
            if (pageIndex == 1) {
                plantList4bAdapter.setData(new ArrayList<>());
                toggleRecycleViewVisibility(false);
            }
            recyclerView.removeOnScrollListener(onScrollListener);
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * An empty or null list leaves the dialog unchanged.
     */
    @Override
    public void getPlantCityList(List<PlantCityBean> cityList) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (cityList != null && cityList.size() > 0) {
            plantSearch4bDFragment.setCityList(cityList);
        }
    }

    @Override
    public void getPlantCityListFaild(Throwable throwable) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void resetPage() {
        pageIndex = 1;
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void deletePlantStarted() {
        // Shows the progress dialog only when the swipe spinner is not already running.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
    }

    @Override
    public void deletePlantSuccess(Plant plant) {
        // The toast depends on whether the deleted plant was shared; the list is then reloaded
        // from page 1 with the current filters.
        if (plant.getIsShare()) {
            ToastUtils.showShort(R.string.share_delete_plant_success);
        } else {
            ToastUtils.showShort(R.string.plant_toast_plant_delete_success);
        }
        hideProgress();
        pageIndex = 1;
        getPlantsList();
    }

    @Override
    public void deletePlantFailed(Throwable throwable) {
        hideProgress();

    }

    @Override
    public void updatePlant(Plant p) {
        // Editing first fetches the plant's details; getPlantInfoSuccess hands them to the
        // presenter's update.
        perfermEdit(p.getPlantuid());
    }

    @Override
    public void sharePlantStarted() {

    }

    @Override
    public void sharePlantSuccess(String plantUid) {

    }

    @Override
    public void sharePlantFailed(Throwable throwable) {

    }


    /**
     * 修改电站
     *
     * @param plantUid
     */
    private void perfermEdit(String plantUid) {
        if (plantControlPresenter == null) {
            plantControlPresenter = new PlantControlPresenter(this);
        }
        // The presenter is created here on first edit, so it exists when getPlantInfoSuccess uses
        // it.
        plantControlPresenter.getPlantInfo(plantUid);
    }

    @Override
    public void getPlantInfoStarted() {
        showProgress();
    }

    @Override
    public void getPlantInfoFailed(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void getPlantInfoSuccess(GetPlantInfoResponse.DataBean dataBean) {
        hideProgress();
        plantControlPresenter.update(dataBean);
    }

    @Override
    public void startSetFavoritePlant() {
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
    }

    @Override
    public void setFavoritePlant(String isFavorite) {
        // "0" means the plant was removed from favorites; any other value is shown as added, and
        // the value is also passed on for the toast icon.
        hideProgress();
        Utils.customToastWithIcon(isFavorite.equals("0") ?
                mContext.getString(R.string.plant_cancel_collect_success) :
                mContext.getString(R.string.plant_collect_success), isFavorite);
    }

    @Override
    public void setFavoritePlantField(Throwable throwable, String isFavorite) {
        hideProgress();
        // Only "0" and "1" produce a toast; null or any other value fails silently.
        if (isFavorite != null && isFavorite.equals("0")) {
            ToastUtils.showShort(R.string.plant_cancel_collect_field);
        } else if (isFavorite != null && isFavorite.equals("1")) {
            ToastUtils.showShort(R.string.plant_collect_field);
        }
    }

    /**
     * 监测模块
     */
    @Override
    public void getModuleListStart() {
        showProgress();
    }

    @Override
    public void getModuleListSuccess(List<GetModuleListResponse.DataBean> data) {
        hideProgress();
        // Any module opens the monitoring screen for loadModulePlant; none or null opens the guide
        // screen.
        if (data != null && !data.isEmpty()) {
            LoadMonitoringActivity.launch(mContext, loadModulePlant);
        } else {
            LoadMonitoringGuideActivity.launch(mContext, loadModulePlant);
        }
    }

    @Override
    public void getModuleListFailed(String msg) {
        hideProgress();
        // Falls back to the generic data error when the message is null or empty.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    /**
     * 获取售后网页
     */
    @Override
    public void getRepairUrlStart() {
        showProgress();
    }

    @Override
    public void getRepairUrlSuccess(String url) {
        hideProgress();
        // An empty URL is ignored; otherwise it passes through SignatureUtil.getWebUrlString
        // before opening in the full-screen web view.
        if (!TextUtils.isEmpty(url)) {
            WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(url));
        }
    }

    @Override
    public void getRepairUrlFailed(String msg) {
        hideProgress();
        // Shows the server message when there is one, otherwise the generic data error.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getMyServiceH5UrlStart() {
    }

    @Override
    public void getMyServiceH5UrlSuccess(String url) {
        // Same handling as the repair URL: an empty URL is ignored, otherwise it is passed through
        // SignatureUtil and opened.
        if (!TextUtils.isEmpty(url)) {
            WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(url));
        }
    }

    @Override
    public void getMyServiceH5UrlFailed(String msg) {
        // Unlike the repair URL, an empty failure message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
