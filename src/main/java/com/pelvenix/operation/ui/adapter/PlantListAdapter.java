/*
 * Shows a list of plants as rows, each with its address, its power and energy figures scaled to a
 * unit, icons for type and status, and a picture loaded by Glide. A row tap does one of two
 * things, picked by the static PlantListActivity.searchMode. In normal mode it opens a detail
 * screen chosen by plant type. In any other mode it closes the list screen and hands the plant to
 * the registered PlantNameCallback. The operation area opens a PlantOperation2Dialog popup whose
 * entries pass the row's plant to the presenter, to the favorite implementation or to other
 * screens. The shared hashMap links each bound plant uid to its picture view.
 */
package com.pelvenix.operation.ui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantListActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.activity.LoadMonitoringActivity;
import com.pelvenix.operation.ui.presenter.GetFavoritaPlantImp;
import com.pelvenix.operation.ui.presenter.PlantOperationPresenter;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.PlantOperation2Dialog;

import java.math.BigDecimal;
import java.util.HashMap;

public class PlantListAdapter extends ListBaseAdapter<Plant> {

    /**
     * Receives delete and update requests. If it is null, or is in demo mode, rows get no
     * operation area, and with a null presenter rows also get no click listeners at all.
     */
    private PlantOperationPresenter plantOperationPresenter;
    /**
     * Consulted only when a row is tapped outside normal mode. May stay null, in which case the
     * tap just ends the selection.
     */
    ToBeCreatedAdapter_toC.PlantNameCallback plantNameCallback1;
    private GetFavoritaPlantImp favoritaPlantImp;
    /**
     * Each bind writes or overwrites the entry for that plant's uid, so a uid keeps only the
     * picture view it was bound to last.
     */
    public HashMap<String, ImageView> hashMap = new HashMap<>();
    /**
     * Holds the favorite value that onCollect last sent, "1" or "0".
     */
    String collect = "";

    public PlantListAdapter(RecyclerView recyclerView, PlantOperationPresenter plantOperationPresenter, GetFavoritaPlantImp favoritaPlantImp) {
        super(recyclerView);
        this.plantOperationPresenter = plantOperationPresenter;
        this.favoritaPlantImp = favoritaPlantImp;
    }

    /**
     * Only needed for selection mode; it may be called at any time before a row is tapped.
     */
    public void setCallback(ToBeCreatedAdapter_toC.PlantNameCallback plantNameCallback1){
        this.plantNameCallback1 = plantNameCallback1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_plant_new_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Plant plant = getItem(position);
        String address;
        String province = plant.getProvince();
        String city = plant.getCity();

        // When province and city are both empty the full address is shown. Otherwise "province
        // city" is built, so province "A" with a null city gives "A null", and the next steps
        // reduce that to "A ".
        if(TextUtils.isEmpty(province) && TextUtils.isEmpty(city)){
            address = plant.getAddress();
        }else {
            address = province + " " + city;
        }
        if(address == null) address = "";
        // Removes every "null" substring, including one inside real address text.
        address = address.replaceAll("null", "");
        // The system power passes its unit view, so the unit goes into that view and the returned
        // text is the number alone. The other three figures pass null and get the unit appended,
        // so a now-power of 1500 becomes "1.5kW".
        String systemPower = unitTransFor(plant.getSystemPower() + "", itemViewHolder.tv_systempower_unit, "kWp", "MWp", "GWp", "TWp");
        String runningPower = unitTransFor(plant.getNowPower() + "", null, "W", "kW", "MW", "GW");
        String todayPower = unitTransFor(plant.getTodayElectricity()+"", null, "kWh", "MWh", "GWh", "TWh");
        String totalPower = unitTransFor(plant.getTotalElectricity() + "", null, "kWh", "MWh", "GWh", "TWh");

        String constructionDate = "";
        // Keeps only the text before the first space of the creation string, so "A B" shows "A".
        // With no creation string the field stays empty.
        if(!TextUtils.isEmpty(plant.getCreateDateStr())){
            if(!TextUtils.isEmpty(plant.getCreateDateStr()))
                constructionDate = plant.getCreateDateStr().split(" ")[0];
            else
                constructionDate = "N/A";
        }

        // Type "2" shows the mixed icon, "1" the storage icon, "3" the AC-coupled icon, and any
        // other non-empty type the grid icon. An empty type gets the layout's grid icon back.
        if (!TextUtils.isEmpty(plant.getType())) {
            if (plant.getType().equals("2")) {
                itemViewHolder.img_plant_icon.setImageResource(R.drawable.power_mixing_icon);
            } else if(plant.getType().equals("1")){
                itemViewHolder.img_plant_icon.setImageResource(R.drawable.power_energy_storage_icon);
            }else if ("3".equals(plant.getType())) {
                //交流耦合电站，显示交流耦合电站图标
                itemViewHolder.img_plant_icon.setImageResource(R.drawable.power_coupling_inverter_icon2);
            } else {
                //光电站
                itemViewHolder.img_plant_icon.setImageResource(R.drawable.power_grid_icon);
            }
        } else {
            itemViewHolder.img_plant_icon.setImageResource(R.drawable.power_grid_icon);
        }

        itemViewHolder.tv_system_power.setText(systemPower);
        itemViewHolder.tv_name.setText(plant.getPlantname());
        itemViewHolder.tv_running_power.setText(runningPower);
        itemViewHolder.tv_etoday.setText(todayPower);
        itemViewHolder.tv_etotal.setText(totalPower);
        itemViewHolder.tv_build_time.setText(constructionDate);
        itemViewHolder.tv_address.setText(address);




        // A null state counts as empty. Any value other than "1", "2" or "3" leaves the status
        // image as it was.
        String runningState = plant.getRunningState();
        if (runningState == null) runningState = "";
        switch (runningState) {
            case "1":
                //在线
                itemViewHolder.iv_status.setImageResource(R.drawable.power_online);
                break;
            case "2":
                //告警
                itemViewHolder.iv_status.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3":
                //离线
                itemViewHolder.iv_status.setImageResource(R.drawable.power_offline);
                break;
        }

        // An empty picture URL loads the placeholder resource instead of the string. The same
        // drawable also covers loading and failure, and a cross-fade is applied when the image
        // arrives.
        Object data = plant.getProjectpic();
        Glide.with(mContext)
                .load(TextUtils.isEmpty(plant.getProjectpic()) ? R.drawable.ic_placeholder : data)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemViewHolder.iv_picture);

        hashMap.put(plant.getPlantuid(), itemViewHolder.iv_picture);
    }

    /**
     * Parses the value as a double and scales it by 1000 steps into one of four units. The scaled
     * result is truncated, not rounded, to two decimals: 1234567 gives 1.234567, and ROUND_DOWN
     * makes that 1.23 in unit3. Values below 1000, including negatives, are not scaled and keep
     * Java's double text, so 850 gives "850.0". Empty or unparsable input comes back unchanged and
     * the unit view is not touched.
     */
    private String unitTransFor(String value, TextView unitView, String unit1,
                                String unit2, String unit3, String unit4) {
        double v = 0;
        double a;
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            a = Double.valueOf(value);
        } catch (Exception e) {
            return value;
        }
        if (a < 1000) {
            if (unitView != null) unitView.setText(unit1);
            return "" + a + (unitView == null ? unit1 : "");
        } else if (a >= 1000 && a < 1000 * 1000) {
            double v2 = a / 1000;
            v = BigDecimal.valueOf(v2).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (unitView != null) unitView.setText(unit2);
            return "" + v + (unitView == null ? unit2 : "");
        } else if (a >= 1000 * 1000 && a < 1000 * 1000 * 1000) {
            double v2 = a / (1000 * 1000);
            v = BigDecimal.valueOf(v2).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (unitView != null) unitView.setText(unit3);
            return "" + v + (unitView == null ? unit3 : "");
        } else if (a >= 1000 * 1000 * 1000) {
            double v2 = a / (1000 * 1000 * 1000);
            v = BigDecimal.valueOf(v2).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (unitView != null) unitView.setText(unit4);
            return "" + v + (unitView == null ? unit4 : "");
        } else {
            if (unitView != null) unitView.setText(unit1);
            return "" + value;
        }

    }

    /**
     * Returns the default double text of the value, so 2.5 gives "2.5".
     */
    private String getStringValue(double value) {
        String temp = String.valueOf(value);

        if (temp.contains(".") && temp.length() - temp.indexOf(".") > 2) {
            temp.indexOf(".");
        }
        return "" + value;
    }

    /**
     * Looks up the row's views once. The whole row and the operation area share this holder as
     * their click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_plant_icon;
        TextView tv_system_power;
        TextView tv_systempower_unit;
        TextView tv_name;
        TextView tv_running_power;
        TextView tv_build_time;
        TextView tv_address;
        ImageView iv_status;
        TextView tv_etoday;
        TextView tv_etotal;

        ImageView iv_picture;
        LinearLayout ll_operation;
        ImageView iv_operation;


        public ItemViewHolder(View itemView) {
            super(itemView);
            img_plant_icon = (ImageView) itemView.findViewById(R.id.img_plant_icon);
            tv_system_power = (TextView) itemView.findViewById(R.id.tv_system_power);
            tv_systempower_unit = (TextView) itemView.findViewById(R.id.tv_systempower_unit);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_running_power = (TextView) itemView.findViewById(R.id.tv_running_power);
            tv_etoday = (TextView) itemView.findViewById(R.id.tv_etoday);
            tv_etotal = (TextView) itemView.findViewById(R.id.tv_etotal);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            iv_operation = (ImageView) itemView.findViewById(R.id.iv_operation);
            tv_build_time = (TextView) itemView.findViewById(R.id.tv_build_time);
            ll_operation = (LinearLayout) itemView.findViewById(R.id.ll_operation);

            // In selection mode (searchMode 1) the operation area is hidden. It stays hidden for
            // this holder even after the mode returns to 0.
            if(PlantListActivity.searchMode == 1){
                ll_operation.setVisibility(View.INVISIBLE);
            }
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            if (plantOperationPresenter == null || plantOperationPresenter.isDemo()) {
                ll_operation.setVisibility(View.INVISIBLE);
            }

            if (plantOperationPresenter != null) {
                ll_operation.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Row taps arrive with the id of the item view, so the row layout's root must
                // carry the id ll_item or taps fall through the switch.
                case R.id.ll_item:
                    Plant plant = getItem(getAdapterPosition());
                    // Type "0" and any unknown type open the grid detail, "1" and "2" the storage
                    // detail, and "3" the AC detail.
                    if(PlantListActivity.searchMode == 0){  //普通列表模式（区别下拉列表选择模式）
                        if("0".equals(plant.getType())){
                            //光伏电站
                            PlantGridDetailActivity.launch(mContext, plant);
                        }else if("1".equals(plant.getType())){
                            PlantStoreDetailActivity.launch(mContext, plant);
                        }else if("2".equals(plant.getType())){
                            PlantStoreDetailActivity.launch(mContext, plant);
                        }else if("3".equals(plant.getType())){
                            //交流耦合电站
                            PlantAcDetailActivity.launch(mContext, plant);

                        }else {
                            PlantGridDetailActivity.launch(mContext, plant);
                        }
                    }else {     //下拉列表选择模式
                        // The list screen is finished and the mode reset before the callback runs.
                        // This happens only when the adapter's context is a PlantListActivity.
                        if(mContext instanceof PlantListActivity){
                            mContext.finish();
                            PlantListActivity.searchMode = 0;   //恢复普通模式
                        }
                        if(plantNameCallback1 != null)plantNameCallback1.getPlantnameCall(plant);
                    }
                    break;
                case R.id.ll_operation:
                    // A null favorite counts as "0". Only "1" counts as collected, which sets the
                    // menu's collect or uncollect state.
                    String favorite = getItem(getAdapterPosition()).getFavorite();
                    if (favorite == null) favorite = "0";
                    boolean isCollected = favorite.equals("1");
                    final PlantOperation2Dialog plantOperationDialog = new PlantOperation2Dialog(mContext, isCollected, String.valueOf(0));
                    // The menu's visitor entry opens the visitors of this plant.
                    plantOperationDialog.setPlant(getItem(getAdapterPosition()));
                    // Restores the operation icon, which is switched to its pressed look when the
                    // popup is shown.
                    plantOperationDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            iv_operation.setImageResource(R.drawable.power_edit);
                        }
                    });
                    plantOperationDialog.setPlantCollectClickListener(new PlantOperation2Dialog.PlantCollectClickListener() {
                        @Override
                        public void onDelete() {
                            // Reads the plant before the popup is dismissed and the confirm dialog
                            // is built.
                            final Plant plant = getItem(getAdapterPosition());
                            plantOperationDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_confirm, null);
                            builder.setView(view);
                            ((TextView) view.findViewById(R.id.tv_message)).setText(R.string.delete_confirm);
                            final EditText et_password = ((EditText) view.findViewById(R.id.et_password));
                            builder.setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Hides the keyboard 100 ms later through the app's handler,
                                    // after the dialog has closed.
                                    AppContext.getInstance().getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewUtils.hiddenKeyBoard(mContext);
                                        }
                                    }, 100);
                                    // The typed text must exactly match the password stored in the
                                    // global shared preferences. Any other text, empty included,
                                    // only shows an error toast.
                                    GlobalSharedPreference sharedPreference = new GlobalSharedPreference();
                                    String password = sharedPreference.getPassword();
                                    if (et_password.getText().toString().equals(password)) {
                                        // The plant deleted is the one the row showed when delete
                                        // was chosen, even if the list changed meanwhile.
                                        plantOperationPresenter.deletePlant(plant);
                                    } else {
                                        Utils.toast(R.string.password_error);
                                    }
                                }
                            });
                            builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            // Tapping outside, or pressing cancel, closes the dialog and deletes
                            // nothing.
                            Dialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();

                        }


                        @Override
                        public void onCollect() {
                            // Toggles the favorite: null or "0" becomes "1", and any other value
                            // becomes "0". For example "1" becomes "0". The current user's uid is
                            // passed as both the first and the third argument.
                            String favorite = getItem(getAdapterPosition()).getFavorite();
                            collect = favorite == null ? "0" : favorite;
                            collect = collect.equals("0") ? "1" : "0";
                            String userUid = AuthManager.getInstance().getUser().getUserUid();
                            favoritaPlantImp.setFavoritePlant2(userUid, getItem(getAdapterPosition()), userUid, collect);
                            plantOperationDialog.dismiss();
                        }

                        @Override
                        public void onCreateOpOrder() {
                            // Outside a Chinese environment only a toast is shown, and the popup
                            // stays open because the method returns before dismissing it.
                            if(!Utils.isChineseEnv()){
                                ToastUtils.showShort(R.string.to_be_later_open);
                                return;
                            }
                            Plant plant = getItem(getAdapterPosition());
                            RepairOrderActivity_toC.launch(mContext, 0, plant);
                            plantOperationDialog.dismiss();

                        }

                        @Override
                        public void onUpdate() {
                            plantOperationPresenter.update(getItem(getAdapterPosition()));
                            plantOperationDialog.dismiss();
                        }

                        @Override
                        public void onLoadMonitoring() {
                            LoadMonitoringActivity.launch(mContext, getItem(getAdapterPosition()));
                            plantOperationDialog.dismiss();
                        }
                    });
                    // The popup is shifted left by this many dp from the operation icon. It is 90
                    // only when the plant is collected and the language is not "zh"; every other
                    // case uses 75.
                    float width;
                    if (isCollected) {
                        //取消收藏
                        width = 75;
                        if (!AppContext.language.equals("zh")) {
                            width = 90;
                        }
                    } else {
                        //收藏
                        width = 75;
                        if (!AppContext.language.equals("zh")) {
                            width = 75;
                        }
                    }
                    plantOperationDialog.showAsDropDown(iv_operation, ViewUtils.getPxFromDp(-width), 0);
                    // The pressed icon stays until the popup's dismiss listener resets it.
                    iv_operation.setImageResource(R.drawable.power_edit_click);
                    break;
            }
        }
    }
}
