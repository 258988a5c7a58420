/*
 * Runs the chart screen for the plant passed in the activity's intent, as a pager of chart pages.
 * initView wires the period, comparison and date buttons. Each of them edits the activity-scoped
 * chartParamModel and calls load. loadDevices fetches the device list and then calls load. load
 * requests one chart for the plant and one per device, in order, parses each reply into a model,
 * picks each page's fragment by the model's class and swaps the whole page list into the adapter.
 * The device label follows the selected page, and the two kept subscriptions let a newer load or
 * onDestroy cancel work in flight.
 */
package com.pelvenix.operation.ui.chart_new;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.chart_new.reponse.GetChartDeviceAndYearInfoResponse;
import com.pelvenix.operation.ui.view.GridChartParamDialog;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A grid plant's charts of the cloud's newer chart API: energy by day, month, year and all years,
 * and the comparisons by month, quarter and year, one page for the plant and one for each of its
 * devices (ChartFragmentAdapter). The day chart draws the series the parameter dialog chose. A storage
 * or mixed plant's replies are read in the store shape: its month and quarter comparisons chart PV,
 * load, export or import of each year (ChartStoreComparisonMonthFragment).
 */
public class GridChartPagesFragment extends BaseFragment {
    private PlantGridChartViewModel viewModel;
    private ChartFragmentAdapter adapter;
    private ViewPager pager;
    private TextView tvDate, tvDevice, tvParams;
    /**
     * Filled by loadDevices in the reply's order; page i+1 of the pager shows devices[i], and page
     * 0 shows the whole plant.
     */
    private final List<GetChartDeviceAndYearInfoResponse.DeviceBean> devices = new ArrayList<>();
    private Subscription devicesSubscription, loadSubscription;

    @Override
    public void onDestroy() {
        // Cancelled here so that no reply reaches the views or the adapter after the fragment is
        // gone.
        if (devicesSubscription != null) devicesSubscription.unsubscribe();
        if (loadSubscription != null) loadSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_chart_pages;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment there that asks for PlantGridChartViewModel
        // shares this chartParamModel and this series choice.
        viewModel = new ViewModelProvider(requireActivity()).get(PlantGridChartViewModel.class);
        pager = mRootView.findViewById(R.id.vp_grid_charts);
        tvDate = mRootView.findViewById(R.id.tv_grid_date);
        tvDevice = mRootView.findViewById(R.id.tv_grid_device);
        tvParams = mRootView.findViewById(R.id.tv_grid_params);
        // Starts with no pages; load fills it once all replies are in.
        adapter = new ChartFragmentAdapter(getChildFragmentManager(), new ArrayList<>());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDevice(position);
            }
        });
        // A period button sets only chartDateType and a comparison button only chartCompareType,
        // so switching back to the other kind restores its last choice.
        period(R.id.tv_grid_day, ChartNetUtils.ChartDateType.DAY);
        period(R.id.tv_grid_month, ChartNetUtils.ChartDateType.MONTH);
        period(R.id.tv_grid_year, ChartNetUtils.ChartDateType.YEAR);
        period(R.id.tv_grid_total, ChartNetUtils.ChartDateType.TOTAL);
        compare(R.id.tv_grid_compare_month, ChartNetUtils.ChartCompareType.MONTH);
        compare(R.id.tv_grid_compare_season, ChartNetUtils.ChartCompareType.SEASON);
        compare(R.id.tv_grid_compare_year, ChartNetUtils.ChartCompareType.YEAR);
        mRootView.findViewById(R.id.ibtn_grid_prev).setOnClickListener(v -> {
            viewModel.chartParamModel.chartTime = viewModel.chartParamModel.getPreDate();
            load();
        });
        mRootView.findViewById(R.id.ibtn_grid_next).setOnClickListener(v -> {
            long next = viewModel.chartParamModel.getNextDate();
            // A step that would land after the current time is refused with a toast, and the date
            // is left unchanged.
            if (next > System.currentTimeMillis()) {
                Toast.makeText(requireContext(), R.string.can_not_choose_later_day, Toast.LENGTH_SHORT).show();
                return;
            }
            viewModel.chartParamModel.chartTime = next;
            load();
        });
        // The dialog gets every series and the current choice; the chosen list is set on the
        // LiveData, which notifies its observers.
        tvParams.setOnClickListener(v -> new GridChartParamDialog(requireContext(), viewModel.allParams(),
                viewModel.getSelectParamList(), chosen -> viewModel.selectParamListLiveDate.setValue(chosen)).show());
        // Storage and mixed plants open on the comparison chart; other plants keep the model's
        // starting chart type.
        if (store()) viewModel.chartParamModel.chartType = ChartNetUtils.ChartType.TYPE_ENERGY_COMPARISON;
        loadDevices();
    }

    private void period(int id, int dateType) {
        mRootView.findViewById(id).setOnClickListener(v -> {
            viewModel.chartParamModel.chartType = ChartNetUtils.ChartType.TYPE_ELECTRIC_ENERGY;
            viewModel.chartParamModel.chartDateType = dateType;
            load();
        });
    }

    private void compare(int id, int compareType) {
        mRootView.findViewById(id).setOnClickListener(v -> {
            viewModel.chartParamModel.chartType = ChartNetUtils.ChartType.TYPE_ENERGY_COMPARISON;
            viewModel.chartParamModel.chartCompareType = compareType;
            load();
        });
    }

    private String plantUid() {
        // Read from the intent extra "PLANT" on every call; with no plant it returns an empty
        // string.
        Plant_java plant = (Plant_java) requireActivity().getIntent().getSerializableExtra("PLANT");
        return plant == null ? "" : plant.getPlantuid();
    }

    /** A storage (type 1) or mixed (type 2) plant. */
    private boolean store() {
        Plant_java plant = (Plant_java) requireActivity().getIntent().getSerializableExtra("PLANT");
        return plant != null && ("1".equals(plant.getType()) || "2".equals(plant.getType()));
    }

    /** The plant's devices, then the charts. */
    private void loadDevices() {
        devicesSubscription = ChartNetUtils.getChartDeviceAndYearInfo(plantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first so that a repeated call does not duplicate devices; an error
                    // reply leaves only the plant's page.
                    devices.clear();
                    if (response.getError_code() == 0 && response.getData() != null) {
                        devices.addAll(response.getData().getDeviceList());
                    } else {
                        Toast.makeText(requireContext(), response.getError_msg(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both a good reply and an error reply, so the plant's page appears
                    // either way.
                    load();
                }, Throwable::printStackTrace);
    }

    /** One chart for the plant (no device) and one for each device, for the chosen period or comparison. */
    private void load() {
        ChartNetUtils.ChartParamModel param = viewModel.chartParamModel;
        boolean energy = param.chartType == ChartNetUtils.ChartType.TYPE_ELECTRIC_ENERGY;
        // a comparison sets the year of the chosen date beside the ones before
        String date = energy ? param.getDateString() : Utils.getYearTime(param.chartTime);
        tvDate.setText(date);
        // The empty serial leads the list, so reply 0 becomes page 0, the whole-plant page that
        // showDevice(0) names; for example, two devices give three requests and three pages.
        List<String> sns = new ArrayList<>();
        sns.add("");
        for (GetChartDeviceAndYearInfoResponse.DeviceBean d : devices) sns.add(d.getDeviceSn());
        // Cancels an older load that is still running, so its pages cannot replace these.
        if (loadSubscription != null) loadSubscription.unsubscribe();
        // concatMap runs the requests one after another in list order, so reply i belongs to
        // serial i; toList hands the replies over only when all are done.
        loadSubscription = Observable.from(sns)
                // a failed request gives its page the empty chart; the others still show the period
                .concatMap(sn -> (energy
                        ? ChartNetUtils.getEnergyChartData(plantUid(), sn, param.chartType, param.chartDateType, date)
                        : ChartNetUtils.getComparisonChartData(plantUid(), sn, param.chartType, param.chartCompareType, date))
                        .onErrorReturn(e -> null))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(replies -> {
                    List<BaseChartFragment> pages = new ArrayList<>();
                    BaseChartModel first = null;
                    for (Object reply : replies) {
                        // A failed request stays null; the others are read in the store shape or
                        // the grid shape, by plant type.
                        BaseChartModel model = reply == null ? null : store() ? ChartNetUtils.parseStoreChartModel(reply, param)
                                : ChartNetUtils.parseGridChartModel(reply, param);
                        // Holds the first non-null model, because a null model leaves it null for
                        // the next reply.
                        if (first == null) first = model;
                        pages.add(page(model));
                    }
                    // The series button shows only when that model is the day line chart and
                    // reports an administrator or dealer.
                    tvParams.setVisibility(first instanceof ChartNetUtils.GridLineChartModel
                            && first.isAdministratorOrDealer() ? View.VISIBLE : View.GONE);
                    adapter.setChartFragmentList(pages);
                    // Returns to page 0 without animation and sets the label directly, because
                    // onPageSelected does not fire when page 0 is already selected.
                    pager.setCurrentItem(0, false);
                    showDevice(0);
                }, Throwable::printStackTrace);
    }

    /** The chart page that draws the model; no data draws an empty chart. */
    @SuppressWarnings("unchecked")
    private static BaseChartFragment page(BaseChartModel model) {
        BaseChartFragment page;
        // The model's class picks the page class; a null model or any other class gets the default
        // page, which still receives the null through setData.
        if (model instanceof ChartNetUtils.GridLineChartModel) page = new ChartGridEnergyDayFragment();
        else if (model instanceof ChartNetUtils.GridSingleColumnChartModel) page = new ChartGridSingleColumnFragment();
        else if (model instanceof ChartNetUtils.MultiColumnCharModel) page = new ChartGridMultiColumnFragment();
        else if (model instanceof ChartNetUtils.StoreComparisonMultiColumnCharModel) page = new ChartStoreComparisonMonthFragment();
        else page = new ChartGridDefaultFragment();
        page.setData(model);
        return page;
    }

    private void showDevice(int position) {
        // Page p > 0 shows devices[p-1]; for example, with devices A and B, page 2 names B, and a
        // position past the list falls back to the plant name.
        tvDevice.setText(position == 0 || position > devices.size() ? getString(R.string.grid_chart_whole_plant)
                : devices.get(position - 1).getDeviceName());
    }
}
