/*
 * Loads a paged list of office entries through OpLibPresenter and shows it in a RecyclerView, with
 * three sort tabs, pull-to-refresh and endless scrolling. Every request needs a coordinate:
 * getdata takes it from the logged-in user, then from GoogleLocationTask, and otherwise starts
 * LocationTask, whose first callback sends the request. All request paths read the shared fields
 * pageIndex, orderByType_index and orderByStatus, so tab taps and refresh reset pageIndex to 1
 * before asking. The presenter's callbacks stop the spinner, replace or append adapter data by
 * pageIndex, and re-arm or remove the scroll listener.
 */
package com.pelvenix.operation.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.adapter.OperationLibListAdapter;
import com.pelvenix.operation.ui.presenter.OpLibPresenter;
import com.pelvenix.operation.ui.view.IOpLibListView;
import com.norverio.connection.widget.toast.ToastUtils;

public class OperationLibListFragment extends BaseFragment implements IOpLibListView, OnLocationChangeLister {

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
    @BindView(R.id.ll_item_3)
    LinearLayout ll_item_3;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;
    
    private OperationLibListAdapter operationLibListAdapter;
    private OpLibPresenter opLibPresenter;

    /**
     * Last known coordinate, null until getdata or a location callback fills it; refresh, tab taps
     * and load-more send nothing while it is null.
     */
    private PositionEntity positionEntity;

    /**
     * One-based page number sent with each request; load-more raises it before asking and a
     * failure lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Only the first location callback after locating starts sends a request; later callbacks
     * just update positionEntity.
     */
    private boolean isFirst = true ;
    /**
     * initView already calls getdata, so the first visible callback only clears this flag and
     * later ones reload.
     */
    private boolean mIsFirstLoad = true;

//    3:评价 1工价 2距离
    private int orderByType_index = 2 ;
    /**
     * Sort direction sent alongside orderByType_index; the start values 2 and 2 match the distance
     * tab that initView highlights.
     */
    private int orderByStatus = 2 ;
    private int pageSize = 10 ;
    /**
     * Set from the last non-empty response and 0 before one arrives; load-more stops asking once
     * pageIndex passes it.
     */
    private int totalPage ;
    private LocationTask locationTask;

    private boolean isNearBy = true; //判断当前排序是否是距离
    /**
     * priceUp flips on each price tap to pick the direction, and the other tabs clear it so the
     * next price tap starts again at 2.
     */
    private boolean priceUp , lastDateUp ;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_list;
    }

    /**
     * The presenter is created before getdata runs because getdata calls it; the distance tab is
     * coloured here to match the initial sort type 2.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvNear.setTextColor(getResources().getColor(R.color.bg_op_main));
        tvPrice.setText(R.string.working_odd);
        tvLastDate.setText(R.string.evaluation);
        ll_item_3.setVisibility(View.GONE);
        opRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        operationLibListAdapter = new OperationLibListAdapter(opRecyclerView);
        opRecyclerView.setAdapter(operationLibListAdapter);
        opRecyclerView.addOnScrollListener(onScrollListener);
        opLibPresenter = new OpLibPresenter(this);

        initLocation();
        getdata();
    }

    /**
     * Only starts locating; callbacks reach this fragment once setUserVisibleHint registers it as
     * the listener.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.startLocate();
    }


    /**
     * Re-registers the listener on every visible call; the reload reuses the current pageIndex
     * rather than resetting it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e("onLocationChanged","isVisibleToUser123=>" + isVisibleToUser);
        if (isVisibleToUser) {
            locationTask.setOnLocationGetListener(this);
            if (!mIsFirstLoad){
                getdata();
            } else {
                mIsFirstLoad = false;
            }

        }
    }


    /**
     * Sources are tried in order: stored user coordinate, then the system location API, then a
     * fresh locate. The presenter takes longitude before latitude, while setPositionEntity takes
     * latitude first. Any exception is printed and swallowed, leaving the spinner on.
     */
    private void getdata(){
        try {
            swipeRefreshLayout.setRefreshing(true);
            // A stored latitude of exactly 0 counts as no coordinate.
            if (AuthManager.getInstance().getUser().getLatitude() != 0){
                setPositionEntity(AuthManager.getInstance().getUser().getLatitude(),AuthManager.getInstance().getUser().getLongitude());
                opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                        orderByType_index,orderByStatus,
                        AuthManager.getInstance().getUser().getLongitude(),AuthManager.getInstance().getUser().getLatitude());
            }else {
                Location l = GoogleLocationTask.getLocationWithSystemApi(getActivity());
                if (l != null){
                    setPositionEntity(l.getLatitude(),l.getLongitude());
                    opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                            orderByType_index,orderByStatus,
                            l.getLongitude(),l.getLatitude());
                }else {
                    // Re-arms isFirst so the next getLocationChange sends the request that could
                    // not be sent here.
                    isFirst = true;
                    initLocation();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A refresh starts again at page 1 with the stored coordinate; without one no request or
     * callback follows, so the spinner is stopped here.
     */
    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (positionEntity != null){
                    opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                            orderByType_index,orderByStatus,
                            positionEntity.getLongitude(),positionEntity.getLatitue());
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

    }

    /**
     * Each tab resets to page 1 first, so the success callback replaces the adapter data instead
     * of appending.
     */
    @OnClick({R.id.tv_near,R.id.ll_price,R.id.ll_last_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_near:
                pageIndex = 1;
                clickNearBy();
                break;
            case R.id.ll_price:
                pageIndex = 1;
                clickWorkingOdd();
                break;
            case R.id.ll_last_date:
                pageIndex = 1;
                clickEvaluate();
                break;
        }
    }

    /**
     * Always sends type 3 with direction 1 and resets the price arrows and flag; the last-time
     * arrows are left as they are.
     */
    private void clickEvaluate(){
        isNearBy =false;
        orderByType_index = 3;
        lastDateUp = false;
        orderByStatus = 1;
        priceUp = false;
        ivPriceUp.setImageResource(R.drawable.up);
        ivPriceDown.setImageResource(R.drawable.down);

        setBgConditionColor(tvLastDate,tvNear,tvPrice);
        if (positionEntity == null){
            return;
        }
        opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                orderByType_index,orderByStatus,
                positionEntity.getLongitude(),positionEntity.getLatitue());

    }

    /**
     * Example: coming from another tab priceUp is false, so the first tap sends direction 2 with
     * the up arrow red, the second sends 1 with the down arrow red, the third sends 2 again.
     */
    private void clickWorkingOdd(){
        isNearBy = false ;
        orderByType_index = 1;
        if (!priceUp){
            priceUp = true;
            orderByStatus = 2;//降序
            ivPriceUp.setImageResource(R.drawable.up_red);
            ivPriceDown.setImageResource(R.drawable.down);
        }else {
            priceUp = false ;
            orderByStatus = 1;//升序
            ivPriceUp.setImageResource(R.drawable.up);
            ivPriceDown.setImageResource(R.drawable.down_red);
        }


        lastDateUp = false;
        ivLastTimeDown.setImageResource(R.drawable.down);
        ivLastTimeUp.setImageResource(R.drawable.up);

        setBgConditionColor(tvPrice,tvNear,tvLastDate);
        if (positionEntity == null){
            return;
        }
        opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                orderByType_index,orderByStatus,
                positionEntity.getLongitude(),positionEntity.getLatitue());

    }

    /**
     * Restores the start state: type 2, direction 2, every arrow plain and both flags false.
     */
    private void clickNearBy(){
        isNearBy = true;
        priceUp = false ;
        lastDateUp = false;

        orderByType_index = 2;
        orderByStatus = 2;

        ivPriceUp.setImageResource(R.drawable.up);
        ivPriceDown.setImageResource(R.drawable.down);
        ivLastTimeUp.setImageResource(R.drawable.up);
        ivLastTimeDown.setImageResource(R.drawable.down);

        setBgConditionColor(tvNear,tvPrice,tvLastDate);
        if (positionEntity == null){
            return;
        }
        opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                orderByType_index,orderByStatus,
                positionEntity.getLongitude(),positionEntity.getLatitue());

    }

    /**
     * The first view gets the highlight colour and the next two the plain colour; fewer than three
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    private void setBgConditionColor(TextView... texts){
        int color = getResources().getColor(R.color.bg_op_main);
        int color2 = getResources().getColor(R.color.nav_list);
        texts[0].setTextColor(color);
        texts[1].setTextColor(color2);
        texts[2].setTextColor(color2);
    }

    /**
     * Every callback stores the newest position for later requests, but only the callback while
     * isFirst is true sends one.
     */
    @Override
    public void getLocationChange(PositionEntity positionEntity) {
        this.positionEntity = positionEntity;
        Log.e("onLocationChanged","positionEntity22333=>");
        if (isFirst){
            opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                    orderByType_index,orderByStatus,
                    positionEntity.getLongitude(),positionEntity.getLatitue());
            isFirst = false;
        }
    }

    @Override
    public void getOpOfficeListStarted() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Lowering pageIndex lets the next load-more retry the same page: a failed request for page 3
     * leaves it at 2, so the next scroll asks for 3 again. An empty message shows no toast.
     */
    @Override
    public void getOpOfficeListFailed(String message) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (pageIndex > 1)
            pageIndex--;
        if (!message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * A non-empty list on page 1 replaces the adapter data; on any later page it is appended. An
     * empty or null result removes the scroll listener, so no load-more fires until a later
     * non-empty success adds it back.
     */
    @Override
    public void getOpOfficeListSuccess(GetOpOfficeListResponse getOpOfficeListResponse) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (getOpOfficeListResponse != null && !getOpOfficeListResponse.getList().isEmpty()) {
            toggleRecycleViewVisibility(true);
            if (pageIndex == 1)
                operationLibListAdapter.setData(getOpOfficeListResponse.getList());
            else
                operationLibListAdapter.addAll(getOpOfficeListResponse.getList());
            totalPage = getOpOfficeListResponse.getTotalPage();
            // Removing before adding keeps the listener registered once, so one scroll does not
            // fire onLoadMore twice.
            opRecyclerView.removeOnScrollListener(onScrollListener);
            opRecyclerView.addOnScrollListener(onScrollListener);
        } else {
            // Only an empty first page swaps the list for the no-data text; an empty later page
            // keeps the rows already shown.
            if (pageIndex == 1)
                toggleRecycleViewVisibility(false);
            ToastUtils.showShort(R.string.no_more);
            opRecyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    private void toggleRecycleViewVisibility(boolean showList){
        tv_nodata_message.setVisibility(showList ? View.GONE: View.VISIBLE);
        opRecyclerView.setVisibility(showList ? View.VISIBLE: View.GONE);
    }

    /**
     * Skips while a refresh is running so two requests do not race. Example: with totalPage 3 and
     * pageIndex 3, the index becomes 4, 4 > 3, and only the no-more toast shows.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageIndex++;
            if (pageIndex > totalPage) {
                ToastUtils.showShort(R.string.no_more);
            } else {
                // The request runs 100 ms later. If positionEntity is null by then, nothing is
                // sent and pageIndex is stepped back.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (positionEntity != null){
                            opLibPresenter.getOpOfficeList(pageIndex,pageSize,
                                    orderByType_index,orderByStatus,
                                    positionEntity.getLongitude(),positionEntity.getLatitue());
                        } else {
                            pageIndex--;
                        }

                    }
                }, 100l);
            }
        }
    };

    /**
     * Reuses the existing PositionEntity and overwrites its fields rather than replacing the
     * object.
     */
    private void setPositionEntity(double lat,double lon){
        if (positionEntity ==null){
            positionEntity = new PositionEntity();
        }
        positionEntity.setLatitue(lat);
        positionEntity.setLongitude(lon);
    }
}
