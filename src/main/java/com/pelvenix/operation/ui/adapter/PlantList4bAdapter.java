/*
 * Binds each Plant to a card row showing its type icon, power and energy figures, build date,
 * photo, address, share badge and running-state icon, and turns taps on the row into navigation or
 * callbacks. What a row tap does depends on the static PlantList4bActivity.searchMode: in mode 0 a
 * detail screen opens for the plant's type, otherwise the activity is finished, searchMode is
 * reset to 0 and the plant is handed to the name callback. The operation button builds a drop-down
 * menu whose entries depend on whether the plant is shared and editable. Those entries go to the
 * presenter, the favourite helper or the OnClickMenuItemListener. Rows get click listeners only
 * when a presenter was supplied.
 */
package com.pelvenix.operation.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.ui.VisitorsListActivity;
import com.pelvenix.operation.share.view.ConfirmDialog;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantList4bActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.presenter.GetFavoritaPlantImp;
import com.pelvenix.operation.ui.presenter.PlantOperationPresenter;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.DeleteAlertDialog;
import com.pelvenix.operation.widget.PlantOperationWindow;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:电站
 */
public class PlantList4bAdapter extends ListBaseAdapter<Plant> {

    public HashMap<String, ImageView> hashMap = new HashMap<>();


    /**
     * Handles edit and delete requests. When it is null, ItemViewHolder attaches no click
     * listeners and binding hides every operation control.
     */
    private PlantOperationPresenter plantOperationPresenter;
    /**
     * Receives the favourite toggle chosen from the operation menu.
     */
    private GetFavoritaPlantImp favoritaPlantImp;

    /**
     * Optional receiver for the load monitoring, after-sales service and operation-device actions.
     * Each forwarded call is skipped while it is unset.
     */
    private OnClickMenuItemListener onClickMenuItemListener;

    /**
     * Passing a null presenter gives a list whose rows ignore taps and hide their operation
     * controls.
     */
    public PlantList4bAdapter(RecyclerView recyclerView, PlantOperationPresenter plantOperationPresenter, GetFavoritaPlantImp favoritaPlantImp2) {
        super(recyclerView);
        this.plantOperationPresenter = plantOperationPresenter;
        this.favoritaPlantImp = favoritaPlantImp2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.view_plant_new_item4b, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Receives the picked plant when a row is tapped while searchMode is not 0. It may stay null,
     * and that step is then skipped.
     */
    ToBeCreatedAdapter_toC.PlantNameCallback plantNameCallback1;

    public void setCallback(ToBeCreatedAdapter_toC.PlantNameCallback callback) {
        this.plantNameCallback1 = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        Plant item = getItem(position);

        //区域、国家
        String province = item.getProvince();
        String city = item.getCity();
        String country = item.getCountry();
        String foreignRemark = item.getForeignRemark();
        //效率
        String efficiency = item.getEfficiency();
        //装机功率
        String systemPower = item.getSystemPower();

        // Parses efficiency as a fraction and scales it to a percentage truncated to two decimals,
        // e.g. 0.98765 gives 98.76. A null or non-numeric value throws, and the exception is
        // caught and logged.
        try {
            double inputEfficiency = Double.parseDouble(efficiency);
            double percentage = inputEfficiency * 100;
            double formattedPercentage = new BigDecimal(percentage).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //当前功率
        String powerNow = String.valueOf(item.getNowPower());
        //今日电量
        String todayEnergy = String.valueOf(item.getTodayElectricity());
        //累积电量
        String totalEnergy = String.valueOf(item.getTotalElectricity());
        //创建时间
        String createTime = "";
        // Keeps the text before the first space, which is the date part of a date-time string. A
        // value that starts with a space gives an empty first piece, which then falls through to
        // N/A.
        if (!TextUtils.isEmpty(item.getCreateDateStr())) {
            createTime = item.getCreateDateStr().split(" ")[0];
        }
        if (TextUtils.isEmpty(createTime)) {
            createTime = "N/A";
        }


        // Type codes: "0" grid, "1" storage, "2" mixing, "3" coupling. Any other non-empty type
        // gets the grid icon. An empty type clears the icon.
        if (!TextUtils.isEmpty(item.getType())) {
            if (item.getType().equals("2")) {//混合
                itemHolder.img_plant_icon.setImageResource(R.drawable.power_mixing_icon_green);
            } else if (item.getType().equals("1")) {//储能
                itemHolder.img_plant_icon.setImageResource(R.drawable.power_energy_storage_icon_blue);
            } else if ("3".equals(item.getType())) {
                //耦合
                itemHolder.img_plant_icon.setImageResource(R.drawable.power_coupling_inverter_icon2);
            } else {
                itemHolder.img_plant_icon.setImageResource(R.drawable.power_grid_icon_red);
            }
        } else {
            itemHolder.img_plant_icon.setImageDrawable(null);
        }

        itemHolder.tv_name.setText(item.getPlantname());
        itemHolder.tv_running_power.setText(powerNow);
        itemHolder.tv_etoday.setText(todayEnergy);
        itemHolder.tv_etotal.setText(totalEnergy);
        itemHolder.tv_build_time.setText(createTime);

        // The same default image is shown while loading, when the load fails and when the picture
        // URL is null (fallback).
        Glide.with(mContext)
                .load(item.getProjectpic())
                .placeholder(R.drawable.ic_img_default)
                .error(R.drawable.ic_img_default)
                .fallback(R.drawable.ic_img_default)
                .centerCrop()
                .into(itemHolder.iv_plant_img);

        itemHolder.tv_location.setText(item.getAddress());
        // Load monitoring shows only for grid plants ("0") that are not shared and only when the
        // isChina setting is off. The demo/search check below can still hide it.
        itemHolder.tv_load_monitoring.setVisibility("0".equals(item.getType()) && !item.getIsShare() && !ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        /*
         * pelveNix 没有按钮可显示，tv_operation_device 始终隐藏
         */
        itemHolder.tv_operation_device.setVisibility(View.GONE);

        // The share badge marks plants shared with this user rather than owned.
        itemHolder.iv_share.setVisibility(item.getIsShare() ? View.VISIBLE : View.GONE);

        // "5", every unlisted state and a missing one share the not-monitored icon.
        switch (item.getRunningState() == null ? "" : item.getRunningState()) {
            case "1":
                itemHolder.iv_status.setImageResource(R.drawable.power_online);
                break;
            case "2":
                itemHolder.iv_status.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3":
                itemHolder.iv_status.setImageResource(R.drawable.power_offline);
                break;
            case "5":
                itemHolder.iv_status.setImageResource(R.drawable.icon_not_monitored);
                break;
            default:
                itemHolder.iv_status.setImageResource(R.drawable.icon_not_monitored);
                break;
        }

        // Runs after every other visibility is set, so it overrides them. In search mode 1, with
        // no presenter, or in demo mode, all four action controls are hidden.
        if (PlantList4bActivity.searchMode == 1 || /*tv_operation：尖角按钮隐藏*/
                plantOperationPresenter == null || plantOperationPresenter.isDemo()) {
            itemHolder.tv_operation.setVisibility(View.GONE);
            itemHolder.iv_operation.setVisibility(View.GONE);
            itemHolder.tv_load_monitoring.setVisibility(View.GONE);
            itemHolder.tv_operation_device.setVisibility(View.GONE);
        }
    }

    public void setOnClickMenuItemListener(OnClickMenuItemListener listener) {
        onClickMenuItemListener = listener;
    }

    /**
     * Actions a row forwards to the host screen. Each one receives the plant of the tapped row.
     */
    public interface OnClickMenuItemListener {
        void gotoLoadMonitoring(Plant item);

        void gotoPlantAfterSalesService(Plant item);

        void gotoOperationDevicePlant(Plant plant);
    }


    /**
     * Looks up the row's views once. It handles taps on the row, the operation button, load
     * monitoring and the operation-device control.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_plant_icon;
        TextView tv_name;
        TextView tv_running_power;
        TextView tv_etoday;
        TextView tv_etotal;
        ImageView iv_status;
        TextView tv_operation;
        TextView tv_build_time;
        TextView tv_location;
        ImageView iv_plant_img;
        TextView tv_load_monitoring;
        TextView tv_operation_device;
        ImageView iv_share;
        ImageView iv_operation;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img_plant_icon = itemView.findViewById(R.id.img_plant_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_running_power = itemView.findViewById(R.id.tv_running_power);
            tv_etoday = itemView.findViewById(R.id.tv_etoday);
            tv_etotal = itemView.findViewById(R.id.tv_etotal);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_operation = itemView.findViewById(R.id.tv_operation);
            tv_build_time = itemView.findViewById(R.id.tv_build_time);
            tv_location = itemView.findViewById(R.id.tv_location);
            iv_plant_img = itemView.findViewById(R.id.iv_plant_img);
            tv_load_monitoring = itemView.findViewById(R.id.tv_load_monitoring);
            tv_operation_device = itemView.findViewById(R.id.tv_operation_device);
            iv_share = itemView.findViewById(R.id.iv_share);
            iv_operation = itemView.findViewById(R.id.iv_operation);

            // Without a presenter, none of the row's views respond to taps.
            if (plantOperationPresenter != null) {
                tv_operation.setOnClickListener(this);
                tv_load_monitoring.setOnClickListener(this);
                tv_operation_device.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // Drops taps that Utils.isFastClick reports as too quick, so a double tap does not
            // open two screens or menus.
            if (Utils.isFastClick()) {
                return;
            }
            // The plant is read at tap time from the holder's current adapter position, not
            // captured at bind time.
            Plant item = getItem(getAdapterPosition());
            switch (view.getId()) {

                // In searchMode 0 a row tap opens the detail screen for the plant's type. In any
                // other mode the list acts as a picker.
                case R.id.ll_item:
                    if (PlantList4bActivity.searchMode == 0) {

                        // A type with no case, or a null type, opens nothing.
                        switch (item.getType() == null ? "" : item.getType()) {

                            case "1": //储能
                                PlantStoreDetailActivity.launch(mContext, item);
                                break;
                            case "2": //混能

                                PlantStoreDetailActivity.launch(mContext, item);
                                break;
                            case "0": //并网
                                PlantGridDetailActivity.launch(mContext, item);
                                break;
                            case "3":
                                //耦合
                                PlantAcDetailActivity.launch(mContext, item);
                                break;
                        }
                    } else {

                        // Finishing the activity and resetting searchMode to 0 ends the picker
                        // session. Because searchMode is static, the reset also governs the next
                        // list that is shown.
                        if (mContext instanceof PlantList4bActivity) {
                            mContext.finish();
                            PlantList4bActivity.searchMode = 0;
                        }
                        if (plantNameCallback1 != null) {
                            plantNameCallback1.getPlantnameCall(item);
                        }
                    }
                    break;
                case R.id.tv_load_monitoring:
                    if (onClickMenuItemListener != null) {
                        onClickMenuItemListener.gotoLoadMonitoring(item);
                    }
                    break;
                case R.id.tv_operation:
                    // Entries are added in a fixed order. Owned plants get add visitor and
                    // collect/cancel collect first, then edit when allowed, then the repair
                    // service, then delete. Shared plants get a share-removal entry in place of
                    // delete.
                    List<PlantOperationWindow.WindowItem> operationList = new ArrayList<>();
                    if (!item.getIsShare()) {
                        operationList.add(new PlantOperationWindow.WindowItem(mContext.getString(R.string.add_visitor), () -> {
                            VisitorsListActivity.launch(mContext, item);
                            return true;
                        }));
                        operationList.add(new PlantOperationWindow.WindowItem(mContext.getString("1".equals(item.getFavorite()) ? R.string.plant_cancel_collect : R.string.plant_collect), () -> {
                            String userUid = AuthManager.getInstance().getUser().getUserUid();
                            // Favourite "1" becomes "0"; any other value becomes "1". The label
                            // uses "1" to mean already collected.
                            favoritaPlantImp.setFavoritePlant2(userUid, item, userUid, "1".equals(item.getFavorite()) ? "0" : "1");
                            return true;
                        }));
                    }

                    if (item.isEnableEdit()) {
                        operationList.add(new PlantOperationWindow.WindowItem(mContext.getString(R.string.plant_rb_edit), () -> {
                            // Uses the plant captured when the menu was opened.
                            plantOperationPresenter.update(item);
                            return true;
                        }));
                    }
                    operationList.add(new PlantOperationWindow.WindowItem(mContext.getString(R.string.plant_a_key_repair_service), () -> {
                        if (onClickMenuItemListener != null) {
                            onClickMenuItemListener.gotoPlantAfterSalesService(item);
                        }
                        return true;
                    }));

                    // A shared plant is removed through deleteSharePlant after a plain
                    // confirmation. An owned plant instead needs the account password.
                    if (item.getIsShare()) {
                        operationList.add(new PlantOperationWindow.WindowItem(mContext.getString(R.string.share_delete_plant), () -> {
                            new ConfirmDialog(mContext)
                                    .setTitleText(mContext.getString(R.string.tips))
                                    .setContent(mContext.getString(R.string.share_sure_to_delete_plant))
                                    .setOnClickListener(() -> plantOperationPresenter.deleteSharePlant(item))
                                    .show();
                            return true;
                        }));
                    } else {
                        operationList.add(new PlantOperationWindow.WindowItem(mContext.getString(R.string.plant_rb_delete), () -> {
                            // With auto-dismiss off, the dialog stays open after an empty or wrong
                            // password so the user can retry. It closes only on Cancel or on a
                            // match.
                            DeleteAlertDialog alertDialog = new DeleteAlertDialog(mContext).builder();
                            alertDialog.setTitle(R.string.delete_confirm)
                                    .setAutoDissmiss(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setNegativeButton(R.string.cancel, view1 -> alertDialog.dismiss())
                                    .setPositiveButton(R.string.confirm, view1 -> {
                                        // Hiding the keyboard is posted 100 ms later on the
                                        // app-wide handler. It runs whatever the password check
                                        // below decides.
                                        AppContext.getInstance().getHandler().postDelayed(() -> ViewUtils.hiddenKeyBoard(mContext), 100);
                                        String password = alertDialog.getMsg();
                                        if (TextUtils.isEmpty(password)) {
                                            ToastUtils.showShort(R.string.register_message_enter_password);
                                            return;
                                        }
                                        GlobalSharedPreference sharedPreference = new GlobalSharedPreference();
                                        // The typed password is compared with the one stored in
                                        // GlobalSharedPreference. Only a match calls deletePlant
                                        // and closes the dialog.
                                        if (password.equals(sharedPreference.getPassword())) {
                                            plantOperationPresenter.deletePlant(item);
                                            alertDialog.dismiss();
                                        } else {
                                            ToastUtils.showShort(R.string.password_error);
                                        }
                                    })
                                    .show();
                            return true;
                        }));
                    }
                    // The menu drops down under the operation button, offset 10 pixels downward.
                    new PlantOperationWindow.Builder(mContext)
                            .itemList(operationList)
                            .create()
                            .showAsDropDown(tv_operation, 0, 10);
                    break;
                case R.id.tv_operation_device:
                    if (onClickMenuItemListener != null) {
                        onClickMenuItemListener.gotoOperationDevicePlant(item);
                    }
                    break;
            }
        }
    }
}
