/*
 * Shows one day's station figures in four single-value tiles (generation, consumption, selling,
 * buying) and in one income tile with two sub-items. onCreateView finds the tiles and reflashData
 * fills in their fixed icons and titles. The numbers come later from setUIData, using the
 * StorePlant and Plant_java that setArgs stores. If setArgs is called before the view exists, the
 * data is only stored and onResume applies it. Because the instance is retained, that stored data
 * outlives a recreated view.
 */
package com.pelvenix.operation.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.bean.StorePlant;
import com.pelvenix.operation.model.Plant_java;

@SuppressLint("ValidFragment")
public class SpecifiedDateInfoFragment extends Fragment {
    View ll_unit_power;
    View ll_unit_power_consumption;
    View ll_unit_sell_electricity;
    View ll_unit_buy_electricity;
    View ll_plant_home_multitem;
    View ll_unit_today_income;
    public String STOREPLANT = "STOREPLANT";
    public String PLANTJAVA = "PLANTJAVA";

    /**
     * Both set only through setArgs. storePlant alone decides whether values are shown. plant_java
     * only adds the currency name and blanks the income texts when null.
     */
    StorePlant storePlant;
    Plant_java plant_java;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Keeps this instance, and so storePlant and plant_java, across configuration changes.
        // Only the view is rebuilt, and onResume refills it from the kept fields.
        setRetainInstance(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_specifiedate, container, false);
        ll_unit_power=view.findViewById(R.id.ll_unit_power);
        ll_unit_power_consumption=view.findViewById(R.id.ll_unit_power_consumption);
        ll_unit_sell_electricity=view.findViewById(R.id.ll_unit_sell_electricity);
        ll_unit_buy_electricity=view.findViewById(R.id.ll_unit_buy_electricity);
        ll_plant_home_multitem=view.findViewById(R.id.ll_plant_home_multitem);
        ll_unit_today_income=view.findViewById(R.id.ll_unit_today_income);

        // Must come after the six lookups above, since reflashData reads the tile fields. It sets
        // labels only. Values wait for setUIData.
        reflashData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies data that was set before the view existed. Like setUIData, this needs only
        // storePlant.
        if(storePlant!=null)
            setUIData();
    }

    /**
     * setUIData reads the container views and getActivity(). Before the view exists the data are
     * only stored and are applied in onResume.
     */
    public void setArgs(StorePlant storePlant,Plant_java plant_java){
        this.storePlant=storePlant;
        this.plant_java=plant_java;
        if(getView()!=null)
            setUIData();
    }

    /**
     * Fills each tile's static icon and title from resources. Every tile layout is expected to
     * contain iv_icon and tv_title, and the income tile also tv_item1/2 and iv_item_icon1/2. A
     * missing id gives a null and a NullPointerException here.
     */
    public void reflashData() {
        ImageView iv_icon = (ImageView) ll_unit_power.findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) ll_unit_power.findViewById(R.id.tv_title);
        iv_icon.setImageResource(R.drawable.power_generation);
        tv_title.setText(getResources().getString(R.string.energy_day_generta));
        iv_icon  =  ll_unit_power_consumption.findViewById(R.id.iv_icon);
        tv_title =  ll_unit_power_consumption.findViewById(R.id.tv_title);
        iv_icon.setImageResource(R.drawable.electricity);
        tv_title.setText(getResources().getString(R.string.energy_day_consumption));
        iv_icon =  ll_unit_sell_electricity.findViewById(R.id.iv_icon);
        tv_title =  ll_unit_sell_electricity.findViewById(R.id.tv_title);
        iv_icon.setImageResource(R.drawable.selling_electricity);
        tv_title.setText(getResources().getString(R.string.energy_day_selling));
        iv_icon =  ll_unit_buy_electricity.findViewById(R.id.iv_icon);
        tv_title =  ll_unit_buy_electricity.findViewById(R.id.tv_title);
        iv_icon.setImageResource(R.drawable.buy_electricity);
        tv_title.setText(getResources().getString(R.string.energy_day_buying));
        // The income tile is made visible here, and setUIData later reveals its tv_title_num, so
        // the tile shows labels before any numbers arrive.
        ll_plant_home_multitem.setVisibility(View.VISIBLE);
        tv_title =  ll_plant_home_multitem.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.energy_day_income));
        iv_icon =  ll_plant_home_multitem.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.drawable.income);
        tv_title =  ll_plant_home_multitem.findViewById(R.id.tv_item1);
        tv_title.setText(getString(R.string.energy_home_photovoltaic_sell));
        iv_icon =  ll_plant_home_multitem.findViewById(R.id.iv_item_icon1);
        iv_icon.setImageResource(R.drawable.pv_sale);
        tv_title =  ll_plant_home_multitem.findViewById(R.id.tv_item2);
        tv_title.setText(getString(R.string.energy_home_difference_income));
        iv_icon =  ll_plant_home_multitem.findViewById(R.id.iv_item_icon2);
        iv_icon.setImageResource(R.drawable.peak_2);

    }
    /**
     * Overwrites only tv_value texts and the income numbers. It can run many times, from setArgs
     * and from each onResume, without changing the titles set by reflashData.
     */
    private void setUIData() {
        if(storePlant==null)
            return;
        TextView tv_value =  ll_unit_power.findViewById(R.id.tv_value);
        // Each energy figure is passed as the format argument of plant_detail_kwh, so the unit
        // text comes from that string resource rather than from StorePlant.
        tv_value.setText(getActivity().getString(R.string.plant_detail_kwh,storePlant.getTodayPVEnergy()));
        tv_value = ll_unit_power_consumption.findViewById(R.id.tv_value);
        tv_value.setText(getActivity().getString(R.string.plant_detail_kwh,storePlant.getTodaySelfConsumpEnergy()));
        tv_value =  ll_unit_sell_electricity.findViewById(R.id.tv_value);
        tv_value.setText(getActivity().getString(R.string.plant_detail_kwh,storePlant.getTodaySellEnergy()));
        tv_value =  ll_unit_buy_electricity.findViewById(R.id.tv_value);
        tv_value.setText(getActivity().getString(R.string.plant_detail_kwh,storePlant.getTodayFeedInEnergy()));
        TextView tv_title_num =  ll_plant_home_multitem.findViewById(R.id.tv_title_num);
        tv_title_num.setVisibility(View.VISIBLE);
        tv_title_num.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Plain concatenation with no separator. For example, an income of 12.5 and currency name
        // "EUR" give "12.5EUR". With plant_java null, all three income texts become empty while
        // the energy tiles still show values.
        tv_title_num.setText(plant_java==null?"" : storePlant.getTodayIncome()+plant_java.getCurrencyName());
        tv_value =  ll_plant_home_multitem.findViewById(R.id.tv_item_value1);
        tv_value.setText(plant_java==null?"" : storePlant.getTodayEarnings() + plant_java.getCurrencyName());
        tv_value =  ll_plant_home_multitem.findViewById(R.id.tv_item_value2);
        tv_value.setText(plant_java==null?"" : storePlant.getTodayPeakValleyEarnings() + plant_java.getCurrencyName());
    }
    @Override
    public void onStart() {
        super.onStart();

    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



}
