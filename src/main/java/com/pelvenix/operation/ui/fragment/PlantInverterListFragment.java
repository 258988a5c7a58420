/*
 * Shows the inverters of the plant open in the host detail activity, which may be the grid,
 * storage or AC detail screen. refresh copies the host's inverter list into a local list. It runs
 * once when the views are built and again for each GetInvertListEvent, which EventBus delivers on
 * the main thread while the fragment is registered, from onCreate to onDestroy. Tapping a row
 * opens EnergyStorageInverterActivity when the host is the storage screen and
 * InverterDetailActivity otherwise. Under any other host the list stays empty and the no-data text
 * shows.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.GetInvertListEvent;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.ui.activity.EnergyStorageInverterActivity;
import com.pelvenix.operation.ui.activity.InverterDetailActivity;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The inverters of the plant the detail screen shows; a row opens the inverter's data.
 */
public class PlantInverterListFragment extends BaseFragment {
    /**
     * Local copy refilled by refresh; the adapter reads only this list.
     */
    private final List<Inverter> inverters = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> adapter;
    private TextView tvNoData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_inverter_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the views exist, so an early event reaches refresh while
        // adapter is still null and does nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event arrives while the fragment is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_inverter);
        tvNoData = mRootView.findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plant_inverter, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                Inverter inverter = inverters.get(position);
                holder.name.setText(inverter.getAliases());
                holder.sn.setText(inverter.getDeviceSN());
                // The model line is formatted from a string resource with the model and the power.
                holder.model.setText(getString(R.string.inverter_model_power, inverter.getDeviceModel(), inverter.getPower()));
                // A storage plant's inverter opens its storage page, the others their data pages.
                holder.itemView.setOnClickListener(v -> {
                    if (mContext instanceof PlantStoreDetailActivity) {
                        EnergyStorageInverterActivity.launch(mContext, inverter);
                    } else {
                        InverterDetailActivity.launch(mContext, inverter);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return inverters.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // This first fill covers any event that arrived before the adapter existed.
        refresh();
    }

    /** The host has loaded the plant's inverters. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvertersLoaded(GetInvertListEvent event) {
        // MAIN thread mode lets refresh touch the views directly.
        refresh();
    }

    private void refresh() {
        // Before initView there are no views to update.
        if (adapter == null) {
            return;
        }
        // Clearing first makes each refresh replace the rows rather than append, so repeated
        // events add no duplicates.
        inverters.clear();
        if (mContext instanceof PlantGridDetailActivity) {
            inverters.addAll(((PlantGridDetailActivity) mContext).getInverterList());
        } else if (mContext instanceof PlantStoreDetailActivity) {
            inverters.addAll(((PlantStoreDetailActivity) mContext).getInverterList());
        } else if (mContext instanceof PlantAcDetailActivity) {
            inverters.addAll(((PlantAcDetailActivity) mContext).getInverterList());
        }
        adapter.notifyDataSetChanged();
        // Example: a host with zero inverters shows the no-data text; with three, the text hides
        // and three rows bind.
        tvNoData.setVisibility(inverters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name, sn, model;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_inverter_name);
            sn = view.findViewById(R.id.tv_inverter_sn);
            model = view.findViewById(R.id.tv_inverter_model);
        }
    }
}
