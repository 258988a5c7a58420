/*
 * Shows a device's run readings as three text grids: grid-side AC, off-grid output and battery.
 * initView builds the title rows and one adapter per ListView, then calls updateData. updateData
 * rebuilds the three shared row lists from mBean, showing "N/A" while no bean has arrived. It then
 * resizes each ListView to the summed height of its rows. setData stores a new bean, takes the row
 * count for the AC and off-grid grids from its type, and reruns updateData; the bound views must
 * exist whenever initView or setData runs.
 */
package com.pelvenix.operation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;

public class InverterACRunDetailFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inverter_run_detail;
    }

    @BindView(R.id.lv_ac)
    ListView lvAc;
    @BindView(R.id.lv_off)
    ListView lvOff;
    @BindView(R.id.lv_battery)
    ListView lvBattery;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.img_ac_coupling)
    ImageView imgAcCoupling;
    /**
     * Only the length of this array is read, in updateData, where it sets how many cells each AC
     * row has.
     */
    String[] mAcTitle;
    String[] mOffEntityTitle;
    String[] mBatteryTitle;
    /**
     * Five AC cells: the "AC" label followed by voltage, current, power and frequency.
     */
    int acLength = 5;

    int INVERTER_TYPE_1 = 1;
    int INVERTER_TYPE_3 = 3;


    /**
     * Number of rows in the AC and off-grid grids; it starts at 1 so one placeholder row shows
     * before any data, and setData replaces it with the bean's type.
     */
    int inverterType = INVERTER_TYPE_1;


    /**
     * Stays null until setData runs, and while it is null every reading cell becomes "N/A".
     */
    DeviceRunInfoResponse.DeviceRunInfo mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mAcTitle = new String[acLength];

        // The leading empty string heads the row-number column, so each off-grid row has six
        // cells: the number plus five readings.
        mOffEntityTitle = new String[]{ "",
                getString(R.string.voltage),
                getString(R.string.electricity),
                getString(R.string.apparent_power),
                getString(R.string.power),
                getString(R.string.frequency),
        };

        // The battery grid has no number column; these five titles line up with cases 0 to 4 of
        // the battery switch in updateData.
        mBatteryTitle = new String[]{
                getString(R.string.battery_type),
                getString(R.string.battery_capacity2),
                getString(R.string.voltage),
                getString(R.string.electricity),
                getString(R.string.power)};


        if (Utils.isChineseEnv()){
            imgAcCoupling.setImageResource(R.drawable.inverter_ac_system_img);
        }else {
            imgAcCoupling.setImageResource(R.drawable.inverter_ac_system_img_en);
        }

        // Title rows go in first so they sit at position 0; updateData clears the lists and
        // re-adds the titles in the same order.
        mOffList.add(mOffEntityTitle);
        mBatteryList.add(mBatteryTitle);

        // With zero divider height, setListViewHeightBasedOnChildren adds nothing for dividers.
        lvBattery.setDividerHeight(0);
        lvAc.setDividerHeight(0);
        lvOff.setDividerHeight(0);

        mAcAdapter = new Adapter(mContext,mACList);
        lvAc.setAdapter(mAcAdapter);
        // In the off-grid grid, cell 0 gets weight 1 and every other cell gets weight 2. With six
        // cells the total weight is 1 + 5 × 2 = 11, so the number column takes 1/11 of the width
        // and each reading takes 2/11.
        mOffAdapter = new Adapter(mContext,mOffList,2f,0,1f);
        lvOff.setAdapter(mOffAdapter);
        mBatAdapter = new Adapter(mContext,mBatteryList);
        lvBattery.setAdapter(mBatAdapter);


        // Fills the grids with placeholder rows before setData supplies a bean.
        updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @BindView fields from the inflated view, through the generated _ViewBinding
        // class.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields, so setData must not run again until the views are
        // bound anew.
        unbinder.unbind();
    }

    /**
     * The bean must be non-null, since its update time is read first. Example: a bean of type 3
     * gives AC rows AC1 to AC3 and off-grid rows 1 to 3, and every row repeats the same bean
     * readings.
     */
    public void setData(DeviceRunInfoResponse.DeviceRunInfo mBean){

        tvLastTime.setText(mBean.getUpdateDateStr());
        this.mBean = mBean;

        inverterType = mBean.getType();

        updateData();
    }

    ArrayList<String[]> mACList = new ArrayList<>();
    ArrayList<String[]> mOffList = new ArrayList<>();
    ArrayList<String[]> mBatteryList = new ArrayList<>();

    private Adapter mAcAdapter;
    private Adapter mOffAdapter;
    private Adapter mBatAdapter;

    /**
     * Rebuilds every row from scratch. Clearing first keeps repeated calls from stacking rows. The
     * AC list gets no title row, unlike the other two lists.
     */
    private void updateData(){

        mACList.clear();
        mOffList.clear();
        mOffList.add(mOffEntityTitle);
        mBatteryList.clear();
        mBatteryList.add(mBatteryTitle);

        // One AC row and one off-grid row per unit of inverterType; a type of 0 or less leaves the
        // AC grid empty and the off-grid grid with only its title.
        for (int i = 0;i<inverterType;i++){
            //Off Grid

            String[] off = new String[mOffEntityTitle.length] ;
            for (int j = 0;j<mOffEntityTitle.length;j++){

                if (j == 0) {
                    // Column 0 shows the row number counted from 1.
                    off[j] = ""+(i+1);
                    continue;
                }

                // This is checked after column 0, so the row number still shows when there is no
                // data.
                if (mBean == null ){
                    off[j] = "N/A";
                    continue;
                }

                // The getters do not depend on i, so every off-grid row shows the same readings.
                switch (j){
                    case 1:
                        off[1] = mBean.getrOutVolt()+"V";
                        break;
                    case 2:
                        off[2] = mBean.getrOutCurr()+"A";
                        break;
                    case 3:
                        off[3] = mBean.getrOutPowerVA()+"VA";
                        break;
                    case 4:
                        off[4] = mBean.getrOutPowerWatt()+"W";
                        break;
                    case 5:
                        off[5] = mBean.getrOutFreq()+"Hz";
                        break;
                }
            }
            mOffList.add(off);



            //ac
            String[] ac = new String[mAcTitle.length] ;
            for (int j = 0;j<mAcTitle.length;j++){

                if (j == 0) {
                    // Label column, e.g. "AC1" for the first row.
                    ac[j] = "AC"+(i+1);
                    continue;
                }


                if (mBean == null ){
                    ac[j] = "N/A";
                    continue;
                }

                switch (j){
                    case 1:
                        ac[1] = mBean.getrGridVolt()+"V";
                        break;
                    case 2:
                        ac[2] = mBean.getrGridCurr()+"A";
                        break;
                    case 3:
                        ac[3] = mBean.getrGridPowerWatt()+"W";
                        break;
                    case 4:
                        ac[4] = mBean.getrGridFreq()+"Hz";
                        break;
                }
            }
            mACList.add(ac);
        }





        //bat
        String[] bat = new String[mBatteryTitle.length] ;
        // There is exactly one battery row, whatever the inverter type.
        for (int i = 0;i<mBatteryTitle.length;i++){


            if (mBean == null ){
                bat[i] = "N/A";
                continue;
            }

            switch (i){
                case 0:
                    // A type of exactly "1" means lithium; any other value, null included, shows
                    // lead-acid, and calling equals on the literal avoids a NullPointerException
                    // on null.
                    bat[0] = getString("1".equals(mBean.getBatType())?R.string.lithium_battery:R.string.lead_acid);
                    break;
                case 1:
                    bat[1] = mBean.getBatCapicity()+"Ah";
                    break;
                case 2:
                    bat[2] = mBean.getBatVolt()+"V";
                    break;
                case 3:
                    bat[3] = mBean.getBatCurr()+"A";
                    break;
                case 4:
                    bat[4] = mBean.getBatPower()+"W";
                    break;
            }
        }
        mBatteryList.add(bat);



        // Sizing calls getView directly on the adapters, so it measures the rows just rebuilt even
        // before the notify calls below.
        setListViewHeightBasedOnChildren(lvAc);
        setListViewHeightBasedOnChildren(lvOff);
        setListViewHeightBasedOnChildren(lvBattery);



        mBatAdapter.notifyDataSetChanged();
        mAcAdapter.notifyDataSetChanged();
        mOffAdapter.notifyDataSetChanged();

    }


    /**
     * Draws each row as a new horizontal LinearLayout of centred, weighted TextViews, one per
     * string in the row's array, with 1-pixel gray lines between them. convertView is ignored, so
     * rows are never reused.
     */
    private class Adapter extends BaseAdapter{

        private ArrayList<String[]> array;
        private Context context;
        private float weight = 1f;
        /**
         * -1 matches no cell index, so the two-argument constructor gives every cell the same
         * weight.
         */
        private int unusualIndex = -1;
        private float unusualWeight = 1f;


        private Adapter(Context context, ArrayList<String[]> array) {
            this(context,array,1f,-1,1f);
        }

        private Adapter(Context context,ArrayList<String[]> array,float weight,int unusualIndex,float unusualWeight) {
            this.array = array;
            this.context = context;
            this.weight = weight;
            this.unusualIndex = unusualIndex;
            this.unusualWeight = unusualWeight;
        }

        @Override
        public int getCount() {
            return array.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read straight from array in getView, so no item object is handed out.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(ll);

            for (int i = 0;i<array.get(position).length;i++){

                // A separator goes before every cell except the first, so n cells get n − 1 lines.
                if (i!= 0) {

                    LinearLayout.LayoutParams line2 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    View line = new View(context);
                    line.setLayoutParams(line2);

                    line.setBackgroundColor(getResources().getColor(R.color.color_text_gray4));

                    layout.addView(line);
                }

                String value = array.get(position)[i];

                TextView txt = new TextView(context);


                boolean isUnusual = i == unusualIndex;

                // Zero width plus a weight makes LinearLayout share the row width among the cells
                // in proportion to their weights.
                LinearLayout.LayoutParams ll0 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,isUnusual?unusualWeight:weight);
                txt.setLayoutParams(ll0);
                txt.setGravity(Gravity.CENTER);

                txt.setText(value);

                layout.addView(txt);
            }
            return layout;
        }
    }


    /**
     * Sets a ListView's height to the total height of its rows, so the whole list shows at full
     * height inside its parent. The cast accepts only this class's Adapter; any other adapter type
     * throws ClassCastException.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) return;

        Adapter listAdapter = (Adapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1 of them; here the divider height is 0,
        // so the total is just the sum of the row heights.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


}
