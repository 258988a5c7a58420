/*
 * Shows a paged list of plants to maintain, sorted by distance, price or last date, for a position
 * taken from the stored user, the system's location or a running locate task. Every request goes
 * through OpHomePresenter, which answers through the getMaintainPlantList callbacks; these stop
 * the spinner, replace or append adapter rows, and record totalPage for the endless scroll
 * listener. The shared fields pageIndex, orderByIndex and positionEntity carry the current page,
 * sort and position from the click, refresh and scroll paths into each request. isFirst gates the
 * first load, which setUserVisibleHint or the first location callback starts; any response or the
 * first location clears it.
 */
package com.pelvenix.operation.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.adapter.OperationListAdapter;
import com.pelvenix.operation.ui.presenter.OpHomePresenter;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.norverio.connection.widget.toast.ToastUtils;

public class OperationListFragment extends BaseFragment implements IMaintainPlantListView, OnLocationChangeLister {
    @BindView(R.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.iv_last_time_up)
    ImageView ivLastTimeUp;
    @BindView(R.id.iv_last_time_down)
    ImageView ivLastTimeDown;
    @BindView(R.id.op_recyclerView)
    RecyclerView opRecyclerView;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_last_date)
    TextView tvLastDate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;
    /**
     * Both the adapter and the presenter are built in initView, so the click, refresh and scroll
     * handlers need initView to have run first.
     */
    private OperationListAdapter operationListAdapter;
    private OpHomePresenter opHomePresenter;
    /**
     * Page numbers start at 1. Refresh and sort clicks reset this to 1 so the result replaces the
     * rows, and load-more raises it so the result is appended.
     */
    private int pageIndex = 1;
    private boolean isFirst = true;
    /**
     * Set from each non-empty response; load-more sends no request for a page above it.
     */
    private int totalPage;
    /**
     * The sort code sent with every request: 1 for nearby, 3 or 4 for price, 5 or 6 for last date.
     * The lower code of each pair goes with the highlighted up arrow.
     */
    private int orderByIndex = 1;
    /**
     * Null until a position is known. Until then refresh and sort requests send 0.0 for both
     * coordinates, and load-more sends nothing.
     */
    private PositionEntity positionEntity;
    //按时间 价格 进行切换
    private boolean lastDateUp;
    /**
     * Like lastDateUp, records which price arrow is lit so the next click flips it. Picking
     * another criterion clears it, so the next price click starts again with up.
     */
    private boolean priceUp;
    private boolean isNearBy = true;

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // getMaintainPlantListStarted turns the spinner on for every request, so scrolls are
            // ignored until the pending response arrives.
            if (swipeRefreshLayout.isRefreshing()) return;
            pageIndex++;
            // Example: with totalPage 3 and pageIndex 3, the next scroll makes it 4, shows the
            // no-more toast and sends nothing.
            if (pageIndex > totalPage) {
                ToastUtils.showShort(R.string.no_more);
                return;
            }
            // The request runs 100 ms later through the base class handler. If no position is
            // known by then, the increment is undone so the same page is asked for next time.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (positionEntity != null)
                        opHomePresenter.getMaintainPlantList(String.valueOf(positionEntity.getLatitue()), String.valueOf(positionEntity.getLongitude()), pageIndex, orderByIndex);
                    else pageIndex--;
                    }
                }, 100);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Nearby is the default sort (orderByIndex 1), so its label starts out highlighted.
        tvNear.setTextColor(getResources().getColor(R.color.bg_op_main));
        opRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        operationListAdapter = new OperationListAdapter(opRecyclerView);
        opRecyclerView.setAdapter(operationListAdapter);
        opRecyclerView.addOnScrollListener(onScrollListener);
        // The presenter reports back to this fragment through the IMaintainPlantListView callbacks
        // below.
        opHomePresenter = new OpHomePresenter(this);
    }

    /**
     * Locate results arrive through the listener that initLocationListener registers on the same
     * singleton.
     */
    private void initLocation() {
        LocationTask.getInstance().startLocate();
    }

    private void initLocationListener() {
        LocationTask.getInstance().setOnLocationGetListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh always reloads page 1 with the current sort.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (positionEntity != null) {
                    opHomePresenter.getMaintainPlantList(String.valueOf(positionEntity.getLatitue()), String.valueOf(positionEntity.getLongitude()), pageIndex, orderByIndex);
                } else {
                    opHomePresenter.getMaintainPlantList(String.valueOf(0.0), String.valueOf(0.0), pageIndex, orderByIndex);
                }
            }
        });
    }

    @OnClick({R.id.ll_price, R.id.ll_last_date, R.id.tv_near})
    public void onClick(View view) {
        // Each criterion resets pageIndex to 1 before its request, so the response replaces the
        // list instead of adding to it.
        switch (view.getId()) {
            case R.id.ll_price:
                pageIndex = 1;
                clickPrice();
                break;
            case R.id.ll_last_date:
                pageIndex = 1;
                clickLastDate();
                break;
            case R.id.tv_near:
                pageIndex = 1;
                clickNearBy();
                break;

        }
    }

    /**
     * Alternates between 5 (up arrow red) and 6 (down arrow red): the first click gives 5, the
     * second 6, the third 5 again. It also clears the price state and arrows, highlights the date
     * label and reloads.
     */
    private void clickLastDate() {
        isNearBy = false;
        if (!lastDateUp) {
            lastDateUp = true;
            orderByIndex = 5;

            ivLastTimeUp.setImageResource(R.drawable.up_red);
            ivLastTimeDown.setImageResource(R.drawable.down);
        } else {
            lastDateUp = false;
            orderByIndex = 6;
            ivLastTimeUp.setImageResource(R.drawable.up);
            ivLastTimeDown.setImageResource(R.drawable.down_red);
        }
        priceUp = false;

        ivPriceUp.setImageResource(R.drawable.up);
        ivPriceDown.setImageResource(R.drawable.down);
        setBgConditionColor(tvLastDate, tvNear, tvPrice);
        if (positionEntity != null)
            opHomePresenter.getMaintainPlantList(String.valueOf(positionEntity.getLatitue()), String.valueOf(positionEntity.getLongitude()), pageIndex, orderByIndex);
        else {
            opHomePresenter.getMaintainPlantList(String.valueOf(0.0), String.valueOf(0.0), pageIndex, orderByIndex);
        }
    }

    /**
     * Alternates between 3 and 4 in the same way. It resets lastDateUp, so a later date click
     * starts again at 5.
     */
    private void clickPrice() {
        isNearBy = false;
        if (!priceUp) {
            priceUp = true;
            orderByIndex = 3;
            ivPriceUp.setImageResource(R.drawable.up_red);
            ivPriceDown.setImageResource(R.drawable.down);

        } else {
            priceUp = false;
            orderByIndex = 4;
            ivPriceUp.setImageResource(R.drawable.up);
            ivPriceDown.setImageResource(R.drawable.down_red);
        }
        lastDateUp = false;
        ivLastTimeDown.setImageResource(R.drawable.down);
        ivLastTimeUp.setImageResource(R.drawable.up);

        setBgConditionColor(tvPrice, tvNear, tvLastDate);
        if (positionEntity != null)
            opHomePresenter.getMaintainPlantList(String.valueOf(positionEntity.getLatitue()), String.valueOf(positionEntity.getLongitude()), pageIndex, orderByIndex);
        else {
            opHomePresenter.getMaintainPlantList(String.valueOf(0.0), String.valueOf(0.0), pageIndex, orderByIndex);

        }
    }

    /**
     * Returns to sort 1 and resets both toggles and all four arrows, so the next price or date
     * click starts with up.
     */
    private void clickNearBy() {
        isNearBy = true;
        priceUp = false;
        lastDateUp = false;
        orderByIndex = 1;
        ivPriceUp.setImageResource(R.drawable.up);
        ivPriceDown.setImageResource(R.drawable.down);
        ivLastTimeUp.setImageResource(R.drawable.up);
        ivLastTimeDown.setImageResource(R.drawable.down);
        setBgConditionColor(tvNear, tvPrice, tvLastDate);
        if (positionEntity != null) {
            opHomePresenter.getMaintainPlantList(String.valueOf(positionEntity.getLatitue()), String.valueOf(positionEntity.getLongitude()), pageIndex, orderByIndex);
        } else {
            opHomePresenter.getMaintainPlantList(String.valueOf(0.0), String.valueOf(0.0), pageIndex, orderByIndex);
        }

    }

    /**
     * Highlights the first label and greys the next two. Callers must pass at least three views,
     * and any beyond the third are left as they are.
     */
    private void setBgConditionColor(TextView... textViews) {
        textViews[0].setTextColor(getResources().getColor(R.color.bg_op_main));
        textViews[1].setTextColor(getResources().getColor(R.color.nav_list));
        textViews[2].setTextColor(getResources().getColor(R.color.nav_list));
    }

    @Override
    public void getMaintainPlantListStarted() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getMaintainPlantListFailed(String msg) {
        // Clearing isFirst here stops a later location callback from starting another first load
        // once a request has answered.
        isFirst = false;
        // Example: a failed page 3 drops pageIndex back to 2, so the next scroll asks for page 3
        // again. A failed first page shows the no-data message instead.
        swipeRefreshLayout.setRefreshing(false);
        // A later page keeps the rows already shown.
        if (pageIndex > 1) pageIndex--;
        else toggleRecycleViewVisibility(false);
        // msg must not be null; an empty message shows no toast.
        if (!msg.isEmpty()) ToastUtils.showShort(msg);
    }

    @Override
    public void getMaintainPlantListSuccess(GetMaintainPlantListResponse getMaintainPlantListResponse) {
        isFirst = false;
        swipeRefreshLayout.setRefreshing(false);
        // A null response or empty data ends paging. The no-data view appears only when page 1 was
        // empty, and the scroll listener is removed until a later success adds it back.
        if (getMaintainPlantListResponse == null || getMaintainPlantListResponse.getData().isEmpty()) {
            //没数据则给出提示
            if (pageIndex == 1) toggleRecycleViewVisibility(false);
            ToastUtils.showShort(R.string.no_more);
            opRecyclerView.removeOnScrollListener(onScrollListener);
        } else {
            toggleRecycleViewVisibility(true);
            // Page 1 replaces the adapter's rows, and later pages are appended.
            if (pageIndex == 1) operationListAdapter.setData(getMaintainPlantListResponse.getData());
            else operationListAdapter.addAll(getMaintainPlantListResponse.getData());
            totalPage = getMaintainPlantListResponse.getTotalPage();
            // Removing before adding keeps exactly one registration, whether the listener was
            // still attached or an earlier empty page had removed it.
            opRecyclerView.removeOnScrollListener(onScrollListener);
            opRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    private void toggleRecycleViewVisibility(boolean isShow) {
        // The no-data message and the list are shown in turn, never both at once.
        tv_nodata_message.setVisibility(isShow ? View.GONE : View.VISIBLE);
        opRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getLocationChange(PositionEntity aMapLocation) {
        // Each update replaces positionEntity, so later refresh, sort and load-more requests use
        // the newest position.
        positionEntity = aMapLocation;
        Log.d("onLocationChanged", "list==>>getLatitue=" + aMapLocation.getLatitue() + ",getLongitude=" + aMapLocation.getLongitude());

        // Only a location that arrives before any response starts a load, such as the first result
        // of the locate started in setUserVisibleHint.
        if (isFirst) {
            opHomePresenter.getMaintainPlantList(String.valueOf(aMapLocation.getLatitue()), String.valueOf(aMapLocation.getLongitude()), pageIndex, orderByIndex);
            isFirst = false;
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The listener is registered on every call, visible or not, so location updates always
        // reach getLocationChange.
        initLocationListener();
        // The first time the page is visible, before any load, it shows the spinner and loads with
        // the best position it has: stored user coordinates, then the system's location, then a
        // new locate.
        if (isVisibleToUser && isFirst) {
            swipeRefreshLayout.setRefreshing(true);
            // A stored latitude of exactly 0.0 counts as no stored position.
            if (AuthManager.getInstance().getUser().getLatitude() != 0.0) {
                setPositionEntity(AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
                opHomePresenter.getMaintainPlantList(String.valueOf(AuthManager.getInstance().getUser().getLatitude()), String.valueOf(AuthManager.getInstance().getUser().getLongitude()), pageIndex, orderByIndex);
            } else {
                    /*
                     *用户没有经纬度时，使用系统定位获取经纬度，获取不到则开始定位
                     */
                try {
                    Location location = GoogleLocationTask.getLocationWithSystemApi(getActivity());
                    if (location != null) {
                        setPositionEntity(location.getLatitude(), location.getLongitude());
                        opHomePresenter.getMaintainPlantList(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), pageIndex, orderByIndex);
                    } else {
                        initLocation();
                    }
                } catch (Exception ee) {
                    // After an exception nothing else happens here: no request is sent and no
                    // locate is started.
                    ee.printStackTrace();
                }
      }
        }
    }

    /**
     * Creates positionEntity on first use, then overwrites its coordinates in place.
     */
    private void setPositionEntity(double latitude, double longitude) {
        if (positionEntity == null) positionEntity = new PositionEntity();
        positionEntity.setLatitue(latitude);
        positionEntity.setLongitude(longitude);
    }

}
