package com.pelvenix.operation.ui.fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;
import com.pelvenix.operation.api_json.imp.StorePlantChartPresenterImp;
import com.pelvenix.operation.api_json.viewmodel.StorePlantDayDataViewModel;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.helper.OnCheckedChangedListener2;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.pelvenix.operation.widget.CheckboxMultiDialog;
import com.pelvenix.operation.widget.DarkProgressDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;

/**
 * Chart fragment for a storage plant: the user picks storage and grid inverter SNs in a
 * multi-select dialog and the presenter's results come back through IStorePlantChart.
 */
public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart{

    private DarkProgressDialog darkProgressDialog;
    //功率统计
    LineChartView chart1_line;
    //时间选择
    TextView tv_date_chart1;
    //sn选择
    TextView et_sn_code_chart1;
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy;
    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency;
    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency;
    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare;
    ChartStoreColumnView view_chart_store_column;
    //没有数据显示
    TextView tv_chart1_no_data;
    @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power;
    @BindView(R.id.tv_chart_total_load)
    TextView tv_chart_total_load;
    @BindView(R.id.tv_chart_total_buy)
    TextView tv_chart_total_buy;
    @BindView(R.id.tv_chart_total_sell)
    TextView tv_chart_total_sell;

    //多选储能牌子、并网逆变器SN sn
    private Map<String,Boolean> sn_chart1_1_store,sn_chart1_2_store,sn_chart1_3_store,sn_chart1_4_store;
    private Map<String,Boolean> sn_chart1_1_grid, sn_chart1_2_grid,sn_chart1_3_grid,sn_chart1_4_grid;

    private StorePlantChartPresenterImp plantChartPresenterImp;

    private Plant_java plant;
    /**
     * Selects the request sent after selection: 0 real-time, 1 day and 2 year data, 3 totals.
     */
    private int subIndex_chart1 = 0;

    /**
     * Opens the multi-select dialog with the SNs and checked states from both maps, then writes
     * the choices back into the maps of the current sub-view and requests its data.
     */
    private void multiCheckboxDialog(Map<String,Boolean> map1, Map<String,Boolean> map2) {
        // Returns without a dialog only when both maps are empty; one empty map still opens it.
        if (map1.isEmpty() && map2.isEmpty()) {return;}
        String[] strings1 = null, strings2 = null;
        boolean[] booleans1 = null, booleans2 = null;
        int sn_index = 0;
        if (map1 != null) {
            strings1 = new String[map1.size()];
            booleans1 = new boolean[map1.size()];
            for (Map.Entry<String, Boolean> entry : map1.entrySet()) {
                strings1[sn_index] = entry.getKey();
                booleans1[sn_index] = entry.getValue();
                sn_index++;
            }
        }
        sn_index = 0;
        if (map2 != null) {
            strings2 = new String[map2.size()];
            booleans2 = new boolean[map2.size()];
            for (Map.Entry<String, Boolean> entry : map2.entrySet()) {
                strings2[sn_index] = entry.getKey();
                booleans2[sn_index] = entry.getValue();
                sn_index++;
            }
        }


        CheckboxMultiDialog listDialog = new CheckboxMultiDialog(mContext);
        listDialog.show();
        listDialog.setNeedSelectAll(true,true);
        listDialog.setTitle(getString(R.string.choose_inverter));
        // The second map feeds the grid list and the first the store list, so callers pass the
        // store map first.
        listDialog.setDataGrid(strings2, booleans2);//dataGrid 第二个list
        listDialog.setDataStore(strings1, booleans1);//dataStore 第一个list
        // Integer.MAX_VALUE as the limit means the max-checked toast is never reached.
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener2() {
            @Override
            public void onChanged2(boolean[] checkeStore, boolean[] checkGrid) {
                // The dialog is dismissed before the empty check, so an empty result closes it
                // without sending a request or changing the label.
                listDialog.dismiss();
                if (checkeStore.length == 0 && checkGrid.length == 0) { return; }
                //并网逆变器 + 储能逆变器
                // the first entry of each map is skipped when collecting the checked SNs
                //功率统计
                if (subIndex_chart1 == 0) {
                    List<String> sn = new ArrayList<String>();
                    for (int i = 0; i < checkeStore.length; i++) {
                        // An empty map is never filled from the dialog; cases 2 and 3 write back
                        // without this guard.
                        if(sn_chart1_1_store.isEmpty()) break;
                        // Writes each returned checked state back under the label at the same
                        // index, so the dialog arrays must stay in the same order as the checked
                        // arrays.
                        sn_chart1_1_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        if(sn_chart1_1_grid.isEmpty()) break;
                        sn_chart1_1_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }
                    // The first entry is dropped whatever its checked state, so the result depends
                    // on the map's iteration order.
                    boolean firstStore = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                        if(firstStore) { firstStore = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                        if(firstGrid) { firstGrid = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    // Joins the checked SNs without brackets or spaces, e.g. [A, B] becomes "A,B";
                    // an empty selection sends "".
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Real-time data is requested for the date shown in tv_date_chart1.
                    plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", s, AppContext.language);
                    // Shows the same list with " |" between SNs, e.g. "A,B" becomes "A |B".
                    String  langText =s.replace(",",  " |");
                    et_sn_code_chart1.setText(langText);

                } else if (subIndex_chart1 == 1) {
                    List<String> sn = new ArrayList<String>();
                    for (int i = 0; i < checkeStore.length; i++) {
                        if(sn_chart1_2_store.isEmpty()) break;
                        sn_chart1_2_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        if(sn_chart1_2_grid.isEmpty()) break;
                        sn_chart1_2_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }
                    boolean firstStore = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                        if(firstStore) { firstStore = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                        if(firstGrid) { firstGrid = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Day data uses the same date text as the real-time request.
                    plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", s, AppContext.language);
                    String langText = s.replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                } else if (subIndex_chart1 == 2) {
                    for (int i = 0; i < checkeStore.length; i++) {
                        sn_chart1_3_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        sn_chart1_3_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }

                    List<String> sn = new ArrayList<String>();
                    boolean firstStore = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                        if (firstStore) { firstStore = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_3_grid.entrySet()) {
                        if (firstGrid) { firstGrid = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    // Unlike cases 0 and 1, the label keeps toString's spaces, so [A, B] shows as
                    // "A | B" rather than "A |B".
                    String langText = sn.toString().replaceAll("\\[", "").replaceAll("\\]", "").replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Year data ignores the chosen date and uses Utils.getCurrentMonthOrYear(1).
                    plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getCurrentMonthOrYear(1) + "", "", s, AppContext.language);
                } else if (subIndex_chart1 == 3) {
                    for (int i = 0; i < checkeStore.length; i++) {
                        sn_chart1_4_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        sn_chart1_4_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }

                    List<String> sn = new ArrayList<String>();
                    boolean firstStore = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_4_store.entrySet()) {
                        if (firstStore) { firstStore = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_4_grid.entrySet()) {
                        if (firstGrid) { firstGrid = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    String langText = sn.toString().replaceAll("\\[", "").replaceAll("\\]", "").replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Totals take no date argument.
                    plantChartPresenterImp.getTotalData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "", s, AppContext.language);
                }

            }
        });
    }


    @Override
    public void getStroePlantChartStart() {
        //每次进来都清空一次
        this.view_chart_store_column.clear();

        // Shows the progress dialog only when not already showing, so repeated starts don't show
        // it twice.
        if (this.darkProgressDialog != null && !this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.show();
        }

    }

    //光伏、负载、买电、卖电
    private  void seteStoreGenation(float pv , float load, float buy, float sell){
        // Float concatenation gives Java's float text, e.g. 3.0f shows as "3.0".
        tv_chart_total_power.setText(""+pv);
        tv_chart_total_load.setText(""+load);
        tv_chart_total_buy.setText(""+buy);
        tv_chart_total_sell.setText(""+sell);
    }

    @Override
    public void getStorePlantDayData(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> plantChartPowerdata, GetStorePlantDayDataResponse.Totail totail) {
        // Dismisses the progress dialog opened by getStroePlantChartStart before drawing.
        if(this.darkProgressDialog != null && this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.dismiss();
        }
        float pv,load,buy,sell;
        // Null totals leave the previous figures on screen.
        if(totail!=null){
            pv = totail.getPV();
            load = totail.getConsumpEnergy();
            buy = totail.getInEnergy();
            sell = totail.getEnergy();
            seteStoreGenation( pv ,  load,  buy, sell);
        }

        StorePlantDayDataViewModel plantDayDataViewModel = new StorePlantDayDataViewModel(plantChartPowerdata);
        // With no Y values the empty-data path runs and the legend and chart are skipped, but the
        // totals above are already updated.
        if(plantDayDataViewModel.getListY().isEmpty()){
            getStorePlantDayDataField(null);
            return;
        }

        List<String> buttonTextList = new ArrayList<String>();
        buttonTextList.add(this.mContext.getString(R.string.pv_generation));
        buttonTextList.add(this.mContext.getString(R.string.load_power));
        buttonTextList.add(this.mContext.getString(R.string.buy_electricity));
        buttonTextList.add(this.mContext.getString(R.string.sell_electricity));

        List<Integer> styleColorList = new ArrayList<Integer>();
        // "#99" is the alpha byte: 0x99 = 153 of 255, about 60% opacity.
        styleColorList.add(Color.parseColor("#99fa9a9a"));
        styleColorList.add(Color.parseColor("#99ffcd36"));
        styleColorList.add(Color.parseColor("#9933d48e"));
        styleColorList.add(Color.parseColor("#99409de5"));


        // Labels and colours are paired by index and the colours go to the chart in the same
        // order, so both lists must keep the same size and the order PV, load, buy, sell.
        for (int i = 0; i < styleColorList.size(); i++) {
            this.view_chart_store_column.addData(styleColorList.get(i), buttonTextList.get(i));
        }

        this.view_chart_store_column.setVisibility(View.VISIBLE);

        LineChartHelper.generateMultiDataForStore(this.chart1_line, plantDayDataViewModel.getxTextArray(), plantDayDataViewModel.getListY(), styleColorList);

        this.tv_chart1_no_data.setVisibility(View.GONE);
        this.chart1_line.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights one of three tabs and shows only its layout; any index outside 0 to 2 changes
     * nothing.
     */
    private void changePage(int index) {
        switch (index) {
            case 0:
                //电量统计
                tvElectricity.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                llChartEnergy.setVisibility(View.VISIBLE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.GONE);

                break;
            case 1:
                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.VISIBLE);
                llChartComparison.setVisibility(View.GONE);

                break;


            case 2:
                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the plant under the key "PLANT" so it survives recreation.
        outState.putSerializable("PLANT", this.plant);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // A still-showing progress dialog is dismissed so it does not outlive the fragment.
        if (this.darkProgressDialog != null){
            if(this.darkProgressDialog.isShowing()) {
                this.darkProgressDialog.dismiss();
            }
        }

    }
}
