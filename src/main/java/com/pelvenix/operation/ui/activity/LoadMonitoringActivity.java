/*
 * Shows load monitoring for a plant passed in the intent, with three pages (preview, chart, module
 * list) under a bottom tab bar. The module list is fetched through GetModuleListPresenter into one
 * shared list. Each page reads that list through getModules and is told of changes through
 * onModulesChanged. An empty reply hands over to the guide screen and closes this one. Pages can
 * also start a scan for an add dialog with scanFor; the scanned text is written into that dialog.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityLoadMonitoringBinding;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.adapter.OperationFragmentAdapter;
import com.pelvenix.operation.ui.fragment.LoadMonitoringChartFragment;
import com.pelvenix.operation.ui.fragment.LoadMonitoringHomeFragment;
import com.pelvenix.operation.ui.fragment.LoadMonitoringModuleFragment;
import com.pelvenix.operation.ui.presenter.GetModuleListPresenter;
import com.pelvenix.operation.ui.view.IGetModuleListView;
import com.pelvenix.operation.widget.AddOrDeleteModuleDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Load monitoring of a plant: the energy preview, the chart and the module list of its load
 * modules, one tab each. The pages read the plant and its modules from here; when the last module
 * is deleted the guide takes over.
 */
public class LoadMonitoringActivity extends BaseActivity implements IGetModuleListView {

    /**
     * The two arrays run in parallel with the fragment list: index 0 is the preview, 1 the chart
     * and 2 the modules.
     */
    private int[] tabTitle = {R.string.plant_detail_tv_home, R.string.plant_detail_tv_chart, R.string.load_module_tab};
    private int[] tabImageRes = {R.drawable.ic_tab_module_home, R.drawable.ic_tab_module_chart, R.drawable.ic_tab_module_list};

    private ActivityLoadMonitoringBinding binding;
    private Plant plant;
    /**
     * The same list object is kept for the whole screen and refilled in place, so a reference
     * obtained from getModules stays current.
     */
    private final List<GetModuleListResponse.DataBean> modules = new ArrayList<>();
    private GetModuleListPresenter getModuleListPresenter;
    private LoadMonitoringHomeFragment homeFragment;
    private LoadMonitoringChartFragment chartFragment;
    private LoadMonitoringModuleFragment moduleFragment;
    /**
     * The dialog that receives the next scan result; set by scanFor.
     */
    private AddOrDeleteModuleDialog scanTarget;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, LoadMonitoringActivity.class);
        // The plant travels as a Serializable extra, read back with getSerializableExtra.
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_monitoring;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        plant = (Plant) getIntent().getSerializableExtra("plant");
        // Without a plant the screen closes before anything is built, so the binding, fragments
        // and presenter stay null.
        if (plant == null) {
            ToastUtils.showShort(R.string.data_error);
            finish();
            return;
        }
        // Binds to the first child of the content frame, the root of the layout given by
        // getLayoutId.
        binding = ActivityLoadMonitoringBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(plant.getPlantname());

        List<Fragment> fragments = new ArrayList<>();
        // Fragments are added in tab order, so tab position and page index match.
        fragments.add(homeFragment = new LoadMonitoringHomeFragment());
        fragments.add(chartFragment = new LoadMonitoringChartFragment());
        fragments.add(moduleFragment = new LoadMonitoringModuleFragment());
        for (int i = 0; i < tabTitle.length; i++) {
            View view = View.inflate(this, R.layout.tab_bottom_item_view, null);
            ((ImageView) view.findViewById(R.id.iv_tab)).setImageResource(tabImageRes[i]);
            ((TextView) view.findViewById(R.id.tv_tab)).setText(tabTitle[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
        binding.viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        // With the limit equal to the page count (3), every page is kept alive and can be updated
        // by onModulesChanged.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setScroll(false);
        // Keeps the tab highlight in step when the pager changes page.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches without animation. Selecting the chart tab (position 1) asks it to show
                // its data each time.
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (tab.getPosition() == 1) {
                    chartFragment.showData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getModuleListPresenter = new GetModuleListPresenter(this);
        refreshModules();
    }

    public Plant getPlant() {
        return plant;
    }

    public String getPlantUid() {
        // Valid only after initViews has found a plant.
        return plant.getPlantuid();
    }

    public List<GetModuleListResponse.DataBean> getModules() {
        return modules;
    }

    /** The serial numbers of the plant's modules, in list order. */
    public List<String> getModuleSnList() {
        List<String> list = new ArrayList<>();
        // Keeps list order and adds each serial as it is, null included.
        for (GetModuleListResponse.DataBean m : modules) list.add(m.getModuleSn());
        return list;
    }

    /** Asks the cloud for the module list again; the pages follow it. */
    public void refreshModules() {
        getModuleListPresenter.getModuleList(getPlantUid());
    }

    /** Scanning from the add dialog: the scanned serial goes into it. */
    public void scanFor(AddOrDeleteModuleDialog dialog) {
        // The dialog is remembered before scanning starts, so the result can be routed back to it
        // in getScanResult.
        scanTarget = dialog;
        scanCode1();
    }

    @Override
    public void getScanResult(String res) {
        // A result is ignored if no dialog asked for it or the result is empty.
        if (scanTarget != null && !TextUtils.isEmpty(res)) {
            scanTarget.setText(res);
        }
    }

    @Override
    public void getModuleListStart() {
        showProgress();
    }

    @Override
    public void getModuleListSuccess(List<GetModuleListResponse.DataBean> data) {
        hideProgress();
        // Replaces the contents in place. A null reply is treated like an empty list.
        modules.clear();
        if (data != null) modules.addAll(data);
        if (modules.isEmpty()) {
            // without a module there is nothing to monitor: the guide adds the first one
            LoadMonitoringGuideActivity.launch(mContext, plant);
            // Closes after launching the guide, so going back from the guide does not return to an
            // empty monitor.
            finish();
            return;
        }
        // The list is not empty here, so each page is told to read it again.
        homeFragment.onModulesChanged();
        chartFragment.onModulesChanged();
        moduleFragment.onModulesChanged();
    }

    @Override
    public void getModuleListFailed(String msg) {
        hideProgress();
        // Shows the server message if there is one, otherwise a generic data error.
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.data_error) : msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getModuleListPresenter != null) getModuleListPresenter.onDestroy();
    }
}
