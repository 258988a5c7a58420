/*
 * Shows a paged list of notices in a RecyclerView, with a no-news panel in its place when there is
 * nothing to show. The presenter fetches one page and reports through getNoticeListStarted, then
 * getNoticeListSuccess or getNoticeListFailed. pageIndex is state shared by these callbacks:
 * pull-to-refresh resets it to 1 and the endless-scroll listener advances it. Page 1 replaces the
 * adapter's rows while later pages append, and totalPage from the latest success caps how far
 * scrolling asks. The refresh spinner also serves as the in-flight flag that blocks load-more.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetNoticeListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.ui.adapter.HomeMessageAdapter;
import com.pelvenix.operation.ui.presenter.HomeMessegePresenter;
import com.pelvenix.operation.ui.view.IMessageView;
import com.norverio.connection.widget.toast.ToastUtils;

public class HomeMessageFragment extends BaseFragment implements IMessageView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_news)
    LinearLayout llNoNews;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;



    private HomeMessageAdapter homeMessageAdapter;
    private HomeMessegePresenter homeMessegePresenter;

    /**
     * 1-based number of the page last requested; every callback reads it to tell the first page
     * from later ones.
     */
    private int pageIndex = 1;
    /**
     * Set from each non-empty response before the scroll listener is added, so onLoadMore always
     * compares against a received value.
     */
    private int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before initData, which issues the first request for page 1.
        homeMessegePresenter = new HomeMessegePresenter(this);
        initData();
    }


    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeMessageAdapter = new HomeMessageAdapter(mContext,recyclerView);
        recyclerView.setAdapter(homeMessageAdapter);
        homeMessegePresenter.getNoticeList(pageIndex);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler replace the rows instead of appending
                // to them.
                pageIndex = 1;
                homeMessegePresenter.getNoticeList(pageIndex);
            }
        });
    }

    @Override
    public void getNoticeListStarted() {
        // The spinner stays on until a success or failure callback; onLoadMore checks it to avoid
        // starting a second request.
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void getNoticeListFailed() {
        // A failure on page 1 shows the no-news panel; a later page keeps the rows shown and is
        // asked again on the next scroll.
        swipeRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            toggleRecycleViewVisibility(false);
        } else {
            pageIndex--;
        }

    }

    @Override
    public void getNoticeListSuccess(GetNoticeListResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        // A null response, a null list and an empty list are all treated as no more data.
        if(response==null||response.getData()==null||response.getData().isEmpty()){
            if (pageIndex==1) {
                toggleRecycleViewVisibility(false);
            }
            // With the listener detached no further pages are asked for until a later success
            // attaches it again, for example after a refresh.
            recyclerView.removeOnScrollListener(onScrollListener);
        }else {
            toggleRecycleViewVisibility(true);
            if (pageIndex == 1) {
                homeMessageAdapter.setData(response.getData());
            } else {
                homeMessageAdapter.addAll(response.getData());
            }
            totalPage = response.getTotalPage();
            // Removing first keeps a single registration, since this branch runs for every
            // non-empty page.
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }

    }

    /**
     * Exactly one of the panel and the list is visible after each call.
     */
    private void toggleRecycleViewVisibility(boolean show){
        llNoNews.setVisibility(show?View.GONE:View.VISIBLE);
        recyclerView.setVisibility(show?View.VISIBLE:View.GONE);
    }


    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Skips while a request is in flight, such as page 1 still loading.
            if (swipeRefreshLayout.isRefreshing()) return;
            pageIndex += 1;
            // Example: totalPage 3 and pageIndex 3, a scroll makes pageIndex 4, which is above 3,
            // so a toast is shown and nothing is requested.
            if(pageIndex>totalPage){
                ToastUtils.showShort(R.string.no_more);
                return;
            }
            // The request is posted 100 ms later on mHandler and reads pageIndex when it runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeMessegePresenter.getNoticeList(pageIndex);
                }
            }, 100);
        }
    };
}
