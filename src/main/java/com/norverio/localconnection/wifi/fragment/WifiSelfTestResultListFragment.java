/*
 * Shows self-test results in a vertical list with dividers and, on a tap, asks the host
 * WifiSelfTestReportActivity to switch to page 1 and show the report at that position.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.wifi.activity.WifiSelfTestReportActivity;
import com.norverio.connection.wifi.adapter.SelfTestResultListAdapter;

public class WifiSelfTestResultListFragment extends BaseFragment implements SelfTestResultListAdapter.OnSetItemClickListener{
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private SelfTestResultListAdapter selfTestResultAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_test_result_list_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Layout manager, divider and adapter are set here, before setListener uses the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        selfTestResultAdapter = new SelfTestResultListAdapter(recyclerView);
        recyclerView.setAdapter(selfTestResultAdapter);
    }

    @Override
    public void setListener() {
        // Needs the adapter made in initView; called earlier, it throws NullPointerException.
        selfTestResultAdapter.setOnSetItemClickListener(this);
    }

    /**
     * The host must be a WifiSelfTestReportActivity, or the cast throws ClassCastException; the
     * page is changed before the report is picked.
     */
    @Override
    public void ItemClick(int position) {
        ((WifiSelfTestReportActivity)mContext).changePage(1);
        ((WifiSelfTestReportActivity)mContext).changeResultReport(position);
    }
}
