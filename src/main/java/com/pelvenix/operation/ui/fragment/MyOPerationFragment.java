/*
 * Shows a paged list of the signed-in user's operation orders and opens the detail screen for a
 * tapped order. GetOpOrderImp sends the requests and reports back through the ImpOpOrder callbacks
 * on this fragment. getOpOrderData sets up the adapter once, resets paging, picks a status filter
 * and asks for page 1, and the endless scroll listener asks for later pages. getMyOpOrderList then
 * replaces or appends rows, switches between the list and the no-data text, and sets the title
 * badge from the total count. initView must run before getOpOrderData, because initView creates
 * the presenter and the progress helper that the requests and callbacks use.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.MyOpreationActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.adapter.MyOpOrderListAdapter;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.widget.BadgeView;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class MyOPerationFragment extends BaseFragment implements ImpOpOrder {
    @BindView(R.id.recyclerView_op_list)
    RecyclerView recyclerView_op_list;
    @BindView(R.id.tv_nodata_message)
    TextView tv_nodata_message;
    /**
     * Title view supplied by the host through setTv_title; the badge is attached to it.
     */
    TextView tv_title;
    /**
     * Stays null until setTv_title receives a non-null view, and while it is null the count in
     * getMyOpOrderList is ignored.
     */
    BadgeView badge;
    /**
     * onScrolled calls this on every scroll without a null check, so it must be set before the
     * list can scroll.
     */
    SetEnableCallback setEnableCallback;

    private GetOpOrderImp getOpOrderImp;

    private MyOpOrderListAdapter myOpOrderListAdapter;

    private User user;

    /**
     * Holds the user's UID and is sent both as the pass key and as the next argument of the list
     * request.
     */
    private String passKey;
    private String token;
    /**
     * Reset to 1 by getOpOrderData and raised by one for each load-more; the list callbacks use it
     * to choose between replacing rows and appending them.
     */
    private int pageNo;
    private int pageSize;
    private int pageTotal;
    /**
     * An empty string means no status filter, and it also keeps the badge from updating.
     */
    private String status;
    private String plantName;
    private String TITLE = "TITLE";

    private UIHelper uiHelper;
    /**
     * Number of the last tapped order, used when a detail response opens the repair-order screen.
     */
    private String orderNo;
    private String launchUserId;//发起人id
    private boolean isLauncher;//是否是发起方

    public void setEnableCallback(SetEnableCallback setEnableCallback) {
        this.setEnableCallback = setEnableCallback;
    }

    /**
     * Runs at the end of initView, which tells the owner that the presenter and UI helper exist
     * and getOpOrderData can now be called.
     */
    private CompleteUICallback completeCallback;

    public void setCompleteCallback(CompleteUICallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("", "onCreate");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_op;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        Log.d("", "initView");
        ((MyOpreationActivity) mContext).isRefreshing();
        getOpOrderImp = new GetOpOrderImp(this);
        uiHelper = UIHelper.attachToActivity(mContext);
        if (completeCallback != null) {
            completeCallback.CompleteCallback();
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        // The adapter only exists after getOpOrderData, so tap handling is wired only if
        // getOpOrderData ran before setListener.
        if (myOpOrderListAdapter != null) {
            myOpOrderListAdapter.setGetRepairInfoCallback(new MyOpOrderListAdapter.GetRepairInfoCallback() {
                @Override
                public void repairInfoCallback(OperationOrder opOrderListData, String orderNo, String launchUserId, boolean isLauncher) {
                    MyOPerationFragment.this.orderNo = orderNo;
                    MyOPerationFragment.this.launchUserId = launchUserId;
                    MyOPerationFragment.this.isLauncher = isLauncher;
                    // Status "1" or "2" fetches the order by number for both roles. Any other
                    // status fetches details with the current coordinates: the launcher path uses
                    // the launch user id and the receiver path uses the receive id. For example, a
                    // receiver tapping a status "3" order calls getOrderDetailReceive.
                    if (MyOPerationFragment.this.isLauncher) {
                        if (opOrderListData.getStatus().equals("1") || opOrderListData.getStatus().equals("2")) {
                            getOpOrderImp.getOrderByNo(token, passKey, opOrderListData.getLaunchUserId(), orderNo);
                        } else {
                            getOpOrderImp.getOrderDetailLaunch(token, passKey, opOrderListData.getLaunchUserId(), orderNo, "" + AppContext.currLatitude,
                                    "" + AppContext.currLongitude);
                        }
                    } else {
                        if (opOrderListData.getStatus().equals("1") || opOrderListData.getStatus().equals("2")) {
                            getOpOrderImp.getOrderByNo(token, passKey, opOrderListData.getLaunchUserId(), orderNo);
                        } else {
                            getOpOrderImp.getOrderDetailReceive(token, passKey, opOrderListData.getReceiveId(), orderNo, "" + AppContext.currLatitude,
                                    "" + AppContext.currLongitude);
                        }
                    }
                }
            });
        }
        // This single listener set with setOnScrollListener sits alongside the endless listener
        // added through addOnScrollListener, so the two do not replace each other.
        recyclerView_op_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // position is the top offset of the first attached child. 0 or more means the list
                // is at its top, or has no children, and the callback gets true. A first row
                // scrolled 40px up gives -40 and the callback gets false.
                int position = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View view = recyclerView.getChildAt(0);
                    position = view.getTop();
                }
                if (position >= 0) {
                    setEnableCallback.enableCallback(true, recyclerView);
                } else {
                    setEnableCallback.enableCallback(false, recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // No page is requested while a pull-to-refresh is running, so the two loads cannot
            // overlap.
            if (isSwiplayoutRefresh()) {
                return;
            }
            // Incremented before the request; getMyOpOrderListField rolls it back if it fails.
            pageNo++;
            if (AuthManager.getInstance().getUser() != null) {
                getOpOrderImp.getMyOpOrderList(token, passKey, passKey, status,
                        pageNo + "", pageSize + "", plantName);
            }
        }

    };

    /**
     * 判断当前是否在刷新
     *
     * @return true:正在刷新 false:没有
     */
    private boolean isSwiplayoutRefresh() {
        // Outside MyOpreationActivity the fragment is always treated as not refreshing.
        if (mContext instanceof MyOpreationActivity) {
            return ((MyOpreationActivity) mContext).isRefreshing();
        } else {
            return false;
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (mContext instanceof MyOpreationActivity) {
            ((MyOpreationActivity) mContext).stopRefreshing();
        }
        // The dark progress is hidden 500 ms later on the app handler, not at once.
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                uiHelper.hideDarkProgress();
            }
        }, 500);
    }

    /**
     * 暂无数据显示
     */
    private void hasData(boolean isShow) {
        // true shows the list and hides the message; false does the reverse.
        tv_nodata_message.setText(R.string.chart_tv_no_data);
        tv_nodata_message.bringToFront();
        recyclerView_op_list.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_nodata_message.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
        if (tv_title != null) {
            // A null view sets tv_title to null but leaves any earlier badge in place.
            this.badge = new BadgeView(mContext, tv_title);
        }
    }

    public void getOpOrderData(int pageType, String plantName) {
        // The adapter, layout manager and endless listener are set up only on the first call.
        // Later calls reuse them and only reset paging and the filter.
        if (myOpOrderListAdapter == null) {
            myOpOrderListAdapter = new MyOpOrderListAdapter(recyclerView_op_list, pageType, getOpOrderImp);
            recyclerView_op_list.setAdapter(myOpOrderListAdapter);
            recyclerView_op_list.addOnScrollListener(onScrollListener);
            recyclerView_op_list.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));
            recyclerView_op_list.setNestedScrollingEnabled(false);
            recyclerView_op_list.smoothScrollToPosition(0);
            recyclerView_op_list.setVisibility(View.VISIBLE);
        }

        // With no signed-in user nothing is requested and the list keeps its current contents.
        if (AuthManager.getInstance().getUser() != null) {
            user = AuthManager.getInstance().getUser();
            token = user.getToken();
            passKey = user.getUserUid();
            pageNo = 1;
            pageSize = 10;
            this.plantName = plantName;
            // pageType 0 gives no filter; 1 to 4 map to the same digit; 5 maps to "6". Any other
            // value keeps the previous status.
            switch (pageType) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "1";
                    break;
                case 2:
                    status = "2";
                    break;
                case 3:
                    status = "3";
                    break;
                case 4:
                    status = "4";
                    break;
                case 5:
                    status = "6";
                    break;
            }
            getOpOrderImp.getMyOpOrderList(token, passKey, passKey, status, pageNo + "",
                    pageSize + "", plantName);
        }

    }

    /**
     * These ImpOpOrder callbacks are left empty; this fragment only handles the list, detail and
     * progress callbacks.
     */
    @Override
    public void createOrder(JsonObject response) {

    }

    @Override
    public void createOrderField(Throwable throwable) {

    }

    @Override
    public void receiveOrder(JsonObject response) {

    }

    @Override
    public void receiveOrderField(Throwable throwable) {

    }

    @Override
    public void createOperationResult(JsonObject response) {

    }

    @Override
    public void createOperationField(Throwable throwable) {

    }

    @Override
    public void createRemarks(JsonObject response) {

    }

    @Override
    public void createRemarksField(Throwable throwable) {

    }

    @Override
    public void launchUserEvaluate(JsonObject response) {

    }

    @Override
    public void launchUserEvaluateField(Throwable throwable) {

    }

    @Override
    public void receiveUserEvaluate(JsonObject response) {

    }

    @Override
    public void receiveUserEvaluateField(Throwable throwable) {

    }

    @Override
    public void createCheckOpinion(JsonObject response) {

    }

    @Override
    public void createCheckOpinionField(Throwable throwable) {

    }

    @Override
    public void cancelOrder(JsonObject response) {

    }

    @Override
    public void cancelOrderField(Throwable throwable) {

    }

    @Override
    public void cancelOrderReceive(JsonObject response) {

    }

    @Override
    public void cancelOrderReceiveField(Throwable throwable) {

    }

    @Override
    public void applicationDrawback(JsonObject response) {

    }

    @Override
    public void applicationDrawbackField(Throwable throwable) {

    }

    @Override
    public void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> list, String recordsTotal) {

    }

    @Override
    public void getWaitForConfirmedListField(Throwable throwable) {

    }

    @Override
    public void getMyOpOrderStart() {
        // The progress shown here is hidden by stopRefresh when the list request succeeds or
        // fails.
        uiHelper.showDarkProgress();
    }

    @Override
    public void getMyOpOrderList(List<OperationOrder> dataBeanList, String recordsTotal) {
        stopRefresh();
        // Page 1 replaces the rows and later pages append to them. Removing the endless listener
        // before adding it again keeps it registered once rather than stacked.
        if (!dataBeanList.isEmpty()) {
            if (pageNo == 1) {
                myOpOrderListAdapter.setData(dataBeanList);
            } else {
                myOpOrderListAdapter.addAll(dataBeanList);
            }
            hasData(true);
            recyclerView_op_list.removeOnScrollListener(onScrollListener);
            recyclerView_op_list.addOnScrollListener(onScrollListener);
        } else {
            // An empty first page is handled like a failure and shows the no-data text. An empty
            // later page only shows a toast. In both cases load-more stops until a later non-empty
            // response adds the listener back.
            if (pageNo == 1) {
                getMyOpOrderListField(null);
            } else {
                ToastUtils.showShort(R.string.no_more);
            }
            recyclerView_op_list.removeOnScrollListener(onScrollListener);
        }
        // recordsTotal "7" shows 7 and "150" shows 99+. "0", a negative number, or text that
        // cannot be parsed (a null value included, through the caught exception) hides the badge.
        if (badge != null && !TextUtils.isEmpty(status)) {
            badge.setTextSize(10f);
            try {
                Integer integer = Integer.valueOf(recordsTotal);
                if (integer == 0) {
                    badge.hide();
                } else if (integer > 0 && integer <= 99) {
                    badge.setText(integer + "");
                    badge.show();
                } else if (integer > 99) {
                    badge.setText("99+");
                    badge.show();
                } else {
                    badge.hide();
                }
            } catch (Exception e) {
                badge.hide();
            }
        }
    }

    @Override
    public void getMyOpOrderListField(Throwable throwable) {
        stopRefresh();
        if (pageNo > 1) {
            // A later page failed: keep the rows already shown and retry this page next time.
            pageNo--;
            return;
        }
        // Reached when page 1 fails or comes back empty: the list is hidden and the no-data text
        // is shown.
        hasData(false);
        if (badge != null) {
            badge.hide();
        }
    }

    @Override
    public void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> list) {

    }

    @Override
    public void getDeviceBrandListField(Throwable throwable) {

    }

    @Override
    public void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser body) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderUserInfoField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderDetailReceive(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
        // The response is handed over through a static field that is set before the activity is
        // launched.
        uiHelper.hideDarkProgress();
        if (getOrderDetailReceiveResponse != null) {
            RepairOrderActivity.receiveResponse = getOrderDetailReceiveResponse;
            RepairOrderActivity.launch(mContext, 1, orderNo);
        }
    }

    @Override
    public void getOrderDetailReceiveField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderDetailLaunch(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
        // Same handover as the receiver path, but to RepairOrderActivity_toC, which is used when
        // the tapped order was launched by this user.
        uiHelper.hideDarkProgress();
        if (getOrderDetailReceiveResponse != null) {
            RepairOrderActivity_toC.receiveResponse = getOrderDetailReceiveResponse;
            RepairOrderActivity_toC.launch(mContext,  1, orderNo, "", "", "");
        }
    }

    @Override
    public void getOrderDetailLaunchField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void getOrderByNo(OperationOrder response) {
        uiHelper.hideDarkProgress();
        if (response != null) {
            // isLauncher was saved when the row was tapped, and it decides which repair screen
            // receives the order.
            if (isLauncher) {
                RepairOrderActivity_toC.opOrderData = response;
                RepairOrderActivity_toC.launch(mContext, 1, orderNo, "", "", "");
            } else {
                RepairOrderActivity.opOrderData = response;
                RepairOrderActivity.launch(mContext, 1, orderNo);
            }
        }
    }

    @Override
    public void getOrderByNoField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void serviceChargeRate(JsonObject response) {

    }

    @Override
    public void serviceChargeRateField(Throwable throwable) {

    }

    @Override
    public void serviceDataTip(JsonObject response) {

    }

    @Override
    public void serviceDataTipField(Throwable throwable) {

    }

    @Override
    public void getAliSign(JsonObject response) {

    }

    @Override
    public void getAliSignField(Throwable throwable) {

    }

    @Override
    public void getWxSign(GetPrepareWechatPayResponse getPrepareWechatPayResponse) {

    }

    @Override
    public void getWxSignField(Throwable throwable) {

    }

    /**
     * Lets the host learn that initView has finished.
     */
    public interface CompleteUICallback {
        void CompleteCallback();
    }
}
