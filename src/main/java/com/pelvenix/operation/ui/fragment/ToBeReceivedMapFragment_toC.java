/*
 * Shows one end-user repair order on an AMap map, with its text description, optional voice note,
 * overdue date and cancel details, all read from the static RepairOrderActivity_toC.opOrderData.
 * initView sets up the map and the list, draws the order, and then calls the ReceiveOrderCall if
 * one is set. setStatus draws the order again and shows the part of the layout for that status;
 * for status 1 it lists RepairOrderActivity_toC.comfirmedBean. Tapping the voice row plays or
 * stops the recording with a MediaPlayer, which is released on completion, on failure and on
 * pause. The map view receives the fragment's resume, pause and destroy calls.
 */
package com.pelvenix.operation.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.ParentLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The "receive" stage of an end-user order: the order's place on the map and its description
 * while it waits to be received (status 0), the service person chosen for it (status 1), or the
 * cancel that is pending (status 2).
 */
public class ToBeReceivedMapFragment_toC extends BaseFragment {
    @BindView(R.id.gaode_mapView)
    MapView gaodeMapView;
    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    @BindView(R.id.view_tobe_receive_map)
    View view_tobe_receive_map;
    @BindView(R.id.view_tohas_one_received)
    View view_tohas_one_received;
    @BindView(R.id.ll_hascancel_recrive)
    View ll_hascancel_recrive;
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;
    @BindView(R.id.tv_text_description)
    TextView tv_text_description;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.img_wave)
    ImageView img_wave;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    @BindView(R.id.recyclerView_receive)
    RecyclerView recyclerView_receive;
    @BindView(R.id.ll_has_received_group)
    ParentLinearLayout ll_has_received_group;
    @BindView(R.id.row_receive_voice_toc)
    TableRow row_receive_voice_toc;
    @BindView(R.id.tabLayout_cancel_received)
    TableLayout tabLayout_cancel_received;
    @BindView(R.id.tabLayout_over_date)
    TableLayout tabLayout_over_date;
    @BindView(R.id.tv_over_date_time)
    TextView tv_over_date_time;

    /**
     * initView calls this only once, so it has to be set before the view is built to be called at
     * all.
     */
    private ReceiveOrderCall receiveOrderCall;
    private AMap aMap;
    /**
     * Non-null only while a recording is loading or playing; its presence is what the voice tap
     * toggles on.
     */
    private MediaPlayer player;
    private int status;

    public void setReceiveOrderCall(ReceiveOrderCall receiveOrderCall) {
        this.receiveOrderCall = receiveOrderCall;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_received_map_toc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // End-user orders are shown on the AMap map.
        flGaodeMapView.setVisibility(View.VISIBLE);
        fl_google_mapView.setVisibility(View.GONE);
        // The MapView has to receive onCreate with the saved state before getMap is used, and the
        // lifecycle calls below, for the map to draw.
        gaodeMapView.onCreate(savedInstanceState);
        aMap = gaodeMapView.getMap();
        recyclerView_receive.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ll_has_received_group.setEnabled(false);
        showOrder();
        if (receiveOrderCall != null) {
            receiveOrderCall.receiveOpOrderCall();
        }
    }

    private void showOrder() {
        // With no order held yet, nothing is drawn; setStatus tries again later.
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        if (order == null) return;
        tv_text_description.setText(order.getDesComment());
        boolean voice = !TextUtils.isEmpty(order.getDesVoice());
        row_receive_voice_toc.setVisibility(voice ? View.VISIBLE : View.GONE);
        // The voice length is read as whole seconds; an unreadable length shows 0.
        tv_voice_time.setText(voice ? getString(R.string.op_voice_seconds, parse(order.getDesVoiceLen())) : "");
        tabLayout_over_date.setVisibility(TextUtils.isEmpty(order.getOverDate()) ? View.GONE : View.VISIBLE);
        tv_over_date_time.setText(order.getOverDate());
        tv_cancel_time.setText(order.getCancelTime());
        tv_cancel_reason.setText(order.getCancelReason());
        // The coordinates are strings. A null or non-numeric value throws, the exception is
        // logged, and the map keeps its previous content.
        try {
            LatLng place = new LatLng(Double.parseDouble(order.getLatitude()), Double.parseDouble(order.getLongitude()));
            // Clearing first means repeated calls from setStatus leave a single marker.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(place).title(order.getPlantName()));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14));
        } catch (RuntimeException e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 0: waiting to be received; 1: a service person is chosen; 2: a cancel is pending.
     */
    public void setStatus(int status) {
        this.status = status;
        // Before the views are bound, the status is only stored and nothing is drawn.
        if (tv_content == null) return;
        showOrder();
        // Each of 0, 1 and 2 shows its own panel; any other value hides all three while the tip
        // text falls to the cancel-pending one.
        view_tobe_receive_map.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        view_tohas_one_received.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        ll_hascancel_recrive.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        tabLayout_cancel_received.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        switch (status) {
            case 0:
                tv_content.setText(R.string.op_wait_receive_tip);
                break;
            case 1:
                tv_content.setText(R.string.op_has_received_tip);
                break;
            default:
                tv_content.setText(R.string.op_cancel_pending_tip);
                break;
        }
        // A new adapter on each call. The list holds at most one person, and only for status 1, so
        // other statuses show an empty list.
        List<WaitForConfirmedResponse.ComfirmedBean> chosen = new ArrayList<>();
        if (status == 1 && RepairOrderActivity_toC.comfirmedBean != null) {
            chosen.add(RepairOrderActivity_toC.comfirmedBean);
        }
        recyclerView_receive.setAdapter(new ReceiverAdapter(chosen));
    }

    @OnClick({R.id.ll_voice, R.id.tv_voice_time})
    public void onClick(View v) {
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        // A tap does nothing when there is no order or it has no voice note.
        if (order == null || TextUtils.isEmpty(order.getDesVoice())) return;
        // A tap while a recording is loading or playing stops it and releases the player.
        if (player != null) {
            stopPlaying();
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(order.getDesVoice());
            // Playback starts only after the asynchronous preparation finishes, so the source is
            // not loaded on the UI thread.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopPlaying());
            player.prepareAsync();
        } catch (Exception e) {
            AppLog.e(e.toString());
            // Any setup failure releases the player, so the next tap starts again from a new one.
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static int parse(String s) {
        try {
            // Null or non-numeric text makes Integer.parseInt throw NumberFormatException, a
            // RuntimeException, so the result is 0.
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gaodeMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        gaodeMapView.onPause();
        // Leaving the screen stops any recording that is loading or playing.
        stopPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the bound map field can already be null by this point.
        if (gaodeMapView != null) gaodeMapView.onDestroy();
    }

    /** The service person chosen: name, price and phone. */
    private static class ReceiverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows use a layout that has confirm and pay parts; onBindViewHolder hides both, since
         * this list only displays the chosen person. Each row shows the name, price, phone (in the
         * field with the time id) and distance.
         */
        private final List<WaitForConfirmedResponse.ComfirmedBean> list;

        ReceiverAdapter(List<WaitForConfirmedResponse.ComfirmedBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // An anonymous ViewHolder is enough here, because binding finds each child view by id
            // every time.
            return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_comfirm_service_toc, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WaitForConfirmedResponse.ComfirmedBean bean = list.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_service_name)).setText(bean.getReceiveUserName());
            ((TextView) v.findViewById(R.id.tv_service_price)).setText(v.getContext().getString(R.string.op_order_price, bean.getPrice()));
            ((TextView) v.findViewById(R.id.tv_service_time)).setText(bean.getPhone());
            ((TextView) v.findViewById(R.id.tv_service_distance)).setText(v.getContext().getString(R.string.op_service_distance, bean.getDistance()));
            v.findViewById(R.id.tv_service_comfirm).setVisibility(View.GONE);
            v.findViewById(R.id.ll_service_pay).setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Lets the host be told once initView has drawn the order.
     */
    public interface ReceiveOrderCall {
        void receiveOpOrderCall();
    }
}
