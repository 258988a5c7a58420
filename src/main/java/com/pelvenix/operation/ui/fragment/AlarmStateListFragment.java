package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.utils.AppLog;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of the alarm screen: the alarms in one state (alarm/alarmList), filtered by level and
 * name, ten at a time. It reports its alarm count, its refreshing and whether it is scrolled to
 * the top to the alarm screen.
 */
public abstract class AlarmStateListFragment extends BaseFragment {

    interface CountListener {
        void count(String count);
    }

    interface RefreshingListener {
        void refreshing(boolean refreshing);
    }

    private static final int PAGE_SIZE = 10;

    private final String alarmState;
    private CountListener countListener;
    private RefreshingListener refreshingListener;
    private SetEnableCallback enableCallback;
    private RecyclerView rvAlarm;
    private TextView tvNoAlarm;
    private BaseQuickAdapter<AlarmListResponse.AlarmBean, BaseViewHolder> adapter;
    private Subscription subscription;
    private String alarmLevel = "";
    private String alarmName = "";
    private int pageNo = 1;
    private boolean pendingRefresh;

    /**
     * alarmState: 1 waiting, 2 in process, 3 closed.
     */
    protected AlarmStateListFragment(String alarmState) {
        this.alarmState = alarmState;
    }

    void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    void setRefreshingListener(RefreshingListener refreshingListener) {
        this.refreshingListener = refreshingListener;
    }

    public void setEnableCallback(SetEnableCallback enableCallback) {
        this.enableCallback = enableCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_state_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rvAlarm = mRootView.findViewById(R.id.rv_alarm);
        tvNoAlarm = mRootView.findViewById(R.id.tv_no_alarm);
        adapter = new BaseQuickAdapter<AlarmListResponse.AlarmBean, BaseViewHolder>(R.layout.item_alarm_state, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AlarmListResponse.AlarmBean item) {
                helper.setText(R.id.tv_alarm_name, item.getAlarmName())
                        .setText(R.id.tv_alarm_plant, item.getPlantName() + "  " + item.getDeviceSn())
                        .setText(R.id.tv_alarm_time, item.getAlarmTime())
                        .setText(R.id.tv_alarm_level, levelName(item.getAlarmLevel()));
            }
        };
        rvAlarm.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlarm.setAdapter(adapter);
        rvAlarm.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                load(pageNo + 1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (enableCallback != null) {
                    enableCallback.enableCallback(!recyclerView.canScrollVertically(-1), recyclerView);
                }
            }
        });
        if (pendingRefresh) {
            load(1);
        }
    }

    private String levelName(String level) {
        if ("3".equals(level)) {
            return getString(R.string.emergency_alarm);
        } else if ("2".equals(level)) {
            return getString(R.string.important_warning);
        }
        return getString(R.string.general_alarm);
    }

    /**
     * Reloads from the first page with the given level ("" for all) and alarm name.
     */
    public void onRefresh(String alarmLevel, String alarmName) {
        this.alarmLevel = alarmLevel == null ? "" : alarmLevel;
        this.alarmName = alarmName == null ? "" : alarmName;
        if (adapter == null) {
            pendingRefresh = true;
            return;
        }
        load(1);
    }

    private void load(int page) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (refreshingListener != null) {
            refreshingListener.refreshing(true);
        }
        subscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getAlarmList(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),
                        alarmState, alarmLevel, alarmName, String.valueOf(page), String.valueOf(PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    finishRefreshing();
                    if (!"0".equals(response.getError_code()) || response.getData() == null) {
                        return;
                    }
                    pageNo = page;
                    if (page == 1) {
                        adapter.setList(response.getData().getList());
                    } else if (response.getData().getList() != null) {
                        adapter.addData(response.getData().getList());
                    }
                    tvNoAlarm.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    if (countListener != null) {
                        countListener.count(String.valueOf(response.getData().getTotalCount()));
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    finishRefreshing();
                });
    }

    private void finishRefreshing() {
        if (refreshingListener != null) {
            refreshingListener.refreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
