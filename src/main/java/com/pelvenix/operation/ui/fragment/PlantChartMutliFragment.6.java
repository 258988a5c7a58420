package com.pelvenix.operation.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantDayDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantMonthDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantYearDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantMonthDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantTotailDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantYearDataViewModel;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.pelvenix.operation.widget.DarkProgressDialog;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

// Chart-loading callbacks for the plant chart screen: each data callback hides the progress
// dialog, fills the summary figures, builds the column or line chart from the view models,
// and falls back to the matching empty-state handler when there is no data.
public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    ColumnChartView chart1_column;

    LineChartView chart1_line;

    private DarkProgressDialog darkProgressDialog;

    TextView tv_chart1_no_data;

    ChartStoreColumnView view_chart_store_column;


    @Override
    public void getStorePlantDayDataField(Throwable error) {
        // The dialog may be null, and it is dismissed only while showing. The error is not read,
        // so a failure and empty data (called with null) end in the same no-data state.
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        // Zeros replace the figures from an earlier period, so a failed load does not leave old
        // totals on screen.
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        // Only the line chart is hidden here, because getStoreReadtimeData draws into it. The
        // column chart keeps whatever state it had.
        chart1_line.setVisibility(View.GONE);
    }



    @Override
    public void getStoreMonthData(ArrayList<GetStoreMonthDataResponse.ChartMonthData> list, GetStoreMonthDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if(totail!=null){
            // The four slots are PV, self-consumption, feed-in and total energy, in that order.
            // Each response type names them differently, so keep this order when mapping a new
            // one. With a null totail the previously shown figures stay, unless the empty branch
            // below resets them to zero.
            seteStoreGenation(totail.getEPVMonth(),totail.getSelfConsump(),totail.getFeedin(),totail.getEMonth());
        }




        StorePlantMonthDataViewModel model=new StorePlantMonthDataViewModel(list);
        // The data counts as empty only when all four series are empty, so one non-empty series is
        // enough to draw. The null test comes first, so the model arrays are not read for a null
        // list.
        if (list==null||(model.getyEPVTodayArray().isEmpty()&&model.getyETodayArray().isEmpty()&&model.getyFeedinArray().isEmpty()&&model.getySelfConsumpArray().isEmpty())){
            // Passing null makes empty data look like a failed request. The totals set just above
            // are overwritten with zeros.
            getStoreMonthDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            // Alpha 0x99 (153/255, about 60%) keeps overlapping series visible. The order must
            // follow the labels list, because index i pairs colors.get(i) with lables.get(i).
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            // The bound is colors.size(), so lables needs at least as many entries or get(i)
            // throws.
            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            // The bars take their colours from the model, not from the list above. The legend
            // matches the bars only while the two agree.
            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);



        }
    }

    @Override
    public void getStoreMonthDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        // Only the column chart is hidden, matching the month callbacks that draw into it.
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getStoreYearData(ArrayList<GetStoreYearDataResponse.ChartYearData> list, GetStoreYearDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if(totail!=null){
            seteStoreGenation(totail.getEPVYear(),totail.getSelfConsump(),totail.getFeedin(),totail.getEYear());
        }

        StorePlantYearDataViewModel model=new StorePlantYearDataViewModel(list);
        // Here emptiness is judged on getListY alone, not on the four separate series.
        if (model.getListY().isEmpty()){
            // Zeroes the totals just set from totail and shows the no-data text.
            getStoreYearDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getStoreYearDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getStoreTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> list, GetStoreTotailDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            // Total responses fill the same four slots from getPV, getConsumpEnergy, getInEnergy
            // and getEnergy.
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        StorePlantTotailDataViewModel model=new StorePlantTotailDataViewModel(list);
        if (model.getListY().isEmpty()){
            // An empty list resets the totals to zero even when totail was present.
            getStoreTotalDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getStoreTotalDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getStoreReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> list, GetMutliDayDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            // Real-time totals use the same getters as the total view, in the same slot order.
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        MutliPlantDayDataViewModel model=new MutliPlantDayDataViewModel(list);
        if (model.getListY().isEmpty()){
            // Empty real-time data falls back to the line-chart handler, which zeroes the totals
            // and hides chart1_line, the same end state as getStoreReadtimeDataField.
            getStorePlantDayDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));




            for (int i = 0; i <colors.size() ; i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }
            // The real-time path is the only one here that makes the legend view visible itself.
            view_chart_store_column.setVisibility(View.VISIBLE);



            // The lines use the same colour list as the legend, so legend and lines stay in step.
            LineChartHelper.generateMultiDataForStore(chart1_line, model.getxTextArray(), model.getListY(), colors);


            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getStoreReadtimeDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
    }

    @Override
    public void getStoreDayData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> list, GetMutliMonthDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            // Day data reuses the month getters for the same four slots.
            seteStoreGenation(totail.getEPVMonth(),totail.getSelfConsump(),totail.getFeedin(),totail.getEMonth());
        }






        MutliPlantMonthDataViewModel model=new MutliPlantMonthDataViewModel(list);
        // Same rule as the month view: draw only if at least one of the four series has points.
        if (list==null||(model.getyEPVTodayArray().isEmpty()&&model.getyETodayArray().isEmpty()&&model.getyFeedinArray().isEmpty()&&model.getySelfConsumpArray().isEmpty())){
            // Empty day data goes to the month failure handler, which hides the same column chart
            // as getStoreDayDataField.
            getStoreMonthDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);



        }
    }

    @Override
    public void getStoreDayDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> list, GetMutliYearDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            // Year totals use the year getters for the PV and total slots.
            seteStoreGenation(totail.getEPVYear(),totail.getSelfConsump(),totail.getFeedin(),totail.getEYear());
        }

        MutliPlantYearDataViewModel model=new MutliPlantYearDataViewModel(list);
        if (model.getListY().isEmpty()){
            // Empty year data shares the store year handler, so both year paths end in the same
            // zeroed, no-data state.
            getStoreYearDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void getYearDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> list, GetStoreTotailDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        StorePlantTotailDataViewModel model=new StorePlantTotailDataViewModel(list);
        // Same model and empty rule as getStoreTotalData.
        if (model.getListY().isEmpty()){
            // Shares the store total handler, so totals are zeroed and the column chart hidden.
            getStoreTotalDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            // As with the other column charts, the bars follow model.getColorArray(), not the
            // legend colours.
            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }
}
