/*
 * Shows self-test results as a vertical list with dividers and turns a row tap into one of two
 * actions. When a cloud EMS serial is set, it opens the network detail screen with the 1-based row
 * number. Otherwise it posts the 0-based row to reportValue on the view model that the activity
 * shares.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.activity.BleSelfTestReportViewModel;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.wifi.adapter.SelfTestResultListAdapter;

public class BleSelfTestResultListFragment extends BaseFragment implements SelfTestResultListAdapter.OnSetItemClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private SelfTestResultListAdapter selfTestResultAdapter;

    private BleSelfTestReportViewModel mViewModel;

    public int getLayoutId() {
        return R.layout.fragment_self_test_result_list_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and see the changes to reportValue.
        mViewModel = new ViewModelProvider(requireActivity()).get(BleSelfTestReportViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        selfTestResultAdapter = new SelfTestResultListAdapter(recyclerView);
        recyclerView.setAdapter(selfTestResultAdapter);

    }

    @Override
    public void setListener() {
        // Uses the adapter created in initView, so it must run after initView.
        selfTestResultAdapter.setOnSetItemClickListener(this);
    }

    @Override
    public void ItemClick(int position) {
        if (!TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn())) {
            // Example: tapping row 0 passes "1" as the number, and the fixed identifier string is
            // passed as given.
            NetDeviceSetDetailActivity.launch(mContext, getString(R.string.local_self_test_report), "B0372E65-F39D-43AB-8E42-A9E125D59A4A", String.valueOf(position + 1), false);
        } else {
            mViewModel.reportValue.setValue(position);
        }
    }


}
