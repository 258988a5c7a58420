/*
 * Lists plants below a map with their current power, today's and total energy and their address,
 * and moves the map to a plant when its row is tapped. If either stored coordinate is 0, the city
 * is geocoded first through an RxJava lookup run on the io scheduler. The lookup's result is
 * written back into the Plant. The environment-specific path then moves the map and, on success,
 * may also pass the plant and coordinates to the SendObjectCallBack. A single adapter-wide
 * subscription holds the pending lookup, so a new lookup cancels an earlier one.
 */
package com.pelvenix.operation.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.pelvenix.operation.helper.location.GeocodingHelper;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.callback.SendObjectCallBack;
import com.pelvenix.operation.ui.view.IPlantMapView;
import com.pelvenix.operation.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantLocationListAdapter extends ListBaseAdapter<Plant> {
    /**
     * Map screen whose camera the rows move through moveToPosition.
     */
    private IPlantMapView plantMapView;
    /**
     * Receives the plant and its coordinates once a tapped row resolves to a location. It must be
     * set before rows are tapped, because the click paths call it directly.
     */
    SendObjectCallBack sendObjectCallBack;

    public void setGetObjectCallBack(SendObjectCallBack sendObjectCallBack1) {
        this.sendObjectCallBack = sendObjectCallBack1;
    }

    public PlantLocationListAdapter(RecyclerView recyclerView, IPlantMapView plantMapView) {
        super(recyclerView);
        this.plantMapView = plantMapView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_map_location_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        Plant item = getItem(position);
        // Each figure shows its formatted label only when positive. Zero or a negative value shows
        // the plain label followed by "N/A", e.g. power 0 gives the power-now label plus N/A.
        String ePowerNow = item.getNowPower() > 0 ? AppContext.getInstance().getString(R.string.plant_tv_power_now, String.valueOf(item.getNowPower())) : AppContext.getInstance().getString(R.string.power_now) + "N/A";
        String eTodayEnergy = item.getTodayElectricity() > 0 ? AppContext.getInstance().getString(R.string.plant_tv_today_energy, String.valueOf(item.getTodayElectricity())) : AppContext.getInstance().getString(R.string.today_energy) + "N/A";
        String eTotalEnergy = item.getTotalElectricity() > 0 ? AppContext.getInstance().getString(R.string.plant_tv_total_energy, String.valueOf(item.getTotalElectricity())) : AppContext.getInstance().getString(R.string.total_energy) + "N/A";

        itemHolder.tv_name.setText(item.getPlantname());
        itemHolder.tv_running_power.setText(ePowerNow);
        itemHolder.tv_etoday.setText(eTodayEnergy);
        itemHolder.tv_etotal.setText(eTotalEnergy);
        itemHolder.tv_address.setText(mContext.getString(R.string.plant_tv_address, item.getAddress()));
    }

    /**
     * Shared by every row's holder, so at most one city lookup is pending for the whole adapter.
     */
    private Subscription reverseLocationSubscription;

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_item;
        TextView tv_name;
        TextView tv_running_power;
        TextView tv_etoday;
        TextView tv_etotal;
        TextView tv_address;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_running_power = itemView.findViewById(R.id.tv_running_power);
            tv_etoday = itemView.findViewById(R.id.tv_today);
            tv_etotal = itemView.findViewById(R.id.tv_total);
            tv_address = itemView.findViewById(R.id.tv_address);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item:
                    Plant item = getItem(getAdapterPosition());
                    // Either coordinate being 0 triggers a lookup by city. Double.valueOf throws
                    // on a null or non-numeric latitude or longitude.
                    if (Double.valueOf(item.getLatitude()) == 0 || Double.valueOf(item.getLongitude()) == 0) { // 网络数据缺失
                        getLocationFromNetwork(item);
                    } else if (Double.valueOf(item.getLatitude()) == 0 && Double.valueOf(item.getLongitude()) == 0 && Utils.outOfChina(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()))) {
                        ToastUtils.showShort(R.string.unknow_address);
                    } else {
                        // Both coordinates are non-zero here. The map moves there and the callback
                        // gets the parsed values, e.g. "31.2" and "121.5" become 31.2 and 121.5.
                        plantMapView.moveToPosition(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
                        sendObjectCallBack.sendPropertyCallback(item, Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
                    }
                    break;
            }
        }

        /**
         * Resolves the plant's city to coordinates asynchronously. It cancels any lookup still
         * pending from an earlier tap.
         */
        private void getLocationFromNetwork(Plant plant) {
            // Chooses the geocoder by environment.
            if (reverseLocationSubscription != null && !reverseLocationSubscription.isUnsubscribed()) {
                reverseLocationSubscription.unsubscribe();
            }
            if (Utils.isChineseEnv()) {
                // The lookup runs on the io scheduler, and its results are delivered on the main
                // thread where the map and views can be touched.
                reverseLocationSubscription = GeocodingHelper.getGaodePositionFromCity(plant.getCity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<LatLng>() {
                            @Override
                            public void onCompleted() {
                                Log.d("", "==>>Gaode  onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged. The user sees no message and the map
                                // stays where it was.
                                Log.d("", "==>>Gaode :onError :" + e);
                            }

                            @Override
                            public void onNext(LatLng latLng) {
                                // A null result means the city could not be resolved. The toast is
                                // posted to the app handler.
                                if (latLng == null) {
                                    AppContext.getInstance().getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShort(R.string.unknow_address);
                                        }
                                    });
                                    return;
                                }
                                // The coordinates are stored as strings on the Plant. If both are
                                // non-zero, a later tap on the same row skips the lookup and moves
                                // straight there.
                                plant.setLatitude(latLng.latitude + "");
                                plant.setLongitude(latLng.longitude + "");
                                plantMapView.moveToPosition(latLng.latitude, latLng.longitude);
                                sendObjectCallBack.sendPropertyCallback(plant, latLng.latitude, latLng.longitude);
                            }
                        });
            } else {
                reverseLocationSubscription = GeocodingHelper.getGooglePositionFromCity(plant.getCity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<LatLng>() {
                            @Override
                            public void onCompleted() {
                                Log.d("", "==>>google :onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("", "==>>google :onError :" + e);
                            }

                            @Override
                            public void onNext(LatLng latLng) {
                                // The coordinates are stored even when a Chinese environment then
                                // rejects them as outside China, in which case only a toast is
                                // shown.
                                plant.setLatitude(latLng.latitude + "");
                                plant.setLongitude(latLng.longitude + "");
                                if (Utils.isChineseEnv() && Utils.outOfChina(latLng.latitude, latLng.longitude)) {
                                    ToastUtils.showShort(R.string.unknow_address);
                                } else {
                                    plantMapView.moveToPosition(latLng.latitude, latLng.longitude);
                                }
                            }
                        });
            }
        }
    }
}
