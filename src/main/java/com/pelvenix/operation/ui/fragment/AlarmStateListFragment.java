/*
 * Loads its state's alarms through the operation API with the current level and name filters. Page
 * 1 replaces the list, and later pages are appended as scrolling reaches the end. A refresh asked
 * for before the views exist is kept in pendingRefresh and run by initView. Tapping an alarm opens
 * a dialog at once from the list row and sends requests through GetPlantAlarmImp; their answers
 * return through the ImpPlantAlarm callbacks and fill the dialog only while it is open. A saved
 * step closes the dialog and posts the three reload events, and subclasses only choose the state.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api_json.imp.GetPlantAlarmImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.UploadCloseAlarmEvent;
import com.pelvenix.operation.event.UploadTakeAlarmEvent;
import com.pelvenix.operation.event.UploadWaitAlarmEvent;
import com.pelvenix.operation.helper.EndlessRecyclerOnScrollListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.callback.SetEnableCallback;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;
import com.pelvenix.operation.utils.AppLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of the alarm screen: the alarms in one state (alarm/alarmList), filtered by level and
 * name, ten at a time. It reports its alarm count, its refreshing and whether it is scrolled to
 * the top to the alarm screen. A tap on an alarm shows its detail and handling steps; a waiting
 * alarm can be taken into process and an alarm in process closed, with a description and a remark.
 */
public abstract class AlarmStateListFragment extends BaseFragment implements ImpPlantAlarm {

    /**
     * Package-private, and set by classes of this package such as AlarmCloseListFragment, which
     * adapt them to the screen's own callback types.
     */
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
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private int pageNo = 1;
    /**
     * Set when onRefresh arrives before initView has built the adapter.
     */
    private boolean pendingRefresh;
    /**
     * Created on first use by plantAlarmImp(), with this fragment as the view that receives its
     * answers.
     */
    private GetPlantAlarmImp plantAlarmImp;
    /** The open alarm's dialog and its views; null while none is open. */
    private AlertDialog detailDialog;
    private View detailView;
    /**
     * The alarm the open dialog belongs to; saveProcess sends it with the step.
     */
    private String detailAlarmId;
    /**
     * Kept in the same order as the spinner's items, so a spinner position indexes it directly.
     */
    private List<AlarmDescriptionResponse.Description> descriptions = new ArrayList<>();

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
        // Each row shows name, plant, serial and time, plus a level label and colour derived from
        // the same level code.
        adapter = new BaseQuickAdapter<AlarmListResponse.AlarmBean, BaseViewHolder>(R.layout.view_alarm_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AlarmListResponse.AlarmBean item) {
                helper.setText(R.id.tv_alarm_name, item.getAlarmName())
                        .setText(R.id.tv_alarm_plant, item.getPlantName())
                        .setText(R.id.tv_alarm_sn, item.getDeviceSn())
                        .setText(R.id.tv_alarm_time, item.getAlarmTime())
                        .setText(R.id.tv_alarm_level, levelName(item.getAlarmLevel()))
                        .setBackgroundResource(R.id.img_level, levelColor(item.getAlarmLevel()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> showDetail(adapter.getData().get(position)));
        rvAlarm.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlarm.setAdapter(adapter);
        rvAlarm.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // A load still in flight is left to finish rather than being cancelled by load();
                // a finished subscription reports itself unsubscribed, so the next scroll goes
                // through.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    return;
                }
                load(pageNo + 1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (enableCallback != null) {
                    // canScrollVertically(-1) is false when the list cannot move further up, so
                    // true is passed when the top row is showing.
                    enableCallback.enableCallback(!recyclerView.canScrollVertically(-1), recyclerView);
                }
            }
        });
        // Runs a refresh that was asked for before the views existed, using the filters onRefresh
        // stored.
        if (pendingRefresh) {
            load(1);
        }
    }

    /**
     * Level "3" is emergency and "2" is important; any other code, null included, reads as
     * general.
     */
    private String levelName(String level) {
        if ("3".equals(level)) {
            return getString(R.string.emergency_alarm);
        } else if ("2".equals(level)) {
            return getString(R.string.important_warning);
        }
        return getString(R.string.general_alarm);
    }

    /**
     * Same mapping as levelName, to the colour of the level mark.
     */
    private static int levelColor(String level) {
        if ("3".equals(level)) {
            return R.color.alarm_level_emergency;
        } else if ("2".equals(level)) {
            return R.color.alarm_level_important;
        }
        return R.color.alarm_level_general;
    }

    private GetPlantAlarmImp plantAlarmImp() {
        if (plantAlarmImp == null) {
            plantAlarmImp = new GetPlantAlarmImp(this);
        }
        return plantAlarmImp;
    }

    /**
     * Read from AuthManager's current user on every call, not cached.
     */
    private String passKey() {
        return AuthManager.getInstance().getUser().getUserUid();
    }

    private String token() {
        return AuthManager.getInstance().getUser().getToken();
    }

    /**
     * The state a handling step moves an alarm of this page to: waiting to in process, in process
     * to closed; closed alarms are not handled any more.
     */
    private String nextState() {
        // A closed page, or any state code other than "1" or "2", yields null, which hides the
        // process section in the dialog.
        if ("1".equals(alarmState)) {
            return "2";
        } else if ("2".equals(alarmState)) {
            return "3";
        }
        return null;
    }

    /**
     * Opens the alarm's dialog and loads its detail, its handling steps and, where it can still be
     * handled, the descriptions a step may take.
     */
    private void showDetail(AlarmListResponse.AlarmBean alarm) {
        // Kept for saveProcess, which sends the step for this alarm.
        detailAlarmId = alarm.getAlarmId();
        // A fresh view is built each time; its fields start from the list row, and getAlarmDetail
        // overwrites name and plant when the detail arrives.
        detailView = View.inflate(mContext, R.layout.dialog_alarm_detail, null);
        ((TextView) detailView.findViewById(R.id.tv_detail_name)).setText(alarm.getAlarmName());
        ((TextView) detailView.findViewById(R.id.tv_detail_level)).setText(levelName(alarm.getAlarmLevel()));
        ((TextView) detailView.findViewById(R.id.tv_detail_plant)).setText(alarm.getPlantName());
        ((TextView) detailView.findViewById(R.id.tv_detail_time)).setText(alarm.getAlarmTime());
        String next = nextState();
        detailView.findViewById(R.id.ll_alarm_process).setVisibility(next == null ? View.GONE : View.VISIBLE);
        TextView process = detailView.findViewById(R.id.btn_alarm_process);
        // The button reads "take" for a waiting alarm and "close" otherwise; it stays hidden when
        // next is null.
        process.setText("2".equals(next) ? R.string.alarm_process_take : R.string.alarm_process_close);
        process.setOnClickListener(v -> saveProcess(next));
        detailDialog = new AlertDialog.Builder(mContext)
                .setView(detailView)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Clearing the references on dismiss makes late callbacks return early instead of filling
        // a dialog that is gone.
        detailDialog.setOnDismissListener(d -> {
            detailDialog = null;
            detailView = null;
        });
        detailDialog.show();
        // These requests answer through this fragment's ImpPlantAlarm methods in whatever order
        // they arrive, and each answer fills its own part of the view.
        plantAlarmImp().getAlarmDetail(passKey(), token(), detailAlarmId);
        plantAlarmImp().getAlarmProcessList(passKey(), token(), detailAlarmId, "1", "20");
        // Descriptions are needed only when a step can be saved.
        if (next != null) {
            plantAlarmImp().getDescriptionList(next);
        }
    }

    private void saveProcess(String next) {
        // A remark is required; an empty one stops here with a toast and sends nothing.
        String remark = ((EditText) detailView.findViewById(R.id.et_alarm_remark)).getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(R.string.alarm_process_remark_empty);
            return;
        }
        // The spinner gives -1 when it has no items, and the range check turns that, or any
        // position past the list, into an empty description id; for example, with three
        // descriptions, position 1 sends the second one's id.
        int chosen = ((Spinner) detailView.findViewById(R.id.sp_alarm_description)).getSelectedItemPosition();
        String descriptionId = chosen >= 0 && chosen < descriptions.size() ? descriptions.get(chosen).getDescriptionId() : "";
        plantAlarmImp().saveAlarmProcess(passKey(), token(), detailAlarmId, next, descriptionId, remark);
    }

    /**
     * Reloads from the first page with the given level ("" for all) and alarm name.
     */
    public void onRefresh(String alarmLevel, String alarmName) {
        // Null filters become empty strings, so the request sends text for both.
        this.alarmLevel = alarmLevel == null ? "" : alarmLevel;
        this.alarmName = alarmName == null ? "" : alarmName;
        // Before initView the adapter is null and the views do not exist, so the refresh waits for
        // initView.
        if (adapter == null) {
            pendingRefresh = true;
            return;
        }
        load(1);
    }

    private void load(int page) {
        // A newer load cancels an older one still running, so a refresh wins over a pending
        // load-more, and no stale page lands after it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Refreshing is set true here and set false on both the success path and the error path.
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
                    // A code other than "0", or missing data, leaves the list and pageNo as they
                    // were.
                    if (!"0".equals(response.getError_code()) || response.getData() == null) {
                        return;
                    }
                    // pageNo moves only on success, so a failed load-more asks for the same page
                    // next time; for example, with pageNo 2, a failed load(3) is retried as
                    // load(3).
                    pageNo = page;
                    // Page 1 replaces the list, including after a filter change; later pages
                    // append, and a null list on them is ignored.
                    if (page == 1) {
                        adapter.setList(response.getData().getList());
                    } else if (response.getData().getList() != null) {
                        adapter.addData(response.getData().getList());
                    }
                    tvNoAlarm.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    if (countListener != null) {
                        // The count reported is the cloud's totalCount for the filters, not the
                        // number of rows loaded so far.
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
    public void getAlarmStart() {
    }

    @Override
    public void getAlarmDetail(List<AlarmDetailResponse.Description> descriptionList, AlarmDetailResponse.AlarmDetail alarmDetail) {
        // The dialog was closed before the answer came, or there is no detail.
        if (detailView == null || alarmDetail == null) {
            return;
        }
        ((TextView) detailView.findViewById(R.id.tv_detail_name)).setText(alarmDetail.getAlarmName());
        ((TextView) detailView.findViewById(R.id.tv_detail_plant)).setText(alarmDetail.getPlantName() + "  " + alarmDetail.getDeviceSn());
        StringBuilder notes = new StringBuilder();
        if (descriptionList != null) {
            for (AlarmDetailResponse.Description d : descriptionList) {
                // Adds one "title: content" line per entry; the final trim drops the last newline.
                notes.append(d.getTitle()).append(": ").append(d.getContent()).append('\n');
            }
        }
        ((TextView) detailView.findViewById(R.id.tv_detail_notes)).setText(notes.toString().trim());
    }

    @Override
    public void getAlarmDetailField(Throwable e) {
        ToastUtils.show(R.string.data_error);
    }

    @Override
    public void getAlarmProcessList(List<AlarmTakeRecordResponse.TakeEventData> eventDataList) {
        if (detailView == null) {
            return;
        }
        LinearLayout records = detailView.findViewById(R.id.ll_process_records);
        // Old rows are removed first, so a repeated answer does not double them; a null list
        // leaves the section empty.
        records.removeAllViews();
        if (eventDataList == null) {
            return;
        }
        for (AlarmTakeRecordResponse.TakeEventData step : eventDataList) {
            View row = View.inflate(mContext, R.layout.view_alarm_his_item, null);
            row.findViewById(R.id.tl_alarm_his).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.tv_alarm_take_time)).setText(step.getProcessTime());
            ((TextView) row.findViewById(R.id.tv_alarm_take_operator)).setText(step.getOperator());
            ((TextView) row.findViewById(R.id.tv_alarm_take_status)).setText("3".equals(step.getAlarmState())
                    ? R.string.alarm_title_close : R.string.alarm_title_taking);
            ((TextView) row.findViewById(R.id.tv_alarm_take_detail)).setText(step.getDescription());
            ((TextView) row.findViewById(R.id.tv_alarm_take_other_info)).setText(step.getRemark());
            records.addView(row);
        }
    }

    @Override
    public void getAlarmProcessListField(Throwable e) {
    }

    @Override
    public void getDescriptionList(List<AlarmDescriptionResponse.Description> descriptionList) {
        // Kept even when the dialog is gone, and replaced with an empty list on null, so
        // saveProcess can index it without a null check.
        descriptions = descriptionList == null ? new ArrayList<>() : descriptionList;
        if (detailView == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (AlarmDescriptionResponse.Description d : descriptions) {
            names.add(d.getDescriptionName());
        }
        ((Spinner) detailView.findViewById(R.id.sp_alarm_description)).setAdapter(
                new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void getDescriptionListField(Throwable e) {
    }

    /**
     * The step is saved: the alarm has left this page, so every page reloads.
     */
    @Override
    public void saveAlarmProcess() {
        // Dismissing runs the dismiss listener, which clears detailDialog and detailView.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        ToastUtils.show(R.string.alarm_process_saved);
        // Posts one event for each of the three states' pages, because the alarm moved from one
        // state to the next.
        EventBus.getDefault().post(new UploadWaitAlarmEvent());
        EventBus.getDefault().post(new UploadTakeAlarmEvent());
        EventBus.getDefault().post(new UploadCloseAlarmEvent());
    }

    @Override
    public void saveAlarmProcessField(Throwable e) {
        // Shows the toast only when an error object is passed.
        if (e != null) {
            ToastUtils.show(R.string.data_error);
        }
    }

    @Override
    public void getPlantAlarmList(AlarmListResponse alarmListResponse) {
    }

    @Override
    public void getPlantAlarmListField(Throwable e) {
    }

    @Override
    public void getAlarmNameList(List<String> alarmNameList) {
    }

    @Override
    public void getAlarmNameListFaild(Throwable e) {
    }

    @Override
    public void getAlarmList(AlarmListResponse alarmList) {
    }

    @Override
    public void getAlarmListField(Throwable e) {
    }

    @Override
    public void getAlarmRecordList(List<AlarmEventRecordResponse.EventData> eventDataList) {
    }

    @Override
    public void getAlarmRecordListField(Throwable e) {
    }

    @Override
    public void onDestroy() {
        // Cancels this page's list load and the presenter's own requests.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (plantAlarmImp != null) {
            plantAlarmImp.unsubcrible();
        }
    }
}
