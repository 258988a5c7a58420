/*
 * Shows the user's notices in a paged list with pull-to-refresh and scroll-to-load-more. It falls
 * back to an empty-state layout when the first page has nothing. HomeMessegePresenter fetches a
 * page by number and reports back through the IMessageView callbacks: page 1 replaces the
 * adapter's data and later pages are appended. pageIndex is the page last requested, and totalPage
 * comes from the latest successful response. The scroll listener is attached only after a
 * non-empty page arrives and is removed when a page comes back empty, which stops further loading.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetNoticeListResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.ui.adapter.HomeMessageAdapter;
import com.pelvenix.operation.ui.presenter.HomeMessegePresenter;
import com.pelvenix.operation.ui.view.IMessageView;
import com.pelvenix.operation.utils.Utils;

public class HomeMessageActivity extends BaseActivity implements IMessageView {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_news)
    LinearLayout llNoNews;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private HomeMessageAdapter homeMessageAdapter;
    private HomeMessegePresenter homeMessegePresenter;
    /**
     * pageIndex starts at 1. totalPage stays 0 until the first successful response, and the scroll
     * listener is not attached before then.
     */
    private int pageIndex = 1, totalPage;

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // getNoticeListStarted turns the spinner on for each request. So this check also
            // blocks a second page request while one is in flight or a refresh is running.
            if (swipeRefreshLayout.isRefreshing())
                return;
            pageIndex++;
            // Example: with totalPage 3 and pageIndex 3, scrolling to the end makes pageIndex 4,
            // which is past the end. Only the no-more toast is shown and nothing is requested.
            if (pageIndex > totalPage) {
                Utils.toast(R.string.no_more);
                return;
            }
            // The request is sent 100 ms later and reads pageIndex at that moment.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeMessegePresenter.getNoticeList(pageIndex);
                }
            }, 100);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_message;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.my_message);
        homeMessegePresenter = new HomeMessegePresenter(this);
        initData();
    }


    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homeMessageAdapter = new HomeMessageAdapter(this, recyclerView);
        recyclerView.setAdapter(homeMessageAdapter);
        homeMessegePresenter.getNoticeList(pageIndex);
    }


    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, whose success replaces the list instead of
                // appending to it.
                pageIndex = 1;
                homeMessegePresenter.getNoticeList(pageIndex);
            }
        });
    }

    @OnClick({R.id.iv_action_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
        }
    }

    @Override
    public void getNoticeListStarted() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getNoticeListFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // A failed first page shows the empty view. A failed later page steps pageIndex back: if
        // page 3 fails, pageIndex returns to 2 and the next scroll asks for page 3 again.
        if (pageIndex == 1)
            toggleRecycleViewVisibility(false);
        else
            pageIndex--;
        Utils.toast(R.string.data_error);
    }

    @Override
    public void getNoticeListSuccess(GetNoticeListResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            if (pageIndex == 1)
                toggleRecycleViewVisibility(false);
            Utils.toast(R.string.no_more);
            // With the listener gone, no more pages load until a non-empty response adds it back,
            // for example after a refresh.
            recyclerView.removeOnScrollListener(onScrollListener);
            return;
        }
        toggleRecycleViewVisibility(true);

        if (pageIndex == 1) {
            homeMessageAdapter.setData(response.getData());
        } else {
            homeMessageAdapter.addAll(response.getData());
        }
        totalPage = response.getTotalPage();
        // Removing before adding keeps exactly one registration, since RecyclerView would
        // otherwise add the same listener again on every page.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 切换信息列表的页面显示
     *
     * @param showRecycleView true展示RecycleView, false展示没有更多显示
     */
    private void toggleRecycleViewVisibility(boolean showRecycleView) {
        llNoNews.setVisibility(showRecycleView ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(showRecycleView ? View.VISIBLE : View.GONE);
    }
}
