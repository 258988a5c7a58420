/*
 * Shows a paged list of operation tools, ten per page, loaded through OpMyToolsPresenter. Results
 * come back through the IOpToolView callbacks, which read the shared pageNo: page 1 replaces the
 * adapter data or shows the empty layout, and later pages are appended. Pull-to-refresh and every
 * onResume after the first restart at page 1. The scroll listener raises pageNo and requests after
 * 100 ms with no upper bound. Paging stops only when a page comes back empty, because that removes
 * the listener until a refresh adds it again.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.ui.adapter.MyToolsAdapter;
import com.pelvenix.operation.ui.operation_device.GetOpDeviceListResponse;
import com.pelvenix.operation.ui.operation_device.IOpToolView;
import com.pelvenix.operation.ui.operation_device.OpMyToolsPresenter;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * 运维工具
 */
public class MyToolsActivity extends BaseActivity implements IOpToolView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_op_device_empty)
    LinearLayout viewOpDeviceEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 1-based page index shared by all requests and callbacks; 1 means the result replaces the
     * list.
     */
    private int pageNo = 1;
    /**
     * Set in the first onResume. From then on every later onResume requests page 1 again.
     */
    private boolean isLoad;

    /**
     * 运维工具流水列表适配器
     */
    private MyToolsAdapter myToolsAdapter;

    /**
     * 运维工具列表数据
     */
    private OpMyToolsPresenter opMyToolsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tools;
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyToolsActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.my_tools);
        ivAction1.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initViewsData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        myToolsAdapter = new MyToolsAdapter(recyclerView);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setAdapter(myToolsAdapter);
        getOpDeviceList();
    }

    /**
     * 获取运维记录
     */
    private void getOpDeviceList() {
        // Created lazily, so initial load, scroll, refresh and resume can all call this method in
        // any order.
        if (opMyToolsPresenter == null) {
            opMyToolsPresenter = new OpMyToolsPresenter(this);
        }
        // Asks for page pageNo with a page size of 10.
        opMyToolsPresenter.getOpDeviceListData(pageNo, 10);
    }

    @OnClick({R.id.iv_action_1})
    public void onViewClicked() {
        finish();
    }

    /**
     * 滑动监听
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadMore() {
            // Skips while the pull-to-refresh spinner is still shown.
            if (swipeRefreshLayout.isRefreshing())
                return;
            // No total-page check here; an empty reply later removes this listener instead.
            pageNo++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOpDeviceList();
                }
            }, 100);
        }
    };

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            // The spinner is cleared at once, and progress appears through showProgress in
            // getOpDeviceListDataStart. Re-adding the listener turns paging back on after an empty
            // page removed it.
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
            getOpDeviceList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad) {
            pageNo = 1;
            getOpDeviceList();
        }
        isLoad = true;
    }

    @Override
    public void getOpDeviceListDataStart() {
        showProgress();
    }

    /**
     * 获取运维工具列表成功
     */
    @Override
    public void getOpDeviceListDataSuccess(List<GetOpDeviceListResponse.DataBean> dataBeanList) {
        hideProgress();
        // An empty reply leaves pageNo at that page, so an empty page 3 keeps pageNo 3 until a
        // refresh or resume resets it.
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            recyclerView.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                showView(true);
            } else {
                ToastUtils.show(R.string.no_more);
            }
            return;
        }
        // Any non-empty page shows the list again, even after an earlier failure showed the empty
        // layout.
        showView(false);
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        if (pageNo == 1) {
            myToolsAdapter.setData(dataBeanList);
        } else {
            myToolsAdapter.addAll(dataBeanList);
        }
    }

    /**
     * 获取运维工具列表失败
     */
    @Override
    public void getOpDeviceListDataFailed(String errorMsg) {
        hideProgress();
        // A failure on page 1 shows the empty view, while later pages keep the loaded rows. The
        // toast appears only for a non-empty message.
        if (pageNo == 1) {
            showView(true);
        } else {
            // Undoes the onLoadMore increment so the failed page number is used again on the next
            // scroll.
            pageNo--;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * Exactly one of the list and the empty layout is visible: true shows the empty layout, false
     * shows the list.
     */
    public void showView(boolean isFailure) {
        recyclerView.setVisibility(isFailure ? View.GONE : View.VISIBLE);
        viewOpDeviceEmpty.setVisibility(isFailure ? View.VISIBLE : View.GONE);
    }
}
