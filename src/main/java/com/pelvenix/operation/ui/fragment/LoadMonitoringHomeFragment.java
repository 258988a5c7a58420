/*
 * Shows the production, consumption and self-use figures of one load module, picked from the
 * module list that the host LoadMonitoringActivity holds. initView binds the views, creates the
 * presenter and calls onModulesChanged, which settles moduleSn and calls load. load writes the
 * serial and asks LoadModulePresenter for the figures, and the presenter answers through
 * getEnergyPreviewSuccess or loadModuleFailed. Pull-to-refresh reloads the same module, and the
 * serial or arrow opens a picker whose choice also ends in load. mContext is cast to
 * LoadMonitoringActivity, so the fragment only works inside that activity.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetEnergyPreviewInfoResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.databinding.FragmentLoadMonitoringHomeBinding;
import com.pelvenix.operation.ui.activity.LoadMonitoringActivity;
import com.pelvenix.operation.ui.presenter.LoadModulePresenter;
import com.pelvenix.operation.ui.view.ILoadModuleView;
import com.pelvenix.operation.widget.ListSheetDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Energy preview of one load module: production and consumption today, this month and in total,
 * and the self-use rate. The serial or the arrow beside it picks another module of the plant.
 */
public class LoadMonitoringHomeFragment extends BaseFragment implements ILoadModuleView {

    private FragmentLoadMonitoringHomeBinding binding;
    private LoadModulePresenter presenter;
    /**
     * Serial of the module whose figures are shown; stays null until the host has at least one
     * module.
     */
    private String moduleSn;
    /**
     * Built on first use and reused; each opening resets its data and selected row.
     */
    private ListSheetDialog listSheetDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_monitoring_home;
    }

    private LoadMonitoringActivity host() {
        return (LoadMonitoringActivity) mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = FragmentLoadMonitoringHomeBinding.bind(mRootView);
        presenter = new LoadModulePresenter(this);
        onModulesChanged();
    }

    @Override
    public void setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, so a pull only starts a reload and shows no wait.
            binding.swipeRefreshLayout.setRefreshing(false);
            load();
        });
        binding.tvSn.setOnClickListener(v -> chooseModule());
        binding.ivDropdown.setOnClickListener(v -> chooseModule());
    }

    /** Keeps the shown module while it is still on the plant, else shows the first one. */
    public void onModulesChanged() {
        // The host may call this before initView has bound the views; initView calls it again
        // afterwards.
        if (binding == null) return;
        List<String> sns = host().getModuleSnList();
        if (sns.isEmpty()) return;
        // Example: "B" is shown and the list becomes [A, C], so A is picked; if the list is [A,
        // B], B stays.
        if (moduleSn == null || !sns.contains(moduleSn)) {
            moduleSn = sns.get(0);
        }
        load();
    }

    private void chooseModule() {
        List<String> sns = host().getModuleSnList();
        if (sns.isEmpty()) return;
        if (listSheetDialog == null) {
            listSheetDialog = new ListSheetDialog(mContext).builder();
        }
        listSheetDialog.setData(sns)
                .setSelectedPosition(Math.max(0, sns.indexOf(moduleSn)))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setSelectedItemListner((position, data) -> {
                    moduleSn = data;
                    load();
                })
                .show();
    }

    private void load() {
        if (moduleSn == null) return;
        binding.tvSn.setText(moduleSn);
        presenter.getEnergyPreviewInfo(host().getPlantUid(), moduleSn);
    }

    @Override
    public void getEnergyPreviewSuccess(GetEnergyPreviewInfoResponse.DataBean data) {
        // A null body leaves the figures from the last load on screen.
        if (data == null) return;
        String kwh = getString(R.string.kwh);
        set(R.id.tv_today_pv, data.getTodayPvElec(), kwh);
        set(R.id.tv_today_use, data.getTodayUseElec(), kwh);
        set(R.id.tv_month_pv, data.getMonthPvElec(), kwh);
        set(R.id.tv_month_use, data.getMonthUseElec(), kwh);
        set(R.id.tv_total_pv, data.getTotalPvElec(), kwh);
        set(R.id.tv_total_use, data.getTotalUseElec(), kwh);
        set(R.id.tv_self_use_rate, data.getSelfUseRate(), "%");
    }

    /**
     * An empty or null value shows "--"; otherwise the unit follows after a space, e.g. "87.5"
     * with "%" gives "87.5 %".
     */
    private void set(int id, String value, String unit) {
        ((TextView) mRootView.findViewById(id)).setText(TextUtils.isEmpty(value) ? "--" : value + " " + unit);
    }

    @Override
    public void loadModuleFailed(String msg) {
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.data_error) : msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if the view was never initialised.
        if (presenter != null) presenter.onDestroy();
    }
}
