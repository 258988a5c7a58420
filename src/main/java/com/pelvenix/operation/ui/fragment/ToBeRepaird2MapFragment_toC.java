/*
 * Shows the repair stage of one end-user order from two sources: the static order on
 * RepairOrderActivity_toC, which gives the order number and a map marker, and a
 * GetOrderDetailReceiveResponse passed to setOpOrderDataReceive, which gives the service person's
 * details and the finished-repair fields. setState and setOpOrderDataReceive may be called before
 * the view exists. They store their input, and show() fills the views once initView has bound the
 * layout, so either call order works. The fragment's create, resume, pause and destroy calls are
 * passed on to the map view. The host supplies one callback for the remark controls and one that
 * fires once the view is ready.
 */
package com.pelvenix.operation.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.databinding.FragmentTobeRepairdTocBinding;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.model.OrderDetailReceive;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.utils.AppLog;

/**
 * The "repair" stage of an end-user order. State 0: the service person on the way or at work
 * (company, contact, phone, distance, the order's place on the map) and the launcher's remarks;
 * state 1: what was done (result, opinion, refund) once the repair is over or a cancel is pending.
 */
public class ToBeRepaird2MapFragment_toC extends BaseFragment {
    /**
     * Null until initView binds the layout; every method that touches views checks it first.
     */
    private FragmentTobeRepairdTocBinding binding;
    private AddRemarksCallback addRemarksCallback;
    private CompleteUICallback completeCallback;
    private AMap aMap;
    /** The order has remarks: the remark icon then opens them instead of a new one. */
    private boolean ifRemark;
    /**
     * Kept so that initView can apply a state set earlier; a value other than 0 or 1 hides both
     * panels.
     */
    private int state;
    /**
     * Null until setOpOrderDataReceive runs; while null, show() fills only the order number and
     * map, and call() does nothing.
     */
    private GetOrderDetailReceiveResponse receive;

    public void setAddRemarksCallback(AddRemarksCallback addRemarksCallback) {
        this.addRemarksCallback = addRemarksCallback;
    }

    public void setCompleteCallback(CompleteUICallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_repaird_toc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = FragmentTobeRepairdTocBinding.bind(mRootView);
        // Only the AMap view is used; the other map container stays hidden.
        binding.viewBeRepair.rllGoogleMapView.setVisibility(View.GONE);
        // The MapView must get onCreate with the saved state before getMap and before the
        // lifecycle calls passed on below.
        binding.viewBeRepair.gaodeMapView.onCreate(savedInstanceState);
        aMap = binding.viewBeRepair.gaodeMapView.getMap();
        // Both remark controls call the same host callback; nothing here checks ifRemark, so the
        // host can read getifRemark to choose.
        binding.viewBeRepair.tvAddRemark.setOnClickListener(v -> {
            if (addRemarksCallback != null) addRemarksCallback.addRemarkDialogCall();
        });
        binding.viewBeRepair.ivShowMarksToc.setOnClickListener(v -> {
            if (addRemarksCallback != null) addRemarksCallback.addRemarkDialogCall();
        });
        binding.viewBeRepair.tvTel.setOnClickListener(v -> call());
        binding.viewBeRepair.tvRepairContactPhone.setOnClickListener(v -> call());
        // Applies a state set before the view existed, and through show() also displays data
        // delivered earlier.
        setState(state);
        // Fired after binding and the first fill, so the host can now push state or data.
        if (completeCallback != null) {
            completeCallback.CompleteCallback();
        }
    }

    /** 0: being repaired; 1: repaired, or a cancel or refund is pending. */
    public void setState(int state) {
        this.state = state;
        if (binding == null) return;
        binding.viewBeRepair.getRoot().setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        binding.viewHasRepair.getRoot().setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        show();
    }

    /** The order as its service person works on it. */
    public void setOpOrderDataReceive(GetOrderDetailReceiveResponse receive) {
        this.receive = receive;
        show();
    }

    /**
     * Can run any number of times: the map is cleared before each marker is added, so markers do
     * not pile up.
     */
    private void show() {
        if (binding == null) return;
        // The order is read from a static field on the activity, not passed in.
        OperationOrder order = RepairOrderActivity_toC.opOrderData;
        OrderDetailReceive d = receive == null ? null : receive.getOrderDetailReceive();
        if (order != null) {
            binding.viewBeRepair.tvOrderNum.setText(getString(R.string.op_order_no, order.getOrderNo()));
            // parseDouble throws NumberFormatException on malformed text and NullPointerException
            // on null, both caught here. A bad place leaves the old map untouched, because clear()
            // runs only after parsing succeeds. Example: "31.2" and "121.5" give one marker at
            // zoom 14.
            try {
                LatLng place = new LatLng(Double.parseDouble(order.getLatitude()), Double.parseDouble(order.getLongitude()));
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(place).title(order.getPlantName()));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14));
            } catch (RuntimeException e) {
                AppLog.e(e.toString());
            }
        }
        // Without detail, only the order number and map are filled.
        if (d == null) return;
        binding.viewBeRepair.tvCompanyName.setText(d.getReceiveUserName());
        binding.viewBeRepair.tvRepairContactName.setText(d.getReceiveUserName());
        binding.viewBeRepair.tvRepairContactPhone.setText(d.getReceivePhone());
        binding.viewBeRepair.tvDistance.setText(getString(R.string.op_service_distance, d.getDistance()));
        // parse turns a missing or non-numeric level into 0, which gives an empty rating bar.
        binding.viewBeRepair.mratingbarService.setRating(parse(d.getServiceLevel()));
        binding.viewHasRepair.tvRepairmanName.setText(d.getReceiveUserName());
        binding.viewHasRepair.tvHasRepairdResult.setText(d.getRepairResult());
        binding.viewHasRepair.tvHasRepairdOpinion.setText(d.getCheckOpinion());
        // TextUtils.isEmpty treats null as empty, so a section whose text is missing is hidden.
        binding.viewHasRepair.tabLayoutHasRepaired.setVisibility(TextUtils.isEmpty(d.getRepairResult()) ? View.GONE : View.VISIBLE);
        binding.viewHasRepair.tvDescriptionText.setText(d.getDesComment());
        binding.viewHasRepair.rowDescriptionText.setVisibility(TextUtils.isEmpty(d.getDesComment()) ? View.GONE : View.VISIBLE);
        binding.viewHasRepair.tabLayoutRefunds.setVisibility(TextUtils.isEmpty(d.getRefundAmount()) ? View.GONE : View.VISIBLE);
        binding.viewHasRepair.tvRefundAmount.setText(d.getRefundAmount());
        binding.viewHasRepair.tvRefundReason.setText(d.getRefundReason());
    }

    /**
     * Opens the dialer with the number filled in, without placing the call; does nothing when
     * there is no detail or the phone is empty.
     */
    private void call() {
        OrderDetailReceive d = receive == null ? null : receive.getOrderDetailReceive();
        if (d == null || TextUtils.isEmpty(d.getReceivePhone())) return;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + d.getReceivePhone())));
    }

    /** A remark was saved: the remark icon now shows there are remarks. */
    public void addRemarkSuccess() {
        // Nothing here resets the flag, so it stays true for the life of this fragment.
        ifRemark = true;
        if (binding != null) {
            binding.viewBeRepair.ivShowMarksToc.setVisibility(View.VISIBLE);
        }
    }

    public boolean getifRemark() {
        return ifRemark;
    }

    /** Voice notes are not played on this page, so there is nothing to stop. */
    public void stopAudioPlaying() {
    }

    /**
     * Example: "4.5" gives 4.5. Both null (NullPointerException) and "abc" (NumberFormatException)
     * are caught and give 0.
     */
    private static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a fragment whose view was never created.
        if (binding != null) binding.viewBeRepair.gaodeMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) binding.viewBeRepair.gaodeMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is released only here, in onDestroy.
        if (binding != null) binding.viewBeRepair.gaodeMapView.onDestroy();
    }

    public interface AddRemarksCallback {
        void addRemarkDialogCall();
    }

    public interface CompleteUICallback {
        void CompleteCallback();
    }
}
