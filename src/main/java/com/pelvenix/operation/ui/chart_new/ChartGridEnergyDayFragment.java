/*
 * Line-chart page for grid data whose series are chosen through the activity-scoped
 * PlantGridChartViewModel. initView(Bundle) fetches the view model, sets up the legend list and
 * draws the chart, so both are ready when onResume subscribes to the selection LiveData. Every
 * change to that LiveData redraws through initView(). Up to two selected parameter groups become
 * the left and right y axes, and touching a point fills a legend with each series' value at that
 * index.
 */
package com.pelvenix.operation.ui.chart_new;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.ui.chart.ChartGridResultAdapter;
import com.pelvenix.operation.ui.chart.ChartInfo;
import com.pelvenix.operation.ui.view.GridChartParamDialog;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class ChartGridEnergyDayFragment extends BaseChartFragment<ChartNetUtils.GridLineChartModel> {

    @BindView(R.id.chart1_line)
    LineChartView chart1Line;
    @BindView(R.id.total_lv)
    GridView totalLv;
    @BindView(R.id.tv_chart1_no_data)
    TextView tvChart1NoData;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.layout_legend)
    LinearLayout layoutLegend;
    @BindView(R.id.tv_x_value)
    TextView tvXValue;

    /**
     * Shared with the host activity, so selections made elsewhere in it reach this page.
     */
    private PlantGridChartViewModel viewModel;
    private BaseQuickAdapter<LegendModel, BaseViewHolder> legendAdapter;
    /**
     * Reused across redraws and read by the touch listener; it is cleared and refilled on each
     * draw.
     */
    private final List<LegendModel> legendList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PlantGridChartViewModel.class);
        initLegendView();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping earlier observers keeps repeated resumes from stacking several redraws per
        // change; LiveData also delivers its current value on subscribing, so a resume redraws
        // when a selection has been set.
        viewModel.selectParamListLiveDate.removeObservers(getViewLifecycleOwner());
        viewModel.selectParamListLiveDate.observe(getViewLifecycleOwner(), paramModels -> initView());
    }

    private void initView() {
        // Without data, shows an empty chart and a single total row reading (N/A).
        if (chartData == null) {
            LineChartHelper.generateData(chart1Line, new ArrayList<>(), new ArrayList<>(),
                    ChartNetUtils.getColorList(1).get(0));
            ArrayList<ChartInfo> showArray = new ArrayList<>();
            ChartInfo chartInfo = new ChartInfo();
            chartInfo.setChartColor(ChartNetUtils.getColorList(1).get(0));
            chartInfo.setChartTag(getString(R.string.chart_pv_total));
            chartInfo.setChartResult("(N/A)");
            showArray.add(chartInfo);
            totalLv.setNumColumns(1);
            totalLv.setAdapter(new ChartGridResultAdapter(showArray, true));
            return;
        }

        ArrayList<ChartInfo> showArray = new ArrayList<>();
        ChartInfo chartInfo = new ChartInfo();
        chartInfo.setChartColor(ChartNetUtils.getColorList(1).get(0));
        chartInfo.setChartTag(getString(R.string.chart_pv_total));
        // The total shows sumEnergy as given, in the first palette color, in a one-column grid.
        chartInfo.setChartResult(chartData.sumEnergy);
        showArray.add(chartInfo);
        totalLv.setNumColumns(1);
        totalLv.setAdapter(new ChartGridResultAdapter(showArray, true));

        // Cleared here so a redraw does not keep rows from the previous selection.
        legendList.clear();
        ChartNetUtils.LineChartModel lineChartModel = new ChartNetUtils.LineChartModel();
        lineChartModel.xAxis.addAll(chartData.xAxis);
        if (chartData.yAxis.size() > 0) {
            // The first selected group feeds the left axis and sets the left unit; the right unit
            // is reset, so a single group leaves it empty.
            if (viewModel.getSelectParamList().size() > 0) {
                for (GridChartParamDialog.ChartParam chartParam : viewModel.getSelectParamList().get(0).paramList) {
                    ChartNetUtils.YAxisModel yAxisModel = new ChartNetUtils.YAxisModel();
                    // The tag of each ChartParam selects a series from chartData.yAxis, and the
                    // same index is kept in the legend to read values on touch.
                    yAxisModel.yAxis = chartData.yAxis.get(chartParam.tag);
                    yAxisModel.color = chartParam.color;
                    lineChartModel.leftYAxisModels.add(yAxisModel);
                    //添加legend
                    LegendModel legendModel = new LegendModel(chartParam.color,
                            chartParam.displayLabel, chartParam.tag,
                            viewModel.getSelectParamList().get(0).unit);
                    legendList.add(legendModel);
                }
                viewModel.setLeftUnit(viewModel.getSelectParamList().get(0).unit);
                viewModel.setRightUnit("");
            }
            // A second group feeds the right axis and overrides the right unit; any groups after
            // the second are not drawn.
            if (viewModel.getSelectParamList().size() > 1) {
                for (GridChartParamDialog.ChartParam chartParam : viewModel.getSelectParamList().get(1).paramList) {
                    ChartNetUtils.YAxisModel yAxisModel = new ChartNetUtils.YAxisModel();
                    yAxisModel.yAxis = chartData.yAxis.get(chartParam.tag);
                    yAxisModel.color = chartParam.color;
                    lineChartModel.rightYAxisModels.add(yAxisModel);
                    //处理Legend
                    LegendModel legendModel = new LegendModel(chartParam.color,
                            chartParam.displayLabel,
                            chartParam.tag, viewModel.getSelectParamList().get(1).unit);
                    legendList.add(legendModel);
                }
                viewModel.setRightUnit(viewModel.getSelectParamList().get(1).unit);
            }

            legendAdapter.setList(legendList);
            // The legend stays hidden until a point is touched.
            layoutLegend.setVisibility(View.GONE);

            LineChartHelper.generateData(chart1Line, lineChartModel);
            chart1Line.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    for (LegendModel legendModel : legendList) {
                        // Reads the touched index from every legend series, so each must have at
                        // least pointIndex + 1 points; the x label comes from the same index.
                        legendModel.value = String.valueOf(chartData.yAxis.get(legendModel.valueSrcPosition).get(pointIndex));
                    }
                    tvXValue.setText(chartData.xAxis.get(pointIndex));
                    legendAdapter.setList(legendList);
                    layoutLegend.setVisibility(View.VISIBLE);
                }

                @Override
                public void onValueDeselected() {
                    layoutLegend.setVisibility(View.GONE);
                }
            });
        }
    }


    private void initLegendView() {
        // Each row shows an oval in the series color with a 2dp ring of the same color at 0.2
        // alpha; the value text stays empty until a touch has filled it, then shows the value
        // followed by the unit.
        legendAdapter = new BaseQuickAdapter<LegendModel, BaseViewHolder>(R.layout.item_legend) {
            @Override
            protected void convert(BaseViewHolder helper, LegendModel item) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(item.color);
                drawable.setStroke(Utils.dp2px(requireContext(), 2), Utils.getColorWithAlpha(0.2f, item.color));
                drawable.setShape(GradientDrawable.OVAL);
                helper.setImageDrawable(R.id.v_legend, drawable)
                        .setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_value, TextUtils.isEmpty(item.value) ? "" : item.value + item.unit);
            }
        };
        rvLegend.setAdapter(legendAdapter);
        rvLegend.setLayoutManager(new LinearLayoutManager(requireContext()));
        layoutLegend.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_line_new;
    }

    /**
     * One legend row; value is null until a point is touched.
     */
    private static final class LegendModel {
        public int color;
        public String name;
        //数据来源position
        public int valueSrcPosition;
        public String value;
        public String unit;

        public LegendModel(int color, String name, int valueSrcPosition, String unit) {
            this.color = color;
            this.name = name;
            this.valueSrcPosition = valueSrcPosition;
            this.unit = unit;
        }
    }
}
