/*
 * Shows the module's settings as icon-and-name rows and turns a tap into either a detail page or a
 * call on the screen's listener, chosen by the row's id. Rows come from setData, which copies the
 * given list into the adapter's own list. The encrypt flag and the listener are read at tap time,
 * so they may be set after the rows are bound.
 */
package com.norverio.connection.blufi.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.localconnection.blufi.ui.activity.BluFiConfigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The BluFi module's settings list. A row's id names its page: 0 work mode, 1 Wi-Fi, 3 network
 * check, 5 remote meter and 8 meter (export limit), 9 meter model, 5004 Bluetooth password,
 * 5005 APN, 5006 upload settings, 5007 system communication (server); 6 factory reset, 7 restart
 * and 5002 Ethernet go back to the screen through OnItemClickListener.
 */
public class BluFiSettingAdapter extends RecyclerView.Adapter<BluFiSettingAdapter.Holder> {

    /**
     * Its context is cast to Activity to launch pages, so the RecyclerView must sit in an
     * activity's context.
     */
    private final RecyclerView recyclerView;
    private final List<LocalListBean> data = new ArrayList<>();
    /**
     * Only forwarded to the system communication page (id 5007).
     */
    private boolean encryptModule;
    private OnItemClickListener onItemClickListener;

    public BluFiSettingAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * A null list clears the rows. The adapter keeps its own list, so later changes to the
     * caller's list do not show until setData runs again.
     */
    public void setData(List<LocalListBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The module reports to an encrypting server: its system communication page sets the backup
     * server only.
     */
    public void setEncryptModule(boolean encryptModule) {
        this.encryptModule = encryptModule;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blufi_setting_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalListBean bean = data.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        // The id is taken from the row bound now; a recycled holder gets a new listener on its
        // next bind.
        holder.itemView.setOnClickListener(v -> onClick(bean.getId()));
    }

    private void onClick(int id) {
        Activity activity = (Activity) recyclerView.getContext();
        // Page numbers are not always the ids: 5 and 8 share page 5, 5005 opens page 4, and 5007
        // opens page 2 with the encrypt flag. Ids 9, 5004 and 5006 pass straight through. An id
        // not listed does nothing.
        switch (id) {
            case 0:
                BluFiSetDetailActivity.launch(activity, 0);
                break;
            case 1:
                // Wi-Fi opens the config activity rather than a detail page.
                BluFiConfigActivity.launch(activity, 2);
                break;
            case 3:
                BluFiSetDetailActivity.launch(activity, 3);
                break;
            case 5:
            case 8:
                BluFiSetDetailActivity.launch(activity, 5);
                break;
            case 9:
            case 5004:
            case 5006:
                BluFiSetDetailActivity.launch(activity, id);
                break;
            case 5005:
                BluFiSetDetailActivity.launch(activity, 4);
                break;
            case 5007:
                BluFiSetDetailActivity.launch(activity, 2, encryptModule);
                break;
            case 6:
                // With no listener set, these three rows do nothing when tapped.
                if (onItemClickListener != null) onItemClickListener.factoryReset();
                break;
            case 7:
                if (onItemClickListener != null) onItemClickListener.reStart();
                break;
            case 5002:
                if (onItemClickListener != null) onItemClickListener.onEthSetting();
                break;
            default:
                break;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_setting_icon);
            name = itemView.findViewById(R.id.tv_setting_name);
        }
    }

    public interface OnItemClickListener {
        void reStart();

        void factoryReset();

        void onEthSetting();
    }
}
