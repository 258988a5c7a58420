/*
 * Shows the signed-in user's favorite plants as a paged list with pull-to-refresh, and sends each
 * row's menu actions to other screens. GetFavoritaPlantImp fetches pages by number and calls back
 * into this activity, which replaces the adapter's data for page 1, appends later pages, and
 * switches between the list and the no-data view. The shared pageNo field and the endless-scroll
 * listener drive paging together: the listener is detached when a page comes back empty or a
 * non-IO error occurs, and re-attached on refresh or after a successful load. EventBus events
 * reload the list or update one plant's image in place, and destroying the activity posts a reload
 * event for other subscribers.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.adapter.PlantList4bAdapter;
import com.pelvenix.operation.ui.operation_device.AddOperationDeviceActivity;
import com.pelvenix.operation.ui.operation_device.OperationDeviceMainActivity;
import com.pelvenix.operation.ui.presenter.GetFavoritaPlantImp;
import com.pelvenix.operation.ui.presenter.GetModuleListPresenter;
import com.pelvenix.operation.ui.presenter.GetRepairUrlPresenter;
import com.pelvenix.operation.ui.presenter.PlantControlPresenter;
import com.pelvenix.operation.ui.presenter.PlantOperationPresenter;
import com.pelvenix.operation.ui.view.IGetModuleListView;
import com.pelvenix.operation.ui.view.IGetRepairUrlView;
import com.pelvenix.operation.ui.view.IPlantControlView;
import com.pelvenix.operation.ui.view.IPlantOperationView;
import com.pelvenix.operation.ui.view.ImpFavoritePlant;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.utils.SignatureUtil;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five view interfaces, so each presenter created here reports back through this
 * activity's callbacks, and those callbacks share pageNo and loadModulePlant.
 */
public class FavoritePlantsActivity extends BaseActivity implements ImpFavoritePlant, IPlantOperationView, IPlantControlView, IGetModuleListView, IGetRepairUrlView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_no_alarm)
    ImageView img_no_alarm;
    @BindView(R.id.tv_alarm_nodata)
    TextView tv_alarm_nodata;
    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_no_data)
    View view_no_data;
    String userUid = "";
    /**
     * Page last requested. The value 1 makes the next result replace the list, and any higher
     * value appends to it. It is raised by load-more, reset to 1 on refresh, on AddPlantEvent and
     * after an unfavorite, and stepped back after an IO failure.
     */
    int pageNo;
    private UIHelper uiHelper;
    private PlantOperationPresenter plantOperationPresenter;
    GetFavoritaPlantImp getFavoritaPlantImp;
    private PlantList4bAdapter plantList4bAdapter;
    private PlantControlPresenter plantControlPresenter;
    private GetModuleListPresenter getModuleListPresenter;
    /**
     * Plant whose module list is being fetched. It is kept because getModuleListSuccess receives
     * only the list and needs to know which plant to open.
     */
    private Plant loadModulePlant;

    private GetRepairUrlPresenter getRepairUrlPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHelper = UIHelper.attachToActivity(this);
        // Registration lets onRefreshList and onPlantImageUpdated receive events on the main
        // thread, and it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the post below means this activity never handles its own
        // AddPlantEvent; only other subscribers receive it.
        EventBus.getDefault().unregister(this);
        getFavoritaPlantImp.unsubcrible();
        super.onDestroy();
        EventBus.getDefault().post(new AddPlantEvent());
    }

    /**
     * Starts this screen with a plain intent; no extras are passed or read.
     */
    public static void launch(Context context) {
        Intent starter = new Intent(context, FavoritePlantsActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created before the adapter, because the adapter is constructed with this presenter.
        getFavoritaPlantImp = new GetFavoritaPlantImp(this);
        tv_title.setText(R.string.plant_collect);
        img_no_alarm.setImageResource(R.drawable.no_collection_img);
        tv_alarm_nodata.setText(R.string.plant_no_collection);
        iv_action_1.setVisibility(View.VISIBLE);
        iv_action_1.setImageResource(R.drawable.ic_back);
        pageNo = 1;
        plantOperationPresenter = new PlantOperationPresenter(this);
        // Resets the static searchMode on PlantList4bActivity to 0; because it is static, the
        // change is visible wherever that field is read.
        PlantList4bActivity.searchMode = 0;
        plantList4bAdapter = new PlantList4bAdapter(recyclerView, plantOperationPresenter, getFavoritaPlantImp);
        recyclerView.setAdapter(plantList4bAdapter);
        // onScrollListener is a field initializer, so it already exists by the time initViews
        // runs.
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_proxy_user_swipe_divider));
        recyclerView.addItemDecoration(divider);

        // The first page is only requested when a user is signed in; otherwise no request is made
        // and the list stays empty.
        if (AuthManager.getInstance().getUser() != null) {
            userUid = AuthManager.getInstance().getUser().getUserUid();
            getFavoritaPlantImp.getFavoritePlant(pageNo + "");
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        iv_action_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Removing before adding keeps exactly one copy of the listener attached, whether
                // or not an empty page detached it earlier. Adding it twice would fire load-more
                // twice per scroll.
                recyclerView.removeOnScrollListener(onScrollListener);
                recyclerView.addOnScrollListener(onScrollListener);
                pageNo = 1;
                getFavoritaPlantImp.getFavoritePlant(pageNo + "");
            }
        });
        plantList4bAdapter.setOnClickMenuItemListener(new PlantList4bAdapter.OnClickMenuItemListener() {
            @Override
            public void gotoLoadMonitoring(Plant plant) {
                loadModulePlant = plant;
                getModuleList(plant.getPlantuid());
            }

            @Override
            public void gotoOperationDevicePlant(Plant plant) {
                // A value of "1" opens the installed device's main screen. Any other value,
                // including null, opens the add-device flow with mode 0.
                if ("1".equals(plant.getIsInstallWisdomDevice())) {
                    OperationDeviceMainActivity.launch(mContext, plant.getPlantuid(), plant.getWisdomDeviceSn());
                } else {
                    AddOperationDeviceActivity.launch(mContext, plant.getPlantuid(), plant.getWisdomDeviceSn(), 0);
                }
            }

            @Override
            public void gotoPlantAfterSalesService(Plant plant) {
                // Created on first use and reused for later requests; the result arrives in
                // getRepairUrlSuccess or getRepairUrlFailed.
                if (getRepairUrlPresenter == null) {
                    getRepairUrlPresenter = new GetRepairUrlPresenter(FavoritePlantsActivity.this);
                }
                getRepairUrlPresenter.getRepairUrl("", "");
            }
        });

    }

    public void getModuleList(String plantuid) {
        // Created lazily. The reply comes back through getModuleListSuccess or
        // getModuleListFailed, which read loadModulePlant set just before this call.
        if (getModuleListPresenter == null) {
            getModuleListPresenter = new GetModuleListPresenter(this);
        }
        getModuleListPresenter.getModuleList(plantuid);
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips paging while a pull-to-refresh is running, so a page-1 reload and a later page
            // do not both change pageNo.
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageNo++;
            // The page number is captured when the runnable is posted, so two quick load-mores
            // from page 1 request page 2 and then page 3.
            final int page = pageNo;
            // The request runs 100 ms later on mHandler, outside the scroll callback itself.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFavoritaPlantImp.getFavoritePlant(page + "");

                }
            }, 100);

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(AddPlantEvent plantEvent) {
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        pageNo = 1;
        getFavoritaPlantImp.getFavoritePlant(pageNo + "");
    }

    //没有数据处理
    private void hasEmptyDataList(boolean isEmpty) {
        // The argument is true when there is data: false shows the no-data view and hides the
        // list, and true does the opposite.
        if (!isEmpty) {
            //无数据
            view_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            view_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFavoritePlant(PlantViewModel plantViewModel) {
        // Both pull-to-refresh and startSetFavoritePlant turn the spinner on, so it is cleared
        // before any branch runs.
        swipeRefreshLayout.setRefreshing(false);
        // A null model or an empty page ends paging: the listener is detached until a refresh
        // re-adds it. The no-data view appears only when page 1 itself is empty. For example, if
        // pages 1 and 2 loaded and page 3 is empty, the list keeps its rows and only the "no more"
        // toast shows.
        if (plantViewModel == null || plantViewModel.getPlantList().isEmpty()) {
            if (pageNo == 1) {
                hasEmptyDataList(false);
            }
            ToastUtils.showShort(R.string.no_more);
            recyclerView.removeOnScrollListener(onScrollListener);
            return;
        }
        hasEmptyDataList(true);
        // For example, page 1 replaces whatever the adapter held, and page 2 is appended below it.
        if (pageNo == 1) {
            plantList4bAdapter.setData(plantViewModel.getPlantList());
        } else {
            plantList4bAdapter.addAll(plantViewModel.getPlantList());
        }
        // Re-attaching after a successful page lets the next scroll to the bottom request the
        // following page.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void getFavoritePlantField(Throwable error) {
        swipeRefreshLayout.setRefreshing(false);
        // An IOException on page 2 or later undoes the increment, so the same page is retried on
        // the next scroll. For example, if pageNo 3 fails it drops to 2, and the next load-more
        // asks for 3 again. The listener stays attached for IO errors.
        if (error instanceof IOException && pageNo > 1) {
            pageNo--;
        }
        // Any other error is treated as the end of the data: paging stops, and on page 1 the list
        // is cleared and the no-data view shown.
        if (!(error instanceof IOException)) {
            //无数据
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                hasEmptyDataList(false);
                plantList4bAdapter.setData(new ArrayList<>());
            }
            ToastUtils.showShort(R.string.no_more);
        }
    }

    @Override
    public void startSetFavoritePlant() {
        // Shows the refresh spinner while a favorite toggle is in progress; the toggle's result
        // callbacks clear it.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setFavoritePlant(String data) {
        // Clears both the progress dialog and the refresh spinner before reporting the toggle
        // result.
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        String message;
        // data must be non-null here. "0" means the plant was unfavorited, so page 1 is
        // requested again to drop it from the list.
        if (data.equals("0"))
        {
            message = mContext.getString(R.string.plant_cancel_collect_success);
            //收藏状态变为取消收藏，重新刷新列表
            pageNo = 1;
            getFavoritaPlantImp.getFavoritePlant(pageNo + "");
        } else {
            // Any value other than "0" is reported as a successful favorite and the list is not
            // reloaded; data is also passed to the icon toast.
            message = mContext.getString(R.string.plant_collect_success);
        }
        //toast提示信息
        Utils.customToastWithIcon(message, data);
    }

    @Override
    public void setFavoritePlantField(Throwable error, String favorite) {
        // favorite holds the requested state; a null value, or one other than "0" or "1", shows no
        // toast.
        uiHelper.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (favorite != null && favorite.equals("0")) {//取消收藏失败(仍显示取消收藏成功)
            ToastUtils.showShort(R.string.plant_cancel_collect_success);

        } else if (favorite != null && favorite.equals("1")) {//收藏失败
            ToastUtils.showShort(R.string.plant_collect_field);

        }
    }

    /**
     * The share callbacks required by IPlantOperationView take no action on this screen.
     */
    @Override
    public void sharePlantStarted() {

    }

    @Override
    public void sharePlantSuccess(String msg) {

    }

    @Override
    public void sharePlantFailed(Throwable error) {

    }

    @Override
    public void deletePlantStarted() {
        uiHelper.showProgress();
    }

    @Override
    public void deletePlantSuccess(Plant plant) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.plant_toast_plant_delete_success);
        uiHelper.hideProgress();
        // Removes the row from the adapter and then redraws the whole list.
        plantList4bAdapter.removeItem(plant);
        plantList4bAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePlantFailed(Throwable error) {
        swipeRefreshLayout.setRefreshing(false);
        uiHelper.hideProgress();
        ToastUtils.showShort(R.string.plant_toast_plant_delete_failed);
    }

    @Override
    public void updatePlant(Plant plant) {
        // Editing starts by fetching the plant's full details; getPlantInfoSuccess then hands them
        // to the presenter.
        perfermEdit(plant.getPlantuid());
    }

    private void perfermEdit(String plantUid) {
        if (plantControlPresenter == null) {
            plantControlPresenter = new PlantControlPresenter(this);
        }
        // uiHelper is normally set in onCreate; this attaches one again if it is null when an edit
        // starts.
        if (uiHelper == null) {
            uiHelper = UIHelper.attachToActivity(mContext);
        }
        plantControlPresenter.getPlantInfo(plantUid);
    }

    @Override
    public void getPlantInfoStarted() {
        uiHelper.showProgress();
    }

    @Override
    public void getPlantInfoFailed(Throwable e) {
        uiHelper.hideProgress();
    }

    @Override
    public void getPlantInfoSuccess(GetPlantInfoResponse.DataBean dataBean) {
        uiHelper.hideProgress();
        // The fetched details go back to the same presenter that fetched them.
        plantControlPresenter.update(dataBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent uploadPlantImageEvent) {
        // Updates the first plant model whose uid matches, so the adapter's data carries the new
        // image value. The loop stops at that first match.
        for (int i = 0; i < plantList4bAdapter.getData().size(); i++) {
            if (((Plant) plantList4bAdapter.getData().get(i)).getPlantuid().equals(uploadPlantImageEvent.getPlantUid())) {
                ((Plant) plantList4bAdapter.getData().get(i)).setProjectpic(uploadPlantImageEvent.getImage());
                break;
            }
        }
        // hashMap maps plant uids to ImageViews held by the adapter. Only the matching view is
        // redrawn, from the event's Base64 data. An empty or null Base64 string is loaded as an
        // empty byte array.
        for (Map.Entry<String, ImageView> entry : plantList4bAdapter.hashMap.entrySet()) {
            if (entry.getKey().equals(uploadPlantImageEvent.getPlantUid())) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                        .load(TextUtils.isEmpty(uploadPlantImageEvent.getBase64()) ? new byte[]{} : Base64.decode(uploadPlantImageEvent.getBase64(), Base64.DEFAULT))
                        .placeholder(R.drawable.ic_placeholder))
                        .error(R.drawable.ic_placeholder))
                        .into(entry.getValue());
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_plants;
    }

    @Override
    public void getModuleListStart() {
        showProgress();
    }

    @Override
    public void getModuleListSuccess(List<GetModuleListResponse.DataBean> list) {
        hideProgress();
        // With no modules, the saved plant goes to the setup guide; with one or more, the
        // monitoring screen opens for it.
        if (list == null || list.isEmpty()) {
            LoadMonitoringGuideActivity.launch(mContext, loadModulePlant);
        } else {
            LoadMonitoringActivity.launch(mContext, loadModulePlant);
        }
    }

    @Override
    public void getModuleListFailed(String msg) {
        hideProgress();
        // Falls back to a generic data-error toast when the message is null or empty.
        if (msg == null || TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getRepairUrlStart() {
        showProgress();
    }

    @Override
    public void getRepairUrlSuccess(String url) {
        hideProgress();
        // An empty URL opens nothing. Otherwise the URL is passed through SignatureUtil before the
        // full-screen web view opens.
        if (!TextUtils.isEmpty(url)) {
            WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(url));
        }
    }

    @Override
    public void getRepairUrlFailed(String msg) {
        hideProgress();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }
}
