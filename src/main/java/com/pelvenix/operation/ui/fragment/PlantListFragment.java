/*
 * Shows a paged list of plants that can be filtered by running state, by plant type and through a
 * search dialog, and sorted by install date, capacity or total energy. Each query sends the same
 * set of fields to plantSearchPresenter.searchPlant: name, SN, capacity bounds, location codes,
 * type, running state, sort code, page and total page. Results come back through
 * searchPlantsSuccess and searchPlantsFailed, which replace or extend the adapter's data.
 * pageIndex is shared state: the endless scroll listener raises it, results read it to choose
 * between replacing and appending, and refresh, sorting and events set it back to 1. EventBus
 * events trigger a reload or swap one plant's picture in place, which is why the fragment
 * registers in onCreate and unregisters in onDestroy.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.InverterDevice;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.CaptureActivity;
import com.pelvenix.operation.ui.activity.MainActivity;
import com.pelvenix.operation.ui.activity.RegisterStationActivity;
import com.pelvenix.operation.ui.adapter.PlantListAdapter;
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
 * Serves as the view for the search presenter, the operation presenter and the favorite presenter
 * at once. Many interface callbacks therefore have empty bodies here, because this screen only
 * reacts to search, delete, edit and favorite results.
 */
public class PlantListFragment extends BaseFragment implements IPlantListView,
        ISearchPlantView, IPlantOperationView, ImpInverterEdit,
        ImpFavoritePlant {

    @BindView(R.id.ll_plant_list_group)
    LinearLayout ll_plant_list_group;
    @BindView(R.id.ll_list_running_select)
    LinearLayout ll_list_running_select;
    @BindView(R.id.ll_list_running_unselect)
    LinearLayout ll_list_running_unselect;
    @BindView(R.id.ll_list_pvtype_select)
    LinearLayout ll_list_pvtype_select;
    @BindView(R.id.ll_list_pvtype_unselect)
    LinearLayout ll_list_pvtype_unselect;
    @BindView(R.id.ll_list_muliti_select)
    LinearLayout ll_list_muliti_select;
    @BindView(R.id.ll_list_muliti_unselect)
    LinearLayout ll_list_muliti_unselect;
    @BindView(R.id.tv_running_status)
    TextView tv_running_status;
    @BindView(R.id.tv_plant_type)
    TextView tv_plant_type;
    @BindView(R.id.tv_bottom_line_running)
    TextView tv_bottom_line_running;
    @BindView(R.id.tv_bottom_line_pvtype)
    TextView tv_bottom_line_pvtype;
    @BindView(R.id.tv_bottom_line_muliti)
    TextView tv_bottom_line_muliti;
    @BindView(R.id.img_list_select_status)
    ImageView img_list_select_status;
    @BindView(R.id.img_list_select_pvtype)
    ImageView img_list_select_pvtype;
    @BindView(R.id.img_list_select_muliti)
    ImageView img_list_select_muliti;
    @BindView(R.id.img_list_sort_install_date)
    ImageView img_list_sort_install_date;
    @BindView(R.id.img_list_sort_capacity)
    ImageView img_list_sort_capacity;
    @BindView(R.id.img_list_sort_total_energy)
    ImageView img_list_sort_total_energy;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;
    @BindView(R.id.tv_total_energy)
    TextView tv_total_energy;
    @BindView(R.id.view_basic_point)
    View view_basic_point;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_list_install_data)
    LinearLayout ll_list_install_data;
    @BindView(R.id.ll_list_capacity)
    LinearLayout ll_list_capacity;
    @BindView(R.id.ll_list_totial_power)
    LinearLayout ll_list_totial_power;
    FragmentManager manager;
    PoupPlantSelect poupPlantSelect;
    PlantSearchDFragment plantSearchDFragment;
    /**
     * Created in initView and handed to the adapter, so favorite toggles on list rows report back
     * to startSetFavoritePlant and setFavoritePlant. onDestroy unsubscribes it.
     */
    GetFavoritaPlantImp favoritaPlantImp;


    private PlantListAdapter plantListAdapter;
    private PlantSearchPresenter plantSearchPresenter;
    private PlantOperationPresenter plantOperationPresenter;

    private UIHelper uiHelper;
    /**
     * Page count taken from the most recent non-empty result. It is passed back with every search,
     * and resetSearchView sets it to 0.
     */
    private int totalPage;
    /**
     * 1-based page number. When it equals 1, searchPlantsSuccess replaces the adapter data. Any
     * higher value makes it append instead.
     */
    private int pageIndex = 1;
    /**
     * Fires when the list is scrolled near its end. searchPlantsSuccess and searchPlantsFailed
     * detach it once there is nothing more to load, and resetPage or onRefreshList reattach it.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // A pull-to-refresh already fetches page 1, so loading another page now would add a
            // second request racing the first.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // The index goes up before the request is sent, so searchPlantsSuccess sees a value
            // above 1 and appends. For example, with pages 1 and 2 shown, the next load-more sends
            // page 3 and adds its plants below the current ones.
            pageIndex++;
            // The fetch is posted on mHandler 100 ms later instead of running inside the scroll
            // callback itself.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPlantsList();
                }
            }, 100);
        }
    };
    /**
     * Both popups are built lazily on their first click. resetSearchView drops the references, so
     * the next click builds fresh popups.
     */
    Poup_running_select poupPlantTypeSelect;
    Poup_running_select poupRunningSelect;
    /**
     * Running state filter code: "" for all, "1" online, "2" alarm, "3" offline, matching the
     * labels chosen in selectRunningPlantCallback.
     */
    String runningState = "";
    /**
     * Plant type filter code: "" for all, or "0" to "3", each mapped to a label in
     * selectPlantTypeCallback.
     */
    String plantType_ = "";
    /**
     * Sort code sent to the server. The sort headers set "1"/"2" for install date, "3"/"4" for
     * capacity and "5"/"6" for total energy, where the first of each pair shows the up arrow and
     * the second the down arrow.
     */
    String orderByIndex_ = "";
    String plantName_ = "";
    /**
     * The SN_ and name fields, plus the location and capacity fields below, are only filled by a
     * search dialog callback. Empty strings are their unset value, and resetSearchView restores
     * it.
     */
    String Sn_ = "";
    String countryCode_ = "";
    String provinceCode_ = "", cnCityCode_ = "", areaCode_ = "", foreignCity_ = "";
    String capacity_min_ = "", capacity_max_ = "";
    /**
     * One direction flag per sort column. Switching to another column does not clear a flag. So
     * capacity clicked once ("3"), then install date, then capacity again gives "4", because
     * isCapacityRise is still true.
     */
    boolean isInsatllRise, isCapacityRise, isPowerRise;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be in place before events arrive, and it is removed in onDestroy to
        // match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Set in initView, which runs only once a view is made.
        if (favoritaPlantImp != null) {
            favoritaPlantImp.unsubcrible();
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Each presenter gets this fragment as its view, so every response arrives on the
        // callbacks below.
        plantOperationPresenter = new PlantOperationPresenter(this);
        plantSearchPresenter = new PlantSearchPresenter(this);
        favoritaPlantImp = new GetFavoritaPlantImp(this);
        plantListAdapter = new PlantListAdapter(recyclerView, plantOperationPresenter, favoritaPlantImp);
        recyclerView.setAdapter(plantListAdapter);
        // The listener is attached here and then removed and added again by resetPage, which
        // leaves exactly one registration.
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initNoDataView();
        // uiHelper provides the progress dialog that the *Started and result callbacks show and
        // hide.
        uiHelper = UIHelper.attachToActivity(getActivity());
        // Calls this fragment's own resetPage override, which sets pageIndex to 1.
        resetPage();
        // The default sort is install date descending ("2"). isInsatllRise stays false, so the
        // first click on that header switches to ascending ("1").
        orderByIndex_ = "2";
        isInsatllRise = false;
        tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
        img_list_sort_install_date.setImageResource(R.drawable.power_sequence_down_press);
        getPlantsList();
    }

    /**
     * 无数据视图
     */
    private void initNoDataView() {
        tv_nodata_message.setText(R.string.chart_tv_no_data);
    }


    /**
     * 是否显示无数据视图
     */
    private void toggleRecycleViewVisibility(boolean showList) {
        // The two views are always toggled together, so exactly one of the list and the no-data
        // message is visible.
        tv_nodata_message.setVisibility(showList ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh clears every filter and then reapplies the same default sort that
                // initView sets, so a pull gives the same first page as a fresh open.
                resetSearchView();
                plantSearchPresenter.resetPage();
                orderByIndex_ = "2";
                isInsatllRise = false;
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                img_list_sort_install_date.setImageResource(R.drawable.power_sequence_down_press);
                // Set before the fetch so that searchPlantsStarted sees the refresh running and
                // skips the progress dialog.
                swipeRefreshLayout.setRefreshing(true);
                getPlantsList();
            }
        });

        // Every sort header in onClick goes through this callback. onClick therefore relies on
        // setListener having run first.
        setPlantSortCallBack(new PlantSortCallBack() {
            @Override
            public void sorttingCallback(String index) {
                orderByIndex_ = index;
                // Changing the order invalidates the pages already loaded, so the search starts
                // again at page 1 and searchPlantsSuccess replaces the data.
                pageIndex = 1;
                // Capacity bounds are sent as in getPlantsList, so every page uses the same search.
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    @OnClick({R.id.ll_list_running_select, R.id.ll_list_pvtype_select, R.id.ll_list_muliti_select, R.id.ll_list_install_data, R.id.ll_list_capacity, R.id.ll_list_totial_power})
    public void onClick(View view) {
        // The two filter cases each close the other popup first, so at most one dropdown is open.
        // A second click on the same header closes its popup.
        switch (view.getId()) {
            case R.id.ll_list_running_select:
                if (poupPlantTypeSelect != null && poupPlantTypeSelect.isShowing()) {
                    poupPlantTypeSelect.dismiss();
                }
                if (poupRunningSelect == null) {
                    poupRunningSelect = new Poup_running_select(mContext, 0);
                    setSelectPlantCallback(poupRunningSelect);
                }
                if (!poupRunningSelect.isShowing()) {
                    // The flag is set when a popup opens and cleared by the dismiss listener
                    // installed in setSelectPlantCallback.
                    MainActivity.isPopShowing = true;
                    popShowAsDropDown(poupRunningSelect, tv_bottom_line_running, 0);
                    // Highlights the running status header while its popup is open. Dismissing the
                    // popup resets both headers through selectStatusChange(0).
                    selectStatusChange(1);
                } else {
                    poupRunningSelect.dismiss();
                }
                // Runs on every click, whether the popup was just opened or just closed.
                poupRunningSelect.setView(0);
                break;
            case R.id.ll_list_pvtype_select:
                if (poupRunningSelect != null && poupRunningSelect.isShowing()) {
                    poupRunningSelect.dismiss();
                }
                if (poupPlantTypeSelect == null) {
                    poupPlantTypeSelect = new Poup_running_select(mContext, 1);
                    setSelectPlantCallback(poupPlantTypeSelect);
                }
                if (!poupPlantTypeSelect.isShowing()) {
                    MainActivity.isPopShowing = true;
                    popShowAsDropDown(poupPlantTypeSelect, tv_bottom_line_running, 0);
                    selectStatusChange(2);
                } else {
                    poupPlantTypeSelect.dismiss();
                }
                poupPlantTypeSelect.setView(1);
                break;
            case R.id.ll_list_muliti_select:
                // Closing any open filter dropdown keeps it from staying on top of the search
                // dialog.
                showDialogFragment();
                popDismiss();
                break;
            case R.id.ll_list_install_data:
                // Each sort case highlights its own header and greys out the other two before
                // toggling its own direction flag.
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                img_list_sort_capacity.setImageResource(R.drawable.power_sequence);
                img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);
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
            case R.id.ll_list_capacity:
                tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_text));
                tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
                img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);
                img_list_sort_install_date.setImageResource(R.drawable.power_sequence);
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
            case R.id.ll_list_totial_power:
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

    PlantSortCallBack plantSortCallBack;

    /**
     * A single hook shared by the three sort headers. setListener supplies the only
     * implementation.
     */
    interface PlantSortCallBack {
        void sorttingCallback(String index);
    }

    private void setPlantSortCallBack(PlantSortCallBack plantSortCallBack) {
        this.plantSortCallBack = plantSortCallBack;
    }

    private void popShowAsDropDown(PopupWindow popupWindow, View anchor, int offset) {
        // Before API 24 the popup uses showAsDropDown. From API 24 on, it is placed at window
        // coordinates instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 适配 android 7.0
            popupWindow.showAsDropDown(anchor, 0, offset);
        } else {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // The y offset is the anchor's bottom edge in window coordinates. For example, an
            // anchor whose top is at y 300 with height 40 and offset 0 puts the popup at x 0, y
            // 340.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchor.getHeight() + location[1] + offset);
            popupWindow.update();
        }
    }

    public void showDialogFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The dialog instance is reused between clicks. The tag "dialogFragment" lets
        // onActivityResult find it again after this reference has been dropped.
        if (plantSearchDFragment == null) {
            plantSearchDFragment = new PlantSearchDFragment();
            setDialogQRcodeCallback(plantSearchDFragment);
        }
        plantSearchDFragment.show(transaction, "dialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying data is treated as a scan.
        // Its "result" extra is taken as the SN text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            // The reference is null after resetSearchView or when the fragment was recreated. In
            // that case the dialog is looked up by its tag and its callbacks are wired again
            // before the scanned SN is passed in.
            if (plantSearchDFragment == null) {
                plantSearchDFragment = (PlantSearchDFragment) getFragmentManager().findFragmentByTag("dialogFragment");
                if (plantSearchDFragment != null) {
                    setDialogQRcodeCallback(plantSearchDFragment);
                }
            }
            if (plantSearchDFragment != null) {
                plantSearchDFragment.setSnText(result);
            }
        }
    }

    /**
     * 设置扫描作业按钮点击事件的回调
     */
    private void setPopQRcodeCallback(PoupPlantSelect poupPlantSelect) {
        // Clears the popup flag in MainActivity when this popup closes.
        poupPlantSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MainActivity.isPopShowing = false;
            }
        });
        poupPlantSelect.setGetQRcodeCallback(new PoupPlantSelect.GetQRcodeCallback() {
            @Override
            public void QRcodeCallback() {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 1. The scanned text comes back through onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        poupPlantSelect.setSearchPlantCallback(new PoupPlantSelect.SearchPlantCallback() {
            @Override
            public void searchPlantCallback(String plant_name, String sn, String capacity_min, String capacity_max, String country_code, String
                    provinceCode, String cityCode, String areaCode, String address) {
                // The callback stores every search field, so later page loads and sort changes
                // keep using these criteria.
                plantName_ = plant_name;
                Sn_ = sn;
                capacity_min_ = capacity_min;
                capacity_max_ = capacity_max;
                countryCode_ = country_code;
                provinceCode_ = provinceCode;
                cnCityCode_ = cityCode;
                areaCode_ = areaCode;
                foreignCity_ = address;
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    /**
     * 设置扫描作业按钮点击事件的回调
     */
    private void setDialogQRcodeCallback(PlantSearchDFragment plantSearchDFragment) {
        // Scanning starts from this fragment rather than from the dialog, so the result arrives in
        // this fragment's onActivityResult.
        plantSearchDFragment.setGetQRcodeCallback(new PlantSearchDFragment.GetQRcodeCallback() {
            @Override
            public void QRcodeCallback() {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Same handling as the popup search callback: store all fields, then run the search with
        // the current type, state and sort.
        plantSearchDFragment.setSearchPlantCallback(new PlantSearchDFragment.SearchPlantCallback() {
            @Override
            public void searchPlantCallback(String plant_name, String sn, String capacity_min, String capacity_max, String country_code, String
                    provinceCode, String cityCode, String areaCode, String address) {
                plantName_ = plant_name;
                Sn_ = sn;
                capacity_min_ = capacity_min;
                capacity_max_ = capacity_max;
                countryCode_ = country_code;
                provinceCode_ = provinceCode;
                cnCityCode_ = cityCode;
                areaCode_ = areaCode;
                foreignCity_ = address;
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    private void setSelectPlantCallback(Poup_running_select poup_running_select) {
        // Any way the popup closes, whether by a choice, an outside tap or a back press, returns
        // both headers to the unselected look.
        poup_running_select.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectStatusChange(0);
                MainActivity.isPopShowing = false;
            }
        });
        poup_running_select.setSelectCallBack(new PlantSelectCallBack() {
            @Override
            public void selectRunningPlantCallback(int index, String running) {
                runningState = running;
                // A code not listed in the switch leaves the label as it was, but that code is
                // still sent as the filter.
                switch (running) {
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
                // Changing a filter starts again from the first page. Capacity bounds are sent,
                // as in the sort callback.
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
            }

            @Override
            public void selectPlantTypeCallback(int index, String plantType) {
                plantType_ = plantType;
                // Codes "0" to "3" each pick a type label and "" shows "all". Other codes keep the
                // previous label.
                switch (plantType) {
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
                plantSearchPresenter.resetPage();
                plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
            }
        });
    }

    /**
     * 0 clears both filter headers, 1 highlights running state and 2 highlights plant type. Any
     * other value changes nothing.
     */
    private void selectStatusChange(int type) {
        if (type == 0) {
            //全部都设置成未选择状态状态
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_running.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_pvtype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
        } else if (type == 1) {
            //状态设置成选择状态
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_half_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown_click);
            // With the underline removed, the highlighted header appears joined to the dropdown
            // below it.
            tv_bottom_line_running.setBackground(null);
            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_pvtype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
        } else if (type == 2) {
            //类型设置成选择状态
            ll_list_running_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            ll_list_running_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            img_list_select_status.setImageResource(R.drawable.power_filter_dropdown);
            tv_bottom_line_running.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tv_single_edge));
            ll_list_pvtype_select.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_half_round));
            ll_list_pvtype_unselect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_alarm_help_title_round));
            img_list_select_pvtype.setImageResource(R.drawable.power_filter_dropdown_click);
            tv_bottom_line_pvtype.setBackground(null);
        }
    }

    /**
     * Either popup may never have been created, hence the null checks.
     */
    private void popDismiss() {
        if (poupRunningSelect != null && poupRunningSelect.isShowing()) {
            poupRunningSelect.dismiss();
        }
        if (poupPlantTypeSelect != null && poupPlantTypeSelect.isShowing()) {
            poupPlantTypeSelect.dismiss();
        }
    }

    /**
     * Back dismisses any open filter popup. Every key code, including Back, is reported as
     * handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                popDismiss();
                break;
        }
        return true;
    }

    /**
     * Puts every filter, label, sort indicator and paging value back to its initial state.
     * Dropping the popup and dialog references makes the next open build them anew, without
     * earlier selections.
     */
    private void resetSearchView() {
        tv_running_status.setText(R.string.plant_status_select);
        tv_plant_type.setText(R.string.register_plant_type);
        selectStatusChange(0);
        poupRunningSelect = null;
        poupPlantTypeSelect = null;
        plantSearchDFragment = null;
        // Every sort header returns to grey and neutral arrows. onRefresh then highlights install
        // date again.
        tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        tv_capacity.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        tv_total_energy.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        img_list_sort_capacity.setImageResource(R.drawable.power_sequence);
        img_list_sort_install_date.setImageResource(R.drawable.power_sequence);
        img_list_sort_total_energy.setImageResource(R.drawable.power_sequence);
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
        // totalPage returns to 0 until the next non-empty result sets it again.
        totalPage = 0;
    }

    /**
     * The tenth argument is always an empty string. The other arguments are the fields this
     * fragment keeps.
     */
    private void getPlantsList() {
        plantSearchPresenter.searchPlant(plantName_, Sn_, capacity_min_, capacity_max_, countryCode_, provinceCode_, cnCityCode_, areaCode_, foreignCity_, "", plantType_, runningState, orderByIndex_, pageIndex, totalPage);
    }

    @Override
    public void startSetFavoritePlant() {
        // A running pull-to-refresh spinner already shows activity, so the progress dialog is only
        // shown when there is none.
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void setFavoritePlant(String result) {
        uiHelper.hideProgress();
        String toast;
        // "0" means the favorite was removed and any other value means it was added. The raw
        // result is also passed to the toast helper along with the text.
        if (result.equals("0")) {
            toast = mContext.getString(R.string.plant_cancel_collect_success);
        } else {
            toast = mContext.getString(R.string.plant_collect_success);
        }
        Utils.customToastWithIcon(toast, result);
    }

    @Override
    public void setFavoritePlantField(Throwable error, String isFavoritePlant) {
        uiHelper.hideProgress();
        // A null or unexpected value hides the progress dialog but shows no message.
        if (isFavoritePlant != null && isFavoritePlant.equals("0")) {
            Utils.toast(R.string.plant_cancel_collect_field);
        } else if (isFavoritePlant != null && isFavoritePlant.equals("1")) {
            Utils.toast(R.string.plant_collect_field);
        }

    }

    @Override
    public void getFavoritePlant(PlantViewModel plant_javaViewModel) {

    }

    @Override
    public void getFavoritePlantField(Throwable error) {

    }

    @Override
    public void deletePlantStarted() {
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void deletePlantSuccess(Plant plant_java) {
        Utils.toast(R.string.plant_toast_plant_delete_success);
        uiHelper.hideProgress();
        // The deleted plant is removed from the adapter and the whole list is redrawn, without
        // fetching again.
        plantListAdapter.removeItem(plant_java);
        plantListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePlantFailed(Throwable error) {
        uiHelper.hideProgress();
    }

    @Override
    public void updatePlant(Plant plant_java) {
        // Editing opens the registration screen with the chosen plant.
        RegisterStationActivity.launch(getActivity(), plant_java);
    }

    @Override
    public void getPlantsStarted() {

    }

    /**
     * 搜索电站
     */
    @Override
    public void searchPlantsStarted() {
        // The spinner check keeps a pull-to-refresh from showing both a spinner and a dialog.
        if (!swipeRefreshLayout.isRefreshing()) {
            uiHelper.showProgress();
        }
    }

    @Override
    public void searchPlantSuccess(Plant_javaViewModel plant_java) {

    }

    @Override
    public void searchPlantsSuccess(PlantViewModel plant_java) {
        // Both indicators are cleared first, whatever the result.
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // A null model or an empty list counts as no data.
        if (plant_java != null && !plant_java.getPlantList().isEmpty()) {
            toggleRecycleViewVisibility(true);
            if (pageIndex == 1) {
                plantListAdapter.setData(plant_java.getPlantList());
            } else {
                plantListAdapter.addAll(plant_java.getPlantList());
            }
            // The scroll listener is removed and added again so that it is attached once and can
            // trigger the next page.
            totalPage = plant_java.getTotalPage();
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        } else {
            // Detaching stops further load-more calls. On page 1 the no-data view appears. On a
            // later page a "no more" toast appears and pageIndex keeps its value, for example 3,
            // until a refresh or sort resets it.
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageIndex == 1) {
                toggleRecycleViewVisibility(false);
            } else {
                Utils.toast(R.string.no_more);
            }
        }
    }

    @Override
    public void searchPlantsFailed(Throwable error) {
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // Errors other than IOException on page 1 clear the list and show the no-data view. For
        // any such error, paging also stops.
        if (!(error instanceof IOException)) {
            if (pageIndex == 1) {
                plantListAdapter.setData(new ArrayList<Plant>());
                toggleRecycleViewVisibility(false);
            }
            recyclerView.removeOnScrollListener(onScrollListener);
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Apart from resetPage, the callbacks from here through sharePlantFailed have empty bodies.
     * List results reach the screen only through searchPlantsSuccess and searchPlantsFailed.
     */
    @Override
    public void searchPlantFailed(Throwable error) {

    }

    @Override
    public void getPlantsSuccess(List<PlantViewModel> plantViewModelList) {

    }

    @Override
    public void getSiglePlants2Success(PlantViewModel plantViewModel) {

    }

    @Override
    public void getPlants_javaSuccess(Plant_javaViewModel plant_javaViewModel) {

    }

    @Override
    public void getPlants4bSuccess(PlantViewModel plant_javaViewModel) {

    }

    @Override
    public void getPlants4bFaild(Throwable ex) {

    }

    @Override
    public void getSharePlantsSuccess(SharePlantListBean sharePlantListBean) {

    }

    @Override
    public void resetPage() {
        // Removing before adding keeps the listener registered exactly once, however often this
        // runs.
        pageIndex = 1;
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void showGetStarted() {

    }

    @Override
    public void showGetFinish() {

    }

    @Override
    public void showGetError(Throwable throwable) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void getPlantCityList(List<PlantCityBean> cityBeanList) {

    }

    @Override
    public void getPlantCityListFaild(Throwable throwable) {

    }

    @Override
    public void sharePlantStarted() {

    }

    @Override
    public void sharePlantSuccess(String result) {

    }

    @Override
    public void sharePlantFailed(Throwable throwable) {

    }

    /**
     * Runs on the main thread because it changes the RecyclerView. It refetches with the current
     * filters, starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(AddPlantEvent event) {
        // Unlike a pull-to-refresh, this keeps the current filters and sort. It only returns to
        // page 1 and reloads.
        pageIndex = 1;
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        getPlantsList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent event) {
//        设置电站图片
        for (int i = 0; i < plantListAdapter.getData().size(); i++) {
            if (plantListAdapter.getData().get(i).getPlantuid().equals(event.getPlantUid())) {
                plantListAdapter.getData().get(i).setProjectpic(event.getImage());
                break;
            }
        }
        // The adapter's map from plant uid to row ImageView lets only the visible picture be
        // redrawn, without rebinding the list.
        for (Map.Entry<String, ImageView> entry : plantListAdapter.hashMap.entrySet()) {
            if (entry.getKey().equals(event.getPlantUid())) {
                //加载图片
                byte[] data = TextUtils.isEmpty(event.getBase64()) ? new byte[0] : Base64.decode(event.getBase64(), Base64.DEFAULT);
                Glide.with(mContext)
                        .load(data)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(entry.getValue());
                break;
            }
        }
    }

    /**
     * From here to the end of the class, every callback has an empty body, so results reaching
     * them change nothing on this screen.
     */
    @Override
    public void getInverterParam(List<InverterDevice> inverterDeviceList) {

    }

    @Override
    public void getEnableStatus(String mesgTitle) {

    }

    @Override
    public void getError() {

    }

    @Override
    public void getCloudLinkDevice(CloudLinkDeviceResponse cloudLinkDeviceResponse) {

    }

    @Override
    public void getCloudLinkDeviceField(Throwable error) {

    }

    @Override
    public void settingParamStart() {

    }

    @Override
    public void getDeviceRemoteParam(DeviceRemoteParamResponse.RemotePattern remotePattern) {

    }

    @Override
    public void getDeviceRemoteParamField(Throwable error) {

    }

    @Override
    public void settingRemoteParam(String remotePattern) {

    }

    @Override
    public void settingRemoteParamField(Throwable error) {

    }

    @Override
    public void getDevicePatternParam(DevicePatternParamResponse.DevicePattern devicePattern) {

    }

    @Override
    public void getDevicePatternParamField(Throwable error) {

    }

    @Override
    public void settingPattern(String devicePattern) {

    }

    @Override
    public void settingPatternField(Throwable error) {

    }

    @Override
    public void getDeviceBatteryParam(DeviceBatteryParamResponse.DeviceBattery deviceBattery) {

    }

    @Override
    public void getDeviceBatteryParamField(Throwable error) {

    }

    @Override
    public void settingBattery(String settingBatteryResponse) {

    }

    @Override
    public void settingBatteryField(Throwable error) {

    }

    @Override
    public void regainDeviceParam(String mesgTitle) {

    }

    @Override
    public void getPlantsFailed(Throwable error) {

    }

    @Override
    public void comparePwdCallback(String result) {

    }

    @Override
    public void getUserLevel(String result) {

    }
}
