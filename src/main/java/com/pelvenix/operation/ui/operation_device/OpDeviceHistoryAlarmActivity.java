/*
 * Shows the alarm history of one device in one plant as an expandable list. launch puts the plant
 * UID and serial number into the Intent. initViews reads them back, or reads them from saved state
 * after recreation, and sets up a two-column grid with a NodeSectionAdapter. initViewsData asks an
 * OpDeviceAlarmListPresenter for the alarms, and the list callbacks turn each alarm bean into a
 * collapsed RootNode with four point rows. When nothing arrives or the request fails, the
 * callbacks switch to the empty view instead, and pull-to-refresh repeats the request.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpDeviceHistoryAlarmActivity extends BaseActivity implements IOpDeviceAlarmListView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_op_device_empty)
    View viewOpDeviceEmpty;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OpDeviceAlarmListPresenter opDeviceAlarmListPresenter;

    private String plantUid;
    private String sn;

    /**
     * The "PLANT_UID" and "SN" extra keys must match those read in getIntent(Bundle) and written
     * in onSaveInstanceState.
     */
    public static void launch(Activity activity,String plantUid,String sn) {
        Intent intent = new Intent(activity, OpDeviceHistoryAlarmActivity.class);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("SN", sn);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_op_device_history_alarm;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This calls the private one-argument overload below, not Activity.getIntent(). It fills
        // plantUid and sn, which initViewsData later sends to the presenter.
        getIntent(savedInstanceState);

        tvTitle.setText(R.string.op_device_alarm_history_info);
        ivAction1.setImageResource(R.drawable.ic_back);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        nodeAdapter = new NodeSectionAdapter();
        recyclerView.setAdapter(nodeAdapter);
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * After recreation the saved Bundle is used instead of the Intent. On a first start, a missing
     * extra leaves the field null.
     */
    private void getIntent(Bundle savedInstanceState){
        if (savedInstanceState == null) {
            plantUid = getIntent().getStringExtra("PLANT_UID");
            sn = getIntent().getStringExtra("SN");
        } else {
            plantUid = savedInstanceState.getString("PLANT_UID");
            sn = savedInstanceState.getString("SN");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PLANT_UID", plantUid);
        outState.putString("SN", sn);
    }

    @Override
    public void initViewsData() {
        // Created once and reused, so a refresh calls the same presenter instead of making a new
        // one.
        if (null == opDeviceAlarmListPresenter) {
            opDeviceAlarmListPresenter = new OpDeviceAlarmListPresenter(this);
        }
        opDeviceAlarmListPresenter.getWdDeviceAlarmList(plantUid,sn);
    }

    @OnClick(R.id.iv_action_1)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once. Progress during the reload is shown instead
        // through showProgress in the start callback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            initViewsData();
        });

    }
    private NodeSectionAdapter nodeAdapter;
    /**
     * Builds one RootNode per alarm, in list order, each holding four ItemNodes for points A to D.
     * A point with a name gets it as a " - " suffix: the name "Pump" gives " - Pump", while an
     * empty or null name gives "". Point D never carries a name, so three alarms yield three roots
     * and twelve child rows.
     */
    private List<BaseNode> getEntity(List<OpDeviceAlarmDataBean> alarmList) {
        List<BaseNode> projectList = new ArrayList<>();
        for (int j = 0; j < alarmList.size(); j++) {
            OpDeviceAlarmDataBean opDeviceAlarmDataBean = alarmList.get(j);
            ItemNode itemNode1 = new ItemNode(getString(R.string.a_point), TextUtils.isEmpty(opDeviceAlarmDataBean.getAPointName()) ? "" : " - " + opDeviceAlarmDataBean.getAPointName(), opDeviceAlarmDataBean.getAPointVoltage());
            ItemNode itemNode2 = new ItemNode(getString(R.string.b_point), TextUtils.isEmpty(opDeviceAlarmDataBean.getBPointName()) ? "" : " - " + opDeviceAlarmDataBean.getBPointName(), opDeviceAlarmDataBean.getBPointVoltage());
            ItemNode itemNode3 = new ItemNode(getString(R.string.c_point), TextUtils.isEmpty(opDeviceAlarmDataBean.getCPointName()) ? "" : " - " + opDeviceAlarmDataBean.getCPointName(), opDeviceAlarmDataBean.getCPointVoltage());
            ItemNode itemNode4 = new ItemNode(getString(R.string.d_point), "", opDeviceAlarmDataBean.getDPointVoltage());
            List<BaseNode> itemNodeList = new ArrayList<>();
            itemNodeList.add(itemNode1);
            itemNodeList.add(itemNode2);
            itemNodeList.add(itemNode3);
            itemNodeList.add(itemNode4);
            RootNode rootNode = new RootNode(itemNodeList, alarmList.get(j).getAlarmName(), alarmList.get(j).getAlarmTime());
            // Every root starts collapsed, so its four point rows stay hidden until it is
            // expanded.
            rootNode.setExpanded(false);

            projectList.add(rootNode);
        }
        return projectList;
    }

    @Override
    public void getWdDeviceAlarmListStart() {
        showProgress();
    }

    @Override
    public void getWdDeviceAlarmListSuccess(List<OpDeviceAlarmDataBean> alarmList) {
        hideProgress();
        // The list is shown first and switched back to the empty view below when the result is
        // null or empty.
        showView(false);
        if (null != alarmList && !alarmList.isEmpty()) {
            List<BaseNode> entity = getEntity(alarmList);
            nodeAdapter.setList(entity);
        } else {
            showView(true);
        }
    }

    @Override
    public void getWdDeviceAlarmListFailed(String errorMessage) {
        hideProgress();
        showView(true);
        // An empty or null message shows no toast, leaving the empty view as the only sign of
        // failure.
        if(!TextUtils.isEmpty(errorMessage)){
            ToastUtils.show(errorMessage);
        }
    }

    /**
     * Sets the list and the empty view to opposite states, so exactly one of them is visible.
     */
    public void showView(boolean isShowEmpty){
        recyclerView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        viewOpDeviceEmpty.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

}
